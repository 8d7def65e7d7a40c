/*
 * Holds the recruitment reply: a result code around a DataBean with two parts, my saved join
 * details (recruitInfo) and one page of posts (recruit). Each RecruitBeanData carries an id,
 * title, content, time and two int flags, isSend and isJoin. Only RecruitInfoBean is Serializable,
 * so it alone can travel as an Intent extra; the post entries and the outer classes cannot.
 */
package com.belvoro.waterplatform.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recruitment reply: my saved join details and data.recruit, one page of recruitment posts.
 */
public class RecruitBean {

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
         * Null when the reply has no saved details, so check it before passing it on.
         */
        private RecruitInfoBean recruitInfo;
        /**
         * Null, not empty, when there are no posts.
         */
        private List<RecruitBeanData> recruit;

        public RecruitInfoBean getRecruitInfo() {
            return recruitInfo;
        }

        public void setRecruitInfo(RecruitInfoBean recruitInfo) {
            this.recruitInfo = recruitInfo;
        }

        public List<RecruitBeanData> getRecruit() {
            return recruit;
        }

        public void setRecruit(List<RecruitBeanData> recruit) {
            this.recruit = recruit;
        }

        public static class RecruitBeanData {

            /**
             * Text even though it identifies a post, so pass it on as given rather than parsing
             * it.
             */
            private String recruitId;
            private String title;
            private String content;
            /**
             * Milliseconds as a long, like time in MsgListBean's entries, so it can be formatted
             * directly, with none of the parsing that RecordBean's text times need.
             */
            private long time;
            /**
             * isSend and isJoin both default to 0 when absent, and the class gives no meaning to
             * particular values.
             */
            private int isSend;
            private int isJoin;

            public String getRecruitId() {
                return recruitId;
            }

            public void setRecruitId(String recruitId) {
                this.recruitId = recruitId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public int getIsSend() {
                return isSend;
            }

            public void setIsSend(int isSend) {
                this.isSend = isSend;
            }

            public int getIsJoin() {
                return isJoin;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }
        }

        /**
         * My saved join details. Serializable: ThreeFragment hands it to RecruitDetailActivity as
         * extra "data".
         */
        public static class RecruitInfoBean implements Serializable {

            private String name;
            private String phone;
            /**
             * An int here while JoinBean holds sex as text, so filling one from the other needs
             * String.valueOf or Integer.parseInt; the latter throws NumberFormatException on
             * non-digit text.
             */
            private int sex;
            private String remark;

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

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
