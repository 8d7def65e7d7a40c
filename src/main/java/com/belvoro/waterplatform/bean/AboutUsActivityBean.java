/*
 * Holds the about-us reply once its JSON is read in: resultCode and msg at the top level, and the
 * page text under data. Fields the reply lacks keep their defaults, so a reply without data makes
 * getData() return null.
 */
package com.belvoro.waterplatform.bean;

/**
 * About-us reply: data.content is the HTML page shown in the web view.
 */
public class AboutUsActivityBean {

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

    /**
     * Holds only the page text. content stays null if the reply omits it.
     */
    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
