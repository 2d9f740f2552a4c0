/*
 * Binds one invite-list row to an ItemInvite view model. The constructor takes the six tagged
 * views from the inflated layout. setViewModel, or a change notification from the model, marks the
 * binding dirty and asks for a rebind. executeBindings then takes and clears the dirty mask under
 * the object lock, reads the row position and the InviteInfo fields, and writes rank text, gold
 * amount, nickname, avatar and divider visibility. Bit 0x1 stands for the view model and 0x2 for a
 * full invalidate, so any set bit in 0x3 redraws every view.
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
import android.widget.TextView;

import com.gallania.amazing.view.item.ItemInvite;
import com.gallania.amazing.BR;

import lib.frame.view.widget.WgShapeImageView;

public class ItemInviteBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only views: every view is found through its binding tag,
        // so the id map stays null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final TextView itemInviteGold;
    @NonNull
    public final View itemRankDiv;
    @NonNull
    public final WgShapeImageView itemRankHeader;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private ItemInvite mViewModel;

    /**
     * Every bit is set at construction so a binding is pending from the start; the constructor's
     * invalidateAll then narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills a six-slot array indexed by binding tag number, with the root
        // ConstraintLayout at index 0; each view's tag is cleared once it has been taken, so the
        // lookup tags do not stay on the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemInviteGold = (TextView) bindings[4];
        this.itemInviteGold.setTag(null);
        this.itemRankDiv = (View) bindings[5];
        this.itemRankDiv.setTag(null);
        this.itemRankHeader = (WgShapeImageView) bindings[2];
        this.itemRankHeader.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone is enough: executeBindings redraws
                // everything when either of the low two bits is set.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel variable is handled; any other id returns false, and a value of the
        // wrong type throws ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ItemInvite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemInvite ViewModel) {
        // Registers a listener on the new model at local field id 0, replacing any earlier one, so
        // its notifications come back through onFieldChange case 0; a null model ends up drawn
        // with the defaults described in executeBindings.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ItemInvite getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only observed field, the one registered in setViewModel.
                return onChangeViewModel((ItemInvite) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemInvite ViewModel, int fieldId) {
        // 0 means every property changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Single-property changes are not tracked here; only an all-properties notification marks
        // the row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long viewModelInfoInGold = 0;
        java.lang.String viewModelInfoInGoldText = null;
        int pos = 0;
        java.lang.String pos1 = null;
        java.lang.String viewModelInfoThumb = null;
        java.lang.String viewModelInfoNickName = null;
        com.gallania.amazing.bean.InviteInfo viewModelInfo = null;
        int viewModelCurPosInt0ViewGONEViewVISIBLE = 0;
        com.gallania.amazing.view.item.ItemInvite viewModel = mViewModel;

        // With a null view model, pos stays 0 and info stays null, so the row shows rank "1", gold
        // "+0", no nickname and a hidden divider.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.curPos
                    pos = viewModel.getCurPos();
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }


                // read viewModel.curPos == 0
                boolean viewModelCurPosInt0 = (pos) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCurPosInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (viewModelInfo != null) {
                    // read viewModel.info.in_gold
                    viewModelInfoInGold = viewModelInfo.getIn_gold();
                    // read viewModel.info.thumb
                    viewModelInfoThumb = viewModelInfo.getThumb();
                    // read viewModel.info.nick_name
                    viewModelInfoNickName = viewModelInfo.getNick_name();
                }

                    // read viewModel.curPos == 0 ? View.GONE : View.VISIBLE
                    viewModelCurPosInt0ViewGONEViewVISIBLE = ((pos) == (0)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read viewModel.curPos + 1
                    pos1 = java.lang.String.valueOf((pos) + (1));
                    // read "+" + viewModel.info.in_gold
                    viewModelInfoInGoldText = "+" + viewModelInfoInGold;


        }
        // Example: curPos 2 and in_gold 50 give rank text "3", gold text "+50" and a visible
        // divider, while curPos 0 hides the divider on the first row.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemInviteGold, viewModelInfoInGoldText);
            this.itemRankDiv.setVisibility(viewModelCurPosInt0ViewGONEViewVISIBLE);
            // The avatar is loaded through MvvmUtil.imageLoader with the thumb value, which is
            // null when info is absent.
            com.gallania.amazing.base.mvvm.MvvmUtil.imageLoader(this.itemRankHeader, viewModelInfoThumb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pos1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoNickName);
        }
    }
    @NonNull
    public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemInviteBinding)DataBindingUtil.<ItemInviteBinding>inflate(inflater, com.gallania.amazing.R.layout.item_invite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag before any binding
        // is built.
        return bind(inflater.inflate(com.gallania.amazing.R.layout.item_invite, null, false), bindingComponent);
    }
    @NonNull
    public static ItemInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from item_invite, since the slot numbering used by
        // mapBindings depends on that layout's tags.
        if (!"layout/item_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInviteBinding(bindingComponent, view);
    }
}
