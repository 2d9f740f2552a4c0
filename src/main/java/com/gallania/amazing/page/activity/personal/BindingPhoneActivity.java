/*
 * Binds a phone number to the account in two requests. Getting a code checks the number, calls
 * getValiCode and blocks repeat taps through isCodeClick. The reply supplies validSign and a
 * validity time that drives a per-second countdown on the button; the flag is cleared when the
 * countdown completes or the request fails. Binding needs a phone, a code and a validSign from an
 * earlier code reply. On success the number is stored in the cached user info and the screen
 * closes.
 */
package com.gallania.amazing.page.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;
import com.gallania.amazing.bean.PhoneCodeInfo;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.widget.WgBackActionBar;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;
import lib.frame.utils.UIHelper;
import lib.frame.view.widget.WgActionBarBase;

/**
 * 绑定手机号
 */
public class BindingPhoneActivity extends BaseActivity implements WgActionBarBase.OnWgActionBarBaseListener {

	@BindView(R.id.a_list_actionbar)
	private WgBackActionBar a_list_actionbar;

	@BindView(R.id.edit_phone)
	private EditText edit_phone;
	@BindView(R.id.edit_code)
	private EditText edit_code;
	@BindView(R.id.tv_get_code)
	private TextView tv_get_code;

	private String phoneStr;
	private String validSign;
	/**
	 * Set once a code request is sent; only the code request's error callback or the countdown's
	 * completion clears it.
	 */
	private boolean isCodeClick;

	/**
	 * Request ids used to route replies in the two callbacks below.
	 */
	private final int ID_GET_PHONE_CODE = 111;
	private final int ID_BINDING_PHONE = 222;

	@Override
	protected void initLayout() {
		super.initLayout();
		setStatusBarColor(R.color.theme_color);
		rootViewId = R.layout.a_binding_phone;
	}

	@Override
	protected void initViews() {
		super.initViews();

		a_list_actionbar.setOnWgActionBarBaseListener(this);

	}

	@OnClick({R.id.tv_get_code, R.id.tv_binding})
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_get_code:
				// Ignores taps while a code request is pending or the countdown runs.
				if (isCodeClick) return;
				phoneStr = edit_phone.getText().toString();
				if (StringUtils.isEmpty(phoneStr)) {
					UIHelper.ToastMessage(context, getString(R.string.a_binding_phone_null_hint_str));
					return;
				}
				if (!StringUtils.isPhone(phoneStr)) {
					UIHelper.ToastMessage(context, getString(R.string.a_binding_ok_phone_str));
					return;
				}
				LogicUser.getValiCode(ID_GET_PHONE_CODE, phoneStr, getHttpHelper());
				isCodeClick = true;
				break;
			case R.id.tv_binding:
				// Re-read from the field; this value is sent with the bind request and later saved
				// to the user info.
				phoneStr = edit_phone.getText().toString();
				String codeStr = edit_code.getText().toString();
				if (StringUtils.isEmpty(phoneStr)) {
					UIHelper.ToastMessage(context, getString(R.string.a_binding_phone_null_hint_str));
					return;
				}
				if (!StringUtils.isPhone(phoneStr)) {
					UIHelper.ToastMessage(context, getString(R.string.a_binding_ok_phone_str));
					return;
				}

				if (StringUtils.isEmpty(codeStr)) {
					UIHelper.ToastMessage(context, getString(R.string.a_binding_code_null_hint_str));
					return;
				}

				// validSign is set only by a successful code reply, so binding is refused until a
				// code has been fetched.
				if (StringUtils.isEmpty(validSign)) {
					UIHelper.ToastMessage(context, getString(R.string.a_binding_code_wuxiao_str));
					return;
				}

				LogicUser.bindMobile(ID_BINDING_PHONE, phoneStr, validSign, codeStr, getHttpHelper());

				break;
		}
	}

	@Override
	public <T> void onHttpCallBack(int resultType, int reqiestId, String resultString, Object extraObject, HttpResult<T> result) {
		super.onHttpCallBack(resultType, reqiestId, resultString, extraObject, result);

		switch (reqiestId) {
			case ID_GET_PHONE_CODE:
				// Reads the reply as a PhoneCodeInfo carrying the sign and the validity time.
				PhoneCodeInfo  phoneCodeInfo = (PhoneCodeInfo) result.getResults();
				validSign = phoneCodeInfo.getValid_sign();
				long validTime = phoneCodeInfo.getValid_time();
				// With a validity time of 0 or less no countdown starts, and the button keeps its
				// text.
				if (validTime > 0) {
					countDownTime(validTime);
				}
				break;
			case ID_BINDING_PHONE:
				// Stores the bound number locally so other screens see it without a reload.
				if (!StringUtils.isEmpty(phoneStr)) {
					appData.getUserInfo().setMobile(phoneStr);
					appData.updateUserInfo();
				}
				UIHelper.ToastMessage(context, getString(R.string.a_binding_bind_suc_str));
				finish();
				break;
		}

	}

	@Override
	public <T> void onHttpErrorCallBack(int resultType, int reqiestId, String resultString, Object extraObject, HttpResult<T> result) {
		super.onHttpErrorCallBack(resultType, reqiestId, resultString, extraObject, result);
		switch (reqiestId) {
			case ID_GET_PHONE_CODE:
				isCodeClick = false;
				UIHelper.ToastMessage(context, getString(R.string.a_binding_get_code_fail_str));
				break;
			case ID_BINDING_PHONE:
				UIHelper.ToastMessage(context, getString(R.string.a_binding_bind_fail_str));
				break;
		}
	}

	@Override
	public void onActionBarClick(int position) {
		switch (position) {
			case 1:
				finish();
				break;
		}
	}


	/**
	 * Kept so that starting a new countdown cancels any one still running.
	 */
	private Disposable mDisposable;

	public void countDownTime(final long totalTime) {
		/*验证码倒计时*/
		if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
		// interval emits 0, 1, 2, … immediately and then each second; take(totalTime + 1) keeps
		// totalTime + 1 ticks. Example: totalTime 60 shows "60s" down to "0s" over 60 seconds and
		// then completes. Results are observed on the main thread because they update a view.
		mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS).take(totalTime + 1)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>() {
					@Override
					public void accept(Long aLong) throws Exception {
						tv_get_code.setText(String.valueOf(totalTime - aLong) + "s");
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						throwable.printStackTrace();
					}
				}, new Action() {
					@Override
					public void run() throws Exception {
						// Completion re-enables the button and restores its text.
						isCodeClick = false;
						tv_get_code.setText(R.string.a_binding_restart_get_code_str);
					}
				});
	}


}
