/*
 * Lists the user's orders in an expandable list whose groups are all expanded and stay open.
 * refreshData asks for the order list, and the response replaces the adapter's data and expands
 * every group. Pull-to-refresh runs the same refreshData, and the spinner is cleared when any
 * request finishes. When the adapter has no groups, an empty-state block is shown in its place.
 */
package com.gallania.amazing.page.activity.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import com.gallania.amazing.R;
import com.gallania.amazing.adapter.AdapterOrder;
import com.gallania.amazing.base.BaseActivity;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.block.BlockEmpty;

import java.util.List;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;

public class OrderActivity extends BaseActivity {
    private static final int ID_GET_ORDER_LIST = 123;
    @BindView(R.id.a_order_list)
    private ExpandableListView vList;
    @BindView(R.id.a_order_empty)
    private BlockEmpty vEmpty;
    @BindView(R.id.a_order_refresh)
    private SwipeRefreshLayout vRefresh;
    private AdapterOrder mAdapter;

    @Override
    protected void setRootLayoutId() {
        super.setRootLayoutId();
        rootViewId = R.layout.a_order;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter = new AdapterOrder(context);
        vEmpty.setImg(R.mipmap.empty_order);
        vEmpty.setText(getString(R.string.a_order_empty));
        // The empty view appears whenever the adapter reports no groups, including before the
        // first response arrives.
        vList.setEmptyView(vEmpty);
        vList.setAdapter(mAdapter);
        vRefresh.setColorSchemeResources(R.color.theme_color);
    }

    @Override
    protected void onInitDone() {

    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        vList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // 消费点击，分组保持展开
                return true;
            }
        });
        // A pull goes through refreshData, so the base class's refresh steps also run before the
        // order request.
        vRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        LogicUser.getOrderList(ID_GET_ORDER_LIST, getHttpHelper());
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId) {
            case ID_GET_ORDER_LIST:
                // The result is handed to the adapter as it is and replaces the old list rather
                // than adding to it.
                List list = HttpResult.getResults(httpResult);
                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();
                // The count is read after the adapter is notified, so it matches the new list; 3
                // groups means groups 0, 1 and 2 are expanded.
                int size = mAdapter.getGroupCount();
                for (int i = 0; i < size; i++) {
                    vList.expandGroup(i);
                }
                break;
        }
    }

    @Override
    public <T> void onHttpFinishCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpFinishCallBack(resultType, reqId, resContent, reqObject, httpResult);
        // The spinner stops for every finished request, not just the order list.
        vRefresh.setRefreshing(false);
    }
}
