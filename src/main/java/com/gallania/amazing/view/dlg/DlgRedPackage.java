/*
 * Red-packet dialog that lets the user claim a packet for the current room within a short window,
 * then hands over to a DlgRedPackageResult. setEnable(true) opens the window; a background tap
 * inside it cancels the timer and sends the claim request. The response, some errors, or the timer
 * expiring all call goToResult, which closes this dialog and shows the result dialog, with a null
 * result unless the claim succeeded. show() dismisses the result dialog first, so the two are not
 * on screen together.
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
import com.gallania.amazing.bean.RedResultInfo;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.databinding.DlgRedpackageBinding;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.BR;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;

/**
 * 红包
 *
 */

public class DlgRedPackage extends BaseMvvmDialog<DlgRedpackageBinding> {
    /**
     * Request id that routes the claim response to the ID_GET_PACKAGE cases in both HTTP
     * callbacks.
     */
    private static final int ID_GET_PACKAGE = 1;

    private RoomInfo mRoomInfo;
    private boolean enable = false;

    /**
     * Built once from the inherited context field after the base constructor has run, and reused
     * for every result.
     */
    private DlgRedPackageResult mDlgRedResult = new DlgRedPackageResult(context);

    /**
     * Pending 3-second timer; while it is live (not disposed) a claim is still allowed.
     */
    private Disposable mEnableDisposable;

    public DlgRedPackage(@NonNull Context context) {
        super(context);
    }

    public DlgRedPackage(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected DlgRedPackage(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_redpackage;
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
    @OnClick({R.id.dlg_redpackage_bg,R.id.dlg_redpackage_close})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.dlg_redpackage_bg:
                // The live-timer check lets only the first tap in a window send a request:
                // disposing it stops the timeout from also opening the result, and later taps find
                // it already disposed.
                if (mEnableDisposable != null && !mEnableDisposable.isDisposed()) {
                    mEnableDisposable.dispose();
                    // mRoomInfo must be set through setRoomInfo before the window opens, since
                    // getMid is called on it without a check.
                    LogicUser.getRedpackage(ID_GET_PACKAGE,mRoomInfo.getMid(),getHttpHelper());
                    setEnable(false);
                }

                break;
            case R.id.dlg_redpackage_close:
                dismiss();
                break;
        }
    }

    @Bindable
    public RoomInfo getRoomInfo() {
        return mRoomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        mRoomInfo = roomInfo;
    }

    @Bindable
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        notifyPropertyChanged(BR.enable);

        // Enabling opens a 3-second window; if nothing is claimed by then, the result dialog opens
        // with a null result. Each call with true cancels any earlier timer and starts a new one.
        if (this.enable) {
            if (mEnableDisposable != null && !mEnableDisposable.isDisposed()) {
                mEnableDisposable.dispose();
            }
            mEnableDisposable = Flowable.timer(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            goToResult(null);
                        }
                    });
        }
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId){
            case ID_GET_PACKAGE:
                if (mEnableDisposable != null && !mEnableDisposable.isDisposed()){
                    mEnableDisposable.dispose();
                }

                // The claimed result goes both to the listener and to the result dialog.
                RedResultInfo redResultInfo = HttpResult.getResults(httpResult);

                if (listener != null){
                    listener.callback(ID_GET_PACKAGE,redResultInfo);
                }

                goToResult(redResultInfo);

                break;
        }
    }

    @Override
    public <T> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpErrorCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId){
            case ID_GET_PACKAGE:
                // Only an absent result or code 1111 moves on to an empty result; for other error
                // codes this dialog stays as it is, already disabled by the click.
                if (httpResult == null || httpResult.getCode() == 1111){
                    goToResult(null);
                }
                break;
        }
    }

    /**
     * Disposing the timer here stops a late timeout from opening the result dialog after the owner
     * is done with this one.
     */
    public void destory(){
        if (mEnableDisposable != null && !mEnableDisposable.isDisposed()){
            mEnableDisposable.dispose();
        }

        if (mDlgRedResult != null){
            mDlgRedResult.dismiss();
        }
    }

    public void updateUserinfo() {
        notifyPropertyChanged(BR.roomInfo);
    }

    public void goToResult(RedResultInfo redResultInfo){
        // setEnable(false) starts no timer, so this leaves no new timeout behind.
        setEnable(false);
        updateUserinfo();
        dismiss();

        // The showing check keeps a repeated call from overwriting a result already on screen.
        if (!mDlgRedResult.isShowing()){
            mDlgRedResult.setResult(redResultInfo).show();
        }
    }

    public boolean isResult(){
        return mDlgRedResult.isShowing();
    }

    @Override
    public void show() {
        mDlgRedResult.dismiss();
        super.show();
    }
}
