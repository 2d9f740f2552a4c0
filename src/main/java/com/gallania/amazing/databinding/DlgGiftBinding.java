/*
 * Binds the dlg_gift layout to a DlgGift view model. Its single bound view, the message text,
 * shows the dlg_gift_msg resource formatted with the model's gold value. The constructor maps the
 * inflated tree into seven slots, keeps the views, and schedules a first pass. setViewModel, a
 * whole-object change from the model, and invalidateAll set dirty bits under the binding's lock
 * and request a rebind; executeBindings then takes and clears the bits and rewrites the message.
 * The static inflate and bind methods build the binding only for a root that still carries this
 * layout's tag.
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
import com.gallania.amazing.view.dlg.DlgGift;
import com.gallania.amazing.BR;

public class DlgGiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 6 are the id-only views; slot 0 is the root and slot 1 the message text, both
     * found through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_bg, 2);
        sViewsWithIds.put(R.id.dlg_fail_title, 3);
        sViewsWithIds.put(R.id.dlg_gift_img, 4);
        sViewsWithIds.put(R.id.dlg_gift_btn, 5);
        sViewsWithIds.put(R.id.dlg_sign_close, 6);
    }

    @NonNull
    public final TextView dlgFailTitle;
    @NonNull
    public final TextView dlgGiftBtn;
    @NonNull
    public final ImageView dlgGiftImg;
    @NonNull
    public final TextView dlgGiftMsg;
    @NonNull
    public final ImageView dlgSignClose;
    @NonNull
    public final LinearLayout linBg;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private DlgGift mViewModel;
    /**
     * Dirty bits: 0x1 means the model was replaced or reported a whole-object change, and 0x2
     * means invalidateAll; the starting -1 is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DlgGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots: the root, the message text and the five id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dlgFailTitle = (TextView) bindings[3];
        this.dlgGiftBtn = (TextView) bindings[5];
        this.dlgGiftImg = (ImageView) bindings[4];
        this.dlgGiftMsg = (TextView) bindings[1];
        this.dlgGiftMsg.setTag(null);
        this.dlgSignClose = (ImageView) bindings[6];
        this.linBg = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so a full invalidation always re-formats the message.
            mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((DlgGift) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DlgGift ViewModel) {
        // Moves the change listener in slot 0 from the previous model to the new one, or drops it
        // when null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public DlgGift getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DlgGift) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DlgGift ViewModel, int fieldId) {
        // Only a whole-object change counts; a notification for gold alone returns false, and the
        // message then stays as it was until the next full change or invalidation.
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
        synchronized (this) {
            // Taking and zeroing the bits in one locked step keeps changes that arrive during the
            // view writes for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDlgGiftMsgAndroidStringDlgGiftMsgJavaLangStringFormatViewModelGold = null;
        long viewModelGold = 0L;
        DlgGift viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, gold stays 0 and the message is still formatted, with 0.
                if (viewModel != null) {
                    // read viewModel.gold
                    viewModelGold = viewModel.getGold();
                }


                // read @string/dlg_gift_msg
                viewModelDlgGiftMsgAndroidStringDlgGiftMsgJavaLangStringFormatViewModelGold = dlgGiftMsg.getResources().getString(R.string.dlg_gift_msg);
                // read String.format(@string/dlg_gift_msg, viewModel.gold)
                viewModelDlgGiftMsgAndroidStringDlgGiftMsgJavaLangStringFormatViewModelGold = java.lang.String.format(viewModelDlgGiftMsgAndroidStringDlgGiftMsgJavaLangStringFormatViewModelGold, viewModelGold);
        }
        // Example: gold 150 is passed as a long into the resource's format, so a %d placeholder
        // yields 150; the placeholder must accept a long or String.format throws, and the digits
        // follow the default locale.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dlgGiftMsg, viewModelDlgGiftMsgAndroidStringDlgGiftMsgJavaLangStringFormatViewModelGold);
        }
    }

    @NonNull
    public static DlgGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; DataBindingUtil inflates the dlg_gift layout into
        // the given parent and builds the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DlgGiftBinding>inflate(inflater, R.layout.dlg_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DlgGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no container layout params, then goes through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.dlg_gift, null, false), bindingComponent);
    }

    @NonNull
    public static DlgGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlgGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag, so binding the same view twice, or a view from
        // another layout, fails this check and throws.
        if (!"layout/dlg_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DlgGiftBinding(bindingComponent, view);
    }
}
