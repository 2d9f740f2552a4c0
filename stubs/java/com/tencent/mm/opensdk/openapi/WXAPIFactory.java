// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi): makes the link to WeChat.
//
// There is no WeChat app: sendReq answers a payment as WeChat does, by starting the app's
// <package>.wxapi.WXPayEntryActivity (the one its manifest declares) with the answer in the intent.
// The answer is unpaid, errCode -2 (the user cancelled). For tests only: setNextResult(errCode) makes
// the next payment, and only that one, answer that code (0: paid).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Makes the IWXAPI of an app id.
 */
public class WXAPIFactory {

    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static final AtomicReference<Integer> NEXT_RESULT = new AtomicReference<>();

    /**
     * appId and checkSignature are ignored here, unlike the real SDK.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                // Only payments get an answer here, while the real SDK hands any request to
                // WeChat.
                if (!(req instanceof PayReq)) {
                    return false;
                }
                Integer code = NEXT_RESULT.getAndSet(null);
                try {
                    for (ActivityInfo activity : context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                        if (activity.name.endsWith(".wxapi.WXPayEntryActivity")) {
                            context.startActivity(new Intent().setClassName(context, activity.name)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra(ERR_CODE, code == null ? -2 : code));
                            return true;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // the app's own package is always found
                }
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp() {
                };
                // Only errCode is set here, while a real answer also carries errStr and a
                // transaction.
                resp.errCode = intent.getIntExtra(ERR_CODE, -2);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /**
     * For tests only: the errCode the next payment answers instead of -2 (cancelled).
     */
    public static void setNextResult(int errCode) {
        NEXT_RESULT.set(errCode);
    }
}
