/*
 * Shows a ranking list. Each page load requests the rank list. The data listener then moves up to
 * the first three users into a BlockRank header and returns the rest to the list. The header is
 * created and added once, on the first response, and later responses only refresh its contents.
 * The adapter picks row backgrounds so that the remaining rows draw as one rounded card.
 */
package com.gallania.amazing.page.activity.personal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseListActivity;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.block.BlockRank;
import com.gallania.amazing.view.item.ItemRank;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

/**
 * 排行榜
 */
public class RankActivity extends BaseListActivity<UserInfo> {

    /**
     * Created lazily in dealData so the header is added to the list only once.
     */
    private BlockRank vRank;

    @Override
    protected void setRootLayout() {
        super.setRootLayout();
        rootViewId = R.layout.a_rank;
    }

    @Override
    protected AdapterBaseList<UserInfo> createAdapter() {
        return new WgAdapter<UserInfo>(mContext) {
            @Override
            protected ItemBase<UserInfo> createItem(@NonNull Context context) {
                return new ItemRank(context);
            }

            @Override
            protected void setData(View view, int position) {
                super.setData(view, position);

                // mList holds only the rows left after the top three. With one row it is fully
                // rounded; otherwise the first row is rounded at the top, the last at the bottom,
                // and the rest are plain white. For example, four rows get top, white, white,
                // bottom.
                if (mList.size() == 1) {
                    view.setBackgroundResource(R.drawable.white_bg_round_big_corner);
                } else if (position == 0) {
                    view.setBackgroundResource(R.drawable.white_bg_round_top_big_corner);
                } else if (position == mList.size() - 1) {
                    view.setBackgroundResource(R.drawable.white_bg_round_bottom_big_corner);
                } else {
                    view.setBackgroundResource(R.color.white);
                }
            }
        };
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.a_rank_title);
    }

    @Override
    protected void applyDivider(WgList<UserInfo> list) {
        super.applyDivider(list);
        // Bottom padding with clipToPadding false leaves a 15px gap under the last row without
        // clipping rows while scrolling.
        list.getListView().setPadding(0, 0, 0,
                getResources().getDimensionPixelOffset(R.dimen.new_15px));
        list.getListView().setClipToPadding(false);
    }

    @Override
    protected void loadPage(int page, HttpHelper httpHelper) {
        super.loadPage(page, httpHelper);
        // The page number is not passed to the request.
        LogicUser.getRankList(httpHelper);
    }

    @Override
    protected WgList.OnHandleDataListener<UserInfo> createHandleDataListener() {
        return new WgList.OnHandleDataListener<UserInfo>() {
            @Override
            public List<UserInfo> dealData(HttpResult httpResult) {
                // The response list is changed in place; each remove(0) takes the current first
                // element. Five users put users one to three in the header and leave four and five
                // in the list; two users fill the header and leave the list empty.
                List<UserInfo> data = (List<UserInfo>) HttpResult.getResults(httpResult);

                List<UserInfo> rankList = new ArrayList<>();
                if (data.size() > 0) {
                    rankList.add(data.remove(0));
                }
                if (data.size() > 0) {
                    rankList.add(data.remove(0));
                }
                if (data.size() > 0) {
                    rankList.add(data.remove(0));
                }

                if (vRank == null) {
                    vRank = new BlockRank(mContext);
                    list.addHeader(vRank);
                }

                vRank.setList(rankList);

                return data;
            }
        };
    }

}
