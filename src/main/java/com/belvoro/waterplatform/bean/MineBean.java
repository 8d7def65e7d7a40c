/*
 * Holds the user-centre reply as an envelope of result code and message around one DataBean. The
 * DataBean mixes text fields (head picture, name, code, phone, message flag) with int fields
 * (identity type, certification state and five order counts). Nothing is computed here, and each
 * getter returns what was stored.
 */
package com.belvoro.waterplatform.bean;

/**
 * User-centre reply: my profile, identity, unread flag and order counts per state.
 */
public class MineBean {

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
         * Spelled heardUrl, unlike headUrl in PersonInfoActivityBean, so code copying between the
         * two must use each bean's own getter.
         */
        private String heardUrl;
        private String name;
        private String code;
        private String userPhone;
        /**
         * An int here, while LoginBean carries the identity as the String userIdentity, so
         * comparing the two needs a conversion.
         */
        private int type;
        private int isCertification;
        /**
         * Kept as text, so test it with equals, not ==, which compares references.
         */
        private String isMsg;
        /**
         * Each of the five counts is an int that reads 0 when absent. They are independent and no
         * total is kept: counts 2, 1, 0, 3 and 5 add to 11 only if a caller sums them.
         */
        private int paymentNumber;
        private int deliveryNumber;
        private int waitGoodsNumber;
        private int evaluateNumber;
        private int completeNumber;

        public String getHeardUrl() {
            return heardUrl;
        }

        public void setHeardUrl(String heardUrl) {
            this.heardUrl = heardUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsCertification() {
            return isCertification;
        }

        public void setIsCertification(int isCertification) {
            this.isCertification = isCertification;
        }

        public String getIsMsg() {
            return isMsg;
        }

        public void setIsMsg(String isMsg) {
            this.isMsg = isMsg;
        }

        public int getPaymentNumber() {
            return paymentNumber;
        }

        public void setPaymentNumber(int paymentNumber) {
            this.paymentNumber = paymentNumber;
        }

        public int getDeliveryNumber() {
            return deliveryNumber;
        }

        public void setDeliveryNumber(int deliveryNumber) {
            this.deliveryNumber = deliveryNumber;
        }

        public int getWaitGoodsNumber() {
            return waitGoodsNumber;
        }

        public void setWaitGoodsNumber(int waitGoodsNumber) {
            this.waitGoodsNumber = waitGoodsNumber;
        }

        public int getEvaluateNumber() {
            return evaluateNumber;
        }

        public void setEvaluateNumber(int evaluateNumber) {
            this.evaluateNumber = evaluateNumber;
        }

        public int getCompleteNumber() {
            return completeNumber;
        }

        public void setCompleteNumber(int completeNumber) {
            this.completeNumber = completeNumber;
        }
    }
}
