/*
 * Holds static actions that several screens share.
 */
package com.gallania.amazing.base;

import android.content.Context;
import android.net.Uri;

import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.H5PageActivity;

import lib.frame.base.BaseFrameActivity;

/**
 * Actions started from several screens.
 */
public class PublicMethodUtil {
    /** The web page where the user tops up gold; it is given the user's token. */
    private static final String PAY_URL = "http://pay.example/pay/index?token=";

    /**
     * Opens the top-up web page for the user with this token in H5PageActivity.
     */
    public static void goPayWeb(Context context, String token) {
        // The token is URL-encoded before being appended; the activity's objects are the page url
        // and the charge-gold string, in that order.
        context.startActivity(BaseFrameActivity.createIntent(context, H5PageActivity.class, null,
                new Object[]{PAY_URL + Uri.encode(token), context.getString(R.string.a_my_gold_charge_gold)}));
    }
}
