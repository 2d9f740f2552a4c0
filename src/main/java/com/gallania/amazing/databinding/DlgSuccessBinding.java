/*
 * Shows a success dialog layout (dlg_success) with a title and a shaped image taken from a
 * DlgSuccess model; the share and close views are only exposed as fields. Four bits in mDirtyFlags
 * drive the updates. Bit 0x1 means the model object was replaced or notified as a whole, 0x2 comes
 * from field id 8 and refreshes the title, 0x4 comes from field id 12 and reloads the image, and
 * 0x8 forces everything. setViewModel and onChangeViewModel set these bits, and executeBindings
 * takes and clears them under the lock, then writes only the views whose mask matches. The inflate
 * and bind helpers all end in the constructor.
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
import com.gallania.amazing.view.dlg.DlgSuccess;
import com.gallania.amazing.BR;

import lib.frame.view.widget.WgShapeImageView;

public class DlgSuccessBinding extends ViewDataBinding  {
	@NonNull
	private final RelativeLayout mboundView0;

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slots 3 to 8 hold views that are reached only by id. Slots 0 to 2 are the root, the
		// title and the image, which have their tags cleared in the constructor.
		sViewsWithIds.put(R.id.lin_bg, 3);
		sViewsWithIds.put(R.id.dlg_success_share_wechat, 4);
		sViewsWithIds.put(R.id.dlg_success_share_circle, 5);
		sViewsWithIds.put(R.id.dlg_success_share_qq, 6);
		sViewsWithIds.put(R.id.dlg_success_share_qzone, 7);
		sViewsWithIds.put(R.id.dlg_invitecode_close, 8);
	}

	@NonNull
	public final ImageView dlgInvitecodeClose;
	@NonNull
	public final TextView dlgInvitecodeTitle;
	@NonNull
	public final WgShapeImageView dlgSuccessImg;
	@NonNull
	public final ImageView dlgSuccessShareCircle;
	@NonNull
	public final ImageView dlgSuccessShareQq;
	@NonNull
	public final ImageView dlgSuccessShareQzone;
	@NonNull
	public final ImageView dlgSuccessShareWechat;
	@NonNull
	public final LinearLayout linBg;


	// bindable

	@Nullable
	private DlgSuccess mViewModel;

	/**
	 * Starts with all bits set, so a pending rebind is reported until the first executeBindings
	 * clears the flags.
	 */
	private long mDirtyFlags = -1;

	public DlgSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 1);

		// 9 slots: indices 0 to 8 cover the root, the two written views and the six views listed
		// in sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);


		dlgInvitecodeClose = (ImageView)bindings[8];
		dlgInvitecodeTitle = (TextView)bindings[1];
		dlgInvitecodeTitle.setTag(null);
		dlgSuccessImg = (WgShapeImageView)bindings[2];
		dlgSuccessImg.setTag(null);
		dlgSuccessShareCircle = (ImageView)bindings[5];
		dlgSuccessShareQq = (ImageView)bindings[6];
		dlgSuccessShareQzone = (ImageView)bindings[7];
		dlgSuccessShareWechat = (ImageView)bindings[4];
		linBg = (LinearLayout)bindings[3];
		mboundView0 = (RelativeLayout)bindings[0];
		mboundView0.setTag(null);
		setRootTag(root);

		// invalidateAll sets 0x8, which matches both the 0xb mask and the 0xd mask, so the first
		// pass writes the title and the image, with null values while no model is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
				setViewModel((com.gallania.amazing.view.dlg.DlgSuccess) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable DlgSuccess ViewModel) {
		// Listener slot 0 watches the new model, so its notices come back through onFieldChange
		// with localFieldId 0.
		updateRegistration(0, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
	@Nullable
	public DlgSuccess getViewModel() {
		return mViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((com.gallania.amazing.view.dlg.DlgSuccess) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(DlgSuccess ViewModel, int fieldId) {
		// Example: a notice with field id 8 sets 0x2. Since 0x2 & 0xb is nonzero and 0x2 & 0xd is
		// zero, only the title is reread and rewritten, and the image is not reloaded. An unknown
		// field id returns false and changes nothing.
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x1L;
				}
				return true;
			}
			case 8: {
				synchronized(this) {
						mDirtyFlags |= 0x2L;
				}
				return true;
			}
			case 12: {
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
			// Copying and then zeroing the flags inside the lock means bits set during the write
			// are kept for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelImg = null;
		java.lang.String viewModelDlgMsgTitle = null;
		com.gallania.amazing.view.dlg.DlgSuccess viewModel = mViewModel;

		// 0xf is the union of all four bits, so this block is skipped when nothing is dirty.
		if ((dirtyFlags & 0xfL) != 0) {



					// Mask 0xd is 0x1, 0x4 and 0x8: the image is read only on a whole-model
					// change, a field-12 notice or a full refresh. A null model leaves the URL
					// null.
					if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
						// read viewModel.img
						viewModelImg = viewModel.getImg();
					}
					// Mask 0xb is 0x1, 0x2 and 0x8, the set that covers the title.
					if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
						// read viewModel.dlgMsgTitle
						viewModelDlgMsgTitle = viewModel.getDlgMsgTitle();
					}
		}
		// These write masks match the read masks above, so a view is written only in a pass where
		// its value was actually read.
		if ((dirtyFlags & 0xbL) != 0) {

			TextViewBindingAdapter.setText(this.dlgInvitecodeTitle, viewModelDlgMsgTitle);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			MvvmUtil.imageLoader(this.dlgSuccessImg, viewModelImg);
		}
	}


	@NonNull
	public static DlgSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DlgSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (DlgSuccessBinding)DataBindingUtil.<DlgSuccessBinding>inflate(inflater, com.gallania.amazing.R.layout.dlg_success, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static DlgSuccessBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DlgSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, then bind checks that the root tag matches dlg_success.
		return bind(inflater.inflate(com.gallania.amazing.R.layout.dlg_success, null, false), bindingComponent);
	}
	@NonNull
	public static DlgSuccessBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DlgSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Rejects any view that is not the root of the dlg_success layout, and throws with the tag
		// that was found.
		if (!"layout/dlg_success_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DlgSuccessBinding(bindingComponent, view);
	}

}
