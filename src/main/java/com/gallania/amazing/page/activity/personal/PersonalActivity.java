/*
 * Shows the signed-in user's profile screen and binds the activity itself as the layout's view
 * model, so the layout reads getUserinfo, getThumb, isRefreshing and getRefreshColor. User info is
 * requested under ID_GET_USERINFO in initData and again on each pull-to-refresh. The success
 * callback copies the session fields from the cached user into the fetched one and stores it in
 * appData. The finish callback stops the refresh spinner. The isRunning flag holds back userinfo
 * rebinding while the first request is in flight, and onUserInfoChanged sends the user to login
 * when the token is empty.
 */
package com.gallania.amazing.page.activity.personal;

import android.databinding.Bindable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.base.PublicMethodUtil;
import com.gallania.amazing.base.mvvm.BaseMvvmActivity;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.databinding.APersonalRtBinding;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.page.activity.H5PageActivity;
import com.gallania.amazing.page.activity.login.LoginActivity;
import com.gallania.amazing.page.activity.order.OrderActivity;
import com.gallania.amazing.view.dlg.DlgInviteCode;
import com.gallania.amazing.view.dlg.DlgSign;
import com.gallania.amazing.view.widget.WgBackActionBar;
import com.gallania.amazing.BR;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;
import lib.frame.utils.SystemTool;
import lib.frame.utils.UIHelper;
import lib.frame.view.widget.WgActionBarBase;

