/*
 * Binds the points-success dialog layout one way to a DlgPointsSuc view model. A bind or inflate
 * entry point verifies the root tag and constructs the binding, which maps the views and starts
 * fully dirty. Attaching a view model, or a notice about its title, msg or enable property, ORs a
 * matching bit into mDirtyFlags and requests a rebind. executeBindings then clears the flags under
 * the lock and updates only the views whose source bits were set.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallania.amazing.R;
import com.gallania.amazing.view.dlg.DlgPointsSuc;
import com.gallania.amazing.BR;

public class DlgPointsSucBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression go into slots 4, 5 and 6 and are only exposed as
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin_bg, 4);
        sViewsWithIds.put(R.id.dlg_points_img, 5);
        sViewsWithIds.put(R.id.dlg_points_close, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView dlgPointsClose;
    @NonNull
    public final android.widget.ImageView dlgPointsImg;
    @NonNull
    public final android.widget.TextView dlgPointsJxBtn;
    @NonNull
    public final android.widget.TextView dlgPointsMsg;
    @NonNull
    public final android.widget.TextView dlgPointsTitle;
    @NonNull
    public final android.widget.LinearLayout linBg;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private DlgPointsSuc mViewModel;
    // 0x1 viewModel, 0x2 title, 0x4 msg, 0x8 enable, 0x10 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The single observable slot passed to super carries the view model. Seven binding entries are
     * collected: the tagged views 0 to 3 are bound, and the id views 4 to 6 are not.
     */
    public DlgPointsSucBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dlgPointsClose = (android.widget.ImageView) bindings[6];
        this.dlgPointsImg = (android.widget.ImageView) bindings[5];
        this.dlgPointsJxBtn = (android.widget.TextView) bindings[3];
        this.dlgPointsJxBtn.setTag(null);
        this.dlgPointsMsg = (android.widget.TextView) bindings[2];
        this.dlgPointsMsg.setTag(null);
        this.dlgPointsTitle = (android.widget.TextView) bindings[1];
        this.dlgPointsTitle.setTag(null);
        this.linBg = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves only 0x10 set; it is part of every property mask below, so the first pass fills
        // all three bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is handled. Other ids return false without touching state, and a value of
        // the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((DlgPointsSuc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DlgPointsSuc ViewModel) {
        // Moves observation in slot 0 to the new view model, so its property notices are routed
        // back through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public DlgPointsSuc getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DlgPointsSuc) object, fieldId);
        }
        return false;
    }
    /**
     * The bits are set as follows: BR._all gives 0x1, title 0x2, msg 0x4, enable 0x8. Any other
     * property id is ignored and returns false.
     */
    private boolean onChangeViewModel(DlgPointsSuc ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.msg) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.enable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy-then-clear happens under the lock, so bits raised during this pass survive
            // and trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnable = false;
        java.lang.String viewModelMsg = null;
        java.lang.String viewModelTitle = null;
        DlgPointsSuc viewModel = mViewModel;

        // The masks pair each property with 0x1 and 0x10: enable uses 0x19 = 0x10|0x8|0x1. For
        // example, a lone enable notice (0x8) passes only 0x19, so only the button's enabled state
        // is refreshed.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read viewModel.title
            if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            // read viewModel.enable
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                viewModelEnable = viewModel.getEnable();
            }
            // read viewModel.msg
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                viewModelMsg = viewModel.getMsg();
            }
        }

        // When no view model is attached the defaults are applied: the button is disabled and both
        // texts become null.
        if ((dirtyFlags & 0x19L) != 0) {
            this.dlgPointsJxBtn.setEnabled(viewModelEnable);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dlgPointsMsg, viewModelMsg);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dlgPointsTitle, viewModelTitle);
        }
    }
    @NonNull
    public static DlgPointsSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgPointsSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dlg_points_suc and returns its binding, which the cast expects
        // to be this class.
        return (DlgPointsSucBinding)android.databinding.DataBindingUtil.<DlgPointsSucBinding>inflate(inflater, com.gallania.amazing.R.layout.dlg_points_suc, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgPointsSucBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgPointsSucBinding inflate(@NonNull LayoutInflater inflater,
                                  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the root tag through bind.
        return bind(inflater.inflate(com.gallania.amazing.R.layout.dlg_points_suc, null, false), bindingComponent);
    }
    @NonNull
    public static DlgPointsSucBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgPointsSucBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/dlg_points_suc_0 is accepted; anything else throws
        // RuntimeException.
        if (!"layout/dlg_points_suc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DlgPointsSucBinding(bindingComponent, view);
    }

}
