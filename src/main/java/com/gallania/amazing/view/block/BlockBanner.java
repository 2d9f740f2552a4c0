/*
 * Shows a list of BannerInfo entries in a ConvenientBanner that scrolls by itself, and turns taps
 * on web-address entries into a launch of H5PageActivity. Callers pass data through setList, which
 * also starts the scrolling. start and stop let the host resume or pause it, and both do nothing
 * harmful when the banner is not yet bound.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.bean.BannerInfo;
import com.gallania.amazing.page.activity.H5PageActivity;
import com.gallania.amazing.view.item.ItemBanner;

import java.util.List;

import lib.frame.module.ui.BindView;
import lib.frame.utils.StringUtils;

public class BlockBanner extends BaseView {
    @BindView(R.id.block_banner_body)
    private ConvenientBanner<BannerInfo> vBanner;

    /**
     * Auto-scroll interval passed to startTurning, in milliseconds.
     */
    public static final int TURN = 5000;

    public BlockBanner(Context context) {
        super(context);
    }

    public BlockBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_banner;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Replaces the pages, each drawn by a new ItemBanner, and rebinds the click listener to the
     * given list, so a tapped position always indexes the list passed last.
     */
    public void setList(final List<BannerInfo> list) {
        vBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new ItemBanner();
                    }
                }, list
        ).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only entries whose aparam begins with "http" or "www" react, and any other value
                // is ignored. When a stored user has a non-empty token, the token is appended as
                // "&token=..." to the address passed as the first extra.
                if (list.get(position).getAparam().startsWith("http") || list.get(position).getAparam().startsWith("www")) {
                    if (appData.getUserInfo() != null && !StringUtils.isEmpty(appData.getUserInfo().getToken())) {
                        goToActivity(H5PageActivity.class, "INTENT_TAG", new Object[]{
                                list.get(position).getAparam() + "&token=" + appData.getUserInfo().getToken(), " ", "share"});
                    } else {
                        goToActivity(H5PageActivity.class, "INTENT_TAG", new Object[]{
                                list.get(position).getAparam(), " ", "share"});
                    }
                }
            }
        });
        start();
    }

    public void start() {
        // Skips starting when the pager has no children, so an empty list never begins turning.
        if (vBanner != null && vBanner.getViewPager().getChildCount() != 0) {
            vBanner.startTurning(TURN);
        }
    }

    public void stop() {
        if (vBanner != null) {
            vBanner.stopTurning();
        }
    }
}
