/*
 * Checkable row for a WawaInfo. Tapping the root flips the check flag stored on the bound data,
 * notifies the binding, and then passes the new state to the listener. The layout reads isCheck
 * and getImage from this item, and both need data to be set.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.databinding.ItemMyWawaRtBinding;
import com.gallania.amazing.BR;

import lib.frame.module.ui.OnClick;

public class ItemMyWawa extends BaseMvvmItem<ItemMyWawaRtBinding, WawaInfo> {

    public ItemMyWawa(Context context) {
        super(context);
    }

    public ItemMyWawa(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemMyWawa(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_my_wawa_rt;
    }

    @Override
    public void setInfo(@NonNull WawaInfo info) {
        binding.setViewModel(this);
        binding.executePendingBindings();
    }

    @OnClick(R.id.item_my_wawa_root)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.item_my_wawa_root:
                // Toggles before the callback, so the listener receives the value just stored.
                // notifyPropertyChanged(BR.check) inside setCheck makes views bound to isCheck
                // refresh.
                setCheck(!isCheck());
                if (null != listener) listener.callback(R.id.item_my_wawa_root, position, isCheck());
                break;
        }
    }

    public void setCheck(boolean check) {
        data.setCheck(check);
        notifyPropertyChanged(BR.check);
    }

    @Bindable
    public boolean isCheck() {
        return data.isCheck();
    }

    public String getImage(){
        // The thumbnail size comes from the new_132px dimension, given in pixels for this screen.
        return BaseView.getCosUrl(data.getPthumb(), getResources().getDimensionPixelOffset(R.dimen.new_132px));
    }

}
