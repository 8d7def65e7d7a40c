/*
 * Maps the package consumption record reply: a result code and a DataBean with one page of
 * OListBean entries, each holding card type and bucket count as ints and pay time as text.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * Package consumption record reply: data.oList is one page of uses.
 */
public class RecordBean2 {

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
         * Null when absent, as in RecordBean. Unlike there, cardType here is an int, so code
         * handling both record types needs a conversion.
         */
        private List<OListBean> oList;

        public List<OListBean> getOList() {
            return oList;
        }

        public void setOList(List<OListBean> oList) {
            this.oList = oList;
        }

        /**
         * One package use; payTime is a millisecond count in text, tongshu the buckets.
         */
        public static class OListBean {

            private int cardType;
            /**
             * Like cardTime in RecordBean, it must be parsed with Long.parseLong before use, and
             * that throws NumberFormatException on null or non-digit text.
             */
            private String payTime;
            /**
             * An int count that reads 0 when absent; a total over a page is a plain sum, for
             * example 2 + 3 + 1 = 6 buckets.
             */
            private int tongshu;

            public int getCardType() {
                return cardType;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public int getTongshu() {
                return tongshu;
            }

            public void setTongshu(int tongshu) {
                this.tongshu = tongshu;
            }
        }
    }
}
