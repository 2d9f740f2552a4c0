/*
 * Read-only holder with one int field, filled by reflection.
 */
package com.gallania.amazing.bean;

/**
 * Reply of starting a coin-pusher round: the round length.
 */
public class TbStartGameInfo {

    private int totalTime;

    public int getTotalTime() {
        return totalTime;
    }
}
