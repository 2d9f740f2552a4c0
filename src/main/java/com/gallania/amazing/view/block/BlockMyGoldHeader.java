/*
 * Header that shows the user's gold count, set from outside through setGold. Its help-pay button
 * opens HelpPayActivity.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.page.activity.personal.HelpPayActivity;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

public class BlockMyGoldHeader extends BaseView {
    @BindView(R.id.a_my_gold_num)
    private TextView vNum;

    public BlockMyGoldHeader(Context context) {
        super(context);
    }

    public BlockMyGoldHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockMyGoldHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_my_gold_header;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    @OnClick(R.id.a_my_gold_helppay)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.a_my_gold_helppay:
                goToActivity(HelpPayActivity.class);
                break;
        }
    }

    /**
     * Plain decimal text with no grouping; for example, 1200 shows as "1200".
     */
    public void setGold(long gold) {
        this.vNum.setText(String.valueOf(gold));
    }
}
