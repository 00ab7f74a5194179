/*
 * Holds a list of map points, each a title with a latitude and a longitude. HouseshenghuoListBean
 * extends this class and shares this shape.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class MainGetHouseMaplistBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        /**
         * Coordinates are strings and must be parsed, for example with Double.parseDouble, before
         * use as numbers.
         */
        private String latitude;
        private String longitude;

        public String getTitle() {
            return title;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
