/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs):
 * IPagerTitleView, a page title that follows the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /**
     * How much of the title's page is shown: 1 when it is the current page, 0 when out of view.
     */
    void onPageShown(float fraction);
}
