/*
 * Connects the a_personal screen to a PersonalActivity that acts as its view model.
 * executeBindings pushes into the views the user's name, formatted id, diamond, gold and wawa
 * counts, the avatar, the refresh colours and the refreshing state. setViewModel registers the
 * activity in observed slot 0. Its property events then reach onChangeViewModel, which sets one
 * bit in mDirtyFlags per property. executeBindings takes and clears those bits under a lock and
 * updates only the views whose mask matches. The SwipeRefreshLayout is two-way:
 * refreshingAttrChanged copies the widget's state back into the view model.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.gallania.amazing.BR;
import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.MvvmUtil;
import com.gallania.amazing.page.activity.personal.PersonalActivity;

public class APersonalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only views with ids and no binding expression, in slots 8 to 33. Slots 1 to 7 hold the
     * views that have expressions: refresh, header, name, id, gold, wawa and diamond counts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.a_personal_div, 8);
        sViewsWithIds.put(R.id.a_personal_div2, 9);
        sViewsWithIds.put(R.id.a_personal_wawa_bg, 10);
        sViewsWithIds.put(R.id.a_personal_gold_bg, 11);
        sViewsWithIds.put(R.id.a_personal_deamend_bg, 12);
        sViewsWithIds.put(R.id.a_personal_gold_icon, 13);
        sViewsWithIds.put(R.id.a_personal_gold_title, 14);
        sViewsWithIds.put(R.id.a_personal_wawa_icon, 15);
        sViewsWithIds.put(R.id.a_personal_wawa_title, 16);
        sViewsWithIds.put(R.id.a_personal_deamend_icon, 17);
        sViewsWithIds.put(R.id.a_personal_deamend_title, 18);
        sViewsWithIds.put(R.id.a_personal_charge, 19);
        sViewsWithIds.put(R.id.a_personal_help_pay, 20);
        sViewsWithIds.put(R.id.a_personal_red, 21);
        sViewsWithIds.put(R.id.a_personal_order, 22);
        sViewsWithIds.put(R.id.a_personal_invite, 23);
        sViewsWithIds.put(R.id.a_personal_code, 24);
        sViewsWithIds.put(R.id.a_personal_sign, 25);
        sViewsWithIds.put(R.id.a_personal_address, 26);
        sViewsWithIds.put(R.id.a_personal_report, 27);
        sViewsWithIds.put(R.id.a_personal_about, 28);
        sViewsWithIds.put(R.id.a_personal_setting_div, 29);
        sViewsWithIds.put(R.id.a_personal_setting_icon, 30);
        sViewsWithIds.put(R.id.a_personal_logout, 31);
        sViewsWithIds.put(R.id.a_personal_arror, 32);
        sViewsWithIds.put(R.id.a_personal_actionbar, 33);
    }
    // views
    @NonNull
    public final android.widget.TextView aPersonalAbout;
    @NonNull
    public final com.gallania.amazing.view.widget.WgBackActionBar aPersonalActionbar;
    @NonNull
    public final android.widget.TextView aPersonalAddress;
    @NonNull
    public final android.widget.ImageView aPersonalArror;
    @NonNull
    public final android.widget.TextView aPersonalCharge;
    @NonNull
    public final android.widget.TextView aPersonalCode;
    @NonNull
    public final android.view.View aPersonalDeamendBg;
    @NonNull
    public final android.widget.ImageView aPersonalDeamendIcon;
    @NonNull
    public final android.widget.TextView aPersonalDeamendNum;
    @NonNull
    public final android.widget.TextView aPersonalDeamendTitle;
    @NonNull
    public final android.view.View aPersonalDiv;
    @NonNull
    public final android.view.View aPersonalDiv2;
    @NonNull
    public final android.view.View aPersonalGoldBg;
    @NonNull
    public final android.widget.ImageView aPersonalGoldIcon;
    @NonNull
    public final android.widget.TextView aPersonalGoldNum;
    @NonNull
    public final android.widget.TextView aPersonalGoldTitle;
    @NonNull
    public final lib.frame.view.widget.WgShapeImageView aPersonalHeader;
    @NonNull
    public final android.widget.TextView aPersonalHelpPay;
    @NonNull
    public final android.widget.TextView aPersonalId;
    @NonNull
    public final android.widget.TextView aPersonalInvite;
    @NonNull
    public final android.widget.TextView aPersonalLogout;
    @NonNull
    public final android.widget.TextView aPersonalName;
    @NonNull
    public final android.widget.TextView aPersonalOrder;
    @NonNull
    public final android.widget.TextView aPersonalRed;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout aPersonalRefresh;
    @NonNull
    public final android.widget.TextView aPersonalReport;
    @NonNull
    public final android.view.View aPersonalSettingDiv;
    @NonNull
    public final android.widget.ImageView aPersonalSettingIcon;
    @NonNull
    public final android.widget.TextView aPersonalSign;
    @NonNull
    public final android.view.View aPersonalWawaBg;
    @NonNull
    public final android.widget.ImageView aPersonalWawaIcon;
    @NonNull
    public final android.widget.TextView aPersonalWawaNum;
    @NonNull
    public final android.widget.TextView aPersonalWawaTitle;
    // variables
    @Nullable
    private PersonalActivity mViewModel;
    // Inverse Binding Event Handlers

    private android.databinding.InverseBindingListener refreshingAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isRefreshing
            //         is viewModel.setIsRefreshing((boolean) callbackArg_0)
            boolean callbackArg_0 = MvvmUtil.isRefreshing(aPersonalRefresh);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PersonalActivity viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // mViewModel is read once into a local, so the null check and the call use the same
            // instance. With no view model the new state is dropped.
            if (viewModelJavaLangObjectNull) {




                viewModel.setIsRefreshing(((boolean) (callbackArg_0)));
            }
        }
    };

    /**
     * Bit layout: 0x1 is the view model replaced or wholly changed, 0x2 is refreshing, 0x4 is
     * userinfo, and 0x8 is invalidateAll. Starting at -1 sets them all.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout boundRoot;

    public APersonalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 34 slots: the root plus 33 views. Each cast below must use the index the layout assigns
        // to that view.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.aPersonalAbout = (android.widget.TextView) bindings[28];
        this.aPersonalActionbar = (com.gallania.amazing.view.widget.WgBackActionBar) bindings[33];
        this.aPersonalAddress = (android.widget.TextView) bindings[26];
        this.aPersonalArror = (android.widget.ImageView) bindings[32];
        this.aPersonalCharge = (android.widget.TextView) bindings[19];
        this.aPersonalCode = (android.widget.TextView) bindings[24];
        this.aPersonalDeamendBg = (android.view.View) bindings[12];
        this.aPersonalDeamendIcon = (android.widget.ImageView) bindings[17];
        this.aPersonalDeamendNum = (android.widget.TextView) bindings[7];
        // The bound views in slots 1 to 7 and the root have their tags cleared once they are
        // mapped.
        this.aPersonalDeamendNum.setTag(null);
        this.aPersonalDeamendTitle = (android.widget.TextView) bindings[18];
        this.aPersonalDiv = (android.view.View) bindings[8];
        this.aPersonalDiv2 = (android.view.View) bindings[9];
        this.aPersonalGoldBg = (android.view.View) bindings[11];
        this.aPersonalGoldIcon = (android.widget.ImageView) bindings[13];
        this.aPersonalGoldNum = (android.widget.TextView) bindings[5];
        this.aPersonalGoldNum.setTag(null);
        this.aPersonalGoldTitle = (android.widget.TextView) bindings[14];
        this.aPersonalHeader = (lib.frame.view.widget.WgShapeImageView) bindings[2];
        this.aPersonalHeader.setTag(null);
        this.aPersonalHelpPay = (android.widget.TextView) bindings[20];
        this.aPersonalId = (android.widget.TextView) bindings[4];
        this.aPersonalId.setTag(null);
        this.aPersonalInvite = (android.widget.TextView) bindings[23];
        this.aPersonalLogout = (android.widget.TextView) bindings[31];
        this.aPersonalName = (android.widget.TextView) bindings[3];
        this.aPersonalName.setTag(null);
        this.aPersonalOrder = (android.widget.TextView) bindings[22];
        this.aPersonalRed = (android.widget.TextView) bindings[21];
        this.aPersonalRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.aPersonalRefresh.setTag(null);
        this.aPersonalReport = (android.widget.TextView) bindings[27];
        this.aPersonalSettingDiv = (android.view.View) bindings[29];
        this.aPersonalSettingIcon = (android.widget.ImageView) bindings[30];
        this.aPersonalSign = (android.widget.TextView) bindings[25];
        this.aPersonalWawaBg = (android.view.View) bindings[10];
        this.aPersonalWawaIcon = (android.widget.ImageView) bindings[15];
        this.aPersonalWawaNum = (android.widget.TextView) bindings[6];
        this.aPersonalWawaNum.setTag(null);
        this.aPersonalWawaTitle = (android.widget.TextView) bindings[16];
        this.boundRoot = (android.widget.RelativeLayout) bindings[0];
        this.boundRoot.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings (0x9, 0xb, 0xd and 0xf), so
            // invalidateAll reapplies every bound view.
            mDirtyFlags = 0x8L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel, so a caller can tell the variable does not belong to
        // this layout. A value of another type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((PersonalActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PersonalActivity ViewModel) {
        // Moves observed slot 0 to the new object, so later property events come from it instead
        // of the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is also in every mask, so a new view model refreshes all bound views. The rebind
            // request then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public PersonalActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching the 1 passed to the super constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PersonalActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PersonalActivity ViewModel, int fieldId) {
        // Each property sets its own bit, so only its views are redone. For example, a refreshing
        // event sets 0x2, which only the 0xb mask contains, so the texts and avatar are left
        // alone. A userinfo event sets 0x4, which only 0xd contains, so only the five text views
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.refreshing) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.userinfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset are done together under the lock. A change that arrives during
            // the view updates sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelUserinfoWawanum = 0;
        long viewModelUserinfoDiamonds = 0;
        long viewModelUserinfoGold = 0;
        java.lang.String viewModelUserinfoNick_name = null;
        long viewModelUserinfoUid = 0;
        java.lang.String viewModelUserinfoDiamondsJavaLangString = null;
        java.lang.String stringFormatAPersonalIdViewModelUserinfoUId = null;
        boolean viewModelIsRefreshing = false;
        int[] viewModelIsColor = null;
        java.lang.String viewModelUserinfoGoldJavaLangString = null;
        java.lang.String viewModelUserinfoWawanumJavaLangString = null;
        boolean viewModelUserinfoDiamondsJavaLangObjectNull = false;
        java.lang.String viewModelThumb = null;
        // Read once so every getter below uses the same view model even if setViewModel runs
        // meanwhile.
        PersonalActivity viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // The colours and avatar URL are read only when the view model itself changed or
            // everything was invalidated. No property event re-reads them.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                // read viewModel.isColor
                viewModelIsColor = viewModel.getRefreshColor();
                // read viewModel.thumb
                viewModelThumb = viewModel.getThumb();
            }
            if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                // read viewModel.isRefreshing
                viewModelIsRefreshing = viewModel.isRefreshing();
            }
            if ((dirtyFlags & 0xdL) != 0) {


                // read viewModel.userinfo
                com.gallania.amazing.bean.UserInfo viewModelUserinfo = (viewModel != null) ? viewModel.getUserinfo() : null;


                // read viewModel.userinfo != null
                viewModelUserinfoDiamondsJavaLangObjectNull = (viewModelUserinfo) != (null);


                // read viewModel.userinfo != null ? viewModel.userinfo.diamonds : 0
                viewModelUserinfoDiamonds = ((viewModelUserinfoDiamondsJavaLangObjectNull) ? (viewModelUserinfo.getDiamonds()) : (0L));
                // read viewModel.userinfo != null ? viewModel.userinfo.wawanum : 0
                viewModelUserinfoWawanum = ((viewModelUserinfoDiamondsJavaLangObjectNull) ? (viewModelUserinfo.getWawanum()) : (0));
                // read viewModel.userinfo != null ? viewModel.userinfo.gold : 0
                viewModelUserinfoGold = ((viewModelUserinfoDiamondsJavaLangObjectNull) ? (viewModelUserinfo.getGold()) : (0L));
                // read viewModel.userinfo != null ? viewModel.userinfo.nick_name : null
                viewModelUserinfoNick_name = ((viewModelUserinfoDiamondsJavaLangObjectNull) ? (viewModelUserinfo.getNick_name()) : (null));
                // read viewModel.userinfo != null ? viewModel.userinfo.uid : 0
                viewModelUserinfoUid = ((viewModelUserinfoDiamondsJavaLangObjectNull) ? (viewModelUserinfo.getUid()) : (0L));
            }
        }
        // This block runs even without a view model, so the text views always get strings. For
        // example, diamonds 1500 becomes "1500". The id text comes from the a_personal_id resource
        // with the uid passed as its argument.
        if ((dirtyFlags & 0xdL) != 0) {



            // read String.valueOf(viewModel.userinfo != null ? viewModel.userinfo.diamonds : 0)
            viewModelUserinfoDiamondsJavaLangString = java.lang.String.valueOf(viewModelUserinfoDiamonds);
            // read String.valueOf(viewModel.userinfo != null ? viewModel.userinfo.wawanum : 0)
            viewModelUserinfoWawanumJavaLangString = java.lang.String.valueOf(viewModelUserinfoWawanum);
            // read String.valueOf(viewModel.userinfo != null ? viewModel.userinfo.gold : 0)
            viewModelUserinfoGoldJavaLangString = java.lang.String.valueOf(viewModelUserinfoGold);
            // read String.format(@string/a_personal_id, viewModel.userinfo != null ? viewModel.userinfo.uid : 0)
            stringFormatAPersonalIdViewModelUserinfoUId = java.lang.String.format(getRoot().getResources().getString(R.string.a_personal_id), viewModelUserinfoUid);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.aPersonalDeamendNum, viewModelUserinfoDiamondsJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aPersonalGoldNum, viewModelUserinfoGoldJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aPersonalId, stringFormatAPersonalIdViewModelUserinfoUId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aPersonalName, viewModelUserinfoNick_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aPersonalWawaNum, viewModelUserinfoWawanumJavaLangString);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.gallania.amazing.base.mvvm.MvvmUtil.imageLoader(this.aPersonalHeader, viewModelThumb);
            // viewModel is passed even when null, together with the inverse listener. The widget's
            // refresh events can then reach both the activity and the setIsRefreshing path.
            com.gallania.amazing.base.mvvm.MvvmUtil.setOnRefreshListener(this.aPersonalRefresh, (com.gallania.amazing.page.activity.personal.PersonalActivity) viewModel, refreshingAttrChanged);
            this.aPersonalRefresh.setColorSchemeResources(viewModelIsColor);
        }
            // Runs for a refreshing event, a new view model or invalidateAll. It pushes the view
            // model's flag, or false without one, into the widget.
            if ((dirtyFlags & 0xbL) != 0) {

                        MvvmUtil.setRefreshing(this.aPersonalRefresh, viewModelIsRefreshing);
            }
    }
    @NonNull
    public static APersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static APersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates a_personal through DataBindingUtil, optionally attaching it to root, with the
        // given component.
        return DataBindingUtil.<APersonalBinding>inflate(inflater, R.layout.a_personal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static APersonalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static APersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.a_personal, null, false), bindingComponent);
    }
    @NonNull
    public static APersonalBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static APersonalBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/a_personal_0". Otherwise a RuntimeException reports
        // the tag actually found.
        if (!"layout/a_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new APersonalBinding(bindingComponent, view);
    }
}
