package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

public class HuoquziliaoBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String access_id;
        private String memberId;
        private String nickName;
        private String headImage;
        private String email;
        private String phone;
        private String realName;

        public String getAccess_id() {
            return access_id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealName() {
            return realName;
        }
    }
}
