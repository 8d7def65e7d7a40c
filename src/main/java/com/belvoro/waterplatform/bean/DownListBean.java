/*
 * Describes a team reply in two levels: DataBean carries the current user's picture, type and two
 * count strings, plus a list of DownlistBean members. Each member has identity text, two long time
 * values and several int counters. A caller reads getData(), then the summary getters, then
 * iterates getDownlist(). Every level is plain fields with getters and setters, so nothing
 * validates or converts a value.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * My team reply: my head picture, identity and totals, and data.downlist, the people below me.
 */
public class DownListBean {

    /**
     * Null until setData runs, so getData() must be checked before any summary value is read.
     */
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

        private String headUrl;
        private int type;
        /**
         * saleYearCardNum and downNum are Strings, unlike the int counters on each member, so they
         * can be shown as they are but need parsing before any sum.
         */
        private String saleYearCardNum;
        private String downNum;
        /**
         * setDownlist stores the list it is given, and getDownlist returns that same list; the
         * field is null, not empty, until set.
         */
        private List<DownlistBean> downlist;

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSaleYearCardNum() {
            return saleYearCardNum;
        }

        public void setSaleYearCardNum(String saleYearCardNum) {
            this.saleYearCardNum = saleYearCardNum;
        }

        public String getDownNum() {
            return downNum;
        }

        public void setDownNum(String downNum) {
            this.downNum = downNum;
        }

        public List<DownlistBean> getDownlist() {
            return downlist;
        }

        public void setDownlist(List<DownlistBean> downlist) {
            this.downlist = downlist;
        }

        public static class DownlistBean {

            /**
             * id is a String, so two members' ids are compared with equals, not ==.
             */
            private String id;
            private String image;
            private String nickName;
            private String registerPhone;
            /**
             * Both times are longs, and an unset one reads 0, which turns into the epoch start if
             * it is formatted as epoch milliseconds.
             */
            private long registerTime;
            private long lastTime;
            /**
             * beizhu, message5 and isuse are Strings kept as given; isuse is text, not a boolean,
             * so a caller compares its content.
             */
            private String beizhu;
            private String message5;
            private String isuse;
            /**
             * This type belongs to the member and is separate from DataBean.type for the current
             * user; both read 0 when unset.
             */
            private int type;
            /**
             * saleNum, buyNum and buyWaterNum are ints that default to 0, so a count that was
             * never set reads as zero.
             */
            private int saleNum;
            private int buyNum;
            private int buyWaterNum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getRegisterPhone() {
                return registerPhone;
            }

            public void setRegisterPhone(String registerPhone) {
                this.registerPhone = registerPhone;
            }

            public long getRegisterTime() {
                return registerTime;
            }

            public void setRegisterTime(long registerTime) {
                this.registerTime = registerTime;
            }

            public long getLastTime() {
                return lastTime;
            }

            public void setLastTime(long lastTime) {
                this.lastTime = lastTime;
            }

            public String getBeizhu() {
                return beizhu;
            }

            public void setBeizhu(String beizhu) {
                this.beizhu = beizhu;
            }

            public String getMessage5() {
                return message5;
            }

            public void setMessage5(String message5) {
                this.message5 = message5;
            }

            public String getIsuse() {
                return isuse;
            }

            public void setIsuse(String isuse) {
                this.isuse = isuse;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSaleNum() {
                return saleNum;
            }

            public void setSaleNum(int saleNum) {
                this.saleNum = saleNum;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public int getBuyWaterNum() {
                return buyWaterNum;
            }

            public void setBuyWaterNum(int buyWaterNum) {
                this.buyWaterNum = buyWaterNum;
            }
        }
    }
}
