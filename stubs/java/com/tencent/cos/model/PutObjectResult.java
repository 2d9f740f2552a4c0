/*
 * Stand-in for the Tencent COS v4 SDK (com.tencent.cos.model): PutObjectResult, the answer to an
 * upload, with the URL of the stored file.
 */
package com.tencent.cos.model;

public class PutObjectResult extends COSResult {
    public String source_url;
}
