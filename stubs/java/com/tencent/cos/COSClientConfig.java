/*
 * Stand-in for the Tencent COS v4 SDK (com.tencent.cos): COSClientConfig. The storage is a local
 * folder, so the region changes nothing.
 */
package com.tencent.cos;

import com.tencent.cos.common.COSEndPoint;

public class COSClientConfig {

    public void setEndPoint(COSEndPoint endPoint) {
    }
}
