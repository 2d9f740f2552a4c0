/*
 * Shows a two-column grid of RoomInfo cells that are always loaded from LogicUser.getHomeList with
 * the fixed id 14 rather than an argument. Cells are plain ItemWawa views with no fragment link.
 * The list has horizontal padding and wider cell gaps than HomeFragment's grid.
 */
package com.gallania.amazing.page.fragment.game;

import android.content.Context;
import android.support.annotation.NonNull;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseListFragment;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.item.ItemWawa;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class MoreFragment extends BaseListFragment<RoomInfo> {

    @NonNull
    @Override
    protected AdapterBaseList<RoomInfo> createAdapter() {
        return new WgAdapter<RoomInfo>(mContext) {

            @NonNull
            @Override
            protected ItemBase<RoomInfo> createItem(@NonNull Context context) {
                return new ItemWawa(context);
            }
        };
    }

    @Override
    protected void setupList(@NonNull WgList<RoomInfo> wgList) {
        wgList.initList(2);
        // Adds new_5px of padding on the left and right and none on top or bottom. Clip-to-padding
        // off, on the next line, lets cells scroll through that padding.
        wgList.getListView().setPadding(getResources().getDimensionPixelOffset(R.dimen.new_5px),0,getResources().getDimensionPixelOffset(R.dimen.new_5px),0);
        wgList.getListView().setClipToPadding(false);
        // The gap between cells comes from the new_15px dimension resource, in whole pixels.
        wgList.setGridSpace(getResources().getDimensionPixelOffset(R.dimen.new_15px), true);
    }

    @Override
    protected void loadData(int start, @NonNull HttpHelper h) {
        // The start offset is ignored, so every load requests the same list.
        LogicUser.getHomeList(14L, h);
    }
}
