/*
 * Carries a voice message's payload and folds it into a MsgInfo: toMsgInfo makes this object the
 * message's object and writes its Gson JSON into the message's data.
 */
package com.velromex.bean;

import com.google.gson.Gson;

/**
 * Payload of a voice message: its length in seconds, the uploaded url, the local file and
 * whether it is still unplayed (isNew 1).
 */
public class MsgVoiceInfo {

    /**
     * Has no setter, so it changes only through reflection, for example when Gson fills the object
     * from JSON.
     */
    private int duration;
    private String url;
    private String localPath;
    private int isNew;

    public int getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String toJsonStr() {
        return new Gson().toJson(this);
    }

    /**
     * Makes this the message's payload, and its JSON the message's data.
     */
    public void toMsgInfo(MsgInfo msgInfo) {
        msgInfo.setObject(this);
        // data is a snapshot. A later change to this object, such as setIsNew, reaches data only
        // when toMsgInfo is called again.
        msgInfo.setData(toJsonStr());
    }
}
