/*
 * Wraps four counts in a data object next to an int resultCode, with getters and setters only and
 * no logic. The counts are kept as strings, so any arithmetic or comparison on them needs parsing
 * first, and each one is null until it is set.
 */
package com.belvoro.waterplatform.bean;

/**
 * Sales totals reply: new and total makers (chuangke) and partners (hehuoren).
 */
public class SaleNumBean {

    private DataBean data;
    /**
     * Defaults to 0 when never set, the same as an explicit zero.
     */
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
         * These are four independent strings. Nothing ties the xinzeng values to the plain ones,
         * so no relation between them is enforced.
         */
        private String xinzengchuangke;
        private String xinzenghehuoren;
        private String chuangke;
        private String hehuoren;

        public String getXinzengchuangke() {
            return xinzengchuangke;
        }

        public void setXinzengchuangke(String xinzengchuangke) {
            this.xinzengchuangke = xinzengchuangke;
        }

        public String getXinzenghehuoren() {
            return xinzenghehuoren;
        }

        public void setXinzenghehuoren(String xinzenghehuoren) {
            this.xinzenghehuoren = xinzenghehuoren;
        }

        public String getChuangke() {
            return chuangke;
        }

        public void setChuangke(String chuangke) {
            this.chuangke = chuangke;
        }

        public String getHehuoren() {
            return hehuoren;
        }

        public void setHehuoren(String hehuoren) {
            this.hehuoren = hehuoren;
        }
    }
}
