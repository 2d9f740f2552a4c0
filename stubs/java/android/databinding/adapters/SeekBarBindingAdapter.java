/*
 * Stand-in for android.databinding.adapters.SeekBarBindingAdapter of the data-binding adapters
 * library (com.android.databinding:adapters 3.1.x), which no registry serves.
 */
package android.databinding.adapters;

import android.widget.SeekBar;

/**
 * android:progress binding for SeekBar.
 */
public class SeekBarBindingAdapter {

    /**
     * Sets the progress unless the bar is already there.
     */
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
