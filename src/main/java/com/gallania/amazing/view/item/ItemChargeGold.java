/*
 * Selectable recharge-option row that serves as its own binding view model: setInfo binds the item
 * itself, and the layout reads getIcon, getSend and getDivVisible from it. It implements
 * Checkable, so a checked row adds state_checked to its drawable state and state-list backgrounds
 * can react to it. The type field, set through the chainable setType, chooses the icon and format
 * string. Root taps report only the row position to the listener.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.GoldInfo;
import com.gallania.amazing.databinding.ItemChargeGoldBinding;

import lib.frame.module.ui.OnClick;

/**
 * Description 充值列表
 */
public class ItemChargeGold extends BaseMvvmItem<ItemChargeGoldBinding, GoldInfo> implements Checkable {
    /**
     * A value of 0 picks me_gold_gold and item_charge_send. Any other value picks damend and
     * item_charge_send_deamen.
     */
    private int type = 0;
    private boolean checked = false;
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    private boolean isDivVisible = true;

    public ItemChargeGold(Context context) {
        super(context);
    }

    public ItemChargeGold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemChargeGold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupLayout() {
        super.setupLayout();
    }

    @Override
    protected int getLayout() {
        return R.layout.item_charge_gold;
    }

    @Override
    public void setInfo(@NonNull GoldInfo info) {
        binding.setViewModel(this);
        binding.executePendingBindings();
    }

    @OnClick(R.id.item_charge_gold_root)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.item_charge_gold_root:
                if (listener != null)
                    listener.callback(R.id.item_charge_gold_root, position);
                break;
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that state_checked fits when it is merged in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean b) {
        this.checked = b;
        // refreshDrawableState makes Android call onCreateDrawableState again, which is how the
        // new checked value reaches the background.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        checked = !checked;
    }

    public boolean getDivVisible() {
        return isDivVisible;
    }

    public void setDivVisible(boolean divVisible) {
        isDivVisible = divVisible;
    }

    public ItemChargeGold setType(int type) {
        this.type = type;
        return this;
    }

    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, type == 0 ? R.mipmap.me_gold_gold : R.mipmap.damend);
    }

    public String getSend() {
        // The first format argument is rpay times ten, truncated to a long. The second is rgold
        // minus that amount, so rpay 6.5 and rgold 80 give 65 and 15. Returns an empty string
        // while no data is set.
        return data != null ? getString(type == 0 ? R.string.item_charge_send : R.string.item_charge_send_deamen, (long) (data.getRpay() * 10.0), data.getRgold() - (long) (data.getRpay() * 10.0)) : "";
    }
}
