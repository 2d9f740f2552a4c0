/*
 * Builds, with no layout file, the mirror of WgChatVoiceLeft for a sent voice message: the length
 * text, then the icon, packed against the trailing edge. It uses white text where the left bar
 * uses black, and callers fill both views through the getters.
 */
package com.velromex.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velromex.R;

/**
 * The bar of a sent voice message: the length, then the speaker icon, at the right end.
 */
public class WgChatVoiceRight extends LinearLayout {

    private final ImageView vSpeech;
    private final TextView vDuration;

    public WgChatVoiceRight(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // END moves both children to the trailing side, so the bar ends with the icon at the right
        // edge.
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        int pad = getResources().getDimensionPixelSize(R.dimen.new_16px);
        setPadding(pad, pad, pad, pad);
        vDuration = new TextView(context);
        // Padding on the text's right side, toward the icon, mirrors the left padding in
        // WgChatVoiceLeft.
        vDuration.setPadding(0, 0, pad, 0);
        vDuration.setTextAppearance(context, R.style.TEXT_WHITE_30PX_100A);
        // The text is added before the icon, so the icon is the last child and sits outermost.
        addView(vDuration);
        vSpeech = new ImageView(context);
        addView(vSpeech);
    }

    public ImageView getvSpeech() {
        return vSpeech;
    }

    public TextView getvDuration() {
        return vDuration;
    }
}
