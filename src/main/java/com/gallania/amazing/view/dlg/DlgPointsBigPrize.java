/*
 * Prize dialog that shows a title and message through data binding and plays a frame animation
 * while it is visible. The image's drawable is captured in initView, started by the show listener
 * and stopped by the dismiss listener, both registered in bindViewModel. The confirm button
 * reports its own view id to the listener, if one is set, before dismissing; the close button only
 * dismisses. setInfo returns the dialog itself so it can be chained before show().
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.databinding.DlgPointsBigPrizeBinding;
import com.gallania.amazing.BR;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

/**
 * 积分大奖
 *
 */

public class DlgPointsBigPrize extends BaseMvvmDialog<DlgPointsBigPrizeBinding> {
    @BindView(R.id.dlg_points_img)
    private ImageView dlg_points_img;

    /**
     * Taken from dlg_points_img; the layout must give that image an AnimationDrawable, or the cast
     * in initView fails.
     */
    private AnimationDrawable animPksWin;

    private String title;
    private String msg;

    private boolean enable = false;

    public DlgPointsBigPrize(@NonNull Context context) {
        super(context);
    }

    public DlgPointsBigPrize(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected DlgPointsBigPrize(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_points_big_prize;
    }

    @Override
    protected void initView() {
        super.initView();

        animPksWin = (AnimationDrawable) dlg_points_img.getDrawable();
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        // Binding the dialog as its own view model lets the layout read title, msg and enable
        // through the @Bindable getters below.
        binding.setViewModel(this);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stopping on dismiss keeps the frames from running while hidden; the next show
                // starts them again from the show listener.
                if (animPksWin != null && animPksWin.isRunning()){
                    animPksWin.stop();
                }
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                animPksWin.start();
            }
        });
    }

    @Override
    @OnClick({R.id.dlg_points_close,R.id.dlg_points_jx_btn})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dlg_points_close:
                dismiss();
                break;
            case R.id.dlg_points_jx_btn:
                if (listener != null){
                    listener.callback(R.id.dlg_points_jx_btn);
                }

                dismiss();
                break;
        }
    }

    public DlgPointsBigPrize setInfo(String title,String msg){
        this.title = title;
        this.msg = msg;

        // Both ids are notified so the bound text views refresh even if the dialog is already
        // visible.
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

    public void setEnable(boolean enable) {
        this.enable = enable;

        notifyPropertyChanged(BR.enable);
    }

    @Bindable
    public boolean getEnable() {
        return enable;
    }
}
