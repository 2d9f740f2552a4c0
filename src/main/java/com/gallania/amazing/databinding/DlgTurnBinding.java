/*
 * Connects the turn dialog's layout to a DlgTurn view model: the title and six item texts are
 * filled from the model, and the other views are only exposed as fields. setViewModel and the
 * model's change notifications set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and refreshes only the views whose bits are set. Bit 0x1 means the
 * whole model changed, 0x2 means only its title changed, and 0x4 is set by invalidateAll. The
 * static inflate and bind methods create the binding, and bind refuses a view whose root tag does
 * not name this layout.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallania.amazing.BR;
import com.gallania.amazing.R;
import com.gallania.amazing.view.dlg.DlgTurn;

import java.util.List;

public class DlgTurnBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views have ids but no bound values. Their numbers, 8 to 13, are their slots in the
        // array that mapBindings fills, after the root at 0 and the bound views at 1 to 7.
        sViewsWithIds.put(R.id.dlg_input_bg, 8);
        sViewsWithIds.put(R.id.dlg_turn_top, 9);
        sViewsWithIds.put(R.id.tv_turn_bg, 10);
        sViewsWithIds.put(R.id.dlg_turn_custom, 11);
        sViewsWithIds.put(R.id.dlg_turn_btn, 12);
        sViewsWithIds.put(R.id.dlg_trun_close, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout dlgInputBg;
    @NonNull
    public final ImageView dlgTrunClose;
    @NonNull
    public final TextView dlgTurnBtn;
    @NonNull
    public final EditText dlgTurnCustom;
    @NonNull
    public final TextView dlgTurnItem0;
    @NonNull
    public final TextView dlgTurnItem1;
    @NonNull
    public final TextView dlgTurnItem2;
    @NonNull
    public final TextView dlgTurnItem3;
    @NonNull
    public final TextView dlgTurnItem4;
    @NonNull
    public final TextView dlgTurnItem5;
    @NonNull
    public final TextView dlgTurnTitle;
    @NonNull
    public final ConstraintLayout dlgTurnTop;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvTurnBg;
    // variables
    @Nullable
    private DlgTurn mViewModel;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x4, the
     * bit that makes the first pass evaluate every expression.
     */
    private long mDirtyFlags = -1L;

    public DlgTurnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed slots. This binding watches one, slot 0,
        // which holds the view model (see setViewModel and onFieldChange).
        super(bindingComponent, root, 1);
        // mapBindings walks root and fills 14 slots: slot 0 is the root layout, 1 to 7 are the
        // title and six items, and 8 to 13 are the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.dlgInputBg = (ConstraintLayout) bindings[8];
        this.dlgTrunClose = (ImageView) bindings[13];
        this.dlgTurnBtn = (TextView) bindings[12];
        this.dlgTurnCustom = (EditText) bindings[11];
        this.dlgTurnItem0 = (TextView) bindings[2];
        // The tags used to find the bound views are cleared once each view is held in its field,
        // so they do not stay on the views.
        this.dlgTurnItem0.setTag(null);
        this.dlgTurnItem1 = (TextView) bindings[3];
        this.dlgTurnItem1.setTag(null);
        this.dlgTurnItem2 = (TextView) bindings[4];
        this.dlgTurnItem2.setTag(null);
        this.dlgTurnItem3 = (TextView) bindings[5];
        this.dlgTurnItem3.setTag(null);
        this.dlgTurnItem4 = (TextView) bindings[6];
        this.dlgTurnItem4.setTag(null);
        this.dlgTurnItem5 = (TextView) bindings[7];
        this.dlgTurnItem5.setTag(null);
        this.dlgTurnTitle = (TextView) bindings[1];
        this.dlgTurnTitle.setTag(null);
        this.dlgTurnTop = (ConstraintLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTurnBg = (TextView) bindings[10];
        // setRootTag records this binding on root. invalidateAll then schedules the first full
        // evaluation.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone already passes both masks that
            // executeBindings tests (0x7 and 0x5), so every view is refreshed.
            mDirtyFlags = 0x4L;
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
        // Only the viewModel variable is known. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell it was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((DlgTurn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DlgTurn ViewModel) {
        // Registers slot 0 on the new model before storing it, so that model's property changes
        // reach onFieldChange with localFieldId 0. This replaces the registration held by the
        // previous model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read both the title and the list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls made before the next pass are handled together.
        super.requestRebind();
    }
    @Nullable
    public DlgTurn getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot 0 is the only one used, so
        // any other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DlgTurn) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DlgTurn ViewModel, int fieldId) {
        // BR._all means the model may have changed completely, so it gets the same bit as a new
        // model. A title-only change sets 0x2, which later skips the six item texts. Any other
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated then sets fresh bits and is handled by the next pass, not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        List<Integer> viewModelList = null;
        Integer viewModelListGet0 = null;
        Integer viewModelListGet1 = null;
        Integer viewModelListGet2 = null;
        Integer viewModelListGet3 = null;
        Integer viewModelListGet4 = null;
        Integer viewModelListGet5 = null;
        String itemFormat0 = null;
        String itemFormat1 = null;
        String itemFormat2 = null;
        String itemFormat3 = null;
        String itemFormat4 = null;
        String itemFormat5 = null;
        String itemText0 = null;
        String itemText1 = null;
        String itemText2 = null;
        String itemText3 = null;
        String itemText4 = null;
        String itemText5 = null;
        DlgTurn viewModel = mViewModel;

        // 0x7 covers all three bits, so any pending change re-reads the title. A null model leaves
        // every value null, and the views receive null text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }

                // The list is re-read only for bit 0x1 or 0x4. Example: a title notification
                // leaves dirtyFlags at 0x2. Because 0x2 & 0x5 is 0, the items keep their current
                // text, while 0x2 & 0x7 still refreshes the title.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.list
                            viewModelList = viewModel.getList();
                        }

                        // getFromList gives null for an index past the end instead of throwing, so
                        // a list with fewer than six entries still yields a text for every item.
                        // Each item's text is the dlg_turn_item string formatted with the list
                        // entry at the same index, item 0 with entry 0 through item 5 with entry
                        // 5.
                        if (viewModelList != null) {
                            // read viewModel.list.get(1)
                            viewModelListGet1 = getFromList(viewModelList, 1);
                            // read viewModel.list.get(4)
                            viewModelListGet4 = getFromList(viewModelList, 4);
                            // read viewModel.list.get(2)
                            viewModelListGet2 = getFromList(viewModelList, 2);
                            // read viewModel.list.get(5)
                            viewModelListGet5 = getFromList(viewModelList, 5);
                            // read viewModel.list.get(0)
                            viewModelListGet0 = getFromList(viewModelList, 0);
                            // read viewModel.list.get(3)
                            viewModelListGet3 = getFromList(viewModelList, 3);
                        }

                        // read R.string.dlg_turn_item
                        itemFormat1 = dlgTurnItem1.getResources().getString(R.string.dlg_turn_item);
                        // read R.string.dlg_turn_item
                        itemFormat4 = dlgTurnItem4.getResources().getString(R.string.dlg_turn_item);
                        // read R.string.dlg_turn_item
                        itemFormat2 = dlgTurnItem2.getResources().getString(R.string.dlg_turn_item);
                        // read R.string.dlg_turn_item
                        itemFormat5 = dlgTurnItem5.getResources().getString(R.string.dlg_turn_item);
                        // read R.string.dlg_turn_item
                        itemFormat0 = dlgTurnItem0.getResources().getString(R.string.dlg_turn_item);
                        // read R.string.dlg_turn_item
                        itemFormat3 = dlgTurnItem3.getResources().getString(R.string.dlg_turn_item);

                        // read String.format(R.string.dlg_turn_item, viewModelList.get(1))
                        itemText1 = String.format(itemFormat1, viewModelListGet1);
                        // read String.format(R.string.dlg_turn_item, viewModelList.get(4))
                        itemText4 = String.format(itemFormat4, viewModelListGet4);
                        // read String.format(R.string.dlg_turn_item, viewModelList.get(2))
                        itemText2 = String.format(itemFormat2, viewModelListGet2);
                        // read String.format(R.string.dlg_turn_item, viewModelList.get(5))
                        itemText5 = String.format(itemFormat5, viewModelListGet5);
                        // read String.format(R.string.dlg_turn_item, viewModelList.get(0))
                        itemText0 = String.format(itemFormat0, viewModelListGet0);
                        // read String.format(R.string.dlg_turn_item, viewModelList.get(3))
                        itemText3 = String.format(itemFormat3, viewModelListGet3);
                }
        }
        // The six item views are written under the same 0x5 test that computed their texts, so
        // they never receive the null defaults left when that block was skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.dlgTurnItem0, itemText0);
            TextViewBindingAdapter.setText(this.dlgTurnItem1, itemText1);
            TextViewBindingAdapter.setText(this.dlgTurnItem2, itemText2);
            TextViewBindingAdapter.setText(this.dlgTurnItem3, itemText3);
            TextViewBindingAdapter.setText(this.dlgTurnItem4, itemText4);
            TextViewBindingAdapter.setText(this.dlgTurnItem5, itemText5);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // repeating this on every pass does not disturb the title.
            TextViewBindingAdapter.setText(this.dlgTurnTitle, viewModelTitle);
        }
    }
    @NonNull
    public static DlgTurnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout through DataBindingUtil.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root    The root View used by the LayoutParams for the top level
     *                 layout. The View passed into this method is not modified.
     * @param attachToRoot     Whether the inflated hierarchy should be attached to
     *                         the root parameter.
     * @param bindingComponent The DataBindingComponent to use with Data Binding, or null.
     * @return The binding for the View hierarchy that was inflated.
     */
    @NonNull
    public static DlgTurnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil for R.layout.dlg_turn. root and attachToRoot have
        // the same meaning as in LayoutInflater.inflate.
        return (DlgTurnBinding)DataBindingUtil.inflate(inflater, R.layout.dlg_turn, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the layout without a root ViewGroup, using the default component.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     */
    @NonNull
    public static DlgTurnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout without a root ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent to use with Data Binding, or null.
     */
    @NonNull
    public static DlgTurnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params, and then passes the
        // view through bind and its tag check.
        return bind(inflater.inflate(R.layout.dlg_turn, null, false), bindingComponent);
    }
    @NonNull
    public static DlgTurnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates a binding for an already inflated View.
     *
     * @param view The View to be converted to a binding for DlgTurn.
     * @param bindingComponent The DataBindingComponent to use with Data Binding, or null.
     *
     * @return The binding of the type DlgTurn representing
     * the inflated View.
     */
    @NonNull
    public static DlgTurnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from another layout, or one with no
        // tag, fails here with a RuntimeException that names the tag it found.
        if (!"layout/dlg_turn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DlgTurnBinding(bindingComponent, view);
    }
}
