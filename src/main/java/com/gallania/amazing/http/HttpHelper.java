/*
 * Funnels every POST from the framework HttpHelper through one override. The operation is turned
 * into a full address, a login token is added to the form when the user is logged in, and the
 * framework's postRequest sends the request.
 */
package com.gallania.amazing.http;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.gallania.amazing.base.AppData;

import lib.frame.module.http.RequestParams;

import okhttp3.Headers;

public class HttpHelper extends lib.frame.module.http.HttpHelper {
    private AppData mApp;

    public HttpHelper(Context mContext) {
        super(mContext);
        mApp=AppData.getInstance(mContext.getApplicationContext());
    }

    @Override
    public <T> void post(int id, String operation, RequestParams formBody, Object tag, boolean showProgress, Headers.Builder headerBuilder, TypeToken<T> typrToken) {
        // relative operations are resolved against the API base; the absolute promote URL is used as is
        if (!"http://promote.example/login/getPromoteList".equals(operation)) {
            operation = "http://api-host.example/api/" + operation;
        }
        // Login state and token are read on every call, so the token sent is always the current
        // one; when logged in, formBody is written to and must not be null.
        if (mApp.isLogin()) {
            formBody.put("token",mApp.getUserInfo().getToken());
        }
        postRequest(id, operation, formBody, tag, showProgress, headerBuilder, typrToken);
    }
}
