/*
 * Binds the dlg_redpackage_gold layout to a DlgRedPackageGold view model and writes the view
 * model's banlance string into the content text view. The static inflate and bind methods create
 * instances, and the constructor gathers the views and schedules a first bind. setViewModel or an
 * all-properties notification marks the binding dirty. executeBindings then reads and clears
 * mDirtyFlags under the instance lock and sets the text when either bit of 0x3 is set.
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
import com.gallania.amazing.view.dlg.DlgRedPackageGold;
import com.gallania.amazing.BR;

public class DlgRedpackageGoldBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id in slots 2 to 6. The content text in slot 1 comes from its
        // layout tag and is the only view this binding updates.
        sViewsWithIds.put(R.id.lin_bg, 2);
        sViewsWithIds.put(R.id.dlg_redpackage_title, 3);
        sViewsWithIds.put(R.id.dlg_redpackage_red_package, 4);
        sViewsWithIds.put(R.id.dlg_redpackage_gold_btn, 5);
        sViewsWithIds.put(R.id.dlg_redpackage_close, 6);
    }
    @NonNull
    public final ImageView dlgRedpackageClose;
    @NonNull
    public final TextView dlgRedpackageContent;
    @NonNull
    public final TextView dlgRedpackageGoldBtn;
    @NonNull
    public final ImageView dlgRedpackageRedPackage;
    @NonNull
    public final TextView dlgRedpackageTitle;
    @NonNull
    public final LinearLayout linBg;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private DlgRedPackageGold mViewModel;
    /**
     * Bits: 0x1 is a new view model or all of its properties changed, and 0x2 is full
     * invalidation. Starting at -1 marks everything dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    public DlgRedpackageGoldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots: 0 root, 1 content, 2 background, 3 title, 4 red package image, 5 gold
        // button, 6 close.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dlgRedpackageClose = (ImageView) bindings[6];
        this.dlgRedpackageContent = (TextView) bindings[1];
        this.dlgRedpackageContent.setTag(null);
        this.dlgRedpackageGoldBtn = (TextView) bindings[5];
        this.dlgRedpackageRedPackage = (ImageView) bindings[4];
        this.dlgRedpackageTitle = (TextView) bindings[3];
        this.linBg = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the content text is rewritten on the next
                // pass.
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
        // Any other id returns false and leaves the binding as it was.
        if (BR.viewModel == variableId) {
            setViewModel((DlgRedPackageGold) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DlgRedPackageGold ViewModel) {
        // Moves the change listener to the new view model under local field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public DlgRedPackageGold getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DlgRedPackageGold) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DlgRedPackageGold ViewModel, int fieldId) {
        // Per-property notifications, banlance included, return false and leave the text
        // unchanged. Only a new view model or an all-properties change refreshes it.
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
            // Snapshot and clear happen together under the lock, so a change during the pass sets
            // new bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String banlance = null;
        DlgRedPackageGold viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model, banlance stays null and the content text is set to null,
                // which shows as empty.
                if (viewModel != null) {
                    // read viewModel.banlance
                    banlance = viewModel.getBanlance();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dlgRedpackageContent, banlance);
        }
    }
    @NonNull
    public static DlgRedpackageGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgRedpackageGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice, and casts the
        // binding it returns.
        return (com.gallania.amazing.databinding.DlgRedpackageGoldBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dlg_redpackage_gold, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgRedpackageGoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgRedpackageGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.dlg_redpackage_gold, null, false), bindingComponent);
    }
    @NonNull
    public static DlgRedpackageGoldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgRedpackageGoldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root lacking this exact layout tag, including an untagged one, is rejected with a
        // RuntimeException.
        if (!"layout/dlg_redpackage_gold_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.gallania.amazing.databinding.DlgRedpackageGoldBinding(bindingComponent, view);
    }
}
