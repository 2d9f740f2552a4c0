/*
 * Binds the dlg_input layout to a DlgInput view model in both directions for the edit field. The
 * view model's msg is written into the EditText, and each text change is written back through
 * setMsg by an inverse listener. The view model also becomes the edit field's editor-action
 * listener. Three dirty bits drive executeBindings: 0x1 for a new view model, 0x2 for a msg change
 * reported in slot 0, and 0x4 for a full rebind, which alone installs the text watcher. The list
 * and send views are exposed as fields for callers to use directly.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.view.dlg.DlgInput;
import com.gallania.amazing.view.widget.ChildList;
import com.gallania.amazing.BR;

public class DlgInputBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private DlgInput mViewModel;

    // writes the edited text back into the view model
    private InverseBindingListener dlgInputEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Takes the field's current text as a String each time the watcher reports a change.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(dlgInputEdit);
            // localize variables for thread safety
            // viewModel
            DlgInput ViewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (ViewModel) != (null);
            // With no view model set, the edited text is dropped and nothing stores it.
            if (viewModelJavaLangObjectNull) {

                ViewModel.setMsg(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout dlgInputBg;
    @NonNull
    public final EditText dlgInputEdit;
    @NonNull
    public final ChildList dlgInputList;
    @NonNull
    public final TextView dlgInputSend;

    static {
        // The root at slot 0 and the edit field at slot 1 carry binding expressions, so they are
        // found by tag and left out of this table.
        sViewsWithIds.put(R.id.dlg_input_list, 2);
        sViewsWithIds.put(R.id.dlg_input_send, 3);
    }

    public DlgInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: the root, the edit field, the list and the send view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dlgInputBg = (ConstraintLayout) bindings[0];
        this.dlgInputBg.setTag(null);
        this.dlgInputEdit = (EditText) bindings[1];
        this.dlgInputEdit.setTag(null);
        this.dlgInputList = (ChildList) bindings[2];
        this.dlgInputSend = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this full-rebind bit leads to the text watcher being attached in
            // executeBindings.
            mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((DlgInput) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DlgInput ViewModel) {
        // Registering in slot 0 is what lets BR.msg notifications from the view model reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public DlgInput getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DlgInput) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DlgInput ViewModel, int fieldId) {
        // A whole-object change sets 0x1, which refreshes both the text and the action listener.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.msg) {
            // 17: id of the "msg" property
            synchronized (this) {
                // Flag 0x2 leads only to the text being rewritten; the action listener and the
                // watcher are left alone.
                mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMsg = null;
        DlgInput viewModel = mViewModel;

        // For example, a msg change gives 0x2; 0x2 & 0x7 is nonzero, so the text is reread, while
        // 0x2 & 0x5 and 0x2 & 0x4 are 0, so neither the action listener nor the watcher is
        // touched.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.msg
                viewModelMsg = viewModel.getMsg();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // On the first pass this write comes before the watcher is attached further down.
            TextViewBindingAdapter.setText(this.dlgInputEdit, viewModelMsg);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for a new view model or a full rebind; when the view model is null, the
            // listener is removed.
            this.dlgInputEdit.setOnEditorActionListener(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Because only the full-rebind bit gets here, the watcher is installed on the first
            // pass after construction and is not reinstalled for each view model or msg change;
            // the three null callbacks leave the inverse listener as the only receiver.
            TextViewBindingAdapter.setTextWatcher(this.dlgInputEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, dlgInputEditandroidTextAttrChanged);
        }
    }

    @NonNull
    public static DlgInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DlgInputBinding>inflate(inflater, R.layout.dlg_input, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DlgInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind's tag check.
        return bind(inflater.inflate(R.layout.dlg_input, null, false), bindingComponent);
    }

    @NonNull
    public static DlgInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not the dlg_input layout tag, null included, causes a
        // RuntimeException.
        if (!"layout/dlg_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DlgInputBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.msg
        flag 2 (0x4L): null
    flag mapping end*/
}
