/*
 * Groups a UserInfo detail with two separate GoldInfo lists, list and list2. Unlike GoldInfo it is
 * not Serializable, and the lists stay null until set.
 */
package com.gallania.amazing.bean;

import java.util.List;

public class GoldListInfo {

    private UserInfo detail;
    private List<GoldInfo> list;
    private List<GoldInfo> list2;

    public UserInfo getDetail() {
        return detail;
    }

    public void setDetail(UserInfo detail) {
        this.detail = detail;
    }

    public List<GoldInfo> getList() {
        return list;
    }

    public void setList(List<GoldInfo> list) {
        this.list = list;
    }

    public List<GoldInfo> getList2() {
        return list2;
    }

    public void setList2(List<GoldInfo> list2) {
        this.list2 = list2;
    }
}
