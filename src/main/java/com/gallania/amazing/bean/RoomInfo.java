/*
 * Serializable description of one game room: its machine id, room and stream names, price, status
 * and type, plus the user's gold, diamonds, balance and share data. Nearly every accessor is a
 * plain field read or write. getCount is the exception: it adds a fixed offset unless usedChannel
 * is 1, so the count shown depends on usedChannel being set alongside count.
 */
package com.gallania.amazing.bean;

import com.zenbetia.bean.ResultInfo;

import java.io.Serializable;
import java.util.List;

public class RoomInfo implements Serializable {
    private long mid; // 机台id
    private String groupId; //  启动房间信息
    /**
     * This room id and the two stream names below have no default, so they are null until set.
     */
    private String zegoRoomId;
    private String streamName0;
    private String streamName1;
    /**
     * Starts as an empty string rather than null, as does streamTx1, so reading either before any
     * setter gives "".
     */
    private String streamTx0 = "";
    private String streamTx1 = "";
    private long mprice;  // 抓力价格
    private int mstatus; // 房间的状态  0：正常 1：占线 2：停用
    private String pthumb;  //  游戏房间图片
    private String mparam;  // 机台参数
    private long count;  //  人数
    private List<String> thumb; //  头像
    private List<String> thumb_list;
    /**
     * The player currently at the machine, held as the same ResultInfo type that
     * GameRecordInfo.init reads.
     */
    private ResultInfo cur_player; // 当前用户
    /**
     * share_info here and share_msg below are both ShareInfo and are stored independently of each
     * other.
     */
    private ShareInfo share_info;
    private long usergold;
    private long userdiamonds;
    private ShareInfo share_msg;
    private int share_status; // 是否需要
    /**
     * Defaults to 0, which makes getCount add 3; only the value 1 turns the offset off.
     */
    private int usedChannel = 0;
    private int dbl; // 钻石充值比例
    private long mdiscount;//钻石价格
    private int vip;
    /**
     * Has no setter named after it; set(int) writes it.
     */
    private int cumulative;
    private int bing; // 是否在游戏中
    private int willProbability; // 中奖率
    private int rem_id;  // 扭蛋
    private double m_balance; // 金额
    private String bing_desc;  // 弹幕消息
    private int is_grade;  // 是否等级不够
    private double userbalance; // 金额
    private int type; // 游戏类型  0:普通1:扭蛋 2:弹珠 3:上下钩
    /**
     * Holds success and failure texts in three groups, as MarkedMessage defines them.
     */
    private MarkedMessage marked_message; // 扭蛋

    public String getStreamTx0() {
        return streamTx0;
    }

    public void setStreamTx0(String streamTx0) {
        this.streamTx0 = streamTx0;
    }

    public String getStreamTx1() {
        return streamTx1;
    }

    public void setStreamTx1(String streamTx1) {
        this.streamTx1 = streamTx1;
    }

    public double getUserbalance() {
        return userbalance;
    }

    public void setUserbalance(double userbalance) {
        this.userbalance = userbalance;
    }

    public int getUsedChannel() {
        return usedChannel;
    }
    /**
     * Changing this later also changes what getCount returns for a count already stored.
     */
    public void setUsedChannel(int usedChannel) {
        this.usedChannel = usedChannel;
    }
    public long getUserdiamonds() {
        return userdiamonds;
    }

    public void setUserdiamonds(long userdiamonds) {
        this.userdiamonds = userdiamonds;
    }

    public int getDbl() {
        return dbl;
    }

    public void setDbl(int dbl) {
        this.dbl = dbl;
    }

    public int getRem_id() {
        return rem_id;
    }

    public void setRem_id(int rem_id) {
        this.rem_id = rem_id;
    }

    public double getM_balance() {
        return m_balance;
    }

    public void setM_balance(double m_balance) {
        this.m_balance = m_balance;
    }

    public String getBing_desc() {
        return bing_desc;
    }

    public void setBing_desc(String bing_desc) {
        this.bing_desc = bing_desc;
    }

    public int getIs_grade() {
        return is_grade;
    }

    public void setIs_grade(int is_grade) {
        this.is_grade = is_grade;
    }

    public int getWillProbability() {
        return willProbability;
    }

    public void setWillProbability(int willProbability) {
        this.willProbability = willProbability;
    }

    public int getBing() {
        return bing;
    }

    public void setBing(int bing) {
        this.bing = bing;
    }

    public int getCumulative() {
        return cumulative;
    }

    /**
     * Stores cumulative exactly as given.
     */
    public void set(int cumulative) {
        this.cumulative = cumulative;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public ShareInfo getShare_msg() {
        return share_msg;
    }

    public void setShare_msg(ShareInfo share_msg) {
        this.share_msg = share_msg;
    }

    public int getShare_status() {
        return share_status;
    }

    public void setShare_status(int share_status) {
        this.share_status = share_status;
    }

    public ResultInfo getCur_player() {
        return cur_player;
    }

    public void setCur_player(ResultInfo cur_player) {
        this.cur_player = cur_player;
    }

    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public long getMprice() {
        return mprice;
    }

    public void setMprice(long mprice) {
        this.mprice = mprice;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getZegoRoomId() {
        return zegoRoomId;
    }

    public void setZegoRoomId(String zegoRoomId) {
        this.zegoRoomId = zegoRoomId;
    }

    public String getStreamName0() {
        return streamName0;
    }

    public void setStreamName0(String streamName0) {
        this.streamName0 = streamName0;
    }

    public String getStreamName1() {
        return streamName1;
    }

    public void setStreamName1(String streamName1) {
        this.streamName1 = streamName1;
    }

    public int getMstatus() {
        return mstatus;
    }

    public void setMstatus(int mstatus) {
        this.mstatus = mstatus;
    }

    public String getPthumb() {
        return pthumb;
    }

    public void setPthumb(String pthumb) {
        this.pthumb = pthumb;
    }

    public String getMparam() {
        return mparam;
    }

    public void setMparam(String mparam) {
        this.mparam = mparam;
    }

    /**
     * Returns count as stored when usedChannel is 1 and count plus 3 otherwise. With count 5,
     * usedChannel 1 gives 5, and usedChannel 0 or 2 gives 8. setCount stores its argument
     * unchanged, so when the offset applies, passing a read value back to setCount raises the
     * stored count by 3 on each round.
     */
    public long getCount() {
        if(usedChannel==1){
            return count+0 ;
        }else{
            return count+3 ;
        }
    }

    /**
     * Stores the raw count; getCount applies the offset only when reading.
     */
    public void setCount(long count) {
        this.count = count;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }

    public List<String> getThumb_list() {
        return thumb_list;
    }

    public void setThumb_list(List<String> thumb_list) {
        this.thumb_list = thumb_list;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public long getUsergold() {
        return usergold;
    }

    public void setUsergold(long usergold) {
        this.usergold = usergold;
    }

    public long getMdiscount() {
        return mdiscount;
    }

    public void setMdiscount(long mdiscount) {
        this.mdiscount = mdiscount;
    }

    public int getType() {
        return type;
    }

    /**
     * Stores type without checking it against the values listed at its field.
     */
    public void setType(int type) {
        this.type = type;
    }

    public MarkedMessage getMarked_message() {
        return marked_message;
    }

    public void setMarked_message(MarkedMessage marked_message) {
        this.marked_message = marked_message;
    }
}
