/*
 * Binds the dlg_he_points layout to a DlgHePoints view model. The layout has six text items plus a
 * title, a custom-entry field, a button, a close icon and two constraint containers. Setting the
 * view model registers it for change notifications in slot 0, raises flag 0x1 and requests a
 * rebind, and the constructor's invalidateAll raises 0x2. On the next executeBindings either flag
 * causes the view model's integer list to be read. Entries 0 to 5 are each formatted with the
 * shared dlg_points_item string and written to the matching item text view. The remaining views
 * are exposed as fields so callers can wire them up directly.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.view.dlg.DlgHePoints;
import com.gallania.amazing.BR;

public class DlgHePointsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout dlgInputBg;
    @NonNull
    public final TextView dlgPointsBtn;
    @NonNull
    public final ImageView dlgPointsClose;
    @NonNull
    public final EditText dlgPointsCustom;
    @NonNull
    public final TextView dlgPointsItem0;
    @NonNull
    public final TextView dlgPointsItem1;
    @NonNull
    public final TextView dlgPointsItem2;
    @NonNull
    public final TextView dlgPointsItem3;
    @NonNull
    public final TextView dlgPointsItem4;
    @NonNull
    public final TextView dlgPointsItem5;
    @NonNull
    public final TextView dlgPointsTitle;
    @NonNull
    public final ConstraintLayout dlgPointsTop;
    @NonNull
    public final TextView tvPointsBg;
    @Nullable
    private DlgHePoints mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.dlg_input_bg, 7);
        sViewsWithIds.put(R.id.dlg_points_top, 8);
        sViewsWithIds.put(R.id.dlg_points_title, 9);
        sViewsWithIds.put(R.id.tv_points_bg, 10);
        sViewsWithIds.put(R.id.dlg_points_custom, 11);
        sViewsWithIds.put(R.id.dlg_points_btn, 12);
        sViewsWithIds.put(R.id.dlg_points_close, 13);
    }

    public DlgHePointsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One registration slot is reserved, used as slot 0 by setViewModel and onFieldChange.
        super(bindingComponent, root, 1);
        // Fourteen slots: the root, the six items and the seven id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.dlgInputBg = (ConstraintLayout) bindings[7];
        this.dlgPointsBtn = (TextView) bindings[12];
        this.dlgPointsClose = (ImageView) bindings[13];
        this.dlgPointsCustom = (EditText) bindings[11];
        this.dlgPointsItem0 = (TextView) bindings[1];
        // Each item view's tag is cleared once it has been used to locate the view; the same step
        // follows each of the six items and the root.
        this.dlgPointsItem0.setTag(null);
        this.dlgPointsItem1 = (TextView) bindings[2];
        this.dlgPointsItem1.setTag(null);
        this.dlgPointsItem2 = (TextView) bindings[3];
        this.dlgPointsItem2.setTag(null);
        this.dlgPointsItem3 = (TextView) bindings[4];
        this.dlgPointsItem3.setTag(null);
        this.dlgPointsItem4 = (TextView) bindings[5];
        this.dlgPointsItem4.setTag(null);
        this.dlgPointsItem5 = (TextView) bindings[6];
        this.dlgPointsItem5.setTag(null);
        this.dlgPointsTitle = (TextView) bindings[9];
        this.dlgPointsTop = (ConstraintLayout) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPointsBg = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-rebind bit, which is inside the 0x3 mask, so
            // every item text is rebuilt on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a pass is still owed; executeBindings zeroes the word.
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
        // Any variable id other than viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((DlgHePoints) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DlgHePoints ViewModel) {
        // Replaces whatever object was registered in slot 0 with the new view model, so its change
        // callbacks arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 0x1 lies inside the 0x3 mask tested in executeBindings, so setting a view
            // model, even null, refreshes all six items.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding observe that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it inline, so several changes can share one
        // pass.
        super.requestRebind();
    }

    @Nullable
    public DlgHePoints getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DlgHePoints) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DlgHePoints ViewModel, int fieldId) {
        // Only a whole-object change sets the flag; notifications for single properties return
        // false and change nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock so a flag raised during the pass
        // survives for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelGetFromListItem1 = null;
        java.lang.String stringFormatDlgPointsItem1GetResourcesGet3 = null;
        java.lang.Integer viewModelGetFromListItem4 = null;
        java.lang.String stringFormatDlgPointsItem0GetResourcesGet1 = null;
        java.lang.String stringFormatDlgPointsItem4GetResourcesGet3 = null;
        java.lang.Integer viewModelGetFromListItem2 = null;
        java.lang.String stringFormatDlgPointsItem2GetResourcesGet3 = null;
        java.util.List<java.lang.Integer> viewModelList = null;
        java.lang.Integer viewModelGetFromListItem5 = null;
        java.lang.String stringFormatDlgPointsItem5GetResourcesGet5 = null;
        java.lang.Integer viewModelGetFromListItem0 = null;
        java.lang.Integer viewModelGetFromListItem3 = null;
        java.lang.String stringFormatDlgPointsItem3GetResourcesGet4 = null;
        // The field is read once into a local so the whole pass works on one view model even if
        // setViewModel runs meanwhile.
        DlgHePoints viewModel = mViewModel;

        // For example, after setViewModel alone the word is 0x1, and 0x1 & 0x3 is 1, so this block
        // runs; a word of 0 skips both blocks and leaves the texts as they were.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the list null, and a null list leaves all six entries
                // null.
                if (viewModel != null) {
                    // read viewModel.list
                    viewModelList = viewModel.getList();
                }

                // getFromList gives null for an index past the end, so a short list does not
                // throw; with four entries, items 4 and 5 get null.
                if (viewModelList != null) {
                    // read getFromList(viewModel.list, 1)
                    viewModelGetFromListItem1 = getFromList(viewModelList, 1);
                    // read getFromList(viewModel.list, 4)
                    viewModelGetFromListItem4 = getFromList(viewModelList, 4);
                    // read getFromList(viewModel.list, 2)
                    viewModelGetFromListItem2 = getFromList(viewModelList, 2);
                    // read getFromList(viewModel.list, 5)
                    viewModelGetFromListItem5 = getFromList(viewModelList, 5);
                    // read getFromList(viewModel.list, 0)
                    viewModelGetFromListItem0 = getFromList(viewModelList, 0);
                    // read getFromList(viewModel.list, 3)
                    viewModelGetFromListItem3 = getFromList(viewModelList, 3);
                }

                // read String.format(@string/dlg_points_item, getFromList(viewModel.list, 1))
                stringFormatDlgPointsItem1GetResourcesGet3 = java.lang.String.format(dlgPointsItem1.getResources().getString(R.string.dlg_points_item), viewModelGetFromListItem1);
                // read String.format(@string/dlg_points_item, getFromList(viewModel.list, 4))
                stringFormatDlgPointsItem4GetResourcesGet3 = java.lang.String.format(dlgPointsItem4.getResources().getString(R.string.dlg_points_item), viewModelGetFromListItem4);
                // read String.format(@string/dlg_points_item, getFromList(viewModel.list, 2))
                stringFormatDlgPointsItem2GetResourcesGet3 = java.lang.String.format(dlgPointsItem2.getResources().getString(R.string.dlg_points_item), viewModelGetFromListItem2);
                // read String.format(@string/dlg_points_item, getFromList(viewModel.list, 5))
                stringFormatDlgPointsItem5GetResourcesGet5 = java.lang.String.format(dlgPointsItem5.getResources().getString(R.string.dlg_points_item), viewModelGetFromListItem5);
                // read String.format(@string/dlg_points_item, getFromList(viewModel.list, 0))
                stringFormatDlgPointsItem0GetResourcesGet1 = java.lang.String.format(dlgPointsItem0.getResources().getString(R.string.dlg_points_item), viewModelGetFromListItem0);
                // read String.format(@string/dlg_points_item, getFromList(viewModel.list, 3))
                stringFormatDlgPointsItem3GetResourcesGet4 = java.lang.String.format(dlgPointsItem3.getResources().getString(R.string.dlg_points_item), viewModelGetFromListItem3);
        }
        // Each item uses the same format string with its own list entry, and the formatting runs
        // even for null entries, so every item view gets new text on each pass instead of keeping
        // stale text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dlgPointsItem0, stringFormatDlgPointsItem0GetResourcesGet1);
            TextViewBindingAdapter.setText(this.dlgPointsItem1, stringFormatDlgPointsItem1GetResourcesGet3);
            TextViewBindingAdapter.setText(this.dlgPointsItem2, stringFormatDlgPointsItem2GetResourcesGet3);
            TextViewBindingAdapter.setText(this.dlgPointsItem3, stringFormatDlgPointsItem3GetResourcesGet4);
            TextViewBindingAdapter.setText(this.dlgPointsItem4, stringFormatDlgPointsItem4GetResourcesGet3);
            TextViewBindingAdapter.setText(this.dlgPointsItem5, stringFormatDlgPointsItem5GetResourcesGet5);
        }
    }

    @NonNull
    public static DlgHePointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgHePointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dlg_he_points into the given parent and builds the binding.
        return DataBindingUtil.<DlgHePointsBinding>inflate(inflater, R.layout.dlg_he_points, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DlgHePointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgHePointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.dlg_he_points, null, false), bindingComponent);
    }

    @NonNull
    public static DlgHePointsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgHePointsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not the dlg_he_points layout tag, null included, causes a
        // RuntimeException.
        if (!"layout/dlg_he_points_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DlgHePointsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
