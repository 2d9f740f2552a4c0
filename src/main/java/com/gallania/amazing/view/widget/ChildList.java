/*
 * A RecyclerView subclass with no behaviour of its own. Its three constructors pass straight to
 * RecyclerView, so it can be built from code or inflated from XML.
 */
package com.gallania.amazing.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ChildList extends RecyclerView {


    public ChildList(Context context) {
        super(context);
    }

    public ChildList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
