/*
 * Shows a full-screen dialog holding one image, loaded from the URL given to setImgUrl and sized
 * to the screen width. The only button dismisses it. imgUrl is read only in initView, and
 * setImgUrl does not refresh the view, so the URL must be set before the view is built.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseDialog;
import com.gallania.amazing.base.BaseView;

import lib.frame.module.http.HttpHelper;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.UIHelper;
import lib.frame.view.widget.WgShapeImageView;

public class DlgTbExplain extends BaseDialog implements View.OnClickListener, HttpHelper.OnHttpCallBack {
    @BindView(R.id.dlg_explain_img)
    private WgShapeImageView dlg_explain_img;

    public DlgTbExplain(@NonNull Context context) {
        super(context);
    }

    public DlgTbExplain(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DlgTbExplain(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_tb_explain;
    }

    @Override
    protected void initView() {
        super.initView();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // Requests the image at the full screen width, UIHelper.scrW.
        dlg_explain_img.setUrl(BaseView.getCosUrl(imgUrl, UIHelper.scrW));
    }

    @Override
    @OnClick({R.id.dlg_explain_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_explain_close:
                dismiss();
                break;
        }
    }

    private String imgUrl;

    public void setImgUrl(String imgUrl) {
        // Only stores the value; nothing here updates an image already shown.
        this.imgUrl = imgUrl;
    }
}
