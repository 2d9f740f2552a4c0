/*
 * Groups the parts of the reply that a room screen needs. The class has no setters, so the parts
 * are filled by reflection, and any part missing from the reply stays null.
 */
package com.gallania.amazing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of entering a room: the room, its danmaku keywords, the recent grab results, the
 * multipliers offered and the replays.
 */
public class GameInfo implements Serializable {

    private RoomInfo detail;
    private List<String> keywords;
    private List<GrabItemsInfo> grab_items;
    private List<Integer> dbl;
    /**
     * Replays of earlier rounds; each ReviewInfo yields a null Uri when its address is empty.
     */
    private List<ReviewInfo> list;

    public RoomInfo getDetail() {
        return detail;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public List<GrabItemsInfo> getGrab_items() {
        return grab_items;
    }

    public List<Integer> getDbl() {
        return dbl;
    }

    public List<ReviewInfo> getList() {
        return list;
    }
}
