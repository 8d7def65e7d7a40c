/*
 * Carries the address-list reply: resultCode at the top level, and data.asdList with one
 * AsdListBean per stored address. Every address value, including the coordinates and the default
 * flag, is kept as a string exactly as the reply gives it. A reader must parse lat and lon before
 * using them as numbers.
 */
package com.belvoro.waterplatform.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Address-list reply: data.asdList holds the user's delivery addresses.
 */
public class AdsBean {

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
         * Stays null when the reply has no asdList, so the list must be checked before iterating.
         */
        private List<AsdListBean> asdList;

        public List<AsdListBean> getAsdList() {
            return asdList;
        }

        public void setAsdList(List<AsdListBean> asdList) {
            this.asdList = asdList;
        }

        /**
         * One delivery address; isDefult "1" marks the default one. Serializable:
         * AddressManageActivity hands it to AddAddressActivity as extra "address".
         */
        public static class AsdListBean implements Serializable {

            private String adsId;
            private String name;
            private String phone;
            private String adsDetails;
            /**
             * Stored as a string, so comparing it with "1" needs equals, not ==. Null counts as
             * not default.
             */
            private String isDefult;
            /**
             * lat and lon are plain text. Double.parseDouble throws NumberFormatException on empty
             * or malformed text, and NullPointerException when the value is null.
             */
            private String lat;
            private String lon;

            public String getAdsId() {
                return adsId;
            }

            public void setAdsId(String adsId) {
                this.adsId = adsId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAdsDetails() {
                return adsDetails;
            }

            public void setAdsDetails(String adsDetails) {
                this.adsDetails = adsDetails;
            }

            public String getIsDefult() {
                return isDefult;
            }

            public void setIsDefult(String isDefult) {
                this.isDefult = isDefult;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLon() {
                return lon;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }
        }
    }
}
