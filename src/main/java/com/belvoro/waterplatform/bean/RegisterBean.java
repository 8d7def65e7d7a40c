/*
 * Wraps the register result: a result code, a message and a DataBean whose only field is an order
 * id.
 */
package com.belvoro.waterplatform.bean;

/**
 * Register reply: data.orderId is the order to pay when the identity chosen costs money.
 */
public class RegisterBean {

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

        /**
         * Null whenever the reply omits it, and data itself can be null, so check both before
         * starting a payment with it.
         */
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
