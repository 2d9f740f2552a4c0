/*
 * Read-only order filled by reflection, holding a shipping address and its prizes as WawaInfo
 * children.
 */
package com.gallania.amazing.bean;

import java.util.List;

/**
 * One order and the prizes in it; type 2 is not a shipping order, status is its shipping state.
 */
public class OrderInfo {

    private String osn;
    private int type;
    private int status;
    private String express;
    private String transportid;
    private long price;
    private AddressInfo address;
    /**
     * Each child is a WawaInfo, the same type used for prize lists, so it also carries that
     * class's local check flag.
     */
    private List<WawaInfo> child;

    public String getOsn() {
        return osn;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getExpress() {
        return express;
    }

    public String getTransportid() {
        return transportid;
    }

    public long getPrice() {
        return price;
    }

    public AddressInfo getAddress() {
        return address;
    }

    public List<WawaInfo> getChild() {
        return child;
    }
}
