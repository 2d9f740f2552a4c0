/*
 * Stand-in for the Tencent COS v4 SDK (com.tencent.cos.model): COSResult, the answer to a request.
 */
package com.tencent.cos.model;

public class COSResult {
}
