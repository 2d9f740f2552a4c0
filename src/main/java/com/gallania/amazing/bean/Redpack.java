/*
 * Serializable view of a double balance, a withdraw_txt text and a list of RedRecordInfo entries.
 * The setters store values as given, so the list is shared with the caller, not copied.
 */
package com.gallania.amazing.bean;

import java.io.Serializable;
import java.util.List;

public class Redpack implements Serializable {

    private double balance;
    private String withdraw_txt;
    private List<RedRecordInfo> list;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getWithdraw_txt() {
        return withdraw_txt;
    }

    public void setWithdraw_txt(String withdraw_txt) {
        this.withdraw_txt = withdraw_txt;
    }

    public List<RedRecordInfo> getList() {
        return list;
    }

    public void setList(List<RedRecordInfo> list) {
        this.list = list;
    }

}
