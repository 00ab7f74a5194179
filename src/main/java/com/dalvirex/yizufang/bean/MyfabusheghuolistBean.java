/*
 * Holds a list of entries, each with an id, a title, a creation date and image paths.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class MyfabusheghuolistBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String title;
        /**
         * createDate is a string, so parsing or formatting the date is left to the caller.
         */
        private String createDate;
        /**
         * This list stays null unless filled, so check it before reading the first path.
         */
        private List<String> images;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
