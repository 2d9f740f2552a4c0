/*
 * Footer row for an order group that inflates item_order_group_footer and binds itself as view
 * model for an OrderInfo.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.OrderInfo;
import com.gallania.amazing.databinding.ItemOrderGroupFooterBinding;

public class ItemOrderFooter extends BaseMvvmItem<ItemOrderGroupFooterBinding,OrderInfo> {
    public ItemOrderFooter(Context context) {
        super(context);
    }

    public ItemOrderFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemOrderFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_order_group_footer;
    }

    @Override
    public void setInfo(@NonNull OrderInfo info) {
        // No executePendingBindings follows here, so the layout picks up this item on the
        // binding's next scheduled pass.
        binding.setViewModel(this);
    }
}
