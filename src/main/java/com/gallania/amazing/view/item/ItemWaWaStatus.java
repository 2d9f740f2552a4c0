/*
 * Status row for a WaWaListStatus that binds itself as view model. When tapped, it opens
 * GameActivity2 for the row's mid, and getThumb sizes the thumbnail URL with the new_60px
 * dimension.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.bean.WaWaListStatus;
import com.gallania.amazing.databinding.ItemWawaStatusBinding;
import com.gallania.amazing.page.activity.game.GameActivity2;

import lib.frame.module.ui.OnClick;

public class ItemWaWaStatus extends BaseMvvmItem<ItemWawaStatusBinding,WaWaListStatus>{

    public ItemWaWaStatus(Context context) {
        super(context);
    }

    public ItemWaWaStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemWaWaStatus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_wawa_status;
    }

    @Override
    public void setInfo(@NonNull WaWaListStatus info) {
        binding.setViewModel(this);
        binding.executePendingBindings();
    }

    @OnClick(R.id.lin_item)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lin_item:
                // Taps made while no data is set are ignored.
                if (data != null){
                    // A new RoomInfo carrying only the mid is sent, so the game screen gets no
                    // other room fields from this row.
                    RoomInfo info = new RoomInfo();
                    info.setMid(data.getMid());
                    goToActivity(GameActivity2.class,info);
                }
                break;
        }
    }

    public String getThumb(){
        // Reads data without a null check, so the layout may only evaluate this once data is set.
        return BaseView.getCosUrl(data.getPthumb(), getResources().getDimensionPixelOffset(R.dimen.new_60px));
    }
}
