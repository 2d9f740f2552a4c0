/*
 * Gives every app dialog the application-wide AppData, looked up in each constructor right after
 * the framework dialog is built, so subclass hooks can use it.
 */
package com.gallania.amazing.base;

import android.content.Context;
import android.content.DialogInterface;

import lib.frame.base.BaseFrameDialog;

/**
 * App dialog: a lib.frame BaseFrameDialog (hooks: initParams, content of getLayoutId,
 * annotation binding, initView, initViews, initListener, initListeners, initData) that also holds
 * the AppData, under the names appData and mApp.
 */
public abstract class BaseDialog extends BaseFrameDialog {
    protected AppData appData;
    protected AppData mApp;

    public BaseDialog(Context context) {
        super(context);
        init();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        // The application context makes the lookup independent of the dialog's own context; both
        // fields end up pointing at the same object.
        appData = mApp = AppData.getInstance(getContext().getApplicationContext());
    }
}
