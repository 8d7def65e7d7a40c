/*
 * Maps one page of the message list: an envelope with a result code around a DataBean holding the
 * MessageBean entries. Only a result code is kept, no message text.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * Message-list reply: data.message is one page of my messages.
 */
public class MsgListBean {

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
         * Null, not empty, when the reply has no list, so check before looping. Each reply is its
         * own page, and this class does not merge pages.
         */
        private List<MessageBean> message;

        public List<MessageBean> getMessage() {
            return message;
        }

        public void setMessage(List<MessageBean> message) {
            this.message = message;
        }

        /**
         * One message: title, text and when it was sent (milliseconds).
         */
        public static class MessageBean {

            private String title;
            private String content;
            /**
             * A long because a millisecond count overflows int after 2147483647 ms, roughly 24.8
             * days.
             */
            private long time;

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
        }
    }
}
