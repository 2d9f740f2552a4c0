/*
 * Binds the a_login layout to typed fields. The constructor pulls the root ConstraintLayout and
 * five views with ids out of the inflated hierarchy. The static inflate and bind methods all end
 * in that constructor, and bind first checks the root's layout tag. A LoginActivity can be stored
 * as the viewModel variable, but executeBindings reads nothing from it. The dirty flags therefore
 * only record whether a rebind is pending.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.gallania.amazing.BR;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.login.LoginActivity;

public class ALoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array returned by mapBindings. Slot 0 is the root, so
     * the five ids take slots 1 to 5, and the constructor casts them back from those indexes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.a_login_third_tip, 1);
        sViewsWithIds.put(R.id.a_login_wechat, 2);
        sViewsWithIds.put(R.id.a_login_qq, 3);
        sViewsWithIds.put(R.id.a_login_qq_icon, 4);
        sViewsWithIds.put(R.id.a_login_qq_text, 5);
    }
    // views
    @NonNull
    public final android.view.View aLoginQq;
    @NonNull
    public final android.widget.ImageView aLoginQqIcon;
    @NonNull
    public final android.widget.TextView aLoginQqText;
    @NonNull
    public final android.widget.TextView aLoginThirdTip;
    @NonNull
    public final android.view.View aLoginWechat;
    // variables
    @Nullable
    private LoginActivity mViewModel;

    /**
     * Starts with every bit set, so a new binding reports pending work at once. Bit 0x1 marks a
     * whole-model change and 0x2 is the invalidate-all bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout boundRoot;

    public ALoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 6 is the slot count: the root plus the five views with ids. The casts below rely on the
        // indexes in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.aLoginQq = (android.view.View) bindings[3];
        this.aLoginQqIcon = (android.widget.ImageView) bindings[4];
        this.aLoginQqText = (android.widget.TextView) bindings[5];
        this.aLoginThirdTip = (android.widget.TextView) bindings[1];
        this.aLoginWechat = (android.view.View) bindings[2];
        this.boundRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so earlier bits are replaced by the single invalidate bit.
            // The value is still nonzero, so hasPendingBindings returns true until executeBindings
            // runs.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false. A value that is not a
        // LoginActivity makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit and schedules no rebind.
     */
    public void setViewModel(@Nullable LoginActivity ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public LoginActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the single observed field, matching the count of 1 passed to the super
        // constructor. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoginActivity ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit; any other property id is reported as
        // unhandled.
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
            // Takes and clears the flags under the same lock the writers use. With nothing to
            // apply, clearing them is what makes hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    @NonNull
    public static ALoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ALoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ALoginBinding>inflate(inflater, R.layout.a_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ALoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ALoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.a_login, null, false), bindingComponent);
    }
    @NonNull
    public static ALoginBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ALoginBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/a_login_0". Otherwise a RuntimeException reports the
        // tag actually found.
        if (!"layout/a_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ALoginBinding(bindingComponent, view);
    }
}
