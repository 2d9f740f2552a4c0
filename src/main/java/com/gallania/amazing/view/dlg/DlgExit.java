/*
 * Shows the exit confirmation layout and maps its three buttons to two outcomes. The close and
 * cancel buttons only dismiss. The confirm button first reports its own id through the shared
 * callback and then dismisses, so a listener hears only about confirmation.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseDialog;

import lib.frame.module.ui.OnClick;

public class DlgExit extends BaseDialog {
    public DlgExit(@NonNull Context context) {
        super(context);
    }

    public DlgExit(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DlgExit(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_exit;
    }

    @Override
    @OnClick({R.id.dlg_exit_close, R.id.dlg_exit_cancel, R.id.dlg_exit_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_exit_close:
            case R.id.dlg_exit_cancel:
                // Close and cancel share this branch, so neither of them reaches the callback.
                dismiss();
                break;
            case R.id.dlg_exit_ok:
                if (mCallback != null) {
                    // The callback runs before dismiss, so the listener acts while the dialog is
                    // still showing.
                    mCallback.callback(R.id.dlg_exit_ok);
                }
                dismiss();
                break;
        }
    }
}
