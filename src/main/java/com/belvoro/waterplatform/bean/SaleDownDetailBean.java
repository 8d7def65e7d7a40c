/*
 * Holds one reply as a tree of plain getters and setters: the outer object carries data and
 * resultCode, data carries a list, and each list entry carries two strings. No method checks or
 * converts anything, so a reader gets null for any part that was never set.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * People behind a sales entry: data.list gives each name and phone.
 */
public class SaleDownDetailBean {

    private DataBean data;
    /**
     * An int, so it reads 0 when never set and cannot tell a missing code from a zero code.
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
         * Both fields are plain strings, and nothing checks the format of phone.
         */
        public static class ListBean {

            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
