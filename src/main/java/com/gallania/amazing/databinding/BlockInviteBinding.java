/*
 * Binds the block_invite layout to one String variable, code, which is shown in the single bound
 * TextView; the title, copy text, code holder image and four share icons are public view fields.
 * inflate or bind checks the root tag and builds the binding. setCode or setVariable stores the
 * value, sets a dirty bit and requests a rebind. executeBindings then reads and clears the bits
 * and copies code into the TextView. The dirty-flag long is shared by the setters and the rebind,
 * so every access is in a block synchronized on this binding.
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
import com.gallania.amazing.BR;

public class BlockInviteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the array built by mapBindings. Slots 0 and 1, the root
        // and the code TextView, are not listed here and are located by their binding tags.
        sViewsWithIds.put(R.id.a_invite_title, 2);
        sViewsWithIds.put(R.id.a_invite_code_holder, 3);
        sViewsWithIds.put(R.id.a_invite_copy, 4);
        sViewsWithIds.put(R.id.block_invite_wechat, 5);
        sViewsWithIds.put(R.id.block_invite_circle, 6);
        sViewsWithIds.put(R.id.block_invite_qq, 7);
        sViewsWithIds.put(R.id.block_invite_qzone, 8);
    }

    @NonNull
    public final ImageView aInviteCodeHolder;
    @NonNull
    public final TextView aInviteCopy;
    @NonNull
    public final TextView aInviteTitle;
    @NonNull
    public final ImageView blockInviteCircle;
    @NonNull
    public final ImageView blockInviteQq;
    @NonNull
    public final ImageView blockInviteQzone;
    @NonNull
    public final ImageView blockInviteWechat;
    @NonNull
    public final ConstraintLayout blockWawaRoot;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bit 0x1 means code changed and bit 0x2 means a full rebind was requested. Starting at -1
     * sets every bit, so the binding counts as pending until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mCode;

    public BlockInviteBinding(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0, the code TextView at 1, and the seven id-mapped views at 2
        // through 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.aInviteCodeHolder = (ImageView) bindings[3];
        this.aInviteCopy = (TextView) bindings[4];
        this.aInviteTitle = (TextView) bindings[2];
        this.blockInviteCircle = (ImageView) bindings[6];
        this.blockInviteQq = (ImageView) bindings[7];
        this.blockInviteQzone = (ImageView) bindings[8];
        this.blockInviteWechat = (ImageView) bindings[5];
        this.blockWawaRoot = (ConstraintLayout) bindings[0];
        this.blockWawaRoot.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x2 alone makes executeBindings refresh every
            // bound view, so a pending 0x1 adds nothing.
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the code variable belongs to this layout; any other id returns false, so the caller
        // can tell the value was not applied.
        if (BR.code == variableId) {
            setCode((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCode(@Nullable String Code) {
        this.mCode = Code;
        synchronized (this) {
            // Set under the lock because executeBindings reads and resets the flags during the
            // rebind pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.code);
        super.requestRebind();
    }

    @Nullable
    public String getCode() {
        return mCode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String code = mCode;

        // 0x3 covers both a setCode call (0x1) and invalidateAll (0x2); a null code is passed to
        // setText as it stands.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, code);
        }
    }

    @NonNull
    public static BlockInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlockInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable DataBindingComponent bindingComponent) {
        return (BlockInviteBinding)DataBindingUtil.<BlockInviteBinding>inflate(inflater, R.layout.block_invite, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BlockInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlockInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.block_invite, null, false), bindingComponent);
    }

    @NonNull
    public static BlockInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlockInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the block_invite layout tag; any other view, or one with no tag,
        // throws before a binding is built.
        if (!"layout/block_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockInviteBinding(bindingComponent, view);
    }

}
