/*
 * Read-only reply to a coin pusher win. It has no setters, so its fields are filled by reflection
 * under their snake_case names.
 */
package com.zenbetia.bean;

/**
 * Coins won on a coin pusher: the new score, the coins gained and the user's balances after it.
 */
public class TbAddCoinInfo {

    private long score;
    private int gain_coin;
    private long gold;
    private long diamonds;

    public long getScore() {
        return score;
    }

    public int getGain_coin() {
        return gain_coin;
    }

    public long getGold() {
        return gold;
    }

    public long getDiamonds() {
        return diamonds;
    }
}
