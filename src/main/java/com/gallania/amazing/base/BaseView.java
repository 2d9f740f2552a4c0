/*
 * Gives each app block view the AppData, set inside the framework's first construction hook so it
 * exists before initView and initComponents run. It also adds starting an activity for a result
 * and helpers that size image URLs.
 */
package com.gallania.amazing.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import lib.frame.base.BaseFrameActivity;
import lib.frame.base.BaseFrameView;

/**
 * App block view: a lib.frame BaseFrameView, built in its constructor (getLayoutView, annotation
 * binding, initView, initComponents), that also holds the AppData. Its static helpers size
 * a COS image URL to the view that shows it.
 */
public abstract class BaseView extends BaseFrameView {
    /** Set by getLayoutView, the first hook the constructor calls. */
    protected AppData appData;

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getLayoutView() {
        // Must come before super.getLayoutView: this runs inside the superclass constructor, where
        // later hooks may read appData and subclass field initialisers have not run yet.
        appData = AppData.getInstance(getContext().getApplicationContext());
        return super.getLayoutView();
    }

    /** Starts cls from the host activity, which gets the result under requestCode. */
    public void goToActivity(Class<?> cls, String tag, Object[] objects, int requestCode) {
        ((Activity) mContext).startActivityForResult(
                BaseFrameActivity.createIntent(mContext, cls, tag, objects).addFlags(intentFlags), requestCode);
    }

    /** The image at url scaled to width pixels (COS image processing); other URLs unchanged. */
    public static String getCosUrl(String url, int width) {
        return scaled(url, "w", width);
    }

    /** The image at url scaled to height pixels. */
    public static String getCosUrlH(String url, int height) {
        return scaled(url, "h", height);
    }

    private static String scaled(String url, String side, int pixels) {
        // Empty or non-http urls, such as local file paths, and non-positive sizes are returned
        // unchanged; a null url returns null, and https urls pass the check too.
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || pixels <= 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "imageView2/2/" + side + "/" + pixels;
    }
}
