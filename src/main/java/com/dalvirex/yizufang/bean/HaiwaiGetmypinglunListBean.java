package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class HaiwaiGetmypinglunListBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String content;
        private String createDate;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
