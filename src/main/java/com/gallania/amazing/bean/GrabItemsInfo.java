/*
 * Serializable pair of int fields, csid and is_win, read as the comment above the class describes;
 * nothing here limits is_win to 0 or 1.
 */
package com.gallania.amazing.bean;

import java.io.Serializable;

//{“csid”:抓取成功的订单id,"is_win":1} is_win=1 抓取成功不支持退货  is_win＝0 抓取失败支持退货
public class GrabItemsInfo implements Serializable {
    private int csid;
    private int is_win;

    public int getCsid() {
        return csid;
    }

    public void setCsid(int csid) {
        this.csid = csid;
    }

    public int getIs_win() {
        return is_win;
    }

    public void setIs_win(int is_win) {
        this.is_win = is_win;
    }
}
