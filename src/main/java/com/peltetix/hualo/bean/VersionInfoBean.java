/*
 * Holds a version check answer: an int code plus a data part with version code, upgrade type,
 * download URL and remark, readable only through getters.
 */
package com.peltetix.hualo.bean;

public class VersionInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String versionCode;
        /**
         * Defaults to 0 when the answer leaves it out.
         */
        private int upgradeType;
        private String downloadUrl;
        private String remark;

        public String getVersionCode() {
            return versionCode;
        }

        public int getUpgradeType() {
            return upgradeType;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getRemark() {
            return remark;
        }
    }
}
