/*
 * Runs a paged list under an action bar, loading pages from a server into a pull-to-refresh
 * RecyclerView. The layout's action bar, refresh layout and list are found in bindViews. A
 * subclass must set url, typeToken and mAdapter before initData, because loadFirstPage binds the
 * adapter and getData needs the token. The page counter is shared by the top pull, the load-more
 * listener and both HTTP callbacks. Each request carries a first-page or later-page tag that the
 * callbacks read back. A delayed message hides the spinner when a reply is slow.
 */
package com.gallania.amazing.page.base;

import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseFragment;
import com.gallania.amazing.view.widget.WgActionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lib.frame.adapter.AdapterBaseRecycleList;
import lib.frame.logic.LogicBase;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.utils.UIHelper;
import lib.frame.view.recyclerView.RecyclerView;
import lib.frame.view.swipeRefresh.SwipyRefreshLayout;
import lib.frame.view.swipeRefresh.SwipyRefreshLayoutDirection;

public class FmListWithActionBarBase<T> extends BaseFragment {
    /**
     * Held for subclasses to set up; found by id in bindViews together with the list views.
     */
    @BindView(id = R.id.fm_list_with_actionbar_base_actionbar)
    protected WgActionBar actionBar;

    @BindView(id = R.id.fm_list_with_actionbar_base_body)
    protected SwipyRefreshLayout refreshLayout;

    @BindView(id = R.id.fm_list_with_actionbar_base_list)
    protected RecyclerView recyclerView;

    /**************************data**********************************/
    protected String url;
    protected TypeToken typeToken;
    /**
     * A TreeMap shared by all requests; pageSize is put once on the first load and page before
     * every post.
     */
    protected Map<String, String> params = new TreeMap<>();
    public AdapterBaseRecycleList mAdapter;
    protected List<T> dataList = new ArrayList<T>();
    /**
     * Starts at 1; pulling from the top sets it back to 1, and load-more raises it by one per
     * call.
     */
    protected int page = 1;

    private final int ID_DATA = 1;
    protected boolean needLogin = false;

    /**************************msg**********************************/
    private final int MSG_TIMEOUT = 100000;

    /**
     * The queued timeout only stops the spinner; the pending request keeps running, and its reply
     * is still processed.
     */
    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case MSG_TIMEOUT:
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        actionBar = (WgActionBar) rootView.findViewById(R.id.fm_list_with_actionbar_base_actionbar);
        refreshLayout = (SwipyRefreshLayout) rootView
                .findViewById(R.id.fm_list_with_actionbar_base_body);
        recyclerView = (RecyclerView) rootView
                .findViewById(R.id.fm_list_with_actionbar_base_list);
    }

    @Override
    protected void initData() {
        super.initData();

        loadFirstPage();
    }

    /**
     * Needs mAdapter to be set by the subclass, since it is bound to recyclerView and given
     * dataList; the spinner is shown here because no gesture triggered this first load.
     */
    protected void loadFirstPage() {
        params.put("pageSize", "20");
        recyclerView.setAdapter(mAdapter);
        mAdapter.setList(dataList);
        refreshLayout.setRefreshing(true);

        getData();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Queues the timeout before any check, so even a skipped request schedules one; it only hides
     * the spinner if one is still showing.
     */
    public void getData() {
        // 10秒timeout
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 10000L);

        // A missing typeToken, or needLogin with no logged-in user, stops the request; only the
        // missing token is reported to the user.
        if (typeToken == null || (needLogin && !appData.isLogin())) {
            if (typeToken == null) {
                UIHelper.ToastMessage(mContext, getString(R.string.no_set_jx_type_str));
            }

            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (page > 1) {
                page--;
            }
            return;
        }

        params.put("page", "" + page);
        // Page 1 is tagged -1 and any later page 200; the tag returns as reqObject, so page 4 is
        // sent as page=4 with tag 200.
        getHttpHelper().post(ID_DATA, url, params, Integer.valueOf(page == 1 ? -1 : 200), false, typeToken);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Other pull directions are ignored, since further pages come from the
                // RecyclerView load-more listener.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1;
                    getData();
                }
            }
        });

        recyclerView.setOnRecyclerViewListener(new RecyclerView.OnRecyclerViewListener() {
            @Override
            public void loadMore() {
                // page is lowered again when the load-more fails or is skipped, so the next try
                // asks for the same page.
                page++;
                getData();
            }
        });
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.fm_list_with_actionbar_base;
    }

    @Override
    public void onHttpCallBack(int resultType, int reqId, String resContent,
                               Object reqObject, HttpResult httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        // A reply has arrived, so every queued timeout is removed, including any left from earlier
        // calls.
        handler.removeMessages(MSG_TIMEOUT);

        // Done before the resultType test, so a reply whose resultType is not 1 still stops the
        // spinner.
        if (reqId == ID_DATA && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (resultType != 1)
            return;

        switch (reqId) {
            case ID_DATA:
                // Passes the request's tag, dataList and the adapter to LogicBase, which gets the
                // reply once resultType is 1.
                LogicBase.getInstance(mContext).handleListResult(refreshLayout, mAdapter, (Integer) reqObject, dataList, httpResult);
                break;
        }
    }

    @Override
    public <T> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpErrorCallBack(resultType, reqId, resContent, reqObject, httpResult);
        handler.removeMessages(MSG_TIMEOUT);
        // Only a failed later-page load (tag 200) rolls page back; a failed first page stays at 1,
        // and page 2 drops back to 1.
        if (reqId == ID_DATA && Integer.valueOf(200).equals(reqObject) && page > 1) {
            page--;
        }

        if (reqId == ID_DATA && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
