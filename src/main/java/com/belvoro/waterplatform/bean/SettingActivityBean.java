/*
 * Holds a version reply: msg and resultCode sit beside data, and data holds the version code and
 * the URL. All of them are set and read through plain accessors with no checks.
 */
package com.belvoro.waterplatform.bean;

/**
 * Version reply: the latest version code and where to download it.
 */
public class SettingActivityBean {

    private DataBean data;
    private String msg;
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public static class DataBean {

        /**
         * versionsCode is a string, so comparing it with a version number needs parsing; as plain
         * text "10" sorts before "9".
         */
        private String versionsCode;
        private String versionUrl;

        public String getVersionsCode() {
            return versionsCode;
        }

        public void setVersionsCode(String versionsCode) {
            this.versionsCode = versionsCode;
        }

        public String getVersionUrl() {
            return versionUrl;
        }

        public void setVersionUrl(String versionUrl) {
            this.versionUrl = versionUrl;
        }
    }
}
