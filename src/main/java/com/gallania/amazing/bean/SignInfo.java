/*
 * Read-only day entry filled by reflection; gift is a text value, not an id.
 */
package com.gallania.amazing.bean;

/**
 * One day of the sign-in week: status 0 before, 1 today, 2 done; gift is the reward shown.
 */
public class SignInfo {

    private String name;
    private int status;
    private String gift;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getGift() {
        return gift;
    }
}
