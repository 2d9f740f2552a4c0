/*
 * Dialog that acts as its own view model. It starts from the user's stored code, lets the user
 * type one while none is stored, and on the button sends it through LogicUser. The reply, matched
 * by ID_SET_CODE, stores the code and any returned gold in appData and saves the user info. It
 * then notifies the binding so the layout switches to read only.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.databinding.DlgInvitecodeBinding;
import com.gallania.amazing.logic.LogicUser;

import java.util.Locale;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;

/**
 * Redeems an invite code. A user who has already redeemed one sees it, read only.
 */
public class DlgInviteCode extends BaseMvvmDialog<DlgInvitecodeBinding> {

    /**
     * Request id that comes back in onHttpCallBack to pick out this request's reply.
     */
    private static final int ID_SET_CODE = 123;

    private String code;
    /**
     * One instance, kept for the layout to fetch through getMethod.
     */
    private final AllCapTransformationMethod method = new AllCapTransformationMethod();

    public DlgInviteCode(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_invitecode;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Empty when the user has not redeemed a code, which leaves the field editable.
        code = appData.getUserInfo().getInvite_code();
        mBinding.setViewModel(this);
        mBinding.dlgInvitecodeBtn.setOnClickListener(this);
    }

    @Override
    @OnClick(R.id.dlg_invitecode_close)
    public void onClick(View v) {
        if (v == mBinding.dlgInvitecodeBtn) {
            // An empty field sends nothing and leaves the dialog open.
            if (!TextUtils.isEmpty(code)) {
                // The code is shown in capitals, so it is sent as shown.
                code = code.toUpperCase(Locale.US);
                LogicUser.setInviteCode(ID_SET_CODE, code, getHttpHelper());
            }
        } else if (v.getId() == R.id.dlg_invitecode_close) {
            dismiss();
        }
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId) {
            case ID_SET_CODE:
                // The code is stored only when a reply to this request arrives, not when it is
                // sent.
                appData.getUserInfo().setInvite_code(code);
                // The reply is the user's new gold, saved with the code.
                Long gold = HttpResult.getResults(httpResult);
                if (gold != null) {
                    appData.getUserInfo().setGold(gold);
                }
                appData.updateUserInfo();
                // Shows the code as redeemed: read only, no button.
                notifyChange();
                break;
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public AllCapTransformationMethod getMethod() {
        return method;
    }

    /**
     * A code can be entered while the user has not redeemed one.
     */
    public boolean isCodeEnable() {
        // Reads the stored user info rather than the typed field, so typing never locks the field;
        // only a saved code does.
        return TextUtils.isEmpty(appData.getUserInfo().getInvite_code());
    }

    /**
     * Shows the typed letters as capitals.
     */
    public static class AllCapTransformationMethod extends ReplacementTransformationMethod {
        /**
         * The arrays pair up by index, so both must stay the same length and in the same order.
         * Only the display changes and the typed text keeps its case, which is why the code is
         * upper-cased before sending. Typed ab3 shows as AB3.
         */
        private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

        @Override
        protected char[] getOriginal() {
            return LOWER;
        }

        @Override
        protected char[] getReplacement() {
            return UPPER;
        }
    }
}
