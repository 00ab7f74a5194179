/*
 * Holds the login result: an access_id, a nickname and a head image path. HuoquziliaoBean extends
 * this class, so its answer is read into these same fields.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

public class LoginBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String access_id;
        private String nickName;
        private String headImage;

        public String getAccess_id() {
            return access_id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }
    }
}
