/*
 * Read-only WeChat order filled by reflection. All seven values are strings, timestamp included,
 * and they must reach the pay request unchanged because sign covers them.
 */
package com.gallania.amazing.bean;

/**
 * A WeChat pay order, copied field by field into the pay request.
 */
public class WxPayInfo {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packages;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackages() {
        return packages;
    }

    public String getSign() {
        return sign;
    }
}
