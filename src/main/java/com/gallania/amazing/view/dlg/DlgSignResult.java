/*
 * Shows the sign-in result dialog, with the dialog itself bound as the layout's view model.
 * setSignResultInfo adds the result's gold to appData and stores the result for getImg to read. It
 * must be called before the layout asks for the image, because getImg dereferences the stored
 * result. When the dialog is dismissed by either close view or any other way, it posts an
 * EventBase with code 1006 on the default EventBus, unless the caller passed sendEvent as true.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.bean.SignResultInfo;
import com.gallania.amazing.databinding.DlgSignSucBinding;

import lib.frame.bean.EventBase;
import lib.frame.module.ui.OnClick;

import org.greenrobot.eventbus.EventBus;

public class DlgSignResult extends BaseMvvmDialog<DlgSignSucBinding> {

    private SignResultInfo mSignResultInfo;
    /**
     * When true, the dismiss listener posts nothing; it is set only through setSignResultInfo and
     * defaults to false.
     */
    private boolean isSendEvent;

    public DlgSignResult(@NonNull Context context) {
        super(context);
    }

    public DlgSignResult(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DlgSignResult(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_sign_suc;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isSendEvent) {
                    // Posted on every dismissal while isSendEvent is false, so other screens react
                    // whatever way the dialog was closed.
                    EventBus.getDefault().post(new EventBase(1006));
                }
            }
        });
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        binding.setViewModel(this);
    }

    @Override
    @OnClick({R.id.dlg_sign_close, R.id.dlg_sign_close_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dlg_sign_close:
            case R.id.dlg_sign_close_btn:
                dismiss();
                break;
        }
    }

    public SignResultInfo getSignResultInfo() {
        return mSignResultInfo;
    }

    public DlgSignResult setSignResultInfo(SignResultInfo signResultInfo, boolean sendEvent) {
        // signResultInfo must be non-null here, and the gold is added before the result is stored.
        appData.updateGold(signResultInfo.getGold());
        mSignResultInfo = signResultInfo;
        isSendEvent = sendEvent;
        return this;
    }


    /**
     * 获取娃娃链接
     *
     * @return 链接
     */
    public String getImg() {
        // Builds the thumbnail URL sized to the new_140px dimension in pixels.
        return BaseView.getCosUrl(mSignResultInfo.getThumb(),
                mContext.getResources().getDimensionPixelOffset(R.dimen.new_140px));
    }
}
