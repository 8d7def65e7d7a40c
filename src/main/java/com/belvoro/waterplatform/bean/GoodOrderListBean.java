/*
 * Wraps a result code and a DataBean whose list holds OrderListBean entries, one per order. Each
 * entry carries text for its ids, goods name, image, specifications, price, count and total, plus
 * three int codes. A caller reads getData().getOrderList() and then each entry's getters. Nothing
 * here computes or checks any value.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * Order-list reply: data.orderList is one page of my goods orders.
 */
public class GoodOrderListBean {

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
         * Null until set and stored as given, so getOrderList returns the same list that
         * setOrderList received.
         */
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public static class OrderListBean {

            /**
             * orderId and orderCode are two separate Strings, and each setter writes only its own
             * field.
             */
            private String orderId;
            private String orderCode;
            private String goodName;
            private String goodImgUrl;
            /**
             * specifications is one String kept as given, not a list.
             */
            private String specifications;
            /**
             * goodPrice, goodNumber and totalMoney are Strings, so nothing here ties totalMoney to
             * price times number: for a price of 2.50 and a number of 3, a caller would have to
             * parse both to get 7.50, while totalMoney holds whatever was set.
             */
            private String goodPrice;
            private String goodNumber;
            private String totalMoney;
            /**
             * orderStates, songshuistate and payType are ints that read 0 when never set, so an
             * unset 0 cannot be told apart from an explicit one.
             */
            private int orderStates;
            private int songshuistate;
            private int payType;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getGoodName() {
                return goodName;
            }

            public void setGoodName(String goodName) {
                this.goodName = goodName;
            }

            public String getGoodImgUrl() {
                return goodImgUrl;
            }

            public void setGoodImgUrl(String goodImgUrl) {
                this.goodImgUrl = goodImgUrl;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getGoodPrice() {
                return goodPrice;
            }

            public void setGoodPrice(String goodPrice) {
                this.goodPrice = goodPrice;
            }

            public String getGoodNumber() {
                return goodNumber;
            }

            public void setGoodNumber(String goodNumber) {
                this.goodNumber = goodNumber;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            public int getOrderStates() {
                return orderStates;
            }

            public void setOrderStates(int orderStates) {
                this.orderStates = orderStates;
            }

            public int getSongshuistate() {
                return songshuistate;
            }

            public void setSongshuistate(int songshuistate) {
                this.songshuistate = songshuistate;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }
        }
    }
}
