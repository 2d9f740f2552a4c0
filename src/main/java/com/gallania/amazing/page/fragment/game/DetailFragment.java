/*
 * Lays out a RoomInfo's thumbnail images as a vertical stack of full-width pictures inside the
 * fm_detail layout. setArgs stores the room, and each refreshData rebuilds the stack from it. When
 * the room has no thumbnails, the container is hidden.
 */
package com.gallania.amazing.page.fragment.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseFragment;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.bean.RoomInfo;

import lib.frame.module.ui.BindView;
import lib.frame.utils.UIHelper;
import lib.frame.view.widget.WgShapeImageView;

public class DetailFragment extends BaseFragment {

    @BindView(R.id.fm_detail_root)
    private LinearLayout   vRoot;
    private RoomInfo mRoominfo;

    @Override
    protected void setRootView() {
        super.setRootView();
        // Set after the super call, so this layout id replaces any id the base class assigned.
        rootViewId = R.layout.fm_detail;
    }

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        if (args.length > 0) {
            mRoominfo = (RoomInfo) args[0];
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Cleared first so that repeated refreshes rebuild the stack instead of appending
        // duplicate images.
        vRoot.removeAllViews();
        // A null thumbnail list and an empty one are treated alike.
        if (mRoominfo.getThumb() == null || mRoominfo.getThumb().size() == 0) {
            vRoot.setVisibility(View.GONE);
        }else {
            vRoot.setVisibility(View.VISIBLE);
            for (String img : mRoominfo.getThumb()) {
                WgShapeImageView iv = new WgShapeImageView(mContext);
                iv.setAdjustViewBounds(true);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The requested image width is the screen width minus new_60px. For example, on a
                // 1080-pixel screen where new_60px resolves to 60 pixels, the width is 1020.
                iv.setUrl(BaseView.getCosUrl(img,UIHelper.scrW-getResources().getDimensionPixelOffset(R.dimen.new_60px)));
                // Width matches the parent and height wraps, so adjustViewBounds lets each picture
                // take its own aspect ratio.
                vRoot.addView(iv,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        }

    }
}
