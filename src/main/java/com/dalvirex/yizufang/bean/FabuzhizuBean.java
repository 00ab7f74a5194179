/*
 * Holds five option lists: rent type, house type, publisher type, money unit and money type. Each
 * is a list of id and name pairs sharing one ItemBean shape.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class FabuzhizuBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The list fields start as null and stay null unless the parser fills them, so check them
         * before iterating.
         */
        private List<ItemBean> rentTypeList;
        private List<ItemBean> houseTypeList;
        private List<ItemBean> publisherTypeList;
        private List<ItemBean> moneyUnitList;
        private List<ItemBean> moneyTypeList;

        public List<ItemBean> getRentTypeList() {
            return rentTypeList;
        }

        public List<ItemBean> getHouseTypeList() {
            return houseTypeList;
        }

        public List<ItemBean> getPublisherTypeList() {
            return publisherTypeList;
        }

        public List<ItemBean> getMoneyUnitList() {
            return moneyUnitList;
        }

        public List<ItemBean> getMoneyTypeList() {
            return moneyTypeList;
        }

        /**
         * ItemBean pairs an id with a name; both are strings, so numeric ids arrive as text.
         */
        public static class ItemBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
