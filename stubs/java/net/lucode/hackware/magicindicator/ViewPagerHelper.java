/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): ViewPagerHelper, which makes a
 * pager drive an indicator.
 */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    public static void bind(final MagicIndicator indicator, ViewPager pager) {
        // Passes on no scroll state changes, where MagicIndicator's helper also forwards
        // onPageScrollStateChanged.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset);
            }

            /** Settles on the new page at once; scrolling towards it then takes over. */
            @Override
            public void onPageSelected(int position) {
                indicator.onPageScrolled(position, 0);
            }
        });
        indicator.onPageScrolled(pager.getCurrentItem(), 0);
    }
}
