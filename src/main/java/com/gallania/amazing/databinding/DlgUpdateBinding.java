/*
 * Connects the update dialog's views to a DlgUpdate view model: the message shows the model's
 * version content, the download button shows its button text, and the cancel button is hidden when
 * the model reports a forced update. Two objects are observed, the version in slot 0 and the model
 * in slot 1. Their notifications, setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then re-reads only the values whose bits are set: 0x1 version,
 * 0x2 model, 0x4 button text, 0x8 full refresh.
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

import com.gallania.amazing.BR;
import com.gallania.amazing.R;
import com.gallania.amazing.bean.VersionInfo;
import com.gallania.amazing.view.dlg.DlgUpdate;

public class DlgUpdateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These three views have ids but no bound values. Their numbers, 4 to 6, are their slots
        // in the mapBindings array, after the root at 0 and the bound views at 1 to 3.
        sViewsWithIds.put(R.id.lin_bg, 4);
        sViewsWithIds.put(R.id.dlg_update_title, 5);
        sViewsWithIds.put(R.id.dlg_invitecode_close, 6);
    }
    // views
    @NonNull
    public final ImageView dlgInvitecodeClose;
    @NonNull
    public final TextView dlgUpdateCancel;
    @NonNull
    public final TextView dlgUpdateDownload;
    @NonNull
    public final TextView dlgUpdateMsg;
    @NonNull
    public final TextView dlgUpdateTitle;
    @NonNull
    public final LinearLayout linBg;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private DlgUpdate mViewModel;
    private long mDirtyFlags = -1L;

    public DlgUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: slot 0 for the version object and slot 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dlgInvitecodeClose = (ImageView) bindings[6];
        this.dlgUpdateCancel = (TextView) bindings[2];
        this.dlgUpdateCancel.setTag(null);
        this.dlgUpdateDownload = (TextView) bindings[3];
        this.dlgUpdateDownload.setTag(null);
        this.dlgUpdateMsg = (TextView) bindings[1];
        // The binding tags on the three bound views are cleared once each view is held in its
        // field.
        this.dlgUpdateMsg.setTag(null);
        this.dlgUpdateTitle = (TextView) bindings[5];
        this.linBg = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone passes every mask that executeBindings tests (0xb, 0xe and 0xa), so all
            // three values are re-read.
            mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((DlgUpdate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DlgUpdate ViewModel) {
        // The model uses slot 1. Slot 0 belongs to the version object, which executeBindings
        // registers itself each time it reads it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of every mask, so a new model refreshes the message, the button text and
            // the cancel visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public DlgUpdate getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number tells which object changed: 0 is the version and 1 is the model. Other
        // slots are not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersion((VersionInfo) object, fieldId);
            case 1 :
                return onChangeViewModel((DlgUpdate) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersion(VersionInfo ViewModelVersion, int fieldId) {
        // Only a whole-object notification from the version is acted on. It sets 0x1, which
        // affects only the message text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DlgUpdate ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.btnString) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a notification that arrives
            // during this pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VersionInfo viewModelVersion = null;
        String viewModelBtnString = null;
        String viewModelVersionContent = null;
        boolean viewModelForce = false;
        int viewModelForceViewGONEViewVISIBLE = 0;
        DlgUpdate viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is the version, model or full-refresh bit, so the message is rebuilt
                // whenever any of those changed.
                if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.getVersion();
                    }
                    // Observation moves to whichever version object the model now returns, so
                    // later changes to it reach onChangeViewModelVersion. A null version ends the
                    // observation and leaves the message null.
                    updateRegistration(0, viewModelVersion);

                    if (viewModelVersion != null) {
                        // read viewModel.version.content
                        viewModelVersionContent = viewModelVersion.getContent();
                    }
                }
                // 0xe is the model, button-text or full-refresh bit.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.btnString
                            viewModelBtnString = viewModel.getBtnString();
                        }
                }
                // 0xa is the model or full-refresh bit only, because force has no change bit of
                // its own. A forced update hides the cancel button with View.GONE. A null model
                // counts as not forced, so the button stays visible.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.force
                            viewModelForce = viewModel.isForce();
                        }
                        if ((dirtyFlags & 0xaL) != 0) {
                            if (viewModelForce) {
                                dirtyFlags |= 0x20L;
                            } else {
                                dirtyFlags |= 0x10L;
                            }
                        }

                        // read viewModel.force ? View.GONE : View.VISIBLE
                        viewModelForceViewGONEViewVISIBLE = ((viewModelForce) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // Each view is written under the same mask that computed its value, so the defaults left
        // by skipped blocks never reach the views.
        if ((dirtyFlags & 0xaL) != 0) {
            this.dlgUpdateCancel.setVisibility(viewModelForceViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.dlgUpdateDownload, viewModelBtnString);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.dlgUpdateMsg, viewModelVersionContent);
        }
    }
    @NonNull
    public static DlgUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout through DataBindingUtil.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root    The root View used by the LayoutParams for the top level
     *                 layout. The View passed into this method is not modified.
     * @param attachToRoot     Whether the inflated hierarchy should be attached to
     *                         the root parameter.
     * @param bindingComponent The DataBindingComponent to use with Data Binding, or null.
     * @return The binding for the View hierarchy that was inflated.
     */
    @NonNull
    public static DlgUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil for R.layout.dlg_update. root and attachToRoot
        // have the same meaning as in LayoutInflater.inflate.
        return (DlgUpdateBinding)DataBindingUtil.inflate(inflater, R.layout.dlg_update, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the layout without a root ViewGroup, using the default component.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     */
    @NonNull
    public static DlgUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout without a root ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent to use with Data Binding, or null.
     */
    @NonNull
    public static DlgUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the view through bind and its tag check.
        return bind(inflater.inflate(R.layout.dlg_update, null, false), bindingComponent);
    }
    @NonNull
    public static DlgUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates a binding for an already inflated View.
     *
     * @param view The View to be converted to a binding for DlgUpdate.
     * @param bindingComponent The DataBindingComponent to use with Data Binding, or null.
     *
     * @return The binding of the type DlgUpdate representing
     * the inflated View.
     */
    @NonNull
    public static DlgUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view fails here with a
        // RuntimeException that names the tag it found.
        if (!"layout/dlg_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DlgUpdateBinding(bindingComponent, view);
    }
}
