/*
 * Read-only holder with one int field, filled by reflection.
 */
package com.gallania.amazing.bean;

/**
 * Reply of entering a pinball machine: the round length.
 */
public class PinBallInMachLoginInfo {

    private int totalTime;

    public int getTotalTime() {
        return totalTime;
    }
}
