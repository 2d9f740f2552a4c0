/*
 * An ObjectBox entity whose uid and lastSignTime are written by ConfigInfoCursor and described by
 * ConfigInfo_.
 */
package com.gallania.amazing.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Per-user local settings: when the daily dialog was last shown.
 */
@Entity
public class ConfigInfo {

    /**
     * 0 means the object is not stored yet; put assigns a new id and writes it back through setId.
     */
    @Id
    private long id;

    private long uid;
    private long lastSignTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getLastSignTime() {
        return lastSignTime;
    }

    public void setLastSignTime(long lastSignTime) {
        this.lastSignTime = lastSignTime;
    }
}
