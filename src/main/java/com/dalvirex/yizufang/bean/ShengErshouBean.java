/*
 * Holds a list of posts with an id, a title, content, a view count and image paths, which
 * JiaoliuershouAdapter1 displays. GuanJiaListBean's service entries subclass ResultBean.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class ShengErshouBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String title;
        private String content;
        /**
         * viewNum is text, so the adapter can pass it straight to TextView.setText.
         */
        private String viewNum;
        private List<String> images;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getViewNum() {
            return viewNum;
        }

        /**
         * This is the only setter here, so a caller can change the shown count locally and redraw
         * the list without fetching again.
         */
        public void setViewNum(String viewNum) {
            this.viewNum = viewNum;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
