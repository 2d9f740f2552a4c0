/*
 * Header row for an order that binds itself as view model. getTransStr builds a one-line shipping
 * summary from the order's type, status, express carrier and transport id.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.OrderInfo;
import com.gallania.amazing.databinding.ItemOrderGroupBinding;

/**
 * Description 订单
 */
public class ItemOrderGroup extends BaseMvvmItem<ItemOrderGroupBinding, OrderInfo> {

    public ItemOrderGroup(Context context) {
        super(context);
    }

    public ItemOrderGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemOrderGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_order_group;
    }

    @Override
    public void setInfo(@NonNull OrderInfo info) {
        binding.setViewModel(this);
        binding.executePendingBindings();
    }

    public String getTransStr() {
        // Orders of type 2 show no summary at all.
        if(data.getType() == 2) return "";
        StringBuilder result = new StringBuilder();
        // Status 0, 1 and 2 each map to a string resource. Any other status adds nothing, so the
        // text may begin with the comma before the carrier.
        switch (data.getStatus()) {
            case 0:
                result.append(getString(R.string.order_status_unsend));
                break;
            case 1:
                result.append(getString(R.string.order_status_sended));
                break;
            case 2:
                result.append(getString(R.string.order_status_got));
                break;
        }
        if (!TextUtils.isEmpty(data.getExpress())) {
            // The carrier follows a full-width comma and is followed by a space, then the
            // transport id. For example, status 1, carrier X and id 123 give the status-1 text
            // followed by "，X 123".
            result.append("，").append(data.getExpress()).append(" ");
        }

        if (!TextUtils.isEmpty(data.getTransportid()))
            result.append(data.getTransportid());
        return result.toString();
    }
}
