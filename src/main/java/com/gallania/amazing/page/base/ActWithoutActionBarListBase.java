/*
 * Runs a paged list screen without an action bar by posting one page at a time to url and passing
 * each successful reply, with the shared list and adapter, to LogicBase. The page counter is the
 * state the listeners and callbacks share. A top swipe resets it to 1, load-more raises it, and a
 * skipped or failed load-more lowers it again. Each request sends -1 for page 1 or 200 for later
 * pages as its extra value. A delayed timeout message stops the spinner if no callback has come
 * back.
 */
package com.gallania.amazing.page.base;

import android.os.Message;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;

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

public class ActWithoutActionBarListBase<T> extends BaseActivity {
	@BindView(id = R.id.act_list_without_actionbar_base_root)
	protected LinearLayout rootLayout;
	@BindView(id = R.id.act_list_without_actionbar_base_body)
	protected SwipyRefreshLayout refreshLayout;
	@BindView(id = R.id.act_list_without_actionbar_base_list)
	protected RecyclerView recyclerView;

	protected String url;
	/**
	 * Needed for every request; when null, getData shows a toast and sends nothing.
	 */
	protected TypeToken typeToken;
	protected boolean requireLogin;

	public AdapterBaseRecycleList mAdapter;
	/**
	 * Sorted by key because it is a TreeMap; initList fixes pageSize at 20, and getData rewrites
	 * page each time.
	 */
	protected Map<String, String> params = new TreeMap<String, String>();
	protected List<T> list = new ArrayList<T>();

	/**
	 * One-based page last asked for; it starts at 1, and the guarded decrements keep it there or
	 * above.
	 */
	private int page = 1;
	private final int ID_DATA = 1;
	private final int MSG_TIMEOUT = 100000;

	@Override
	public void handleMsg(Message msg) {
		super.handleMsg(msg);
		switch (msg.what) {
		case MSG_TIMEOUT: {
			if (refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(false);
			}
			break;
		}
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		// These lookups use the ids of the without-action-bar layout that setLayoutId loads,
		// the same ids the @BindView fields name.
		rootLayout = (LinearLayout) findViewById(R.id.act_list_without_actionbar_base_root);
		refreshLayout = (SwipyRefreshLayout) findViewById(R.id.act_list_without_actionbar_base_body);
		recyclerView = (RecyclerView) findViewById(R.id.act_list_without_actionbar_base_list);
	}

	@Override
	protected void initData() {
		super.initData();
		initList();
	}

	/**
	 * Requires mAdapter to be set by the subclass first; the spinner is turned on before the
	 * initial request.
	 */
	protected void initList() {
		params.put("pageSize", "20");
		recyclerView.setAdapter(mAdapter);
		mAdapter.setList(list);
		refreshLayout.setRefreshing(true);
		getData();
	}

	@Override
	protected void onStopped() {
		super.onStopped();
	}

	public void getData() {
		// stops the refresh indicator if no response arrives in time
		handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 10000);
		// A logged-out user on a requireLogin screen is skipped silently; only a null typeToken
		// produces the toast.
		if (typeToken == null || (requireLogin && !appData.isLogin())) {
			if (typeToken == null) {
				UIHelper.ToastMessage(mContext, getString(R.string.no_set_jx_type_str));
			}
			if (refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(false);
			}
			// Rolls back a skipped load-more, e.g. 6 back to 5.
			if (page > 1) {
				page--;
			}
		} else {
			params.put("page", "" + page);
			// Marker -1 stands for the first page and 200 for a later one; both callbacks read it
			// from extra.
			getHttpHelper().post(ID_DATA, url, params, page == 1 ? -1 : 200, false, typeToken);
		}
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh(SwipyRefreshLayoutDirection direction) {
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
	protected void setLayoutId() {
		super.setLayoutId();
		rootViewId = R.layout.act_list_without_actionbar_base;
	}

	@Override
	public void onHttpCallBack(int type, int id, String url, Object extra, HttpResult httpResult) {
		super.onHttpCallBack(type, id, url, extra, httpResult);
		// Removes every queued timeout message once any reply arrives.
		handler.removeMessages(MSG_TIMEOUT);
		if (id == ID_DATA) {
			if (refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(false);
			}
		}
		switch (type) {
		case 1: {
			switch (id) {
			case ID_DATA: {
				LogicBase.getInstance(mContext).handleListResult(refreshLayout, mAdapter, (Integer) extra, list, httpResult);
				break;
			}
			default:
				break;
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public <T> void onHttpErrorCallBack(int type, int id, String url, Object extra, HttpResult<T> httpResult) {
		super.onHttpErrorCallBack(type, id, url, extra, httpResult);
		handler.removeMessages(MSG_TIMEOUT);
		if (id == ID_DATA) {
			// equals on Integer.valueOf(200) works even when extra is null; only a failed
			// load-more lowers page, e.g. 3 to 2.
			if (Integer.valueOf(200).equals(extra) && page > 1) {
				page--;
			}
			if (refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(false);
			}
		}
	}
}
