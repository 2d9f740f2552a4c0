/*
 * Bottom-anchored chat input dialog that shows a caller-supplied chat list above a text field
 * bound to msg. Sending, by button or by any editor action, rejects an empty message with a toast.
 * Otherwise it passes the text to the callback and clears the field through setMsg so the binding
 * updates. setAdapter has to come before initView, which attaches the adapter to the list.
 * updateList later scrolls to the newest item, ShowKeyboard focuses the field, and dismissal
 * always hides the keyboard first.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.bean.ChatInfo;
import com.gallania.amazing.databinding.DlgInputBinding;
import com.gallania.amazing.BR;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.ui.OnClick;
import lib.frame.view.recyclerView.itemdecoration.SpacesItemDecoration;

/**
 * 发言
 */
public class DlgInput extends BaseMvvmDialog<DlgInputBinding> implements TextView.OnEditorActionListener {
    /**
     * Text of the input field as seen by the binding; starts empty and is reset to empty after
     * each successful send.
     */
    private String msg = "";
    private WgAdapter<ChatInfo> mAdapter;

    public DlgInput(@NonNull Context context) {
        super(context);
    }

    public DlgInput(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DlgInput(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_input;
    }

    @Override
    protected void initParams() {
        super.initParams();
        mWidth = -1;
    }

    @Override
    protected void initView() {
        super.initView();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);

        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(true);//新的显示在下面
        mBinding.dlgInputList.setLayoutManager(linearLayoutManager);
        mBinding.dlgInputList.setAdapter(mAdapter);
        mBinding.dlgInputList.addItemDecoration(new SpacesItemDecoration(1, mContext.getResources().getDimensionPixelOffset(R.dimen.new_4px), false));

    }

    @OnClick({R.id.dlg_input_send, R.id.dlg_input_bg})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.dlg_input_send:
                // Sends the current bound text rather than reading the edit view directly.
                sendMsg(msg);
                break;
            case R.id.dlg_input_bg:
                dismiss();
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the window goes away, on every dismissal that goes through
        // this method.
        HideKeyboard();
        super.dismiss();
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        mBinding.setViewModel(this);
    }

    @Bindable
    public String getMsg() {
        return msg;
    }

    public DlgInput setAdapter(WgAdapter<ChatInfo> adapter) {
        this.mAdapter = adapter;
        return this;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        notifyPropertyChanged(BR.msg);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles every editor action and key event the same way and returns true, so the field
        // does not run its default action.
        sendMsg(msg);
        return true;
    }

    private void sendMsg(String msg) {

        if (TextUtils.isEmpty(msg)) {
            showToast(R.string.dlg_input_empty_tip);
        } else {
            if (mCallback != null) {
                mCallback.callback(R.id.dlg_input_send, msg);
            }

            // Clearing goes through setMsg so its notification empties the bound field.
            setMsg("");
        }
    }

    public void updateList() {
        // Does nothing if called before the binding exists.
        if (mBinding == null || mBinding.dlgInputList == null) {
            return;
        }
        //定位最后一条
        mBinding.dlgInputList.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    public void ShowKeyboard() {
        // Focusability is forced on first so requestFocus can succeed before the keyboard is
        // requested.
        mBinding.dlgInputEdit.setFocusable(true);
        mBinding.dlgInputEdit.setFocusableInTouchMode(true);
        mBinding.dlgInputEdit.requestFocus();
        ShowKeyboard(mBinding.dlgInputEdit);
    }
}
