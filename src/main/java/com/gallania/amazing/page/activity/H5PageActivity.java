/*
 * Shows a web page inside the app, with an optional title bar and an optional share action.
 * handleObject stores the URL, title and extra flag, and setupViews and loadPage later read them
 * to set up the action bar and load the page into the swipe web view. The web view reports page
 * events back through the WgWebViewInterface callbacks, which are registered in bindViews. Resume,
 * pause and destroy are forwarded to the web view, and activity results and teardown are also
 * passed to the UMeng share API.
 */
package com.gallania.amazing.page.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.bean.ShareInfo;
import com.gallania.amazing.view.dlg.DlgShare;
import com.gallania.amazing.view.widget.WgActionBar;

import lib.frame.module.ui.BindView;
import lib.frame.utils.Log;
import lib.frame.utils.StringUtils;
import lib.frame.view.wgwebkitbase.WgSwipeWebView;
import lib.frame.view.wgwebkitbase.WgWebViewInterface;
import lib.frame.view.widget.WgActionBarBase;

/**
 * h5页面
 *
 */
public class H5PageActivity extends BaseActivity implements WgWebViewInterface{

    public static final int REQUEST_RELOAD=1;

    @BindView(id = R.id.a_h5_action_bar)
    protected WgActionBar actionBar;
    @BindView(id = R.id.a_h5_webview)
    protected WgSwipeWebView webView;

    protected String url;
    protected String title;
    /**
     * Can hold any object, but it is only compared with the string "share" to decide whether the
     * share icon appears.
     */
    protected Object extra;

    /**
     * Created once in setupViews and reused for every share click.
     */
    private DlgShare mDlgShare;

    /**
     * Fixed link that is shared instead of the page's own address when the current page matches
     * the host checked in the click handler.
     */
    private final String SHARE_URL = "https://share.example/proxy?username=demo_user";

    @Override
    public void handleObject(String tag, Object... objects) {
        super.handleObject(tag, objects);
        // Arguments are positional: the URL, then an optional title, then an optional extra. A
        // missing trailing argument leaves its field unchanged, which is null on first use. A
        // non-String at position 0 or 1 throws ClassCastException.
        if (objects != null && objects.length > 0) {
            url = (String) objects[0];
            if(!TextUtils.isEmpty(url) && url.startsWith("www")){
                url = "http://" + url;
            }
            if (objects.length >= 2) {
                title = (String) objects[1];
            }
            if (objects.length >= 3) {
                extra = objects[2];
            }
        }
    }

    @Override
    protected void setRootLayout() {
        super.setRootLayout();
        rootViewId = R.layout.a_h5_page;
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        actionBar = (WgActionBar) findViewById(R.id.a_h5_action_bar);
        webView = (WgSwipeWebView) findViewById(R.id.a_h5_webview);
        // Registers this activity so the web view's page events, such as receiveTitle, reach the
        // callbacks below.
        webView.setWgInterface(this);

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void disableHardwareAcceleration()
    {
        // Moves only the inner WebView to a software layer; other views keep their layer type.
        webView.getvWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // Runs only when the API level is exactly KITKAT; every other version keeps the default
        // layer type.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
        {
            disableHardwareAcceleration();
        }

        // An empty or null title hides the whole action bar, including any share icon added below.
        if (!TextUtils.isEmpty(title)) {
            actionBar.setVisibility(View.VISIBLE);
            actionBar.setTitle(title);

        } else {

            actionBar.setVisibility(View.GONE);
        }

        mDlgShare = new DlgShare(context);
        // The icon appears only when the third launch argument equals "share"; without that
        // argument, extra stays null.
        if(extra != null && "share".equals(extra)) {

            actionBar.setBarRight(R.mipmap.a_game_right_share, "");

        }

        actionBar.setOnWgActionBarBaseListener(new WgActionBarBase.OnWgActionBarBaseListener() {
            @Override
            public void onActionBarClick(int event) {
                // Event 1 goes through onBackPressed and event 3 opens the share dialog; any other
                // code is ignored.
                switch (event){
                    case 1:

                        onBackPressed();
                        break;
                    case 3:
                        RoomInfo roomInfo = new RoomInfo();
                        ShareInfo shareInfo = new ShareInfo();

                        // The shared link is the page currently shown, which can differ from url
                        // after in-page navigation. url is used only when the web view reports no
                        // URL.
                        if (!StringUtils.isEmpty(webView.getvWebView().getUrl())) {

                            // A current URL that contains the share host string is swapped for
                            // SHARE_URL. In every branch the same value is used as both the link
                            // and the text.
                            if (webView.getvWebView().getUrl().contains("share.example")) {

                                shareInfo.setUrl(SHARE_URL);
                                shareInfo.setText(SHARE_URL);

                            } else {
                                shareInfo.setUrl(webView.getvWebView().getUrl());
                                shareInfo.setText(webView.getvWebView().getUrl());

                            }

                        } else {

                            shareInfo.setUrl(url);
                            shareInfo.setText(url);

                        }

                        // This is the launch title and may be null. Titles received later from the
                        // page change the bar but not this field.
                        shareInfo.setTitle(title);
                        roomInfo.setShare_msg(shareInfo);
                        // The share data is wrapped in a RoomInfo because the dialog takes a
                        // RoomInfo. The dialog instance is reused on each click.
                        mDlgShare.setRoominfo(roomInfo).show();

                        break;
                }

            }

        });

    }

    @Override
    protected void loadPage() {
        super.loadPage();

        // url is null if handleObject received no arguments, and it is passed to the web view as
        // it is.
        webView.loadUrl(url);

        Log.i("lwxkey",url);
    }

	/*
	 * 点击back键返回webview的上一页
	 */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When keyDown returns false, the back key is consumed here and the activity stays
            // open. Otherwise normal back handling runs.
            if (!webView.keyDown()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPageFinish() {

    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void receiveTitle(String title) {
        // Titles that start with "http" are skipped, so the bar keeps its previous text. The
        // parameter shadows the title field, which stays unchanged.
        if(!title.startsWith("http")) {
            actionBar.setTitle(title);
        }

    }

    @Override
    public boolean onUrlLink(String url) {
        // Always returns false for every link.
        return false;
    }

    @Override
    public void onError(String description) {

    }
    protected WgActionBar getActionBarView(){
        return actionBar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is also forwarded to the share SDK after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleEvent(int code, Object[] values) {
        super.handleEvent(code, values);
    }

    @Override
    protected void onResume() {
        super.onResume();

        webView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        webView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction that happens before the view was bound.
        if(webView!=null){
            webView.destory();
        }

        // Releases the share SDK resources held for this activity, after the web view has been
        // torn down.
        UMShareAPI.get(this).release();

    }
}
