/*
 * A title bar with a back icon on the left; tapping it calls onBackPressed on the hosting
 * activity. The overridden applyTextStyles runs from the parent constructors, so the parent's text
 * appearances are not applied here.
 */
package com.gallania.amazing.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;

import lib.frame.view.widget.WgActionBarBase;

/**
 * Description: 通用标题栏组件<br>
 */

public class WgBackActionBar extends WgActionBar {


    public WgBackActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WgBackActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WgBackActionBar(Context context) {
        super(context);
    }

    @Override
    protected void applyTextStyles() {

        // COMPLEX_UNIT_PX makes the dimension pixel values apply as-is, with no further sp
        // scaling.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_16px));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_18px));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_18px));

        setBarLeft(R.mipmap.back, null);
        // The listener is installed during construction, from every constructor.
        setOnWgActionBarBaseListener(new WgActionBarBase.OnWgActionBarBaseListener() {
            @Override
            public void onActionBarClick(int position) {
                // Only position 1, the left button, is handled, and the cast needs the view's
                // context to be a BaseActivity. All other positions are ignored.
                switch (position) {
                    // left button
                    case 1:
                        ((BaseActivity) mContext).onBackPressed();
                        break;
                }
            }
        });
    }

}
