/*
 * Keeps the red-packet header layout in step with a BlockRedPackageHeader. Setting the view model
 * registers a listener on it in slot 0 and marks it dirty, and a whole-object change marks it
 * dirty again. Each executeBindings pass takes the dirty flags under the lock, reads balance and
 * withdraw_txt, and writes them into the two unnamed text views. The two named text views are only
 * exposed for the caller to use.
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

import com.gallania.amazing.R;
import com.gallania.amazing.view.block.BlockRedPackageHeader;
import com.gallania.amazing.BR;

/**
 * Binds block_redpackage_header to a BlockRedPackageHeader: the red-packet balance and the
 * withdrawal note.
 */
public class BlockRedpackageHeaderBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get their slot in the bindings array
        // from this map: the cash view goes to slot 3 and the gold view to slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a_redpackage_cash, 3);
        sViewsWithIds.put(R.id.a_redpackage_gold, 4);
    }
    // views
    @NonNull
    public final TextView aRedpackageCash;
    @NonNull
    public final TextView aRedpackageGold;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private BlockRedPackageHeader mViewModel;
    // dirty flags: 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public BlockRedpackageHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class to track one observable, the view model in slot 0.
        super(bindingComponent, root, 1);
        // 5 is the number of slots: the root at 0, the two bound text views at 1 and 2, and the
        // two id views at 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.aRedpackageCash = (TextView) bindings[3];
        this.aRedpackageGold = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view, which leaves the view's tag free
        // again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first pass fills every view even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, since the full flag already covers everything the
            // view-model flag does.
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
            setViewModel((BlockRedPackageHeader) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BlockRedPackageHeader ViewModel) {
        // Moves the change listener from any earlier view model to this one; passing null just
        // removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model flag, which is enough for the next pass to reread both
            // values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BlockRedPackageHeader) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BlockRedPackageHeader ViewModel, int fieldId) {
        // The header announces only whole-object changes (notifyChange).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A notice for a single property returns false and schedules no rebind, so a new balance
        // shows only after a whole-object change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being written sets fresh flags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double viewModelBalance = 0;
        java.lang.String viewModelWithdrawTxt = null;
        java.lang.String stringFormatViewModelBalance = null;
        BlockRedPackageHeader viewModel = mViewModel;

        // 0x3 covers both the view-model flag and the full flag, so either one rereads both
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.balance
                viewModelBalance = viewModel.getBalance();
                // read viewModel.withdraw_txt
                viewModelWithdrawTxt = viewModel.getWithdraw_txt();
            }
            // read String.format("%.2f", viewModel.balance)
            stringFormatViewModelBalance = java.lang.String.format("%.2f", viewModelBalance);
        }
        // With a balance of 3.5, the first view shows 3.50. With no view model it shows 0.00, and
        // a null text clears the second view. String.format uses the default locale, so the
        // decimal separator can be a comma.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, stringFormatViewModelBalance);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelWithdrawTxt);
        }
    }
}
