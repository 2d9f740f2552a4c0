/*
 * Data-bound list row for an InviteInfo that inflates item_invite. On setInfo it binds itself as
 * the layout's view model, so layout expressions resolve against this item.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.InviteInfo;
import com.gallania.amazing.databinding.ItemInviteBinding;

/**
 * Description 邀请
 */
public class ItemInvite extends BaseMvvmItem<ItemInviteBinding,InviteInfo> {
    public ItemInvite(Context context) {
        super(context);
    }

    public ItemInvite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemInvite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_invite;
    }

    @Override
    public void setInfo(@NonNull InviteInfo info) {
        // Flushing pending bindings right away keeps a reused row from showing its earlier invite
        // for a frame.
        binding.setViewModel(this);
        binding.executePendingBindings();
    }
}
