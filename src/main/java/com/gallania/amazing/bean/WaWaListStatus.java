/*
 * Holds one status record with int, string and status fields, set and read only through plain
 * getters and setters. Nothing is checked or derived: int fields stay 0 and string fields stay
 * null until a setter stores a value. Each getter returns exactly the last value stored.
 */
package com.gallania.amazing.bean;

/**
 * 描述：娃娃机状态bean
 */

public class WaWaListStatus {

    /**
     * Every field is mutable and unsynchronized, so one instance shared across threads needs
     * outside coordination.
     */
    private int mid;
    private int pid;
    /**
     * pthumb, pname and mparam are the only reference fields and may be null.
     */
    private String pthumb;
    private int mstatus;
    private String pname;
    private int set_id;
    private int upper_status;
    private String mparam;
    private int orderlist;
    private int type;
    private int imstatus;
    /**
     * machineStatus, stream0Status and stream1Status are separate ints; none is computed from
     * another.
     */
    private int machineStatus;
    private int stream0Status;
    private int stream1Status;


    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPthumb() {
        return pthumb;
    }

    /**
     * Stores the reference as given, including null.
     */
    public void setPthumb(String pthumb) {
        this.pthumb = pthumb;
    }

    public int getMstatus() {
        return mstatus;
    }

    public void setMstatus(int mstatus) {
        this.mstatus = mstatus;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public int getSet_id() {
        return set_id;
    }

    public void setSet_id(int set_id) {
        this.set_id = set_id;
    }

    public int getUpper_status() {
        return upper_status;
    }

    public void setUpper_status(int upper_status) {
        this.upper_status = upper_status;
    }

    public String getMparam() {
        return mparam;
    }

    public void setMparam(String mparam) {
        this.mparam = mparam;
    }

    public int getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(int orderlist) {
        this.orderlist = orderlist;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImstatus() {
        return imstatus;
    }

    public void setImstatus(int imstatus) {
        this.imstatus = imstatus;
    }

    public int getMachineStatus() {
        return machineStatus;
    }

    public void setMachineStatus(int machineStatus) {
        this.machineStatus = machineStatus;
    }

    public int getStream0Status() {
        return stream0Status;
    }

    public void setStream0Status(int stream0Status) {
        this.stream0Status = stream0Status;
    }

    public int getStream1Status() {
        return stream1Status;
    }

    public void setStream1Status(int stream1Status) {
        this.stream1Status = stream1Status;
    }
}
