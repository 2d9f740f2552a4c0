/*
 * Offers three ways out of the low-balance prompt laid out by dlg_nogold: close it, open the
 * invite screen, or open the pay web page with the current user's token. Each of the three buttons
 * dismisses the dialog after acting, so none of them leaves it on screen.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;
import com.gallania.amazing.base.BaseDialog;
import com.gallania.amazing.base.PublicMethodUtil;
import com.gallania.amazing.page.activity.personal.InviteActivity;

import lib.frame.module.http.HttpHelper;
import lib.frame.module.ui.OnClick;

/**
 * 余额不足
 *
 */

public class DlgNoGold extends BaseDialog implements HttpHelper.OnHttpCallBack, View.OnClickListener {
    public DlgNoGold(@NonNull Context context) {
        super(context);
    }

    public DlgNoGold(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected DlgNoGold(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_nogold;
    }

    @Override
    @OnClick({R.id.dlg_invitecode_close,R.id.dlg_nogold_invite,R.id.dlg_nogold_charge})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dlg_invitecode_close:
                dismiss();
                break;
            // Opening the invite screen casts the dialog's context to BaseActivity, so this dialog
            // must be built with such an activity or the tap throws ClassCastException.
            case R.id.dlg_nogold_invite:
                ((BaseActivity) context).goToActivity(InviteActivity.class);

                dismiss();
                break;
            case R.id.dlg_nogold_charge:
                // The token is read from getUserInfo() without a check, so the shared app data
                // must hold a user before this button is tapped.
                PublicMethodUtil.goPayWeb(context, appData.getUserInfo().getToken());
                dismiss();
                break;
        }
    }
}
