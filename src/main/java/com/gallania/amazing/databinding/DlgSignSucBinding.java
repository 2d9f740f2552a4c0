/*
 * Shows a sign-in result dialog layout (dlg_sign_suc) driven by a DlgSignResult model: the model's
 * image URL goes to the image view and the message of its sign result info goes to the message
 * text. The constructor maps the layout's views into fields and then calls invalidateAll, which
 * marks everything dirty and asks for a rebind. setViewModel, or a whole-object change notice from
 * the registered model, sets bit 0x1 of mDirtyFlags and asks again. executeBindings later takes
 * and clears the flags under the object's lock, reads the model and writes both views together.
 * The static inflate and bind methods create instances, and all of them end in the constructor.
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
import com.gallania.amazing.base.mvvm.MvvmUtil;
import com.gallania.amazing.bean.SignResultInfo;
import com.gallania.amazing.view.dlg.DlgSignResult;
import com.gallania.amazing.BR;

public class DlgSignSucBinding extends ViewDataBinding  {
	@NonNull
	private final RelativeLayout mboundView0;

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each id-only view to its slot in the bindings array, slots 3 to 6. Slots 0 to 2 (root,
	 * image, message) are not listed here; they are the views whose tags the constructor clears
	 * and that executeBindings writes.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.lin_bg, 3);
		sViewsWithIds.put(R.id.dlg_sign_title, 4);
		sViewsWithIds.put(R.id.dlg_sign_close_btn, 5);
		sViewsWithIds.put(R.id.dlg_sign_close, 6);
	}

	@NonNull
	public final ImageView dlgSignClose;
	@NonNull
	public final TextView dlgSignCloseBtn;
	@NonNull
	public final ImageView dlgSignImg;
	@NonNull
	public final TextView dlgSignMsg;
	@NonNull
	public final TextView dlgSignTitle;
	@NonNull
	public final LinearLayout linBg;


	// bindable

	@Nullable
	private DlgSignResult mViewModel;

	/**
	 * Starts at -1, all bits set, so hasPendingBindings already reports true before the
	 * constructor's invalidateAll replaces the value with 0x2.
	 */
	private long mDirtyFlags = -1;

	public DlgSignSucBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 1);

		// 7 is the slot count: indices 0 to 6 cover the root, the two written views and the four
		// views listed in sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);


		dlgSignClose = (ImageView)bindings[6];
		dlgSignCloseBtn = (TextView)bindings[5];
		dlgSignImg = (ImageView)bindings[1];
		dlgSignImg.setTag(null);
		dlgSignMsg = (TextView)bindings[2];
		dlgSignMsg.setTag(null);
		dlgSignTitle = (TextView)bindings[4];
		linBg = (LinearLayout)bindings[3];
		mboundView0 = (RelativeLayout)bindings[0];
		mboundView0.setTag(null);
		// Stores this binding on the root view, so the binding can be found again from that view.
		setRootTag(root);

		// With no model set yet, the first executeBindings writes null to both the image and the
		// message view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 forces a full refresh; executeBindings tests mask 0x3, so either this
				// bit or the model bit 0x1 rewrites both views.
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
		// Only BR.viewModel is accepted; any other id returns false, which tells the caller this
		// layout has no such variable.
		switch (variableId) {
			case BR.viewModel :
				setViewModel((com.gallania.amazing.view.dlg.DlgSignResult) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable DlgSignResult ViewModel) {
		// Registers the new model in listener slot 0, replacing any earlier one, so the model's
		// change notices reach onFieldChange with localFieldId 0.
		updateRegistration(0, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
	@Nullable
	public DlgSignResult getViewModel() {
		return mViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((com.gallania.amazing.view.dlg.DlgSignResult) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(DlgSignResult ViewModel, int fieldId) {
		switch (fieldId) {
			// Field id 0 marks the whole model as changed. Any other field id returns false and
			// leaves the flags untouched, so a notice about a single property does not refresh the
			// views.
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x1L;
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
			// The flags are copied and cleared under the lock, so a change that arrives while the
			// views are being written lands in the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelImg = null;
		java.lang.String viewModelSignResultInfoMsg = null;
		com.gallania.amazing.bean.SignResultInfo viewModelSignResultInfo = null;
		com.gallania.amazing.view.dlg.DlgSignResult viewModel = mViewModel;

		// Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the model is
		// read. If the model is null, both strings stay null and both views are cleared.
		if ((dirtyFlags & 0x3L) != 0) {





					if (viewModel != null) {
						// read viewModel.img
						viewModelImg = viewModel.getImg();
						// read viewModel.signResultInfo
						viewModelSignResultInfo = viewModel.getSignResultInfo();
					}


					// A null sign result info leaves the message null, so the text is cleared
					// while the image is still loaded.
					if (viewModelSignResultInfo != null) {
						// read viewModel.signResultInfo.msg
						viewModelSignResultInfoMsg = viewModelSignResultInfo.getMsg();
					}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			MvvmUtil.imageLoader(this.dlgSignImg, viewModelImg);
			TextViewBindingAdapter.setText(this.dlgSignMsg, viewModelSignResultInfoMsg);
		}
	}


	@NonNull
	public static DlgSignSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DlgSignSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (DlgSignSucBinding)DataBindingUtil.<DlgSignSucBinding>inflate(inflater, com.gallania.amazing.R.layout.dlg_sign_suc, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static DlgSignSucBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DlgSignSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent and then goes through bind, so the same tag check applies
		// here.
		return bind(inflater.inflate(com.gallania.amazing.R.layout.dlg_sign_suc, null, false), bindingComponent);
	}
	@NonNull
	public static DlgSignSucBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DlgSignSucBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The view must carry the root tag of the dlg_sign_suc layout; any other view, including
		// one with no tag, throws with the tag it actually found.
		if (!"layout/dlg_sign_suc_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DlgSignSucBinding(bindingComponent, view);
	}

}
