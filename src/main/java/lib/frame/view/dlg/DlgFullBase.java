/*
 * Builds a title-less dialog whose window is transparent and stretched to the whole screen; a
 * subclass supplies only a layout id and optional setup. All the work happens in onCreate, which
 * Android runs once, just before the dialog is first shown. Annotated fields are bound from the
 * window's decor view before initThis runs, so an initThis override can use them. Each constructor
 * only stores the context for subclasses.
 */
package lib.frame.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import lib.frame.module.ui.AnnotateUtil;

/**
 * A dialog that fills the screen over a transparent window. It is built when first shown: the
 * {@link #setLayout} content is set, {@code @BindView}/{@code @OnClick} are bound on the window,
 * then {@link #initThis} runs.
 */
public abstract class DlgFullBase extends Dialog {
    protected Context mContext;

    public DlgFullBase(Context context) {
        super(context);
        mContext = context;
    }

    public DlgFullBase(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    protected DlgFullBase(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, because Android refuses
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(setLayout());
        Window window = getWindow();
        // Without the transparent background, the default dialog frame would show around the
        // layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The size is set after the content, overriding the dialog's default size so the layout
        // spans the full screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding uses the decor view, so ids anywhere in the layout are found.
        AnnotateUtil.initBindView(this, window.getDecorView());
        initThis();
    }

    /** The layout resource of the dialog. */
    protected abstract int setLayout();

    /** Runs once the bound views exist. */
    protected void initThis() {
    }
}
