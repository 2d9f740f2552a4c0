/*
 * Loads a paged list whose first-page reply also carries a detail object of type A, with list
 * items of type B. A subclass sets url, typeToken and mAdapter before initData, and may override
 * onDataRefresh to react to new data. The page counter is shared by the top-pull listener, the
 * load-more listener and both HTTP callbacks. getData tags each request as first page or later
 * page. LogicBase turns successful replies into richListInfo, and detail is taken from it only on
 * first-page replies. A delayed message hides the spinner when a reply is slow.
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

public class FmRichListBase<A, B> extends BaseFragment {
    @BindView(id = R.id.fm_list_base_root)
    protected LinearLayout rootLayout;

    @BindView(id = R.id.fm_list_base_body)
    protected SwipyRefreshLayout refreshLayout;

    @BindView(id = R.id.fm_list_base_list)
    protected RecyclerView recyclerView;

    /**************************data**********************************/
    protected String url;
    /**
     * Set from LogicBase on every successful list reply, including later pages, and may be null.
     */
    protected RichListInfo<A, B> richListInfo;
    protected TypeToken typeToken;

    /**
     * Updated only from a first-page reply whose richListInfo is not null; load-more replies leave
     * it as it was.
     */
    protected A detail;
    public AdapterBaseRichRecycleList mAdapter;
    protected Map<String, String> params = new TreeMap<>();
    protected List<B> dataList = new ArrayList<B>();
    /**
     * Public, so code outside can read or set it; a top pull sets it to 1 and loadMore raises it.
     */
    public int page = 1;

    private final int ID_DATA = 1;
    protected boolean needLogin = false;

    /**************************msg**********************************/
    private final int MSG_TIMEOUT = 100000;

    /**
     * The timeout stops only the spinner; nothing here cancels the request, and a reply that
     * arrives later is still processed.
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
        rootLayout = (LinearLayout) rootView.findViewById(R.id.fm_list_base_root);
        refreshLayout = (SwipyRefreshLayout) rootView
                .findViewById(R.id.fm_list_base_body);
        recyclerView = (RecyclerView) rootView
                .findViewById(R.id.fm_list_base_list);
    }

    @Override
    protected void initData() {
        super.initData();

        loadFirstPage();
    }

    /**
     * mAdapter must be set first, as it is bound to the list and given dataList; the spinner is
     * switched on because this load does not come from a pull.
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

        // Needs a typeToken, and a logged-in user when needLogin is set; otherwise the spinner is
        // hidden, and only the missing token shows a toast.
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
        // The -1 or 200 tag tells the callbacks whether this is page 1; for example, page=2 goes
        // out with tag 200.
        getHttpHelper().post(ID_DATA, url, params, Integer.valueOf(page == 1 ? -1 : 200), false, typeToken);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top restarts the list; more pages are loaded through the
                // RecyclerView listener.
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
        rootViewId = R.layout.fm_list_base;
    }

    /**
     * Empty hook called after each successful list reply, for both first and later pages;
     * subclasses override it to use detail or richListInfo.
     */
    public void onDataRefresh() {

    }

    @Override
    public void onHttpCallBack(int resultType, int reqId, String resContent,
                               Object reqObject, HttpResult httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        // Drops every queued timeout now that a reply is here, including ones from earlier
        // requests.
        handler.removeMessages(MSG_TIMEOUT);

        if (reqId == ID_DATA && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (resultType != 1)
            return;

        switch (reqId) {
            case ID_DATA:
                // The tag, dataList and the adapter go to LogicBase, and its RichListInfo result
                // replaces richListInfo, even with null.
                richListInfo = LogicBase.getInstance(mContext).handleRichListResult(refreshLayout, mAdapter, (Integer) reqObject, dataList, httpResult);

                // Unboxes the Integer tag; -1 means page 1, so a reply with tag 200 keeps the
                // existing detail.
                if ((int) reqObject == -1 && richListInfo != null) {
                    detail = richListInfo.getDetail();
                }
                // Runs even when richListInfo is null, so an override must check it before use.
                onDataRefresh();
                break;
        }
    }

    @Override
    public <T> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpErrorCallBack(resultType, reqId, resContent, reqObject, httpResult);
        handler.removeMessages(MSG_TIMEOUT);
        // A failed load-more with tag 200 and page 3 takes page back to 2; a first-page failure
        // with tag -1 leaves page alone.
        if (reqId == ID_DATA && Integer.valueOf(200).equals(reqObject) && page > 1) {
            page--;
        }

        if (reqId == ID_DATA && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
