/*
 * A process-wide singleton that turns JSON into beans with one shared Gson and merges paged list
 * replies into the lists that adapters show. The list methods read rows out of an HttpResult, stop
 * a pull-to-refresh indicator, and use the flag to choose between replacing and appending, so one
 * code path serves both refresh and load-more.
 */
package lib.frame.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import lib.frame.adapter.AdapterBaseRecycleList;
import lib.frame.adapter.AdapterBaseRichRecycleList;
import lib.frame.bean.RichListInfo;
import lib.frame.module.http.HttpResult;
import lib.frame.utils.Log;
import lib.frame.view.swipeRefresh.SwipyRefreshLayout;

/**
 * Shared data handling: JSON to beans, and paged list replies into the list an adapter shows.
 */
public class LogicBase {
    private static final String TAG = "LogicBase";
    /** The flag of a first-page load: the list is replaced. Any other flag appends. */
    private static final int FLAG_FIRST_PAGE = -1;
    private static LogicBase instance;
    /**
     * One Gson instance serves every call; it keeps no per-call state.
     */
    private final Gson gson = new Gson();

    public static synchronized LogicBase getInstance() {
        if (instance == null) {
            instance = new LogicBase();
        }
        return instance;
    }

    /**
     * The context is not used; both overloads return the same instance.
     */
    public static LogicBase getInstance(Context context) {
        return getInstance();
    }

    /** Parses json into cls; null when json is null or not valid for it. */
    public <T> T handleData(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            // Parse failures are logged and turned into null, so callers test for null instead of
            // catching an exception.
            Log.e(TAG, "handleData " + cls.getSimpleName() + ": " + e);
            return null;
        }
    }

    /** Parses json into the type of the token; null when json is null or not valid for it. */
    public <T> T handleDatas(String json, TypeToken<T> typeToken) {
        try {
            return gson.fromJson(json, typeToken.getType());
        } catch (JsonParseException e) {
            Log.e(TAG, "handleDatas " + typeToken + ": " + e);
            return null;
        }
    }

    /**
     * Puts the rows of a list reply into list (which the adapter shows): a first page (flag -1)
     * replaces its contents, a later page appends. Stops the refresh indicator and refreshes the
     * adapter.
     */
    public <T> void handleListResult(SwipyRefreshLayout refreshLayout, AdapterBaseRecycleList adapter, Integer flag,
                                     List<T> list, HttpResult result) {
        // Rows come out of the reply through HttpResult.getResults. The adapter is notified even
        // when there are no rows.
        List<T> rows = HttpResult.getResults(result);
        fillList(refreshLayout, flag, list, rows);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Like {@link #handleListResult} for a reply with a header; returns the reply's RichListInfo
     * (its header is getDetail()), or null when the reply carries none, leaving list unchanged.
     */
    public <A, B> RichListInfo<A, B> handleRichListResult(SwipyRefreshLayout refreshLayout,
                                                          AdapterBaseRichRecycleList adapter, Integer flag,
                                                          List<B> list, HttpResult result) {
        RichListInfo<A, B> info = HttpResult.getResults(result);
        if (info == null) {
            // With no payload, only the refresh indicator is stopped. The null list makes fillList
            // return early, and the adapter is not notified.
            fillList(refreshLayout, null, null, null);
            return null;
        }
        fillList(refreshLayout, flag, list, info.getList());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return info;
    }

    private <T> void fillList(SwipyRefreshLayout refreshLayout, Integer flag, List<T> list, List<T> rows) {
        // Done before the early return, so the indicator stops whatever the reply held.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (list == null) {
            return;
        }
        // A null flag or any value other than -1 appends. For example, list [x] with rows [a, b]
        // becomes [a, b] with flag -1, and [x, a, b] with flag 2.
        if (flag != null && flag == FLAG_FIRST_PAGE) {
            list.clear();
        }
        // A null rows with flag -1 still clears the list, so an empty first page empties it.
        if (rows != null) {
            list.addAll(rows);
        }
    }
}
