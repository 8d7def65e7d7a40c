/*
 * Holds the account reply: a result code and a message around a DataBean with the balance text and
 * one page of entries. Each MoneyListBean keeps its type, mwtype, state and price as text and its
 * time as a long. No sums or formats are applied here.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * My account reply: the balance and data.moneyList, one page of account entries.
 */
public class MyAccountBean {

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
         * Text, not a number, so arithmetic needs parsing; for example, new BigDecimal("10.50")
         * keeps the exact decimal digits.
         */
        private String balance;
        /**
         * Null when the reply has no entries; the class does not replace it with an empty list.
         */
        private List<MoneyListBean> moneyList;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public List<MoneyListBean> getMoneyList() {
            return moneyList;
        }

        public void setMoneyList(List<MoneyListBean> moneyList) {
            this.moneyList = moneyList;
        }

        /**
         * One account entry; time is in milliseconds.
         */
        public static class MoneyListBean {

            /**
             * type, mwtype and state are free text with no values defined here, so compare them
             * with equals.
             */
            private String type;
            private String mwtype;
            private String state;
            /**
             * Text as well: entries "5" and "2.5" joined as strings give "52.5", while parsed they
             * sum to 7.5.
             */
            private String price;
            private long time;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getMwtype() {
                return mwtype;
            }

            public void setMwtype(String mwtype) {
                this.mwtype = mwtype;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
