/*
 * Serializable holder for an id rid, a double amount rpay and a whole gold count rgold, each with
 * plain accessors and no checks.
 */
package com.gallania.amazing.bean;

import java.io.Serializable;

public class GoldInfo implements Serializable {
    private long rid;
    private double rpay;
    private long rgold;

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public double getRpay() {
        return rpay;
    }

    public void setRpay(double rpay) {
        this.rpay = rpay;
    }

    public long getRgold() {
        return rgold;
    }

    public void setRgold(long rgold) {
        this.rgold = rgold;
    }
}
