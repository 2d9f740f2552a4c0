/*
 * Adds an end-of-list callback to the support RecyclerView. A scroll listener installed in the
 * constructor checks, after each forward scroll step, whether the list can still move further in
 * its layout manager's direction.
 */
package lib.frame.view.recyclerView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

/**
 * A RecyclerView that starts with a vertical list layout and tells its
 * {@link OnRecyclerViewListener} when it is scrolled to its end.
 */
public class RecyclerView extends android.support.v7.widget.RecyclerView {
    private OnRecyclerViewListener listener;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A layout manager set later replaces this one; the listener still works because it reads
        // the current manager on every step.
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull android.support.v7.widget.RecyclerView view, int dx, int dy) {
                // Backward steps are ignored, so scrolling away from the end never fires. So are
                // the (0, 0) calls RecyclerView makes after a layout pass.
                if (listener == null || getAdapter() == null || (dx <= 0 && dy <= 0)) {
                    return;
                }
                // Fires on the scroll step that reaches the end; the list cannot scroll past it.
                boolean atEnd = getLayoutManager().canScrollVertically() ? !canScrollVertically(1)
                        : !canScrollHorizontally(1);
                if (atEnd) {
                    listener.loadMore();
                }
            }
        });
    }

    /**
     * Holds one listener; a later call replaces it, and null turns the callback off.
     */
    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewListener {
        /** The list was scrolled to its end. */
        void loadMore();
    }
}
