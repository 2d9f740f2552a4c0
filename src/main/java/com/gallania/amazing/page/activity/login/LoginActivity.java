/*
 * Signs the user in with WEIXIN or QQ authorization through UMShareAPI, then exchanges the
 * returned tokens for an app account. A click first requests storage permissions, and only when
 * they are granted does authorization start. Results come back through the UMAuthListener
 * callbacks, which rely on onActivityResult forwarding to UMShareAPI. onComplete passes the token,
 * openid and unionid to LogicUser. The HTTP callback stores the returned user, binds push and
 * tracking to its uid, posts an event and closes the screen. A progress bar shown at authorization
 * start is dismissed on error, on cancel, or when the request finishes.
 */
package com.gallania.amazing.page.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.reyun.tracking.sdk.Tracking;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmActivity;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.databinding.ALoginBinding;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.permission.PermissionListener;
import com.gallania.amazing.permission.PermissionUtils;

import java.util.Map;

import lib.frame.bean.EventBase;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：登录
 */

public class LoginActivity extends BaseMvvmActivity<ALoginBinding> implements UMAuthListener {
    /**
     * Both the QQ and WEIXIN logins use this request type, so the HTTP callbacks handle their
     * responses alike.
     */
    private static final int ID_LOGIN_QQ = 12;

    @Override
    protected void initRootView() {
        super.initRootView();
        rootViewId = R.layout.a_login;
    }

    @Override
    protected void initPage() {
        super.initPage();
    }

    @Override
    protected void initData() {
        super.initData();
        binding.setViewModel(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        setupStatusBar();
        setStatusColor(this, true);
    }

    @OnClick(value = {R.id.a_login_wechat, R.id.a_login_qq})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.a_login_wechat:
                // If permission is denied, the empty callback means no authorization starts and
                // the user gets no feedback.
                PermissionUtils.dealPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        // An existing WEIXIN authorization is deleted first. Its result reaches
                        // onComplete with a non-authorize action, which starts a fresh verify, so
                        // each WEIXIN login authorizes anew.
                        if (!UMShareAPI.get(context).isAuthorize(context, SHARE_MEDIA.WEIXIN)) {
                            UMShareAPI.get(context).doOauthVerify(context, SHARE_MEDIA.WEIXIN, LoginActivity.this);
                        } else {
                            UMShareAPI.get(context).deleteOauth(context, SHARE_MEDIA.WEIXIN, LoginActivity.this);
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.a_login_qq:
                PermissionUtils.dealPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        // QQ verifies directly, without checking for an existing authorization.
                        UMShareAPI.get(context).doOauthVerify(context, SHARE_MEDIA.QQ, LoginActivity.this);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The listener callbacks depend on this forwarding of the authorization screen's result to
        // the SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onStart(SHARE_MEDIA platform) {
        showProcessBar();
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
        switch (platform) {
            case QQ:
                // Only the key names are logged, not the token values.
                Log.i(TAG, map.keySet().toString());
                // Missing keys give null from the map, and those nulls are passed through
                // unchanged.
                LogicUser.loginQQ(ID_LOGIN_QQ, map.get("access_token"), map.get("openid"), map.get("unionid"), getHttpHelper());
                break;
            case WEIXIN:
                // The action separates a finished authorization from the result of the deletion
                // started in onClick.
                if (action == UMAuthListener.ACTION_AUTHORIZE) {
                    Log.i(TAG, map.keySet().toString());
                    LogicUser.loginWX(ID_LOGIN_QQ, map.get("access_token"), map.get("openid"), map.get("unionid"), getHttpHelper());
                } else {
                    UMShareAPI.get(context).doOauthVerify(context, SHARE_MEDIA.WEIXIN, this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // The null check covers a dialog that was never created.
        if (loadingDialog != null) {
            loadingDialog.doDismiss();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        if (loadingDialog != null) {
            loadingDialog.doDismiss();
        }
    }

    @Override
    public <T> void onHttpCallBack(int what, int reqType, String reqContent, Object reqObject, HttpResult<T> response) {
        super.onHttpCallBack(what, reqType, reqContent, reqObject, response);
        switch (reqType) {
            case ID_LOGIN_QQ:
                // The parsed user's uid serves as the account string for both push binding and
                // tracking.
                UserInfo userInfo = HttpResult.getResults(response);
                globalData.setUserInfo(userInfo);
                XGPushManager.bindAccount(getApplicationContext(), String.valueOf(userInfo.getUid()));
                Tracking.setLoginSuccessBusiness(String.valueOf(userInfo.getUid()));
                // Posts event 1005 on the default EventBus before the screen finishes.
                EventBus.getDefault().post(new EventBase(1005));
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public <T> void onHttpFinishCallBack(int what, int reqType, String reqContent, Object reqObject, HttpResult<T> response) {
        super.onHttpFinishCallBack(what, reqType, reqContent, reqObject, response);
        switch (reqType) {
            case ID_LOGIN_QQ:
                // The finish callback dismisses the progress dialog for this request type.
                if (loadingDialog != null) {
                    loadingDialog.doDismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK's hold on this activity.
        UMShareAPI.get(this).release();
    }
}
