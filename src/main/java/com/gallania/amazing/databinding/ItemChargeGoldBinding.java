/*
 * Shows one gold-charge offer: an icon, the gold amount, a formatted price on the button, a send
 * text shown only when gold exceeds ten times the price, and a divider shown on demand. The view
 * model is the single input; setViewModel registers it for change notifications and marks it
 * dirty, and a whole-object notification marks it dirty too. executeBindings then takes the flags,
 * reads every value from the view model and its info bean, derives the strings and visibilities,
 * and pushes them all to the views in one step.
 */
package com.gallania.amazing.databinding;

import com.gallania.amazing.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemChargeGoldBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView itemChargeGoldBtn;
    @NonNull
    public final android.widget.ImageView itemChargeGoldIcon;
    @NonNull
    public final android.support.constraint.ConstraintLayout itemChargeGoldRoot;
    @NonNull
    public final android.widget.TextView itemChargegoldGold;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView5;
    // variables
    @Nullable
    private com.gallania.amazing.view.item.ItemChargeGold mViewModel;

    public ItemChargeGoldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local field 0, which setViewModel uses for the view
        // model.
        super(bindingComponent, root, 1);
        // The six views, root included, are found by their binding tags and placed at indices 0 to
        // 5; the assignments below pick them out by those indices.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemChargeGoldBtn = (android.widget.TextView) bindings[4];
        this.itemChargeGoldBtn.setTag(null);
        this.itemChargeGoldIcon = (android.widget.ImageView) bindings[1];
        this.itemChargeGoldIcon.setTag(null);
        this.itemChargeGoldRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.itemChargeGoldRoot.setTag(null);
        this.itemChargegoldGold = (android.widget.TextView) bindings[2];
        this.itemChargegoldGold.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2 alone. Every branch in executeBindings tests the mask
            // 0x3, so a full invalidation recomputes every view just as a new view model does.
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
            setViewModel((com.gallania.amazing.view.item.ItemChargeGold) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gallania.amazing.view.item.ItemChargeGold ViewModel) {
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
    public com.gallania.amazing.view.item.ItemChargeGold getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gallania.amazing.view.item.ItemChargeGold) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallania.amazing.view.item.ItemChargeGold ViewModel, int fieldId) {
        // Only a whole-object notification counts; a change reported for a single property returns
        // false and leaves the views as they are.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a setter running during this
            // pass sets its bit in the fresh field and triggers another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        com.gallania.amazing.view.item.ItemChargeGold viewModel = mViewModel;
        double viewModelInfoRpayInt10 = 0.0;
        java.lang.String viewModelInfoRrgold = null;
        android.graphics.drawable.Drawable viewModelIcon = null;
        int viewModelDivVisibleViewVISIBLEViewGONE = 0;
        java.lang.String javaLangStringFormat02fViewModelInfoRpay = null;
        long viewModelInfoRgold = 0;
        boolean viewModelDivVisible = false;
        double viewModelInfoRpay = 0;
        boolean viewModelInfoRgoldLongViewModelInfoRpayInt10Int0 = false;
        int viewModelInfoRgoldLongViewModelInfoRpayInt10Int0ViewVISIBLEViewGONE = 0;
        com.gallania.amazing.bean.GoldInfo viewModelInfo = null;
        java.lang.String viewModelSend = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model, every value keeps its default: no icon, no send text, gold 0
            // and price 0. The gold text then reads "0", and both the send text and the divider
            // are hidden.
            if (viewModel != null) {
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
                // read viewModel.divVisible
                viewModelDivVisible = viewModel.getDivVisible();
                // read viewModel.info
                viewModelInfo = viewModel.getInfo();
                // read viewModel.send
                viewModelSend = viewModel.getSend();
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDivVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.divVisible ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelDivVisibleViewVISIBLEViewGONE = ((viewModelDivVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // A null info leaves rgold and rpay at 0, which gives the gold text "0" and a price of
            // 0 to two decimals.
            if (viewModelInfo != null) {
                // read viewModel.info.rgold
                viewModelInfoRgold = viewModelInfo.getRgold();
                // read viewModel.info.rpay
                viewModelInfoRpay = viewModelInfo.getRpay();
            }
            // read viewModel.info.rgold + ""
            viewModelInfoRrgold = (viewModelInfoRgold) + ("");
            // read viewModel.info.rpay * 10
            viewModelInfoRpayInt10 = viewModelInfoRpay * 10;
            // read java.lang.String.format("\u00a5 %.02f", viewModel.info.rpay)
            javaLangStringFormat02fViewModelInfoRpay = java.lang.String.format("\u00a5 %.02f", viewModelInfoRpay);
            // read viewModel.info.rgold - (long) (viewModel.info.rpay * 10) > 0
            viewModelInfoRgoldLongViewModelInfoRpayInt10Int0 = viewModelInfoRgold - (long) viewModelInfoRpayInt10 > 0;

            // Example: rgold 120 and rpay 10.5 give 105.0, cast to 105, and 120 - 105 = 15 > 0, so
            // the send text is visible. rgold 105 gives 0 and hides it. The cast truncates, so
            // rpay 10.59 also yields 105.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelInfoRgoldLongViewModelInfoRpayInt10Int0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.info.rgold - (long) (viewModel.info.rpay * 10) > 0 ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelInfoRgoldLongViewModelInfoRpayInt10Int0ViewVISIBLEViewGONE = ((viewModelInfoRgoldLongViewModelInfoRpayInt10Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every bound view is written whenever either bit of 0x3 is set; there is no separate
        // check per view.
        if ((dirtyFlags & 0x3L) != 0) {

            // The price uses String.format with the default locale, so rpay 10.5 shows as the
            // fixed prefix then 10.50, with a locale-dependent decimal separator.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargeGoldBtn, javaLangStringFormat02fViewModelInfoRpay);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemChargeGoldIcon, viewModelIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargegoldGold, viewModelInfoRrgold);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSend);
            this.mboundView3.setVisibility(viewModelInfoRgoldLongViewModelInfoRpayInt10Int0ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelDivVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.info.rgold - (long) (viewModel.info.rpay * 10) > 0 ? android.view.View.VISIBLE : android.view.View.GONE
        flag 3 (0x8L): viewModel.info.rgold - (long) (viewModel.info.rpay * 10) > 0 ? android.view.View.VISIBLE : android.view.View.GONE
        flag 4 (0x10L): viewModel.divVisible ? android.view.View.VISIBLE : android.view.View.GONE
        flag 5 (0x20L): viewModel.divVisible ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
    @NonNull
    public static ItemChargeGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload inflates into the given
        // parent through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChargeGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemChargeGoldBinding)DataBindingUtil.<ItemChargeGoldBinding>inflate(inflater, com.gallania.amazing.R.layout.item_charge_gold, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChargeGoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChargeGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gallania.amazing.R.layout.item_charge_gold, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChargeGoldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChargeGoldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this marker. Any other view throws, and so does a root
        // whose tag a previous bind already cleared.
        if (!"layout/item_charge_gold_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChargeGoldBinding(bindingComponent, view);
    }
}
