/*
 * Holds an int result code and a DataBean with two int counters, each with a plain getter and
 * setter; nothing here checks or converts a value.
 */
package com.belvoro.waterplatform.bean;

/**
 * My year-card reply: data.shengyutongshu is the number of buckets left, data.type the package
 * (0 = none bought).
 */
public class CardBean {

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
         * Both are primitive ints, so a DataBean whose setters were never called reads 0 for each,
         * the same as an explicit 0.
         */
        private int shengyutongshu;
        private int type;

        public int getShengyutongshu() {
            return shengyutongshu;
        }

        public void setShengyutongshu(int shengyutongshu) {
            this.shengyutongshu = shengyutongshu;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
