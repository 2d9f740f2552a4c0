/*
 * A title bar that applies fixed text appearances to its title, left and right text views.
 * applyTextStyles runs from each constructor after the base constructor, and a subclass can
 * override it to replace these styles.
 */
package com.gallania.amazing.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.gallania.amazing.R;

import lib.frame.view.widget.WgActionBarBase;

/**
 * Description: 通用标题栏组件<br>
 */

public class WgActionBar extends WgActionBarBase {
    protected void applyTextStyles() {
        tvTitle.setTextAppearance(mContext, R.style.TEXT_WHITE_32PX_100A);
        tvLeft.setTextAppearance(mContext, R.style.TEXT_WHITE_26PX_100A);
        tvRight.setTextAppearance(mContext, R.style.TEXT_WHITE_26PX_100A);
    }

    public WgActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTextStyles();
    }

    public WgActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextStyles();
    }

    public WgActionBar(Context context) {
        super(context);
        applyTextStyles();
    }

}
