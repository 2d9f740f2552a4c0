/*
 * Links one room row, inflated from the item_wawa layout, to an ItemWawa view model. Setting the
 * model through setViewModel or setVariable registers it for change callbacks, marks bit 0x1 in
 * mDirtyFlags and asks for a rebind; invalidateAll marks bit 0x2 instead. executeBindings takes
 * those bits under the object's lock. It then reads the model's icon, image and three thumb
 * strings, plus the RoomInfo's price, discount, param, status and thumb list. From these it
 * derives texts, visibilities and a status background and applies them to the row's views in one
 * pass. The inflate and bind factories build instances, and bind accepts only a view whose tag
 * names this layout.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.MvvmUtil;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.view.item.ItemWawa;
import com.gallania.amazing.view.widget.PriceView;
import com.gallania.amazing.BR;

import java.util.List;

import lib.frame.view.widget.WgShapeImageView;

public class ItemWawaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView itemWawaGoldIcon;
    @NonNull
    public final WgShapeImageView itemWawaImage;
    @NonNull
    public final PriceView itemWawaPrice;
    @NonNull
    public final WgShapeImageView itemWawaRank1;
    @NonNull
    public final WgShapeImageView itemWawaRank2;
    @NonNull
    public final WgShapeImageView itemWawaRank3;
    @NonNull
    public final RelativeLayout itemWawaRoot;
    @NonNull
    private final TextView wawaStatus;
    @NonNull
    private final TextView wawaParam;
    @NonNull
    private final TextView wawaDiscount;
    @Nullable
    private ItemWawa mViewModel;
    /**
     * Pending work as a bit set, guarded by the object's lock: 0x1 for a new or changed model, 0x2
     * for a full refresh, and zero when nothing is pending.
     */
    private long mDirtyFlags;

    public ItemWawaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: slot 0, which holds the view model registered in setViewModel.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Ten slots, with the root at 0 and each bound view at the index its tag gives.
        // sViewsWithIds is null here, so every mapped view is found by its tag.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.itemWawaGoldIcon = (ImageView) bindings[4];
        this.itemWawaGoldIcon.setTag(null);
        this.itemWawaImage = (WgShapeImageView) bindings[1];
        this.itemWawaImage.setTag(null);
        this.itemWawaPrice = (PriceView) bindings[5];
        this.itemWawaPrice.setTag(null);
        // The rank views are numbered in reverse order of their slots: Rank1 is slot 9 and Rank3
        // is slot 7.
        this.itemWawaRank1 = (WgShapeImageView) bindings[9];
        this.itemWawaRank1.setTag(null);
        this.itemWawaRank2 = (WgShapeImageView) bindings[8];
        this.itemWawaRank2.setTag(null);
        this.itemWawaRank3 = (WgShapeImageView) bindings[7];
        this.itemWawaRank3.setTag(null);
        this.itemWawaRoot = (RelativeLayout) bindings[0];
        this.itemWawaRoot.setTag(null);
        this.wawaStatus = (TextView) bindings[2];
        this.wawaStatus.setTag(null);
        this.wawaParam = (TextView) bindings[3];
        this.wawaParam.setTag(null);
        this.wawaDiscount = (TextView) bindings[6];
        this.wawaDiscount.setTag(null);
        this.setRootTag(root);
        // Sets the full-refresh bit for the first pass. With no model, the price and discount read
        // "0", the discount is hidden, the status shows the free text and background, and all
        // three rank views are GONE.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // The layout has no included layouts and no views that are found only by id.
        sViewsWithIds = null;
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
        // Returns true only for BR.viewModel; any other id changes nothing and returns false. A
        // value that is not an ItemWawa fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            this.setViewModel((ItemWawa) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final ItemWawa viewModel) {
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
    public ItemWawa getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the one registered in setViewModel; any other slot reports no change.
                return this.onChangeViewModel((ItemWawa) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModel(final ItemWawa viewModel, final int fieldId) {
        // Only a whole-object notification (BR._all) marks the row dirty; a single-property
        // notification returns false and schedules no rebind.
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
            // The flags are snapshotted and cleared together under the lock, so bits set by a
            // change during this pass schedule another pass instead of being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String stringValueOfViewModelInfoMprice = null;
        long viewModelInfoMdiscount = 0L;
        String viewModelInfoThumbList2 = null;
        String wawaStatusText = null;
        int textUtilsIsEmptyViewModelInfoThumbList2ViewGONEViewVISIBLE = 0;
        String viewModelThumbList0 = null;
        boolean viewModelInfoMdiscountInt0 = false;
        int textUtilsIsEmptyViewModelInfoThumbList1ViewGONEViewVISIBLE = 0;
        int textUtilsIsEmptyViewModelInfoThumbList0ViewGONEViewVISIBLE = 0;
        long viewModelInfoMprice = 0L;
        Drawable viewModelIcon = null;
        int viewModelInfoMdiscountInt0ViewGONEViewVISIBLE = 0;
        String viewModelInfoThumbList1 = null;
        Drawable wawaStatusBackground = null;
        String viewModelInfoMparam = null;
        List<String> viewModelInfoThumbList = null;
        String viewModelThumbList2 = null;
        String stringValueOfViewModelInfoMdiscount = null;
        String viewModelImage = null;
        String viewModelInfoThumbList0 = null;
        RoomInfo viewModelInfo = null;
        String viewModelThumbList1 = null;
        int viewModelInfoMstatus = 0;
        final ItemWawa viewModel = this.mViewModel;
        // Mask 3 matches either the model bit or the full-refresh bit, and either one recomputes
        // every derived value below.
        if ((3L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                viewModelThumbList0 = viewModel.getThumb_list0();
                viewModelIcon = viewModel.getIcon();
                viewModelThumbList2 = viewModel.getThumb_list2();
                viewModelImage = viewModel.getImage();
                viewModelInfo = viewModel.getInfo();
                viewModelThumbList1 = viewModel.getThumb_list1();
            }
            // When the model or its info is null, price, discount and status stay 0 and the thumb
            // list stays null, so the defaults that follow apply.
            if (viewModelInfo != null) {
                viewModelInfoMdiscount = viewModelInfo.getMdiscount();
                viewModelInfoMprice = viewModelInfo.getMprice();
                viewModelInfoMparam = viewModelInfo.getMparam();
                viewModelInfoThumbList = viewModelInfo.getThumb_list();
                viewModelInfoMstatus = viewModelInfo.getMstatus();
            }
            // A nonzero discount is passed to PriceView.setLine as true and shows the discount
            // text; zero passes false and hides it. Example: discount 20 with price 99 gives the
            // texts "20" and "99", setLine(true) and a VISIBLE discount view.
            viewModelInfoMdiscountInt0 = viewModelInfoMdiscount != 0L;
            final boolean viewModelInfoMdiscountIsZero = viewModelInfoMdiscount == 0L;
            stringValueOfViewModelInfoMdiscount = String.valueOf(viewModelInfoMdiscount);
            stringValueOfViewModelInfoMprice = String.valueOf(viewModelInfoMprice);
            final boolean viewModelInfoMstatusInt0 = viewModelInfoMstatus == 0;
            if ((3L & dirtyFlags) != 0L) {
                if (viewModelInfoMdiscountIsZero) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (viewModelInfoMstatusInt0) {
                    dirtyFlags = (dirtyFlags | 0x8L | 0x2000L);
                } else {
                    dirtyFlags = (dirtyFlags | 0x4L | 0x1000L);
                }
            }
            // getFromList returns null for an index past the end of the list, so a list of two
            // entries leaves index 2 null and nothing is thrown.
            if (viewModelInfoThumbList != null) {
                viewModelInfoThumbList2 = getFromList(viewModelInfoThumbList, 2);
                viewModelInfoThumbList1 = getFromList(viewModelInfoThumbList, 1);
                viewModelInfoThumbList0 = getFromList(viewModelInfoThumbList, 0);
            }
            viewModelInfoMdiscountInt0ViewGONEViewVISIBLE = (viewModelInfoMdiscountIsZero ? 8 : 0);
            // Status 0 picks the free string and the free drawable; every other value, negatives
            // included, picks the busy ones. Both come from the status view's resources.
            if (viewModelInfoMstatusInt0) {
                wawaStatusText = this.wawaStatus.getResources().getString(R.string.item_wawa_free);
            } else {
                wawaStatusText = this.wawaStatus.getResources().getString(R.string.item_wawa_busy);
            }
            if (viewModelInfoMstatusInt0) {
                wawaStatusBackground = getDrawableFromResource(this.wawaStatus, R.drawable.shape_item_wawa_free_status);
            } else {
                wawaStatusBackground = getDrawableFromResource(this.wawaStatus, R.drawable.shape_item_wawa_busy_status);
            }
            // A null or empty string gives GONE (8), and anything else gives VISIBLE (0). Example:
            // the thumb list ["a", "b"] leaves index 2 null, so Rank1 is hidden while Rank2 and
            // Rank3 stay visible.
            final boolean textUtilsIsEmptyViewModelInfoThumbList2 = TextUtils.isEmpty(viewModelInfoThumbList2);
            final boolean textUtilsIsEmptyViewModelInfoThumbList1 = TextUtils.isEmpty(viewModelInfoThumbList1);
            final boolean textUtilsIsEmptyViewModelInfoThumbList0 = TextUtils.isEmpty(viewModelInfoThumbList0);
            if ((3L & dirtyFlags) != 0L) {
                if (textUtilsIsEmptyViewModelInfoThumbList2) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (textUtilsIsEmptyViewModelInfoThumbList1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (textUtilsIsEmptyViewModelInfoThumbList0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            textUtilsIsEmptyViewModelInfoThumbList2ViewGONEViewVISIBLE = (textUtilsIsEmptyViewModelInfoThumbList2 ? 8 : 0);
            textUtilsIsEmptyViewModelInfoThumbList1ViewGONEViewVISIBLE = (textUtilsIsEmptyViewModelInfoThumbList1 ? 8 : 0);
            textUtilsIsEmptyViewModelInfoThumbList0ViewGONEViewVISIBLE = (textUtilsIsEmptyViewModelInfoThumbList0 ? 8 : 0);
        }
        if ((3L & dirtyFlags) != 0L) {
            // A null icon clears the gold icon view.
            ImageViewBindingAdapter.setImageDrawable(this.itemWawaGoldIcon, viewModelIcon);
            MvvmUtil.imageLoader(this.itemWawaImage, viewModelImage);
            TextViewBindingAdapter.setText(this.itemWawaPrice, stringValueOfViewModelInfoMprice);
            this.itemWawaPrice.setLine(viewModelInfoMdiscountInt0);
            // Each rank view takes its image from the model's own thumb getters but its visibility
            // from the info's thumb list: Rank1 pairs with index 2, Rank2 with index 1 and Rank3
            // with index 0.
            MvvmUtil.imageLoader(this.itemWawaRank1, viewModelThumbList2);
            this.itemWawaRank1.setVisibility(textUtilsIsEmptyViewModelInfoThumbList2ViewGONEViewVISIBLE);
            MvvmUtil.imageLoader(this.itemWawaRank2, viewModelThumbList1);
            this.itemWawaRank2.setVisibility(textUtilsIsEmptyViewModelInfoThumbList1ViewGONEViewVISIBLE);
            MvvmUtil.imageLoader(this.itemWawaRank3, viewModelThumbList0);
            this.itemWawaRank3.setVisibility(textUtilsIsEmptyViewModelInfoThumbList0ViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.wawaStatus, wawaStatusText);
            TextViewBindingAdapter.setText(this.wawaParam, viewModelInfoMparam);
            TextViewBindingAdapter.setText(this.wawaDiscount, stringValueOfViewModelInfoMdiscount);
            this.wawaDiscount.setVisibility(viewModelInfoMdiscountInt0ViewGONEViewVISIBLE);
            // View.setBackground exists from API 16. On older builds the status background is left
            // as it was, while its text is still updated.
            if (getBuildSdkInt() >= 16) {
                this.wawaStatus.setBackground(wawaStatusBackground);
            }
        }
    }

    @NonNull
    public static ItemWawaBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWawaBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, adding it to root only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_wawa, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWawaBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWawaBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a parent, then
        // binds the result.
        return bind(inflater.inflate(R.layout.item_wawa, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWawaBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWawaBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Views inflated from this layout carry this root tag. Any other tag, or none, raises a
        // RuntimeException that names the tag found.
        if ("layout/item_wawa_0".equals(view.getTag())) {
            return new ItemWawaBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
