/*
 * Stand-in for the Tencent COS v4 SDK (com.tencent.cos.common): COSEndPoint, the storage region.
 */
package com.tencent.cos.common;

public enum COSEndPoint {
    COS_GZ
}
