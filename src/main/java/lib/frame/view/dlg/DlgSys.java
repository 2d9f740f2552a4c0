/*
 * Static helper that builds a two-button AlertDialog from string resource ids, shows it at once,
 * and returns it so the caller can dismiss it later; the private constructor prevents instances.
 */
package lib.frame.view.dlg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A system-styled confirmation dialog.
 */
public class DlgSys {

    private DlgSys() {
    }

    /** Shows a dialog with a title, a message and two buttons; a null listener just closes it. */
    public static AlertDialog show(Context context, int titleRes, int msgRes,
                                   int negativeTextRes, DialogInterface.OnClickListener negative,
                                   int positiveTextRes, DialogInterface.OnClickListener positive) {
        // Both buttons close the dialog after running their listener.
        return new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(msgRes)
                .setNegativeButton(negativeTextRes, negative)
                .setPositiveButton(positiveTextRes, positive)
                .show();
    }
}
