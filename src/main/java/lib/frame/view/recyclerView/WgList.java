/*
 * Combines a pull-to-refresh layout, the end-detecting RecyclerView and an empty-view holder into
 * one paged list. load(page) records the page and hands the shared HttpHelper to the load
 * listener. The reply comes back to callBack: its success handler merges the rows, and its finish
 * handler clears the loading flag, runs any deferred page-1 reload and updates the refresh
 * indicator and the empty view. setAdapter must come before any load or handleData call, because
 * both write through adapter. Headers and footers are remembered so a later setAdapter adds them
 * to the new wrapper.
 */
package lib.frame.view.recyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.base.AppBase;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.view.recyclerView.itemdecoration.SpacesItemDecoration;
import lib.frame.view.recyclerView.wrapper.HeaderAndFooterWrapper;
import lib.frame.view.swipeRefresh.SwipyRefreshLayout;
import lib.frame.view.swipeRefresh.SwipyRefreshLayoutDirection;

/**
 * A list that loads its own rows: it asks its {@link OnLoadDataListener} to request a page through
 * the list's HttpHelper, hands a successful reply to its {@link OnHandleDataListener} for the rows,
 * and shows them (page 1 replaces, later pages append). Pulling down reloads page 1; reaching the
 * end loads the next page while the last page was full ({@value #PAGE_SIZE} rows). The empty view
 * shows while a finished load (or {@link #handleData}) left no rows.
 */
public class WgList<T> extends FrameLayout {
    /** A page with fewer rows is the last one. */
    private static final int PAGE_SIZE = 20;

    private final SwipyRefreshLayout refreshLayout;
    private final RecyclerView listView;
    private final FrameLayout emptyHolder;
    /**
     * Kept so that a wrapper created by a later setAdapter gets the same headers and footers in
     * the same order.
     */
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    /**
     * Created on the first load and reused for every page; its callback is set only once.
     */
    private HttpHelper httpHelper;
    private AdapterBaseList<T> adapter;
    /**
     * The RecyclerView shows this wrapper, so list positions include header and footer rows.
     */
    private HeaderAndFooterWrapper<T> wrapper;
    private OnLoadDataListener loadDataListener;
    private OnHandleDataListener<T> handleDataListener;
    /**
     * setGridSpace reads this value, so call initList before it to space a grid by its real column
     * count.
     */
    private int spanCount = 1;
    /** The last page shown, and the page being loaded. */
    private int page;
    /**
     * Copied into page only when a reply succeeds, so a failed load leaves page unchanged and the
     * next loadMore asks for the same page again.
     */
    private int loadingPage;
    /**
     * True from load until the finish callback; it blocks loadMore and defers page-1 requests.
     */
    private boolean loading;
    /** Whether page 1 is to be loaded once the load in progress finishes. */
    private boolean reloadPending;
    /**
     * Starts false, so reaching the end requests nothing until a full page has loaded.
     */
    private boolean hasMore;
    /** Whether rows were given or a load finished, so that no rows means an empty list. */
    private boolean loaded;

    public WgList(Context context) {
        this(context, null);
    }

