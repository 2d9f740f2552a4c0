/*
 * Shows the single willInfo text of an observable DlgWillExplain in a one-TextView layout.
 * setExplain registers the object in slot 0, so any whole-object notification from it sets the
 * dirty bit and triggers executeBindings. That pass then rereads willInfo.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallania.amazing.view.dlg.DlgWillExplain;
import com.gallania.amazing.BR;

/**
 * Binds dlg_will_explain to a DlgWillExplain: one text explaining the wish power.
 */
public class DlgWillExplainBinding extends ViewDataBinding {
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
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private DlgWillExplain mExplain;
    // dirty flags: 0x1 explain, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public DlgWillExplainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, filled by setExplain.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass runs with no explain set, so the text starts blank.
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
        if (BR.explain == variableId) {
            setExplain((DlgWillExplain) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering before storing moves the observer away from any earlier object, so that object's
     * notifications stop reaching this binding.
     */
    public void setExplain(@Nullable DlgWillExplain Explain) {
        updateRegistration(0, Explain);
        this.mExplain = Explain;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.explain);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExplain((DlgWillExplain) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification is handled; a notification for a single property id returns
     * false and leaves the text as it is.
     */
    private boolean onChangeExplain(DlgWillExplain Explain, int fieldId) {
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
        java.lang.String explainWillInfo = null;
        DlgWillExplain explain = mExplain;

        // 0x3 matches either the explain bit or the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null explain leaves the text null, which blanks the view.
            if (explain != null) {
                // read explain.willInfo
                explainWillInfo = explain.getWillInfo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, explainWillInfo);
        }
    }
}
