/*
 * Receives WeChat's pay callback: onCreate hands the launching intent to the SDK, which reports
 * the result to onResp. A success is posted on the default EventBus, and the activity then closes.
 */
package com.gallania.everyday.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import lib.frame.bean.EventBase;

/**
 * WeChat hands its pay result here (the package and class name are what WeChat looks up); a paid
 * result reaches MyGoldActivity as event 1002.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is the SDK's success code; cancel and error codes post nothing.
        if (resp.errCode == 0) {
            EventBus.getDefault().post(new EventBase(1002));
        }
        // Finishes on every response, paid or not, so the activity never stays open.
        finish();
    }
}
