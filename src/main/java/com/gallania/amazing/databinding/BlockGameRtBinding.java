/*
 * Binds the block_game_rt layout to a BlockGameRT view model, keeping the visibility of the camera
 * button, control holder, time view and three button blocks in step with the model, along with the
 * time text and a listener. setViewModel and change callbacks from the observed model only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * calls just the getters whose bits are set, and updates only the views built from them.
 * invalidateAll sets a bit that selects every read and update, and the constructor uses it for the
 * first pass. The static inflate and bind methods create instances, and bind rejects a root view
 * whose tag names another layout.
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
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.view.block.BlockGameBt;
import com.gallania.amazing.view.block.BlockGamePachinkosBt;
import com.gallania.amazing.view.block.BlockGamePlayBt;
import com.gallania.amazing.view.block.BlockGameRT;
import com.gallania.amazing.view.block.BlockGameTbBt;
import com.gallania.amazing.view.block.BlockGameTop;
import com.gallania.amazing.view.block.BlockTxPlayerViewOne;
import com.gallania.amazing.view.widget.ChildList;
import com.gallania.amazing.BR;

import master.flame.danmaku.ui.widget.DanmakuView;

@SuppressWarnings("unchecked")
public class BlockGameRtBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression are found by id; each number is the view's slot
        // in the bindings array, after slot 0 (the root) and slots 1–7 (views with expressions).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a_game_danmaku, 8);
        sViewsWithIds.put(R.id.a_game_chatlist, 9);
        sViewsWithIds.put(R.id.block_game_bt, 10);
        sViewsWithIds.put(R.id.block_game_top, 11);
        sViewsWithIds.put(R.id.tv_go_right, 12);
    }
    // views
    @NonNull
    public final ImageView aGameChangeCamera;
    @NonNull
    public final ChildList aGameChatlist;
    @NonNull
    public final ConstraintLayout aGameControlorHolder;
    @NonNull
    public final DanmakuView aGameDanmaku;
    @NonNull
    public final ConstraintLayout aGameHolder;
    @NonNull
    public final TextView aGameTime;
    @NonNull
    public final BlockTxPlayerViewOne aGameZenbetiaTx;
    @NonNull
    public final BlockGameBt blockGameBt;
    @NonNull
    public final BlockGamePachinkosBt blockGamePksBt;
    @NonNull
    public final BlockGamePlayBt blockGamePlayBt;
    @NonNull
    public final BlockGameTbBt blockGameTbBt;
    @NonNull
    public final BlockGameTop blockGameTop;
    @NonNull
    public final TextView tvGoRight;
    // variables
    @Nullable
    private BlockGameRT mViewModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x40; bit meanings are in the flag mapping at the end of the
     * class.
     */
    private long mDirtyFlags = -1L;

    public BlockGameRtBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed objects, which is only the view model, registered under
        // local id 0 by updateRegistration and routed back through onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills a 13-slot array, placing tagged views by their tag
        // and the others by the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.aGameChangeCamera = (ImageView) bindings[2];
        // Views placed by tag carry a marker tag for mapBindings; it is cleared once the view is
        // held in a field.
        this.aGameChangeCamera.setTag(null);
        this.aGameChatlist = (ChildList) bindings[9];
        this.aGameControlorHolder = (ConstraintLayout) bindings[3];
        this.aGameControlorHolder.setTag(null);
        this.aGameDanmaku = (DanmakuView) bindings[8];
        this.aGameHolder = (ConstraintLayout) bindings[0];
        this.aGameHolder.setTag(null);
        this.aGameTime = (TextView) bindings[4];
        this.aGameTime.setTag(null);
        this.aGameZenbetiaTx = (BlockTxPlayerViewOne) bindings[1];
        this.aGameZenbetiaTx.setTag(null);
        this.blockGameBt = (BlockGameBt) bindings[10];
        this.blockGamePksBt = (BlockGamePachinkosBt) bindings[7];
        this.blockGamePksBt.setTag(null);
        this.blockGamePlayBt = (BlockGamePlayBt) bindings[5];
        this.blockGamePlayBt.setTag(null);
        this.blockGameTbBt = (BlockGameTbBt) bindings[6];
        this.blockGameTbBt.setTag(null);
        this.blockGameTop = (BlockGameTop) bindings[11];
        this.tvGoRight = (TextView) bindings[12];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later from the
        // view.
        setRootTag(root);
        // Schedules the first bind with every read and view update selected, so the views reflect
        // the model state (or null defaults) without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x40 alone is in every mask of
                // executeBindings and so already selects everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BlockGameRT) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BlockGameRT viewModel) {
        // Moves the change observer from the previous model to this one under local id 0, so later
        // property changes of the new model reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0 is in every mask of executeBindings, so a new model refreshes every bound
            // view; with null, the getters are skipped and the defaults apply.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding object itself, not the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public BlockGameRT getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true result makes the base class request a rebind; false drops the
                // notification.
                return onChangeViewModel((BlockGameRT) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BlockGameRT ViewModel, int fieldId) {
        // _all means any property may have changed, so it is folded into bit 0, the same as a new
        // model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.start) {
            // start
            synchronized(this) {
                    // Each named property sets its own bit, so executeBindings calls only that
                    // getter; for example, a time change gives 0x4, and only the time text is
                    // reset.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.time) {
            // time
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showStartView) {
            // showStartView
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showTbStartView) {
            // showTbStartView
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showPinBallStartView) {
            // showPinBallStartView
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // There is no branch for roomInfo, so the camera button and listener change only through
        // _all, a new model or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while the
            // views are being set leaves new bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: false, 0 and null. So every button block
        // becomes GONE, the holder VISIBLE and the time text null.
        int viewModelRoomInfoType = 0;
        boolean viewModelShowTbStartView = false;
        boolean viewModelShowPinBallStartView = false;
        boolean viewModelRoomInfoTypeInt0 = false;
        String viewModelTime = null;
        RoomInfo viewModelRoomInfo = null;
        boolean viewModelIsShowStartView = false;
        boolean viewModelStart = false;
        int viewModelShowPinBallStartViewViewVISIBLEViewGONE = 0;
        int viewModelStartViewINVISIBLEViewVISIBLE = 0;
        com.gallania.amazing.view.block.BlockGameRT viewModel = mViewModel;
        int viewModelShowTbStartViewViewVISIBLEViewGONE = 0;
        int viewModelRoomInfoTypeInt0ViewVISIBLEViewGONE = 0;
        int viewModelShowStartViewViewVISIBLEViewGONE = 0;
        int viewModelStartViewVISIBLEGone = 0;

        // 0x7f spans bits 0–6, every input bit; each inner mask is 0x40 | 0x1 | one property bit.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x51 = invalidate-all, model, showTbStartView; false gives GONE, which also
                // frees the block's layout space.
                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.showTbStartView
                            viewModelShowTbStartView = viewModel.isShowTbStartView();
                        }
                    if((dirtyFlags & 0x51L) != 0) {
                        if(viewModelShowTbStartView) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read ViewModel.showTbStartView ? View.VISIBLE : View.GONE
                        viewModelShowTbStartViewViewVISIBLEViewGONE = ((viewModelShowTbStartView) ? (View.VISIBLE) : (View.GONE));
                }
                // 0x61 = invalidate-all, model, showPinBallStartView.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.showPinBallStartView
                            viewModelShowPinBallStartView = viewModel.isShowPinBallStartView();
                        }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelShowPinBallStartView) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read ViewModel.showPinBallStartView ? View.VISIBLE : View.GONE
                        viewModelShowPinBallStartViewViewVISIBLEViewGONE = ((viewModelShowPinBallStartView) ? (View.VISIBLE) : (View.GONE));
                }
                // 0x43 = invalidate-all, model, start; when start is true the holder becomes
                // INVISIBLE, keeping its space, and the time view VISIBLE; when it is false the
                // holder is VISIBLE and the time view GONE.
                if ((dirtyFlags & 0x43L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.start
                            viewModelStart = viewModel.isStart();
                        }
                    if((dirtyFlags & 0x43L) != 0) {
                        if(viewModelStart) {
                                dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x20000L;
                        }
                    }


                        // read ViewModel.start ? View.VISIBLE : View.GONE
                        viewModelStartViewVISIBLEGone = ((viewModelStart) ? (View.VISIBLE) : (View.GONE));
                        // read ViewModel.start ? View.INVISIBLE : View.VISIBLE
                        viewModelStartViewINVISIBLEViewVISIBLE = ((viewModelStart) ? (View.INVISIBLE) : (View.VISIBLE));
                }
                // 0x45 = invalidate-all, model, time.
                if ((dirtyFlags & 0x45L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.time
                            viewModelTime = viewModel.getTime();
                        }
                }
                // 0x41 = invalidate-all and model only, since roomInfo has no bit of its own.
                if ((dirtyFlags & 0x41L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.roomInfo
                            viewModelRoomInfo = viewModel.getRoomInfo();
                        }


                        // A null roomInfo leaves type at 0, so type == 0 holds and the camera
                        // button is shown; with a null model it is shown too.
                        if (viewModelRoomInfo != null) {
                            // read ViewModel.roomInfo.type
                            viewModelRoomInfoType = viewModelRoomInfo.getType();
                        }


                        // read ViewModel.roomInfo.type == 0
                        viewModelRoomInfoTypeInt0 = (viewModelRoomInfoType) == (0);
                    if((dirtyFlags & 0x41L) != 0) {
                        if(viewModelRoomInfoTypeInt0) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read ViewModel.roomInfo.type == 0 ? View.VISIBLE : View.GONE
                        viewModelRoomInfoTypeInt0ViewVISIBLEViewGONE = ((viewModelRoomInfoTypeInt0) ? (View.VISIBLE) : (View.GONE));
                }
                // 0x49 = invalidate-all, model, showStartView.
                if ((dirtyFlags & 0x49L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.showStartView
                            viewModelIsShowStartView = viewModel.isShowStartView();
                        }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(viewModelIsShowStartView) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read ViewModel.showStartView ? View.VISIBLE : View.GONE
                        viewModelShowStartViewViewVISIBLEViewGONE = ((viewModelIsShowStartView) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // The listener is given the model itself, possibly null, each time the model is replaced
        // or everything is invalidated.
        if ((dirtyFlags & 0x41L) != 0) {

            this.aGameChangeCamera.setVisibility(viewModelRoomInfoTypeInt0ViewVISIBLEViewGONE);
            this.aGameZenbetiaTx.setZenbeTiaListener(viewModel);
        }
        // Both views depend only on start, so they are updated together under the same mask.
        if ((dirtyFlags & 0x43L) != 0) {

            this.aGameControlorHolder.setVisibility(viewModelStartViewINVISIBLEViewVISIBLE);
            this.aGameTime.setVisibility(viewModelStartViewVISIBLEGone);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The adapter leaves the view alone when the new text has the same contents as the
            // old.
            TextViewBindingAdapter.setText(this.aGameTime, viewModelTime);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.blockGamePksBt.setVisibility(viewModelShowPinBallStartViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.blockGamePlayBt.setVisibility(viewModelShowStartViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.blockGameTbBt.setVisibility(viewModelShowTbStartViewViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static BlockGameRtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlockGameRtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if asked, and builds this
        // binding from the layout id.
        return DataBindingUtil.<BlockGameRtBinding>inflate(inflater, R.layout.block_game_rt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BlockGameRtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlockGameRtBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams, then
        // passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.block_game_rt, null, false), bindingComponent);
    }
    @NonNull
    public static BlockGameRtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlockGameRtBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout is tagged "layout/block_game_rt_0"; a view inflated from any
        // other layout fails here with a RuntimeException.
        if (!"layout/block_game_rt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlockGameRtBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.start
        flag 2 (0x4L): viewModel.time
        flag 3 (0x8L): viewModel.showStartView
        flag 4 (0x10L): viewModel.showTbStartView
        flag 5 (0x20L): viewModel.showPinBallStartView
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showTbStartView ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showTbStartView ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showStartView ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.showStartView ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showPinBallStartView ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.showPinBallStartView ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.roomInfo.type == 0 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.roomInfo.type == 0 ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.start ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.start ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.start ? View.INVISIBLE : View.VISIBLE
        flag 18 (0x40000L): viewModel.start ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
