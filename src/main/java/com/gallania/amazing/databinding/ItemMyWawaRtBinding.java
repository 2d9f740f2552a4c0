/*
 * Binds a row of the item_my_wawa_rt layout to an ItemMyWawa view model, showing a checkbox state,
 * an image, a name, a friendly creation time and a discount price. The dirty mask uses three bits:
 * 0x1 when the model is replaced or reports that all properties changed, 0x2 when only its check
 * property changes, and 0x4 for a full invalidate. executeBindings takes and clears that mask,
 * updates the checkbox for any of the three bits, and reloads the image and texts only for 0x1 or
 * 0x4. As a result, toggling the check leaves the image alone.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.MvvmUtil;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.view.item.ItemMyWawa;
import com.gallania.amazing.BR;

import lib.frame.utils.DateUtil;
import lib.frame.view.widget.WgShapeImageView;

public class ItemMyWawaRtBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is located by resource id, at slot 6; the other views come from binding
        // tags.
        sViewsWithIds.put(R.id.item_my_wawa_div, 6);
    }
    @NonNull
    public final CheckBox itemMyWawaCheckbox;
    @NonNull
    public final View itemMyWawaDiv;
    @NonNull
    public final WgShapeImageView itemMyWawaImage;
    @NonNull
    public final TextView itemMyWawaName;
    @NonNull
    public final RelativeLayout itemMyWawaRoot;
    @NonNull
    public final TextView itemTime;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private ItemMyWawa mViewModel;

    /**
     * Every bit is set at construction; the constructor's invalidateAll then resets the mask to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemMyWawaRtBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots: the root RelativeLayout at 0, tagged views at 1 to 5, and the divider at 6;
        // tags are cleared only on the tagged views, since the divider has none.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemMyWawaCheckbox = (CheckBox) bindings[5];
        this.itemMyWawaCheckbox.setTag(null);
        this.itemMyWawaDiv = (View) bindings[6];
        this.itemMyWawaImage = (WgShapeImageView) bindings[1];
        this.itemMyWawaImage.setTag(null);
        this.itemMyWawaName = (TextView) bindings[2];
        this.itemMyWawaName.setTag(null);
        this.itemMyWawaRoot = (RelativeLayout) bindings[0];
        this.itemMyWawaRoot.setTag(null);
        this.itemTime = (TextView) bindings[4];
        this.itemTime.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks tested in executeBindings, 0x7 and 0x5, so a full
                // invalidate redraws every view.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((ItemMyWawa) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemMyWawa ViewModel) {
        // Observes the new model at local field id 0 so its notifications reach onFieldChange; the
        // 0x1 bit set below marks both the checkbox and the other views as stale.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ItemMyWawa getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemMyWawa) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemMyWawa ViewModel, int fieldId) {
        // 0 means every property changed, 5 is the "check" property
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.check) {
            // A check-only change sets 0x2, which lies inside 0x7 but not 0x5, so only the
            // checkbox is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other single-property changes are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long time = 0;
        java.lang.String viewModelInfoPname = null;
        java.lang.String discountPriceText = null;
        java.lang.String friendTime = null;
        boolean check = false;
        long discountPrice = 0;
        java.lang.String viewModelImage = null;
        WawaInfo viewModelInfo = null;
        ItemMyWawa viewModel = mViewModel;

        // The check state is read for any dirty bit; with a null view model it stays false,
        // leaving the checkbox unchecked.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.check
                    check = viewModel.isCheck();
                }
            // Image and info are read only when the model was replaced or everything was
            // invalidated.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }


                // When info is null the defaults stay, with time 0 and discount price 0, so the
                // price text becomes "0" and the time text is DateUtil.getFriendTime(0).
                if (viewModelInfo != null) {
                    // read viewModel.info.createtime
                    time = viewModelInfo.getCreatetime();
                    // read viewModel.info.pname
                    viewModelInfoPname = viewModelInfo.getPname();
                    // read viewModel.info.discount_price
                    discountPrice = viewModelInfo.getDiscount_price();
                }


                // read DateUtil.getFriendTime(viewModel.info.createtime)
                friendTime = DateUtil.getFriendTime(time);
                // read String.valueOf(viewModel.info.discount_price)
                discountPriceText = java.lang.String.valueOf(discountPrice);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a check-only notification leaves dirtyFlags at 0x2; 0x2 & 0x7 is non-zero,
            // so the checkbox updates, while 0x2 & 0x5 is zero, so the image reload and text
            // writes below are skipped.
            CompoundButtonBindingAdapter.setChecked(this.itemMyWawaCheckbox, check);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image comes from the model's own image value, not from the info bean, and is
            // loaded through MvvmUtil.imageLoader.
            MvvmUtil.imageLoader(this.itemMyWawaImage, viewModelImage);
            TextViewBindingAdapter.setText(this.itemMyWawaName, viewModelInfoPname);
            TextViewBindingAdapter.setText(this.itemTime, friendTime);
            TextViewBindingAdapter.setText(this.mboundView3, discountPriceText);
        }
    }
    @NonNull
    public static ItemMyWawaRtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyWawaRtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_my_wawa_rt through DataBindingUtil; the overloads without a component
        // delegate here with the default one.
        return (ItemMyWawaRtBinding)DataBindingUtil.<ItemMyWawaRtBinding>inflate(inflater, com.gallania.amazing.R.layout.item_my_wawa_rt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyWawaRtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyWawaRtBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and relies on bind to check the root tag.
        return bind(inflater.inflate(com.gallania.amazing.R.layout.item_my_wawa_rt, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMyWawaRtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyWawaRtBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, since the seven-slot mapping assumes
        // that layout.
        if (!"layout/item_my_wawa_rt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyWawaRtBinding(bindingComponent, view);
    }
}
