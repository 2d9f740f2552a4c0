/*
 * Holds the server's reply to one pinball round. There are no setters, so the values arrive only
 * through reflection, such as a JSON parser filling the snake_case field names.
 */
package com.zenbetia.bean;

/**
 * Result of a pinball round on machine mid: status 1 is a win of gain_coin (is_grand_prize 1 for
 * the jackpot), with the user's balances after it.
 */
public class PointsCoinInfo {

    private long mid;
    private int status;
    /**
     * Coins from this round alone; gold and diamonds hold the totals.
     */
    private int gain_coin;
    private int is_grand_prize;
    private long gold;
    private long diamonds;

    public long getMid() {
        return mid;
    }

    public int getStatus() {
        return status;
    }

    public int getGain_coin() {
        return gain_coin;
    }

    public int getIs_grand_prize() {
        return is_grand_prize;
    }

    public long getGold() {
        return gold;
    }

    public long getDiamonds() {
        return diamonds;
    }
}
