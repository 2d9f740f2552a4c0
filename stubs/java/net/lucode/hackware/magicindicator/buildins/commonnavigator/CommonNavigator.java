/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator):
 * CommonNavigator, a row of page titles with an indicator over them. In adjust mode the titles
 * share the width; otherwise they keep their own widths and the row scrolls to the current one.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private final List<View> titles = new ArrayList<>();
    private boolean adjustMode;
    private IPagerIndicator indicator;
    private HorizontalScrollView scroller;
    private int position;
    private float offset;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Set before the adapter.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /**
     * Builds the titles and the indicator from the adapter.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        titles.clear();
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(context, i);
            titles.add(title);
            // In adjust mode every title has weight 1, where CommonNavigator asks the adapter's
            // getTitleWeight for each one.
            row.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, MATCH, 1f)
                    : new LinearLayout.LayoutParams(WRAP, MATCH));
        }
        FrameLayout content = new FrameLayout(context);
        content.addView(row, new LayoutParams(adjustMode ? MATCH : WRAP, MATCH));
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            content.addView((View) indicator, new LayoutParams(MATCH, MATCH));
        }
        if (adjustMode) {
            scroller = null;
            addView(content, new LayoutParams(MATCH, MATCH));
        } else {
            scroller = new HorizontalScrollView(context);
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.addView(content, new LayoutParams(WRAP, MATCH));
            addView(scroller, new LayoutParams(MATCH, MATCH));
        }
        follow();
    }

    public void onPageScrolled(int position, float offset) {
        this.position = position;
        this.offset = offset;
        follow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        follow();
    }

    /**
     * Brings the titles, the indicator and the scroll in line with the pager.
     */
    private void follow() {
        int n = titles.size();
        if (n == 0) {
            return;
        }
        for (int i = 0; i < n; i++) {
            float shown = i == position ? 1 - offset : i == position + 1 ? offset : 0;
            ((IPagerTitleView) titles.get(i)).onPageShown(shown);
        }
        View from = titles.get(Math.min(position, n - 1));
        View to = titles.get(Math.min(position + 1, n - 1));
        if (indicator != null) {
            indicator.onPageScrolled(from, to, offset);
        }
        if (scroller != null) {
            float center = (from.getLeft() + from.getRight()) / 2f * (1 - offset)
                    + (to.getLeft() + to.getRight()) / 2f * offset;
            scroller.scrollTo((int) (center - scroller.getWidth() / 2f), 0);
        }
    }
}
