/*
 * Invite tip dialog that either closes or opens the invite page, and opens a new sign dialog
 * whenever it is dismissed. The gift dialog opens this one when it is dismissed, so the gift,
 * invite tip and sign dialogs appear one after another.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;
import com.gallania.amazing.base.BaseDialog;
import com.gallania.amazing.page.activity.personal.InviteActivity;

import lib.frame.module.ui.OnClick;

/**
 * 邀请提示
 *
 */

public class DlgInviteTip extends BaseDialog {
    public DlgInviteTip(@NonNull Context context) {
        super(context);
    }

    public DlgInviteTip(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DlgInviteTip(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_invite_tip;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Runs on every dismissal, so the sign dialog appears even after the share button has
        // started the invite page.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                new DlgSign(mContext).show();
            }
        });
    }

    @Override
    @OnClick({R.id.dlg_invitecode_close, R.id.dlg_invite_tip_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_invitecode_close:
                dismiss();
                break;
            // The dialog's context must be a BaseActivity, since it is cast to one to navigate
            // before dismissing.
            case R.id.dlg_invite_tip_share:
                ((BaseActivity) mContext).goToActivity(InviteActivity.class);
                dismiss();
                break;
        }
    }
}
