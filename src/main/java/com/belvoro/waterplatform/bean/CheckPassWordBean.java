/*
 * Holds only a message string and an int result code, each with a plain getter and setter; an
 * unset code reads 0.
 */
package com.belvoro.waterplatform.bean;

/**
 * Pay-password check reply.
 */
public class CheckPassWordBean {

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
