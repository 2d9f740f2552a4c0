/*
 * Binds the dlg_blobalcfg layout to a DlgGlobalcfg view model. It passes the model's image URL to
 * the shape image view and shows or hides two text views based on showView. The constructor maps
 * the inflated tree into an array of binding slots, keeps the views it needs, marks everything
 * dirty and requests the first rebind. setViewModel, a whole-object change notification from the
 * model, or invalidateAll each set dirty bits under the binding's lock. executeBindings later
 * takes and clears those bits, reads the model once and writes the views. The static inflate and
 * bind methods build the binding only for a root that still carries this layout's tag.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.MvvmUtil;
import com.gallania.amazing.view.dlg.DlgGlobalcfg;
import com.gallania.amazing.BR;

import lib.frame.view.widget.WgShapeImageView;

public class DlgBlobalcfgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the array built by
     * mapBindings; slots 0 to 3 are found instead through the binding tags on the root and the
     * bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_h, 4);
        sViewsWithIds.put(R.id.dlg_bloba_close, 5);
    }

    @NonNull
    public final ImageView dlgBlobaClose;
    @NonNull
    public final WgShapeImageView dlgBlobaImg;
    @NonNull
    public final TextView dlgGoRegister;
    @NonNull
    public final TextView dlgImgClose;
    @NonNull
    public final Guideline guidelineH;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private DlgGlobalcfg mViewModel;
    /**
     * Dirty bits: 0x1 means the view model was replaced or reported a whole-object change, and 0x2
     * means invalidateAll; starting at -1 sets every bit, but the constructor at once replaces
     * that with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DlgBlobalcfgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed-object slot, slot 0, which updateRegistration uses for
        // the view model.
        super(bindingComponent, root, 1);
        // Six slots: the root, the three bound views, and the two id-only views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dlgBlobaClose = (ImageView) bindings[5];
        this.dlgBlobaImg = (WgShapeImageView) bindings[1];
        // The binding tag is cleared once the view is held in a field.
        this.dlgBlobaImg.setTag(null);
        this.dlgGoRegister = (TextView) bindings[3];
        this.dlgGoRegister.setTag(null);
        this.dlgImgClose = (TextView) bindings[2];
        this.dlgImgClose.setTag(null);
        this.guidelineH = (Guideline) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views get their default values even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 lies inside the 0x3 mask that executeBindings tests, so
            // every bound view is rewritten whatever bits were set before.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so pending work means only that some dirty bit is still
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than viewModel, so the caller can tell this
        // layout has no such variable; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DlgGlobalcfg) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DlgGlobalcfg ViewModel) {
        // Moves the change listener in slot 0 from the previous model to the new one, or drops it
        // when null, so notifications from a replaced model no longer reach this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public DlgGlobalcfg getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, the view model; any other slot id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DlgGlobalcfg) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DlgGlobalcfg ViewModel, int fieldId) {
        // Only a whole-object change counts; a notification for any single property id returns
        // false and leaves the views as they are, so the model must signal _all for its new values
        // to show.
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
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a change that arrives while the
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowBtnViewJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelShowView = false;
        DlgGlobalcfg viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the defaults stay: a null URL and showView false.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.showView
                    viewModelShowView = viewModel.isShowView();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowView) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.showView ? View.GONE : View.VISIBLE
                viewModelShowBtnViewJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelShowView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: showView true sets both the register text and the close text to GONE, and
        // false, or no model, makes both VISIBLE; the URL goes to MvvmUtil.imageLoader as read,
        // null included.
        if ((dirtyFlags & 0x3L) != 0) {

            MvvmUtil.imageLoader(this.dlgBlobaImg, viewModelImageUrl);
            this.dlgGoRegister.setVisibility(viewModelShowBtnViewJavaLangObjectNullViewVISIBLEViewGONE);
            this.dlgImgClose.setVisibility(viewModelShowBtnViewJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static DlgBlobalcfgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; DataBindingUtil inflates this layout id into the
        // given parent and builds the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgBlobalcfgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DlgBlobalcfgBinding>inflate(inflater, R.layout.dlg_blobalcfg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DlgBlobalcfgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgBlobalcfgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then binds
        // through the tag check below.
        return bind(inflater.inflate(R.layout.dlg_blobalcfg, null, false), bindingComponent);
    }

    @NonNull
    public static DlgBlobalcfgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgBlobalcfgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout's own tag; the constructor clears the root's tag,
        // so a second bind on the same view, or a view from another layout, throws here.
        if (!"layout/dlg_blobalcfg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DlgBlobalcfgBinding(bindingComponent, view);
    }
}
