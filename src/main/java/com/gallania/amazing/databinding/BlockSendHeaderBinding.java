/*
 * Keeps a send-header layout of three TextViews in step with one AddressInfo: receiver name, phone
 * and a joined full address. Callers set the address through setAddress or setVariable, which
 * marks the binding dirty and asks for a rebind. executeBindings then reads the bean once and
 * writes all three texts together. The bean is not observed, so edits made inside it later reach
 * the screen only after the next setAddress or invalidateAll.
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

import com.gallania.amazing.bean.AddressInfo;
import com.gallania.amazing.BR;

/**
 * Binds block_send_header to the chosen AddressInfo: receiver, phone and full address.
 */
public class BlockSendHeaderBinding extends ViewDataBinding {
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
    public final LinearLayout blockSendHeaderRoot;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private AddressInfo mAddress;
    // dirty flags: 0x1 address, 0x2 full rebind
    private long mDirtyFlags = -1L;

    /**
     * Finds the four bound views (the root and three texts) and queues a full first pass, so the
     * texts are filled before any address is set.
     */
    public BlockSendHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // AddressInfo is a plain bean, so no observable slot is needed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.blockSendHeaderRoot = (LinearLayout) bindings[0];
        // mapBindings locates bound views by their layout tags, and each tag is cleared once its
        // view has been captured.
        this.blockSendHeaderRoot.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Without this pass the texts would keep their layout values until the first setAddress.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with the full-rebind bit, which executeBindings treats like a
     * changed address.
     */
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

    /**
     * Returns false for any id other than BR.address, so the caller can tell that this layout does
     * not use that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.address == variableId) {
            setAddress((AddressInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No updateRegistration call is made here, unlike in the observable bindings, so the bean's
     * own setters never trigger a rebind.
     */
    public void setAddress(@Nullable AddressInfo Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Nullable
    public AddressInfo getAddress() {
        return mAddress;
    }

    /**
     * No observable slots exist (the super call passes 0), so no field change can ever arrive.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setAddress during the pass sets a
        // fresh bit and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressAname = null;
        java.lang.String addressAmobile = null;
        java.lang.String addressFull = null;
        AddressInfo address = mAddress;

        // 0x3 matches either the address bit or the full-rebind bit, so both paths refresh all
        // three views.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null address leaves all three strings null, which blanks the texts. The full
            // address joins province, city, area and street with no separator, and string
            // concatenation writes any null part as the text "null".
            if (address != null) {
                // read address.aname
                addressAname = address.getAname();
                // read address.amobile
                addressAmobile = address.getAmobile();
                // read address.province + address.city + address.area + address.address
                addressFull = address.getProvince() + address.getCity() + address.getArea() + address.getAddress();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, addressAname);
            TextViewBindingAdapter.setText(this.mboundView2, addressAmobile);
            TextViewBindingAdapter.setText(this.mboundView3, addressFull);
        }
    }
}
