package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gallania.amazing.R;
import com.gallania.amazing.view.dlg.DlgTbExplain;
import com.gallania.amazing.BR;

import lib.frame.view.widget.WgShapeImageView;

/**
 * Binding for the dlg_tb_explain layout. It holds a DlgTbExplain view model, but no view reads
 * from it, so a rebind only clears the dirty flags.
 */
public class DlgTbExplainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views located by id get fixed slots in the bindings array. Slot 0 is the root, so
        // mapBindings needs 3 slots in total.
        sViewsWithIds.put(R.id.dlg_explain_img, 1);
        sViewsWithIds.put(R.id.dlg_explain_close, 2);
    }
    // views
    @NonNull
    public final ImageView dlgExplainClose;
    @NonNull
    public final WgShapeImageView dlgExplainImg;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private DlgTbExplain mViewModel;
    /**
     * All bits start set, so hasPendingBindings reports true until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;

    public DlgTbExplainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dlgExplainClose = (ImageView) bindings[2];
        this.dlgExplainImg = (WgShapeImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag this binding uses. It only marks the layout as needing a
            // rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the only variable id accepted. Any other id returns false and leaves the view
        // model unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((DlgTbExplain) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without registering a listener or requesting a rebind, since no view reads
     * from it.
     */
    public void setViewModel(@Nullable DlgTbExplain ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public DlgTbExplain getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. Nothing is applied afterwards, so this
            // only resets pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DlgTbExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout through DataBindingUtil.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root    The root View used by the LayoutParams for the top level
     *                 layout. The View passed into this method is not modified.
     * @param attachToRoot     Whether the inflated hierarchy should be attached to
     *                         the root parameter.
     * @param bindingComponent The DataBindingComponent to use with Data Binding, or null.
     * @return The binding for the View hierarchy that was inflated.
     */
    @NonNull
    public static DlgTbExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DlgTbExplainBinding)DataBindingUtil.inflate(inflater, R.layout.dlg_tb_explain, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the layout without a root ViewGroup, using the default component.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     */
    @NonNull
    public static DlgTbExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout without a root ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent to use with Data Binding, or null.
     */
    @NonNull
    public static DlgTbExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dlg_tb_explain, null, false), bindingComponent);
    }
    @NonNull
    public static DlgTbExplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates a binding for an already inflated View.
     *
     * @param view The View to be converted to a binding for DlgTbExplain.
     * @param bindingComponent The DataBindingComponent to use with Data Binding, or null.
     *
     * @return The binding of the type DlgTbExplain representing
     * the inflated View.
     */
    @NonNull
    public static DlgTbExplainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly "layout/dlg_tb_explain_0" is accepted. Any other tag,
        // including null, throws a RuntimeException.
        if (!"layout/dlg_tb_explain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DlgTbExplainBinding(bindingComponent, view);
    }
}
