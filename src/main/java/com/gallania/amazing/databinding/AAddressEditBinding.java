/*
 * Binds the a_address_edit layout to an AddressEditActivity used as view model. It pushes the
 * model's titles, name, mobile, address, location and enable state into the views. Text the user
 * types into three EditTexts flows back through setAname, setAmobile and setAddress. Pending work
 * is kept in the bits of mDirtyFlags: 0x1 means any view model change, 0x2 location, 0x4 enable,
 * and 0x8 a full pass that also attaches the text watchers. setViewModel, invalidateAll and view
 * model notifications set bits and ask for a rebind. executeBindings then takes and clears the
 * bits under a lock and refreshes only the view groups whose masks match.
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
import com.gallania.amazing.page.activity.personal.AddressEditActivity;
import com.gallania.amazing.view.widget.WgBackActionBar;
import com.gallania.amazing.BR;

public class AAddressEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.a_address_edit_name, 7);
        sViewsWithIds.put(R.id.a_address_edit_phone, 8);
        sViewsWithIds.put(R.id.a_address_edit_area, 9);
        sViewsWithIds.put(R.id.a_address_edit_address, 10);
    }
    @NonNull
    public final WgBackActionBar aAddressEditActionbar;
    @NonNull
    public final TextView aAddressEditAddress;
    @NonNull
    public final TextView aAddressEditArea;
    @NonNull
    public final TextView aAddressEditBtn;
    @NonNull
    public final EditText aAddressEditEdit;
    @NonNull
    public final TextView aAddressEditLocation;
    @NonNull
    public final TextView aAddressEditName;
    @NonNull
    public final TextView aAddressEditPhone;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final EditText mboundView5;
    // variables
    @Nullable
    private AddressEditActivity mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener aAddressEditEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.aname
            //         is viewModel.setAname((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(aAddressEditEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddressEditActivity viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setAname(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip for mboundView3 into the model's amobile.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amobile
            //         is viewModel.setAmobile((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddressEditActivity viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setAmobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip for mboundView5 into the model's address.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address
            //         is viewModel.setAddress((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddressEditActivity viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1;

    public AAddressEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the view model is the only one, with local
        // id 0.
        super(bindingComponent, root, 1);
        // Walks the root view and fills 11 slots. The casts that follow must match the views at
        // those slots in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.aAddressEditActionbar = (WgBackActionBar) bindings[1];
        // Clears the binding tag once the view has been found; only views that were located by tag
        // get this.
        this.aAddressEditActionbar.setTag(null);
        this.aAddressEditAddress = (TextView) bindings[10];
        this.aAddressEditArea = (TextView) bindings[9];
        this.aAddressEditBtn = (TextView) bindings[6];
        this.aAddressEditBtn.setTag(null);
        this.aAddressEditEdit = (EditText) bindings[2];
        this.aAddressEditEdit.setTag(null);
        this.aAddressEditLocation = (TextView) bindings[4];
        this.aAddressEditLocation.setTag(null);
        this.aAddressEditName = (TextView) bindings[7];
        this.aAddressEditPhone = (TextView) bindings[8];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs 0x8. Every mask checked in executeBindings (0xf, 0x9,
                // 0xb, 0xd, 0x8) contains 0x8, so the next pass refreshes every view and
                // re-attaches the watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any refresh is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and the value is ignored. A
        // value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.gallania.amazing.page.activity.personal.AddressEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddressEditActivity ViewModel) {
        // Observes the new view model under local field id 0, so its property notifications reach
        // onFieldChange with that id.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes everything the view model supplies.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public AddressEditActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gallania.amazing.page.activity.personal.AddressEditActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AddressEditActivity ViewModel, int fieldId) {
        // BR._all sets 0x1, location sets 0x2 and enable sets 0x4. Notifications for any other
        // field return false and schedule nothing, so the titles, name, mobile and address refresh
        // only on _all, on setViewModel or on invalidateAll.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.location) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.enable) {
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
        // Flags are read and cleared together under the lock. A change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddress = null;
        com.gallania.amazing.page.activity.personal.AddressEditActivity viewModel = mViewModel;
        java.lang.String viewModelLocation = null;
        java.lang.String viewModelTitleRight = null;
        java.lang.String viewModelTitleMid = null;
        java.lang.String viewModelAmobile = null;
        java.lang.String viewModelAname = null;
        // With a null view model these defaults are applied: texts become null and the button is
        // disabled.
        boolean viewModelEnable = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // For example, when only location changed the flags are 0x2. 0xb matches, while
                // 0x9 and 0xd do not, so only the location text is read and set.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.address
                                viewModelAddress = viewModel.getAddress();
                                // read viewModel.titleRight
                                viewModelTitleRight = viewModel.getTitleRight();
                                // read viewModel.titleMid
                                viewModelTitleMid = viewModel.getTitleMid();
                                // read viewModel.amobile
                                viewModelAmobile = viewModel.getAmobile();
                                // read viewModel.aname
                                viewModelAname = viewModel.getAname();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                                // read viewModel.location
                                viewModelLocation = viewModel.getLocation();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                                // read viewModel.isEnable()
                                viewModelEnable = viewModel.isEnable();
                        }
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // The view model itself serves as the action bar's listener.
                this.aAddressEditActionbar.setOnWgActionBarBaseListener(viewModel);
                this.aAddressEditActionbar.setTitle(viewModelTitleMid);
                this.aAddressEditActionbar.setTitleRight(viewModelTitleRight);
                // This adapter leaves the text untouched when it already equals the new value. A
                // value the watcher just stored in the model therefore does not reset the field or
                // start another round trip.
                TextViewBindingAdapter.setText(this.aAddressEditEdit, viewModelAname);
                TextViewBindingAdapter.setText(this.mboundView3, viewModelAmobile);
                TextViewBindingAdapter.setText(this.mboundView5, viewModelAddress);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Runs when 0x4 (enable), 0x1 or 0x8 is set.
                this.aAddressEditBtn.setEnabled(viewModelEnable);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Watchers are attached only on a full pass (0x8), so setViewModel alone does not
                // add them again.
                TextViewBindingAdapter.setTextWatcher(this.aAddressEditEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aAddressEditEditandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // Location is display-only; it has no watcher and no write-back.
                TextViewBindingAdapter.setText(this.aAddressEditLocation, viewModelLocation);
        }
    }
    @NonNull
    public static AAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AAddressEditBinding)DataBindingUtil.<AAddressEditBinding>inflate(inflater, com.gallania.amazing.R.layout.a_address_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new root.
        return bind(inflater.inflate(com.gallania.amazing.R.layout.a_address_edit, null, false), bindingComponent);
    }
    @NonNull
    public static AAddressEditBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AAddressEditBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view from any other layout is rejected with
        // a RuntimeException before any binding is built.
        if (!"layout/a_address_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AAddressEditBinding(bindingComponent, view);
    }
}
