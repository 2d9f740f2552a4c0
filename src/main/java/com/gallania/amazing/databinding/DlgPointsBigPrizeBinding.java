/*
 * Binds the big-prize points dialog layout one way to a DlgPointsBigPrize view model. bind or
 * inflate builds the binding, and the constructor gathers the views and calls invalidateAll.
 * setViewModel and property notices from the view model each set their own bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock, re-reads only the
 * properties whose bits are set, and writes the title text, the msg text and the enabled state of
 * one button.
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
import com.gallania.amazing.view.dlg.DlgPointsBigPrize;
import com.gallania.amazing.BR;

public class DlgPointsBigPrizeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 hold views that are found by id and exposed only as fields; nothing is ever
        // bound to them.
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
    private DlgPointsBigPrize mViewModel;
    // 0x1 viewModel, 0x2 title, 0x4 msg, 0x8 enable, 0x10 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to super is the single observable slot used for the view model. mapBindings
     * fills seven entries: 0 to 3 are found by tag and are the ones later written, and 4 to 6 are
     * found by id.
     */
    public DlgPointsBigPrizeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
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
        // Sets the flags to 0x10, which every property mask includes, so the first pass writes
        // title, msg and the button state.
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
            // Any remaining bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Other ids return false with no change, and a value of
        // the wrong type throws ClassCastException from the cast.
        if (BR.viewModel == variableId) {
            setViewModel((DlgPointsBigPrize) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DlgPointsBigPrize ViewModel) {
        // Places the view model in observable slot 0 so its notices come back through
        // onFieldChange; null leaves nothing to read, and the views get their defaults.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public DlgPointsBigPrize getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so any other slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DlgPointsBigPrize) object, fieldId);
        }
        return false;
    }
    /**
     * Each notice maps to one bit: BR._all to 0x1, title to 0x2, msg to 0x4 and enable to 0x8. An
     * unrecognised property id returns false and sets no bit.
     */
    private boolean onChangeViewModel(DlgPointsBigPrize ViewModel, int fieldId) {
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
            // The flags are snapshotted and cleared under the lock, so a notice that arrives
            // during the pass sets new bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnable = false;
        java.lang.String viewModelMsg = null;
        java.lang.String viewModelTitle = null;
        DlgPointsBigPrize viewModel = mViewModel;

        // Each property's mask is its own bit plus 0x1 and 0x10, for example title 0x13 =
        // 0x10|0x2|0x1. A msg notice leaves 0x4: 0x4 & 0x13 and 0x4 & 0x19 are zero, but 0x4 &
        // 0x15 is not, so only msg is read again and rewritten.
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

        // With a null view model the defaults are written: enable false disables the button, and
        // title and msg are set to null.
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
    public static DlgPointsBigPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgPointsBigPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dlg_points_big_prize and creates the binding for it; the cast
        // depends on that layout mapping to this class.
        return (DlgPointsBigPrizeBinding)android.databinding.DataBindingUtil.<DlgPointsBigPrizeBinding>inflate(inflater, com.gallania.amazing.R.layout.dlg_points_big_prize, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgPointsBigPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgPointsBigPrizeBinding inflate(@NonNull LayoutInflater inflater,
                                  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and then goes through the tag
        // check in bind.
        return bind(inflater.inflate(com.gallania.amazing.R.layout.dlg_points_big_prize, null, false), bindingComponent);
    }
    @NonNull
    public static DlgPointsBigPrizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgPointsBigPrizeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/dlg_points_big_prize_0 is accepted; any other view throws
        // RuntimeException.
        if (!"layout/dlg_points_big_prize_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DlgPointsBigPrizeBinding(bindingComponent, view);
    }

}
