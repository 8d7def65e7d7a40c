/*
 * Wraps a result code and a DataBean whose list holds ListBean points; each point pairs a time
 * string with three int figures. A caller walks getData().getList() and reads each point's getters
 * in list order.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * Finance chart reply: one point per time with the package, water and machine figures.
 */
public class ChartDataBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * time is text, so its format and order come from whatever set it; nothing here sorts
             * the list or parses the time.
             */
            private String time;
            /**
             * These figures are primitive ints: an unset one reads 0, and no fractional part can
             * be held.
             */
            private int taocan;
            private int shui;
            private int yinshuiji;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getTaocan() {
                return taocan;
            }

            public void setTaocan(int taocan) {
                this.taocan = taocan;
            }

            public int getShui() {
                return shui;
            }

            public void setShui(int shui) {
                this.shui = shui;
            }

            public int getYinshuiji() {
                return yinshuiji;
            }

            public void setYinshuiji(int yinshuiji) {
                this.yinshuiji = yinshuiji;
            }
        }
    }
}
