/*
 * Binds the a_recovery layout to a RecoveryActivity view model and fills two text views from its
 * total and totalPrice values. The constructor maps the inflated view tree into final fields, then
 * marks everything dirty so the first rebind draws both texts. setViewModel and property
 * notifications from the registered view model set bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock and re-formats only the texts whose bits are set. The static
 * inflate and bind methods create the binding, and bind rejects any view whose root tag does not
 * belong to this layout.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.change.RecoveryActivity;
import com.gallania.amazing.view.widget.WgBackActionBar;
import com.gallania.amazing.BR;

import lib.frame.view.recyclerView.WgList;

public class ARecoveryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expression. Each id maps to the slot in the bindings
        // array, 3 to 11, that the constructor reads back into a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a_recovery_actionbar, 3);
        sViewsWithIds.put(R.id.a_recovery_total_div, 4);
        sViewsWithIds.put(R.id.a_recovery_total_icon, 5);
        sViewsWithIds.put(R.id.a_recovery_choose1, 6);
        sViewsWithIds.put(R.id.a_recovery_choose1_tip, 7);
        sViewsWithIds.put(R.id.a_recovery_choose1_list, 8);
        sViewsWithIds.put(R.id.a_recovery_choose1_list_space, 9);
        sViewsWithIds.put(R.id.a_recovery_exchange_btn, 10);
        sViewsWithIds.put(R.id.a_recovery_choose1_tip_bottom, 11);
    }
    // views
    @NonNull
    public final WgBackActionBar aRecoveryActionbar;
    @NonNull
    public final View aRecoveryChoose1;
    @NonNull
    public final WgList aRecoveryChoose1List;
    @NonNull
    public final Space aRecoveryChoose1ListSpace;
    @NonNull
    public final TextView aRecoveryChoose1Tip;
    @NonNull
    public final TextView aRecoveryChoose1TipBottom;
    @NonNull
    public final TextView aRecoveryExchangeBtn;
    @NonNull
    public final TextView aRecoveryTotal;
    @NonNull
    public final View aRecoveryTotalDiv;
    @NonNull
    public final ImageView aRecoveryTotalIcon;
    /**
     * The root layout and the footer text sit in slots 0 and 2. Like aRecoveryTotal in slot 1,
     * they are found by binding tags, not by ids.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView footerTotalText;
    // variables
    @Nullable
    private RecoveryActivity mViewModel;
    // 状态
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The super argument 1 is the number of observed objects, and only slot 0, the view model, is
     * used. mapBindings fills 12 slots: 0 to 2 from the layout's binding tags and 3 to 11 from
     * sViewsWithIds.
     */
    public ARecoveryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.aRecoveryActionbar = (WgBackActionBar) bindings[3];
        this.aRecoveryChoose1 = (View) bindings[6];
        this.aRecoveryChoose1List = (WgList) bindings[8];
        this.aRecoveryChoose1ListSpace = (Space) bindings[9];
        this.aRecoveryChoose1Tip = (TextView) bindings[7];
        this.aRecoveryChoose1TipBottom = (TextView) bindings[11];
        this.aRecoveryExchangeBtn = (TextView) bindings[10];
        this.aRecoveryTotal = (TextView) bindings[1];
        // Only the tagged views have their tags cleared once they are mapped. Views found by id
        // keep their tags.
        this.aRecoveryTotal.setTag(null);
        this.aRecoveryTotalDiv = (View) bindings[4];
        this.aRecoveryTotalIcon = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerTotalText = (TextView) bindings[2];
        this.footerTotalText.setTag(null);
        this.setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with the single full-redraw bit
        // and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Bit 0x8 means redraw everything. It is part of both masks in executeBindings: 0xb for the
     * total text and 0xd for the footer text. Assigning it, rather than OR-ing it, drops any finer
     * bits, because 0x8 already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, while executeBindings has not yet consumed
     * the latest change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false, telling the caller this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RecoveryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the object in observer slot 0, so that its notifications reach onFieldChange, then
     * stores it. It then sets bit 0x1, which both masks include, so both texts are rebuilt. With
     * null, both texts are formatted with 0.
     */
    public void setViewModel(@Nullable RecoveryActivity ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public RecoveryActivity getViewModel() {
        return mViewModel;
    }

    /**
     * Slot 0 is the only observed object, so notifications from any other slot are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RecoveryActivity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property notification to a dirty bit: _all to 0x1, total to 0x2, totalPrice to 0x4.
     * Returning true requests a rebind. Any other property id returns false and changes nothing.
     */
    private boolean onChangeViewModel(RecoveryActivity ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.total) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.totalPrice) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives during this pass
        // then sets fresh bits and triggers its own rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field
        int viewModelTotal = 0;
        long viewModelTotalPrice = 0;
        // String
        java.lang.String viewModelATotalAJavaLangStringResourceFormatAViewModelTotal = null;
        java.lang.String blockGoldFooterTotalJavaLangStringResourceFormatBlockGoldFooterTotalViewModelTotalPrice = null;
        // End String
        // model
        RecoveryActivity viewModel = mViewModel;


        // 0xd is 0x1|0x4|0x8: a new view model, a totalPrice change, or a full redraw. For
        // example, a lone total change sets only 0x2, and 0x2 & 0xd is 0, so the footer is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                // With no view model, the price stays 0 and the footer is formatted with 0.
                if (viewModel != null) {
                    // read viewModel.totalPrice
                    viewModelTotalPrice = viewModel.getTotalPrice();
                }


                // read @{@string/block_gold_footer_total(viewModel.totalPrice)}
                blockGoldFooterTotalJavaLangStringResourceFormatBlockGoldFooterTotalViewModelTotalPrice = java.lang.String.format(footerTotalText.getResources().getString(R.string.block_gold_footer_total), viewModelTotalPrice);
        }
        // 0xb is 0x1|0x2|0x8, the same rule for the total text. A lone totalPrice change (0x4)
        // gives 0x4 & 0xb = 0, so this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {


                if (viewModel != null) {
                    // read viewModel.total
                    viewModelTotal = viewModel.getTotal();
                }


                // read @{@string/a_recovery_total(viewModel.total)}
                viewModelATotalAJavaLangStringResourceFormatAViewModelTotal = java.lang.String.format(aRecoveryTotal.getResources().getString(R.string.a_recovery_total), viewModelTotal);
        }
        // The setters use the same masks that decided which strings were built, so a string is set
        // here only if it was formatted above.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.aRecoveryTotal, viewModelATotalAJavaLangStringResourceFormatAViewModelTotal);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.footerTotalText, blockGoldFooterTotalJavaLangStringResourceFormatBlockGoldFooterTotalViewModelTotalPrice);
        }
    }

    @NonNull
    public static ARecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ARecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ARecoveryBinding>inflate(inflater, R.layout.a_recovery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ARecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then binds the root directly, so the view still
     * goes through the tag check in bind.
     */
    @NonNull
    public static ARecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.a_recovery, null, false), bindingComponent);
    }
    @NonNull
    public static ARecoveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root of this layout carries the tag layout/a_recovery_0. Any other view fails here with
     * a RuntimeException before any casting of its children.
     */
    @NonNull
    public static ARecoveryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/a_recovery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ARecoveryBinding(bindingComponent, view);
    }
}
