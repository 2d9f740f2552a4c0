/*
 * Collects user feedback made of one of four categories and free text. Tapping a category row
 * calls selectPos, which keeps the four checkboxes mutually exclusive and records the index. A
 * text watcher keeps a live character count. The action bar's position 3 submits "label:text"
 * through submitfFeedback, and the fourth category requires at least 10 characters. Success shows
 * a toast and finishes; failure shows a toast and stays.
 */
package com.gallania.amazing.page.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.widget.WgBackActionBar;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;
import lib.frame.utils.UIHelper;
import lib.frame.view.widget.WgActionBarBase;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements WgActionBarBase.OnWgActionBarBaseListener {

	@BindView(R.id.a_list_actionbar)
	private WgBackActionBar a_list_actionbar;

	@BindView(R.id.checkbox_feed_0)
	private CheckBox checkbox_feed_0;
	@BindView(R.id.checkbox_feed_1)
	private CheckBox checkbox_feed_1;
	@BindView(R.id.checkbox_feed_2)
	private CheckBox checkbox_feed_2;
	@BindView(R.id.checkbox_feed_3)
	private CheckBox checkbox_feed_3;

	@BindView(R.id.tv_num)
	private TextView tv_num;
	@BindView(R.id.edit_feedback_content)
	private EditText edit_feedback_content;
	private final int ID_FEEDBACK_CODE = 111;
	/**
	 * Index 0 to 3 of the selected category, read at submit time; initViews sets it to 0.
	 */
	private int checkPosition;

	@Override
	protected void initLayout() {
		super.initLayout();
		setStatusBarColor(R.color.theme_color);
		rootViewId = R.layout.a_feedback;
	}

	@Override
	protected void initViews() {
		super.initViews();

		// Pre-selects the first category so a submit always has a label.
		selectPos(0);

		a_list_actionbar.setOnWgActionBarBaseListener(this);

        // Shows a count of 0 before anything is typed.
        tv_num.setText(String.format(getString(R.string.a_feedback_shzs_hint_str), 0));
        edit_feedback_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("----con-" + count);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length is taken after each change and counts every character, spaces
                // included.
                int num = editable.length();
                tv_num.setText(String.format(getString(R.string.a_feedback_shzs_hint_str), num));
            }
        });
	}

	@OnClick({R.id.lin_feedback_0, R.id.lin_feedback_1, R.id.lin_feedback_2, R.id.lin_feedback_3})
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.lin_feedback_0:
				selectPos(0);
				break;
			case R.id.lin_feedback_1:
				selectPos(1);
				break;
			case R.id.lin_feedback_2:
				selectPos(2);
				break;
			case R.id.lin_feedback_3:
				selectPos(3);
				break;
		}
	}

	/**
	 * Each branch checks exactly one box; an index outside 0 to 3 changes only checkPosition,
	 * which then maps to an empty label.
	 */
	private void selectPos(int position) {
		checkPosition = position;
		if (position == 0) {
			checkbox_feed_0.setChecked(true);
			checkbox_feed_1.setChecked(false);
			checkbox_feed_2.setChecked(false);
			checkbox_feed_3.setChecked(false);
		} else if (position == 1) {
			checkbox_feed_0.setChecked(false);
			checkbox_feed_1.setChecked(true);
			checkbox_feed_2.setChecked(false);
			checkbox_feed_3.setChecked(false);
		} else if (position == 2) {
			checkbox_feed_0.setChecked(false);
			checkbox_feed_1.setChecked(false);
			checkbox_feed_2.setChecked(true);
			checkbox_feed_3.setChecked(false);
		} else if (position == 3) {
			checkbox_feed_0.setChecked(false);
			checkbox_feed_1.setChecked(false);
			checkbox_feed_2.setChecked(false);
			checkbox_feed_3.setChecked(true);
		}
	}

	/**
	 * Maps the index to its label string; any other index gives "".
	 */
	private String getPositionContent(int position) {
		String content = "";
		if (position == 0) {
			content = getString(R.string.a_feedback_hm_bqx_str);
		} else if (position == 1) {
			content = getString(R.string.a_feedback_yxkd_str);
		} else if (position == 2) {
			content = getString(R.string.a_feedback_xscw_str);
		} else if (position == 3) {
			content = getString(R.string.a_feedback_other_str);
		}
		return content;
	}


	@Override
	public <T> void onHttpCallBack(int resultType, int reqiestId, String resultString, Object extraObject, HttpResult<T> result) {
		super.onHttpCallBack(resultType, reqiestId, resultString, extraObject, result);

		switch (reqiestId) {
			case ID_FEEDBACK_CODE:
				UIHelper.ToastMessage(context, getString(R.string.a_feedback_submit_suc_str));
				finish();
				break;
		}

	}

	@Override
	public <T> void onHttpErrorCallBack(int resultType, int reqiestId, String resultString, Object extraObject, HttpResult<T> result) {
		super.onHttpErrorCallBack(resultType, reqiestId, resultString, extraObject, result);
		switch (reqiestId) {
			case ID_FEEDBACK_CODE:
				UIHelper.ToastMessage(context, getString(R.string.a_feedback_submit_fail_str));
				break;
		}
	}




	@Override
	public void onActionBarClick(int position) {
		switch (position) {
			case 1:
				finish();
				break;
			case 3:
				StringBuilder sb = new StringBuilder();
				String content = edit_feedback_content.getText().toString();
				// Only the fourth category checks the text. Example: 9 characters are rejected
				// with a toast, while 10 pass; other categories may submit empty text.
				if (checkPosition == 3) {
					if (StringUtils.isEmpty(content) || content.length() < 10) {
						UIHelper.ToastMessage(context, getString(R.string.a_feedback_bc_hint_str));
						return;
					}
				}
				// Example: label L and text T give "L:T"; with empty text the result is "L:".
				sb.append(getPositionContent(checkPosition)).append(":").append(content);
				LogicUser.submitfFeedback(ID_FEEDBACK_CODE, sb.toString(), getHttpHelper());
				break;
		}
	}


}
