/*
 * Describes one player's session on a machine and, once the round ends, its result. It is
 * Serializable, which any element of the Object[] that BaseFrameActivity.createIntent stores as an
 * extra must be.
 */
package com.zenbetia.bean;

import java.io.Serializable;

/**
 * A player on a machine as the machine reports it: who plays (uid, nick_name, thumb), and when a
 * round ends its result (status 1 = win, red_pack won, csid of the round, cosToken for the
 * recording upload). mid is the machine.
 */
public class ResultInfo implements Serializable {

    private long mid;
    private long uid;
    private String nick_name;
    private String thumb;
    private int status;
    private long csid;
    /**
     * Only this field and red_pack have setters, so the client can change them after the object is
     * parsed; every other field keeps its parsed value.
     */
    private int willProbability;
    /**
     * A double, so it can hold a fractional amount.
     */
    private double red_pack;
    private String cosToken;

    public long getmId() {
        return mid;
    }

    public long getUid() {
        return uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getThumb() {
        return thumb;
    }

    public int getStatus() {
        return status;
    }

    public long getCsid() {
        return csid;
    }

    public int getWillProbability() {
        return willProbability;
    }

    public void setWillProbability(int willProbability) {
        this.willProbability = willProbability;
    }

    public double getRed_pack() {
        return red_pack;
    }

    public void setRed_pack(double red_pack) {
        this.red_pack = red_pack;
    }

    public String getCosToken() {
        return cosToken;
    }
}
