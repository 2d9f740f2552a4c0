/*
 * Footer with two buttons, "my wawa" and "my gold". It passes the clicked view's id and 0 to the
 * listener, so the host tells the buttons apart by id.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;

import lib.frame.module.ui.OnClick;

public class BlockMyGoldFooter extends BaseView {
    public BlockMyGoldFooter(Context context) {
        super(context);
    }

    public BlockMyGoldFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockMyGoldFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_my_gold_footer;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    @OnClick({R.id.block_my_gold_footer_mywawa, R.id.block_my_gold_footer_mygold})
    public void onClick(View v) {
        super.onClick(v);
        // listener comes from the base class; clicks are dropped while it is unset.
        if (listener != null) {
            listener.callback(v.getId(), 0);
        }
    }
}
