/*
 * Binds an order group header: it takes an ItemOrderGroup view model, reads its status text and
 * order info, and writes the order number, the status text and two mutually exclusive visibilities
 * into the item_order_group layout. Changes take the same path as the order row. setViewModel or a
 * whole-object change notice sets bit 0x1, and invalidateAll sets 0x2. executeBindings then takes
 * and clears the bits under the lock before it recomputes and writes every view.
 */
package com.gallania.amazing.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.BR;

public class ItemOrderGroupBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The header view has only an id, so it goes into slot 4 of the 5-slot array and keeps its
        // tag.
        sViewsWithIds.put(R.id.item_order_group_header, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView itemOrderCode;
    @NonNull
    public final android.view.View itemOrderGroupHeader;
    @NonNull
    public final android.widget.TextView itemOrderState;
    /**
     * Bound views without ids are private and named by slot; slot 0 is the root layout.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.gallania.amazing.view.item.ItemOrderGroup mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemOrderGroupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed object: the view model in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemOrderCode = (android.widget.TextView) bindings[1];
        this.itemOrderCode.setTag(null);
        // There is no setTag here because the header was found by id and not by a binding tag.
        this.itemOrderGroupHeader = (android.view.View) bindings[4];
        this.itemOrderState = (android.widget.TextView) bindings[2];
        this.itemOrderState.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views get default values before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; bit 0x2 alone satisfies the 0x3 mask, so every view is
                // rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false; a wrong object type for viewModel fails on the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.gallania.amazing.view.item.ItemOrderGroup) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gallania.amazing.view.item.ItemOrderGroup ViewModel) {
        // The listener follows the view model; passing null removes it, and the next pass writes
        // defaults.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the rebind; the views are written when executeBindings runs.
        super.requestRebind();
    }
    @Nullable
    public com.gallania.amazing.view.item.ItemOrderGroup getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is observed, so any other id is ignored.
            case 0 :
                return onChangeViewModel((com.gallania.amazing.view.item.ItemOrderGroup) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallania.amazing.view.item.ItemOrderGroup ViewModel, int fieldId) {
        // Property-specific notices are ignored; only a whole-object change marks the binding
        // dirty.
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
        // Snapshot and reset under the lock, so a change made while views are being written
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTransStr = null;
        java.lang.String viewModelInfoOsn = null;
        // A single read of the field keeps the pass consistent if the view model is replaced
        // meanwhile.
        com.gallania.amazing.view.item.ItemOrderGroup viewModel = mViewModel;
        com.gallania.amazing.bean.OrderInfo viewModelInfo = null;
        int viewModelInfoType = 0;
        int viewModelInfoIsNotTypeTwoViewGONEViewVISIBLE = 0;
        boolean viewModelInfoIsNotTypeTwo = false;
        int viewModelInfoIsTypeTwoViewGONEViewVISIBLE = 0;
        java.lang.String viewModelInfoOsnOrderTitleNo = null;
        boolean viewModelInfoIsTypeTwo = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // read viewModel
                if (viewModel != null) {
                    // read viewModel.transStr
                    viewModelTransStr = viewModel.getTransStr();
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
            // Without order info the type stays 0 and osn stays null.
            if (viewModelInfo != null) {
                // read viewModel.info.type
                viewModelInfoType = viewModelInfo.getType();
                // read viewModel.info.osn
                viewModelInfoOsn = viewModelInfo.getOsn();
            }


                // read viewModel.info.type == 2
                viewModelInfoIsNotTypeTwo = (viewModelInfoType != 2);
                // Both flags come from one type value, so exactly one of itemOrderState and
                // mboundView3 is visible. Type 2 shows mboundView3 and hides the status. Any other
                // type, including 0 from missing info, shows the status and hides mboundView3.
                viewModelInfoIsTypeTwo = (viewModelInfoType == 2);
            // The bits set here only record the branch taken, in the local copy; the writes below
            // test only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelInfoIsNotTypeTwo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelInfoIsTypeTwo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.info.type != 2 ? View.GONE : View.VISIBLE
                viewModelInfoIsNotTypeTwoViewGONEViewVISIBLE = ((viewModelInfoIsNotTypeTwo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.info.type == 2 ? View.GONE : View.VISIBLE
                viewModelInfoIsTypeTwoViewGONEViewVISIBLE = ((viewModelInfoIsTypeTwo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read String.format(@string/a_order_title_no, viewModel.info.osn)
                viewModelInfoOsnOrderTitleNo = java.lang.String.format(itemOrderCode.getResources().getString(R.string.a_order_title_no), viewModelInfoOsn);
        }
        // All four writes happen on every pass. The order number text is the a_order_title_no
        // resource formatted with osn, which is null when order info is missing.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderCode, viewModelInfoOsnOrderTitleNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderState, viewModelTransStr);
            this.itemOrderState.setVisibility(viewModelInfoIsTypeTwoViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelInfoIsNotTypeTwoViewGONEViewVISIBLE);
        }
    }

    @NonNull
    public static ItemOrderGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_order_group through DataBindingUtil, attaching it to root only when asked.
        return android.databinding.DataBindingUtil.<ItemOrderGroupBinding>inflate(inflater, R.layout.item_order_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and binds the detached view.
        return bind(inflater.inflate(R.layout.item_order_group, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderGroupBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderGroupBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not the marker for this layout, with a
        // RuntimeException that names the tag.
        if (!"layout/item_order_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderGroupBinding(bindingComponent, view);
    }
}
