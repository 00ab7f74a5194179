package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

/**
 * Holds a list of entries, each with three contact strings: xqhzlxdh, xqhzwx and xqhzyx.
 */
public class HezuoBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * All three are plain strings and no format is checked.
         */
        private String xqhzlxdh;
        private String xqhzwx;
        private String xqhzyx;

        public String getXqhzlxdh() {
            return xqhzlxdh;
        }

        public String getXqhzwx() {
            return xqhzwx;
        }

        public String getXqhzyx() {
            return xqhzyx;
        }
    }
}
