/*
 * Adapts the support pull-to-refresh layout to a listener that also receives a direction. Every
 * refresh is reported as SwipyRefreshLayoutDirection.TOP.
 */
package lib.frame.view.swipeRefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh layout whose listener is told the edge pulled from (always the top).
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout {

    public SwipyRefreshLayout(Context context) {
        super(context);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        // A null listener passes null through, which clears the refresh callback. Otherwise the
        // listener is wrapped so each plain onRefresh reaches it with TOP.
        super.setOnRefreshListener(listener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }
}
