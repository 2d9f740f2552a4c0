/*
 * Binds the dlg_redpackage layout to a DlgRedPackage view model, putting the balance of its
 * roomInfo into the price text and its enable flag on the background image. The static inflate and
 * bind methods build an instance, and the constructor collects the views and marks everything
 * dirty. setViewModel and the observable change callbacks only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings then reads and clears those bits under the instance lock and updates
 * only the views whose bits are set.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.view.dlg.DlgRedPackage;
import com.gallania.amazing.BR;

public class DlgRedpackageBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the close button is looked up by id, into slot 3. The root, background and price
        // come from their layout tags, which is why the constructor clears those three tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dlg_redpackage_close, 3);
    }
    @NonNull
    public final ImageView dlgRedpackageBg;
    @NonNull
    public final ImageView dlgRedpackageClose;
    @NonNull
    public final TextView dlgRedpackagePrice;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private DlgRedPackage mViewModel;
    /**
     * Bits: 0x1 is a new view model or all of its properties changed, 0x2 is enable, 0x4 is
     * roomInfo and 0x8 is full invalidation. Starting at -1 sets every bit, so nothing is clean
     * before the first bind.
     */
    private long mDirtyFlags = -1L;

    public DlgRedpackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot; slot 0 holds the view model registration that
        // updateRegistration and onFieldChange share.
        super(bindingComponent, root, 1);
        // Four slots: 0 root, 1 background, 2 price, 3 close button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dlgRedpackageBg = (ImageView) bindings[1];
        this.dlgRedpackageBg.setTag(null);
        this.dlgRedpackageClose = (ImageView) bindings[3];
        this.dlgRedpackagePrice = (TextView) bindings[2];
        this.dlgRedpackagePrice.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x8 lies in both the 0xd and 0xb masks, so the
                // price text and the enabled state are both rewritten.
                mDirtyFlags = 0x8L;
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
        // Any other variable id leaves the binding untouched and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((DlgRedPackage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DlgRedPackage ViewModel) {
        // Moves the change listener from the old view model to this one, so its notifications
        // reach onFieldChange under local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public DlgRedPackage getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DlgRedPackage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DlgRedPackage ViewModel, int fieldId) {
        // Each property id gets its own bit so executeBindings can skip views that did not change.
        // Other ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.enable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.roomInfo) {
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
            // The bits are copied and cleared together under the lock. A change reported while
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomInfo viewModelRoomInfo = null;
        double viewModelRoomInfoMBalance = 0;
        boolean viewModelEnable = false;
        java.lang.String roomInfoMBalanceJavaLangStringFormatFloat = null;
        DlgRedPackage viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd stands for view model, roomInfo or full invalidation. Example: an enable-only
            // notification sets 0x2, and 0x2 & 0xd is 0, so the price is neither recomputed nor
            // set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.roomInfo
                        viewModelRoomInfo = viewModel.getRoomInfo();
                    }

                // A null view model or roomInfo leaves the balance at 0, giving "0.00". A balance
                // of 3.5 gives "3.50" in a dot-decimal default locale.
                if (viewModelRoomInfo != null) {
                    // read viewModel.roomInfo.mBalance
                    viewModelRoomInfoMBalance = viewModelRoomInfo.getM_balance();
                }


                // read String.format("%.2f", viewModel.roomInfo.mBalance)
                roomInfoMBalanceJavaLangStringFormatFloat = java.lang.String.format("%.2f", viewModelRoomInfoMBalance);
            }
            // 0xb stands for view model, enable or full invalidation. A null view model leaves
            // enable false, which disables the background image.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enable
                        viewModelEnable = viewModel.isEnable();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.dlgRedpackageBg.setEnabled(viewModelEnable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.dlgRedpackagePrice, roomInfoMBalanceJavaLangStringFormatFloat);
        }
    }
    @NonNull
    public static DlgRedpackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgRedpackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (com.gallania.amazing.databinding.DlgRedpackageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dlg_redpackage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgRedpackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgRedpackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.dlg_redpackage, null, false), bindingComponent);
    }
    @NonNull
    public static DlgRedpackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgRedpackageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact layout tag, including one with no tag, is rejected with a
        // RuntimeException.
        if (!"layout/dlg_redpackage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.gallania.amazing.databinding.DlgRedpackageBinding(bindingComponent, view);
    }
}