public class PersonalActivity extends BaseMvvmActivity<APersonalRtBinding>
        implements SwipeRefreshLayout.OnRefreshListener, WgActionBarBase.OnWgActionBarBaseListener {


    /**
     * True from the request in initData until one of its callbacks clears it; while true,
     * onUserInfoChanged skips notifying BR.userinfo.
     */
    private boolean isRunning = false;

    /**
     * Request id that routes the user-info response into the matching case of both HTTP callbacks.
     */
    private final static int ID_GET_USERINFO = 12;

    @BindView(R.id.a_personal_actionbar)
    private WgBackActionBar a_personal_actionbar;

    @Override
    protected void setRootLayout() {
        super.setRootLayout();
        // Assigned after the super call, so this layout replaces any id the base class set.
        rootViewId = R.layout.a_personal_rt;
    }

    @Override
    protected void initView() {
        super.initView();
        a_personal_actionbar.setTitle(getString(R.string.my_title_str));
        a_personal_actionbar.setOnWgActionBarBaseListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before any notifyPropertyChanged call, so the bindable getters resolve against
        // this activity.
        binding.setViewModel(this);
        isRunning = true;
        LogicUser.getUserinfo(ID_GET_USERINFO, getHttpHelper());
    }

    @OnClick({R.id.a_personal_code, R.id.a_personal_help_pay, R.id.a_personal_red,
            R.id.a_personal_invite, R.id.a_personal_address, R.id.a_personal_logout,
            R.id.a_personal_wawa_bg, R.id.a_personal_gold_bg, R.id.a_personal_about,
            R.id.a_personal_charge, R.id.tv_go_pay, R.id.a_personal_order, R.id.a_personal_sign,
            R.id.a_personal_wawa_status})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.a_personal_wawa_bg://我的娃娃
                // A missing mobile number, or the value "0", counts as no bound phone; the user
                // gets a toast and is sent to BindingPhoneActivity instead of MyWawaActivity.
                if (StringUtils.isEmpty(appData.getUserInfo().getMobile()) || appData.getUserInfo().getMobile().equals("0")) {
                    UIHelper.ToastMessage(mContext, getString(R.string.a_binding_go_str));
                    goToActivity(BindingPhoneActivity.class);
                } else {
                    goToActivity(MyWawaActivity.class);
                }
                break;
            case R.id.a_personal_gold_bg://充值
                // The gold background, the charge entry and tv_go_pay all open the same pay web
                // page with the cached token.
                PublicMethodUtil.goPayWeb(mContext, appData.getUserInfo().getToken());
                break;
            case R.id.a_personal_code://兑换码
                new DlgInviteCode(mContext).show();
                break;
            case R.id.a_personal_order://订单
                goToActivity(OrderActivity.class);
                break;
            case R.id.a_personal_charge://充值
                PublicMethodUtil.goPayWeb(mContext, appData.getUserInfo().getToken());
                break;
            case R.id.a_personal_about://关于我们
                // The about URL gets the app version appended as a query parameter ("?version="
                // plus the version), and the about string is passed as the page title.
                goToActivity(H5PageActivity.class, appData.getUserInfo().getAbout() + "?version=" + SystemTool.getAppVersion(this), getString(R.string.a_personal_about));
                break;
            case R.id.a_personal_sign://签到
                new DlgSign(mContext).setIsSendEvent(true).show();
                break;
            case R.id.a_personal_help_pay://好友帮抓
                goToActivity(HelpPayActivity.class);
                break;
            case R.id.a_personal_red://红包
                goToActivity(RedPackageActivity.class);
                break;
            case R.id.a_personal_invite://邀请码
                goToActivity(InviteActivity.class);
                break;
            case R.id.a_personal_address://收获地址
                goToActivity(AddressActivity.class);
                break;
            case R.id.a_personal_logout: // 退出
                // Logout is handed to appData; this branch neither finishes the activity nor
                // navigates.
                appData.doLogout();
                break;
            case R.id.tv_go_pay:/*去付款*/
                PublicMethodUtil.goPayWeb(mContext, appData.getUserInfo().getToken());
                break;
            case R.id.a_personal_wawa_status://娃娃状态
                goToActivity(WaWaStatusActivity.class);
                break;
        }
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId) {
            case ID_GET_USERINFO:
                // The fetched profile replaces the cached one, so id, token, IM token and sex are
                // copied from the cached user first to keep them.
                UserInfo user = HttpResult.getResults(httpResult);
                user.setId(appData.getUserInfo().getId());
                user.setToken(appData.getUserInfo().getToken());
                user.setIm_token(appData.getUserInfo().getIm_token());
                user.setSex(appData.getUserInfo().getSex());
                // isRunning is cleared before the user is stored, so any onUserInfoChanged call
                // that follows sees the request as finished and rebinds.
                isRunning = false;
                appData.setUserInfo(user);
                break;
        }
    }

    @Override
    public <T> void onHttpFinishCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpFinishCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId) {
            case ID_GET_USERINFO:
                // The flag is cleared on this path too. The refresh state is then set false and
                // announced through BR.refreshing, because the setter itself does not notify.
                isRunning = false;
                setIsRefreshing(false);
                notifyPropertyChanged(BR.refreshing);
                break;
        }
    }

    @Override
    protected void onUserInfoChanged(UserInfo info) {
        super.onUserInfoChanged(info);
        // An empty token is treated as logged out: LoginActivity is opened and this screen is
        // finished.
        if (!TextUtils.isEmpty(info.getToken()))//判断用户信息的token是否为空，为空跳入登录页面，不为空设置ui
        {
            // While the first request is running, rebinding is skipped; the success callback
            // stores fresh data shortly after.
            if (!isRunning) {
                notifyPropertyChanged(BR.userinfo);
            }
        } else {
            goToActivity(LoginActivity.class);
            finish();
        }
    }

    @Bindable
    public UserInfo getUserinfo() {
        // Read live from appData each time, so a BR.userinfo notification rebinds with whatever
        // user is cached at that moment.
        return appData.getUserInfo();
    }

    @Override
    public void onRefresh() {
        // Reuses the same request id but does not set isRunning, so user-info changes during a
        // refresh still rebind.
        LogicUser.getUserinfo(ID_GET_USERINFO, getHttpHelper());
    }


    /**
     * Written only through setIsRefreshing, which the finish callback calls with false.
     */
    private boolean isRefreshing;

    @Bindable
    public boolean isRefreshing() {
        return isRefreshing;
    }

    public void setIsRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
    }

    public int[] getRefreshColor() {
        // A single-entry array holding a colour resource id, not a resolved colour value.
        return new int[]{R.color.theme_color};
    }

    @Override
    public void onActionBarClick(int varible) {
        switch (varible) {
            // Action bar codes: 1 goes back and 3 opens MsgActivity; any other code is ignored.
            case 1:
                onBackPressed();
                break;
            case 3:
                goToActivity(MsgActivity.class);
                break;
        }
    }

    public String getThumb() {

        // A null cached user yields an empty thumb URL. The new_64px dimension, in pixels, is
        // passed to getCosUrl as the size.
        String thumbUrl = appData.getUserInfo() != null ? appData.getUserInfo().getThumb() : "";

        return BaseView.getCosUrl(thumbUrl, getResources().getDimensionPixelOffset(R.dimen.new_64px));
    }
}
