/*
 * Response data whose result is one object rather than a list, holding a title, an address, money
 * with separate type and unit strings, and a contact name and phone.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class ZhizuxqBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String address;
        /**
         * Money is a String like every other field, so any arithmetic on it needs parsing first.
         */
        private String money;
        private String moneyType;
        private String moneyUnit;
        private String contact;
        private String contactPhone;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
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
    }
}
