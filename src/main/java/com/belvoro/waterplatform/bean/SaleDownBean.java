/*
 * Maps the second-level sales reply: a result code and a DataBean listing entries, each with an
 * id, a name and a count, all as text.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * Second-level sales reply: data.list names each entry and its count.
 */
public class SaleDownBean {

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
         * Null when the reply leaves it out; no empty list is put in its place.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String name;
            /**
             * Text, so totals need parsing: counts "3" and "5" joined as strings give "35", while
             * Integer.parseInt on each gives 8. parseInt throws NumberFormatException on null or
             * non-digit text.
             */
            private String count;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
