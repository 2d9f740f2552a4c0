/*
 * Runs a paged list screen without an action bar whose replies carry a header object as well as
 * list items. Each successful reply goes to LogicBase.handleRichListResult, together with the
 * shared list and adapter. A first-page reply with a non-null result stores its detail as
 * dataHeader, and onDataRefresh runs after every successful reply. A top swipe sets the page
 * counter to 1 and load-more raises it. Only this class's getData and error callback change the
 * page counter, so it is never lowered. A delayed timeout message stops the spinner if no callback
 * arrives.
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

import lib.frame.adapter.AdapterBaseRichRecycleList;
import lib.frame.bean.RichListInfo;
import lib.frame.logic.LogicBase;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.utils.UIHelper;
import lib.frame.view.recyclerView.RecyclerView;
import lib.frame.view.swipeRefresh.SwipyRefreshLayout;
import lib.frame.view.swipeRefresh.SwipyRefreshLayoutDirection;

public class ActWithoutActionBarRichListBase<A, B> extends BaseActivity {
	@BindView(id = R.id.act_list_without_actionbar_base_root)
	protected LinearLayout rootLayout;
	@BindView(id = R.id.act_list_without_actionbar_base_body)
	protected SwipyRefreshLayout refreshLayout;
	@BindView(id = R.id.act_list_without_actionbar_base_list)
	protected RecyclerView recyclerView;

	protected String url;
	/**
	 * Header from the latest first-page reply; it stays null until such a reply arrives with a
	 * non-null result.
	 */
	protected A dataHeader;
	protected TypeToken typeToken;
	protected boolean requireLogin;

	public AdapterBaseRichRecycleList mAdapter;
	protected Map<String, String> params = new TreeMap<String, String>();
	protected List<B> list = new ArrayList<B>();

	/**
	 * One-based page number; only onRefresh (set to 1) and loadMore (raised by one) change it.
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
		refreshLayout = (SwipyRefreshLayout) findViewById(R.id.act_list_without_actionbar_base_body);
		recyclerView = (RecyclerView) findViewById(R.id.act_list_without_actionbar_base_list);
		rootLayout = (LinearLayout) findViewById(R.id.act_list_without_actionbar_base_root);
	}

	@Override
	protected void initData() {
		super.initData();
		initList();
	}

	/**
	 * Needs mAdapter set beforehand, since setList is called on it; shows the spinner before the
	 * first getData call.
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
		// Sends nothing when the type is missing or login is required but absent; only the missing
		// type shows a toast.
		if (typeToken == null || (requireLogin && !appData.isLogin())) {
			if (typeToken == null) {
				UIHelper.ToastMessage(mContext, getString(R.string.no_set_jx_type_str));
			}
			if (refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(false);
			}
		} else {
			params.put("page", "" + page);
			// extra is -1 for page 1 and 200 afterwards; the success callback compares it with -1
			// to decide whether to replace dataHeader.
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
				// Raises page by one before requesting, e.g. from 2 to 3.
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
				// The unchecked cast to A relies on the reply's detail matching the subclass
				// header type.
				if((Integer) extra==-1&&richListInfo!=null)
					dataHeader = (A) richListInfo.getDetail();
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
		// Only stops the spinner, after all timeouts are cleared; page keeps whatever loadMore set
		// it to.
		if (id == ID_DATA) {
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
	 * Empty hook that runs after each successful list reply; subclasses override it to redraw the
	 * header or other views.
	 */
	public void onDataRefresh(){
		
	}
}
