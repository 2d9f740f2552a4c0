/*
 * List row that shows one AddressInfo through data binding and reports taps on its edit button or
 * on the whole row to the base class's listener. Each tap passes the clicked view id, the row
 * position and the bound data.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.AddressInfo;
import com.gallania.amazing.databinding.ItemAddressBinding;

import lib.frame.module.ui.OnClick;

/**
 * Description 地址item
 */
public class ItemAddress extends BaseMvvmItem<ItemAddressBinding, AddressInfo> {

    public ItemAddress(Context context) {
        super(context);
    }

    public ItemAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemAddress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_address;
    }

    @Override
    public void setInfo(@NonNull AddressInfo info) {
        // The argument goes straight into the binding. executePendingBindings applies it now
        // instead of on the next frame, so a reused row does not briefly show its earlier address.
        binding.setAddress(info);
        binding.executePendingBindings();
    }

    @OnClick({R.id.item_address_edit,R.id.item_address_holder})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both cases pass the same position and data. Only the first argument tells an edit tap
        // from a row tap.
        switch (view.getId()) {
            case R.id.item_address_edit:
                if (listener != null) listener.callback(R.id.item_address_edit, position, data);
                break;
            case R.id.item_address_holder:
                if (listener != null) listener.callback(R.id.item_address_holder, position, data);
                break;
        }
    }
}
