/*
 * Sends form-encoded POST requests through one shared OkHttp client and turns each reply into a
 * result type code plus a parsed HttpResult. The public post overloads lead into postRequest,
 * which builds the body and headers and enqueues the call. OkHttp's callbacks run off the main
 * thread, so every outcome goes through deliver, which posts to the main Handler. There it closes
 * the progress dialog, shows a toast for failures, may log the user out, and then calls the
 * registered OnHttpCallBack. A count lets overlapping requests share one progress dialog.
 */
package lib.frame.module.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lib.frame.R;
import lib.frame.base.AppBase;
import lib.frame.utils.Log;
import lib.frame.utils.UIHelper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POSTs whose JSON reply is parsed with Gson into the caller's {@link HttpResult} type and
 * handed to the {@link OnHttpCallBack} on the main thread: {@code onHttpCallBack} when the reply
 * says success, {@code onHttpErrorCallBack} otherwise, then {@code onHttpFinishCallBack} after
 * every request.
 */
public class HttpHelper {
    /** resultType of a reply that reports success. */
    public static final int RESULT_SUCCESS = 1;
    /** resultType of a reply that reports a failure. */
    public static final int RESULT_FAIL = 2;
    /** resultType when no reply arrived; the result is null. */
    public static final int RESULT_NETWORK_FAIL = -1;
    /** resultType of a reply that could not be parsed; the result is null. */
    public static final int RESULT_DATA_ERROR = -2;

    private static final String TAG = "HttpHelper";
    /**
     * Static, so every HttpHelper shares one client along with its connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Gson GSON = new Gson();

    /**
     * Used for toasts, strings and the progress dialog. The dialog appears only when this context
     * is an Activity.
     */
    protected Context mContext;
    /**
     * When this is null, replies still trigger toasts, logout and the progress dialog, but no
     * listener hears of them.
     */
    private OnHttpCallBack onHttpCallBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;
    /**
     * The number of requests showing progress whose reply has not yet been delivered. It is
     * changed only on the main thread.
     */
    private int progressCount;

    public HttpHelper(Context context) {
        mContext = context;
    }

    public void setOnHttpCallBack(OnHttpCallBack onHttpCallBack) {
        this.onHttpCallBack = onHttpCallBack;
    }

