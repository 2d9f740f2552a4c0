/*
 * Data-bound gift dialog that shows the user's gold count and closes from either of its two
 * buttons. The dialog is its own view model, so the layout reads getGold. Every dismissal opens a
 * new invite tip dialog, which in turn opens the sign dialog when it is dismissed.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.databinding.DlgGiftBinding;

import lib.frame.module.ui.OnClick;

public class DlgGift extends BaseMvvmDialog<DlgGiftBinding> {
    public DlgGift(@NonNull Context context) {
        super(context);
    }

    public DlgGift(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DlgGift(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_gift;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A dismiss listener runs on every dismissal, whether from a button or any other close
        // path, so the invite tip always follows.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                new DlgInviteTip(mContext).show();
            }
        });
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        mBinding.setViewModel(this);
    }

    @Override
    @OnClick({R.id.dlg_gift_btn, R.id.dlg_sign_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_gift_btn:
            case R.id.dlg_sign_close:
                dismiss();
                break;
        }
    }

    public long getGold() {
        // Read from the app's user info each time the binding evaluates it, rather than stored in
        // the dialog.
        return mApp.getUserInfo().getGold();
    }
}
