package com.belvoro.waterplatform.bean;

/**
 * Alipay order reply: data.orderinfo is the signed order string handed to the Alipay SDK.
 */
public class AlipayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderinfo;

        public String getOrderinfo() {
            return orderinfo;
        }

        public void setOrderinfo(String orderinfo) {
            this.orderinfo = orderinfo;
        }
    }
}
