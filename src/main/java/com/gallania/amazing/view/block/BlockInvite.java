/*
 * Invite panel. setInfo stores a ShareInfo and puts its qrcode value into the binding as the
 * invite code. The copy button puts that code on the clipboard and shows a tip toast. The four
 * platform buttons share through ShareInfo.doShare, and the share callbacks report success,
 * failure or cancel as toasts.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmView;
import com.gallania.amazing.bean.ShareInfo;
import com.gallania.amazing.databinding.BlockInviteBinding;

import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;

public class BlockInvite extends BaseMvvmView<BlockInviteBinding> implements UMShareListener {
    private ShareInfo mShareInfo;

    public BlockInvite(Context context) {
        super(context);
    }

    public BlockInvite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockInvite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_invite;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * info is dereferenced at once, so it must not be null. The code shown in the layout comes
     * from getQrcode().
     */
    public void setInfo(ShareInfo info) {
        this.mShareInfo = info;
        binding.setCode(info.getQrcode());
    }

    @Override
    @OnClick({R.id.a_invite_copy, R.id.block_invite_wechat, R.id.block_invite_circle, R.id.block_invite_qq, R.id.block_invite_qzone})
    public void onClick(View v) {
        super.onClick(v);

        // Stays null for the copy button, so the share step below is skipped for it.
        SHARE_MEDIA shareMedia = null;

        switch (v.getId()) {
            case R.id.a_invite_copy:
                // Copies the code back from the binding, which is whatever setInfo last stored.
                StringUtils.copy2Clipboard(context, binding.getCode());
                showToast(R.string.block_invite_copy_tip);
                break;

            case R.id.block_invite_wechat:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;

            case R.id.block_invite_circle:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;

            case R.id.block_invite_qq:
                shareMedia = SHARE_MEDIA.QQ;
                break;

            case R.id.block_invite_qzone:
                shareMedia = SHARE_MEDIA.QZONE;
                break;
        }

        // Sharing needs both a platform button and a prior setInfo call; without setInfo, platform
        // clicks do nothing.
        if (shareMedia != null && mShareInfo != null) {
            mShareInfo.doShare(context, shareMedia, this);
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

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
