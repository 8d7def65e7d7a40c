/*
 * Carries the pay-password check as a result code, a message and a DataBean with one int flag, and
 * nothing here validates the values.
 */
package com.belvoro.waterplatform.bean;

/**
 * Pay-password state reply: data.isSet tells whether a pay password has been set.
 */
public class IsPayPassBean {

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
         * An int rather than a boolean, so if the reply leaves it out it stays at Java's default
         * 0; data itself stays null when absent.
         */
        private int isSet;

        public int getIsSet() {
            return isSet;
        }

        public void setIsSet(int isSet) {
            this.isSet = isSet;
        }
    }
}
