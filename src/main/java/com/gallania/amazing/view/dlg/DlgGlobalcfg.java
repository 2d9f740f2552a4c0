/*
 * Event dialog driven by a GlobalcfgInfo set through setInfo. The layout is bound to the dialog,
 * loads the event image from getImageUrl and shows extra controls when isShowView is true. Every
 * handled click dismisses first. The image opens the event page only when the info is marked
 * registered, the register button always tries to open it, and the other two ids just close.
 * goWebView opens the H5 page activity with the info's URL, adding the user's token when one
 * exists.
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
import com.gallania.amazing.bean.GlobalcfgInfo;
import com.gallania.amazing.databinding.DlgBlobalcfgBinding;
import com.gallania.amazing.page.activity.H5PageActivity;

import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;

public class DlgGlobalcfg extends BaseMvvmDialog<DlgBlobalcfgBinding> {
    private GlobalcfgInfo globalcfgInfo;

    public DlgGlobalcfg(@NonNull Context context) {
        super(context);
    }

    public DlgGlobalcfg(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DlgGlobalcfg(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_blobalcfg;
    }

    @Override
    protected void initView() {
        super.initView();
        // setInfo sends no change notification, so the bound image and controls reflect only info
        // already present when the binding evaluates.
        mBinding.setViewModel(this);
    }

    @Override
    @OnClick({R.id.dlg_bloba_img, R.id.dlg_go_register, R.id.dlg_real_add, R.id.dlg_gold_nums})
    public void onClick(View v) {
        // Dismissing before the switch means ids with no case below, the real-add and gold-count
        // views, still close the dialog.
        dismiss();
        switch (v.getId()) {
            case R.id.dlg_bloba_img:
                if (globalcfgInfo != null && globalcfgInfo.getIs_reg() == 1) {//进入活动
                    goWebView();
                }
                break;
            case R.id.dlg_go_register:  //注册
                goWebView();
                break;
        }
    }

    public void goWebView() {
        // Does nothing when there is no info or the URL is empty.
        if (globalcfgInfo != null && !StringUtils.isEmpty(globalcfgInfo.getUrl())) {
            if (mApp.getUserInfo() != null && !StringUtils.isEmpty(mApp.getUserInfo().getToken())) {
                // The token is appended after an ampersand, so a URL x?a=1 with token T becomes
                // x?a=1&token=T. The second array element is passed to the activity unchanged.
                goToActivity(H5PageActivity.class, "INTENT_TAG",
                        new Object[]{globalcfgInfo.getUrl() + "&token=" + mApp.getUserInfo().getToken(), " "});
            } else {
                goToActivity(H5PageActivity.class, "INTENT_TAG",
                        new Object[]{globalcfgInfo.getUrl(), " "});
            }
        }
    }

    /**
     * 设置活动信息
     *
     * @param globalcfgInfo  Globalcfg
     *
     * @return DlgGlobalcfg
     */
    public DlgGlobalcfg setInfo(GlobalcfgInfo globalcfgInfo){
        this.globalcfgInfo = globalcfgInfo;
        return this;
    }

    /**
     * 是否可以显示控件
     *
     */
    public boolean isShowView() {
        // Uses the same condition that gates the image click, so the bound controls and the click
        // behaviour agree.
        return globalcfgInfo != null && globalcfgInfo.getIs_reg() == 1;
    }

    public String getImageUrl() {
        // With no info an empty image path is passed; the size argument is the new_280px dimension
        // in pixels.
        return BaseView.getCosUrl(globalcfgInfo != null ? globalcfgInfo.getImage_url() : "",
                mContext.getResources().getDimensionPixelOffset(R.dimen.new_280px));
    }
}
