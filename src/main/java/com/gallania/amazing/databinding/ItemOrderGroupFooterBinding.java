/*
 * Binds an order-group footer row to an ItemOrderFooter view model. Depending on the order type,
 * the row shows either a delivery block (name, mobile, full address) or a price total with an
 * icon. The constructor maps the layout's seven views and marks everything dirty. After that,
 * setViewModel or a whole-object change notification sets dirty bits and requests a rebind.
 * executeBindings consumes those bits under a lock, reads viewModel.info and its address, and
 * writes text and visibility to the views. The static inflate and bind methods build instances
 * from the item_order_group_footer layout.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.view.item.ItemOrderFooter;
import com.gallania.amazing.BR;

public class ItemOrderGroupFooterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_order_group_footer_div, 6);
    }
    // views
    @NonNull
    public final TextView itemOrderAddress;
    @NonNull
    public final View itemOrderGroupFooterDiv;
    @NonNull
    public final ImageView itemOrderGroupIcon;
    @NonNull
    public final TextView itemOrderName;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    // variables
    @Nullable
    private ItemOrderFooter mViewModel;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Wraps an already inflated root whose views carry the binding tags. After construction only
     * the full-rebind bit 0x2 is pending, so the first executeBindings fills every view even
     * before a view model is set. Bit 0x1 means the view model changed, and executeBindings acts
     * when either bit is set (mask 0x3).
     */
    public ItemOrderGroupFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, used as local field id 0 for the view model in
        // setViewModel and onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemOrderAddress = (TextView) bindings[1];
        // Each tagged view has its lookup tag cleared once it is found. The divider at slot 6 is
        // skipped because it was found by id, not by tag.
        this.itemOrderAddress.setTag(null);
        this.itemOrderGroupFooterDiv = (View) bindings[6];
        this.itemOrderGroupIcon = (ImageView) bindings[4];
        this.itemOrderGroupIcon.setTag(null);
        this.itemOrderName = (TextView) bindings[2];
        this.itemOrderName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment instead of OR drops a pending 0x1 bit, because the full rebind
            // already covers it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel, so a caller setting variables
        // generically can tell that this layout ignores that id.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemOrderFooter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemOrderFooter ViewModel) {
        // Registers the new view model in observed slot 0, replacing any earlier one, so its
        // notifications arrive in onFieldChange. Passing null only drops the registration, and the
        // next pass shows the defaults.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ItemOrderFooter getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemOrderFooter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemOrderFooter ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the binding dirty. Notifications
        // carrying a single property id return false and cause no rebind.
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
            // Copying and clearing the flags inside the lock means a change arriving while the
            // views are updated sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoAddressTotal = null;
        com.gallania.amazing.bean.AddressInfo viewModelInfoAddress = null;
        int viewModelInfoType = 0;
        java.lang.String viewModelInfoAddressAmobile = null;
        java.lang.String stringFormatItemOrderGroupFooterTotalViewModelInfoPrice = null;
        java.lang.String viewModelInfoAddressCity = null;
        java.lang.String viewModelInfoAddressArea = null;
        long viewModelInfoPrice = 0;
        java.lang.String viewModelInfoAddressProvince = null;
        com.gallania.amazing.bean.OrderInfo viewModelInfo = null;
        java.lang.String viewModelInfoAddressAname = null;
        int viewModelInfoAddressAsTypeTwoViewGoneViewVISIBLE = 0;
        boolean viewModelInfoAddressAsTypeTwo = false;
        java.lang.String viewModelInfoAddressAddress = null;
        int viewModelInfoAddressAsTypeTwoViewVISIBLEViewGone = 0;

        com.gallania.amazing.view.item.ItemOrderFooter viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model or null info, the defaults remain: type 0, price 0 and
                // null address fields. That yields the non-type-2 layout, with the total formatted
                // from 0.
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }


                if (viewModelInfo != null) {
                    // read viewModel.info.type
                    viewModelInfoType = viewModelInfo.getType();
                    // read viewModel.info.price
                    viewModelInfoPrice = viewModelInfo.getPrice();
                    // read viewModel.info.address
                    viewModelInfoAddress = viewModelInfo.getAddress();
                }


                // read viewModel.info.type == 2
                viewModelInfoAddressAsTypeTwo = (viewModelInfoType) == (2);
                // read String.format(blockGoldFooterTotal, viewModel.info.price)
                stringFormatItemOrderGroupFooterTotalViewModelInfoPrice = java.lang.String.format(mboundView5.getResources().getString(R.string.block_gold_footer_total), viewModelInfoPrice);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelInfoAddressAsTypeTwo) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // A null address leaves all six fields null. Java string concatenation then
                // renders each null part of the combined address as the text "null".
                if (viewModelInfoAddress != null) {
                    // read viewModel.info.address.aname
                    viewModelInfoAddressAname = viewModelInfoAddress.getAname();
                    // read viewModel.info.address.city
                    viewModelInfoAddressCity = viewModelInfoAddress.getCity();
                    // read viewModel.info.address.province
                    viewModelInfoAddressProvince = viewModelInfoAddress.getProvince();
                    // read viewModel.info.address.area
                    viewModelInfoAddressArea = viewModelInfoAddress.getArea();
                    // read viewModel.info.address.address
                    viewModelInfoAddressAddress = viewModelInfoAddress.getAddress();
                    // read viewModel.info.address.amobile
                    viewModelInfoAddressAmobile = viewModelInfoAddress.getAmobile();
                }


                // read viewModel.info.type == 2 ? View.VISIBLE : View.GONE
                viewModelInfoAddressAsTypeTwoViewVISIBLEViewGone = viewModelInfoAddressAsTypeTwo ? View.VISIBLE : View.GONE;
                // read viewModel.info.type == 2 ? View.GONE : View.VISIBLE
                viewModelInfoAddressAsTypeTwoViewGoneViewVISIBLE = viewModelInfoAddressAsTypeTwo ? View.GONE : View.VISIBLE;

                // read province + city + area + address
                viewModelInfoAddressTotal = viewModelInfoAddressProvince + viewModelInfoAddressCity + viewModelInfoAddressArea + viewModelInfoAddressAddress;
        }
        // Example: type 2 makes the icon and the total (mboundView5) VISIBLE, and the address,
        // name and mobile views GONE. Any other type, including 0 from missing info, does the
        // reverse.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemOrderAddress.setVisibility(viewModelInfoAddressAsTypeTwoViewGoneViewVISIBLE);
            this.itemOrderGroupIcon.setVisibility(viewModelInfoAddressAsTypeTwoViewVISIBLEViewGone);
            this.itemOrderName.setVisibility(viewModelInfoAddressAsTypeTwoViewGoneViewVISIBLE);
            this.mboundView3.setVisibility(viewModelInfoAddressAsTypeTwoViewGoneViewVISIBLE);
            this.mboundView5.setVisibility(viewModelInfoAddressAsTypeTwoViewVISIBLEViewGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderAddress, viewModelInfoAddressTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderName, viewModelInfoAddressAname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoAddressAmobile);
            // The total text comes from String.format, applied to the block_gold_footer_total
            // resource and the long price. The resources are read through mboundView5.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringFormatItemOrderGroupFooterTotalViewModelInfoPrice);
        }
    }
    @NonNull
    public static ItemOrderGroupFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderGroupFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        // bind then checks the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.item_order_group_footer, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderGroupFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderGroupFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping the item_order_group_footer layout to this
        // class.
        return (ItemOrderGroupFooterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_order_group_footer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderGroupFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderGroupFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal "layout/item_order_group_footer_0". A view from another layout,
        // or an untagged one, throws RuntimeException before any field is assigned.
        if (!"layout/item_order_group_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderGroupFooterBinding(bindingComponent, view);
    }
}
