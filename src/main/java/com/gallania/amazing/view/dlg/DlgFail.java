/*
 * Data-bound failure dialog that exposes a title string and an enable flag to its layout and
 * offers a retry button and a close button. initBinding hands the dialog itself to the binding as
 * its view model, so the layout reads getDlgFailMsgTitle and getEnable. Each setter pushes a
 * change notification so the bound views refresh. Retry reports its id through the callback and
 * then closes the same way the close button does.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.databinding.DlgFailBinding;
import com.gallania.amazing.BR;

import lib.frame.module.ui.OnClick;

public class DlgFail extends BaseMvvmDialog<DlgFailBinding> {
    private String dlgFailMsgTitle;
    /**
     * Starts false until setEnable is called, and is read only through the bound layout.
     */
    private boolean mEnable = false;

    public DlgFail(@NonNull Context context) {
        super(context);
    }

    public DlgFail(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DlgFail(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initParams() {
        super.initParams();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_fail;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        mBinding.setViewModel(this);
    }

    @Override
    @OnClick({R.id.dlg_fail_again, R.id.dlg_invitecode_close})
    public void onClick(View v) {
        switch (v.getId()) {
            // There is no break here: after the callback this case falls through into the close
            // case, so retry also dismisses.
            case R.id.dlg_fail_again:
                if (mCallback != null) {
                    mCallback.callback(R.id.dlg_fail_again);
                }
            case R.id.dlg_invitecode_close:
                dismiss();
                break;
        }
    }

    public void setDlgFailMsgTitle(String dlgFailMsgTitle) {
        this.dlgFailMsgTitle = dlgFailMsgTitle;
        notifyPropertyChanged(BR.dlgFailMsgTitle);
    }

    @Bindable
    public String getDlgFailMsgTitle() {
        return dlgFailMsgTitle;
    }

    /**
     * Returns this so it can be chained after construction, unlike setDlgFailMsgTitle.
     */
    public DlgFail setEnable(boolean enable) {
        mEnable = enable;
        notifyPropertyChanged(BR.enable);
        return this;
    }

    @Bindable
    public boolean getEnable() {
        return mEnable;
    }
}
