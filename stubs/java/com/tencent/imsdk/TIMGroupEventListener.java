/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMGroupEventListener. The relay holds it
 * and sends no group events.
 */
package com.tencent.imsdk;

public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
