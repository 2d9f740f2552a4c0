/*
 * Stand-in for the Tencent COS v4 SDK (com.tencent.cos.model): COSResult, the answer to a request:
 * code 0 on success, else a negative code and a message.
 */
package com.tencent.cos.model;

public class COSResult {
    public int code;
    public String msg;
}
