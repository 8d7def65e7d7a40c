/*
 * A shared envelope of result code, message and a DataBean holding one order code, used by more
 * than one call.
 */
package com.belvoro.waterplatform.bean;

/**
 * Generic reply with data; data.orderCode is set by the order-placing calls.
 */
public class RootBean {

    /**
     * Replies from calls that place no order may leave data or orderCode null, so test both before
     * reading the code.
     */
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

        private String orderCode;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }
    }
}
