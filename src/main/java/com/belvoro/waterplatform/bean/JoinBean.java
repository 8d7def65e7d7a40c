/*
 * Plain holder filled field by field from the join dialog, and each setter stores its value as
 * given, with no check on phone format or empty text.
 */
package com.belvoro.waterplatform.bean;

/**
 * What the recruitment join dialog collects.
 */
public class JoinBean {

    private String name;
    private String phone;
    /**
     * Text here, while the saved join details in RecruitBean keep sex as an int, so moving a value
     * between the two needs a conversion.
     */
    private String sex;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
