/*
 * Grid dialog that shows a fixed board of grab results, wrap-content sized with a transparent
 * background. initView fills 52 placeholder entries marked with is_win -1 and attaches an empty
 * adapter. setInitData then overlays the caller's entries onto the front of that board, hands the
 * full board to the adapter and shows how many entries arrived. Closing the dialog by any route
 * reports callback(0, 0) to the shared callback.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.adapter.AdapterGrabItems;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.bean.GrabItemsInfo;
import com.gallania.amazing.databinding.DlgGrabItemBinding;

import java.util.ArrayList;
import java.util.List;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

public class DlgGrabItems extends BaseMvvmDialog<DlgGrabItemBinding> {
	@BindView(R.id.grid_grab)
	private GridView grid_grab;
	@BindView(R.id.tv_size)
	private TextView tv_size;

	/**
	 * Holds exactly 52 entries once initView runs; setInitData only replaces slots and never grows
	 * it.
	 */
	private List<GrabItemsInfo> grabItemsInfos;
	private AdapterGrabItems adapterGrabItems;


	public DlgGrabItems(@NonNull Context context) {
		super(context);
	}

	public DlgGrabItems(@NonNull Context context, int themeResId) {
		super(context, themeResId);
	}

	protected DlgGrabItems(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void initParams() {
		super.initParams();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dlg_grab_item;
	}

	@Override
	protected void initView() {
		super.initView();
		grabItemsInfos = new ArrayList<>();
		for (int i = 0; i < 52; i++) {
			GrabItemsInfo grabItemsInfo = new GrabItemsInfo();
			grabItemsInfo.setIs_win(-1);
			grabItemsInfos.add(grabItemsInfo);
		}
		// The adapter starts empty, so the grid shows nothing until setInitData supplies the
		// board.
		adapterGrabItems = new AdapterGrabItems(mContext, new ArrayList<GrabItemsInfo>());
		grid_grab.setAdapter(adapterGrabItems);
		Window window = getWindow();
		window.setWindowAnimations(R.style.dialogWindowAnim);
		window.setBackgroundDrawableResource(R.color.transparent);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.gravity = Gravity.LEFT | Gravity.CENTER;
		window.setAttributes(wl);
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (mCallback != null) {
					mCallback.callback(0, 0);
				}
			}
		});
	}

	@Override
	protected void initBinding() {
		super.initBinding();
		mBinding.setViewModel(this);
	}

	@Override
	@OnClick({R.id.tv_go_left})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_go_left:
				dismiss();
				break;
		}
	}

	/**
	 * Needs initView to have run, since the board and the adapter are created there.
	 */
	public void setInitData(List<GrabItemsInfo> grabItemsInfos) {
		if (null != grabItemsInfos) {
			// Entries past index 51 are dropped. With 60 incoming entries, the first 52 replace
			// every placeholder; with 10, slots 10 to 51 keep their -1 placeholders.
			int mySize = this.grabItemsInfos.size();
			int size = grabItemsInfos.size();
			for (int i = 0; i < size; i++) {
				if (i < mySize) {
					this.grabItemsInfos.set(i, grabItemsInfos.get(i));
				}
			}
			adapterGrabItems.upDateList(this.grabItemsInfos);
			// The count shown is the incoming list's size, not the board size, so 60 entries
			// display 60 even though only 52 are drawn.
			tv_size.setText(String.format(mContext.getString(R.string.block_zx_zq_jl_str), grabItemsInfos.size()));
		}

	}
}
