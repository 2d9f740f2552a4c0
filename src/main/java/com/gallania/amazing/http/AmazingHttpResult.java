/*
 * Maps a response's status, code, msg and data fields onto the framework's HttpResult. The success
 * and login checks both test code, getCode returns status, and the user message is empty on
 * success.
 */
package com.gallania.amazing.http;

import lib.frame.module.http.HttpResult;

public class AmazingHttpResult<T> extends HttpResult<T> {

    private int status;
    private int code;
    private String msg;
    private T data;

    @Override
    public T getResults() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        return code==0;
    }

    @Override
    public int getCode() {
        return status;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public boolean isNeedlogin() {
        return code==1111;
    }

    @Override
    public String getUserMsg() {
        return isSuccess()?"":msg;
    }

    @Override
    public long getTime() {
        // Always 0, since no time field is held.
        return 0;
    }
}
