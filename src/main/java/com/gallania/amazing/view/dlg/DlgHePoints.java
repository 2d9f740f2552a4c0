/*
 * Dialog for choosing a prepaid point multiple, either from up to six preset values supplied
 * through setPointsList or as a typed number capped by setMaxMultiple. A chosen value goes out
 * through the callback together with the run flag, which setRun raises and any dismissal clears,
 * and then the dialog closes. setEnable can block every choice while still allowing close. The
 * custom field's hint shows the maximum and disappears once anything is typed.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.databinding.DlgHePointsBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;

/**
 * 预付分
 */
public class DlgHePoints extends BaseMvvmDialog<DlgHePointsBinding> {
	@BindView(R.id.dlg_points_custom)
	private EditText pointsCustom;
	@BindView(R.id.tv_points_bg)
	private TextView pointsHint;
	/**
	 * Preset values, indexed by the six item buttons; replaced only by a non-empty list.
	 */
	private List<Integer> mList = new ArrayList<>();
	/**
	 * Raised by setRun and sent with each choice; the dismiss listener resets it so a later
	 * showing starts false.
	 */
	private boolean run = false;
	private boolean enable = true;
	/**
	 * Upper bound for the typed value. Its value when initView runs also sets the hint text and
	 * the field's digit limit.
	 */
	private int maxMultiple;

	public DlgHePoints(@NonNull Context context) {
		super(context);
	}

	public DlgHePoints(@NonNull Context context, int themeResId) {
		super(context, themeResId);
	}

	protected DlgHePoints(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dlg_he_points;
	}

	@Override
	protected void initParams() {
		super.initParams();
	}

	@Override
	protected void initView() {
		super.initView();
		pointsHint.setText(String.format(getContext().getString(R.string.dlg_points_custom_hint), maxMultiple));
		// Limits typing to as many digits as the maximum has. A maximum of 500 allows three
		// digits, so 999 can be typed but is then rejected on confirm.
		int length = String.valueOf(maxMultiple).length();
		pointsCustom.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
		pointsCustom.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String editStr = pointsCustom.getText().toString();
				if (TextUtils.isEmpty(editStr)) {
					// The hint view acts as a placeholder: it carries the maximum text only while
					// the field is empty.
					pointsHint.setText(String.format(getContext().getString(R.string.dlg_points_custom_hint), maxMultiple));
				} else {
					pointsHint.setText("");
				}
			}
		});
	}

	@OnClick({R.id.dlg_points_item_0,
			R.id.dlg_points_item_1, R.id.dlg_points_item_2, R.id.dlg_points_item_3, R.id.dlg_points_item_4,
			R.id.dlg_points_item_5, R.id.dlg_points_close, R.id.dlg_points_btn})
	@Override
	public void onClick(View v) {
		// Base handling runs first, before the close and enable checks.
		super.onClick(v);
		if (v.getId() == R.id.dlg_points_close) {
			dismiss();
			return;
		}

		// When disabled, the preset buttons and the confirm button are ignored, but the dialog
		// stays open.
		if (!enable) {
			return;
		}

		switch (v.getId()) {
			case R.id.dlg_points_item_0:
				// Each preset button sends only if the list reaches its index; with three presets,
				// buttons 3 to 5 do nothing.
				if (mList.size() > 0) {
					sendMsg(mList.get(0));
				}
				break;
			case R.id.dlg_points_item_1:
				if (mList.size() > 1) {
					sendMsg(mList.get(1));
				}
				break;
			case R.id.dlg_points_item_2:
				if (mList.size() > 2) {
					sendMsg(mList.get(2));
				}
				break;
			case R.id.dlg_points_item_3:
				if (mList.size() > 3) {
					sendMsg(mList.get(3));
				}
				break;
			case R.id.dlg_points_item_4:
				if (mList.size() > 4) {
					sendMsg(mList.get(4));
				}
				break;

			case R.id.dlg_points_item_5:
				if (mList.size() > 5) {
					sendMsg(mList.get(5));
				}
				break;
			case R.id.dlg_points_btn:
				String customStr = pointsCustom.getText().toString();
				if (!TextUtils.isEmpty(customStr)) {
					int customMultiple = Integer.parseInt(customStr);
					// A value over the maximum shows a toast and keeps the dialog open for
					// correction; a value equal to the maximum is accepted.
					if (customMultiple > maxMultiple) {
						showToastMsg(mContext.getString(R.string.max_yfs_str));
						break;
					}
					sendMsg(customMultiple);
				}
				break;
		}
	}

	public void setPointsList(List<Integer> list) {
		// A null or empty list is ignored, leaving the previous presets in place.
		if (!StringUtils.isEmptyList(list)) {
			this.mList = list;
		}
	}

	public List<Integer> getList() {
		return mList;
	}

	@Override
	protected void initListener() {
		super.initListener();
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				run = false;
			}
		});
	}

	@Override
	protected void initBinding() {
		super.initBinding();
		mBinding.setViewModel(this);
	}

	private void sendMsg(int turn) {
		if (mCallback != null) {
			// run is read here, before dismiss, and passed along with the reply id and the chosen
			// value.
			mCallback.callback(R.id.dlg_input_send, turn, run);
		}
		dismiss();
	}

	public DlgHePoints setRun() {
		this.run = true;
		return this;
	}

	public void setEnable(boolean isEnable) {
		this.enable = isEnable;
	}

	public void setMaxMultiple(int maxMultiple) {
		this.maxMultiple = maxMultiple;
	}

	private static final class MaxmumFilter implements InputFilter {
		private final Pattern pattern;
		private double maxNum;

		/**
		 * @param min             the minimum value
		 * @param max             the maximum value
		 * @param numOfDecimals   maximum amount of decimal places
		 */
		MaxmumFilter(int min, double max, int numOfDecimals) {
			this.pattern = Pattern.compile("^" +
					// Integer!!
					(min < 0 ? "-?" : "") +
					"[0-9]*\\.?[0-9]"
					+
					// decimals!
					(numOfDecimals > 0 ? "{0," + numOfDecimals + "}$" : "*"));
			maxNum = max;
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			if (source.equals(".") && (dstart == 0 ||
					dest.charAt(dstart - 1) < '0' || dest.charAt(dstart - 1) > '9' ||	//如果小数点前面没数字
					dest.charAt(0) == '0')) {				//如果开头只输入0和小数点
				source = "";
			} else if (source.equals("0") && dest.toString().contains(".") && dstart == 0) {
				source = "";
			} else {
				StringBuilder builder = new StringBuilder(dest);
				builder.delete(dstart, dend);
				builder.insert(dstart, source);

				if (!pattern.matcher(builder.toString()).matches()) {
					source = "";
				} else if (!TextUtils.isEmpty(builder)) {
					double num = Double.parseDouble(builder.toString());
					if (num > maxNum) {
						source = "";
					}
				}
			}
			return source;
		}
	}
}
