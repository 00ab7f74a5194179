/*
 * Holds the version-check result: an updateType plus an appInfo with a download URL, a numeric
 * version and a display name.
 */
package com.dalvirex.yizufang.bean;

import com.dalvirex.baseproject.BaseBean;

public class BeanVersion extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * updateType is kept as a raw string; its values are not read here.
         */
        private String updateType;
        private AppInfoBean appInfo;

        public String getUpdateType() {
            return updateType;
        }

        public AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private String downloadUrl;
            /**
             * versionNo is an int, unlike the text fields around it.
             */
            private int versionNo;
            private String versionName;

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public int getVersionNo() {
                return versionNo;
            }

            public String getVersionName() {
                return versionName;
            }
        }
    }
}
