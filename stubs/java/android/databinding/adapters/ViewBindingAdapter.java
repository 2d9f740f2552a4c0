/*
 * Stand-in for android.databinding.adapters.ViewBindingAdapter of the data-binding adapters library
 * (com.android.databinding:adapters 3.1.x), which no registry serves.
 */
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * android:background binding for View.
 */
public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
