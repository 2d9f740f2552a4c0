/*
 * Message-list row for a MsgInfo that inflates item_msg and gives itself to the layout as view
 * model. It adds no getters or click handling of its own.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.velromex.bean.MsgInfo;
import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.databinding.ItemMsgBinding;

/**
 * Description 消息列表
 */
public class ItemMsg extends BaseMvvmItem<ItemMsgBinding,MsgInfo> {
    public ItemMsg(Context context) {
        super(context);
    }

    public ItemMsg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemMsg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_msg;
    }

    @Override
    public void setInfo(@NonNull MsgInfo info) {
        // Applied at once with executePendingBindings so the row is current before it is drawn.
        binding.setViewModel(this);
        binding.executePendingBindings();
    }
}
