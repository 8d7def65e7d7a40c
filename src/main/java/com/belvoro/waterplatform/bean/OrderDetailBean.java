/*
 * Holds an order-detail response: an envelope of data, msg and resultCode around a DataBean for
 * one order. The DataBean lists the delivery contact, goods, prices, payment and order times, and
 * status codes. Fields map one-to-one onto getters and setters with no checks or conversions, so
 * whatever was stored comes back unchanged.
 */
package com.belvoro.waterplatform.bean;

public class OrderDetailBean {

    private DataBean data;
    private String msg;
    /**
     * A primitive, so a missing code and a real 0 both read as 0.
     */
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

    /**
     * WorkerDetailsBean.DataBean carries most of the same names, but there paymenyType, goodNumber
     * and orderStates are Strings. Here they are ints, so code that parses or compares one of the
     * two classes cannot be reused on the other unchanged.
     */
    public static class DataBean {

        private String adsDetails;
        private String adsName;
        /**
         * paymenyTime and orderTime are raw longs. No unit or time-zone conversion happens here,
         * and an unset time reads as 0.
         */
        private long paymenyTime;
        private long orderTime;
        /**
         * Contact fields are free strings, with no format check on the phone value.
         */
        private String adsPhone;
        private String specifications;
        private String remake;
        /**
         * paymenyType, orderStates and songshuistate are int codes compared by value. An absent
         * one reads as 0, the same as an explicit 0.
         */
        private int paymenyType;
        private String goodImgUrl;
        /**
         * The money amounts goodPrice, freightPrice, goodTotal and orderTotal are all Strings.
         * Summing "20" and "5" needs parsing to 20 and 5 first, since string + joins them into
         * "205".
         */
        private String goodPrice;
        private String freightPrice;
        private String goodName;
        private String goodTotal;
        /**
         * goodNumber is an int count, so multiplying it by a parsed goodPrice, for example 3 ×
         * 20.0, gives 60.0. Nothing here checks that goodTotal matches such a product.
         */
        private int goodNumber;
        private String orderCode;
        private String orderTotal;
        private int orderStates;
        private int songshuistate;
        private String shangwuxiawu;

        public String getShangwuxiawu() {
            return shangwuxiawu;
        }

        public void setShangwuxiawu(String shangwuxiawu) {
            this.shangwuxiawu = shangwuxiawu;
        }

        public int getSongshuistate() {
            return songshuistate;
        }

        public void setSongshuistate(int songshuistate) {
            this.songshuistate = songshuistate;
        }

        public int getOrderStates() {
            return orderStates;
        }

        public void setOrderStates(int orderStates) {
            this.orderStates = orderStates;
        }

        public String getOrderTotal() {
            return orderTotal;
        }

        public void setOrderTotal(String orderTotal) {
            this.orderTotal = orderTotal;
        }

        public int getGoodNumber() {
            return goodNumber;
        }

        public void setGoodNumber(int goodNumber) {
            this.goodNumber = goodNumber;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getAdsDetails() {
            return adsDetails;
        }

        public void setAdsDetails(String adsDetails) {
            this.adsDetails = adsDetails;
        }

        public String getAdsName() {
            return adsName;
        }

        public void setAdsName(String adsName) {
            this.adsName = adsName;
        }

        public long getPaymenyTime() {
            return paymenyTime;
        }

        public void setPaymenyTime(long paymenyTime) {
            this.paymenyTime = paymenyTime;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public String getAdsPhone() {
            return adsPhone;
        }

        public void setAdsPhone(String adsPhone) {
            this.adsPhone = adsPhone;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        public int getPaymenyType() {
            return paymenyType;
        }

        public void setPaymenyType(int paymenyType) {
            this.paymenyType = paymenyType;
        }

        public String getGoodImgUrl() {
            return goodImgUrl;
        }

        public void setGoodImgUrl(String goodImgUrl) {
            this.goodImgUrl = goodImgUrl;
        }

        public String getGoodPrice() {
            return goodPrice;
        }

        public void setGoodPrice(String goodPrice) {
            this.goodPrice = goodPrice;
        }

        public String getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(String freightPrice) {
            this.freightPrice = freightPrice;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodTotal() {
            return goodTotal;
        }

        public void setGoodTotal(String goodTotal) {
            this.goodTotal = goodTotal;
        }


    }
}
