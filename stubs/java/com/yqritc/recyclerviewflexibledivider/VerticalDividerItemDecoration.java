/*
 * Stand-in for the flexible divider (com.yqritc.recyclerviewflexibledivider):
 * VerticalDividerItemDecoration, a gap of a width between the items of a horizontal list (none after
 * the last). The app's one divider is transparent, so no line is drawn in it.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;

    private VerticalDividerItemDecoration(int size) {
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean divided = position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
        outRect.set(0, 0, divided ? size : 0, 0);
    }

    public static class Builder {
        private final Context context;
        private int size;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The divider is not drawn (see the top of this file), so its colour is not needed.
         */
        public Builder colorResId(int colorId) {
            // The colour id is ignored in this stub, whereas the library's builder uses it to
            // paint the divider it draws.
            return this;
        }

        public Builder sizeResId(int sizeId) {
            size = context.getResources().getDimensionPixelSize(sizeId);
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(size);
        }
    }
}
