/*
 * Wraps an inner adapter so that header views come first, then the inner adapter's rows, then
 * footer views, all in one position space. Every position is routed by its range: headers use
 * indices 0 to headers.size()-1, the inner rows follow, and footers take the rest. Header and
 * footer views are keyed by their own view types, so creating a holder looks up the view by type,
 * and binding skips them. The inner adapter sees only its own positions, shifted down by the
 * header count.
 */
package lib.frame.view.recyclerView.wrapper;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows header views, then the rows of an inner adapter, then footer views. Headers and footers
 * take a whole row in a grid. Notify this wrapper, not the inner adapter, after changes.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header view types are this base plus the header's index, and footers use 200000 plus theirs.
     * Inner view types must stay outside these ranges, because onCreateViewHolder checks headers
     * and footers before it asks the inner adapter.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    private final SparseArray<View> headers = new SparseArray<>();
    private final SparseArray<View> footers = new SparseArray<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> inner;

    @SuppressWarnings("unchecked")
    public HeaderAndFooterWrapper(RecyclerView.Adapter inner) {
        this.inner = inner;
    }

    public void addHeaderView(View view) {
        // The key is the base plus the current count, so the second header gets 100001. Keys
        // therefore rise in insertion order, which getItemViewType relies on when it calls keyAt.
        // Nothing is notified here.
        headers.put(TYPE_HEADER + headers.size(), view);
    }

    public void addFootView(View view) {
        footers.put(TYPE_FOOTER + footers.size(), view);
    }

    private boolean isHeader(int position) {
        return position < headers.size();
    }

    private boolean isFooter(int position) {
        return position >= headers.size() + inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // keyAt works as an index only because the keys were added in ascending order.
            return headers.keyAt(position);
        }
        if (isFooter(position)) {
            // With 2 headers and 5 inner rows, position 7 maps to footer index 7 - 2 - 5 = 0,
            // which is type 200000.
            return footers.keyAt(position - headers.size() - inner.getItemCount());
        }
        return inner.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header lookup falls back to the footer lookup. A null result means the type belongs
        // to the inner adapter.
        View view = headers.get(viewType, footers.get(viewType));
        if (view != null) {
            // The holder wraps the registered view itself, not a copy.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer views keep whatever content they were given, so only inner rows are
        // bound, at their shifted position.
        if (!isHeader(position) && !isFooter(position)) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers and footers span the full grid width, and inner rows take one span
                    // each. This replaces any lookup set on the grid before.
                    return isHeader(position) || isFooter(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
