/*
 * Holds a finance totals reply as read: an outer envelope with a result code around a nested
 * DataBean carrying the three figures, with no checks or conversions of its own.
 */
package com.belvoro.waterplatform.bean;

/**
 * Finance totals reply: package, water and machine figures for the chosen dates.
 */
public class IncomeNumData {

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

    /**
     * The three totals are kept as text, so summing them needs parsing first: "12.5" and "3"
     * joined as strings give "12.53", while parsed as numbers they add to 15.5.
     */
    public static class DataBean {

        private String taocan;
        private String shui;
        private String yinshuiji;

        public String getTaocan() {
            return taocan;
        }

        public void setTaocan(String taocan) {
            this.taocan = taocan;
        }

        public String getShui() {
            return shui;
        }

        public void setShui(String shui) {
            this.shui = shui;
        }

        public String getYinshuiji() {
            return yinshuiji;
        }

        public void setYinshuiji(String yinshuiji) {
            this.yinshuiji = yinshuiji;
        }
    }
}
