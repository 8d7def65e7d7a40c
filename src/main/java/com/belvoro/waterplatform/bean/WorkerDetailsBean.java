/*
 * Holds another order-detail response shape: the envelope of data, msg and resultCode wraps a
 * DataBean with delivery contact, goods, prices, times and status values. Unlike in
 * OrderDetailBean, counts and codes are held here as Strings, and a songdatime timestamp is added.
 * The classes store and return values unchanged, with no parsing.
 */
package com.belvoro.waterplatform.bean;

public class WorkerDetailsBean {

    private DataBean data;
    private String msg;
    /**
     * A primitive, so a missing code reads as 0.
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

    public static class DataBean {

        /**
         * Address and phone are free text; nothing here checks their format.
         */
        private String adsDetails;
        private String adsName;
        /**
         * Both times are raw longs with no unit conversion; when unset they read as 0.
         */
        private long paymenyTime;
        private long orderTime;
        private String adsPhone;
        private String specifications;
        private String remake;
        /**
         * paymenyType, goodNumber and orderStates are Strings. Compare them by content, for
         * example "2".equals(getOrderStates()), not with ==, and parse them before arithmetic.
         * Integer.parseInt throws NumberFormatException on null or non-digit text.
         */
        private String paymenyType;
        private String goodImgUrl;
        /**
         * Prices and totals are Strings. A goodPrice of "20" and a freightPrice of "5" must be
         * parsed before adding, since string concatenation yields "205".
         */
        private String goodPrice;
        private String freightPrice;
        private String goodName;
        private String goodTotal;
        private String goodNumber;
        /**
         * Kept as a String, so leading zeros survive: "007" stays "007".
         */
        private String orderCode;
        private String orderTotal;
        private String orderStates;
        /**
         * songdatime is also a raw long and has no counterpart in OrderDetailBean.
         */
        private long songdatime;

        public long getSongdatime() {
            return songdatime;
        }

        public void setSongdatime(long songdatime) {
            this.songdatime = songdatime;
        }

        /**
         * Returns the songshuistate field declared below; a field declared after its accessors
         * works the same in Java.
         */
        public String getSongshuistate() {

            return songshuistate;
        }

        public void setSongshuistate(String songshuistate) {
            this.songshuistate = songshuistate;
        }

        /**
         * Has no private modifier, so classes in the same package can read or write it directly
         * without these accessors. It defaults to null.
         */
        String songshuistate;

        public String getOrderStates() {
            return orderStates;
        }

        public void setOrderStates(String orderStates) {
            this.orderStates = orderStates;
        }

        public String getOrderTotal() {
            return orderTotal;
        }

        public void setOrderTotal(String orderTotal) {
            this.orderTotal = orderTotal;
        }

        public String getGoodNumber() {
            return goodNumber;
        }

        public void setGoodNumber(String goodNumber) {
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

        public String getPaymenyType() {
            return paymenyType;
        }

        public void setPaymenyType(String paymenyType) {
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
