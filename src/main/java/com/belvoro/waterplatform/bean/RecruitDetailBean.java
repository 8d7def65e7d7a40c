/*
 * Holds one recruitment post as an envelope of result code and message around a DataBean of title,
 * content, time and join flag, with nothing converted.
 */
package com.belvoro.waterplatform.bean;

/**
 * Recruitment post reply: title, HTML content, time (milliseconds) and whether I joined.
 */
public class RecruitDetailBean {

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

        private String title;
        /**
         * Held as raw markup text; showing it formatted needs an HTML-capable view or parser,
         * since a plain text view would show the tags.
         */
        private String content;
        private long time;
        /**
         * An int that reads 0 when absent, so a missing flag looks the same as a 0 sent by the
         * reply.
         */
        private int isJoin;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }
    }
}
