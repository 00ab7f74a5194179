/*
 * Holds one detailed post: its title and content, the poster's member id, nickname and head image,
 * and contact fields for phone, wechat and email. It also carries status values, a view count, a
 * creation date, a collect flag, image paths and an attached advInfo. Every field is a string or a
 * list of strings except advInfo, which has the same four fields as HomepageListBean.ResultBean
 * but is its own class.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class ShfwXqBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String memberId;
        private String title;
        private String content;
        private String phone;
        private String wechat;
        private String email;
        private String nickName;
        private String headImage;
        private String status;
        /**
         * The getter for vStatus is getvStatus, with a lowercase v after get, so callers must use
         * exactly that name.
         */
        private String vStatus;
        private String viewNum;
        private String createDate;
        /**
         * isCololect is a string flag and not a boolean, so callers compare its text.
         */
        private String isCololect;
        private List<String> images;
        /**
         * advInfo stays null unless it is filled, so check it before reading its fields.
         */
        private AdvInfoBean advInfo;

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPhone() {
            return phone;
        }

        public String getWechat() {
            return wechat;
        }

        public String getEmail() {
            return email;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getStatus() {
            return status;
        }

        public String getvStatus() {
            return vStatus;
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

        public AdvInfoBean getAdvInfo() {
            return advInfo;
        }

        /**
         * AdvInfoBean repeats HomepageListBean.ResultBean's fields without extending it, so a
         * change to one does not reach the other.
         */
        public static class AdvInfoBean {
            private String id;
            private String title;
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
}
