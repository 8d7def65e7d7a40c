package com.belvoro.waterplatform.bean;

/**
 * EventBus payload: type 0 closes the login screens; otherwise it carries the third-party user
 * (openId, headUrl, sex, nickname) to sign in with.
 */
public class LoginEvent {

    private int type;
    private String openId;
    private String headUrl;
    private String sex;
    private String nickname;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
