/*
 * Plain holder of three int counters with no range checks; each setter stores its argument as is,
 * negatives included.
 */
package com.gallania.amazing.bean;

public class TbPutCoinInfo {

    private int diamonds; //钻石余额
    private int gold; //游戏币
    private int totalTime; //总开始时间

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
