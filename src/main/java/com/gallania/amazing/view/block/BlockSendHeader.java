/*
 * Tappable top block of the send screen that shows a delivery address and lets the user choose
 * one. Tapping opens AddressActivity with an empty AddressInfo under the key INTENT_TAG and
 * request code 123. An address is shown by passing it to setAddressInfo. The address is kept only
 * in the data binding, so getAddressInfo returns what was last set, and BlockSendFooter reads it
 * for its aid.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmView;
import com.gallania.amazing.bean.AddressInfo;
import com.gallania.amazing.databinding.BlockSendHeaderBinding;
import com.gallania.amazing.page.activity.personal.AddressActivity;

import lib.frame.module.ui.OnClick;

public class BlockSendHeader extends BaseMvvmView<BlockSendHeaderBinding> {

    public BlockSendHeader(Context context) {
        super(context);
    }

    public BlockSendHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockSendHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_send_header;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick(R.id.block_send_header_root)
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.block_send_header_root:
                // A new empty AddressInfo is passed as the extra, and 123 is the request code
                // under which the result returns.
                goToActivity(AddressActivity.class, "INTENT_TAG", new Object[]{new AddressInfo()}, 123);
                break;
        }
    }

    public void setAddressInfo(AddressInfo address) {
        binding.setAddress(address);
    }

    public AddressInfo getAddressInfo() {
        return binding.getAddress();
    }
}
