/*
 * Mirrors a WeChat user-info reply with six flat fields. It has the same errcode and errmsg pair
 * as the token reply, plus the user's openid, nickname, sex and avatar URL.
 */
package com.belvoro.waterplatform.bean;

/**
 * WeChat user-info reply.
 */
public class WxLoginInfoBean {

    /**
     * Reads 0 if never set, the same as an explicit zero.
     */
    private int errcode;
    private String errmsg;
    private String openid;
    private String nickname;
    /**
     * sex is a string here, so comparisons must use its text form.
     */
    private String sex;
    private String headimgurl;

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

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
