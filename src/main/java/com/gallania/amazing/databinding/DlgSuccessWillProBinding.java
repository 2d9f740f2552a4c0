/*
 * Shows a dialog layout (dlg_success_will_pro) filled from a DlgSuccessWillPro model: an image, a
 * caption string, the item price rendered as text, and a vip string; the title, grid, coin row and
 * buttons are only exposed as fields. mDirtyFlags uses four bits. Bit 0x1 is a whole-model change,
 * 0x2 comes from field id 13 and refreshes the price, 0x4 comes from field id 35 and refreshes the
 * vip text, and 0x8 is a full refresh set by invalidateAll. executeBindings takes and clears the
 * flags under the lock, reads only the properties whose mask matches, and then writes the matching
 * views. The static inflate and bind methods all end in the constructor.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.MvvmUtil;
import com.gallania.amazing.view.dlg.DlgSuccessWillPro;
import com.gallania.amazing.BR;

import lib.frame.view.widget.WgShapeImageView;

public class DlgSuccessWillProBinding extends ViewDataBinding  {
	/**
	 * The root plus three written views that have no id in the layout; they are private fields, so
	 * callers cannot reach them.
	 */
	@NonNull
	private final RelativeLayout mboundView0;
	@NonNull
	private final WgShapeImageView mboundView1;
	@NonNull
	private final TextView mboundView3;
	@NonNull
	private final TextView mboundView4;

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slots 5 to 10 are views reached by id. Slots 0 to 4 are the root and the four written
		// views, whose tags are cleared in the constructor.
		sViewsWithIds.put(R.id.lin_bg, 5);
		sViewsWithIds.put(R.id.dlg_sign_title, 6);
		sViewsWithIds.put(R.id.grid_wawa, 7);
		sViewsWithIds.put(R.id.lin_coin, 8);
		sViewsWithIds.put(R.id.go_catch, 9);
		sViewsWithIds.put(R.id.dlg_suc_will_close, 10);
	}

	@NonNull
	public final TextView dlgSignTitle;
	@NonNull
	public final ImageView dlgSucWillClose;
	@NonNull
	public final TextView dlgSucWillCtt;
	@NonNull
	public final TextView goCatch;
	@NonNull
	public final GridView gridWawa;
	@NonNull
	public final LinearLayout linBg;
	@NonNull
	public final LinearLayout linCoin;


	// bindable

	@Nullable
	private DlgSuccessWillPro mViewModel;

	/**
	 * Starts at -1 so that a rebind is pending from creation. The constructor then narrows it to
	 * 0x8.
	 */
	private long mDirtyFlags = -1;

	public DlgSuccessWillProBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 1);

		// 11 slots: indices 0 to 10 cover the root, the four written views and the six views
		// listed by id.
		final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);


		dlgSignTitle = (TextView)bindings[6];
		dlgSucWillClose = (ImageView)bindings[10];
		dlgSucWillCtt = (TextView)bindings[2];
		dlgSucWillCtt.setTag(null);
		goCatch = (TextView)bindings[9];
		gridWawa = (GridView)bindings[7];
		linBg = (LinearLayout)bindings[5];
		linCoin = (LinearLayout)bindings[8];
		mboundView0 = (RelativeLayout)bindings[0];
		mboundView0.setTag(null);
		mboundView1 = (WgShapeImageView)bindings[1];
		mboundView1.setTag(null);
		mboundView3 = (TextView)bindings[3];
		mboundView3.setTag(null);
		mboundView4 = (TextView)bindings[4];
		mboundView4.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x8 lies inside all three write masks (0x9, 0xb and 0xd), so every written view
				// is refreshed on the next pass.
				mDirtyFlags = 0x8L;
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
		switch (variableId) {
			case BR.viewModel :
				setViewModel((com.gallania.amazing.view.dlg.DlgSuccessWillPro) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable DlgSuccessWillPro ViewModel) {
		// Watches the new model in listener slot 0, so its notices arrive at onFieldChange as
		// localFieldId 0.
		updateRegistration(0, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
	@Nullable
	public DlgSuccessWillPro getViewModel() {
		return mViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((com.gallania.amazing.view.dlg.DlgSuccessWillPro) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(DlgSuccessWillPro ViewModel, int fieldId) {
		// Example: a notice with field id 35 sets 0x4. Because 0x4 & 0xd is nonzero while 0x4 &
		// 0x9 and 0x4 & 0xb are zero, only the vip text is reread and rewritten. Field id 13 works
		// the same way for the price through 0xb. Unknown field ids return false.
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x1L;
				}
				return true;
			}
			case 13: {
				synchronized(this) {
						mDirtyFlags |= 0x2L;
				}
				return true;
			}
			case 35: {
				synchronized(this) {
						mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are taken and cleared under the lock, so changes made during this pass are
			// kept for the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelSucWaWaStr = null;
		java.lang.String viewModelVip = null;
		java.lang.String viewModelSucWaWaImg = null;
		// The price defaults to 0, so with a null model the price view shows "0" rather than being
		// cleared.
		long viewModelItemPrice = 0;
		java.lang.String stringValueOfViewModelItemPrice = null;
		com.gallania.amazing.view.dlg.DlgSuccessWillPro viewModel = mViewModel;

		if ((dirtyFlags & 0xfL) != 0) {




					// Mask 0xb is 0x1, 0x2 and 0x8. The price text is built even when the model is
					// null; only the read of the price is skipped.
					if ((dirtyFlags & 0xbL) != 0) {
						if (viewModel != null) {
							// read viewModel.itemPrice
							viewModelItemPrice = viewModel.getItemPrice();
						}


						// read String.valueOf(viewModel.itemPrice)
						stringValueOfViewModelItemPrice = String.valueOf(viewModelItemPrice);
					}
					// Mask 0x9 is only 0x1 and 0x8, so the caption and the image change only when
					// the whole model changes or on a full refresh, never from a single-field
					// notice.
					if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
						// read viewModel.sucWaWaStr
						viewModelSucWaWaStr = viewModel.getSucWaWaStr();
						// read viewModel.sucWaWaImg
						viewModelSucWaWaImg = viewModel.getSucWaWaImg();
					}
					// Mask 0xd is 0x1, 0x4 and 0x8, the set for the vip text. A null model leaves
					// it null, which clears the view.
					if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
						// read viewModel.vip
						viewModelVip = viewModel.getVip();
					}
		}
		// Each write block uses the same mask as its read block, so a view is never written with a
		// value that was not read in this pass.
		if ((dirtyFlags & 0x9L) != 0) {

			TextViewBindingAdapter.setText(this.dlgSucWillCtt, viewModelSucWaWaStr);
			MvvmUtil.imageLoader(this.mboundView1, viewModelSucWaWaImg);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			TextViewBindingAdapter.setText(this.mboundView4, viewModelVip);
		}
		if ((dirtyFlags & 0xbL) != 0) {

			TextViewBindingAdapter.setText(this.mboundView3, stringValueOfViewModelItemPrice);
		}
	}


	@NonNull
	public static DlgSuccessWillProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DlgSuccessWillProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (DlgSuccessWillProBinding)DataBindingUtil.<DlgSuccessWillProBinding>inflate(inflater, com.gallania.amazing.R.layout.dlg_success_will_pro, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static DlgSuccessWillProBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DlgSuccessWillProBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and passes the result to bind, which checks the root tag.
		return bind(inflater.inflate(com.gallania.amazing.R.layout.dlg_success_will_pro, null, false), bindingComponent);
	}
	@NonNull
	public static DlgSuccessWillProBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DlgSuccessWillProBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only the root of the dlg_success_will_pro layout carries this tag; any other view throws
		// with the tag it has.
		if (!"layout/dlg_success_will_pro_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DlgSuccessWillProBinding(bindingComponent, view);
	}

}
