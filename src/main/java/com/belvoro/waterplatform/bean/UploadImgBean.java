/*
 * Holds an upload reply: msg and resultCode sit beside data, and data holds one img string, with
 * plain accessors and no checks.
 */
package com.belvoro.waterplatform.bean;

/**
 * Upload reply: data.img is the stored picture's path.
 */
public class UploadImgBean {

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
         * The path string is kept exactly as received, and nothing here checks its form.
         */
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
