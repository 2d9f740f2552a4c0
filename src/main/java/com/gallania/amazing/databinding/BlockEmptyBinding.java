/*
 * Binds the block_empty layout, an image and a text, to a BlockEmpty view model. With no id table,
 * all three views are reached through binding tags. Setting the view model, or a whole-object
 * change notification from it, marks the binding dirty. executeBindings then reads the image
 * resource and the text together and sets both. The static inflate and bind methods create the
 * binding after checking the root tag.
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
import com.gallania.amazing.view.block.BlockEmpty;
import com.gallania.amazing.BR;

public class BlockEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView blockEmptyImg;
    @NonNull
    public final TextView blockEmptyText;
    @NonNull
    public final ConstraintLayout blockWawaRoot;
    // variables
    @Nullable
    private BlockEmpty mViewModel;
    // 状态
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * There is one observed object slot. mapBindings fills three tagged slots: 0 is the root, 1
     * the image, 2 the text. Each tag is cleared after mapping.
     */
    public BlockEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.blockEmptyImg = (ImageView) bindings[1];
        this.blockEmptyImg.setTag(null);
        this.blockEmptyText = (TextView) bindings[2];
        this.blockEmptyText.setTag(null);
        this.blockWawaRoot = (ConstraintLayout) bindings[0];
        this.blockWawaRoot.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-redraw bit. Together with 0x1 for the view model, the mask 0x3 in
     * executeBindings covers both reasons to refresh.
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
        // Returns true until executeBindings has consumed the dirty bits.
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
        if (BR.viewModel == variableId) {
            setViewModel((BlockEmpty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the object in observer slot 0 so that its _all notifications reach onFieldChange.
     * It then sets bit 0x1 and schedules a rebind.
     */
    public void setViewModel(@Nullable BlockEmpty ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public BlockEmpty getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BlockEmpty) object, fieldId);
        }
        return false;
    }
    /**
     * Only the _all notification is tracked. A notification for any single property returns false
     * and triggers no refresh, so such a change appears only after an _all notification or a new
     * view model.
     */
    private boolean onChangeViewModel(BlockEmpty ViewModel, int fieldId) {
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
        // Takes and clears the flags in one locked step, so a change made during this pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field
        int viewModelImg = 0;
        java.lang.String viewModelText = null;
        // model
        BlockEmpty viewModel = mViewModel;


        if ((dirtyFlags & 0x3L) != 0) {

                // Both values are read together. With a null view model, the image id stays 0 and
                // the text stays null.
                if (viewModel != null) {
                    // read viewModel.img
                    viewModelImg = viewModel.getImg();
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
        }
        // The image and text are always set together under the same mask, so they never come from
        // different view models.
        if ((dirtyFlags & 0x3L) != 0) {
            this.blockEmptyImg.setImageResource(viewModelImg);
            TextViewBindingAdapter.setText(this.blockEmptyText, viewModelText);
        }
    }

    @NonNull
    public static BlockEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlockEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BlockEmptyBinding>inflate(inflater, R.layout.block_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BlockEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlockEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.block_empty, null, false), bindingComponent);
    }
    @NonNull
    public static BlockEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlockEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/block_empty_0. Any other view fails here
        // with a RuntimeException.
        if (!"layout/block_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockEmptyBinding(bindingComponent, view);
    }
}
