/*
 * Keeps the send-footer layout in step with a BlockSendFooter, splitting its dirty state into bits
 * so that a gold or pay change rewrites only its own text. setViewModel registers slot 0 and sets
 * the view-model bit. onChangeViewModel turns whole-object, gold and pay notices into separate
 * bits. executeBindings takes and clears the bits under the lock, then writes the icon, label and
 * tip visibility, the gold text and the pay text, each chosen by its own mask. The button view is
 * only exposed for the caller.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.view.block.BlockSendFooter;
import com.gallania.amazing.BR;

/**
 * Binds block_send_footer to a BlockSendFooter: the balance used to pay, the postage and the
 * single-prize tip.
 */
public class BlockSendFooterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button has an id but no expressions, so it gets slot 6, after the bound views in
        // slots 0 to 5.
        sViewsWithIds.put(R.id.block_send_footer_btn, 6);
    }
    // views
    @NonNull
    public final TextView blockSendFooterBtn;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // variables
    @Nullable
    private BlockSendFooter mViewModel;
    // dirty flags: 0x1 view model, 0x2 gold, 0x4 pay, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public BlockSendFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable is tracked, the view model in slot 0.
        super(bindingComponent, root, 1);
        // There are 7 slots: the root, the image, four bound text views and the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.blockSendFooterBtn = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the full bit first, so the first pass writes every view even without a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough, because every mask in executeBindings includes it.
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
        if (BR.viewModel == variableId) {
            setViewModel((BlockSendFooter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BlockSendFooter ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit, which all three masks include, so a new model rewrites
            // every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BlockSendFooter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BlockSendFooter ViewModel, int fieldId) {
        // 11 is gold and 18 is pay; any other single property is not shown here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.gold) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.pay) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Returning false for any other property schedules no rebind for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable viewModelGoldIcon = null;
        java.lang.String viewModelGoldString = null;
        // The default 0 equals View.VISIBLE, so with no view model the tip is shown.
        int viewModelTipVisible = 0;
        java.lang.String stringValueOfViewModelGold = null;
        java.lang.String stringValueOfViewModelPay = null;
        BlockSendFooter viewModel = mViewModel;

        // Icon, label and tip follow the view model as a whole (0x1, 0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            if (viewModel != null) {
                // read viewModel.goldIcon
                viewModelGoldIcon = viewModel.getGoldIcon();
                // read viewModel.goldString
                viewModelGoldString = viewModel.getGoldString();
                // read viewModel.tipVisible
                viewModelTipVisible = viewModel.getTipVisible();
            }
        }
        // 0xb is the bits 0x1, 0x2 and 0x8, so the gold text follows a model swap, a gold notice
        // or a full rebind. A pay notice sets only 0x4, and 0x4 & 0xb is 0, so it leaves the gold
        // text alone.
        if ((dirtyFlags & 0xbL) != 0) {
            // read String.valueOf(viewModel.gold)
            stringValueOfViewModelGold = java.lang.String.valueOf(viewModel != null ? viewModel.getGold() : 0L);
        }
        // 0xd is the bits 0x1, 0x4 and 0x8, the pay counterpart of the mask above; a gold notice
        // (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {
            // read String.valueOf(viewModel.pay)
            stringValueOfViewModelPay = java.lang.String.valueOf(viewModel != null ? viewModel.getPay() : 0L);
        }
        // A null view model gives a null drawable and null text, which clear the image and the
        // label, while gold and pay show "0".
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelGoldIcon);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGoldString);
            // tipVisible goes straight into setVisibility, so it must be one of View's VISIBLE,
            // INVISIBLE or GONE values.
            this.mboundView5.setVisibility(viewModelTipVisible);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, stringValueOfViewModelGold);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // After a pay notice alone, this is the only view written, for example changing 30 to
            // 40 while the gold text keeps its value.
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfViewModelPay);
        }
    }
}
