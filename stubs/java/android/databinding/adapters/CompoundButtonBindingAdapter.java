/*
 * Stand-in for android.databinding.adapters.CompoundButtonBindingAdapter of the data-binding
 * adapters library (com.android.databinding:adapters 3.1.x), which no registry serves.
 */
package android.databinding.adapters;

import android.widget.CompoundButton;

/**
 * android:checked binding for CompoundButton.
 */
public class CompoundButtonBindingAdapter {

    /**
     * Sets the checked state unless the button already has it, so its listener does not fire again.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
