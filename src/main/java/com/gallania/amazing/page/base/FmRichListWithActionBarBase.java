/*
 * Loads a paged list under an action bar layout, where the first-page reply also gives a detail
 * object of type A and the list holds items of type B. A subclass sets url, typeToken and mAdapter
 * before initData and can override onDataRefresh. The top pull resets the page counter, and
 * load-more raises it. getData posts the current page with a tag that the HTTP callbacks read
 * back. Successful replies pass through LogicBase into richListInfo, and a delayed message stops
 * the spinner if a reply is late.
 */
package com.gallania.amazing.page.base;

import android.os.Message;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lib.frame.adapter.AdapterBaseRichRecycleList;
import lib.frame.bean.RichListInfo;
import lib.frame.logic.LogicBase;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.utils.UIHelper;
import lib.frame.view.recyclerView.RecyclerView;
import lib.frame.view.swipeRefresh.SwipyRefreshLayout;
import lib.frame.view.swipeRefresh.SwipyRefreshLayoutDirection;

public class FmRichListWithActionBarBase<A, B> extends BaseFragment {
    @BindView(id = R.id.fm_list_with_actionbar_base_root)
    protected LinearLayout rootLayout;

    @BindView(id = R.id.fm_list_with_actionbar_base_body)
    protected SwipyRefreshLayout refreshLayout;

    @BindView(id = R.id.fm_list_with_actionbar_base_list)
    protected RecyclerView recyclerView;

    /**************************data**********************************/
    protected String url;
    /**
     * Replaced by LogicBase's result after each successful list reply, for any page, and may be
     * null.
     */
    protected RichListInfo<A, B> richListInfo;
    protected TypeToken typeToken;

    /**
     * Taken from richListInfo only on a first-page reply whose result is not null; later pages
     * keep the earlier value.
     */
    protected A detail;
    public AdapterBaseRichRecycleList mAdapter;
    protected Map<String, String> params = new TreeMap<>();
    protected List<B> dataList = new ArrayList<B>();
    public int page = 1;

    private final int ID_DATA = 1;
    protected boolean needLogin = false;

    /**************************msg**********************************/
    private final int MSG_TIMEOUT = 100000;

    /**
     * Only the spinner is stopped on timeout; the request itself continues, and its eventual reply
     * is still handled.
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
        rootLayout = (LinearLayout) rootView.findViewById(R.id.fm_list_with_actionbar_base_root);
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
     * Uses mAdapter, so a subclass must have set it; the spinner is shown by hand because this
     * first load has no pull gesture behind it.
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

    public void getData() {
        // 10秒timeout
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 10000L);

        // Without a typeToken, or with needLogin set and no login, no request is sent; the toast
        // appears only for the missing typeToken.
        if (typeToken == null || (needLogin && !appData.isLogin())) {
            if (typeToken == null) {
                UIHelper.ToastMessage(mContext, getString(R.string.no_set_jx_type_str));
            }

            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            return;
        }

        params.put("page", "" + page);
        // Sent with tag -1 on page 1 and tag 200 afterwards, so a second load-more (page=3) is
        // tagged 200.
        getHttpHelper().post(ID_DATA, url, params, Integer.valueOf(page == 1 ? -1 : 200), false, typeToken);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only the top direction restarts at page 1; the list's load-more listener handles
                // later pages.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1;
                    getData();
                }
            }
        });

        // Raises page before getData, so the request asks for the page after the last one loaded.
        recyclerView.setOnRecyclerViewListener(new RecyclerView.OnRecyclerViewListener() {
            @Override
            public void loadMore() {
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

    /**
     * Called after every successful list reply, whatever the page; empty here so subclasses can
     * update views from detail or richListInfo.
     */
    public void onDataRefresh() {

    }

    @Override
    public void onHttpCallBack(int resultType, int reqId, String resContent,
                               Object reqObject, HttpResult httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        handler.removeMessages(MSG_TIMEOUT);

        if (reqId == ID_DATA && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (resultType != 1)
            return;

        switch (reqId) {
            case ID_DATA:
                // Hands the tag, dataList and the adapter to LogicBase and keeps its result, even
                // when that is null.
                richListInfo = LogicBase.getInstance(mContext).handleRichListResult(refreshLayout, mAdapter, (Integer) reqObject, dataList, httpResult);

                // The Integer tag is unboxed; only -1, the page-1 tag, refreshes detail.
                if ((int) reqObject == -1 && richListInfo != null) {
                    detail = richListInfo.getDetail();
                }
                // Called whether or not richListInfo is null, so an override has to handle null.
                onDataRefresh();
                break;
        }
    }

    @Override
    public <T> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpErrorCallBack(resultType, reqId, resContent, reqObject, httpResult);
        // A reply arrived, so all queued timeouts go, and the spinner is hidden below for list
        // requests.
        handler.removeMessages(MSG_TIMEOUT);

        if (reqId == ID_DATA && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
