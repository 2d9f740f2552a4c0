/*
 * Holds typed references to the views of the dlg_grab_item layout and keeps a dirty-flag word for
 * a DlgGrabItems view model. The layout is a grid, a linear container and two text views under a
 * root relative layout. Construction maps the inflated hierarchy into a five-slot array and then
 * schedules a rebind through invalidateAll. The view model can be set by id through setVariable or
 * directly, and a whole-object change reported for registration slot 0 raises the view-model flag.
 * executeBindings only takes and clears the pending flags, so nothing from the view model is
 * written to a view here.
 */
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.view.dlg.DlgGrabItems;
import com.gallania.amazing.BR;

public class DlgGrabItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final GridView gridGrab;
    @NonNull
    public final LinearLayout linView;
    @NonNull
    public final TextView tvGoLeft;
    @NonNull
    public final TextView tvSize;
    @Nullable
    private DlgGrabItems mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 straight
     * away.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.lin_view, 1);
        sViewsWithIds.put(R.id.tv_size, 2);
        sViewsWithIds.put(R.id.grid_grab, 3);
        sViewsWithIds.put(R.id.tv_go_left, 4);
    }

    public DlgGrabItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable registration slot, which is slot 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Five slots: the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.gridGrab = (GridView) bindings[3];
        this.linView = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // bind has already checked the root's layout tag, and the tag is cleared once the root has
        // been mapped.
        this.mboundView0.setTag(null);
        this.tvGoLeft = (TextView) bindings[4];
        this.tvSize = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any earlier bits are replaced by the single full-rebind
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending until executeBindings clears the word, including
            // the full-rebind bit set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, which tells the caller
        // that the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((DlgGrabItems) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DlgGrabItems ViewModel) {
        // Stores the reference only; it neither raises a flag nor requests a rebind.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public DlgGrabItems getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DlgGrabItems) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DlgGrabItems ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the view model dirty; a change reported for a
        // single property id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a flag raised after this point
        // waits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DlgGrabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgGrabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dlg_grab_item into the given parent, honouring attachToRoot,
        // and builds the binding.
        return DataBindingUtil.<DlgGrabItemBinding>inflate(inflater, R.layout.dlg_grab_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DlgGrabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgGrabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params apply, and then goes through
        // bind and its tag check.
        return bind(inflater.inflate(R.layout.dlg_grab_item, null, false), bindingComponent);
    }

    @NonNull
    public static DlgGrabItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgGrabItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not the dlg_grab_item layout tag, including one with a null tag, is
        // rejected with a RuntimeException.
        if (!"layout/dlg_grab_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DlgGrabItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
