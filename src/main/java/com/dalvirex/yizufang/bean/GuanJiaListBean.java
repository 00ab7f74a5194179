/*
 * Holds a carousel list and a service list. Both element types reuse other beans by subclassing: a
 * carousel entry has HomepageListBean's id, title, link and image path, and a service entry has
 * ShengErshouBean's fields.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class GuanJiaListBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<LunboBean> lunbo;
        private List<ServiceListBean> serviceList;

        public List<LunboBean> getLunbo() {
            return lunbo;
        }

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        public static class LunboBean extends HomepageListBean.ResultBean {
        }

        /**
         * Because this extends ShengErshouBean.ResultBean, a list of it fits
         * JiaoliuershouAdapter1's wildcard list parameter.
         */
        public static class ServiceListBean extends ShengErshouBean.ResultBean {
        }
    }
}
