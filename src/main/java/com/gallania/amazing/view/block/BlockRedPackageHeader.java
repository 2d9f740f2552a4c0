/*
 * Red-package balance header. The cash button requests getCash, and the reply's balance is pushed
 * into the dialog, the shared user info and the binding. The gold button opens DlgRedPackageGold,
 * whose callback also delivers a CashInfo with a new balance. Both paths refresh the binding, post
 * an EventBase with code 1004, and hand the CashInfo to the listener along with the button id.
 * setInfo sets the starting balance and binds this view as the view model.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmView;
import com.gallania.amazing.bean.CashInfo;
import com.gallania.amazing.databinding.BlockRedpackageHeaderBinding;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.dlg.DlgRedPackageGold;

import lib.frame.base.BaseFrameDialog;
import lib.frame.bean.EventBase;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;

import org.greenrobot.eventbus.EventBus;

public class BlockRedPackageHeader extends BaseMvvmView<BlockRedpackageHeaderBinding> {

    /**
     * Request id that onHttpCallBack uses to recognise the getCash reply.
     */
    private static final int ID_GET_CASH = 123;

    /**
     * Shown through the binding and also copied into the dialog, so both display the same balance.
     */
    private double balance;

    private String withdraw_txt;

    private DlgRedPackageGold mDlgGold;

    public BlockRedPackageHeader(Context context) {
        super(context);
    }

    public BlockRedPackageHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockRedPackageHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_redpackage_header;
    }

    @Override
    protected void initView() {
        super.initView();
        // The dialog is created once per view and reused on every gold-button press.
        mDlgGold = new DlgRedPackageGold(context);
        mDlgGold.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int flag, Object... objects) {
                // The dialog callback must pass a CashInfo as its first argument; any other type
                // fails this cast.
                CashInfo cashInfo = (CashInfo) objects[0];
                balance = cashInfo.getBalance();
                notifyChange();

                // 更新余额
                upBalance();

                if (listener != null) {
                    // Tells the host which button led to the change, together with the new
                    // CashInfo.
                    listener.callback(R.id.a_redpackage_gold, 0, cashInfo);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.a_redpackage_cash, R.id.a_redpackage_gold})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.a_redpackage_cash:
                LogicUser.getCash(ID_GET_CASH, getHttpHelper());
                break;

            case R.id.a_redpackage_gold:
                mDlgGold.show();
                break;
        }
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId) {
            case ID_GET_CASH:
                CashInfo cashInfo = HttpResult.getResults(httpResult);
                // The listener gets the reply before the local balance and appData are updated.
                if (listener != null) {
                    listener.callback(R.id.a_redpackage_cash, 0, cashInfo);
                }

                balance = cashInfo.getBalance();
                // Keeps the dialog's balance equal to the one shown in this header.
                mDlgGold.setBanlance(balance);
                // Writes the new balance into the shared user info, then saves it with
                // updateUserInfo.
                appData.getUserInfo().setBalance(balance);
                appData.updateUserInfo();

                notifyChange();

                // 更新余额
                upBalance();
                break;
        }
    }

    public void setInfo(double balance) {
        this.balance = balance;
        mDlgGold.setBanlance(balance);
        // Binding the view model here is what lets the later notifyChange calls refresh the
        // layout.
        binding.setViewModel(this);
    }

    public void setWithdraw_txt(String withdraw_txt) {
        this.withdraw_txt = withdraw_txt;
    }

    public double getBalance() {
        return balance;
    }

    public String getWithdraw_txt() {
        return withdraw_txt;
    }

    /**
     * Posts an EventBase with code 1004 on the default EventBus, so subscribers elsewhere learn
     * that the balance changed.
     */
    private void upBalance() {
        EventBus.getDefault().post(new EventBase(1004));
    }
}
