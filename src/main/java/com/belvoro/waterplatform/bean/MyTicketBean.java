/*
 * Holds a ticket-list response: the envelope of data, msg and resultCode wraps a DataBeanX. That
 * DataBeanX carries three tiyanquanshuliang counters and a list of DataBean entries. The name data
 * repeats at two levels, so entries are reached as bean.getData().getData(), and either level can
 * be null. The classes only store values and hold no logic.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

public class MyTicketBean {

    private DataBeanX data;
    private String msg;
    private int resultCode;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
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

    public static class DataBeanX {

        /**
         * The plain counter is an int, while the _yong and _zong variants are Strings, so
         * comparing or subtracting them needs parsing first.
         */
        private int tiyanquanshuliang;
        private String tiyanquanshuliang_yong;
        private String tiyanquanshuliang_zong;
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public int getTiyanquanshuliang() {
            return tiyanquanshuliang;
        }

        public void setTiyanquanshuliang(int tiyanquanshuliang) {
            this.tiyanquanshuliang = tiyanquanshuliang;
        }

        public String getTiyanquanshuliang_yong() {
            return tiyanquanshuliang_yong;
        }

        public void setTiyanquanshuliang_yong(String tiyanquanshuliang_yong) {
            this.tiyanquanshuliang_yong = tiyanquanshuliang_yong;
        }

        public String getTiyanquanshuliang_zong() {
            return tiyanquanshuliang_zong;
        }

        public void setTiyanquanshuliang_zong(String tiyanquanshuliang_zong) {
            this.tiyanquanshuliang_zong = tiyanquanshuliang_zong;
        }

        /**
         * One ticket entry; its numbers default to 0 and its strings to null when not set.
         */
        public static class DataBean {

            private String name;
            private int mtyid;
            private String content;
            private int tongshu;
            private int jishu;
            /**
             * isuse is an int code; nothing here limits which values it may take.
             */
            private int isuse;
            /**
             * A double, so sums over several entries can carry binary rounding; for example, 0.1 +
             * 0.2 gives 0.30000000000000004.
             */
            private double money;
            /**
             * The only selection state here, starting false. With the getter isSelect() and the
             * setter setSelect(), JavaBeans introspection names the property select, while the
             * field itself is named isSelect.
             */
            private boolean isSelect;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }


            public int getIsuse() {
                return isuse;
            }

            public void setIsuse(int isuse) {
                this.isuse = isuse;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public int getJishu() {
                return jishu;
            }

            public void setJishu(int jishu) {
                this.jishu = jishu;
            }

            public int getTongshu() {
                return tongshu;
            }

            public void setTongshu(int tongshu) {
                this.tongshu = tongshu;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getMtyid() {
                return mtyid;
            }

            public void setMtyid(int mtyid) {
                this.mtyid = mtyid;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
