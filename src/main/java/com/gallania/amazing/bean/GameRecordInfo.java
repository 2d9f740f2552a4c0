/*
 * Describes one screen recording made alongside a game, as a row of table t_game_record_info. The
 * @Column annotations map fields to columns. init fills every column except cosUrl and index from
 * a game result, the current time and a user. gameResult carries no @Column annotation and only
 * feeds init.
 */
package com.gallania.amazing.bean;

import com.velromex.utils.txcos.BizServer;
import com.zenbetia.bean.ResultInfo;

import java.io.Serializable;

import lib.frame.module.db.annotation.Column;
import lib.frame.module.db.annotation.Id;
import lib.frame.module.db.annotation.Table;
import lib.frame.utils.DateUtil;

// 记录的同时 录屏，这里记录的时录屏信息
@Table(name = "t_game_record_info")
public class GameRecordInfo implements Serializable {

    @Id
    @Column(name="_index",length=20,type="")
    private transient int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Set by init; no getter here reads it.
     */
    private ResultInfo gameResult;

    @Column(name="recordFilePath",length=100,type="String")
    private String recordFilePath;

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    @Column(name="cosFilePath",length=100,type="String")
    private String cosFilePath;

    public String getCosFilePath() {
        return cosFilePath;
    }

    public void setCosFilePath(String cosFilePath) {
        this.cosFilePath = cosFilePath;
    }
    @Column(name="time",length=10,type="Long")
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
    @Column(name="isGetWaWa",length=10,type="Integer")
    private int isGetWaWa;

    public int getIsGetWaWa() {
        return isGetWaWa;
    }

    public void setIsGetWaWa(int isGetWaWa) {
        this.isGetWaWa = isGetWaWa;
    }
    @Column(name="machineId",length=10,type="Long")
    private long machineId;

    public long getMachineId() {
        return machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    @Column(name="fileName",length=10,type="String")
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Column(name="csid",length=10,type="Long")
    private long csid;

    public long getCsid() {
        return csid;
    }

    public void setCsid(long csid) {
        this.csid = csid;
    }

    @Column(name="cosUrl",length=100,type="String")
    private String cosUrl;

    public String getCosUrl() {
        return cosUrl;
    }

    public void setCosUrl(String cosUrl) {
        this.cosUrl = cosUrl;
    }

    /**
     * Order matters: csid and machineId are set before fileName and cosFilePath, which read those
     * fields, so swapping the steps would build the names from old values. With csid 42 the file
     * name is 42_ followed by DateUtil.getCurDateStr() and .mp4. cosFilePath ends with a slash
     * after the user's uid. A null resultInfo fails at the first getter. A null userInfo fails
     * only at the last step, after every other field is already set.
     */
    public void init(String recordFilePath, UserInfo userInfo, ResultInfo resultInfo){
        this.gameResult = resultInfo;

        setMachineId(gameResult.getmId());
        setIsGetWaWa(gameResult.getStatus());
        setTime(DateUtil.getTime());
        setRecordFilePath(recordFilePath);
        setCsid(gameResult.getCsid());
        setFileName(csid +"_"+ DateUtil.getCurDateStr()+".mp4");
        setCosFilePath(BizServer.bucket +"/record/"+ DateUtil.getCurrentDate()+"/"+
                machineId+"/android/19022501/"+userInfo.getUid()+"/");
    }


}
