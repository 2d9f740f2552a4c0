/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles):
 * ColorTransitionPagerTitleView, a title whose colour blends from normal to selected as its page
 * comes into view.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    /**
     * The library blends in onEnter and onLeave rather than one call.
     */
    @Override
    public void onPageShown(float fraction) {
        setTextColor((Integer) ARGB.evaluate(fraction, normalColor, selectedColor));
    }
}
