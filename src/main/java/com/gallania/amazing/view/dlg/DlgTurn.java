/*
 * Lets the user pick a multiplier, either from up to six preset buttons backed by mList or by
 * typing a number no larger than maxMultiple. The picked number goes to the listener under
 * dlg_input_send together with the run flag, and the dialog then dismisses. setMaxMultiple must be
 * called before initView, because the hint text and the input length limit are both derived from
 * it. While enable is false, picks are ignored but close still works. setRun marks a run and
 * dismissal clears it, and setFail switches the bound title. MaxmumFilter is a nested InputFilter
 * that checks typed text against a number pattern and an upper bound.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.Bindable;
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
import com.gallania.amazing.databinding.DlgTurnBinding;
import com.gallania.amazing.BR;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;

public class DlgTurn extends BaseMvvmDialog<DlgTurnBinding> {
    @BindView(R.id.dlg_turn_custom)
    private EditText turnCustom;
    @BindView(R.id.tv_turn_bg)
    private TextView turnHint;
    /**
     * Starts empty, so the preset buttons do nothing until setTurnList supplies values.
     */
    private List<Integer> mList = new ArrayList<>();
    private int maxMultiple;
    /**
     * Passed as the listener's third argument; setRun sets it and every dismissal clears it.
     */
    private boolean run = false;
    private boolean fail = false;
    /**
     * When false, preset and custom picks are ignored, but close still dismisses.
     */
    private boolean enable = true;

    public DlgTurn(@NonNull Context context) {
        super(context);
    }

    public DlgTurn(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DlgTurn(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_turn;
    }

    @Override
    protected void initParams() {
        super.initParams();
    }

    @Override
    protected void initView() {
        super.initView();
        // The hint TextView acts as the input's placeholder and shows the current maximum.
        turnHint.setText(String.format(getContext().getString(R.string.dlg_turn_custom_hint), maxMultiple));
        int length = String.valueOf(maxMultiple).length();
        // Limits typing to as many digits as maxMultiple has: with 50 this allows two digits, so
        // 99 can be typed and is caught later on click.
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        turnCustom.setFilters(filters);
        turnCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String edit = turnCustom.getText().toString();
                // The hint shows again only when the field is empty.
                if (TextUtils.isEmpty(edit)) {
                    turnHint.setText(String.format(getContext().getString(R.string.dlg_turn_custom_hint), maxMultiple));
                } else {
                    turnHint.setText("");
                }
            }
        });
    }

    @Override
    @OnClick({R.id.dlg_turn_item_0, R.id.dlg_turn_item_1, R.id.dlg_turn_item_2, R.id.dlg_turn_item_3, R.id.dlg_turn_item_4, R.id.dlg_turn_item_5, R.id.dlg_turn_btn, R.id.dlg_trun_close})
    public void onClick(View v) {
        super.onClick(v);
        // Close is handled before the enable check, so the dialog can always be closed.
        if (v.getId() == R.id.dlg_trun_close) {
            dismiss();
            return;
        }
        if (enable) {
            switch (v.getId()) {
                case R.id.dlg_turn_item_0:
                    // Each preset button is used only when mList has an entry at its index.
                    if (mList.size() > 0) {
                        sendMsg(mList.get(0));
                    }
                    break;
                case R.id.dlg_turn_item_1:
                    if (mList.size() > 1) {
                        sendMsg(mList.get(1));
                    }
                    break;
                case R.id.dlg_turn_item_2:
                    if (mList.size() > 2) {
                        sendMsg(mList.get(2));
                    }
                    break;
                case R.id.dlg_turn_item_3:
                    if (mList.size() > 3) {
                        sendMsg(mList.get(3));
                    }
                    break;
                case R.id.dlg_turn_item_4:
                    if (mList.size() > 4) {
                        sendMsg(mList.get(4));
                    }
                    break;
                case R.id.dlg_turn_item_5:
                    if (mList.size() > 5) {
                        sendMsg(mList.get(5));
                    }
                    break;
                case R.id.dlg_turn_btn:
                    // 自定义倍数
                    String edit = turnCustom.getText().toString();
                    if (!TextUtils.isEmpty(edit)) {
                        int mu = Integer.parseInt(edit);
                        // A value equal to maxMultiple is accepted; a larger one shows a toast and
                        // the dialog stays open.
                        if (mu > maxMultiple) {
                            showToast(mContext.getString(R.string.max_bs_str));
                        } else {
                            sendMsg(mu);
                        }
                    }
                    break;
            }
        }

    }

    /**
     * 设置倍数
     *
     * @param list 倍数集
     */
    public void setTurnList(List<Integer> list) {
        // A null or empty list is ignored and the previous list is kept; otherwise the caller's
        // list is stored, not a copy.
        if (!StringUtils.isEmptyList(list)) {
            this.mList = list;
        }
    }

    public List<Integer> getList() {
        return this.mList;
    }

    /**
     * 界面文字显示
     *
     * @return 显示的文字
     */
    @Bindable
    public String getTitle() {
        // Uses one_again_str when fail is set and jl_bs_str otherwise.
        String str = fail ? mContext.getString(R.string.one_again_str) : mContext.getString(R.string.jl_bs_str);
        return str;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resets run on every dismissal, so a later showing reports false unless setRun is
                // called again.
                run = false;
            }
        });
    }


    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        binding.setViewModel(this);
    }

    private void sendMsg(int number) {
        if (listener != null) {
            // The listener reads run before dismiss resets it, which is why dismiss comes after
            // the callback.
            listener.callback(R.id.dlg_input_send, number, run);
        }
        dismiss();
    }

    public DlgTurn setRun() {
        this.run = true;
        return this;
    }

    /**
     * 设置最大倍数
     */
    public void setMaxMultiple(int maxMultiple) {
        this.maxMultiple = maxMultiple;
    }

    public DlgTurn setFail(boolean fail) {
        // Notifies the title only when the value changes.
        if (this.fail != fail) {
            this.fail = fail;
            notifyPropertyChanged(BR.title);
        }
        return this;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * 输入框监听
     */
    private static final class MaxmumFilter implements InputFilter {

        /**
         * 最高金额
         */
        private double maxNum;
        /**
         * 小数点后保留几位
         */
        private final Pattern pattern;

        /**
         * Builds the pattern: optional minus when min is negative, digits, an optional dot, then
         * at most decimals digits. With decimals 2 it is ^[0-9]*\.?[0-9]{0,2}$.
         */
        MaxmumFilter(int min, double num, int decimals) {
            StringBuilder builder = new StringBuilder();
            builder.append("^");
            if (min < 0) {
                builder.append("-?");
            }
            builder.append("[0-9]*\\.?[0-9]");
            if (decimals > 0) {
                builder.append("{0,").append(decimals).append("}$");
            } else {
                builder.append("*");
            }
            this.pattern = Pattern.compile(builder.toString());
            this.maxNum = num;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rejects a dot at the start, after a non-digit, or when the text begins with 0.
            if (source.equals(".") && (dstart == 0 || dest.charAt(dstart - 1) < '0' || dest.charAt(dstart - 1) > '9' || dest.charAt(0) == '0')) {
                source = "";
            } else if (source.equals("0") && dest.toString().contains(".") && dstart == 0) {
                source = "";
            } else {
                // Builds the text as it would be after the edit, so the whole result is tested.
                StringBuilder builder = new StringBuilder(dest);
                builder.delete(dstart, dend);
                builder.insert(dstart, source);
                Matcher matcher = pattern.matcher(builder.toString());
                if (!matcher.matches()) {
                    source = "";
                } else {
                    if (!TextUtils.isEmpty(builder)) {
                        double num = Double.parseDouble(builder.toString());
                        // Rejects an edit that would go over maxNum: with maxNum 100, typing 5
                        // after 10 gives 105, so nothing is inserted.
                        if (num > maxNum) {
                            source = "";
                        }
                    }
                }
            }
            // An empty string drops the typed input; the untouched source keeps it.
            return source;
        }
    }
}
