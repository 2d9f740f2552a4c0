/*
 * Read-only record of one invitee, filled by reflection; in_gold is a whole-number long.
 */
package com.gallania.amazing.bean;

/**
 * One invited friend and the gold the invitation earned.
 */
public class InviteInfo {

    private String nick_name;
    private String thumb;
    private long in_gold;

    public String getNick_name() {
        return nick_name;
    }

    public String getThumb() {
        return thumb;
    }

    public long getIn_gold() {
        return in_gold;
    }
}
