/*
 * Ties the framework list-row base to the app's package so rows can share app-level additions; it
 * only forwards the three standard view constructors to ItemBase.
 */
package com.gallania.amazing.base;

import android.content.Context;
import android.util.AttributeSet;

import lib.frame.view.item.ItemBase;

/**
 * App list row: a lib.frame ItemBase (its constructor adds getLayoutView, binds the annotations,
 * then calls setupLayout; setInfo(T, int, int) stores the row and calls setInfo(T)).
 */
public abstract class BaseItem<T> extends ItemBase<T> {

    public BaseItem(Context context) {
        super(context);
    }

    public BaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
