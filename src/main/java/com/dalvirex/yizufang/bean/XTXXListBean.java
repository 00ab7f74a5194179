/*
 * Response data whose result is a list of messages, each with an id, text content, a creation date
 * kept as a string and an integer unread field, all readable through getters only.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class XTXXListBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String content;
        private String createDate;
        private int unRead;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getUnRead() {
            return unRead;
        }
    }
}
