/*
 * Carries one delivery address between server replies and screens; Serializable, so it can travel
 * in an intent or bundle.
 */
package com.gallania.amazing.bean;

import java.io.Serializable;

/**
 * A delivery address as the server sends it (user/getaddress, order addresses); the same seven
 * fields are kept flat in UserInfo.
 */
public class AddressInfo implements Serializable {

    /**
     * A long, not an int; fields are neither checked nor defaulted, so strings stay null unless
     * set.
     */
    private long aid;
    private String aname;
    private String amobile;
    private String province;
    private String city;
    private String area;
    private String address;

    /**
     * Plain accessors with no validation; callers must handle null strings themselves.
     */
    public long getAid() {
        return aid;
    }

    public void setAid(long aid) {
        this.aid = aid;
    }

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    public String getAmobile() {
        return amobile;
    }

    public void setAmobile(String amobile) {
        this.amobile = amobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
