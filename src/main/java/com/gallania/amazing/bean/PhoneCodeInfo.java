/*
 * Holds a mobile number together with valid_sign and an int valid_time. The two valid_ fields are
 * declared after their accessors, which Java allows, and every setter stores its argument
 * unchanged.
 */
package com.gallania.amazing.bean;

public class PhoneCodeInfo {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getValid_sign() {
        return valid_sign;
    }

    public void setValid_sign(String valid_sign) {
        this.valid_sign = valid_sign;
    }

    public int getValid_time() {
        return valid_time;
    }

    public void setValid_time(int valid_time) {
        this.valid_time = valid_time;
    }

    private String valid_sign;
    private int valid_time;

}
