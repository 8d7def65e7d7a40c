/*
 * Holds an int result code and a DataBean with two Strings, a picture address and content text,
 * each with plain accessors.
 */
package com.belvoro.waterplatform.bean;

/**
 * Home activity reply: the activity picture and the content its web page shows.
 */
public class HDBean {

    private DataBean data;
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public static class DataBean {

        private String hdImg;
        /**
         * content is stored as given, with no escaping or checks, and is null until setContent
         * runs.
         */
        private String content;

        public String getHdImg() {
            return hdImg;
        }

        public void setHdImg(String hdImg) {
            this.hdImg = hdImg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
