/*
 * Holds only a selection flag, false until setSelect(true) is called.
 */
package com.belvoro.waterplatform.bean;

public class SaleDetailBean {

    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
