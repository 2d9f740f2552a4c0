/*
 * Links one review row, inflated from the item_review layout, to an ItemReview view model and
 * keeps its views in step with that model. setViewModel or setVariable stores the model, registers
 * it for change callbacks, marks a dirty bit and asks for a rebind. executeBindings later reads
 * the model's avatar, nickname, time and position and writes them into the views in one pass.
 * mDirtyFlags is shared by these paths under the object's lock: bit 0x1 means the model changed
 * and bit 0x2 means every view must be refreshed. Instances come from the inflate and bind
 * factories, and bind accepts only a view whose tag names this layout.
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
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.MvvmUtil;
import com.gallania.amazing.bean.ReviewInfo;
import com.gallania.amazing.view.item.ItemReview;
import com.gallania.amazing.BR;

import lib.frame.view.widget.WgShapeImageView;

public class ItemReviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression; it is filled in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView itemReviewBtn;
    @NonNull
    public final View itemReviewDiv;
    @NonNull
    public final WgShapeImageView itemReviewHeader;
    @NonNull
    public final TextView itemReviewName;
    @NonNull
    public final TextView itemReviewTime;
    @NonNull
    private final ConstraintLayout itemReviewRoot;
    @NonNull
    private final TextView itemReviewPos;
    @Nullable
    private ItemReview mViewModel;
    /**
     * Pending work as a bit set, read and written only inside synchronized blocks: 0x1 for a new
     * or changed view model, 0x2 for a full refresh, and zero when nothing is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The reply button has no bound expression, so mapBindings finds it by id and puts it at
        // index 6 of the seven-slot array.
        sViewsWithIds.put(R.id.item_review_btn, 6);
    }

    public ItemReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable slots; slot 0 holds the view model
        // registered in setViewModel.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slot 0 is the root, slots 1 to 5 are the position, header, name, time and divider views,
        // and slot 6 is the button found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemReviewBtn = (TextView) bindings[6];
        this.itemReviewDiv = (View) bindings[5];
        // Each view found through its binding tag has that tag cleared once mapped; the button,
        // found by id, is left as it is.
        this.itemReviewDiv.setTag(null);
        this.itemReviewHeader = (WgShapeImageView) bindings[2];
        this.itemReviewHeader.setTag(null);
        this.itemReviewName = (TextView) bindings[3];
        this.itemReviewName.setTag(null);
        this.itemReviewTime = (TextView) bindings[4];
        this.itemReviewTime.setTag(null);
        this.itemReviewRoot = (ConstraintLayout) bindings[0];
        this.itemReviewRoot.setTag(null);
        this.itemReviewPos = (TextView) bindings[1];
        this.itemReviewPos.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        this.setRootTag(root);
        // Sets bit 0x2 so the first pass fills every view even before a model is set. With no
        // model, the name, time and avatar receive null, the position reads "1" and the divider is
        // hidden.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because the full-refresh bit already covers the work of
            // the model bit.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.viewModel; any other id leaves the state unchanged and returns
        // false. A value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            this.setViewModel((ItemReview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final ItemReview viewModel) {
        // Runs before the field is replaced: it drops the old model's listener for slot 0 and
        // registers the new one, so later notifications reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public ItemReview getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the one registered in setViewModel; no other slot exists, so the
                // default branch reports no change.
                return this.onChangeViewModel((ItemReview) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModel(final ItemReview viewModel, final int fieldId) {
        // Only a whole-object notification (BR._all) dirties the row and returns true; a
        // notification for any single property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a change that arrives during
            // the bind sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int viewModelCurPos = 0;
        String viewModelThumb = null;
        String stringValueOfViewModelCurPosInt1 = null;
        String viewModelTime = null;
        String viewModelInfoNickName = null;
        ReviewInfo viewModelInfo = null;
        boolean viewModelCurPosInt0 = false;
        int viewModelCurPosInt0ViewGONEViewVISIBLE = 0;
        final ItemReview viewModel = this.mViewModel;
        // Mask 3 covers both the model bit and the full-refresh bit; either one recomputes every
        // value.
        if ((3L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                viewModelCurPos = viewModel.getCurPos();
                viewModelThumb = viewModel.getThumb();
                viewModelTime = viewModel.getTime();
                viewModelInfo = viewModel.getInfo();
            }
            // Example: curPos 0 gives the position text "1" and GONE (8) for the divider; curPos 4
            // gives "5" and VISIBLE (0).
            viewModelCurPosInt0 = viewModelCurPos == 0;
            final int viewModelCurPosInt1 = viewModelCurPos + 1;
            if ((3L & dirtyFlags) != 0L) {
                if (viewModelCurPosInt0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // A null info, like a null model, leaves the nickname null, which the name view
            // receives as is.
            if (viewModelInfo != null) {
                viewModelInfoNickName = viewModelInfo.getNick_name();
            }
            viewModelCurPosInt0ViewGONEViewVISIBLE = (viewModelCurPosInt0 ? 8 : 0);
            stringValueOfViewModelCurPosInt1 = String.valueOf(viewModelCurPosInt1);
        }
        if ((3L & dirtyFlags) != 0L) {
            this.itemReviewDiv.setVisibility(viewModelCurPosInt0ViewGONEViewVISIBLE);
            // The avatar is loaded through MvvmUtil, and a null thumb is passed on unchanged.
            MvvmUtil.imageLoader(this.itemReviewHeader, viewModelThumb);
            TextViewBindingAdapter.setText(this.itemReviewName, viewModelInfoNickName);
            TextViewBindingAdapter.setText(this.itemReviewTime, viewModelTime);
            TextViewBindingAdapter.setText(this.itemReviewPos, stringValueOfViewModelCurPosInt1);
        }
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, adding it to root only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_review, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a parent, then
        // binds the result.
        return bind(inflater.inflate(R.layout.item_review, null, false), bindingComponent);
    }

    @NonNull
    public static ItemReviewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReviewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Views inflated from this layout carry this root tag. A view from any other layout, or
        // one with no tag, raises a RuntimeException that names its tag.
        if ("layout/item_review_0".equals(view.getTag())) {
            return new ItemReviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
