/*
 * Runs a paged list screen under an action bar whose replies carry a header object as well as list
 * items. Each successful reply goes to LogicBase.handleRichListResult, which fills the shared list
 * and returns a RichListInfo. A first-page reply stores that object's detail as dataHeader, and
 * then the onDataRefresh hook runs for every successful reply. The page counter moves as in the
 * plain list: a top swipe resets it to 1, load-more raises it, and a skipped or failed load-more
 * lowers it. The -1 or 200 extra marker sent with each request lets the callbacks tell the two
 * cases apart.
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

import lib.frame.adapter.AdapterBaseRichRecycleList;
import lib.frame.bean.RichListInfo;
import lib.frame.logic.LogicBase;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.utils.UIHelper;
import lib.frame.view.recyclerView.RecyclerView;
import lib.frame.view.swipeRefresh.SwipyRefreshLayout;
import lib.frame.view.swipeRefresh.SwipyRefreshLayoutDirection;

public class ActRichListBase<A, B> extends BaseActivity {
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
	 * Header part of the most recent page-1 reply; it stays null until one arrives, and load-more
	 * replies never change it.
	 */
	protected A dataHeader;
	protected TypeToken typeToken;
	protected boolean requireLogin;

	public AdapterBaseRichRecycleList mAdapter;
	/**
	 * Sorted request parameters; pageSize comes from initList and page is overwritten by each
	 * getData call.
	 */
	protected Map<String, String> params = new TreeMap<String, String>();
	protected List<B> list = new ArrayList<B>();

	/**
	 * One-based number of the page last requested; it never drops below 1, because every decrement
	 * is guarded by page > 1.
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
	 * mAdapter must already be set by the subclass, because setList is called on it here before
	 * the first request.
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
		if (typeToken == null || (requireLogin && !appData.isLogin())) {
			if (typeToken == null) {
				UIHelper.ToastMessage(mContext, getString(R.string.no_set_jx_type_str));
			}
			if (refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(false);
			}
			// A load-more skipped for a missing type or login is rolled back, e.g. 2 back to 1.
			if (page > 1) {
				page--;
			}
		} else {
			params.put("page", "" + page);
			// extra is -1 when page is 1 and 200 otherwise; onHttpCallBack checks for -1 to decide
			// whether the header is replaced.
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
		// Clears all pending timeout messages, whatever the reply, so a spinner shown by a later
		// request is not stopped early.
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
				RichListInfo richListInfo=LogicBase.getInstance(mContext).handleRichListResult(refreshLayout, mAdapter, (Integer) extra, list, httpResult);
				// The unchecked cast to A trusts that the reply's detail matches the subclass's
				// header type, and that extra is the Integer set in getData.
				if((Integer) extra==-1&&richListInfo!=null)
					dataHeader = (A) richListInfo.getDetail();
				// Runs after every successful type-1 reply for ID_DATA, whether it was a refresh
				// or a load-more, and after any header update.
				onDataRefresh();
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
			// Only a failed load-more with marker 200 rolls back, e.g. page 5 becomes 4 so the
			// next scroll asks for page 5 again.
			if (Integer.valueOf(200).equals(extra) && page > 1) {
				page--;
			}
			if (refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(false);
			}
		}
	}

	public A getDataHeader() {
		return dataHeader;
	}

	public List<B> getList() {
		return list;
	}
	
	/**
	 * Empty hook; subclasses override it to react after list or header data has been updated.
	 */
	public void onDataRefresh(){
		
	}
}
