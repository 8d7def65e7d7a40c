/*
 * Keeps the personal-info reply as an envelope of result code and message around a DataBean of
 * five text fields. No field is parsed here, and birthday stays in whatever text form the reply
 * sends.
 */
package com.belvoro.waterplatform.bean;

/**
 * Personal-info reply: head picture, name, sex ("2" = female), birthday and invitation code.
 */
public class PersonInfoActivityBean {

    private DataBean data;
    private String msg;
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    public static class DataBean {

        private String headUrl;
        private String name;
        /**
         * Text, so match the female value with "2".equals(sex), which also copes with null; sex ==
         * "2" compares references and can fail for equal text.
         */
        private String sex;
        private String birthday;
        /**
         * Null when absent, as is every field here.
         */
        private String code;

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
