/*
 * Exchange-success dialog whose title, message and enable flag are read by the dlg_points_suc
 * layout through data binding, with the dialog itself set as the view model. Callers fill it with
 * setInfo, which returns the dialog for chaining, and with setEnable, each notifying the matching
 * binding id. The confirm button passes its own view id to the listener, when one is set, then
 * dismisses; the close button only dismisses.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.databinding.DlgPointsSucBinding;
import com.gallania.amazing.BR;

import lib.frame.module.ui.OnClick;

/**
 * 兑换成功
 *
 */

public class DlgPointsSuc extends BaseMvvmDialog<DlgPointsSucBinding> {
    private String title;
    private String msg;

    /**
     * Starts false and changes only through setEnable.
     */
    private boolean enable = false;

    public DlgPointsSuc(@NonNull Context context) {
        super(context);
    }

    public DlgPointsSuc(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected DlgPointsSuc(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_points_suc;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        binding.setViewModel(this);
    }

    @Override
    @OnClick({R.id.dlg_points_close,R.id.dlg_points_jx_btn})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dlg_points_close:
                dismiss();
                break;
            case R.id.dlg_points_jx_btn:
                // The listener is optional; without one the confirm button behaves like close.
                if (listener != null){
                    listener.callback(R.id.dlg_points_jx_btn);
                }

                dismiss();
                break;
        }
    }

    public DlgPointsSuc setInfo(String title,String msg){
        this.title = title;
        this.msg = msg;

        notifyPropertyChanged(BR.title);
        notifyPropertyChanged(BR.msg);

        return this;
    }

    @Bindable
    public String getMsg() {
        return msg;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    /**
     * Notifying BR.enable makes the layout re-read getEnable, so the change shows even while the
     * dialog is open.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;

        notifyPropertyChanged(BR.enable);
    }

    @Bindable
    public boolean getEnable() {
        return enable;
    }
}
