/*
 * Wraps a single content string inside data, beside an int resultCode, with no logic. data and
 * content stay null until set, and resultCode stays 0.
 */
package com.belvoro.waterplatform.bean;

/**
 * Delivery-area reply: data.content is the text shown on the order screens.
 */
public class ServerAreaBean {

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

        /**
         * Any text is accepted, with no length or format check.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
