/*
 * Drives a quantity dialog from an observable DlgWillBe: a chosen count, four preset counts read
 * from a list, and a total price followed by a currency word. setWill registers the dialog in slot
 * 0, so its property notifications come back through onFieldChange and onChangeWill. These set one
 * bit per property, and executeBindings updates only the views whose bits are set, with the
 * whole-object bit and the full-rebind bit reaching every view. The close, minus, plus and confirm
 * views are located by id only and are never written here.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.view.dlg.DlgWillBe;
import com.gallania.amazing.BR;

/**
 * Binds dlg_will_be to a DlgWillBe: the chosen count, the four preset counts and the total price
 * in the room's currency.
 */
public class DlgWillBeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views are found by id, not by a binding tag, so they get indexes 7 to 10
        // after the bound views 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dlg_willbe_close, 7);
        sViewsWithIds.put(R.id.tv_reduce, 8);
        sViewsWithIds.put(R.id.tv_add, 9);
        sViewsWithIds.put(R.id.iv_will_sure, 10);
    }
    // views
    @NonNull
    public final ImageView dlgWillbeClose;
    @NonNull
    public final TextView ivWillSure;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvReduce;
    @NonNull
    public final TextView tvWill100;
    @NonNull
    public final TextView tvWill20;
    @NonNull
    public final TextView tvWill60;
    @NonNull
    public final TextView tvWill80;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView6;
    // variables
    @Nullable
    private DlgWillBe mWill;
    // dirty flags: 0x1 will, 0x2 willNum, 0x4 allPrice, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public DlgWillBeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, which setWill fills with the dialog object.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // The id-only views are not tag-cleared, since mapBindings did not find them through a
        // tag.
        this.dlgWillbeClose = (ImageView) bindings[7];
        this.ivWillSure = (TextView) bindings[10];
        this.tvAdd = (TextView) bindings[9];
        this.tvReduce = (TextView) bindings[8];
        this.tvWill100 = (TextView) bindings[5];
        this.tvWill100.setTag(null);
        this.tvWill20 = (TextView) bindings[2];
        this.tvWill20.setTag(null);
        this.tvWill60 = (TextView) bindings[3];
        this.tvWill60.setTag(null);
        this.tvWill80 = (TextView) bindings[4];
        this.tvWill80.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        if (BR.will == variableId) {
            setWill((DlgWillBe) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves the observer to the new dialog before storing it, so a previous dialog's notifications
     * stop marking this binding dirty. A null dialog is allowed and shows a count of 0 with blank
     * presets and price.
     */
    public void setWill(@Nullable DlgWillBe Will) {
        updateRegistration(0, Will);
        this.mWill = Will;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.will);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWill((DlgWillBe) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the framework that the binding is dirty and needs a rebind; any other
     * property id is ignored and returns false.
     */
    private boolean onChangeWill(DlgWillBe Will, int fieldId) {
        // 37 is willNum and 2 is allPrice, the two properties the dialog announces.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.willNum) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.allPrice) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        java.util.List<java.lang.Integer> willList = null;
        // Exactly four slots, one per preset view, whatever the list's size.
        java.lang.String[] willListText = new java.lang.String[4];
        java.lang.String stringValueOfWillWillNum = null;
        java.lang.String willAllPriceWillVip = null;
        DlgWillBe will = mWill;

        // The preset counts follow the dialog as a whole (0x1, 0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            if (will != null) {
                // read will.list
                willList = will.getList();
            }
            // A null list skips the loop and leaves every preset null, so all four preset views go
            // blank.
            if (willList != null) {
                for (int i = 0; i < willListText.length; i++) {
                    // read getFromList(will.list, i)
                    java.lang.Integer item = getFromList(willList, i);
                    // A null element is also left as null instead of being turned into the text
                    // "null".
                    willListText[i] = item != null ? java.lang.String.valueOf(item) : null;
                }
            }
        }
        // 0xb is 0x1, 0x2 and 0x8, so a willNum notification alone redraws the count. For example,
        // willNum 3 shows as "3".
        if ((dirtyFlags & 0xbL) != 0) {
            // read String.valueOf(will.willNum)
            stringValueOfWillWillNum = java.lang.String.valueOf(will != null ? will.getWillNum() : 0);
        }
        // The vip word has no flag of its own, so the price line also follows 0x1 and 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            // With no dialog the price text stays null and is blanked, while the count above falls
            // back to "0".
            if (will != null) {
                // read will.allPrice + " " + will.vip
                willAllPriceWillVip = will.getAllPrice() + " " + will.getVip();
            }
        }
        // List index 0 feeds tvWill20, 1 feeds tvWill60, 2 feeds tvWill80 and 3 feeds tvWill100.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvWill20, willListText[0]);
            TextViewBindingAdapter.setText(this.tvWill60, willListText[1]);
            TextViewBindingAdapter.setText(this.tvWill80, willListText[2]);
            TextViewBindingAdapter.setText(this.tvWill100, willListText[3]);
        }
        // Only the count view is touched by this bit group; the presets and price keep their text.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, stringValueOfWillWillNum);
        }
        // An allPrice notification lands here via 0x4 and redraws only the price line.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, willAllPriceWillVip);
        }
    }
}
