/*
 * Builds a fragment whose whole view is one WgList created in code, with no layout file. The
 * adapter is created once in bindViews and kept in a field, and an observer forwards its onChanged
 * to the list, so a subclass can change the adapter's data and the list redraws. Unlike the
 * activity version, loadData is abstract and always wired.
 */
package com.gallania.amazing.base;

import android.support.v7.widget.RecyclerView;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.module.http.HttpHelper;
import lib.frame.view.recyclerView.WgList;

/**
 * A fragment that is one list. setRootView makes the WgList its root view; bindViews makes it a
 * vertical list of the createAdapter rows (kept in {@link #adapter}, whose changes the list
 * shows) with loadData pages, then calls setupList; refreshData loads the first page.
 */
public abstract class BaseListFragment<T> extends BaseFragment {
    protected WgList<T> list;
    protected AdapterBaseList<T> adapter;

    @Override
    protected void setRootView() {
        super.setRootView();
        list = new WgList<>(mContext);
        // Assigning rootView makes the list the fragment's view.
        rootView = list;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        adapter = createAdapter();
        list.initList(1);
        list.setAdapter(adapter);
        // Only the whole-set onChanged is forwarded; range notifications such as an item inserted
        // or removed do not reach the list through this observer.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                list.notifyDataSetChanged();
            }
        });
        list.setLoadDataListener(new WgList.OnLoadDataListener() {
            @Override
            public void onLoadData(HttpHelper httpHelper, int page) {
                loadData(page, httpHelper);
            }
        });
        setupList(list);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Starts loading the first page through loadData.
        list.refresh();
    }

    /** The rows' adapter. */
    protected abstract AdapterBaseList<T> createAdapter();

    /** Requests page start (from 1) through h. */
    protected abstract void loadData(int start, HttpHelper h);

    /** Sets up the list (columns, spacing, footers...) once its adapter is set. */
    protected void setupList(WgList<T> list) {
    }
}
