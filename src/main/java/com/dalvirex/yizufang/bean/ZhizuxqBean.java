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
        private String rentType;
        private String title;
        private String nation;
        private String province;
        private String city;
        private String county;
        private String address;
        private String longitude;
        private String latitude;
        private String houseType;
        private String bedroomNum;
        private String washroomNum;
        private String startDate;
        private String endDate;
        private String money;
        private String moneyType;
        private String moneyUnit;
        private String otherFea;
        private String publisherType;
        private String contact;
        private String contactPhone;
        private String wechat;
        private String email;
        private String facility;
        private String checkIn;
        private String addContent;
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

        public String getRentType() {
            return rentType;
        }

        public String getTitle() {
            return title;
        }

        public String getNation() {
            return nation;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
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

        public String getHouseType() {
            return houseType;
        }

        public String getBedroomNum() {
            return bedroomNum;
        }

        public String getWashroomNum() {
            return washroomNum;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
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

        public String getOtherFea() {
            return otherFea;
        }

        public String getPublisherType() {
            return publisherType;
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

        public String getFacility() {
            return facility;
        }

        public String getCheckIn() {
            return checkIn;
        }

        public String getAddContent() {
            return addContent;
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
