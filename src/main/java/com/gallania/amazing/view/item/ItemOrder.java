/*
 * Row for one WawaInfo inside an order, bound with itself as view model. Besides the bound item it
 * holds per-row state the layout can read: the owning OrderInfo, set through setLast, and a send
 * flag with a chainable setter. getImage builds the thumbnail URL at the new_80px size.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.OrderInfo;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.databinding.ItemOrderBinding;

/**
 * Description 订单
 */
public class ItemOrder extends BaseMvvmItem<ItemOrderBinding, WawaInfo> {

    /**
     * Stays false until setSend(true) is called. setSend returns this, so it can be chained right
     * after construction.
     */
    private boolean isSend = false;
    private OrderInfo mOrderinfo = null;

    public ItemOrder(Context context) {
        super(context);
    }

    public ItemOrder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemOrder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_order;
    }

    @Override
    public void setInfo(@NonNull WawaInfo info) {
        binding.setViewModel(this);
        binding.executePendingBindings();
    }

    public void setLast(OrderInfo orderInfo) {
        mOrderinfo = orderInfo;
    }

    public boolean isSend() {
        return isSend;
    }

    public ItemOrder setSend(boolean send) {
        isSend = send;
        return this;
    }

    public OrderInfo getOrderinfo() {
        return mOrderinfo;
    }

    public String getImage(){
        // With no data set, an empty path is passed instead of reading pthumb.
        return BaseView.getCosUrl(data != null ? data.getPthumb() : "", getResources().getDimensionPixelOffset(R.dimen.new_80px));
    }
}
