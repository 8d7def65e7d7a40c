/*
 * Wraps a list of entries, each with one content string, inside data. Unlike most replies here it
 * has no resultCode field.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * Start-screen reply: the first entry's content is the picture shown.
 */
public class StartBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is null if never set, and an empty list has no first entry, so both cases need a
         * check before an entry is read.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
