/*
 * Nests three levels: the reply holds a result code and a DataBean, DataBean holds one
 * OrderinfoBean, and OrderinfoBean holds six String values, each with its own getter and setter.
 * The field names keep the underscores of prepay_id and nonce_str, and the accessors follow them
 * as getPrepay_id and getNonce_str.
 */
package com.belvoro.waterplatform.bean;

/**
 * Year-card WeChat pay reply: data.orderinfo holds the fields of the WeChat PayReq.
 */
public class CardWXPayBean {

    /**
     * Null until setData runs.
     */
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
         * Null until setOrderinfo runs; reaching any of the six values needs getData() and
         * getOrderinfo() to both be non-null.
         */
        private OrderinfoBean orderinfo;

        public OrderinfoBean getOrderinfo() {
            return orderinfo;
        }

        public void setOrderinfo(OrderinfoBean orderinfo) {
            this.orderinfo = orderinfo;
        }

        public static class OrderinfoBean {

            /**
             * All six are Strings, timestamp included, so values pass through without numeric
             * conversion; any value never set is null.
             */
            private String appid;
            private String partnerid;
            private String prepay_id;
            private String nonce_str;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepay_id() {
                return prepay_id;
            }

            public void setPrepay_id(String prepay_id) {
                this.prepay_id = prepay_id;
            }

            public String getNonce_str() {
                return nonce_str;
            }

            public void setNonce_str(String nonce_str) {
                this.nonce_str = nonce_str;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
