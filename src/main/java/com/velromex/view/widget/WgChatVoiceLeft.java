/*
 * Builds, with no layout file, a horizontal bar for a received voice message: the icon, then the
 * length text, vertically centred, with padding from R.dimen.new_16px on every side. Callers fill
 * the icon and the text through the two getters.
 */
package com.velromex.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velromex.R;

/**
 * The bar of a received voice message: the speaker icon, then the length.
 */
public class WgChatVoiceLeft extends LinearLayout {

    private final ImageView vSpeech;
    private final TextView vDuration;

    public WgChatVoiceLeft(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = getResources().getDimensionPixelSize(R.dimen.new_16px);
        setPadding(pad, pad, pad, pad);
        vSpeech = new ImageView(context);
        // Added first, so the icon sits at the left edge.
        addView(vSpeech);
        vDuration = new TextView(context);
        // The same padding, applied only to the text's left side, separates it from the icon.
        vDuration.setPadding(pad, 0, 0, 0);
        vDuration.setTextAppearance(context, R.style.TEXT_BLACK_30PX_87A);
        addView(vDuration);
    }

    public ImageView getvSpeech() {
        return vSpeech;
    }

    public TextView getvDuration() {
        return vDuration;
    }
}
