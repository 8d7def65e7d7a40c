/*
 * Carries a reply whose data holds a list of entries, and each entry also keeps screen state: a
 * selection flag and a slot for SaleDownBean.DataBean.ListBean items. Only setters fill the
 * fields, so isSelect stays false and downList stays null until some code sets them.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * First-level sales reply: data.list is the sales entries.
 */
public class SaleNumDetailBean {

    private DataBean data;
    /**
     * Reads 0 when never set, the same as an explicit zero.
     */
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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One sales entry; isSelect marks it opened, downList holds its second level once loaded.
         */
        public static class ListBean {

            private int id;
            private String name;
            /**
             * count is a string, not a number, so sums or sorting need parsing first.
             */
            private String count;
            /**
             * Defaults to false. The getter is isSelect() and the setter is setSelect(), so
             * JavaBeans tools see a property named select.
             */
            private boolean isSelect;
            /**
             * Null until set, which is not the same as a loaded but empty list.
             */
            private List<SaleDownBean.DataBean.ListBean> downList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public List<SaleDownBean.DataBean.ListBean> getDownList() {
                return downList;
            }

            public void setDownList(List<SaleDownBean.DataBean.ListBean> downList) {
                this.downList = downList;
            }
        }
    }
}
