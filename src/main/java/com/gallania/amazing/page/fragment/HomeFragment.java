/*
 * Shows a two-column grid of RoomInfo cells fetched by LogicUser.getHomeList, keyed by the id of
 * the MainPageInfo passed as the first argument. setArgs has to run before loadData, because
 * loadData reads that id. Each cell is an ItemWawa linked to this fragment through setFragment.
 */
package com.gallania.amazing.page.fragment;

import android.content.Context;
import android.support.annotation.NonNull;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseListFragment;
import com.gallania.amazing.bean.MainPageInfo;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.item.ItemWawa;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class HomeFragment extends BaseListFragment<RoomInfo> {

    /**
     * Supplies the id used by every list request. It is set only from args[0].
     */
    private MainPageInfo mainPageInfo;

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        // The base class receives all arguments first. Only the first one is used here.
        if (args.length > 0) {
            mainPageInfo = (MainPageInfo) args[0];
        }
    }

    @NonNull
    @Override
    protected AdapterBaseList<RoomInfo> createAdapter() {
        return new WgAdapter<RoomInfo>(mContext) {

            @NonNull
            @Override
            protected ItemBase<RoomInfo> createItem(@NonNull Context context) {
                // Unlike MoreFragment, cells here are tied to the hosting fragment through
                // setFragment.
                return new ItemWawa(context).setFragment(HomeFragment.this);
            }
        };
    }

    @Override
    protected void setupList(@NonNull WgList<RoomInfo> wgList) {
        // Two columns. With clip-to-padding off, cells can scroll into the list's padding instead
        // of being cut at its edge.
        wgList.initList(2);
        wgList.getListView().setClipToPadding(false);
        // The gap between grid cells comes from the new_10px dimension resource, converted to
        // whole pixels.
        wgList.setGridSpace(getResources().getDimensionPixelOffset(R.dimen.new_10px), true);
    }

    @Override
    protected void loadData(int start, @NonNull HttpHelper h) {
        // The start offset is not passed on, so every load asks for the same list.
        LogicUser.getHomeList(mainPageInfo.getId(), h);
    }
}
