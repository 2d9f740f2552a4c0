/*
 * Stand-in for the Tencent IM SDK's group extension (com.tencent.imsdk.ext.group):
 * TIMGroupDetailInfo, the public facts of a group.
 */
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfo {
    private final long memberNum;

    TIMGroupDetailInfo(long memberNum) {
        this.memberNum = memberNum;
    }

    public long getMemberNum() {
        return memberNum;
    }
}
