/*
 * Serializable container pairing a list of BannerInfo items named detail with a list of
 * MainPageInfo items named list; both are null until set.
 */
package com.gallania.amazing.bean;

import java.io.Serializable;
import java.util.List;

public class MainHeaderInfo implements Serializable {
    private List<BannerInfo> detail;
    private List<MainPageInfo> list;

    public List<BannerInfo> getDetail() {
        return detail;
    }

    public void setDetail(List<BannerInfo> detail) {
        this.detail = detail;
    }

    public List<MainPageInfo> getList() {
        return list;
    }

    public void setList(List<MainPageInfo> list) {
        this.list = list;
    }
}
