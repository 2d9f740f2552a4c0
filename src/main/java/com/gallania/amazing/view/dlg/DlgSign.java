/*
 * Daily sign-in dialog that loads the sign list when its view model is bound and renders it only
 * once the list arrives. The sign button sends the sign request only while some entry has status
 * 1; a non-null result opens DlgSignResult, and this dialog then closes. On dismiss it posts event
 * 1006 on the default EventBus unless the user signed or the caller set isSendEvent, which is also
 * forwarded to DlgSignResult.
 */
package com.gallania.amazing.view.dlg;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.bean.SignInfo;
import com.gallania.amazing.bean.SignResultInfo;
import com.gallania.amazing.databinding.DlgSignRtBinding;
import com.gallania.amazing.logic.LogicUser;

import java.util.List;

import lib.frame.bean.EventBase;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;

public class DlgSign extends BaseMvvmDialog<DlgSignRtBinding> {
    private static final int ID_GET_SIGN = 123;
    private static final int ID_DO_SIGN = 124;

    private List<SignInfo> mList;
    /**
     * Set by the caller through setIsSendEvent; when true, closing without signing posts no event.
     */
    private boolean isSendEvent;
    /**
     * Set once a sign response arrives, so the dismiss that follows posts no event.
     */
    private boolean isSignClick;

    public DlgSign(@NonNull Context context) {
        super(context);
    }

    public DlgSign(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected DlgSign(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_sign_rt;
    }

    @Override
    protected void initView() {
        super.initView();

        // Fixes the root view's width to the new_310px dimension and lets its height wrap the
        // content.
        UIHelper.setView(rootView, context.getResources().getDimensionPixelOffset(R.dimen.new_310px), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isSendEvent && !isSignClick){
                    EventBus.getDefault().post(new EventBase(1006));
                }
            }
        });
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();

        // The binding gets its view model only in the ID_GET_SIGN response, so the layout reads no
        // list until then.
        LogicUser.getSignList(ID_GET_SIGN, getHttpHelper());
    }

    @Override
    @OnClick({R.id.dlg_sign_close, R.id.dlg_sign_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_sign_close:
                dismiss();
                break;
            case R.id.dlg_sign_btn:
                if (isEnable()){
                    LogicUser.doSign(ID_DO_SIGN, getHttpHelper());
                }
                break;
        }
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        switch (reqId) {
            case ID_GET_SIGN:
                mList = HttpResult.getResults(httpResult);

                // Assigning the view model here, after mList is set, makes the layout read the
                // loaded list in one pass.
                binding.setViewModel(this);

                break;
            case ID_DO_SIGN:
                SignResultInfo signResultInfo = HttpResult.getResults(httpResult);

                // The context must be an Activity; the finishing check avoids showing a new dialog
                // over an activity that is closing.
                if (signResultInfo != null && !((Activity) context).isFinishing()) {
                    new DlgSignResult(context).setSignResultInfo(signResultInfo,isSendEvent).show();
                }
                // Set before dismiss so the dismiss listener sees it and skips the event, even
                // when the result was null.
                isSignClick = true;
                dismiss();
                break;
        }
    }

    public List<SignInfo> getList() {
        return mList;
    }

    public Drawable getStatusBg(int status){
        Drawable drawable = null;
        // Status 1 gets the current-day image; 0, 2 and any other value share the sign_after
        // image.
        switch (status) {
            case 0:
                drawable = ContextCompat.getDrawable(context, R.mipmap.sign_after);
                break;
            case 1:
                drawable = ContextCompat.getDrawable(context, R.mipmap.sign_cur);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(context, R.mipmap.sign_after);
                break;
            default:
                drawable = ContextCompat.getDrawable(context, R.mipmap.sign_after);
                break;
        }

        return drawable;
    }

    public String getSignCoin(int position){
        // Gives "x 0" while the list is not loaded or the entry is null; position must lie within
        // the list, or get throws.
        return String.format("x %s", mList != null && mList.get(position) != null ? mList.get(position).getGift() :"0");
    }

    public DlgSign setIsSendEvent(boolean isSendEvent) {
        this.isSendEvent = isSendEvent;

        return this;
    }

    public boolean isEnable(){
        boolean result = false;
        if (mList != null){
            for (SignInfo signInfo : mList) {
                // The button works only when at least one entry has status 1, the status
                // getStatusBg draws as current; an empty or unloaded list keeps it off.
                if (signInfo.getStatus() == 1){
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
