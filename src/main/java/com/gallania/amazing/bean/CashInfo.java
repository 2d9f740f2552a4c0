/*
 * Holds one withdrawal record read from a reply. It has only getters, so its fields can be filled
 * only by reflection, for example by a JSON parser.
 */
package com.gallania.amazing.bean;

import java.io.Serializable;

/**
 * A cash withdrawal: the redeem code, its status (0 = not withdrawn yet) and the balance left.
 */
public class CashInfo implements Serializable {

    private String code;
    private int status;
    private double balance;

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public double getBalance() {
        return balance;
    }
}
