/*
 * A list item view for one RoomInfo that uses data binding: setInfo makes this item the layout's
 * view model, and the layout then calls the getters below for image URLs and an icon. The getters
 * read the inherited info field, not the setInfo argument. Tapping the root view opens
 * GameActivity2 with that info.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.databinding.ItemWawaBinding;
import com.gallania.amazing.page.activity.game.GameActivity2;

import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;

public class ItemWawa extends BaseMvvmItem<ItemWawaBinding, RoomInfo> {
    public ItemWawa(Context context) {
        super(context);
    }

    public ItemWawa(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemWawa(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_wawa;
    }

    @Override
    public void setInfo(@NonNull RoomInfo roomInfo) {

        // executePendingBindings applies the bound values at once instead of on the next frame, so
        // a recycled item does not briefly show the previous room.
        binding.setViewModel(this);
        binding.executePendingBindings();
    }

    @Override
    @OnClick({R.id.item_wawa_root})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.item_wawa_root:
                // Sets the inherited intentFlags to FLAG_ACTIVITY_CLEAR_TOP before goToActivity
                // runs, and only when info is present.
                intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
                if (info != null) goToActivity(GameActivity2.class, info);
                break;
        }
    }

    public String getImage() {
        // A null info gives an empty path to getCosUrl, with the size taken from the new_135px
        // dimension.
        return BaseView.getCosUrl(info != null ? info.getPthumb() : "",
                getResources().getDimensionPixelOffset(R.dimen.new_135px));
    }

    public String getThumb_list0() {
        return BaseView.getCosUrl(!StringUtils.isEmptyList(info.getThumb_list()) ? info.getThumb_list().get(0) : "",
                getResources().getDimensionPixelOffset(R.dimen.new_22px));
    }

    public String getThumb_list1() {
        // The size check keeps the index in range. With a two-entry list, getThumb_list1 gets
        // index 1, while getThumb_list2 falls back to an empty path.
        return BaseView.getCosUrl(!StringUtils.isEmptyList(info.getThumb_list()) && info.getThumb_list().size() > 1 ? info.getThumb_list().get(1) : "",
                getResources().getDimensionPixelOffset(R.dimen.new_22px));
    }

    public String getThumb_list2() {
        return BaseView.getCosUrl(!StringUtils.isEmptyList(info.getThumb_list()) && info.getThumb_list().size() > 2 ? info.getThumb_list().get(2) : "",
                getResources().getDimensionPixelOffset(R.dimen.new_22px));
    }

    public Drawable getIcon() {
        // A non-zero vip selects damend. A zero vip or a null info selects me_gold_gold.
        return ContextCompat.getDrawable(mContext,
                info != null && info.getVip() != 0 ? R.mipmap.damend : R.mipmap.me_gold_gold);
    }
}
