/*
 * Gives each cell insets based on its column, so that every column ends up the same width and
 * every gap equals spacing. Each cell gives up a share of the spacing that grows or shrinks with
 * its column.
 */
package lib.frame.view.recyclerView.itemdecoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between the cells of a grid (or list) with spanCount columns, and around it when
 * includeEdge is true.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public SpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = Math.max(1, spanCount);
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position, and its offsets stay zero.
        if (position < 0) {
            return;
        }
        // Assumes every item takes one span and counts from position 0, so header rows in the
        // wrapper count as cells too.
        int column = position % spanCount;
        if (includeEdge) {
            // For example, with 3 columns and spacing 30, left/right are 30/10, 20/20 and 10/30:
            // each cell loses 40 and each inner gap is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top inset; every row gets a bottom inset, so vertical gaps
            // equal spacing.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // For example, with 3 columns and spacing 30, left/right are 0/20, 10/10 and 20/0:
            // each cell loses 20, inner gaps are 30, and the outer edges get none.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Top insets start at the second row, so no space appears above the first row or below
            // the last.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
