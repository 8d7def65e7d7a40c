/*
 * Keeps four fields of the QQ user-info reply: status code, message, nickname and a head-picture
 * URL.
 */
package com.belvoro.waterplatform.bean;

/**
 * QQ user-info reply: ret 0 is success.
 */
public class LoginQQInfoBean {

    /**
     * An int that defaults to 0 when the reply omits it, and 0 is the success value, so a missing
     * ret looks the same as success.
     */
    private int ret;
    private String msg;
    private String nickname;
    /**
     * Null whenever the reply omits it, as is nickname.
     */
    private String figureurl_qq_2;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }
}
