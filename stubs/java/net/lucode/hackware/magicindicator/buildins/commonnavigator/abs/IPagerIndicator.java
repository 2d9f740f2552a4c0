/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs):
 * IPagerIndicator, the mark under the current title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    /**
     * Places the mark {@code offset} (0..1) of the way from title {@code from} to title {@code to}.
     * The titles' bounds are in the indicator's coordinates.
     */
    void onPageScrolled(View from, View to, float offset);
}
