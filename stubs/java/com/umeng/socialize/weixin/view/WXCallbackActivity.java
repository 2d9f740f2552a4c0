// Stand-in for the Umeng socialize SDK (com.umeng.socialize.weixin.view): the screen WeChat calls
// back with a sign-in or share reply.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * WeChat's reply screen. No WeChat app replies here (sign-in and share answer through
 * UMShareAPI and ShareAction), so the screen closes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
