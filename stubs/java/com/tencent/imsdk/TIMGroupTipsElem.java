/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMGroupTipsElem, a group event. The relay
 * sends no group events; the type is there for the app's group event listener.
 */
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {
    private final TIMGroupTipsType tipsType;

    TIMGroupTipsElem(TIMGroupTipsType tipsType) {
        this.tipsType = tipsType;
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }
}
