/*
 * Binds a seven-day sign-in dialog layout to a DlgSign view model. Each day slot gets a name, a
 * coin label and a status background, and one button is enabled or disabled. setViewModel
 * registers the model as observed field 0, sets dirty bit 0x1 and requests a rebind; invalidateAll
 * does the same with bit 0x2. executeBindings later takes the pending bits, reads the model's
 * list, per-day status and coin strings, and writes every view in one pass. mDirtyFlags is the
 * state these paths share, and each access to it in these methods is inside synchronized(this).
 * The static inflate and bind methods are how callers get an instance.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.bean.SignInfo;
import com.gallania.amazing.view.dlg.DlgSign;
import com.gallania.amazing.BR;

import java.util.List;

public class DlgSignRtBinding extends ViewDataBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps android:id values to slots in the bindings array for views that carry no bound
     * expression; slots 23 to 25 sit after the 23 tagged views (0 to 22).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each put pairs a resource id with its array slot, and the constructor must read the same
        // slot: lin_bg is cast from bindings[23], so changing one number without the other breaks
        // the cast.
        sViewsWithIds.put(R.id.lin_bg, 23);
        sViewsWithIds.put(R.id.dlg_sign_title, 24);
        sViewsWithIds.put(R.id.dlg_sign_close, 25);
    }
    // views
    @NonNull
    public final TextView dlgSignBtn;
    /**
     * The close icon, title and background container have no bound values and are only exposed for
     * callers; executeBindings never touches them.
     */
    @NonNull
    public final ImageView dlgSignClose;
    @NonNull
    public final TextView dlgSignTitle;
    @NonNull
    public final LinearLayout linBg;
    /**
     * The root and the per-day views are private because only executeBindings writes them; callers
     * change them through the view model, not directly.
     */
    @NonNull
    private final RelativeLayout dlgSignRoot;
    @NonNull
    private final RelativeLayout day0Bg;
    @NonNull
    private final RelativeLayout day3Bg;
    @NonNull
    private final TextView day3Coin;
    @NonNull
    private final TextView day3Name;
    @NonNull
    private final RelativeLayout day4Bg;
    @NonNull
    private final TextView day4Coin;
    @NonNull
    private final TextView day4Name;
    @NonNull
    private final RelativeLayout day5Bg;
    @NonNull
    private final TextView day5Coin;
    @NonNull
    private final TextView day5Name;
    @NonNull
    private final RelativeLayout day6Bg;
    @NonNull
    private final TextView day0Coin;
    @NonNull
    private final TextView day6Coin;
    @NonNull
    private final TextView day6Name;
    @NonNull
    private final TextView day0Name;
    @NonNull
    private final RelativeLayout day1Bg;
    @NonNull
    private final TextView day1Coin;
    @NonNull
    private final TextView day1Name;
    @NonNull
    private final RelativeLayout day2Bg;
    @NonNull
    private final TextView day2Coin;
    @NonNull
    private final TextView day2Name;
    // variables
    @Nullable
    private DlgSign mViewModel;

    /**
     * Builds the binding around an already inflated root view; callers normally reach it through
     * bind or inflate, which check the layout tag first.
     */
    public DlgSignRtBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields: only the view model, under id 0, as used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // 26 is the array size, covering slots 0 to 25; a slot index in a cast below that exceeds
        // 25 would throw ArrayIndexOutOfBoundsException.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.dlgSignBtn = (TextView) bindings[22];
        // Clears the tag that mapBindings used to locate this view, leaving the tag free; the
        // three id-located views at slots 23 to 25 skip this step.
        this.dlgSignBtn.setTag(null);
        this.dlgSignClose = (ImageView) bindings[25];
        this.dlgSignTitle = (TextView) bindings[24];
        this.linBg = (LinearLayout) bindings[23];
        this.dlgSignRoot = (RelativeLayout) bindings[0];
        this.dlgSignRoot.setTag(null);
        this.day0Bg = (RelativeLayout) bindings[1];
        this.day0Bg.setTag(null);
        this.day3Bg = (RelativeLayout) bindings[10];
        this.day3Bg.setTag(null);
        this.day3Coin = (TextView) bindings[11];
        this.day3Coin.setTag(null);
        this.day3Name = (TextView) bindings[12];
        this.day3Name.setTag(null);
        this.day4Bg = (RelativeLayout) bindings[13];
        this.day4Bg.setTag(null);
        this.day4Coin = (TextView) bindings[14];
        this.day4Coin.setTag(null);
        this.day4Name = (TextView) bindings[15];
        this.day4Name.setTag(null);
        this.day5Bg = (RelativeLayout) bindings[16];
        this.day5Bg.setTag(null);
        this.day5Coin = (TextView) bindings[17];
        this.day5Coin.setTag(null);
        this.day5Name = (TextView) bindings[18];
        this.day5Name.setTag(null);
        this.day6Bg = (RelativeLayout) bindings[19];
        this.day6Bg.setTag(null);
        this.day0Coin = (TextView) bindings[2];
        this.day0Coin.setTag(null);
        this.day6Coin = (TextView) bindings[20];
        this.day6Coin.setTag(null);
        this.day6Name = (TextView) bindings[21];
        this.day6Name.setTag(null);
        this.day0Name = (TextView) bindings[3];
        this.day0Name.setTag(null);
        this.day1Bg = (RelativeLayout) bindings[4];
        this.day1Bg.setTag(null);
        this.day1Coin = (TextView) bindings[5];
        this.day1Coin.setTag(null);
        this.day1Name = (TextView) bindings[6];
        this.day1Name.setTag(null);
        this.day2Bg = (RelativeLayout) bindings[7];
        this.day2Bg.setTag(null);
        this.day2Coin = (TextView) bindings[8];
        this.day2Coin.setTag(null);
        this.day2Name = (TextView) bindings[9];
        this.day2Name.setTag(null);
        // Links the root view back to this binding before the first invalidateAll schedules a
        // pass.
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x2, so the first pass binds
        // every view even when no view model has been set yet.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, dropping any per-day bits; the 0x2 bit alone makes the next
     * executeBindings recompute all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is waiting; the library uses this to decide if an
     * executePendingBindings call has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for layout variables. Only BR.viewModel is accepted, and any other id returns
     * false and changes nothing. A non-DlgSign object under that id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DlgSign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null unregisters the old model. A later pass then reads no list, so every day shows
     * status 0 with no name, the coin text stays null and the button is disabled.
     */
    public void setViewModel(@Nullable DlgSign ViewModel) {
        // Moves the change listener from the previous model to this one under local field id 0, so
        // later notifications arrive at onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs the view-model bit so any other bits already pending are kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its viewModel variable changed, before
        // the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public DlgSign getViewModel() {
        return mViewModel;
    }

    /**
     * Dispatches listener callbacks by local field id; id 0 is the only registered field, so any
     * other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DlgSign) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) schedules a rebind. A notification naming one
     * property, such as the list, returns false and leaves the views stale until the model
     * notifies everything.
     */
    private boolean onChangeViewModel(DlgSign ViewModel, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the pass the library schedules after requestRebind. It reads everything first and
     * only then touches views, so the writes at the end use one consistent set of values.
     */
    @Override
    protected void executeBindings() {
        // The locals start at null, 0 or false so that a missing model, list or day entry falls
        // through to empty text, no background and a disabled button.
        long dirtyFlags = 0;
        Drawable viewModelStatusBg0 = null;
        Drawable viewModelStatusBg1 = null;
        Drawable viewModelStatusBg2 = null;
        Drawable viewModelStatusBg3 = null;
        Drawable viewModelStatusBg4 = null;
        Drawable viewModelStatusBg5 = null;
        Drawable viewModelStatusBg6 = null;
        SignInfo viewModelGetFromListDay0Info = null;
        SignInfo viewModelGetFromListDay1Info = null;
        SignInfo viewModelGetFromListDay2Info = null;
        SignInfo viewModelGetFromListDay3Info = null;
        SignInfo viewModelGetFromListDay4Info = null;
        SignInfo viewModelGetFromListDay5Info = null;
        SignInfo viewModelGetFromListDay6Info = null;
        int day0InfoStatus = 0;
        int day1InfoStatus = 0;
        int day2InfoStatus = 0;
        int day3InfoStatus = 0;
        int day4InfoStatus = 0;
        int day5InfoStatus = 0;
        int day6InfoStatus = 0;
        String day0InfoName = null;
        String day1InfoName = null;
        String day2InfoName = null;
        String day3InfoName = null;
        String day4InfoName = null;
        String day5InfoName = null;
        String day6InfoName = null;
        boolean day0Done = false;
        boolean day1Done = false;
        boolean day2Done = false;
        boolean day3Done = false;
        boolean day4Done = false;
        boolean day5Done = false;
        boolean day6Done = false;
        String viewModelSignCoin0 = null;
        String viewModelSignCoin1 = null;
        String viewModelSignCoin2 = null;
        String viewModelSignCoin3 = null;
        String viewModelSignCoin4 = null;
        String viewModelSignCoin5 = null;
        String viewModelSignCoin6 = null;
        String day0CoinText = null;
        String day1CoinText = null;
        String day2CoinText = null;
        String day3CoinText = null;
        String day4CoinText = null;
        String day5CoinText = null;
        String day6CoinText = null;
        List<SignInfo> viewModelList = null;
        boolean viewModelIsEnable = false;
        DlgSign viewModel = mViewModel;

        // Taking and clearing the flags under the lock means a change made while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3 matches either the view-model bit or the invalidate-all bit; every view depends on
        // the model, so either one forces the whole recomputation.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.list
                    viewModelList = viewModel.getList();
                    // read viewModel.enable
                    viewModelIsEnable = viewModel.isEnable();
                }

                // getFromList yields null for an index outside the list. For example, with a
                // five-entry list, days 5 and 6 keep status 0 and a null name.
                if (viewModelList != null) {
                    // read getFromList(viewModel.list, 1)
                    viewModelGetFromListDay1Info = getFromList(viewModelList, 1);
                    // read getFromList(viewModel.list, 4)
                    viewModelGetFromListDay4Info = getFromList(viewModelList, 4);
                    // read getFromList(viewModel.list, 2)
                    viewModelGetFromListDay2Info = getFromList(viewModelList, 2);
                    // read getFromList(viewModel.list, 5)
                    viewModelGetFromListDay5Info = getFromList(viewModelList, 5);
                    // read getFromList(viewModel.list, 0)
                    viewModelGetFromListDay0Info = getFromList(viewModelList, 0);
                    // read getFromList(viewModel.list, 3)
                    viewModelGetFromListDay3Info = getFromList(viewModelList, 3);
                    // read getFromList(viewModel.list, 6)
                    viewModelGetFromListDay6Info = getFromList(viewModelList, 6);
                }

                // Each day's status and name are read only when its entry exists, so a missing day
                // keeps status 0 and counts as not done.
                if (viewModelGetFromListDay1Info != null) {
                    // read getFromList(viewModel.list, 1).status
                    day1InfoStatus = viewModelGetFromListDay1Info.getStatus();
                    // read getFromList(viewModel.list, 1).name
                    day1InfoName = viewModelGetFromListDay1Info.getName();
                }
                if (viewModelGetFromListDay4Info != null) {
                    // read getFromList(viewModel.list, 4).name
                    day4InfoName = viewModelGetFromListDay4Info.getName();
                    // read getFromList(viewModel.list, 4).status
                    day4InfoStatus = viewModelGetFromListDay4Info.getStatus();
                }
                if (viewModelGetFromListDay2Info != null) {
                    // read getFromList(viewModel.list, 2).status
                    day2InfoStatus = viewModelGetFromListDay2Info.getStatus();
                    // read getFromList(viewModel.list, 2).name
                    day2InfoName = viewModelGetFromListDay2Info.getName();
                }
                if (viewModelGetFromListDay5Info != null) {
                    // read getFromList(viewModel.list, 5).status
                    day5InfoStatus = viewModelGetFromListDay5Info.getStatus();
                    // read getFromList(viewModel.list, 5).name
                    day5InfoName = viewModelGetFromListDay5Info.getName();
                }
                if (viewModelGetFromListDay0Info != null) {
                    // read getFromList(viewModel.list, 0).status
                    day0InfoStatus = viewModelGetFromListDay0Info.getStatus();
                    // read getFromList(viewModel.list, 0).name
                    day0InfoName = viewModelGetFromListDay0Info.getName();
                }
                if (viewModelGetFromListDay3Info != null) {
                    // read getFromList(viewModel.list, 3).name
                    day3InfoName = viewModelGetFromListDay3Info.getName();
                    // read getFromList(viewModel.list, 3).status
                    day3InfoStatus = viewModelGetFromListDay3Info.getStatus();
                }
                if (viewModelGetFromListDay6Info != null) {
                    // read getFromList(viewModel.list, 6).status
                    day6InfoStatus = viewModelGetFromListDay6Info.getStatus();
                    // read getFromList(viewModel.list, 6).name
                    day6InfoName = viewModelGetFromListDay6Info.getName();
                }


                // read day1Info.status == 2
                day1Done = (day1InfoStatus) == (2);
                // read day4Info.status == 2
                day4Done = (day4InfoStatus) == (2);
                // read day2Info.status == 2
                day2Done = (day2InfoStatus) == (2);
                // read day5Info.status == 2
                day5Done = (day5InfoStatus) == (2);
                // read day0Info.status == 2
                day0Done = (day0InfoStatus) == (2);
                // read day3Info.status == 2
                day3Done = (day3InfoStatus) == (2);
                // read day6Info.status == 2
                day6Done = (day6InfoStatus) == (2);
            // Sets exactly one bit of this day's pair: 0x8 when day 1 is done, 0x4 otherwise. The
            // later getSignCoin(1) call is gated on 0x4, so a signed day never asks the model for
            // a coin string.
            if((dirtyFlags & 0x3L) != 0) {
                if(day1Done) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Day 4 uses the pair 0x200 (done) and 0x100 (not done); the other days follow the
            // same pattern with their own pair of bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(day4Done) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(day2Done) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(day5Done) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Day 0 maps to 0x80 and 0x40, so the bit order does not follow day order. Any bit
            // changed here must also change in the matching getSignCoin check below.
            if((dirtyFlags & 0x3L) != 0) {
                if(day0Done) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(day3Done) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(day6Done) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // The background comes straight from the raw status, not from the done flag. So
                // the model decides the drawable for every status value, including 0 for a missing
                // day.
                if (viewModel != null) {
                    // read viewModel.getStatusBg(day1Info.status)
                    viewModelStatusBg1 = viewModel.getStatusBg(day1InfoStatus);
                    // read viewModel.getStatusBg(day4Info.status)
                    viewModelStatusBg4 = viewModel.getStatusBg(day4InfoStatus);
                    // read viewModel.getStatusBg(day2Info.status)
                    viewModelStatusBg2 = viewModel.getStatusBg(day2InfoStatus);
                    // read viewModel.getStatusBg(day5Info.status)
                    viewModelStatusBg5 = viewModel.getStatusBg(day5InfoStatus);
                    // read viewModel.getStatusBg(day0Info.status)
                    viewModelStatusBg0 = viewModel.getStatusBg(day0InfoStatus);
                    // read viewModel.getStatusBg(day3Info.status)
                    viewModelStatusBg3 = viewModel.getStatusBg(day3InfoStatus);
                    // read viewModel.getStatusBg(day6Info.status)
                    viewModelStatusBg6 = viewModel.getStatusBg(day6InfoStatus);
                }
        }
        // the coin text is only needed for days that are not signed yet
        if ((dirtyFlags & 0x40L) != 0) {

                // Example: day 0 with status 1 sets 0x40, so getSignCoin(0) supplies the label.
                // With status 2, 0x80 is set instead and this read is skipped.
                if (viewModel != null) {
                    // read viewModel.getSignCoin(0)
                    viewModelSignCoin0 = viewModel.getSignCoin(0);
                }
        }
        // Day 2 is gated on 0x1000. With no view model, the not-done bit is still set, but the
        // null check keeps the coin string null.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSignCoin(2)
                    viewModelSignCoin2 = viewModel.getSignCoin(2);
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSignCoin(3)
                    viewModelSignCoin3 = viewModel.getSignCoin(3);
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSignCoin(5)
                    viewModelSignCoin5 = viewModel.getSignCoin(5);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSignCoin(1)
                    viewModelSignCoin1 = viewModel.getSignCoin(1);
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSignCoin(4)
                    viewModelSignCoin4 = viewModel.getSignCoin(4);
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSignCoin(6)
                    viewModelSignCoin6 = viewModel.getSignCoin(6);
                }
        }

        // Picks each day's coin label. A done day shows the dlg_sign_done string, read through
        // that day's own TextView resources; otherwise it shows the coin string fetched above,
        // which is null when it was skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // read day1Done ? @string/dlg_sign_done : viewModel.getSignCoin(1)
                day1CoinText = day1Done ? day1Coin.getResources().getString(R.string.dlg_sign_done) : viewModelSignCoin1;
                // read day3Done ? @string/dlg_sign_done : viewModel.getSignCoin(3)
                day3CoinText = day3Done ? day3Coin.getResources().getString(R.string.dlg_sign_done) : viewModelSignCoin3;
                // read day0Done ? @string/dlg_sign_done : viewModel.getSignCoin(0)
                day0CoinText = day0Done ? day0Coin.getResources().getString(R.string.dlg_sign_done) : viewModelSignCoin0;
                // read day4Done ? @string/dlg_sign_done : viewModel.getSignCoin(4)
                day4CoinText = day4Done ? day4Coin.getResources().getString(R.string.dlg_sign_done) : viewModelSignCoin4;
                // read day5Done ? @string/dlg_sign_done : viewModel.getSignCoin(5)
                day5CoinText = day5Done ? day5Coin.getResources().getString(R.string.dlg_sign_done) : viewModelSignCoin5;
                // read day2Done ? @string/dlg_sign_done : viewModel.getSignCoin(2)
                day2CoinText = day2Done ? day2Coin.getResources().getString(R.string.dlg_sign_done) : viewModelSignCoin2;
                // read day6Done ? @string/dlg_sign_done : viewModel.getSignCoin(6)
                day6CoinText = day6Done ? day6Coin.getResources().getString(R.string.dlg_sign_done) : viewModelSignCoin6;
        }
        // All writes happen here on the same 0x3 condition as the reads, so every view is
        // refreshed together. A null drawable or text clears the view rather than keeping its old
        // content.
        if ((dirtyFlags & 0x3L) != 0) {
            // The button's enabled state depends only on the model's isEnable, not on any day's
            // status.
            dlgSignBtn.setEnabled(viewModelIsEnable);
            ViewBindingAdapter.setBackground(this.day0Bg, viewModelStatusBg0);
            ViewBindingAdapter.setBackground(this.day3Bg, viewModelStatusBg3);
            TextViewBindingAdapter.setText(this.day3Coin, day3CoinText);
            TextViewBindingAdapter.setText(this.day3Name, day3InfoName);
            ViewBindingAdapter.setBackground(this.day4Bg, viewModelStatusBg4);
            TextViewBindingAdapter.setText(this.day4Coin, day4CoinText);
            TextViewBindingAdapter.setText(this.day4Name, day4InfoName);
            ViewBindingAdapter.setBackground(this.day5Bg, viewModelStatusBg5);
            TextViewBindingAdapter.setText(this.day5Coin, day5CoinText);
            TextViewBindingAdapter.setText(this.day5Name, day5InfoName);
            ViewBindingAdapter.setBackground(this.day6Bg, viewModelStatusBg6);
            TextViewBindingAdapter.setText(this.day0Coin, day0CoinText);
            TextViewBindingAdapter.setText(this.day6Coin, day6CoinText);
            TextViewBindingAdapter.setText(this.day6Name, day6InfoName);
            TextViewBindingAdapter.setText(this.day0Name, day0InfoName);
            ViewBindingAdapter.setBackground(this.day1Bg, viewModelStatusBg1);
            TextViewBindingAdapter.setText(this.day1Coin, day1CoinText);
            TextViewBindingAdapter.setText(this.day1Name, day1InfoName);
            ViewBindingAdapter.setBackground(this.day2Bg, viewModelStatusBg2);
            TextViewBindingAdapter.setText(this.day2Coin, day2CoinText);
            TextViewBindingAdapter.setText(this.day2Name, day2InfoName);
        }
    }

    /**
     * Inflates the dlg_sign_rt layout into the given parent using the process-wide default binding
     * component.
     */
    @NonNull
    public static DlgSignRtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgSignRtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DlgSignRtBinding>inflate(inflater, R.layout.dlg_sign_rt, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DlgSignRtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgSignRtBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then goes through bind, so the layout tag check still applies.
        return bind(inflater.inflate(R.layout.dlg_sign_rt, null, false), bindingComponent);
    }

    @NonNull
    public static DlgSignRtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgSignRtBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/dlg_sign_rt_0. A view from any other layout, or one
        // whose tag was cleared or replaced, throws a RuntimeException that names the tag it
        // found.
        if (!"layout/dlg_sign_rt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, so calling bind twice on one view yields two separate
        // objects.
        return new DlgSignRtBinding(bindingComponent, view);
    }

    // dirty flags: 0x1 viewModel, 0x2 invalidate all; each day has a
    // "not done"/"done" bit pair that selects its coin text
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
