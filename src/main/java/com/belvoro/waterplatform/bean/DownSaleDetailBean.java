/*
 * Holds an int result code and a DataBean with three String counts, each with a plain getter and
 * setter.
 */
package com.belvoro.waterplatform.bean;

/**
 * Sales-detail reply: the three card counts shown in SaleDetailDialog.
 */
public class DownSaleDetailBean {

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
         * The three values are Strings, not numbers, so they can be shown as given; any one never
         * set is null, and joining it to other text with + yields the word null.
         */
        private String shuliang1;
        private String shuliang2;
        private String shuliang3;

        public String getShuliang1() {
            return shuliang1;
        }

        public void setShuliang1(String shuliang1) {
            this.shuliang1 = shuliang1;
        }

        public String getShuliang2() {
            return shuliang2;
        }

        public void setShuliang2(String shuliang2) {
            this.shuliang2 = shuliang2;
        }

        public String getShuliang3() {
            return shuliang3;
        }

        public void setShuliang3(String shuliang3) {
            this.shuliang3 = shuliang3;
        }
    }
}
