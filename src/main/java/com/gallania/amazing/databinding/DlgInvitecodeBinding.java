/*
 * Connects the invite-code dialog layout to a DlgInviteCode view model in both directions. A bind
 * or inflate entry point checks the root view's tag and builds the binding, whose constructor
 * collects the views and marks everything dirty. setViewModel and the view model's whole-object
 * change notices set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under the object lock, reads code, method and codeEnable, and writes them to
 * the title, button and edit field. Text typed into the edit field flows back through
 * codeTextChanged into the view model's setCode.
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
import com.gallania.amazing.view.dlg.DlgInviteCode;
import com.gallania.amazing.BR;

public class DlgInvitecodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are looked up by id and placed in fixed
        // slots 4 and 5 of the array that mapBindings returns; the bound views in slots 0 to 3 are
        // found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin_bg, 4);
        sViewsWithIds.put(R.id.dlg_invitecode_close, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView dlgInvitecodeBtn;
    @NonNull
    public final android.widget.ImageView dlgInvitecodeClose;
    @NonNull
    public final android.widget.TextView dlgInvitecodeTitle;
    @NonNull
    public final android.widget.LinearLayout linBg;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.EditText codeEdit;
    // variables
    @Nullable
    private DlgInviteCode mViewModel;
    // listeners
    private android.databinding.InverseBindingListener codeTextChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change in the edit field. It reads the current text as a String and
        // passes it to setCode only if a view model is attached; with no view model the typed text
        // is simply not stored anywhere.
        @Override
        public void onChange() {
            // pushes the edited text back into viewModel.code
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // viewModel
            DlgInviteCode viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // 0x1 viewModel, 0x2 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to super is the number of observable slots, and slot 0 holds the view model
     * (see setViewModel). mapBindings walks root and fills a 6-entry array indexed as the casts
     * below expect.
     */
    public DlgInvitecodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dlgInvitecodeBtn = (android.widget.TextView) bindings[3];
        // Each tag-located view has its tag cleared once it has been found, so the lookup marker
        // is not left on it.
        this.dlgInvitecodeBtn.setTag(null);
        this.dlgInvitecodeClose = (android.widget.ImageView) bindings[5];
        this.dlgInvitecodeTitle = (android.widget.TextView) bindings[1];
        this.dlgInvitecodeTitle.setTag(null);
        this.linBg = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeEdit = (android.widget.EditText) bindings[2];
        this.codeEdit.setTag(null);
        // Links this binding to its root view, so DataBindingUtil can look the binding up from
        // that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings both pushes
        // the view-model values and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a pending 0x1 bit is dropped, but 0x2 alone
                // still passes the 0x3 mask in executeBindings, so nothing gets skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it came from setViewModel, a change
            // notice or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised. Any other id leaves state untouched and
        // returns false; a value of the wrong type under that id fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((DlgInviteCode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DlgInviteCode ViewModel) {
        // Puts the new view model in observable slot 0, so its later notices reach onFieldChange
        // with localFieldId 0; passing null leaves the binding without a view model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its viewModel variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public DlgInviteCode getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DlgInviteCode) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (BR._all) sets the 0x1 bit and returns true. A notice for a
     * single property returns false, so in this binding a change to code or codeEnable alone does
     * not refresh the views.
     */
    private boolean onChangeViewModel(DlgInviteCode ViewModel, int fieldId) {
        // 0: any property changed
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
            // The flags are copied and cleared inside the lock, so a change that arrives while the
            // views are being written sets fresh bits and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.codeEnable ? @string/dlg_invitecode_title : @string/dlg_inviteed_title
        java.lang.String viewModelCodeEnableViewAndroidStringDlgInvitecodeTitleViewAndroidStringDlgInviteedTitle = null;
        // viewModel.code
        java.lang.String viewModelCode = null;
        // viewModel.method
        com.gallania.amazing.view.dlg.DlgInviteCode.AllCapTransformationMethod viewModelMethod = null;
        // viewModel.codeEnable ? View.VISIBLE : View.GONE
        int viewModelCodeEnableViewVISIBLEViewGONE = 0;
        // viewModel.codeEnable
        boolean viewModelCodeEnable = false;
        DlgInviteCode viewModel = mViewModel;

        // 0x3 covers viewModel (0x1) and invalidateAll (0x2); either one recomputes every derived
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the defaults stay in place: code and method are null and
            // codeEnable is false.
            if (viewModel != null) {
                viewModelCode = viewModel.getCode();
                viewModelMethod = viewModel.getMethod();
                viewModelCodeEnable = viewModel.isCodeEnable();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelCodeEnable) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // Both strings are resolved through the title view's resources. For example,
            // codeEnable true gives dlg_invitecode_title and VISIBLE; false, which includes a null
            // view model, gives dlg_inviteed_title and GONE, so the button takes up no space.
            viewModelCodeEnableViewAndroidStringDlgInvitecodeTitleViewAndroidStringDlgInviteedTitle = viewModelCodeEnable
                    ? dlgInvitecodeTitle.getResources().getString(R.string.dlg_invitecode_title)
                    : dlgInvitecodeTitle.getResources().getString(R.string.dlg_inviteed_title);
            viewModelCodeEnableViewVISIBLEViewGONE = viewModelCodeEnable ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.dlgInvitecodeBtn.setVisibility(viewModelCodeEnableViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dlgInvitecodeTitle, viewModelCodeEnableViewAndroidStringDlgInvitecodeTitleViewAndroidStringDlgInviteedTitle);
            // The edit field is enabled exactly when codeEnable is true, so a disabled field only
            // displays the code and cannot be typed into.
            this.codeEdit.setEnabled(viewModelCodeEnable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelCode);
            // A null method leaves the text shown without any transformation.
            this.codeEdit.setTransformationMethod(viewModelMethod);
        }
        // The watcher is attached only on a 0x2 pass, meaning after construction or an explicit
        // invalidateAll, and not on every view-model change. Only the inverse listener is
        // supplied; the before, on and after callbacks are null.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged
                    )null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged
                    )null, codeTextChanged);
        }
    }
    /**
     * Uses the default binding component; when attachToRoot is true the inflated layout is added
     * to root.
     */
    @NonNull
    public static DlgInvitecodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgInvitecodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dlg_invitecode and creates the binding for it; the cast depends
        // on that layout mapping to this class.
        return (DlgInvitecodeBinding)android.databinding.DataBindingUtil.<DlgInvitecodeBinding>inflate(inflater, com.gallania.amazing.R.layout.dlg_invitecode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgInvitecodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgInvitecodeBinding inflate(@NonNull LayoutInflater inflater,
                                  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then goes through
        // the tag check in bind.
        return bind(inflater.inflate(com.gallania.amazing.R.layout.dlg_invitecode, null, false), bindingComponent);
    }
    @NonNull
    public static DlgInvitecodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgInvitecodeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/dlg_invitecode_0. Any other tag, or no tag, throws
        // RuntimeException before a binding is created.
        if (!"layout/dlg_invitecode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DlgInvitecodeBinding(bindingComponent, view);
    }

}
