/*
 * Binds one string, the banner value, to the layout's only view, a shape image view at the root,
 * by handing both to MvvmUtil.imageLoader. setBanner stores the value, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits, then reloads the image when
 * either the value or a full invalidation is pending. Instances come from the static inflate and
 * bind factories, which all end in the constructor.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallania.amazing.base.mvvm.MvvmUtil;
import com.gallania.amazing.BR;

public class ItemBannerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final lib.frame.view.widget.WgShapeImageView mboundView0;
    // variables
    @Nullable
    private java.lang.String mBanner;

    public ItemBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is the only bound view, so the lookup array has one slot and the root is at
        // index 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (lib.frame.view.widget.WgShapeImageView) bindings[0];
        // The marker tag is only needed to find the view, so it is cleared once the view is found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, but this call overwrites it with 0x2. The first
        // executeBindings still runs the image load, with a null banner if setBanner was never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full refresh, and executeBindings tests the mask 0x3, so either this
            // bit or the setter's 0x1 triggers the load.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing; a non-String value for this id
        // fails the cast.
        if (BR.banner == variableId) {
            setBanner((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(@Nullable java.lang.String Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            // executeBindings reads and clears the flags under the same lock, so a value set
            // during a pass leaves its bit in the fresh field for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.banner);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getBanner() {
        return mBanner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable fields (count 0), so no field change ever marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String banner = mBanner;

        if ((dirtyFlags & 0x3L) != 0) {

            MvvmUtil.imageLoader(this.mboundView0, banner);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBannerBinding)DataBindingUtil.<ItemBannerBinding>inflate(inflater, com.gallania.amazing.R.layout.item_banner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated detached and bound directly, so the tag check in
        // bind runs here too.
        return bind(inflater.inflate(com.gallania.amazing.R.layout.item_banner, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBannerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this exact marker. Any other view throws, and so does a
        // root whose tag a previous bind already cleared.
        if (!"layout/item_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBannerBinding(bindingComponent, view);
    }
}
