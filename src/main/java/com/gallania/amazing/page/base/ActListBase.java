/*
 * Runs a paged list screen under an action bar by posting one page at a time to url and passing
 * each successful reply, with the shared list and adapter, to LogicBase. The page counter is the
 * shared state. A top swipe resets it to 1 and load-more raises it. A skipped or failed load-more
 * lowers it again. Each request carries the marker -1 (page 1) or 200 (later pages) as its extra
 * value, and the callbacks read it back. A delayed timeout message stops the spinner if no
 * callback arrives first.
 */
package com.gallania.amazing.page.base;

import android.os.Message;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;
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

public class ActListBase<T> extends BaseActivity {

	@BindView(id = R.id.act_list_with_actionbar_base_root)
	protected LinearLayout rootLayout;
	@BindView(id = R.id.act_list_with_actionbar_base_actionbar)
	protected WgActionBar actionBar;
	@BindView(id = R.id.act_list_with_actionbar_base_body)
	protected SwipyRefreshLayout refreshLayout;
	@BindView(id = R.id.act_list_with_actionbar_base_list)
	protected RecyclerView recyclerView;

	protected String url;
	/**
	 * Reply type handed to the HTTP helper; while it is null, getData sends nothing and shows a
	 * toast instead.
	 */
	protected TypeToken typeToken;
	protected boolean requireLogin;

	public AdapterBaseRecycleList mAdapter;
	/**
	 * TreeMap keeps the keys sorted; pageSize is fixed at 20 by initList, and page is rewritten on
	 * every getData call.
	 */
	protected Map<String, String> params = new TreeMap<String, String>();
	protected List<T> list = new ArrayList<T>();

	/**
	 * One-based number of the page last asked for; the guarded decrements keep it at 1 or above.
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
		rootLayout = (LinearLayout) findViewById(R.id.act_list_with_actionbar_base_root);
		actionBar = (WgActionBar) findViewById(R.id.act_list_with_actionbar_base_actionbar);
		refreshLayout = (SwipyRefreshLayout) findViewById(R.id.act_list_with_actionbar_base_body);
		recyclerView = (RecyclerView) findViewById(R.id.act_list_with_actionbar_base_list);
	}

	@Override
	protected void initData() {
		super.initData();
		initList();
	}

	/**
	 * Subclasses must assign mAdapter before this runs, since setList is called on it directly;
	 * the spinner is shown before the first request goes out.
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
		// Login is only checked when requireLogin is set; the toast appears only for a missing
		// typeToken, not for a logged-out user.
		if (typeToken == null || (requireLogin && !appData.isLogin())) {
			if (typeToken == null) {
				UIHelper.ToastMessage(mContext, getString(R.string.no_set_jx_type_str));
			}
			if (refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(false);
			}
			// Undoes the load-more increment, e.g. page 3 raised to 4 by loadMore falls back to 3,
			// so the same page is asked for next time.
			if (page > 1) {
				page--;
			}
		} else {
			params.put("page", "" + page);
			// page 1 sends extra -1 and page 4 sends extra 200; the callbacks use this marker to
			// tell a refresh from a load-more.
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
		rootViewId = R.layout.act_list_with_actionbar_base;
	}

	@Override
	public void onHttpCallBack(int type, int id, String url, Object extra, HttpResult httpResult) {
		super.onHttpCallBack(type, id, url, extra, httpResult);
		// removeMessages drops every pending timeout, including ones left by earlier calls, so a
		// stale timeout cannot fire after this reply.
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
			if (refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(false);
			}
			// Integer.valueOf(200).equals copes with a null extra without unboxing; a failed
			// refresh with extra -1 leaves page at 1.
			if (Integer.valueOf(200).equals(extra) && page > 1) {
				page--;
			}
		}
	}
}
