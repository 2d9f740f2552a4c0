/*
 * Binds the dlg_redpackage_change layout to a DlgRedPackageChange view model. It shows the code
 * from its cashInfo and, by the cashInfo status, enables or disables the cash button and picks its
 * label. The static inflate and bind methods create instances, and the constructor collects the
 * views and schedules a first bind. Only a new view model or an all-properties notification marks
 * the binding dirty. executeBindings then reads and clears mDirtyFlags under the instance lock and
 * writes the button and the code text.
 */
package com.gallania.amazing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.gallania.amazing.bean.CashInfo;
import com.gallania.amazing.view.dlg.DlgRedPackageChange;
import com.gallania.amazing.BR;

public class DlgRedpackageChangeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 3 to 6. The code text and the cash button come from layout
        // tags in slots 1 and 2, and they are the only views executeBindings writes.
        sViewsWithIds.put(R.id.lin_bg, 3);
        sViewsWithIds.put(R.id.dlg_redpackage_title, 4);
        sViewsWithIds.put(R.id.dlg_redpackage_content, 5);
        sViewsWithIds.put(R.id.dlg_redpackage_close, 6);
    }
    @NonNull
    public final TextView dlgRedpackageCashBtn;
    @NonNull
    public final ImageView dlgRedpackageClose;
    @NonNull
    public final TextView dlgRedpackageCode;
    @NonNull
    public final TextView dlgRedpackageContent;
    @NonNull
    public final TextView dlgRedpackageTitle;
    @NonNull
    public final LinearLayout linBg;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private DlgRedPackageChange mViewModel;
    /**
     * Bits: 0x1 is a new view model or all of its properties changed, and 0x2 is full
     * invalidation. Starting at -1 keeps the binding dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    public DlgRedpackageChangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots: 0 root, 1 code, 2 cash button, 3 background, 4 title, 5 content, 6 close.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dlgRedpackageCashBtn = (TextView) bindings[2];
        this.dlgRedpackageCashBtn.setTag(null);
        this.dlgRedpackageClose = (ImageView) bindings[6];
        this.dlgRedpackageCode = (TextView) bindings[1];
        this.dlgRedpackageCode.setTag(null);
        this.dlgRedpackageContent = (TextView) bindings[5];
        this.dlgRedpackageTitle = (TextView) bindings[4];
        this.linBg = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask that executeBindings tests, so a full pass follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids change nothing and return false.
        if (BR.viewModel == variableId) {
            setViewModel((DlgRedPackageChange) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DlgRedPackageChange ViewModel) {
        // Moves the change listener to the new view model under local field id 0, which
        // onFieldChange dispatches on.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public DlgRedPackageChange getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DlgRedPackageChange) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DlgRedPackageChange ViewModel, int fieldId) {
        // A notification for any single property id returns false and refreshes nothing. The views
        // change only when a view model is set again or all of its properties are reported
        // changed.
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
            // Copying and clearing under the lock lets a change reported mid-pass set fresh bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cashInfoStatusEqualsZero = false;
        java.lang.String cashInfoCode = null;
        int cashInfoStatus = 0;
        CashInfo cashInfo = null;
        java.lang.String cashBtnTextString = null;
        DlgRedPackageChange viewModel = mViewModel;
        boolean cashBtnStatus = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model or cashInfo leaves status 0 and code null. The button is then
                // enabled with the dlg_redpackage_btn label and the code text is set to null,
                // which shows as empty.
                if (viewModel != null) {
                    // read viewModel.cashInfo
                    cashInfo = viewModel.getCashInfo();
                }

                if (cashInfo != null) {
                    // read viewModel.cashInfo.code
                    cashInfoCode = cashInfo.getCode();
                    // read viewModel.cashInfo.status
                    cashInfoStatus = cashInfo.getStatus();
                }


                // read viewModel.cashInfo.status == 0
                cashInfoStatusEqualsZero = (cashInfoStatus) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(cashInfoStatusEqualsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Status 0 enables the button; any other value, such as 1 or -1, disables it.
                if (cashInfoStatusEqualsZero) {
                    {
                        cashBtnStatus = true;
                    }
                }
                else {
                    {
                        cashBtnStatus = false;
                    }
                }
            // The label is read from the button's own resources: dlg_redpackage_btn when status is
            // 0, otherwise dlg_redpackage_btn_done.
            if ((dirtyFlags & 0x3L) != 0) {
                // read (viewModel.cashInfo.status == 0) ? .getString(R.string.dlg_redpackage_btn) : .getString(R.string.dlg_redpackage_btn_done)
                cashBtnTextString = (cashInfoStatusEqualsZero) ? (dlgRedpackageCashBtn.getResources().getString(R.string.dlg_redpackage_btn)) : (dlgRedpackageCashBtn.getResources().getString(R.string.dlg_redpackage_btn_done));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Enabled state, label and code are written together because the single 0x1 bit stands
            // for every view model change.
            this.dlgRedpackageCashBtn.setEnabled(cashBtnStatus);
            TextViewBindingAdapter.setText(this.dlgRedpackageCashBtn, cashBtnTextString);
            TextViewBindingAdapter.setText(this.dlgRedpackageCode, cashInfoCode);
        }
    }
    @NonNull
    public static DlgRedpackageChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgRedpackageChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice, and casts the
        // binding it returns.
        return (com.gallania.amazing.databinding.DlgRedpackageChangeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dlg_redpackage_change, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgRedpackageChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgRedpackageChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.dlg_redpackage_change, null, false), bindingComponent);
    }
    @NonNull
    public static DlgRedpackageChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgRedpackageChangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact layout tag, including an untagged one, fails with a
        // RuntimeException.
        if (!"layout/dlg_redpackage_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.gallania.amazing.databinding.DlgRedpackageChangeBinding(bindingComponent, view);
    }
}
