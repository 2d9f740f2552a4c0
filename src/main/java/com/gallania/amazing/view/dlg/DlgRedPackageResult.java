/*
 * Result dialog that holds one RedResultInfo for its layout to read through data binding, with the
 * dialog as view model. setResult replaces the info, refreshes every bound field and returns the
 * dialog so the caller can chain show(); the close button dismisses it.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.bean.RedResultInfo;
import com.gallania.amazing.databinding.DlgRedpackageResultBinding;

import lib.frame.module.ui.OnClick;

/**
 * 领取成功
 *
 */

public class DlgRedPackageResult extends BaseMvvmDialog<DlgRedpackageResultBinding> {
    /**
     * May be null: DlgRedPackage passes null when its claim window expires or the request fails,
     * so the layout has to handle an empty result.
     */
    private RedResultInfo redResultInfo;

    public DlgRedPackageResult(@NonNull Context context) {
        super(context);
    }

    public DlgRedPackageResult(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected DlgRedPackageResult(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_redpackage_result;
    }

    @Override
    @OnClick({R.id.dlg_redpackage_close})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.dlg_redpackage_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        binding.setViewModel(this);
    }

    public DlgRedPackageResult setResult(RedResultInfo result){
        redResultInfo = result;
        // notifyChange rather than a single id, since the layout reads the info through a getter
        // with no @Bindable id.
        notifyChange();

        return this;
    }

    public RedResultInfo getRedResultInfo(){
        return redResultInfo;
    }
}
