/*
 * Builds an indeterminate ProgressBar dialog entirely in its constructor, with no title, a
 * transparent background and outside touches ignored; Back still cancels it because cancelable
 * keeps its default.
 */
package lib.frame.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The spinner a screen shows while it waits (BaseFrameActivity.showProcessBar).
 */
public class DlgLoading extends Dialog {

    public DlgLoading(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // The null check only skips the background change, leaving the default dialog frame.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    /** Dismisses the spinner if it is showing. */
    public void doDismiss() {
        if (isShowing()) {
            dismiss();
        }
    }
}
