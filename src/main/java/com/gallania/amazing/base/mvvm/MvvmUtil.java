/*
 * Defines the static binding adapters that the layout attributes imageLoader, refreshing and
 * onRefreshListener resolve to; the binding classes call them whenever a bound value changes.
 */
package com.gallania.amazing.base.mvvm;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The binding adapters the app's layouts use (called from the generated bindings).
 */
public class MvvmUtil {

    /** Loads url (a web URL or a file path) into view; an empty url clears it. */
    @BindingAdapter("imageLoader")
    public static void imageLoader(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // Clearing through Glide cancels any load still running for this view, so a late
            // result cannot fill a view whose url is now empty.
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
        } else {
            Glide.with(view).load(url).into(view);
        }
    }

    @BindingAdapter("refreshing")
    public static void setRefreshing(SwipeRefreshLayout view, boolean refreshing) {
        // Setting only on a real change avoids restarting the spinner and stops the loop with the
        // inverse binding, which would write back the same value.
        if (view.isRefreshing() != refreshing) {
            view.setRefreshing(refreshing);
        }
    }

    @InverseBindingAdapter(attribute = "refreshing")
    public static boolean isRefreshing(SwipeRefreshLayout view) {
        // Read by two-way binding after refreshingAttrChanged fires.
        return view.isRefreshing();
    }

    /** A pull calls listener, then tells the binding that "refreshing" changed. */
    @BindingAdapter(value = {"onRefreshListener", "refreshingAttrChanged"}, requireAll = false)
    public static void setOnRefreshListener(SwipeRefreshLayout view, final SwipeRefreshLayout.OnRefreshListener listener,
                                            final InverseBindingListener refreshingAttrChanged) {
        // One listener serves both attributes because the layout holds only one; with requireAll
        // false either may be absent and arrive as null.
        view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
                if (refreshingAttrChanged != null) {
                    refreshingAttrChanged.onChange();
                }
            }
        });
    }
}
