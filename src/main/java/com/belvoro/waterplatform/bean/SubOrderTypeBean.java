package com.belvoro.waterplatform.bean;

/**
 * One choice in SyncAdapter: its name and whether it is checked.
 */
public class SubOrderTypeBean {

    private String name;
    private boolean isCheck;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
