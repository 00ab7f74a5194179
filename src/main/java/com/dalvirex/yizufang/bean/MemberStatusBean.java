/*
 * Holds two status flags, isCx and isGoldKeep, both as strings; nothing here reads their values,
 * so callers compare the text.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

public class MemberStatusBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String isCx;
        private String isGoldKeep;

        public String getIsCx() {
            return isCx;
        }

        public String getIsGoldKeep() {
            return isGoldKeep;
        }
    }
}
