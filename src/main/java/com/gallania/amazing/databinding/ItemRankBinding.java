/*
 * Binds a ranking list row to an ItemRank view model. The row holds a rank number, an avatar
 * image, a nickname, a formatted count and a divider. Setting the view model, or a whole-object
 * change on it, sets dirty bits and requests a rebind. executeBindings then reads curPos and info,
 * derives the displayed values and writes them to the views. The static inflate and bind methods
 * create instances from the item_rank layout, and bind rejects a view without the expected root
 * tag.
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

import com.gallania.amazing.R;
import com.gallania.amazing.view.item.ItemRank;
import com.gallania.amazing.BR;

import lib.frame.view.widget.WgShapeImageView;

public class ItemRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because every bound view is located by its layout tag, none by id, and the
        // layout includes no other layouts.
        sViewsWithIds = null;
    }
    // views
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
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private ItemRank mViewModel;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The constructor leaves only bit 0x2 (full rebind) pending, so the first pass fills all views
     * even with no view model. Bit 0x1 marks a view model change, and executeBindings checks both
     * bits with mask 0x3.
     */
    public ItemRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six slots, 0 to 5, all found by tag. The divider at slot 5 is tagged too, because its
        // visibility depends on curPos.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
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
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces any pending 0x1 bit, since a full pass covers it.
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
        boolean variableSet = true;
        // Any id other than viewModel is reported back as unused by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((ItemRank) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemRank ViewModel) {
        // Slot 0 now observes the new view model, so its notifications route through
        // onFieldChange. A null view model just clears the observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ItemRank getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemRank) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemRank ViewModel, int fieldId) {
        // Single-property notifications are ignored here. Only BR._all schedules a rebind.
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
            // The snapshot and reset happen under the same lock that setters use, so bits set
            // during this pass trigger a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoThumb = null;
        int viewModelInfoWawanum = 0;
        boolean viewModelCurPosEqualsZero = false;
        int viewModelCurPos = 0;
        int viewModelCurPosPlus4 = 0;
        int viewModelCurPosEqualsZeroViewGoneViewVISIBLE = 0;
        java.lang.String viewModelInfoNickName = null;
        java.lang.String javaLangStringViewModelCurPosPlus4 = null;
        java.lang.String stringFormatItemRankNumViewModelInfoWawanum = null;
        com.gallania.amazing.bean.UserInfo viewModelInfo = null;

        com.gallania.amazing.view.item.ItemRank viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, curPos stays 0. With no info, thumb and nickname stay null
                // and the count is 0.
                if (viewModel != null) {
                    // read viewModel.curPos
                    viewModelCurPos = viewModel.getCurPos();
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }


                // read viewModel.curPos + 4
                viewModelCurPosPlus4 = (viewModelCurPos) + (4);
                // read viewModel.curPos == 0
                viewModelCurPosEqualsZero = (viewModelCurPos) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCurPosEqualsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (viewModelInfo != null) {
                    // read viewModel.info.thumb
                    viewModelInfoThumb = viewModelInfo.getThumb();
                    // read viewModel.info.wawanum
                    viewModelInfoWawanum = viewModelInfo.getWawanum();
                    // read viewModel.info.nickName
                    viewModelInfoNickName = viewModelInfo.getNick_name();
                }


                // read (viewModel.curPos + 4) as java.lang.String
                javaLangStringViewModelCurPosPlus4 = (java.lang.String.valueOf(viewModelCurPosPlus4));
                // read viewModel.curPos == 0 ? View.GONE : View.VISIBLE
                viewModelCurPosEqualsZeroViewGoneViewVISIBLE = viewModelCurPosEqualsZero ? View.GONE : View.VISIBLE;
                // read String.format(itemRankNum, viewModel.info.wawanum)
                stringFormatItemRankNumViewModelInfoWawanum = java.lang.String.format(mboundView4.getResources().getString(R.string.item_rank_num), viewModelInfoWawanum);
        }
        // Example: curPos 0 shows "4" in mboundView1 and hides the divider. curPos 3 shows "7" and
        // keeps the divider VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemRankDiv.setVisibility(viewModelCurPosEqualsZeroViewGoneViewVISIBLE);
            // The thumb value, which can be null, is passed to MvvmUtil.imageLoader for the header
            // image view.
            com.gallania.amazing.base.mvvm.MvvmUtil.imageLoader(this.itemRankHeader, viewModelInfoThumb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringViewModelCurPosPlus4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoNickName);
            // The count text is the item_rank_num resource formatted with the int wawanum. The
            // resources are read through mboundView4.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringFormatItemRankNumViewModelInfoWawanum);
        }
    }
    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.item_rank, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil mapping the item_rank layout to this class.
        return (ItemRankBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_rank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal "layout/item_rank_0". Any other tag, or none, throws
        // RuntimeException instead of returning a binding.
        if (!"layout/item_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRankBinding(bindingComponent, view);
    }
}
