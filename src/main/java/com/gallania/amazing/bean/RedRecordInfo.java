/*
 * Read-only and Serializable. Its CashInfo is Serializable too, which serializing the whole record
 * requires.
 */
package com.gallania.amazing.bean;

import java.io.Serializable;

/**
 * One red-packet record: type 0 is a cash withdrawal carrying its CashInfo, code its redeem code.
 */
public class RedRecordInfo implements Serializable {

    private int type;
    private String code;
    private CashInfo cashInfo;

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public CashInfo getCashInfo() {
        return cashInfo;
    }
}
