/*
 * Shows one record row from an observable ItemRedRecord: a code, a currency word and a row
 * background drawable. setViewModel registers the model in slot 0, and a whole-object notification
 * from it sets the single model bit. Either that bit or the full-rebind bit makes executeBindings
 * reread all three values. Per-property notifications are not tracked, so the model has to
 * announce changes for the whole object to redraw a row.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallania.amazing.view.item.ItemRedRecord;
import com.gallania.amazing.BR;

/**
 * Binds item_redrecord to an ItemRedRecord: the record's code, its currency word and the row
 * background.
 */
public class ItemRedrecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout itemRedrecordRoot;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private ItemRedRecord mViewModel;
    // dirty flags: 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemRedrecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by setViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The root itself is bound, since its background comes from the model.
        this.itemRedrecordRoot = (LinearLayout) bindings[0];
        this.itemRedrecordRoot.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemRedRecord) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering before storing detaches a recycled row from its previous model. A null model
     * clears the background and blanks both texts.
     */
    public void setViewModel(@Nullable ItemRedRecord ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemRedRecord) object, fieldId);
        }
        return false;
    }
    /**
     * Any property-specific notification returns false and leaves the row unchanged until a
     * whole-object notification or a new setViewModel.
     */
    private boolean onChangeViewModel(ItemRedRecord ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCode = null;
        java.lang.String viewModelVipStr = null;
        Drawable viewModelBg = null;
        ItemRedRecord viewModel = mViewModel;

        // 0x3 is the model bit or the full-rebind bit, and both refresh everything.
        if ((dirtyFlags & 0x3L) != 0) {
            // The code, word and background are all read from the model, so a null model leaves
            // all three null.
            if (viewModel != null) {
                // read viewModel.code
                viewModelCode = viewModel.getCode();
                // read viewModel.vipStr
                viewModelVipStr = viewModel.getVipStr();
                // read viewModel.bg
                viewModelBg = viewModel.getBg();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The background is set first, from the same snapshot as the two texts, so a row never
            // mixes values from two passes.
            ViewBindingAdapter.setBackground(this.itemRedrecordRoot, viewModelBg);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelCode);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelVipStr);
        }
    }
}
