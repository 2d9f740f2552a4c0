/*
 * Adds two Glide loading calls to an AppCompatImageView, one cropping the picture to a circle and
 * one showing it as is. Each call starts a request bound to this view and to its host's lifecycle.
 */
package lib.frame.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * An image view for chat: round avatars and message pictures, loaded with Glide.
 */
public class WgImageViewTx extends AppCompatImageView {

    public WgImageViewTx(Context context) {
        super(context);
    }

    public WgImageViewTx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WgImageViewTx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads url cropped to a circle. */
    public void setRoundImg(String url) {
        // The circle crop is applied to the decoded bitmap, so it works whatever the view's scale
        // type is.
        Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(this);
    }

    /** Loads a web URL or a local file path. */
    public void setImgUrl(String url) {
        // No transformation is applied, so the view's own scale type decides how the picture fits.
        Glide.with(this).load(url).into(this);
    }
}
