/*
 * Shows a full-screen dialog that lists products from a GradeProductInfo in a grid and lets the
 * user pick one. initView creates the grid adapter, so setInitData only works after it. Tapping a
 * cell stores the position, highlights it in the adapter and notifies itemPrice so the bound price
 * refreshes. The go_catch button dismisses and hands the selected item to the listener, or 0 when
 * there is none. The close button reports only its own id. The vip value picks which currency
 * label the layout shows.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.gallania.amazing.R;
import com.gallania.amazing.adapter.AdapterSucWillWawa;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.bean.GradeProductInfo;
import com.gallania.amazing.databinding.DlgSuccessWillProBinding;
import com.gallania.amazing.BR;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

public class DlgSuccessWillPro extends BaseMvvmDialog<DlgSuccessWillProBinding> {

    @BindView(R.id.grid_wawa)
    private GridView gridView;
    private AdapterSucWillWawa adapterSucWillWawa;
    private GradeProductInfo gradeProductInfo;
    /**
     * Starts at 0, so the first product counts as chosen until a cell is tapped.
     */
    private int selectPos;
    /**
     * 0 shows the gold_str label; any other value shows coin_str.
     */
    private int vip=0;

    public DlgSuccessWillPro(@NonNull Context context) {
        super(context);
    }

    public DlgSuccessWillPro(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DlgSuccessWillPro(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_success_will_pro;
    }

    @Override
    protected void initView() {
        super.initView();
        Window window = getWindow();
        // Stretches the window to fill the screen in both directions.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        adapterSucWillWawa = new AdapterSucWillWawa(mContext);
        gridView.setAdapter(adapterSucWillWawa);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPos = position;
                adapterSucWillWawa.setSelectPos(position);
                // Notifies itemPrice so getItemPrice re-reads the item at the new selectPos.
                notifyPropertyChanged(BR.itemPrice);
            }
        });
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        binding.setViewModel(this);
    }

    @Override
    @OnClick({R.id.go_catch, R.id.dlg_suc_will_close})
    public void onClick(View v) {
        super.onClick(v);
        // The dialog is dismissed before the listener runs, for both buttons.
        dismiss();
        switch (v.getId()) {
            case R.id.go_catch:
                if (listener != null) {
                    // Passes the adapter's item at selectPos, or 0 when the adapter is missing or
                    // has no item there.
                    listener.callback(R.id.go_catch, adapterSucWillWawa != null && adapterSucWillWawa.getItem(selectPos) != null ? adapterSucWillWawa.getItem(selectPos) : 0);
                }
                break;
            case R.id.dlg_suc_will_close:
                if (listener != null) {
                    listener.callback(R.id.dlg_suc_will_close);
                }
                break;
        }
    }

    public void setInitData(GradeProductInfo gradeProductInfo) {
        this.gradeProductInfo = gradeProductInfo;
        // The adapter comes from initView, so this must run after it, and gradeProductInfo must be
        // non-null.
        adapterSucWillWawa.upAdapter(gradeProductInfo.getProduct_list());
    }

    @Bindable
    public long getItemPrice() {
        // Like the click handler, this gives 0 when the adapter has no item at selectPos.
        if (adapterSucWillWawa == null || adapterSucWillWawa.getItem(selectPos) == null) {
            return 0;
        }
        return adapterSucWillWawa.getItem(selectPos).getPrice();
    }

    @Bindable
    public String getVip(){
        // Picks the label from vip: 0 gives gold_str, anything else gives coin_str.
        return vip==0?mContext.getString(R.string.gold_str):mContext.getString(R.string.coin_str);
    }

    public void setVip(int vip) {
        this.vip = vip;
        notifyPropertyChanged(BR.vip);
    }

    public String getSucWaWaStr(){
        // Returns an empty string when no info or record has been set.
        return gradeProductInfo!=null&&gradeProductInfo.getRecord()!=null?gradeProductInfo.getRecord().getContent():"";
    }

    public String getSucWaWaImg(){
        // Builds the record's thumbnail URL sized to new_146px, passing an empty path when there
        // is no record.
        return BaseView.getCosUrl(gradeProductInfo!=null&&gradeProductInfo.getRecord()!=null?gradeProductInfo.getRecord().getPthumb():"",mContext.getResources().getDimensionPixelOffset(R.dimen.new_146px));
    }
}
