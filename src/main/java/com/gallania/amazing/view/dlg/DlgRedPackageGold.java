/*
 * Dialog that shows a red-packet balance converted to coins and lets the user claim it.
 * setBanlance stores the amount and refreshes the whole binding, while getBanlance formats the
 * text. The claim button sends a request; on success the user's diamonds grow by ten times the
 * shown balance, the stored balance is replaced by the server's, the listener gets the CashInfo
 * and the dialog closes.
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
import com.gallania.amazing.bean.CashInfo;
import com.gallania.amazing.databinding.DlgRedpackageGoldBinding;
import com.gallania.amazing.logic.LogicUser;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;

/**
 * 领取红包金币
 *
 */

public class DlgRedPackageGold extends BaseMvvmDialog<DlgRedpackageGoldBinding> {
    /**
     * Replaced by the server balance after a claim; the coins shown are ten times it, truncated.
     */
    private double banlance;

    private static final int ID_GET_GOLD = 123;

    public DlgRedPackageGold(@NonNull Context context) {
        super(context);
    }

    public DlgRedPackageGold(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected DlgRedPackageGold(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_redpackage_gold;
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        binding.setViewModel(this);
    }

    public void setBanlance(double banlance){
        this.banlance = banlance;
        notifyChange();
    }

    public String getBanlance(){
        // The coin count is truncated toward zero: a balance of 2.57 gives 25.7 and shows 25
        // beside 2.57.
        return String.format(context.getString(R.string.red_change_coin_str),String.valueOf(banlance),(int)(banlance * 10));
    }

    @Override
    @OnClick({R.id.dlg_redpackage_close,R.id.dlg_redpackage_gold_btn})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.dlg_redpackage_close:
                dismiss();
                break;
            case R.id.dlg_redpackage_gold_btn:
                LogicUser.getGold(ID_GET_GOLD,getHttpHelper());
                break;
        }
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId){
            case ID_GET_GOLD:
                showToast(context.getString(R.string.lq_success_str));

                CashInfo cashInfo = HttpResult.getResults(httpResult);
                // This credit uses the balance held before the request, so it must run before
                // setBanlance below swaps in the server's value; for a balance of 1.5 the user
                // gains 15.
                appData.getUserInfo().setDiamonds(appData.getUserInfo().getDiamonds() + (long)(banlance * 10));
                // cashInfo must be non-null on success, as its balance is read without a check.
                appData.getUserInfo().setBalance(cashInfo.getBalance());
                appData.updateUserInfo();

                setBanlance(cashInfo.getBalance());

                if (listener != null){
                    listener.callback(ID_GET_GOLD,cashInfo);
                }

                dismiss();
                break;
        }
    }
}
