/*
 * Shows the win dialog, with an image and a title bound to the dialog itself. Its two setters call
 * notifyPropertyChanged so the bound layout re-reads the getters. Each share button maps to one
 * SHARE_MEDIA platform and hands the share to the room's share info, with this dialog as the
 * UMShareListener. A successful share, an error or a cancel each shows a matching toast and then
 * dismisses the dialog. The close button only dismisses.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.databinding.DlgSuccessBinding;
import com.gallania.amazing.BR;

import lib.frame.module.ui.OnClick;
import lib.frame.utils.UIHelper;

/**
 * 中奖后的界面
 */
public class DlgSuccess extends BaseMvvmDialog<DlgSuccessBinding> implements UMShareListener {
    private RoomInfo mRoominfo;
    private String url;

    public DlgSuccess(@NonNull Context context) {
        super(context);
    }

    public DlgSuccess(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DlgSuccess(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_success;
    }

    @Override
    @OnClick({R.id.dlg_invitecode_close, R.id.dlg_success_share_wechat, R.id.dlg_success_share_circle,
            R.id.dlg_success_share_qzone, R.id.dlg_success_share_qq})
    public void onClick(View view) {
        // Stays null for the close button, so no share starts after a dismissal.
        SHARE_MEDIA platform = null;
        switch (view.getId()) {
            case R.id.dlg_invitecode_close:
                dismiss();
                break;
            case R.id.dlg_success_share_circle:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.dlg_success_share_wechat:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.dlg_success_share_qq:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.dlg_success_share_qzone:
                platform = SHARE_MEDIA.QZONE;
                break;
        }

        if (platform != null) {
            // A share is silently skipped when setRoominfo was never called or the room carries no
            // share info.
            if (mRoominfo != null && mRoominfo.getShare_info() != null) {
                // Passing this routes the share outcome back to onResult, onError or onCancel
                // below.
                mRoominfo.getShare_info().doShare(mContext, platform, this);
            }
        }
    }


    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        binding.setViewModel(this);
    }

    public DlgSuccess setRoominfo(RoomInfo roominfo) {
        mRoominfo = roominfo;
        return this;
    }

    private String dlgMsgTitle;

    public void setDlgMsgTitle(String dlgMsgTitle) {
        this.dlgMsgTitle = dlgMsgTitle;
        // Notifies BR.dlgMsgTitle so the layout re-reads getDlgMsgTitle.
        notifyPropertyChanged(BR.dlgMsgTitle);
    }

    @Bindable
    public String getDlgMsgTitle() {
        return dlgMsgTitle;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // onResult, onError and onCancel all end by dismissing, so any finished share attempt
        // closes the dialog.
        UIHelper.ToastMessage(mContext, R.string.share_suc);
        dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        UIHelper.ToastMessage(mContext, R.string.share_fail);
        dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        UIHelper.ToastMessage(mContext, R.string.share_cancel);
        dismiss();
    }

    public void setImg(String url) {
        this.url = url;
        // Notifies BR.img so the binding calls getImg again and rebuilds the sized URL from the
        // new value.
        notifyPropertyChanged(BR.img);
    }

    /**
     * 获取娃娃链接
     *
     * @return 链接
     */
    @Bindable
    public String getImg() {
        // Builds the URL sized to the new_180px dimension in pixels.
        return BaseView.getCosUrl(url, mContext.getResources().getDimensionPixelOffset(R.dimen.new_180px));
    }
}