    public WgList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WgList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listView = new RecyclerView(context);
        refreshLayout = new SwipyRefreshLayout(context);
        refreshLayout.addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The empty holder is added after the refresh layout, so it draws on top of the list.
        addView(refreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        emptyHolder = new FrameLayout(context);
        emptyHolder.setVisibility(GONE);
        addView(emptyHolder, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Every pull direction reloads page 1; the direction is ignored.
                load(1);
            }
        });
        listView.setOnRecyclerViewListener(new RecyclerView.OnRecyclerViewListener() {
            @Override
            public void loadMore() {
                if (!loading && hasMore) {
                    load(page + 1);
                }
            }
        });
    }

    /** A vertical list, or a grid of spanCount columns. */
    public void initList(int spanCount) {
        initList(spanCount, LinearLayoutManager.VERTICAL);
    }

    /** A list or grid in orientation (0 horizontal, 1 vertical). */
    public void initList(int spanCount, int orientation) {
        // A value below 1 is stored as 1 for spacing; the layout manager check tests the argument,
        // and the result is the same.
        this.spanCount = Math.max(1, spanCount);
        listView.setLayoutManager(spanCount > 1
                ? new GridLayoutManager(getContext(), spanCount, orientation, false)
                : new LinearLayoutManager(getContext(), orientation, false));
        if (wrapper != null) {
            listView.setAdapter(wrapper);
        }
    }

    public void setRefreshEnable(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    /** Even spacing of space pixels between the cells, and around them when includeEdge. */
    public void setGridSpace(int space, boolean includeEdge) {
        // Each call adds another decoration on top of earlier ones rather than replacing them.
        listView.addItemDecoration(new SpacesItemDecoration(spanCount, space, includeEdge));
    }

    /** A line of the color, height pixels high, under every row but the last. */
    public void setDivider(int color, int height) {
        // The last row is judged by the wrapper's item count, so a footer counts as a row and gets
        // no line under it.
        listView.addItemDecoration(new Divider(color, height));
    }

    public void setDividerDecration(android.support.v7.widget.RecyclerView.ItemDecoration decoration) {
        listView.addItemDecoration(decoration);
    }

    public RecyclerView getListView() {
        return listView;
    }

    /** Shown instead of the rows while there are none. */
    public void setEmptyView(View view) {
        // Any previous empty view is replaced, and visibility is recomputed at once.
        emptyHolder.removeAllViews();
        emptyHolder.addView(view);
        updateEmpty();
    }

    public void addHeader(View view) {
        headers.add(view);
        if (wrapper != null) {
            // Once an adapter is set, the header also goes into the live wrapper and the list
            // redraws.
            wrapper.addHeaderView(view);
            wrapper.notifyDataSetChanged();
        }
    }

    public void addFooter(View view) {
        footers.add(view);
        if (wrapper != null) {
            wrapper.addFootView(view);
            wrapper.notifyDataSetChanged();
        }
    }

    public void setAdapter(AdapterBaseList<T> adapter) {
        this.adapter = adapter;
        // A new wrapper is made on every call, so headers and footers are re-added here.
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        for (View v : headers) {
            wrapper.addHeaderView(v);
        }
        for (View v : footers) {
            wrapper.addFootView(v);
        }
        listView.setAdapter(wrapper);
        updateEmpty();
    }

    /** The rows shown. */
    public List<T> getList() {
        // The adapter's own list; later pages are appended to it directly.
        return adapter.getList();
    }

    /** Shows the rows of list (none for null) with no request. */
    public void handleData(List<T> list) {
        // hasMore false stops end-of-list loading, and loaded true lets an empty list show the
        // empty view. A load already in flight still delivers its rows afterwards.
        hasMore = false;
        loaded = true;
        adapter.handleData(list);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
        updateEmpty();
    }

    /** Reloads page 1, showing the refresh indicator. */
    public void refresh() {
        // With no load listener, load switches the indicator off again straight away.
        refreshLayout.setRefreshing(true);
        load(1);
    }

    /** Reloads page 1 without the refresh indicator. */
    public void loadDataNoProgress() {
        load(1);
    }

    public void setLoadDataListener(OnLoadDataListener listener) {
        loadDataListener = listener;
    }

    public void setHandleDataListener(OnHandleDataListener<T> listener) {
        handleDataListener = listener;
    }

    private void load(int page) {
        if (loadDataListener == null) {
            // Clears an indicator that a pull or refresh() may have turned on.
            refreshLayout.setRefreshing(false);
            return;
        }
        // A page-1 request made while busy is remembered rather than dropped; several such
        // requests collapse into one reload after the current load finishes.
        if (loading && page == 1) {
            reloadPending = true;
            return;
        }
        // Set before the listener runs, so loadMore and later page-1 requests already see a load
        // in progress.
        loading = true;
        loadingPage = page;
        if (httpHelper == null) {
            httpHelper = AppBase.getInstance(getContext()).createHttpHelper(getContext());
            httpHelper.setOnHttpCallBack(callBack);
        }
        // The listener is expected to send its request through this helper. Only the finish
        // callback clears loading, so a request that never reaches the helper blocks every later
        // load.
        loadDataListener.onLoadData(httpHelper, page);
    }

    private void updateEmpty() {
        // Uses the adapter's count, so headers and footers never hide the empty view; nothing
        // shows until a load or handleData has happened and an empty view is set.
        boolean empty = loaded && adapter != null && adapter.getItemCount() == 0;
        emptyHolder.setVisibility(empty && emptyHolder.getChildCount() > 0 ? VISIBLE : GONE);
    }

    private final HttpHelper.OnHttpCallBack callBack = new HttpHelper.OnHttpCallBack() {
        @Override
        public <R> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject,
                                       HttpResult<R> httpResult) {
            // Without a handle listener, the rows are read from the reply's results directly.
            List<T> rows = handleDataListener != null ? handleDataListener.dealData(httpResult)
                    : HttpResult.<List<T>>getResults(httpResult);
            // page advances only here; for example, after page 2 succeeds, the next loadMore asks
            // for page 3.
            page = loadingPage;
            if (page == 1) {
                adapter.handleData(rows);
            } else if (rows != null) {
                // Later pages are appended straight into the adapter's list, and a null page adds
                // nothing.
                adapter.getList().addAll(rows);
            }
            // For example, 20 rows give true; 19 rows or null give false, which ends paging until
            // page 1 is loaded again.
            hasMore = rows != null && rows.size() >= PAGE_SIZE;
            notifyDataSetChanged();
        }

        @Override
        public <R> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject,
                                            HttpResult<R> httpResult) {
        }

        @Override
        public <R> void onHttpFinishCallBack(int resultType, int reqId, String resContent, Object reqObject,
                                             HttpResult<R> httpResult) {
            // Runs after success and after error alike, so a failed first load also counts as
            // finished.
            loading = false;
            loaded = true;
            if (reloadPending) {
                reloadPending = false;
                // load sets loading back to true, which keeps the indicator on below until that
                // reload finishes.
                load(1);
            }
            if (!loading) {
                refreshLayout.setRefreshing(false);
            }
            // Repeated here because loaded may only now have become true; for example, a first
            // load that failed shows the empty view.
            updateEmpty();
        }
    };

    /** Asks for a page of rows through httpHelper. */
    public interface OnLoadDataListener {
        void onLoadData(HttpHelper httpHelper, int page);
    }

    /** The rows of a successful reply. */
    public interface OnHandleDataListener<T> {
        List<T> dealData(HttpResult result);
    }

    /**
     * getItemOffsets reserves height pixels under each row, and onDraw fills exactly that space,
     * so lines never overlap the next row.
     */
    private static class Divider extends android.support.v7.widget.RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();
        private final int height;

        Divider(int color, int height) {
            paint.setColor(color);
            this.height = height;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull android.support.v7.widget.RecyclerView parent,
                                   @NonNull android.support.v7.widget.RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
                outRect.bottom = height;
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull android.support.v7.widget.RecyclerView parent,
                           @NonNull android.support.v7.widget.RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (parent.getChildAdapterPosition(child) < state.getItemCount() - 1) {
                    // Spans the list's width inside its side padding, starting at the child's
                    // bottom edge.
                    c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                            parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
                }
            }
        }
    }
}
