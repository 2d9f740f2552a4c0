/*
 * Binds the block_gold_footer layout to a BlockGoldFooter view model, showing its total, its gold
 * and their sum as text in three views. The model is observed under local id 0. Only a whole-model
 * change (_all) or a new model marks the binding dirty, and executeBindings then calls both
 * getters and rewrites all three texts together. The constructor captures ten views and calls
 * invalidateAll for the first pass. The static inflate and bind methods create instances.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.view.block.BlockGoldFooter;
import com.gallania.amazing.BR;

@SuppressWarnings("unchecked")
public class BlockGoldFooterBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots come after slot 0 (the root) and slots 1–3 (the three text views with
        // expressions).
        sViewsWithIds.put(R.id.block_gold_footer_icon, 4);
        sViewsWithIds.put(R.id.block_gold_footer_bg, 5);
        sViewsWithIds.put(R.id.block_gold_footer_icon_mygold, 6);
        sViewsWithIds.put(R.id.block_gold_footer_title_mygold, 7);
        sViewsWithIds.put(R.id.block_gold_footer_icon_after, 8);
        sViewsWithIds.put(R.id.block_gold_footer_btn, 9);
    }
    // views
    @NonNull
    public final CardView blockGoldFooterBg;
    @NonNull
    public final TextView blockGoldFooterBtn;
    @NonNull
    public final ImageView blockGoldFooterIcon;
    @NonNull
    public final ImageView blockGoldFooterIconAfter;
    @NonNull
    public final ImageView blockGoldFooterIconMygold;
    @NonNull
    public final TextView blockGoldFooterNum;
    @NonNull
    public final TextView blockGoldFooterTitleMygold;
    @NonNull
    public final ConstraintLayout blockWawaRoot;
    /**
     * Found by its binding tag rather than an id, so it is private and set only by
     * executeBindings.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private BlockGoldFooter mViewModel;
    /**
     * Starts with all bits set, so bindings count as pending until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;

    public BlockGoldFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object: the view model, under local id 0.
        super(bindingComponent, root, 1);
        // Fills a 10-slot array, placing tagged views by tag and the others by the ids in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.blockGoldFooterBg = (CardView) bindings[5];
        this.blockGoldFooterBtn = (TextView) bindings[9];
        this.blockGoldFooterIcon = (ImageView) bindings[4];
        this.blockGoldFooterIconAfter = (ImageView) bindings[8];
        this.blockGoldFooterIconMygold = (ImageView) bindings[6];
        this.blockGoldFooterNum = (TextView) bindings[1];
        // Clears the marker tag that mapBindings used to place this view.
        this.blockGoldFooterNum.setTag(null);
        this.blockGoldFooterTitleMygold = (TextView) bindings[7];
        this.blockWawaRoot = (ConstraintLayout) bindings[0];
        this.blockWawaRoot.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets all three texts, to "0" when no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit besides the model bit, and the 0x3 mask in executeBindings
                // checks both.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BlockGoldFooter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BlockGoldFooter viewModel) {
        // Moves the observer to the new model so that its change notifications reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Any new model, null included, rewrites all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public BlockGoldFooter getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // True makes the base class request a rebind.
                return onChangeViewModel((BlockGoldFooter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BlockGoldFooter ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Named property changes such as a gold update are ignored, so the texts refresh only on
        // notifyChange (which reports _all), a new model or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock lets a change that arrives during the update set
            // new bits and get its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Zero defaults mean a null model shows "0" in all three views.
        long viewModelGold = 0;
        java.lang.String viewModelGoldViewModelTotalViewModelGold = null;
        java.lang.String viewModelGoldJavaLangString = null;
        long viewModelTotal = 0;
        java.lang.String viewModelTotalJavaLangString = null;
        com.gallania.amazing.view.block.BlockGoldFooter viewModel = mViewModel;

        // Both getters are read together; for example, gold 30 and total 70 give "70", "30" and
        // "100". The long sum wraps if it overflows.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.gold
                    viewModelGold = viewModel.getGold();
                    // read ViewModel.total
                    viewModelTotal = viewModel.getTotal();
                }


                // read ViewModel.gold + ViewModel.total
                viewModelGoldViewModelTotalViewModelGold = java.lang.String.valueOf((viewModelGold) + (viewModelTotal));
                // read String.valueOf(ViewModel.gold)
                viewModelGoldJavaLangString = java.lang.String.valueOf(viewModelGold);
                // read String.valueOf(ViewModel.total)
                viewModelTotalJavaLangString = java.lang.String.valueOf(viewModelTotal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The footer number shows the total, the first unnamed view the gold, and the second
            // the sum.
            TextViewBindingAdapter.setText(this.blockGoldFooterNum, viewModelTotalJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGoldJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelGoldViewModelTotalViewModelGold);
        }
    }

    @NonNull
    public static BlockGoldFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlockGoldFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if asked, and builds this
        // binding from the layout id.
        return DataBindingUtil.<BlockGoldFooterBinding>inflate(inflater, R.layout.block_gold_footer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BlockGoldFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlockGoldFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.block_gold_footer, null, false), bindingComponent);
    }
    @NonNull
    public static BlockGoldFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlockGoldFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from block_gold_footer carries this tag; any other view fails here
        // with a RuntimeException.
        if (!"layout/block_gold_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockGoldFooterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
