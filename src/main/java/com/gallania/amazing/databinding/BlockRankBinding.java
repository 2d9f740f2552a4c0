/*
 * Drives the block_rank layout from a BlockRank view model, showing up to three entries of its
 * rank list, each as an avatar, a nickname, a formatted count and one extra image. setViewModel or
 * setVariable registers the model for change notifications, sets a dirty bit and requests a
 * rebind. A whole-object change event from the model arrives through onFieldChange and sets the
 * same bit. executeBindings then takes entries 0, 1 and 2 from the list, and each missing entry
 * hides its row: the texts and the extra image become GONE and the avatar INVISIBLE. inflate and
 * bind create the binding after checking the root tag.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.gallania.amazing.view.block.BlockRank;
import com.gallania.amazing.BR;

import lib.frame.view.widget.WgShapeImageView;

public class BlockRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map here, so all 13 views, including the nine public ones, are located through their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView blockRankName1;
    @NonNull
    public final TextView blockRankName2;
    @NonNull
    public final TextView blockRankName3;
    @NonNull
    public final WgShapeImageView blockRankRank1;
    @NonNull
    public final WgShapeImageView blockRankRank2;
    @NonNull
    public final WgShapeImageView blockRankRank3;
    @NonNull
    public final TextView blockRankSuc1;
    @NonNull
    public final TextView blockRankSuc2;
    @NonNull
    public final TextView blockRankSuc3;
    /**
     * The root and three plain images with no id of their own; the visibility of the three images
     * follows list entries 0, 1 and 2 in turn.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    /**
     * Bit 0x1 marks a new or changed view model and bit 0x2 a full rebind. Starting from -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private BlockRank mViewModel;

    public BlockRankBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // Reserves one observable slot, local field id 0, for the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1);
        // Slots are 0 for the root and 1 to 3 for the plain images. Slots 4 to 6 hold the avatars
        // for the second, first and third entries. Name and count pairs follow for the second,
        // first and third entries at 7 and 8, 9 and 10, and 11 and 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.blockRankName1 = (TextView) bindings[9];
        this.blockRankName1.setTag(null);
        this.blockRankName2 = (TextView) bindings[7];
        this.blockRankName2.setTag(null);
        this.blockRankName3 = (TextView) bindings[11];
        this.blockRankName3.setTag(null);
        this.blockRankRank1 = (WgShapeImageView) bindings[5];
        this.blockRankRank1.setTag(null);
        this.blockRankRank2 = (WgShapeImageView) bindings[4];
        this.blockRankRank2.setTag(null);
        this.blockRankRank3 = (WgShapeImageView) bindings[6];
        this.blockRankRank3.setTag(null);
        this.blockRankSuc1 = (TextView) bindings[10];
        this.blockRankSuc1.setTag(null);
        this.blockRankSuc2 = (TextView) bindings[8];
        this.blockRankSuc2.setTag(null);
        this.blockRankSuc3 = (TextView) bindings[12];
        this.blockRankSuc3.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x2 alone makes executeBindings refresh every
            // view.
            mDirtyFlags = 2;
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
        // Any id other than viewModel returns false, telling the caller the variable is not part
        // of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((BlockRank) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BlockRank ViewModel) {
        // Ties the model to local field id 0, so its change notifications come back through
        // onFieldChange with that id.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public BlockRank getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field id 0 is the view model registered in setViewModel; no other observable is
            // tracked.
            case 0:
                return onChangeViewModel((BlockRank) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(BlockRank ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) dirties the binding. A notification for a single
        // property id returns false and causes no rebind.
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
        // Copies and clears the flags under the lock. A setter that runs during this pass
        // therefore leaves its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model, the list or an entry is null: null strings, 0
        // counts and false null checks.
        String viewModelRankList2NickName = null;
        String viewModelRankList2Thumb = null;
        int viewModelRankList2Wawanum = 0;
        String stringFormatBlockRankSuc3AndroidStringItemRankNumViewModelRankList2Wawanum = null;
        boolean viewModelRankList2JavaLangObjectNull = false;
        com.gallania.amazing.bean.UserInfo viewModelRankList2 = null;
        int viewModelRankList2JavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        int viewModelRankList2JavaLangObjectNullViewGONEViewVISIBLE = 0;
        int viewModelRankList0JavaLangObjectNullViewGONEViewVISIBLE = 0;
        int viewModelRankList0JavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        int viewModelRankList1JavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        int viewModelRankList1JavaLangObjectNullViewGONEViewVISIBLE = 0;
        int viewModelRankList0Wawanum = 0;
        String viewModelRankList0NickName = null;
        String viewModelRankList0Thumb = null;
        String viewModelRankList1Thumb = null;
        String stringFormatBlockRankSuc1AndroidStringItemRankNumViewModelRankList0Wawanum = null;
        String stringFormatBlockRankSuc2AndroidStringItemRankNumViewModelRankList1Wawanum = null;
        int viewModelRankList1Wawanum = 0;
        String viewModelRankList1NickName = null;
        com.gallania.amazing.bean.UserInfo viewModelRankList1 = null;
        boolean viewModelRankList0JavaLangObjectNull = false;
        java.util.List<com.gallania.amazing.bean.UserInfo> viewModelRankList = null;
        com.gallania.amazing.view.block.BlockRank viewModel = mViewModel;
        boolean viewModelRankList1JavaLangObjectNull = false;
        com.gallania.amazing.bean.UserInfo viewModelRankList0 = null;

        // Everything below reruns when the model changed (0x1) or a full rebind was requested
        // (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.rankList
                viewModelRankList = viewModel.getRankList();
            }


            // getFromList returns null for an index past the end of the list. A list of two users
            // therefore leaves entry 2 null and hides the third row.
            if (viewModelRankList != null) {
                // read getFromList(viewModel.rankList, 2)
                viewModelRankList2 = getFromList(viewModelRankList, 2);
                // read getFromList(viewModel.rankList, 0)
                viewModelRankList0 = getFromList(viewModelRankList, 0);
                // read getFromList(viewModel.rankList, 1)
                viewModelRankList1 = getFromList(viewModelRankList, 1);
            }
            if (viewModelRankList2 != null) {
                // read getFromList(viewModel.rankList, 2).nick_name
                viewModelRankList2NickName = viewModelRankList2.getNick_name();
                // read getFromList(viewModel.rankList, 2).thumb
                viewModelRankList2Thumb = viewModelRankList2.getThumb();
                // read getFromList(viewModel.rankList, 2).wawanum
                viewModelRankList2Wawanum = viewModelRankList2.getWawanum();
            }


            // A null model or a null list leaves all three entries null, so all three checks are
            // true and every row is hidden.
            viewModelRankList2JavaLangObjectNull = (viewModelRankList2) == (null);
            viewModelRankList0JavaLangObjectNull = (viewModelRankList0) == (null);
            viewModelRankList1JavaLangObjectNull = (viewModelRankList1) == (null);
            // Records in the local flag copy which branch of each null check was taken, one pair
            // of bits per entry. For example, a missing third entry adds 0x8 and 0x200, and a
            // present one adds 0x4 and 0x100.
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelRankList2JavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelRankList0JavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelRankList1JavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
            }

            if (viewModelRankList0 != null) {
                // read getFromList(viewModel.rankList, 0).thumb
                viewModelRankList0Thumb = viewModelRankList0.getThumb();
                // read getFromList(viewModel.rankList, 0).wawanum
                viewModelRankList0Wawanum = viewModelRankList0.getWawanum();
                // read getFromList(viewModel.rankList, 0).nick_name
                viewModelRankList0NickName = viewModelRankList0.getNick_name();
            }
            if (viewModelRankList1 != null) {
                // read getFromList(viewModel.rankList, 1).thumb
                viewModelRankList1Thumb = viewModelRankList1.getThumb();
                // read getFromList(viewModel.rankList, 1).wawanum
                viewModelRankList1Wawanum = viewModelRankList1.getWawanum();
                // read getFromList(viewModel.rankList, 1).nick_name
                viewModelRankList1NickName = viewModelRankList1.getNick_name();
            }

            // Formatted even for a missing entry, where the count stays 0; the resulting text is
            // set, but its view is hidden.
            stringFormatBlockRankSuc3AndroidStringItemRankNumViewModelRankList2Wawanum = java.lang.String.format(blockRankSuc3.getResources().getString(R.string.item_rank_num), viewModelRankList2Wawanum);
            // Avatars use INVISIBLE, so they keep their layout space. The texts and plain images
            // use GONE and drop out of the layout.
            viewModelRankList2JavaLangObjectNullViewINVISIBLEViewVISIBLE = ((viewModelRankList2JavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            viewModelRankList2JavaLangObjectNullViewGONEViewVISIBLE = ((viewModelRankList2JavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            viewModelRankList0JavaLangObjectNullViewGONEViewVISIBLE = ((viewModelRankList0JavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            viewModelRankList0JavaLangObjectNullViewINVISIBLEViewVISIBLE = ((viewModelRankList0JavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            viewModelRankList1JavaLangObjectNullViewINVISIBLEViewVISIBLE = ((viewModelRankList1JavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            viewModelRankList1JavaLangObjectNullViewGONEViewVISIBLE = ((viewModelRankList1JavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            stringFormatBlockRankSuc1AndroidStringItemRankNumViewModelRankList0Wawanum = java.lang.String.format(blockRankSuc1.getResources().getString(R.string.item_rank_num), viewModelRankList0Wawanum);
            stringFormatBlockRankSuc2AndroidStringItemRankNumViewModelRankList1Wawanum = java.lang.String.format(blockRankSuc2.getResources().getString(R.string.item_rank_num), viewModelRankList1Wawanum);
        }

        // Entry 0 feeds the views suffixed 1, entry 1 those suffixed 2 and entry 2 those suffixed
        // 3, along with mboundView1, mboundView2 and mboundView3 respectively.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.blockRankName1, viewModelRankList0NickName);
            this.blockRankName1.setVisibility(viewModelRankList0JavaLangObjectNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.blockRankName2, viewModelRankList1NickName);
            this.blockRankName2.setVisibility(viewModelRankList1JavaLangObjectNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.blockRankName3, viewModelRankList2NickName);
            this.blockRankName3.setVisibility(viewModelRankList2JavaLangObjectNullViewGONEViewVISIBLE);
            // For a missing entry, the thumb handed to the image loader is null; the next line
            // sets the avatar's visibility from the same entry.
            com.gallania.amazing.base.mvvm.MvvmUtil.imageLoader(this.blockRankRank1, viewModelRankList0Thumb);
            this.blockRankRank1.setVisibility(viewModelRankList0JavaLangObjectNullViewINVISIBLEViewVISIBLE);
            com.gallania.amazing.base.mvvm.MvvmUtil.imageLoader(this.blockRankRank2, viewModelRankList1Thumb);
            this.blockRankRank2.setVisibility(viewModelRankList1JavaLangObjectNullViewINVISIBLEViewVISIBLE);
            com.gallania.amazing.base.mvvm.MvvmUtil.imageLoader(this.blockRankRank3, viewModelRankList2Thumb);
            this.blockRankRank3.setVisibility(viewModelRankList2JavaLangObjectNullViewINVISIBLEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.blockRankSuc1, stringFormatBlockRankSuc1AndroidStringItemRankNumViewModelRankList0Wawanum);
            this.blockRankSuc1.setVisibility(viewModelRankList0JavaLangObjectNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.blockRankSuc2, stringFormatBlockRankSuc2AndroidStringItemRankNumViewModelRankList1Wawanum);
            this.blockRankSuc2.setVisibility(viewModelRankList1JavaLangObjectNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.blockRankSuc3, stringFormatBlockRankSuc3AndroidStringItemRankNumViewModelRankList2Wawanum);
            this.blockRankSuc3.setVisibility(viewModelRankList2JavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(viewModelRankList0JavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelRankList1JavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelRankList2JavaLangObjectNullViewGONEViewVISIBLE);
        }
    }

    @NonNull
    public static BlockRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlockRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable DataBindingComponent bindingComponent) {
        return (BlockRankBinding) DataBindingUtil.<BlockRankBinding>inflate(inflater, R.layout.block_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BlockRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlockRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.block_rank, null, false), bindingComponent);
    }

    @NonNull
    public static BlockRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlockRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the block_rank layout tag; any other view, or one with no tag,
        // throws before a binding is built.
        if (!"layout/block_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockRankBinding(bindingComponent, view);
    }

}
