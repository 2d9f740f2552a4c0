/*
 * Stand-in for android.databinding.adapters.ImageViewBindingAdapter of the data-binding adapters
 * library (com.android.databinding:adapters 3.1.x), which no registry serves.
 */
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * android:src binding for ImageView.
 */
public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
