/*
 * Adds one Glide loading call to an AppCompatImageView that either loads a URL into the view or
 * clears it, depending on whether the URL is empty.
 */
package lib.frame.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * An image view that loads its picture from a URL with Glide.
 */
public class WgShapeImageView extends AppCompatImageView {

    public WgShapeImageView(Context context) {
        super(context);
    }

    public WgShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WgShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads url (a web URL or a file path); an empty url clears the picture. */
    public void setUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            // Clearing the Glide target cancels any pending request, so a slower earlier load
            // cannot fill the view after it was emptied.
            Glide.with(this).clear(this);
            setImageDrawable(null);
        } else {
            // A null url also takes the clear branch, because TextUtils.isEmpty treats null as
            // empty.
            Glide.with(this).load(url).into(this);
        }
    }
}
