/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMGroupTipsType, the kinds of group event
 * the app tells apart.
 */
package com.tencent.imsdk;

public enum TIMGroupTipsType {
    Join, Quit, Kick, SetAdmin, CancelAdmin
}
