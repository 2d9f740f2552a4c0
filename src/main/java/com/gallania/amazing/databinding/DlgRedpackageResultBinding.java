/*
 * Binds a red-package result dialog's layout to a DlgRedPackageResult view model, filling a title,
 * a content line and a price line whose text and size depend on whether the view model holds a
 * RedResultInfo. The static inflate and bind factories build the binding from the layout. The
 * constructor maps the seven views and marks everything dirty, while setViewModel or a
 * whole-object change notice sets a dirty bit and requests a rebind. executeBindings later reads
 * and clears those bits under the instance lock and pushes the chosen strings and dimension into
 * the three TextViews.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.bean.RedResultInfo;
import com.gallania.amazing.view.dlg.DlgRedPackageResult;
import com.gallania.amazing.BR;

public class DlgRedpackageResultBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry only an id are matched to binding slots 4 to 6; slots 0 to 3 are the
        // root and the three TextViews reached through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dlg_redpackage_bg, 4);
        sViewsWithIds.put(R.id.dlg_redpackage_close, 5);
        sViewsWithIds.put(R.id.dlg_redpackage_share, 6);
    }

    @NonNull
    public final ImageView dlgRedpackageBg;

    @NonNull
    public final ImageView dlgRedpackageClose;

    @NonNull
    public final TextView dlgRedpackageContent;

    @NonNull
    public final TextView dlgRedpackagePrice;

    @NonNull
    public final TextView dlgRedpackageShare;

    @NonNull
    public final TextView dlgRedpackageTip;

    @NonNull
    private final ConstraintLayout mboundView0;

    @Nullable
    private DlgRedPackageResult mViewModel;

    /**
     * Bit 0x1 marks a new or changed view model and 0x2 a full invalidation. Starting at -1 sets
     * every bit until the constructor's invalidateAll replaces it with 2. Higher bits are only set
     * on the local copy in executeBindings to record which branch was taken.
     */
    private long mDirtyFlags = -1;

    public DlgRedpackageResultBinding(@NonNull final DataBindingComponent bindingComponent,
                          @NonNull final View root) {
        // The 1 reserves one observable slot, local field id 0, which setViewModel's registration
        // uses.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.dlgRedpackageBg = (ImageView) bindings[4];
        this.dlgRedpackageClose = (ImageView) bindings[5];

        this.dlgRedpackageContent = (TextView) bindings[3];
        // Only the tag-bound views have their tags cleared after mapping; the id-only views at
        // slots 4 to 6 are left as they are.
        this.dlgRedpackageContent.setTag(null);

        this.dlgRedpackagePrice = (TextView) bindings[2];
        this.dlgRedpackagePrice.setTag(null);

        this.dlgRedpackageShare = (TextView) bindings[6];

        this.dlgRedpackageTip = (TextView) bindings[1];
        this.dlgRedpackageTip.setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other pending bit, but 0x2 alone still passes
            // every 0x3 check in executeBindings, so all three TextViews are rewritten.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false so the caller knows the
        // variable is not part of this layout. A non-null value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((DlgRedPackageResult) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final DlgRedPackageResult ViewModel) {
        // Registering under local field id 0 routes the view model's change notices to
        // onFieldChange. requestRebind below only schedules executeBindings rather than running it
        // here.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public DlgRedPackageResult getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DlgRedPackageResult) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice marks the view model dirty. A change to a single property id
     * returns false and causes no rebind, so this dialog refreshes only on a BR._all notice or a
     * new setViewModel call.
     */
    private boolean onChangeViewModel(DlgRedPackageResult ViewModel, int fieldId) {
        // field id 0 means "all properties changed"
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
        // Copying and clearing the flags under the lock means changes made while bindings run set
        // fresh bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelContent = null;
        String viewModelTitle = null;
        String viewModelPrice = null;
        boolean viewModelRedResultInfoIsNull = false;
        double viewModelRedResultInfoGetGain = 0;
        RedResultInfo viewModelRedResultInfo = null;
        float dlgRedpackagePricePriceDimenResource = 0.0f;
        DlgRedPackageResult viewModel = mViewModel;
        String viewModelRedResultInfoGain = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves the info null too, so it also leads to the failure texts
            // and the 26px size.
            if (viewModel != null) {
                viewModelRedResultInfo = viewModel.getRedResultInfo();
            }
            viewModelRedResultInfoIsNull = (viewModelRedResultInfo == null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelRedResultInfoIsNull) {
                    // These bits exist only in the local copy. Of them, only 0x40 is read below,
                    // to decide whether the gain is formatted.
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                }
                else {
                    dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L;
                }
            }
            // no result info means the red package could not be opened
            viewModelContent = ((viewModelRedResultInfoIsNull)
                    ? (dlgRedpackageContent.getResources().getString(R.string.dlg_redpackage_gold_fail_tip))
                    : (dlgRedpackageContent.getResources().getString(R.string.dlg_redpackage_gold_tip)));
            viewModelTitle = ((viewModelRedResultInfoIsNull)
                    ? (dlgRedpackageTip.getResources().getString(R.string.dlg_redpackage_gold_fail_title))
                    : (dlgRedpackageTip.getResources().getString(R.string.dlg_redpackage_gold_title)));
            dlgRedpackagePricePriceDimenResource = ((viewModelRedResultInfoIsNull)
                    ? (dlgRedpackagePrice.getResources().getDimension(R.dimen.new_26px))
                    : (dlgRedpackagePrice.getResources().getDimension(R.dimen.new_34px)));
        }
        // the formatted gain is only needed when a result is present
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModelRedResultInfo != null) {
                viewModelRedResultInfoGetGain = viewModelRedResultInfo.getGain();
            }
            // For a gain of 3.5 this gives ¥3.50; %.2f rounds to two decimals and uses the default
            // locale's decimal separator.
            viewModelRedResultInfoGain = String.format("¥%.2f", viewModelRedResultInfoGetGain);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the info is null the gain string stays null, and the failure content text is
            // used in its place.
            viewModelPrice = ((viewModelRedResultInfoIsNull)
                    ? (dlgRedpackagePrice.getResources().getString(R.string.dlg_redpackage_gold_fail_content))
                    : (viewModelRedResultInfoGain));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dlgRedpackageContent, viewModelContent);
            TextViewBindingAdapter.setText(this.dlgRedpackagePrice, viewModelPrice);
            // getDimension returns pixels, and this adapter overload applies the value in pixel
            // units, so the size is not scaled a second time.
            TextViewBindingAdapter.setTextSize(this.dlgRedpackagePrice, dlgRedpackagePricePriceDimenResource);
            TextViewBindingAdapter.setText(this.dlgRedpackageTip, viewModelTitle);
        }
    }
    @NonNull
    public static DlgRedpackageResultBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgRedpackageResultBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (DlgRedpackageResultBinding) DataBindingUtil.<DlgRedpackageResultBinding>inflate(inflater, R.layout.dlg_redpackage_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgRedpackageResultBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgRedpackageResultBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag before the constructor runs.
        return bind(inflater.inflate(R.layout.dlg_redpackage_result, null, false), bindingComponent);
    }
    @NonNull
    public static DlgRedpackageResultBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgRedpackageResultBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root of this layout is expected to carry this exact tag; a view from any other
        // layout fails here, before the constructor casts its children.
        if (!"layout/dlg_redpackage_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DlgRedpackageResultBinding(bindingComponent, view);
    }
}
