/*
 * Pairs an int result code with a DataBean whose single String field holds the order text, with
 * plain accessors at both levels.
 */
package com.belvoro.waterplatform.bean;

/**
 * Year-card Alipay order reply: data.orderinfo is the signed order string.
 */
public class CardAlipayBean {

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
         * Null until setOrderinfo runs, and getData() is null until setData runs, so reading
         * getData().getOrderinfo() needs both to be set.
         */
        private String orderinfo;

        public String getOrderinfo() {
            return orderinfo;
        }

        public void setOrderinfo(String orderinfo) {
            this.orderinfo = orderinfo;
        }
    }
}
