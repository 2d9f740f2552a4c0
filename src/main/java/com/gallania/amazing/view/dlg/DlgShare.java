/*
 * Bottom sheet that shares the current room's share message to one of four social targets through
 * the UMeng share SDK and reports how the share ended. A tap on a platform icon picks the
 * SHARE_MEDIA value and, when room info with a share message is set, starts the share with this
 * dialog as the callback. Success, error and cancel each show a toast and dismiss; success also
 * notifies the listener.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseDialog;
import com.gallania.amazing.bean.RoomInfo;

import lib.frame.module.ui.OnClick;
import lib.frame.utils.UIHelper;

/**
 * 分享
 *
 */

public class DlgShare extends BaseDialog implements View.OnClickListener, UMShareListener {
    private RoomInfo mRoominfo;

    public DlgShare(@NonNull Context context) {
        super(context);
    }

    public DlgShare(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected DlgShare(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_share;
    }

    @Override
    protected void initView() {
        super.initView();

        Window window = getWindow();
        if (window != null) {
            // Full width, content height and bottom gravity make the window sit along the bottom
            // edge of the screen.
            WindowManager.LayoutParams lp = window.getAttributes();

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.gravity = Gravity.BOTTOM;

            window.setAttributes(lp);
        }
    }

    @Override
    @OnClick({R.id.share_weixin_icon,R.id.share_friends_icon,R.id.share_qq_icon,R.id.share_space_icon,R.id.dlg_share_cancel})
    public void onClick(View v) {
        super.onClick(v);
        // Stays null for the cancel button and any unlisted id, which skips the share step below.
        SHARE_MEDIA share_type = null;
        switch (v.getId()) {
            case R.id.share_weixin_icon:
                share_type = SHARE_MEDIA.WEIXIN;

                break;
            case R.id.share_friends_icon:
                share_type = SHARE_MEDIA.WEIXIN_CIRCLE;

                break;
            case R.id.share_qq_icon:
                share_type = SHARE_MEDIA.QQ;

                break;
            case R.id.share_space_icon:
                share_type = SHARE_MEDIA.QZONE;

                break;
            case R.id.dlg_share_cancel:
                dismiss();

                break;
        }

        // Without room info or a share message a platform tap does nothing, and the dialog stays
        // open.
        if (share_type != null && mRoominfo != null && mRoominfo.getShare_msg() != null) {
            mRoominfo.getShare_msg().doShare(context, share_type, this);
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The listener receives the share_weixin_icon id whichever platform was used.
        if (listener != null) {
            listener.callback(R.id.share_weixin_icon);
        }

        UIHelper.ToastMessage(context, R.string.share_suc);
        dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        UIHelper.ToastMessage(context, R.string.share_fail);
        dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        UIHelper.ToastMessage(context, R.string.share_cancel);
        dismiss();
    }

    /**
     * Returns the dialog so the room can be set and shown in one chain; it must be set before a
     * platform tap.
     */
    public DlgShare setRoominfo(RoomInfo roominfo) {
        mRoominfo = roominfo;

        return this;
    }
}
