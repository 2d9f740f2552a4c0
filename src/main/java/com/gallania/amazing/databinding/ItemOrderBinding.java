/*
 * Binds one order row: it takes an ItemOrder view model, reads its order info, goods info, image
 * and send flag, and writes text, image and visibility into the views of the item_order layout.
 * The constructor maps the inflated views into fields and calls invalidateAll. setViewModel, or a
 * whole-object change notice from the view model, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock, recomputes every value from the
 * current view model and writes all views in one pass. Only two bits of mDirtyFlags drive this:
 * 0x1 for a view model change and 0x2 for a full invalidate.
 */
package com.gallania.amazing.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.BR;

public class ItemOrderBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The footer divider has an id but no bound expression, so it is found by id into slot 11
        // of the 12-slot array built in the constructor, and its tag is left untouched.
        sViewsWithIds.put(R.id.item_order_group_footer_div, 11);
    }
    // views
    @NonNull
    public final android.widget.TextView itemOrderAddress;
    @NonNull
    public final android.widget.TextView itemOrderAname;
    @NonNull
    public final android.view.View itemOrderGroupFooterDiv;
    @NonNull
    public final android.widget.ImageView itemOrderGroupIcon;
    @NonNull
    public final android.widget.ImageView itemOrderIcon;
    @NonNull
    public final lib.frame.view.widget.WgShapeImageView itemOrderImg;
    @NonNull
    public final android.widget.TextView itemOrderName;
    /**
     * Views that have bound expressions but no id are kept private under their slot index;
     * mboundView0 is the root layout.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private com.gallania.amazing.view.item.ItemOrder mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts at -1, with all bits set, so hasPendingBindings reports true even before
     * the first pass has run.
     */
    public ItemOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed objects; only slot 0, the view model, is used through
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills a 12-slot array: tagged views go in by their binding
        // index, and the footer divider goes in by its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.itemOrderAddress = (android.widget.TextView) bindings[6];
        // Each view found through a binding tag has that tag cleared here; the divider in slot 11
        // was found by id and keeps its tag.
        this.itemOrderAddress.setTag(null);
        this.itemOrderAname = (android.widget.TextView) bindings[7];
        this.itemOrderAname.setTag(null);
        this.itemOrderGroupFooterDiv = (android.view.View) bindings[11];
        this.itemOrderGroupIcon = (android.widget.ImageView) bindings[9];
        this.itemOrderGroupIcon.setTag(null);
        this.itemOrderIcon = (android.widget.ImageView) bindings[4];
        this.itemOrderIcon.setTag(null);
        this.itemOrderImg = (lib.frame.view.widget.WgShapeImageView) bindings[1];
        this.itemOrderImg.setTag(null);
        this.itemOrderName = (android.widget.TextView) bindings[2];
        this.itemOrderName.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.support.constraint.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first full bind, so the views show default values even if setViewModel is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them; 0x2 alone still passes the 0x3 test in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, so a caller setting
        // variables generically can tell it was ignored. A wrong object type for this id fails on
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.gallania.amazing.view.item.ItemOrder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gallania.amazing.view.item.ItemOrder ViewModel) {
        // Moves the change listener in slot 0 from the old view model to the new one before the
        // field is replaced. A null view model only drops the listener, and the next pass writes
        // default values.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps any pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Binding is deferred; the views change only when executeBindings runs.
        super.requestRebind();
    }
    @Nullable
    public com.gallania.amazing.view.item.ItemOrder getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed object, so any other id returns false and causes no
            // rebind.
            case 0 :
                return onChangeViewModel((com.gallania.amazing.view.item.ItemOrder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallania.amazing.view.item.ItemOrder ViewModel, int fieldId) {
        // Only a whole-object change notice marks the row dirty. A notice for a single property
        // returns false, and the views keep their old values until the next whole change or
        // setViewModel.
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
        // Takes and clears the flags under the lock. A change that arrives while views are being
        // written then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOrderinfoType = 0;
        long viewModelOrderinfoPrice = 0;
        java.lang.String viewModelImage = null;
        java.lang.String viewModelOrderinfoAddressArea = null;
        com.gallania.amazing.bean.OrderInfo viewModelOrderinfo = null;
        java.lang.String viewModelOrderinfoAddressAmobile = null;
        com.gallania.amazing.bean.AddressInfo viewModelOrderinfoAddress = null;
        java.lang.String viewModelOrderinfoAddressAname = null;
        com.gallania.amazing.bean.WawaInfo viewModelInfo = null;
        java.lang.String viewModelInfoDiscountPriceString = null;
        java.lang.String viewModelOrderinfoAddressProvince = null;
        long viewModelInfoDiscountPrice = 0;
        boolean viewModelSend = false;
        java.lang.String viewModelOrderinfoAddressCity = null;
        java.lang.String viewModelInfoPname = null;
        java.lang.String viewModelOrderinfoAddressAddress = null;
        java.lang.String viewModelOrderinfoFullAddress = null;
        // Reads the field once into a local, so the whole pass uses one view model even if
        // setViewModel runs at the same time.
        com.gallania.amazing.view.item.ItemOrder viewModel = mViewModel;
        boolean viewModelOrderinfoNotNull = false;
        int viewModelSendViewGONEViewVISIBLE = 0;
        int viewModelOrderinfoNotNullViewVISIBLEViewGONE = 0;
        int viewModelOrderinfoIsTypeTwoViewVISIBLEViewGONE = 0;
        int viewModelOrderinfoIsTypeTwoViewGONEViewVISIBLE = 0;
        java.lang.String viewModelOrderinfoPriceTotal = null;
        boolean viewModelOrderinfoIsTypeTwo = false;

        // Both bits lead to the same full recompute. With a null view model every value stays at
        // its default: strings null, numbers 0 and send false.
        if ((dirtyFlags & 0x3L) != 0) {
                // read viewModel
                if (viewModel != null) {
                    // read viewModel.orderinfo
                    viewModelOrderinfo = viewModel.getOrderinfo();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                    // read viewModel.send
                    viewModelSend = viewModel.isSend();
                }
            // The higher bits set here and below only record which side of each condition was
            // taken, in the local copy; the view writes further down test only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSend) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Missing order info leaves price and type at 0 and address null, so the row takes the
            // not-type-2 layout and the total is formatted from 0.
            if (viewModelOrderinfo != null) {
                // read viewModel.orderinfo.price
                viewModelOrderinfoPrice = viewModelOrderinfo.getPrice();
                // read viewModel.orderinfo.type
                viewModelOrderinfoType = viewModelOrderinfo.getType();
                // read viewModel.orderinfo.address
                viewModelOrderinfoAddress = viewModelOrderinfo.getAddress();
            }
                // read viewModel.orderinfo != null
                viewModelOrderinfoNotNull = viewModelOrderinfo != null;
                // read viewModel.send ? View.GONE : View.VISIBLE
                viewModelSendViewGONEViewVISIBLE = ((viewModelSend) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelOrderinfoNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Missing goods info leaves the name null and the discount price 0, which
            // String.valueOf turns into the text "0"; a discount price of 1500 becomes "1500".
            if (viewModelInfo != null) {
                // read viewModel.info.pname
                viewModelInfoPname = viewModelInfo.getPname();
                // read viewModel.info.discount_price
                viewModelInfoDiscountPrice = viewModelInfo.getDiscount_price();
            }
                // read String.format(@string/block_gold_footer_total, viewModel.orderinfo.price)
                viewModelOrderinfoPriceTotal = java.lang.String.format(mboundView10.getResources().getString(R.string.block_gold_footer_total), viewModelOrderinfoPrice);
                // read viewModel.orderinfo.type == 2
                viewModelOrderinfoIsTypeTwo = (viewModelOrderinfoType == 2);
                // read viewModel.orderinfo != null ? View.VISIBLE : View.GONE
                viewModelOrderinfoNotNullViewVISIBLEViewGONE = ((viewModelOrderinfoNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read String.valueOf(viewModel.info.discount_price)
                viewModelInfoDiscountPriceString = java.lang.String.valueOf(viewModelInfoDiscountPrice);
            // Type 2 is the only value that switches layouts. Type 2 hides the address, the name
            // and the phone (mboundView8) and shows the group icon and the total line
            // mboundView10. Any other type, including 0 from missing order info, does the
            // opposite. The total text is the block_gold_footer_total resource formatted with the
            // long price.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelOrderinfoIsTypeTwo) {
                        dirtyFlags |= 0x8L;
                                            dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                                            dirtyFlags |= 0x40L;
                }
            }
            // Without an address all six fields stay null. The full address joins province, city,
            // area and address with no separator, and Java string concatenation writes each null
            // part as "null".
            if (viewModelOrderinfoAddress != null) {
                // read viewModel.orderinfo.address.area
                viewModelOrderinfoAddressArea = viewModelOrderinfoAddress.getArea();
                // read viewModel.orderinfo.address.aname
                viewModelOrderinfoAddressAname = viewModelOrderinfoAddress.getAname();
                // read viewModel.orderinfo.address.amobile
                viewModelOrderinfoAddressAmobile = viewModelOrderinfoAddress.getAmobile();
                // read viewModel.orderinfo.address.address
                viewModelOrderinfoAddressAddress = viewModelOrderinfoAddress.getAddress();
                // read viewModel.orderinfo.address.city
                viewModelOrderinfoAddressCity = viewModelOrderinfoAddress.getCity();
                // read viewModel.orderinfo.address.province
                viewModelOrderinfoAddressProvince = viewModelOrderinfoAddress.getProvince();
            }
                // read viewModel.orderinfo.type == 2 ? View.VISIBLE : View.GONE
                viewModelOrderinfoIsTypeTwoViewVISIBLEViewGONE = ((viewModelOrderinfoIsTypeTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.orderinfo.type == 2 ? View.GONE : View.VISIBLE
                viewModelOrderinfoIsTypeTwoViewGONEViewVISIBLE = ((viewModelOrderinfoIsTypeTwo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.orderinfo.address.province + viewModel.orderinfo.address.city + viewModel.orderinfo.address.area + viewModel.orderinfo.address.address
                viewModelOrderinfoFullAddress = viewModelOrderinfoAddressProvince + viewModelOrderinfoAddressCity + viewModelOrderinfoAddressArea + viewModelOrderinfoAddressAddress;
        }
        // Every view is written on each pass whenever either bit is set; no single view is
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderAddress, viewModelOrderinfoFullAddress);
            this.itemOrderAddress.setVisibility(viewModelOrderinfoIsTypeTwoViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderAname, viewModelOrderinfoAddressAname);
            this.itemOrderAname.setVisibility(viewModelOrderinfoIsTypeTwoViewGONEViewVISIBLE);
            this.itemOrderGroupIcon.setVisibility(viewModelOrderinfoIsTypeTwoViewVISIBLEViewGONE);
            // When send is true, both the item icon and the discount price text mboundView3 are
            // hidden; when send is false, both are shown.
            this.itemOrderIcon.setVisibility(viewModelSendViewGONEViewVISIBLE);
            // The image goes through MvvmUtil.imageLoader as the raw string, which is null when
            // there is no view model.
            com.gallania.amazing.base.mvvm.MvvmUtil.imageLoader(this.itemOrderImg, viewModelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderName, viewModelInfoPname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelOrderinfoPriceTotal);
            this.mboundView10.setVisibility(viewModelOrderinfoIsTypeTwoViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoDiscountPriceString);
            this.mboundView3.setVisibility(viewModelSendViewGONEViewVISIBLE);
            // mboundView5 is shown only when order info exists, whatever its type.
            this.mboundView5.setVisibility(viewModelOrderinfoNotNullViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelOrderinfoAddressAmobile);
            this.mboundView8.setVisibility(viewModelOrderinfoIsTypeTwoViewGONEViewVISIBLE);
        }
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds globally.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_order and creates the binding through DataBindingUtil, attaching it to
        // root only when asked.
        return android.databinding.DataBindingUtil.<ItemOrderBinding>inflate(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then checks and binds the
        // detached view.
        return bind(inflater.inflate(R.layout.item_order, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag set by the layout marks it as item_order. Any other view, such as one from
        // a different layout, is rejected with a RuntimeException that shows its tag.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }
}
