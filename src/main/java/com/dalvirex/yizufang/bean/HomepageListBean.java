/*
 * Holds a list of entries with an id, a title, a link and an imagePath. GuanJiaListBean's carousel
 * entries subclass ResultBean, so any change here also changes that shape.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class HomepageListBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String title;
        /**
         * link and imagePath stay as plain strings; nothing here resolves them.
         */
        private String link;
        private String imagePath;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
