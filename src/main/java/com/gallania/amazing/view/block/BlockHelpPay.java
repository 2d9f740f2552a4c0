/*
 * Share panel with four buttons for WeChat, WeChat Moments, QQ and Qzone. The chosen platform goes
 * to ShareInfo.doShare with this view as the UMShareListener. The listener callbacks show a toast
 * for success, failure or cancel, and onStart shows nothing. Nothing is shared until setShareInfo
 * supplies the content.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.bean.ShareInfo;

import lib.frame.module.ui.OnClick;

public class BlockHelpPay extends BaseView implements UMShareListener {
    private ShareInfo mShareInfo;

    public BlockHelpPay(Context context) {
        super(context);
    }

    public BlockHelpPay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockHelpPay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_helppay;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    @OnClick({R.id.block_helppay_wechat, R.id.block_helppay_circle, R.id.block_helppay_qq, R.id.block_helppay_qzone})
    public void onClick(View v) {
        // WEIXIN is the fallback if the clicked id matches none of the cases below.
        SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;

        switch (v.getId()) {
            case R.id.block_helppay_wechat:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;

            case R.id.block_helppay_circle:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;

            case R.id.block_helppay_qq:
                shareMedia = SHARE_MEDIA.QQ;
                break;

            case R.id.block_helppay_qzone:
                shareMedia = SHARE_MEDIA.QZONE;
                break;
        }

        // Clicks before setShareInfo are dropped without any toast.
        if (mShareInfo != null) {
            mShareInfo.doShare(context, shareMedia, this);
        }
    }

    /**
     * Stores the content that every later button press shares; it can be replaced at any time.
     */
    public void setShareInfo(ShareInfo mShareInfo) {
        this.mShareInfo = mShareInfo;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Called after a share completes and shows the success toast; onError and onCancel show their
     * own toasts.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showToast(R.string.share_suc);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showToast(R.string.share_fail);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showToast(R.string.share_cancel);
    }
}
