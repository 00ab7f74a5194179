package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class ZhizuxqBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String memberId;
        private String nickName;
        private String headImage;
        private String title;
        private String address;
        private String longitude;
        private String latitude;
        private String money;
        private String moneyType;
        private String moneyUnit;
        private String contact;
        private String contactPhone;
        private String wechat;
        private String email;
        private String status;
        private String viewNum;
        private String createDate;
        private String isCololect;
        private List<String> images;

        public String getId() {
            return id;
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

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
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

        public String getContact() {
            return contact;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getWechat() {
            return wechat;
        }

        public String getEmail() {
            return email;
        }

        public String getStatus() {
            return status;
        }

        public String getViewNum() {
            return viewNum;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getIsCololect() {
            return isCololect;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
