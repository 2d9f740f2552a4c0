/*
 * Shows an explanation text in a dialog placed near the top of the screen. setWillinfo stores the
 * text, and the layout reads it through getWillInfo because bindViewModel binds the dialog itself.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.databinding.DlgWillExplainBinding;

public class DlgWillExplain extends BaseMvvmDialog<DlgWillExplainBinding>{

    private String willInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_will_explain;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Window window = this.getWindow();
        if(window!=null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // With top gravity, lp.y is an offset down from the top edge, here the new_100px
            // dimension in pixels.
            lp.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
            lp.y = mContext.getResources().getDimensionPixelSize(R.dimen.new_100px);
            window.setAttributes(lp);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        mBinding.setExplain(this);
    }

    public String getWillInfo(){
        return willInfo;
    }

    /**
     * Returns the dialog so the text can be set in a chain after construction.
     */
    public DlgWillExplain setWillinfo(String willInfo){
        this.willInfo = willInfo;
        return this;
    }

    public DlgWillExplain(@NonNull Context context) {
        super(context);
    }

    public DlgWillExplain(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DlgWillExplain(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
