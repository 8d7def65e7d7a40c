/*
 * Holds the backgrounds reply: a result code and a message around a DataBean listing pictures.
 * Each ListBean pairs a picture path from the reply with an isSelect flag that setSelect can
 * change in memory.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * QR-code background reply: data.list holds the background pictures to choose from.
 */
public class MyQrcodePicBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One background picture (content is its path); isSelect marks the chosen one.
         */
        public static class ListBean {

            private String content;
            /**
             * Starts false on every entry, so nothing is marked until setSelect(true) is called.
             * Nothing here clears the other entries, so keeping a single mark means calling
             * setSelect(false) on the rest.
             */
            private boolean isSelect;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
