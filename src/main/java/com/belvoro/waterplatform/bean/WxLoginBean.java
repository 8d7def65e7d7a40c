/*
 * Mirrors a WeChat token reply with four flat fields and no nested data or resultCode.
 */
package com.belvoro.waterplatform.bean;

/**
 * WeChat access-token reply.
 */
public class WxLoginBean {

    /**
     * Reads 0 if never set, so an absent code and a zero code look the same.
     */
    private int errcode;
    private String errmsg;
    private String access_token;
    private String openid;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
