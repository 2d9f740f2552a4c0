/*
 * Holds a ranking list of UserInfo and exposes it to data binding through getRankList. The layout
 * reads the list only after setList has bound this view as the view model.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.util.AttributeSet;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmView;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.databinding.BlockRankBinding;

import java.util.List;

public class BlockRank extends BaseMvvmView<BlockRankBinding> {
    private List<UserInfo> mRnkList;

    public BlockRank(Context context) {
        super(context);
    }

    public BlockRank(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockRank(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_rank;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    public void setList(List<UserInfo> list) {
        mRnkList = list;
        // The view model is bound on every call, so the layout re-reads getRankList after each new
        // list. Before the first call, no view model is bound.
        binding.setViewModel(this);
    }

    public List<UserInfo> getRankList() {
        return mRnkList;
    }
}
