package com.belvoro.waterplatform.bean;

/**
 * One year-card package on CardActivity, built in code: type is sent as cardType, payMoney is
 * the price, isCheck marks the chosen one.
 */
public class YearsCardBean {

    private String type;
    private String money;
    private int payMoney;
    private String discount;
    private boolean isCheck;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
