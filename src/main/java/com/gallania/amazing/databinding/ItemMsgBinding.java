/*
 * Wraps the message-list row layout item_msg. The constructor looks up seven child views by
 * resource id through sViewsWithIds and exposes them as public fields, alongside the root
 * ConstraintLayout. An ItemMsg view model can be stored and read back, and a change notification
 * on local field 0 sets dirty bit 0x1. executeBindings only reads and clears the dirty mask, so
 * the binding itself writes nothing into the child views, which stay reachable through the public
 * fields. The static inflate and bind methods create the binding after checking the root view's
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
import android.widget.ImageView;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.view.item.ItemMsg;
import com.gallania.amazing.BR;

public class ItemMsgBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each child's resource id to its slot in the bindings array, so mapBindings can
        // place views that carry an id but no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_msg_header, 1);
        sViewsWithIds.put(R.id.item_msg_bg, 2);
        sViewsWithIds.put(R.id.item_msg_title, 3);
        sViewsWithIds.put(R.id.item_msg_time, 4);
        sViewsWithIds.put(R.id.item_msg_content, 5);
        sViewsWithIds.put(R.id.item_msg_div, 6);
        sViewsWithIds.put(R.id.item_msg_detail, 7);
    }
    @NonNull
    public final View itemMsgBg;
    @NonNull
    public final TextView itemMsgContent;
    @NonNull
    public final TextView itemMsgDetail;
    @NonNull
    public final View itemMsgDiv;
    @NonNull
    public final ImageView itemMsgHeader;
    @NonNull
    public final TextView itemMsgTime;
    @NonNull
    public final TextView itemMsgTitle;
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private ItemMsg mViewModel;

    private long mDirtyFlags = -1L;

    public ItemMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eight slots hold the root at index 0 plus the seven id-mapped children at 1 to 7; only
        // the root's tag is cleared, because the children are found by id rather than by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemMsgBg = (View) bindings[2];
        this.itemMsgContent = (TextView) bindings[5];
        this.itemMsgDetail = (TextView) bindings[7];
        this.itemMsgDiv = (View) bindings[6];
        this.itemMsgHeader = (ImageView) bindings[1];
        this.itemMsgTime = (TextView) bindings[4];
        this.itemMsgTitle = (TextView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with the mask at 0x2, hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with 0x2, so pending work shows as a non-zero mask.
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
        // Accepts only the viewModel id and returns false for any other id.
        if (BR.viewModel == variableId) {
            setViewModel((ItemMsg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemMsg ViewModel) {
        // Only stores the reference: no listener is registered here and no dirty bit or rebind is
        // requested.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public ItemMsg getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Passes notifications for local field 0 to onChangeViewModel; any other local id
                // is ignored.
                return onChangeViewModel((ItemMsg) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemMsg ViewModel, int fieldId) {
        // 0 means every property changed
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
            // Takes and clears the mask under the lock, so hasPendingBindings returns false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_msg through DataBindingUtil, attaching it to root when asked; the
        // overloads that use the default component delegate here.
        return (ItemMsgBinding)DataBindingUtil.<ItemMsgBinding>inflate(inflater, com.gallania.amazing.R.layout.item_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gallania.amazing.R.layout.item_msg, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries the item_msg tag, so a binding is never created over a
        // different layout.
        if (!"layout/item_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgBinding(bindingComponent, view);
    }
}
