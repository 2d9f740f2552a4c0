/*
 * Shows one recoverable goods entry from an observable ItemRecovery: an image, the goods' name and
 * discount price, and a checkbox. setViewModel registers the model in slot 0, and
 * onChangeViewModel turns its notifications into a whole-model bit or a check-only bit.
 * executeBindings rereads the image and goods info only for a whole-model or full rebind, but
 * refreshes the checkbox on any of the three bits. The image view is public, while the other views
 * are written only here.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallania.amazing.view.item.ItemRecovery;
import com.gallania.amazing.BR;

import lib.frame.view.widget.WgShapeImageView;

/**
 * Binds item_recovery to an ItemRecovery: the goods' image, name and price and its check mark.
 */
public class ItemRecoveryBinding extends ViewDataBinding {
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
    public final WgShapeImageView itemRecoveryImg;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CheckBox mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private ItemRecovery mViewModel;
    // dirty flags: 0x1 view model, 0x2 check, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemRecoveryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, which setViewModel fills with the item model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The image view is bound through a tag at index 1, so its tag is cleared like the other
        // bound views.
        this.itemRecoveryImg = (WgShapeImageView) bindings[1];
        this.itemRecoveryImg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit 0x4 is set alone, and both bit groups in executeBindings include
            // it.
            mDirtyFlags = 0x4L;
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
            setViewModel((ItemRecovery) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new model first, so a recycled row stops following the old model's
     * notifications. A null model unchecks the box and blanks the texts.
     */
    public void setViewModel(@Nullable ItemRecovery ViewModel) {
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
                return onChangeViewModel((ItemRecovery) object, fieldId);
        }
        return false;
    }
    /**
     * A check notification sets only 0x2, so toggling the mark does not reload the image or
     * rewrite the name and price.
     */
    private boolean onChangeViewModel(ItemRecovery ViewModel, int fieldId) {
        // 5 is check, which a tap on the image toggles.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.check) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        java.lang.String viewModelImage = null;
        java.lang.String viewModelInfoPname = null;
        java.lang.String stringValueOfViewModelInfoDiscountPrice = null;
        boolean viewModelCheck = false;
        com.gallania.amazing.bean.WawaInfo viewModelInfo = null;
        ItemRecovery viewModel = mViewModel;

        // 0x5 is the whole-model bit plus the full-rebind bit; the check-only bit 0x2 is
        // deliberately outside it.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.image
                viewModelImage = viewModel.getImage();
                // read viewModel.info
                viewModelInfo = viewModel.getInfo();
            }
            // A model whose info is null still shows its image but leaves the name and price
            // blank.
            if (viewModelInfo != null) {
                // read viewModel.info.pname
                viewModelInfoPname = viewModelInfo.getPname();
                // read String.valueOf(viewModel.info.discount_price)
                stringValueOfViewModelInfoDiscountPrice = java.lang.String.valueOf(viewModelInfo.getDiscount_price());
            }
        }
        // 0x7 covers all three bits, so the checkbox is refreshed whichever kind of change
        // arrived.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.check
                viewModelCheck = viewModel.isCheck();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Image, name and price are written together, only when the whole model or a full
            // rebind is pending.
            com.gallania.amazing.base.mvvm.MvvmUtil.imageLoader(this.itemRecoveryImg, viewModelImage);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoPname);
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfViewModelInfoDiscountPrice);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelCheck);
        }
    }
}
