/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMLogLevel.
 */
package com.tencent.imsdk;

public enum TIMLogLevel {
    OFF, DEBUG
}
