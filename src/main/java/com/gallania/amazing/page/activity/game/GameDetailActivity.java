/*
 * Shows a GameInfo passed in through handleObject as three tabbed pages: a detail page and a
 * "more" page built from its room detail, and a record page built from its list. initData creates
 * the fragments in the same order as TITLES, hands both to one pager adapter and binds the tab
 * strip to the pager.
 */
package com.gallania.amazing.page.activity.game;

import android.support.v4.view.ViewPager;

import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;
import com.gallania.amazing.bean.GameInfo;
import com.gallania.amazing.page.fragment.game.DetailFragment;
import com.gallania.amazing.page.fragment.game.MoreFragment;
import com.gallania.amazing.page.fragment.game.RecordFragment;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.AdapterBaseFm;
import lib.frame.base.BaseFrameFragment;
import lib.frame.module.ui.BindView;

public class GameDetailActivity extends BaseActivity {

    @BindView(R.id.a_game_detail_tab)
    private AdvancedPagerSlidingTabStrip vTab;
    @BindView(R.id.a_game_detail_pager)
    private ViewPager vPager;

    private GameInfo listInfo;
    private List<BaseFrameFragment> fragments = new ArrayList<>();
    /**
     * Titles are matched to pages by position, so this order must match the order fragments are
     * added in initData.
     */
    private static final int[] TITLES = {R.string.a_game_detail_good,
            R.string.a_game_detail_record, R.string.a_game_detail_more};

    @Override
    protected void setLayoutId() {
        super.setLayoutId();
        rootViewId = R.layout.a_game_detail;
    }

    @Override
    public void handleObject(String tag, Object... objects) {
        super.handleObject(tag, objects);
        if (objects.length > 0) {
            listInfo = (GameInfo) objects[0];
        }
    }

    @Override
    protected void initData() {
        super.initData();
        AdapterBaseFm adapter = new AdapterBaseFm(mContext, getSupportFragmentManager());
        adapter.setTitle(TITLES);
        // Without a GameInfo no fragments are added, so the pager gets an empty list while the
        // titles are still set.
        if (listInfo != null) {
            fragments.add(new DetailFragment().setObject(listInfo.getDetail()));
            fragments.add(new RecordFragment().setObject(listInfo.getList()));
            fragments.add(new MoreFragment().setObject(listInfo.getDetail()));
        }
        adapter.setFragmentList(fragments);
        vPager.setAdapter(adapter);
        vTab.setViewPager(vPager);
    }
}
