/*
 * Ranking row for a UserInfo that inflates item_rank and binds itself as the layout's view model,
 * with no extra getters or click handling.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.databinding.ItemRankBinding;

/**
 * Description 排行
 */
public class ItemRank extends BaseMvvmItem<ItemRankBinding,UserInfo> {
    public ItemRank(Context context) {
        super(context);
    }

    public ItemRank(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemRank(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_rank;
    }

    @Override
    public void setInfo(@NonNull UserInfo info) {
        // Executed at once so a reused row shows its new user before the next frame.
        binding.setViewModel(this);
        binding.executePendingBindings();
    }
}
