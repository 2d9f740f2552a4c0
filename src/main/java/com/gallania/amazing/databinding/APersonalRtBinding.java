/*
 * Connects the a_personal_rt layout to a PersonalActivity view model, pushing user info, avatar,
 * refresh colours and refresh state into the views and sending the swipe-refresh state back. The
 * static factories inflate or bind a view, and the constructor gathers its views into fields and
 * marks every binding dirty. setViewModel and onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object lock and
 * updates only the views whose bits were set. The refresh listener is the only path from the views
 * back to the view model, calling setIsRefreshing when a view model is present.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.personal.PersonalActivity;
import com.gallania.amazing.BR;

/**
 * The view model is held in local field slot 0, and its property changes arrive through
 * onFieldChange as flag bits that executeBindings consumes.
 */
public class APersonalRtBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are used, so the constructor passes null to mapBindings for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 11 to 25 are views
        // that are only looked up, while slots 0 to 10 come from the layout's bound views and
        // receive data in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a_personal_actionbar, 11);
        sViewsWithIds.put(R.id.tv_go_pay, 12);
        sViewsWithIds.put(R.id.a_personal_wawa_bg, 13);
        sViewsWithIds.put(R.id.a_personal_wawa_title, 14);
        sViewsWithIds.put(R.id.a_personal_gold_bg, 15);
        sViewsWithIds.put(R.id.a_personal_gold_title, 16);
        sViewsWithIds.put(R.id.a_personal_charge, 17);
        sViewsWithIds.put(R.id.a_personal_help_pay, 18);
        sViewsWithIds.put(R.id.a_personal_order, 19);
        sViewsWithIds.put(R.id.a_personal_invite, 20);
        sViewsWithIds.put(R.id.a_personal_code, 21);
        sViewsWithIds.put(R.id.a_personal_sign, 22);
        sViewsWithIds.put(R.id.a_personal_address, 23);
        sViewsWithIds.put(R.id.a_personal_about, 24);
        sViewsWithIds.put(R.id.a_personal_logout, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout aPersonalAbout;
    /**
     * Views in slots 0 to 10 have their tag cleared in the constructor; the others keep theirs.
     */
    @NonNull
    public final com.gallania.amazing.view.widget.WgBackActionBar aPersonalActionbar;
    @NonNull
    public final android.widget.LinearLayout aPersonalAddress;
    @NonNull
    public final android.widget.LinearLayout aPersonalCharge;
    @NonNull
    public final android.widget.LinearLayout aPersonalCode;
    @NonNull
    public final android.widget.LinearLayout aPersonalGoldBg;
    @NonNull
    public final android.widget.TextView aPersonalGoldNum;
    @NonNull
    public final android.widget.TextView aPersonalGoldTitle;
    @NonNull
    public final lib.frame.view.widget.WgShapeImageView aPersonalHeader;
    @NonNull
    public final android.widget.LinearLayout aPersonalHelpPay;
    @NonNull
    public final android.widget.TextView aPersonalId;
    @NonNull
    public final android.widget.LinearLayout aPersonalInvite;
    @NonNull
    public final android.widget.TextView aPersonalLogout;
    @NonNull
    public final android.widget.TextView aPersonalName;
    @NonNull
    public final android.widget.LinearLayout aPersonalOrder;
    @NonNull
    public final android.widget.LinearLayout aPersonalRed;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout aPersonalRefresh;
    @NonNull
    public final android.widget.LinearLayout aPersonalSign;
    @NonNull
    public final android.widget.LinearLayout aPersonalWawaBg;
    @NonNull
    public final android.widget.TextView aPersonalWawaNum;
    @NonNull
    public final android.widget.LinearLayout aPersonalWawaStatus;
    @NonNull
    public final android.widget.TextView aPersonalWawaTitle;
    /**
     * boundView0, boundView8 and boundView10 are private because they are only reached from
     * executeBindings. boundView8 follows isHasWa and boundView10 follows isDeposit.
     */
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    private final android.view.View boundView10;
    @NonNull
    private final android.view.View boundView8;
    @NonNull
    public final android.widget.TextView tvGoPay;
    // variables
    @Nullable
    private PersonalActivity mViewModel;
    // listeners
    private android.databinding.InverseBindingListener aPersonalRefreshrefreshingAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the refreshing state from the SwipeRefreshLayout and writes it back to the view
        // model, and does nothing while no view model is set.
        @Override
        public void onChange() {
            // Inverse of MvvmUtil.isRefreshing(view.aPersonalRefresh)
            //         is viewModel.setIsRefreshing(((boolean) callbackArg_0))
            boolean callbackArg_0 = com.gallania.amazing.base.mvvm.MvvmUtil.isRefreshing(aPersonalRefresh);
            // localize variables for thread safety
            // viewModel
            PersonalActivity viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A binding with no view model simply drops the view's state instead of throwing.
            if (viewModelJavaLangObjectNull) {
                viewModel.setIsRefreshing(callbackArg_0);
            }
        }
    };
    // Dirty Flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.userinfo
        flag 2 (0x4L): viewModel.refreshing
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.userinfo.isHasWa == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.userinfo.isHasWa == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.userinfo.isDeposit == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.userinfo.isDeposit == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end

    public APersonalRtBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 matches the single observed field, the view model in slot 0, which
        // setViewModel registers and onFieldChange handles as case 0.
        super(bindingComponent, root, 1);
        // 26 is the size of the bindings array, indices 0 to 25, which covers the highest slot in
        // sViewsWithIds (25).
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.aPersonalAbout = (android.widget.LinearLayout) bindings[24];
        this.aPersonalActionbar = (com.gallania.amazing.view.widget.WgBackActionBar) bindings[11];
        this.aPersonalAddress = (android.widget.LinearLayout) bindings[23];
        this.aPersonalCharge = (android.widget.LinearLayout) bindings[17];
        this.aPersonalCode = (android.widget.LinearLayout) bindings[21];
        this.aPersonalGoldBg = (android.widget.LinearLayout) bindings[15];
        this.aPersonalGoldNum = (android.widget.TextView) bindings[5];
        // Clearing the tag on a bound view keeps tag lookups from treating it as still holding a
        // binding marker.
        this.aPersonalGoldNum.setTag(null);
        this.aPersonalGoldTitle = (android.widget.TextView) bindings[16];
        this.aPersonalHeader = (lib.frame.view.widget.WgShapeImageView) bindings[1];
        this.aPersonalHeader.setTag(null);
        this.aPersonalHelpPay = (android.widget.LinearLayout) bindings[18];
        this.aPersonalId = (android.widget.TextView) bindings[3];
        this.aPersonalId.setTag(null);
        this.aPersonalInvite = (android.widget.LinearLayout) bindings[20];
        this.aPersonalLogout = (android.widget.TextView) bindings[25];
        this.aPersonalName = (android.widget.TextView) bindings[2];
        this.aPersonalName.setTag(null);
        this.aPersonalOrder = (android.widget.LinearLayout) bindings[19];
        this.aPersonalRed = (android.widget.LinearLayout) bindings[9];
        this.aPersonalRed.setTag(null);
        this.aPersonalRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.aPersonalRefresh.setTag(null);
        this.aPersonalSign = (android.widget.LinearLayout) bindings[22];
        this.aPersonalWawaBg = (android.widget.LinearLayout) bindings[13];
        this.aPersonalWawaNum = (android.widget.TextView) bindings[4];
        this.aPersonalWawaNum.setTag(null);
        this.aPersonalWawaStatus = (android.widget.LinearLayout) bindings[7];
        this.aPersonalWawaStatus.setTag(null);
        this.aPersonalWawaTitle = (android.widget.TextView) bindings[14];
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView10 = (android.view.View) bindings[10];
        this.boundView10.setTag(null);
        this.boundView8 = (android.view.View) bindings[8];
        this.boundView8.setTag(null);
        this.tvGoPay = (android.widget.TextView) bindings[12];
        // The root tag links this binding to the root view so the same view can later be matched
        // to it.
        setRootTag(root);
        // Invalidating here ensures the first executeBindings fills every bound view even before a
        // view model is set; values then fall back to empty or zero defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is included in every mask executeBindings tests (0xf, 0xb, 0xd, 0x9), so
                // this one bit forces all views to be refreshed.
                mDirtyFlags = 0x8L;
        }
        // The rebind is requested outside the lock so scheduling never holds it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and leaves the binding
        // unchanged. A value of the wrong type fails with ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PersonalActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PersonalActivity ViewModel) {
        // Registration for slot 0 comes before the field is stored, so later property changes of
        // this object are routed to onChangeViewModel. Passing null drops the previous
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every executeBindings mask, so a new view model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's own viewModel property are told before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public PersonalActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots return false, so no rebind is requested for them.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PersonalActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PersonalActivity ViewModel, int fieldId) {
        // whole view model
        if (fieldId == BR._all) {
            // A full change sets only the view model bit, which every mask includes, so all views
            // are recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.userinfo) {
            synchronized(this) {
                    // Bit 0x2 is part of mask 0xb only, so a userinfo change updates the texts and
                    // visibilities but not the avatar, colours or refresh state.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.refreshing) {
            synchronized(this) {
                    // Bit 0x4 is part of mask 0xd only, so a refreshing change touches only the
                    // SwipeRefreshLayout state.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Returning false for other property ids means those changes cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets new bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views show when the view model or its userinfo is null:
        // counts and uid of 0, a null nickname, and both flags 0, which hides the guarded views.
        int viewModelUserinfoIsHasWa = 0;
        int viewModelUserinfoWawanum = 0;
        int[] viewModelRefreshColor = null;
        long viewModelUserinfoGold = 0;
        java.lang.String viewModelUserinfoNick_name = null;
        int viewModelUserinfoIsDeposit = 0;
        long viewModelUserinfoUid = 0;
        java.lang.String viewModelUserinfoGoldString = null;
        boolean viewModelRefreshing = false;
        int viewModelUserinfoIsHasWaVisibility = 0;
        java.lang.String viewModelUserinfoWawanumString = null;
        java.lang.String viewModelThumb = null;
        com.gallania.amazing.bean.UserInfo viewModelUserinfo = null;
        int viewModelUserinfoIsDepositVisibility = 0;
        java.lang.String aPersonalIdText = null;
        PersonalActivity viewModel = mViewModel;

        // 0xf covers bits 0 to 3, so values are computed only when some input changed; bits above
        // 3 never enable this block.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb is bits 0, 1 and 3: a new view model, changed userinfo or full invalidation.
                // For example, a userinfo change gives 0x2 & 0xb = 0x2, so this block runs.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userinfo
                            viewModelUserinfo = viewModel.getUserinfo();
                        }


                        // With a null userinfo the fields keep their zero defaults, so wawanum and
                        // gold become "0" and the uid is formatted as 0.
                        if (viewModelUserinfo != null) {
                            // read viewModel.userinfo.isHasWa
                            viewModelUserinfoIsHasWa = viewModelUserinfo.getIsHasWa();
                            // read viewModel.userinfo.wawanum
                            viewModelUserinfoWawanum = viewModelUserinfo.getWawanum();
                            // read viewModel.userinfo.gold
                            viewModelUserinfoGold = viewModelUserinfo.getGold();
                            // read viewModel.userinfo.nick_name
                            viewModelUserinfoNick_name = viewModelUserinfo.getNick_name();
                            // read viewModel.userinfo.isDeposit
                            viewModelUserinfoIsDeposit = viewModelUserinfo.getIs_deposit();
                            // read viewModel.userinfo.uid
                            viewModelUserinfoUid = viewModelUserinfo.getUid();
                        }


                        // read viewModel.userinfo.isHasWa == 1
                        boolean viewModelUserinfoIsHasWaInt1 = (viewModelUserinfoIsHasWa) == (1);


                        // read String.valueOf(viewModel.userinfo.wawanum)
                        viewModelUserinfoWawanumString = java.lang.String.valueOf(viewModelUserinfoWawanum);
                        // read String.valueOf(viewModel.userinfo.gold)
                        viewModelUserinfoGoldString = java.lang.String.valueOf(viewModelUserinfoGold);
                        // read viewModel.userinfo.isDeposit == 1
                        boolean viewModelUserinfoIsDepositInt1 = (viewModelUserinfoIsDeposit) == (1);
                        // read @string/a_personal_id
                        java.lang.String aPersonalIdFormat = aPersonalId.getResources().getString(R.string.a_personal_id);
                        // read String.format(@string/a_personal_id, viewModel.userinfo.uid)
                        aPersonalIdText = java.lang.String.format(aPersonalIdFormat, viewModelUserinfoUid);
                    if((dirtyFlags & 0xbL) != 0) {
                        if(viewModelUserinfoIsHasWaInt1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(viewModelUserinfoIsDepositInt1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.userinfo.isHasWa == 1 ? View.VISIBLE : View.GONE
                        viewModelUserinfoIsHasWaVisibility = ((viewModelUserinfoIsHasWaInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.userinfo.isDeposit == 1 ? View.VISIBLE : View.GONE
                        viewModelUserinfoIsDepositVisibility = ((viewModelUserinfoIsDepositInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xd is bits 0, 2 and 3, so the refreshing value is read on a new view model, a
                // refreshing change or full invalidation, but not on a userinfo change (0x2 & 0xd
                // = 0).
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.refreshing
                            viewModelRefreshing = viewModel.isRefreshing();
                        }
                }

                // 0x9 is bits 0 and 3 only, so refresh colours and the avatar thumb are read again
                // only for a new view model or full invalidation, not for property changes.
                if ((dirtyFlags & 0x9L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.refreshColor
                            viewModelRefreshColor = viewModel.getRefreshColor();
                            // read viewModel.thumb
                            viewModelThumb = viewModel.getThumb();
                        }
                }
        }

        // The same 0xb mask as the computation, so the views are updated exactly when their values
        // were recomputed.
        if ((dirtyFlags & 0xbL) != 0) {
            // read String.valueOf(viewModel.userinfo.wawanum)
            android.databinding.adapters.TextViewBindingAdapter.setText(aPersonalWawaNum, viewModelUserinfoWawanumString);
            // read viewModel.userinfo.nick_name
            android.databinding.adapters.TextViewBindingAdapter.setText(aPersonalName, viewModelUserinfoNick_name);
            // read String.format(@string/a_personal_id, viewModel.userinfo.uid)
            android.databinding.adapters.TextViewBindingAdapter.setText(aPersonalId, aPersonalIdText);
            // read String.valueOf(viewModel.userinfo.gold)
            android.databinding.adapters.TextViewBindingAdapter.setText(aPersonalGoldNum, viewModelUserinfoGoldString);
            // The isDeposit result drives both aPersonalRed and boundView10, and the isHasWa
            // result drives aPersonalWawaStatus and boundView8. For example, isHasWa = 1 gives
            // VISIBLE and any other value, including 0 for a null userinfo, gives GONE.
            this.aPersonalRed.setVisibility(viewModelUserinfoIsDepositVisibility);
            this.aPersonalWawaStatus.setVisibility(viewModelUserinfoIsHasWaVisibility);
            this.boundView10.setVisibility(viewModelUserinfoIsDepositVisibility);
            this.boundView8.setVisibility(viewModelUserinfoIsHasWaVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The thumb and colours are read from the view model only in this 0x9 case, so
            // changing them on the view model later is not shown until a new view model is set or
            // invalidateAll runs.
            com.gallania.amazing.base.mvvm.MvvmUtil.imageLoader(this.aPersonalHeader, viewModelThumb);
            this.aPersonalRefresh.setColorSchemeResources(viewModelRefreshColor);
            // Passes the view model and the inverse listener to MvvmUtil together, so the refresh
            // layout is linked to the current view model each time one is set.
            com.gallania.amazing.base.mvvm.MvvmUtil.setOnRefreshListener(this.aPersonalRefresh, viewModel, aPersonalRefreshrefreshingAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Applies the view model's refreshing value; with no view model this is false.
            com.gallania.amazing.base.mvvm.MvvmUtil.setRefreshing(this.aPersonalRefresh, viewModelRefreshing);
        }
    }

        @NonNull
        public static APersonalRtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Uses the default DataBindingComponent, which DataBindingUtil may return as null.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static APersonalRtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // DataBindingUtil inflates a_personal_rt into the given parent and returns the binding
            // it creates for that layout.
            return android.databinding.DataBindingUtil.<APersonalRtBinding>inflate(inflater, R.layout.a_personal_rt, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static APersonalRtBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static APersonalRtBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // Inflates with no parent and without attaching, then goes through bind, so the root
            // tag check still applies.
            return bind(inflater.inflate(R.layout.a_personal_rt, null, false), bindingComponent);
        }
        @NonNull
        public static APersonalRtBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static APersonalRtBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // The literal is compared against the tag, so a view with a null or different tag is
            // rejected with a RuntimeException instead of being bound to the wrong layout.
            if (!"layout/a_personal_rt_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            // Each call creates a new binding over the given view and schedules a full rebind
            // through the constructor's invalidateAll.
            return new APersonalRtBinding(bindingComponent, view);
        }
}
