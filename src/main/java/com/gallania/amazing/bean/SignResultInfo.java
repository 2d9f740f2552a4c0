/*
 * Holds a message text, a gold amount and a thumb string, each written and read unchanged through
 * its accessors.
 */
package com.gallania.amazing.bean;

public class SignResultInfo {

    private String msg;
    private long gold;
    private String thumb;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }


}
