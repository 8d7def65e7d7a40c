/*
 * Holds one attendance reply: a result code and a DataBean whose list carries records, each
 * pairing an image address with a time value. A caller walks getData(), then getRecordList(), then
 * each record's getters.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * Punch-card record reply: data.recordList is one page of the user's attendance records.
 */
public class AttendanceBean {

    /**
     * Null until setData runs, so getData().getRecordList() throws a NullPointerException on a
     * reply with no data.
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

        /**
         * setRecordList stores the list it is given, so changes made through the list that
         * getRecordList returns show in this bean.
         */
        private List<RecordListBean> recordList;

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        /**
         * One punch-card record: the photo taken and when (milliseconds).
         */
        public static class RecordListBean {

            private String imgUrl;
            private long time;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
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
