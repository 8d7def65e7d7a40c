/*
 * Maps the year-card purchase record reply: a result code and a DataBean with one page of
 * CardListBean entries, each holding card type, card number and purchase time as text.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * Year-card purchase record reply: data.cardList is one page of purchases.
 */
public class RecordBean {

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
         * Null when the reply leaves it out; the class puts no empty list in its place.
         */
        private List<CardListBean> cardList;

        public List<CardListBean> getCardList() {
            return cardList;
        }

        public void setCardList(List<CardListBean> cardList) {
            this.cardList = cardList;
        }

        /**
         * One year-card purchase; cardTime is a millisecond count in text.
         */
        public static class CardListBean {

            private String cardType;
            private String cardNumber;
            /**
             * Turning it into a time needs Long.parseLong(cardTime) first, which throws
             * NumberFormatException on null or non-digit text. cardType and cardNumber are kept as
             * given.
             */
            private String cardTime;

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
            }

            public String getCardTime() {
                return cardTime;
            }

            public void setCardTime(String cardTime) {
                this.cardTime = cardTime;
            }
        }
    }
}
