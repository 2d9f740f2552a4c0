/*
 * Review row that binds itself as view model and formats its creation time and thumbnail for the
 * layout. Tapping its button opens ReviewActivity with the bound ReviewInfo. setupLayout also
 * gives the row full width, content height and equal side margins as FrameLayout params.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.ReviewInfo;
import com.gallania.amazing.databinding.ItemReviewBinding;
import com.gallania.amazing.page.activity.game.ReviewActivity;

import lib.frame.module.ui.OnClick;
import lib.frame.utils.DateUtil;

/**
 * Description 点评页
 */
public class ItemReview extends BaseMvvmItem<ItemReviewBinding,ReviewInfo> {
    public ItemReview(Context context) {
        super(context);
    }

    public ItemReview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemReview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setInfo(@NonNull ReviewInfo info) {
        binding.setViewModel(this);
        binding.executePendingBindings();
    }

    @Override
    protected int getLayout() {
        return R.layout.item_review;
    }

    @OnClick(R.id.item_review_btn)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.item_review_btn:
                // Ignored while data is null, so the activity never starts without a review to
                // pass.
                if (data != null)
                    goToActivity(ReviewActivity.class, data);
                break;
        }
    }

    public String getTime() {
        // DateUtil turns the creation time into relative text. Unlike getThumb, this needs data to
        // be set.
        return DateUtil.getFriendTime(data.getCreatetime(), context);
    }

    public String getThumb(){
        // Falls back to an empty path when no data is set, and uses the new_35px dimension as the
        // size.
        return BaseView.getCosUrl(data != null ? data.getThumb() : "", getResources().getDimensionPixelOffset(R.dimen.new_35px));
    }

    @Override
    protected void setupLayout() {
        super.setupLayout();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set after super.setupLayout(), so these params are the last ones applied here. Both side
        // margins come from the new_15px dimension.
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.new_15px);
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.new_15px);
        setLayoutParams(layoutParams);
    }
}
