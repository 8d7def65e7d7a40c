package com.belvoro.waterplatform.bean;

/**
 * Plain reply: resultCode 0 is success, msg is the server's message.
 */
public class BaseBean {

    private String msg;
    private int resultCode;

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
}
