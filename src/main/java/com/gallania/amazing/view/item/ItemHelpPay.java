/*
 * Data-bound row for a HelpPayInfo that inflates item_help_pay and binds the item itself as view
 * model. The layout reads through this object, not through the info argument.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.HelpPayInfo;
import com.gallania.amazing.databinding.ItemHelpPayBinding;

public class ItemHelpPay extends BaseMvvmItem<ItemHelpPayBinding, HelpPayInfo> {

    public ItemHelpPay(Context context) {
        super(context);
    }

    public ItemHelpPay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHelpPay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_help_pay;
    }

    @Override
    public void setInfo(@NonNull HelpPayInfo info) {
        // The argument is not used here. executePendingBindings makes the layout read the current
        // state at once.
        binding.setViewModel(this);
        binding.executePendingBindings();
    }

}
