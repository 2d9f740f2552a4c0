/*
 * Dialog that acts as its own view model: setInfo stores the CashInfo and notifies the binding,
 * and bindViewModel wires the button. The button copies the code, shows a tip and closes the
 * dialog; close only dismisses it.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.bean.CashInfo;
import com.gallania.amazing.databinding.DlgRedpackageChangeBinding;

import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;

/**
 * Shows the redeem code of a cash withdrawal. While it is not withdrawn (status 0) the button
 * copies the code, to be redeemed outside the app.
 */
public class DlgRedPackageChange extends BaseMvvmDialog<DlgRedpackageChangeBinding> {
    private CashInfo cashInfo;

    public DlgRedPackageChange(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_redpackage_change;
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        // Binding itself lets the layout reach the withdrawal through getCashInfo.
        binding.setViewModel(this);
        binding.dlgRedpackageCashBtn.setOnClickListener(this);
    }

    /**
     * Returns this so the call can be chained. It must run before the button is pressed, since the
     * copy reads cashInfo.
     */
    public DlgRedPackageChange setInfo(CashInfo cashInfo) {
        this.cashInfo = cashInfo;
        notifyChange();
        return this;
    }

    public CashInfo getCashInfo() {
        return cashInfo;
    }

    @Override
    @OnClick(R.id.dlg_redpackage_close)
    public void onClick(View v) {
        // The base class sees every click before the local handling.
        super.onClick(v);
        if (v == binding.dlgRedpackageCashBtn) {
            StringUtils.copy2Clipboard(context, cashInfo.getCode());
            showToast(R.string.block_invite_copy_tip);
            dismiss();
        } else if (v.getId() == R.id.dlg_redpackage_close) {
            dismiss();
        }
    }
}
