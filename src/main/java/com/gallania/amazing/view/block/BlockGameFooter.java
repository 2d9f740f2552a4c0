/*
 * Renders a room's thumbnail images as a vertical stack of full-width image views, and hides the
 * whole block when there are none. setInfo is the only entry point and rebuilds the stack from
 * scratch on each call.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.bean.RoomInfo;

import lib.frame.module.ui.BindView;
import lib.frame.utils.UIHelper;
import lib.frame.view.widget.WgShapeImageView;

public class BlockGameFooter extends BaseView {

    @BindView(R.id.block_game_footer)
    private LinearLayout vBlock;

    @BindView(R.id.block_game_footer_holder)
    private LinearLayout vHolder;

    private RoomInfo mRoomInfo;

    public BlockGameFooter(Context context) {
        super(context);
    }

    public BlockGameFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockGameFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_game_footer;
    }

    public void setInfo(RoomInfo info) {

        mRoomInfo = info;
        // Cleared first so that repeated calls replace the old images instead of piling them up.
        // This also runs before the early return, so the holder is left empty while the block is
        // hidden.
        vHolder.removeAllViews();

        if (info.getThumb() == null || info.getThumb().size() == 0) {
            vBlock.setVisibility(GONE);
            return;
        }

        vBlock.setVisibility(VISIBLE);
        for (String img : info.getThumb()) {
            WgShapeImageView view = new WgShapeImageView(context);
            view.setAdjustViewBounds(true);
            // The requested image width is the screen width minus the new_60px margin; the height
            // follows from adjustViewBounds and WRAP_CONTENT.
            view.setUrl(getCosUrl(img, UIHelper.scrW - getResources().getDimensionPixelOffset(R.dimen.new_60px)));
            vHolder.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
