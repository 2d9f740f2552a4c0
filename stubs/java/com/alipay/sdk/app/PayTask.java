// Stand-in for the Alipay SDK (com.alipay.sdk.app): pays an order.
//
// There is no Alipay app: payV2 answers unpaid, a map with "resultStatus" "6001" (the payer left
// the payment), "result" "" and "memo". For tests only: setNextResult(status) makes the next
// payV2 call, and only that one, answer that status; for "9000" (paid) its "result" is
// {"alipay_trade_app_pay_response":{"out_trade_no", "trade_no", "total_amount"}} taken from the
// order's biz_content when the order has out_trade_no and total_amount, else "".
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the payment of one order.
 */
public class PayTask {

    private static final AtomicReference<String> NEXT_RESULT = new AtomicReference<>();
    private static final AtomicInteger TRADES = new AtomicInteger();

    /**
     * The activity is ignored: nothing is shown, and payV2 answers at once on any thread.
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the status the next payV2 call answers instead of "6001".
     */
    public static void setNextResult(String resultStatus) {
        NEXT_RESULT.set(resultStatus);
    }

    /**
     * @param orderInfo the signed order, as "key=url-encoded value" pairs joined by "&amp;"
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = NEXT_RESULT.getAndSet(null);
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", status == null ? "6001" : status);
        map.put("result", "9000".equals(status) ? paidResult(orderInfo) : "");
        map.put("memo", status == null ? "payment left" : "");
        return map;
    }

    private static String paidResult(String orderInfo) {
        try {
            for (String pair : String.valueOf(orderInfo).split("&")) {
                if (pair.startsWith("biz_content=")) {
                    JSONObject biz = new JSONObject(URLDecoder.decode(pair.substring(12), "UTF-8"));
                    if (!biz.has("out_trade_no") || !biz.has("total_amount")) {
                        return "";
                    }
                    JSONObject response = new JSONObject()
                            .put("out_trade_no", biz.get("out_trade_no"))
                            .put("trade_no", System.currentTimeMillis() + "" + TRADES.incrementAndGet())
                            .put("total_amount", biz.get("total_amount"));
                    // No sign or sign_type is added beside the response, which a paid answer from
                    // the SDK carries.
                    return new JSONObject().put("alipay_trade_app_pay_response", response).toString();
                }
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            return "";
        }
        return "";
    }
}
