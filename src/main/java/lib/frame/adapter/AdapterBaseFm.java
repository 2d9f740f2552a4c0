/*
 * Feeds a ViewPager with a replaceable list of BaseFrameFragment pages. Ids come from object
 * identity, and getItemPosition returns POSITION_NONE for fragments that are no longer in the
 * list. Together these make notifyDataSetChanged after setFragmentList drop the stale pages and
 * build the new ones, instead of reusing the cached fragment for each slot.
 */
package lib.frame.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.frame.base.BaseFrameFragment;

/**
 * Pages of fragments, titled from string resources.
 */
public class AdapterBaseFm extends FragmentPagerAdapter {
    private final Context mContext;
    private List<BaseFrameFragment> fragments = new ArrayList<>();
    private int[] titles;

    public AdapterBaseFm(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    /** Page titles by position, as string resource ids. */
    public void setTitle(int[] titles) {
        this.titles = titles;
    }

    public void setFragmentList(List<BaseFrameFragment> fragments) {
        // The list is kept, not copied, so a later change to it needs another notify.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** Each fragment object gets its own id, so a new list of fragments replaces the old pages. */
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter finds cached fragments by this id. With ids taken from positions,
        // page 0 of a new list would reuse the old page 0.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // indexOf relies on Fragment.equals, which is identity. A fragment that is still present
        // but has moved reports its new index.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No array, or a position past its end, gives a null title. Example: with titles of length
        // 2 and three pages, page 2 has no title.
        return titles != null && position < titles.length ? mContext.getString(titles[position]) : null;
    }
}
