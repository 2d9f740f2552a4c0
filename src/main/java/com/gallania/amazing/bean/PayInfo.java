/*
 * Read-only holder filled by reflection; gold and diamonds are whole-number longs, and time is an
 * int.
 */
package com.gallania.amazing.bean;

/**
 * Reply of paying for a round: its length in seconds, the balances after paying and the round's
 * token for the machine.
 */
public class PayInfo {

    private int time;
    private long gold;
    private long diamonds;
    private String token;

    public int getTime() {
        return time;
    }

    public long getGold() {
        return gold;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public String getToken() {
        return token;
    }
}
