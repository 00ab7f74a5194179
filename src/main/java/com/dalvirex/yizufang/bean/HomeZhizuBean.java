/*
 * Holds the rental entries that ZhizuAdapter shows: an id, a title, an address, three price parts
 * and image paths.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class HomeZhizuBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String title;
        /**
         * The price arrives as three strings, money, moneyType and moneyUnit, which ZhizuAdapter
         * joins as money + moneyType + "/" + moneyUnit.
         */
        private String money;
        private String moneyType;
        private String moneyUnit;
        private String address;
        /**
         * These are raw image paths; the adapter maps only the first through
         * ImagePanDuanUtils.getUrl, and a null or empty list means no picture.
         */
        private List<String> images;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getMoneyType() {
            return moneyType;
        }

        public String getMoneyUnit() {
            return moneyUnit;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
