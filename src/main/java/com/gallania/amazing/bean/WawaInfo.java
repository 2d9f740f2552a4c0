/*
 * Serializable prize entry. Every field except check comes from the reply; check is set locally
 * through setCheck and starts false.
 */
package com.gallania.amazing.bean;

import java.io.Serializable;

/**
 * One prize the user owns (cid) or may choose (pid); check is the local selection mark.
 */
public class WawaInfo implements Serializable {

    private int cid;
    private int pid;
    private String pname;
    private String pthumb;
    private long discount_price;
    private long createtime;
    /**
     * Not part of the reply data, but it is not transient, so serializing the object carries it
     * along.
     */
    private boolean check;

    public int getCid() {
        return cid;
    }

    public int getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public String getPthumb() {
        return pthumb;
    }

    public long getDiscount_price() {
        return discount_price;
    }

    public long getCreatetime() {
        return createtime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
