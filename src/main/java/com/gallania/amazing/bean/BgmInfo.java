/*
 * Describes six sound clips (bgm, move, catch, fail, success, start), each as a url and an integer
 * version, and is an ObjectBox entity, so the same shape is saved to the local store. Keeping a
 * version per clip lets a caller compare stored and server values clip by clip and fetch only the
 * clips whose version changed.
 */
package com.gallania.amazing.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The game sounds: from the server each clip's url and version; stored locally (one row) with
 * the path of the downloaded file in place of the url.
 */
@Entity
public class BgmInfo {

    /**
     * ObjectBox id: 0 on a new object makes put assign a fresh id, which the cursor writes back,
     * so a later put of the same object updates that row.
     */
    @Id
    private long id;

    /**
     * Any url may be null; the cursor then skips that property.
     */
    private String bgm_url;
    private String move_url;
    private String catch_url;
    private String fail_url;
    private String success_url;
    private String start_url;
    /**
     * Versions are ints that default to 0 when never set, and are always written.
     */
    private int bgm_version;
    private int move_version;
    private int catch_version;
    private int fail_version;
    private int success_version;
    private int start_version;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBgm_url() {
        return bgm_url;
    }

    public void setBgm_url(String bgm_url) {
        this.bgm_url = bgm_url;
    }

    public String getMove_url() {
        return move_url;
    }

    public void setMove_url(String move_url) {
        this.move_url = move_url;
    }

    public String getCatch_url() {
        return catch_url;
    }

    public void setCatch_url(String catch_url) {
        this.catch_url = catch_url;
    }

    public String getFail_url() {
        return fail_url;
    }

    public void setFail_url(String fail_url) {
        this.fail_url = fail_url;
    }

    public String getSuccess_url() {
        return success_url;
    }

    public void setSuccess_url(String success_url) {
        this.success_url = success_url;
    }

    public String getStart_url() {
        return start_url;
    }

    public void setStart_url(String start_url) {
        this.start_url = start_url;
    }

    public int getBgm_version() {
        return bgm_version;
    }

    public void setBgm_version(int bgm_version) {
        this.bgm_version = bgm_version;
    }

    public int getMove_version() {
        return move_version;
    }

    public void setMove_version(int move_version) {
        this.move_version = move_version;
    }

    public int getCatch_version() {
        return catch_version;
    }

    public void setCatch_version(int catch_version) {
        this.catch_version = catch_version;
    }

    public int getFail_version() {
        return fail_version;
    }

    public void setFail_version(int fail_version) {
        this.fail_version = fail_version;
    }

    public int getSuccess_version() {
        return success_version;
    }

    public void setSuccess_version(int success_version) {
        this.success_version = success_version;
    }

    public int getStart_version() {
        return start_version;
    }

    public void setStart_version(int start_version) {
        this.start_version = start_version;
    }
}
