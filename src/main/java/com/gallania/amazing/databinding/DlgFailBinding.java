/*
 * Binds the dlg_fail layout to a DlgFail view model. The title text shows dlgFailMsgTitle, and the
 * model's enable value decides both whether the retry text view is enabled and which string it
 * shows. Besides whole-object changes, the binding listens for separate dlgFailMsgTitle and enable
 * notifications, and each has its own dirty bit. This lets executeBindings rewrite only the views
 * whose inputs changed. setViewModel, model notifications and invalidateAll set bits under the
 * binding's lock and request a rebind; executeBindings then takes and clears the bits and writes
 * the views. The static inflate and bind methods create the binding only for a root that still has
 * this layout's tag.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.view.dlg.DlgFail;
import com.gallania.amazing.BR;

public class DlgFailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 hold the id-only views lin_bg, dlg_fail_img and dlg_invitecode_close; slots 0
     * to 2 are the root and the two bound text views, found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_bg, 3);
        sViewsWithIds.put(R.id.dlg_fail_img, 4);
        sViewsWithIds.put(R.id.dlg_invitecode_close, 5);
    }

    @NonNull
    public final TextView dlgFailAgain;
    @NonNull
    public final ImageView dlgFailImg;
    @NonNull
    public final TextView dlgFailTitle;
    @NonNull
    public final ImageView dlgInvitecodeClose;
    @NonNull
    public final LinearLayout linBg;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private DlgFail mViewModel;
    /**
     * Dirty bits: 0x1 means the model was replaced or reported a whole-object change, 0x2 means
     * dlgFailMsgTitle changed, 0x4 means enable changed, and 0x8 means invalidateAll; the starting
     * -1 is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DlgFailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six slots: the root, the title, the retry text and the three id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dlgFailAgain = (TextView) bindings[2];
        this.dlgFailAgain.setTag(null);
        this.dlgFailImg = (ImageView) bindings[4];
        this.dlgFailTitle = (TextView) bindings[1];
        this.dlgFailTitle.setTag(null);
        this.dlgInvitecodeClose = (ImageView) bindings[5];
        this.linBg = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both masks 0xb and 0xd, so a full invalidation rewrites both the
            // title and the retry text.
            mDirtyFlags = 0x8L;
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
        // Returns false for any variable id other than viewModel; a value of the wrong type fails
        // the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DlgFail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DlgFail ViewModel) {
        // Moves the change listener in slot 0 to the new model, or drops it for null, so a
        // replaced model stops triggering rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public DlgFail getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DlgFail) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DlgFail ViewModel, int fieldId) {
        // Each recognised property id sets only its own bit and returns true to ask for a rebind;
        // any other id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.dlgFailMsgTitle) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.enable) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock keeps any change that arrives during the view
            // writes for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDlgFailMsgTitle = null;
        boolean viewModelEnable = false;
        DlgFail viewModel = mViewModel;
        java.lang.String viewModelGetEnableJavaLangStringStringDlgFailuRAgainViewModelGetEnableJavaLangStringStringDlgFailuRAgainTip = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1|0x2|0x8: the title is reread when the model, its title or everything
            // changed, but not when only enable changed.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dlgFailMsgTitle
                        viewModelDlgFailMsgTitle = viewModel.getDlgFailMsgTitle();
                    }
            }
            // 0xd is 0x1|0x4|0x8, the set of changes that affect the retry text.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With no model, enable stays false, so the retry text ends up disabled and
                    // shows dlg_fail_again_tip.
                    if (viewModel != null) {
                        // read viewModel.getEnable()
                        viewModelEnable = viewModel.getEnable();
                    }
                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelEnable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.getEnable() ? @string/dlg_fail_again : @string/dlg_fail_again_tip
                    viewModelGetEnableJavaLangStringStringDlgFailuRAgainViewModelGetEnableJavaLangStringStringDlgFailuRAgainTip = ((viewModelEnable) ? (dlgFailAgain.getResources().getString(R.string.dlg_fail_again)) : (dlgFailAgain.getResources().getString(R.string.dlg_fail_again_tip)));
            }
        }
        // Example: enable true enables the retry text and sets R.string.dlg_fail_again, while
        // false disables it and sets R.string.dlg_fail_again_tip; both strings come from that
        // view's resources.
        if ((dirtyFlags & 0xdL) != 0) {

            this.dlgFailAgain.setEnabled(viewModelEnable);
            TextViewBindingAdapter.setText(this.dlgFailAgain, viewModelGetEnableJavaLangStringStringDlgFailuRAgainViewModelGetEnableJavaLangStringStringDlgFailuRAgainTip);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no model the title is set from a null string.
            TextViewBindingAdapter.setText(this.dlgFailTitle, viewModelDlgFailMsgTitle);
        }
    }

    @NonNull
    public static DlgFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; DataBindingUtil inflates the dlg_fail layout into
        // the given parent and builds the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DlgFailBinding>inflate(inflater, R.layout.dlg_fail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DlgFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no container layout params, then goes through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.dlg_fail, null, false), bindingComponent);
    }

    @NonNull
    public static DlgFailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgFailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag, so binding the same view twice, or a view from
        // another layout, fails this check and throws.
        if (!"layout/dlg_fail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DlgFailBinding(bindingComponent, view);
    }
}
