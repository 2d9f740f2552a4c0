/*
 * Holds one chat message in two forms at once: Gson writes its non-transient fields under their
 * Java names for sending, and MsgInfoDAO stores every @Column field except the @Id one in
 * t_msg_info by reflection. A payload class such as MsgVoiceInfo attaches itself through the
 * package-private setObject and puts its own JSON into data, so data is a JSON string carried
 * inside this message's JSON. index and object are transient, so neither ever travels in the JSON.
 * index only means something once MsgInfoDAO.update has given the message a row.
 */
package com.velromex.bean;

import com.google.gson.Gson;

import lib.frame.module.db.annotation.Column;
import lib.frame.module.db.annotation.Id;
import lib.frame.module.db.annotation.Table;

/**
 * One IM message: sent as JSON in a text element (field names are the wire format) and kept as a
 * row by MsgInfoDAO. t0/t1 are its type and subtype, data its payload, msgType 0 received / 1 sent,
 * msgStatus 1 sending / 2 sent / 3 failed, imMsgType 1 C2C / 2 group.
 */
@Table(name = "t_msg_info")
public class MsgInfo {

    /** Local row key; not part of the JSON. */
    @Id
    @Column(name = "_index", length = 20, type = "")
    private transient int index;

    @Column(name = "t0", length = 10, type = "Integer")
    private int t0;
    @Column(name = "t1", length = 10, type = "Integer")
    private int t1;
    @Column(name = "objId", length = 20, type = "Long")
    private long objId;
    @Column(name = "objName", length = 50, type = "String")
    private String objName;
    @Column(name = "mid", length = 20, type = "Long")
    private long mid;
    /**
     * Written by a payload's toMsgInfo. It is a String, so toJsonStr emits it as an escaped string
     * value, not as a nested object.
     */
    @Column(name = "data", length = 1000, type = "String")
    private String data;
    @Column(name = "time", length = 20, type = "Long")
    private long time;
    @Column(name = "uId", length = 20, type = "Long")
    private long uId;
    @Column(name = "nickName", length = 50, type = "String")
    private String nickName;
    @Column(name = "header", length = 200, type = "String")
    private String header;
    /**
     * msgType, belongUid and msgContent have setters but no getters here; MsgInfoDAO still stores
     * them because it reads fields by reflection, not through getters.
     */
    @Column(name = "msgType", length = 10, type = "Integer")
    private int msgType;
    @Column(name = "belongUid", length = 20, type = "Long")
    private long belongUid;
    @Column(name = "chatWithUid", length = 20, type = "Long")
    private long chatWithUid;
    @Column(name = "msgContent", length = 1000, type = "String")
    private String msgContent;
    @Column(name = "msgStatus", length = 10, type = "Integer")
    private int msgStatus;
    @Column(name = "imMsgType", length = 10, type = "Integer")
    private int imMsgType;

    /** The parsed payload (MsgImgInfo or MsgVoiceInfo), set by its toMsgInfo. */
    private transient Object object;

    /**
     * 0 until MsgInfoDAO.update stores the key of a newly inserted row here; update also uses this
     * value to find the row to overwrite.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getT0() {
        return t0;
    }

    public void setT0(int t0) {
        this.t0 = t0;
    }

    public int getT1() {
        return t1;
    }

    public void setT1(int t1) {
        this.t1 = t1;
    }

    public long getObjId() {
        return objId;
    }

    public void setObjId(long objId) {
        this.objId = objId;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getuId() {
        return uId;
    }

    public void setuId(long uId) {
        this.uId = uId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setBelongUid(long belongUid) {
        this.belongUid = belongUid;
    }

    public long getChatWithUid() {
        return chatWithUid;
    }

    public void setChatWithUid(long chatWithUid) {
        this.chatWithUid = chatWithUid;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getImMsgType() {
        return imMsgType;
    }

    public void setImMsgType(int imMsgType) {
        this.imMsgType = imMsgType;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Package-private, so only bean classes such as MsgVoiceInfo set the payload. The field is
     * transient, so a MsgInfo built by Gson from JSON has a null object until a payload is
     * attached again.
     */
    void setObject(Object object) {
        this.object = object;
    }

    public String toJsonStr() {
        return new Gson().toJson(this);
    }
}
