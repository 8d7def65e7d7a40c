/*
 * Wraps the login result as a result code, a message and a DataBean with the user's id and
 * identity, all plain storage.
 */
package com.belvoro.waterplatform.bean;

/**
 * Login reply: data.userId and data.userIdentity (saved as userType).
 */
public class LoginBean {

    /**
     * Stays null when a reply has no data, so getData().getUserId() would then throw
     * NullPointerException; check it before reading.
     */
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
         * An int, so an absent id reads as 0 rather than null.
         */
        private int userId;
        private String userIdentity;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserIdentity() {
            return userIdentity;
        }

        public void setUserIdentity(String userIdentity) {
            this.userIdentity = userIdentity;
        }
    }
}