    /**
     * Posts the map as form fields through the 7-argument {@link #post(int, String, RequestParams,
     * Object, boolean, Headers.Builder, TypeToken)}, so subclasses can amend every request there.
     * Null values are left out.
     */
    public <T> void post(int id, String url, Map<String, String> params, Object extra, boolean showProgress,
                         TypeToken<T> typeToken) {
        RequestParams requestParams = new RequestParams();
        // A null map sends an empty form.
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                requestParams.put(e.getKey(), e.getValue());
            }
        }
        // No headers are passed, so the request goes out with only OkHttp's defaults.
        post(id, url, requestParams, extra, showProgress, null, typeToken);
    }

    /**
     * The hook subclasses override to add a base URL or fields; it sends the request as given.
     */
    public <T> void post(int id, String operation, RequestParams formBody, Object tag, boolean showProgress,
                         Headers.Builder headerBuilder, TypeToken<T> typeToken) {
        postRequest(id, operation, formBody, tag, showProgress, headerBuilder, typeToken);
    }

    /**
     * Sends the POST in the background. {@code tag} comes back to the callbacks as reqObject.
     */
    protected <T> void postRequest(final int id, String url, RequestParams formBody, final Object tag,
                                   final boolean showProgress, Headers.Builder headerBuilder,
                                   final TypeToken<T> typeToken) {
        FormBody.Builder body = new FormBody.Builder();
        if (formBody != null) {
            for (Map.Entry<String, String> e : formBody.getParams().entrySet()) {
                if (e.getValue() != null) {
                    body.add(e.getKey(), e.getValue());
                }
            }
        }
        // OkHttp rejects a url it cannot parse with IllegalArgumentException, thrown on the
        // caller's thread before any progress is shown or anything is enqueued.
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        if (headerBuilder != null) {
            // Replaces all headers of the request with the builder's set.
            request.headers(headerBuilder.build());
        }
        if (showProgress) {
            // Posted rather than called because this method may run on any thread. deliver later
            // posts to the same Handler, which runs tasks in order, so the dialog is counted
            // before it is dismissed.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showProgress();
                }
            });
        }
        Log.i(TAG, "post " + url);
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "post failed: " + e);
                // No reply arrived, so content and result are both null.
                deliver(showProgress, RESULT_NETWORK_FAIL, id, null, tag, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String content;
                try {
                    // Reading the whole body as a string consumes it. The finally block closes the
                    // response whether or not the read succeeded.
                    content = response.body().string();
                } catch (IOException e) {
                    deliver(showProgress, RESULT_NETWORK_FAIL, id, null, tag, null);
                    return;
                } finally {
                    response.close();
                }
                // A non-2xx HTTP status counts as a network failure, but the body read above is
                // still passed on.
                if (!response.isSuccessful()) {
                    deliver(showProgress, RESULT_NETWORK_FAIL, id, content, tag, null);
                    return;
                }
                HttpResult<T> result = null;
                try {
                    // Gson returns null for empty content, which is handled below like a parse
                    // error. A token whose type is not an HttpResult fails the implicit cast with
                    // a ClassCastException.
                    result = GSON.fromJson(content, typeToken.getType());
                } catch (JsonParseException | ClassCastException e) {
                    Log.e(TAG, "bad reply: " + e);
                }
                if (result == null) {
                    deliver(showProgress, RESULT_DATA_ERROR, id, content, tag, null);
                } else {
                    // The reply's own isSuccess chooses between success and failure; once the HTTP
                    // status is 2xx, it plays no further part.
                    deliver(showProgress, result.isSuccess() ? RESULT_SUCCESS : RESULT_FAIL, id, content, tag, result);
                }
            }
        });
    }

    private <T> void deliver(final boolean showProgress, final int resultType, final int id, final String content,
                             final Object tag, final HttpResult<T> result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Dismissed first, for every outcome, so each shown dialog is matched by exactly
                // one dismissal.
                if (showProgress) {
                    dismissProgress();
                }
                if (resultType == RESULT_NETWORK_FAIL) {
                    UIHelper.ToastMessage(mContext, R.string.lf_network_fail);
                } else if (resultType == RESULT_DATA_ERROR) {
                    UIHelper.ToastMessage(mContext, R.string.lf_data_error);
                } else if (resultType == RESULT_FAIL) {
                    // result is never null here, because RESULT_FAIL is delivered only with a
                    // parsed reply. A reply that asks for login logs the user out before the
                    // callbacks run.
                    if (result.isNeedlogin()) {
                        AppBase.getInstance(mContext).logout();
                    }
                    // Only a non-empty server message is shown; a failure without one shows no
                    // toast.
                    if (!TextUtils.isEmpty(result.getUserMsg())) {
                        UIHelper.ToastMessage(mContext, result.getUserMsg());
                    }
                }
                if (onHttpCallBack == null) {
                    return;
                }
                // Every type other than RESULT_SUCCESS, including network and data errors, goes to
                // onHttpErrorCallBack. onHttpFinishCallBack then follows in every case.
                if (resultType == RESULT_SUCCESS) {
                    onHttpCallBack.onHttpCallBack(resultType, id, content, tag, result);
                } else {
                    onHttpCallBack.onHttpErrorCallBack(resultType, id, content, tag, result);
                }
                onHttpCallBack.onHttpFinishCallBack(resultType, id, content, tag, result);
            }
        });
    }

    private void showProgress() {
        // Outside an Activity no dialog is made and the count is left unchanged. dismissProgress
        // matches this by finding progressDialog null.
        if (!(mContext instanceof Activity)) {
            return;
        }
        // For example, two overlapping requests raise the count to 2 but build one dialog. The
        // first reply lowers the count to 1, and the second lowers it to 0 and dismisses the
        // dialog.
        if (progressCount++ == 0) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage(mContext.getString(R.string.lf_loading));
            progressDialog.setCancelable(false);
            // The dialog is built and counted in every case but shown only while the Activity is
            // not finishing.
            if (!((Activity) mContext).isFinishing()) {
                progressDialog.show();
            }
        }
    }

    private void dismissProgress() {
        // Null when the context is not an Activity, which also keeps the cast below from being
        // reached.
        if (progressDialog == null) {
            return;
        }
        if (--progressCount == 0) {
            if (progressDialog.isShowing() && !((Activity) mContext).isFinishing()) {
                progressDialog.dismiss();
            }
            // Cleared so that the next first request builds a new dialog.
            progressDialog = null;
        }
    }

    /**
     * Receives the outcome of each request on the main thread. resultType is {@link #RESULT_SUCCESS}
     * (1) for a successful reply; reqId and reqObject are the id and extra the request was posted
     * with; resContent is the reply body (null when none arrived); httpResult is null when no
     * parsable reply arrived.
     */
    public interface OnHttpCallBack {
        <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject,
                                HttpResult<T> httpResult);

        <T> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject,
                                     HttpResult<T> httpResult);

        <T> void onHttpFinishCallBack(int resultType, int reqId, String resContent, Object reqObject,
                                      HttpResult<T> httpResult);
    }
}
