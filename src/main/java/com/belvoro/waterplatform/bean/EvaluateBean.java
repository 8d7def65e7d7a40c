/*
 * Wraps a result code and a DataBean whose list holds EvaluateListBean entries, each with a head
 * picture, nickname, time, text content and picture string. A caller walks
 * getData().getEvaluateList() and reads each entry's getters. Nothing here pages, sorts or filters
 * the entries.
 */
package com.belvoro.waterplatform.bean;

import java.util.List;

/**
 * Goods evaluation reply: data.evaluateList is one page of evaluations.
 */
public class EvaluateBean {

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
         * Null until setEvaluateList runs, and the list passed in is the one that is kept, so an
         * empty page and a missing page differ: empty has size 0, missing is null.
         */
        private List<EvaluateListBean> evaluateList;

        public List<EvaluateListBean> getEvaluateList() {
            return evaluateList;
        }

        public void setEvaluateList(List<EvaluateListBean> evaluateList) {
            this.evaluateList = evaluateList;
        }

        /**
         * evaluateTime is in milliseconds, as in GoodDeatailsBean.
         */
        public static class EvaluateListBean {

            private String headUrl;
            private String nickname;
            /**
             * A primitive long, so an unset time reads 0.
             */
            private long evaluateTime;
            private String evaluateContent;
            /**
             * evaluatePic is a single String; whether it holds one address or several, nothing
             * here splits or checks it.
             */
            private String evaluatePic;

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public long getEvaluateTime() {
                return evaluateTime;
            }

            public void setEvaluateTime(long evaluateTime) {
                this.evaluateTime = evaluateTime;
            }

            public String getEvaluateContent() {
                return evaluateContent;
            }

            public void setEvaluateContent(String evaluateContent) {
                this.evaluateContent = evaluateContent;
            }

            public String getEvaluatePic() {
                return evaluatePic;
            }

            public void setEvaluatePic(String evaluatePic) {
                this.evaluatePic = evaluatePic;
            }
        }
    }
}
