/*
 * Image message payload that travels both as an object and as JSON: toMsgInfo stores the instance
 * and its Gson form on a MsgInfo. Only url has a setter.
 */
package com.velromex.bean;

import com.google.gson.Gson;

/**
 * Payload of an image message: the thumbnail size, the uploaded url and the local file.
 */
public class MsgImgInfo {

    private int thumbnailWidth;
    private int thumbnailHeight;
    private String url;
    private String localPath;

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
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

    public String toJsonStr() {
        // Serializes all four fields, localPath included, into one JSON object, using a fresh Gson
        // on each call.
        return new Gson().toJson(this);
    }

    /**
     * Makes this the message's payload, and its JSON the message's data.
     */
    public void toMsgInfo(MsgInfo msgInfo) {
        msgInfo.setObject(this);
        msgInfo.setData(toJsonStr());
    }
}
