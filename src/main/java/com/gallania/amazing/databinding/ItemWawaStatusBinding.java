/*
 * Shows one machine row from an observable ItemWaWaStatus: a thumbnail, the prize name and one
 * line that sums up the machine's number and its status codes. setViewModel registers the model in
 * slot 0, and a whole-object notification from it marks the row dirty. executeBindings reads the
 * thumbnail and the WaWaListStatus info, formats the status line and writes the three views
 * together.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallania.amazing.view.item.ItemWaWaStatus;
import com.gallania.amazing.BR;

import lib.frame.view.widget.WgShapeImageView;

/**
 * Binds item_wawa_status to an ItemWaWaStatus: the machine's prize image and name and its status
 * codes.
 */
public class ItemWawaStatusBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout linItem;
    @NonNull
    private final WgShapeImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private ItemWaWaStatus mViewModel;
    // dirty flags: 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemWawaStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, filled by setViewModel with the row model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The root is public so outside code can reach the row, and its binding tag is cleared
        // like the others.
        this.linItem = (LinearLayout) bindings[0];
        this.linItem.setTag(null);
        this.mboundView1 = (WgShapeImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemWaWaStatus) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering first moves the observer off any model this row showed before. A null model
     * blanks the name and status and passes a null thumbnail to the image loader.
     */
    public void setViewModel(@Nullable ItemWaWaStatus ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemWaWaStatus) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications are honoured, so the model must announce the whole object
     * for status changes to show.
     */
    private boolean onChangeViewModel(ItemWaWaStatus ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumb = null;
        java.lang.String viewModelInfoPname = null;
        java.lang.String viewModelInfoStatus = null;
        com.gallania.amazing.bean.WaWaListStatus viewModelInfo = null;
        ItemWaWaStatus viewModel = mViewModel;

        // The model bit and the full-rebind bit both lead to a full reread.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.thumb
                viewModelThumb = viewModel.getThumb();
                // read viewModel.info
                viewModelInfo = viewModel.getInfo();
            }
            // Null info blanks the name and status but keeps the thumbnail. Otherwise the status
            // line is formatted: with mid "12", machine "1", streams "0" and "1" and IM "1" it
            // reads "No. 12 · machine 1 · video 0/1 · IM 1", and a null code shows as "null".
            if (viewModelInfo != null) {
                // read viewModel.info.pname
                viewModelInfoPname = viewModelInfo.getPname();
                // read the machine number and its machine, video and IM status codes
                viewModelInfoStatus = java.lang.String.format("No. %s · machine %s · video %s/%s · IM %s",
                        viewModelInfo.getMid(), viewModelInfo.getMachineStatus(),
                        viewModelInfo.getStream0Status(), viewModelInfo.getStream1Status(), viewModelInfo.getImstatus());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The thumbnail goes through MvvmUtil.imageLoader, not a standard adapter, so loading
            // rules for it live in that helper.
            com.gallania.amazing.base.mvvm.MvvmUtil.imageLoader(this.mboundView1, viewModelThumb);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoPname);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoStatus);
        }
    }
}
