/*
 * Shows a fixed list of ReviewInfo entries handed in as the first argument, with each entry
 * rendered by ItemReview. Nothing is fetched: loadData does nothing, and refreshData feeds the
 * stored list straight to the adapter. The argument must therefore be set before refreshData runs.
 */
package com.gallania.amazing.page.fragment.game;

import android.content.Context;
import android.support.annotation.NonNull;

import com.gallania.amazing.base.BaseListFragment;
import com.gallania.amazing.bean.ReviewInfo;
import com.gallania.amazing.view.item.ItemReview;

import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class RecordFragment extends BaseListFragment<ReviewInfo> {

    private List<ReviewInfo> mList;

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);

        if (args.length > 0) {
            // Only the reference is stored, so the adapter shows the caller's list object itself.
            mList = (List<ReviewInfo>) args[0];
        }
    }

    @NonNull
    @Override
    protected AdapterBaseList<ReviewInfo> createAdapter() {
        return new WgAdapter<ReviewInfo>(mContext) {

            @NonNull
            @Override
            protected ItemBase<ReviewInfo> createItem(@NonNull Context context) {
                return new ItemReview(context);
            }
        };
    }


    @Override
    protected void setupList(@NonNull WgList<ReviewInfo> wgList) {
        // Pull-to-refresh is turned off because the data only ever comes from the arguments.
        wgList.setRefreshEnable(false);
    }

    @Override
    protected void loadData(int start, @NonNull HttpHelper h) {

    }

    @Override
    protected void refreshData() {
        // Replaces the base refresh entirely and binds whatever list setArgs stored.
        adapter.handleData(mList);
    }
}
