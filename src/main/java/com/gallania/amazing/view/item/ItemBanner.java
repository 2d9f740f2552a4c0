/*
 * Page holder for a ConvenientBanner carousel. createView builds an anonymous data-bound item that
 * inflates item_banner, and UpdateUI hands each page's BannerInfo to that item. The image URL is
 * built from the info's athumb and a height read from the new_150px dimension.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.BannerInfo;
import com.gallania.amazing.databinding.ItemBannerBinding;

/**
 * Description 广告页
 */
public class ItemBanner implements Holder<BannerInfo> {
    /**
     * This is set only by createView, so UpdateUI must not run on this holder before createView
     * has.
     */
    private BaseMvvmItem<ItemBannerBinding, BannerInfo> baseMvvmView;

    @Override
    public View createView(Context context) {
        baseMvvmView = new BaseMvvmItem<ItemBannerBinding, BannerInfo>(context) {
            @Override
            public void setInfo(@NonNull BannerInfo info) {
                int h = getResources().getDimensionPixelOffset(R.dimen.new_150px);
                binding.setBanner(BaseView.getCosUrlH(info.getAthumb(), h));
                binding.executePendingBindings();
            }

            @Override
            protected int getLayout() {
                return R.layout.item_banner;
            }
        };
        return baseMvvmView;
    }

    @Override
    public void UpdateUI(Context context, int i, BannerInfo bannerInfo) {
        baseMvvmView.setInfo(bannerInfo);
    }
}
