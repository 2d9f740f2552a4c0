/*
 * Runs the home screen, where tabs of home content are built from a server response and shown in a
 * pager with a scrolling title strip, a banner, pull-to-refresh and an action bar. refreshData
 * starts three things: the tab request, a version check and the download service, which starts
 * only once storage permission is granted. Every response comes back through onHttpCallBack and is
 * told apart by its request id. The tab request's spinner is cleared in onHttpFinishCallBack. When
 * the user info changes, a once-a-day dialog is shown to logged-in users, and the last time it was
 * shown is kept in the local database per user id.
 */
package com.gallania.amazing.page.activity.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.format.DateUtils;
import android.view.View;

import com.reyun.tracking.sdk.Tracking;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;
import com.gallania.amazing.bean.ConfigInfo;
import com.gallania.amazing.bean.ConfigInfo_;
import com.gallania.amazing.bean.GlobalcfgInfo;
import com.gallania.amazing.bean.MainHeaderInfo;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.bean.VersionInfo;
import com.gallania.amazing.db.LogicDB;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.page.activity.login.LoginActivity;
import com.gallania.amazing.page.activity.personal.BindingPhoneActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;
import com.gallania.amazing.page.fragment.HomeFragment;
import com.gallania.amazing.permission.PermissionListener;
import com.gallania.amazing.permission.PermissionUtils;
import com.gallania.amazing.service.DownloadService;
import com.gallania.amazing.view.block.BlockBanner;
import com.gallania.amazing.view.dlg.DlgGift;
import com.gallania.amazing.view.dlg.DlgGlobalcfg;
import com.gallania.amazing.view.dlg.DlgInviteTip;
import com.gallania.amazing.view.dlg.DlgUpdate;
import com.gallania.amazing.view.widget.WgActionBar;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.AdapterBaseFm;
import lib.frame.base.BaseFrameFragment;
import lib.frame.bean.EventBase;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.utils.DateUtil;
import lib.frame.utils.SysTools;
import lib.frame.utils.UIHelper;
import lib.frame.view.widget.WgActionBarBase;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MainActivity extends BaseActivity {
    @BindView(R.id.a_main_pager)
    private ViewPager vPager;
    @BindView(R.id.a_main_actionbar)
    private WgActionBar vActionbar;
    @BindView(R.id.a_main_banner)
    private BlockBanner vBanner;
    @BindView(R.id.a_main_tab)
    private MagicIndicator vTab;
    @BindView(R.id.a_main_refresh)
    private SwipeRefreshLayout vRfresh;

    /**
     * Kept across responses: each tab result clears it and fills it again, and a new pager adapter
     * is then built over it.
     */
    private List<BaseFrameFragment> mFragments = new ArrayList<>();

    /**
     * These ids are passed with each request and matched in onHttpCallBack and
     * onHttpFinishCallBack to pick the handler for a response.
     */
    private static final int ID_GET_MAIN_PAGE = 123;//获取主页面数据
    private static final int ID_UPDATE = 124;//判断是否更新
    private static final int ID_GLOBALCFG = 125;//获取全局配置

    @Override
    protected void setRootLayoutId() {
        rootViewId = R.layout.a_main;
    }

    /**
     * An intent that carries FLAG_ACTIVITY_CLEAR_TOP sends the user to the login screen with a
     * toast; any other new intent only goes to the superclass.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //被踢掉
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            goToActivity(LoginActivity.class);
            DisplayToast(R.string.a_main_relogin);
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        vRfresh.setColorSchemeResources(R.color.theme_color);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        vRfresh.setRefreshing(true);
        getLoadData();
        LogicUser.update(ID_UPDATE, getHttpHelper());
        startService();
    }

    @Override
    public void onEvent(EventBase event) {
        super.onEvent(event);
        // Type 1005 reloads the tabs, 1006 requests the global config, whose response opens
        // DlgGlobalcfg, and 2030 opens the phone binding screen; other types are ignored here.
        switch (event.getType()) {//按类型处理事件
            case 1005:
                getLoadData();
                break;
            case 1006:
                LogicUser.getGlobalcfg(ID_GLOBALCFG, getHttpHelper());
                break;
            case 2030:
                goToActivity(BindingPhoneActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        vActionbar.setOnWgActionBarBaseListener(new WgActionBarBase.OnWgActionBarBaseListener() {
            @Override
            public void onActionBarClick(int index) {
                // Only action bar index 1 does anything: it opens the personal screen when logged
                // in and the login screen otherwise.
                switch (index) {
                    case 1:
                        goToActivity(appData.isLogin() ? PersonalActivity.class : LoginActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        // A pull refreshes only the tabs; unlike refreshData, it does not repeat the version check
        // or start the service.
        vRfresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getLoadData();
            }
        });
    }

    /**
     * 网络接口回调
     *
     * @param resultType 结果类型
     * @param reqId      请求httpID
     * @param resContent 请求内容
     * @param reqObject  包含提交所有内容的实体类
     * @param httpResult 回调内容实体类
     */
    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        // The response for each request id is handled on its own, and unknown ids fall through to
        // nothing.
        switch (reqId) {
            case ID_GET_MAIN_PAGE:
                vRfresh.setVisibility(View.GONE);
                // An empty or failed result leaves the current tabs in place.
                final MainHeaderInfo mainHeaderInfo = HttpResult.getResults(httpResult);
                if (mainHeaderInfo == null) {
                    break;
                }
                vBanner.setList(mainHeaderInfo.getDetail());
                // Throws away the old fragments so the new tab list replaces them rather than
                // adding to them; list entry i becomes page i.
                mFragments.clear();
                for (int i = 0; i < mainHeaderInfo.getList().size(); i++) {
                    mFragments.add(new HomeFragment().setObject(mainHeaderInfo.getList().get(i)));
                }
                AdapterBaseFm adapter = new AdapterBaseFm(context, getSupportFragmentManager());
                adapter.setFragmentList(mFragments);
                vPager.setAdapter(adapter);

                final CommonNavigator commonNavigator = new CommonNavigator(this);
                // Fewer than six tabs use adjust mode, so 5 tabs share the strip's width while 6
                // or more scroll.
                commonNavigator.setAdjustMode(mainHeaderInfo.getList().size() < 6);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return mainHeaderInfo.getList().size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                        // The index is captured as final so that a tap on title i moves the pager
                        // to page i.
                        simplePagerTitleView.setText(mainHeaderInfo.getList().get(index).getName());
                        simplePagerTitleView.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.new_14px));
                        simplePagerTitleView.setPadding(0, 0, 0, 0);
                        simplePagerTitleView.setNormalColor(ContextCompat.getColor(MainActivity.this.context, R.color.text_normal_gray));
                        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MainActivity.this.context, R.color.color_ff8300));
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vPager.setCurrentItem(index);
                            }
                        });
                        // Each title is one fifth of the screen width less a margin, so about five
                        // titles fit across; on a 1080-pixel screen with a 20-pixel margin, each
                        // title is 212 pixels wide.
                        simplePagerTitleView.setWidth((UIHelper.scrW - getResources().getDimensionPixelOffset(R.dimen.new_20px)) / 5);
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                        indicator.setColors(ContextCompat.getColor(MainActivity.this.context, R.color.color_ff8300));
                        indicator.setRoundRadius(getResources().getDimensionPixelOffset(R.dimen.new_15px));
                        indicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.new_3px));
                        return indicator;
                    }
                });
                vTab.setNavigator(commonNavigator);
                // Binding ties the indicator's position to the pager's scrolling and page changes.
                ViewPagerHelper.bind(vTab, vPager);

                // Jumps to the first tab without animation, so a reload always starts on tab 0
                // even if another page was showing.
                vPager.setCurrentItem(0, false);
                break;
            //更新接口
            case ID_UPDATE:
                VersionInfo versionInfo = HttpResult.getResults(httpResult);
                // The dialog shows only when the server's version id is strictly greater than the
                // installed version code; an equal version shows nothing.
                if (versionInfo != null && versionInfo.getVid() > SysTools.getVersionCode(context)) {
                    new DlgUpdate(context).setMsg(versionInfo).show();
                }
                break;
            case ID_GLOBALCFG:
                // A null config leaves the screen unchanged; otherwise a new dialog is built for
                // each response.
                GlobalcfgInfo globalcfgInfo = HttpResult.getResults(httpResult);
                if (globalcfgInfo != null) {
                    DlgGlobalcfg dlgGlobalcfg = new DlgGlobalcfg(context);
                    dlgGlobalcfg.setInfo(globalcfgInfo).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 网络接口结束回调
     *
     * @param resultType 结果类型
     * @param reqId      请求httpID
     * @param resContent 请求内容
     * @param reqObject  包含提交所有内容的实体类
     * @param httpResult 回调内容实体类
     */
    @Override
    public <T> void onHttpFinishCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpFinishCallBack(resultType, reqId, resContent, reqObject, httpResult);
        // Only the tab request turns the spinner on, so only its finish turns it off; the update
        // and config requests do not touch it.
        switch (reqId) {
            case ID_GET_MAIN_PAGE:
                vRfresh.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    /**
     * Runs at most once per calendar day per logged-in user, from onUserInfoChanged; logged-out
     * users and a null appData get no dialog.
     */
    private void initDlg() {
        if (appData == null || !appData.isLogin()) {
            return;
        }
        // Looks up the stored record for this user id; if none exists, a new one is made with the
        // uid set, so the put below creates it.
        ConfigInfo configInfo = LogicDB.getBox(ConfigInfo.class).query().equal(ConfigInfo_.uid, appData.getUserInfo().getUid()).build().findFirst();
        if (configInfo == null) {
            configInfo = new ConfigInfo();
            configInfo.setUid(appData.getUserInfo().getUid());
        }
        // If the last sign time is not today, a dialog is shown and the current time is saved, so
        // the next change that day skips this block.
        if (!DateUtils.isToday(configInfo.getLastSignTime())) {
            // An is_first value of 1 gets the gift dialog and a registration report to Tracking
            // using the device id; any other value gets the invite tip.
            if (appData.getUserInfo().getIs_first() == 1) {
                Tracking.setRegisterWithAccountID(Tracking.getDeviceId());
                new DlgGift(context).show();
            } else {
                new DlgInviteTip(context).show();
            }
            configInfo.setLastSignTime(DateUtil.getTime());
            LogicDB.getBox(ConfigInfo.class).put(configInfo);
        }
    }

    /**
     * 点击退出到后台
     */
    private long exitTime;

    /**
     * 捕捉按键按下事件
     */
    @Override
    public void onBackPressed() {
        // A second back press within 2000 ms of the last toast sends the user to the home screen
        // instead of finishing the activity; for example, presses 1500 ms apart go home, while
        // presses 2500 ms apart show the toast again and restart the timer.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            DisplayToast(R.string.touch_again_to_exit);
            exitTime = System.currentTimeMillis();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    /**
     * 可见状态才开启Banner
     */
    @Override
    protected void onResume() {
        super.onResume();
        vBanner.start();
    }

    @Override
    protected void onUserInfoChanged(UserInfo userInfo) {
        super.onUserInfoChanged(userInfo);
        initDlg();
    }

    /**
     * 不可见状态停止定时
     */
    @Override
    protected void onPause() {
        super.onPause();
        vBanner.stop();
    }

    /**
     * Starts DownloadService only after both storage permissions are granted; a denial does
     * nothing, and an exception while starting is printed and not passed on.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void startService() {
        PermissionUtils.dealPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                try {
                    Intent service = new Intent();
                    service.setClass(context, DownloadService.class);
                    startService(service);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {

            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * 加载数据
     */
    private void getLoadData() {
        // The only place the tab request is made; refreshData, the pull-to-refresh listener and
        // event 1005 all come here, so its response always goes to the ID_GET_MAIN_PAGE branches.
        LogicUser.getHomeTab(ID_GET_MAIN_PAGE, getHttpHelper());
    }
}
