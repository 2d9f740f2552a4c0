/*
 * Shows one entry: an amount with a leading plus, a time text derived from the entry's creation
 * time, and a separator view hidden at position 0. The view model supplies the position and an
 * info bean. setViewModel registers it and marks it dirty, and whole-object notifications mark it
 * dirty again. executeBindings takes the flags, reads both values and writes the three bound
 * views. The title and icon views are exposed as fields, but no value is bound to them here.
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

import com.gallania.amazing.R;
import com.gallania.amazing.BR;

import lib.frame.utils.DateUtil;

public class ItemHelpPayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title and icon have ids but no binding tags, so this table tells mapBindings to put
        // them at indices 4 and 5, after the tagged views at 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_help_pay_title, 4);
        sViewsWithIds.put(R.id.item_help_pay_icon, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView itemHelpPayIcon;
    @NonNull
    public final android.widget.TextView itemHelpPayTitle;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.gallania.amazing.view.item.ItemHelpPay mViewModel;

    public ItemHelpPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six slots: 0 to 3 for the tagged root, separator and two texts, and 4 and 5 from the id
        // table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Views found by id were never given marker tags, so only the tagged views below have
        // theirs cleared.
        this.itemHelpPayIcon = (android.widget.ImageView) bindings[5];
        this.itemHelpPayTitle = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2 alone; since executeBindings tests the mask 0x3, this
            // recomputes every bound view just as a new view model does.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.gallania.amazing.view.item.ItemHelpPay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gallania.amazing.view.item.ItemHelpPay ViewModel) {
        // Registers the object under local field 0, so its change notifications arrive in
        // onFieldChange as case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.gallania.amazing.view.item.ItemHelpPay getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gallania.amazing.view.item.ItemHelpPay) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallania.amazing.view.item.ItemHelpPay ViewModel, int fieldId) {
        // Only a whole-object notification marks the binding dirty; a single-property change
        // returns false and changes nothing.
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
        // Reading and zeroing the flags under one lock means a setter racing with this pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallania.amazing.view.item.ItemHelpPay viewModel = mViewModel;
        com.gallania.amazing.bean.HelpPayInfo viewModelInfo = null;
        java.lang.String javaLangStringFormatDViewModelInfoRgold = null;
        int viewModelCurPosInt0ViewGONEViewVISIBLE = 0;
        java.lang.String libFrameUtilsDateUtilgetFriendTimeViewModelInfoCreatetime = null;
        boolean viewModelCurPosInt0 = false;
        long viewModelInfoRgold = 0;
        int viewModelCurPos = 0;
        long viewModelInfoCreatetime = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model, curPos stays 0 and info stays null. The separator is then
            // hidden, the amount reads "+0", and DateUtil.getFriendTime still receives 0.
            if (viewModel != null) {
                // read viewModel.curPos
                viewModelCurPos = viewModel.getCurPos();
                // read viewModel.info
                viewModelInfo = viewModel.getInfo();
            }


            // read viewModel.curPos == 0
            viewModelCurPosInt0 = (viewModelCurPos) == (0);
            // Example: curPos 0 gives GONE, and curPos 3, or any other non-zero value, gives
            // VISIBLE, so only position 0 hides the separator.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCurPosInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // A null info leaves createtime and rgold at 0; both are still formatted and shown
            // rather than skipped.
            if (viewModelInfo != null) {
                // read viewModel.info.createtime
                viewModelInfoCreatetime = viewModelInfo.getCreatetime();
                // read viewModel.info.rgold
                viewModelInfoRgold = viewModelInfo.getRgold();
            }


                // read viewModel.curPos == 0 ? android.view.View.GONE : android.view.View.VISIBLE
                viewModelCurPosInt0ViewGONEViewVISIBLE = ((viewModelCurPosInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read DateUtil.getFriendTime(viewModel.info.createtime)
                libFrameUtilsDateUtilgetFriendTimeViewModelInfoCreatetime = DateUtil.getFriendTime(viewModelInfoCreatetime);
            // read java.lang.String.format("+%d", viewModel.info.rgold)
            javaLangStringFormatDViewModelInfoRgold = java.lang.String.format("+%d", viewModelInfoRgold);
        }
        // All three views are written whenever either bit of 0x3 is set, whether the view model or
        // a full invalidation caused it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(viewModelCurPosInt0ViewGONEViewVISIBLE);
            // The plus sign is fixed text in the format, so rgold 50 shows "+50" and rgold -5
            // shows "+-5".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringFormatDViewModelInfoRgold);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, libFrameUtilsDateUtilgetFriendTimeViewModelInfoCreatetime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.curPos == 0 ? android.view.View.GONE : android.view.View.VISIBLE
        flag 3 (0x8L): viewModel.curPos == 0 ? android.view.View.GONE : android.view.View.VISIBLE
    flag mapping end*/
    @NonNull
    public static ItemHelpPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload inflates into the given
        // parent through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelpPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHelpPayBinding)DataBindingUtil.<ItemHelpPayBinding>inflate(inflater, com.gallania.amazing.R.layout.item_help_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHelpPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelpPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated detached and bound directly, so the tag check in
        // bind runs here too.
        return bind(inflater.inflate(com.gallania.amazing.R.layout.item_help_pay, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHelpPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelpPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this marker. Any other view throws, and so does a root
        // whose tag a previous bind already cleared.
        if (!"layout/item_help_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHelpPayBinding(bindingComponent, view);
    }
}
