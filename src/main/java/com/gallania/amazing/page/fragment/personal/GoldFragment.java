/*
 * Shows a single-choice list of GoldInfo options with a footer, using a list and a type given as
 * arguments or later through setList. Tapping an item stores its position in mCurPos and redraws
 * every row, so only the row at mCurPos is checked. setData picks each row's background by
 * position and hides dividers around the checked row. The footer's callback forwards the chosen
 * GoldInfo and the type to this fragment's callBack. Nothing is loaded over the network.
 */
package com.gallania.amazing.page.fragment.personal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseListFragment;
import com.gallania.amazing.bean.GoldInfo;
import com.gallania.amazing.view.block.BlockMyGoldFooter;
import com.gallania.amazing.view.item.ItemChargeGold;

import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class GoldFragment extends BaseListFragment<GoldInfo> {

    private List<GoldInfo> mList;
    /**
     * Index of the checked row. It starts at the first item, and setList does not reset it.
     */
    private int            mCurPos = 0;
    /**
     * Passed to every item and sent along with the footer's callback.
     */
    private int            type    = 0;

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        // Both the list and the type must be given. With a single argument, neither is set.
        if (args.length > 1) {
            mList = (List<GoldInfo>) args[0];
            type = (int) args[1];
        }
    }


    @NonNull
    @Override
    protected AdapterBaseList<GoldInfo> createAdapter() {
        return new WgAdapter<GoldInfo>(mContext) {

            @NonNull
            @Override
            protected ItemBase<GoldInfo> createItem(@NonNull Context context) {
                return new ItemChargeGold(context).setType(type).setCallBack(new ItemBase.ItemCallback() {
                    @Override
                    public void callback(int id, int pos, Object... args) {
                        // A full notifyDataSetChanged is needed because the previously checked row
                        // and the dividers beside both rows must redraw too.
                        mCurPos = pos;
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected void setData(View cv, int p) {
                // With three items, row 0 gets the top background, row 2 the bottom one and row 1
                // the middle one. With one item, row 0 is also the last row, so it gets the _r
                // background here instead.
                if (p == 0) {
                    cv.setBackgroundResource(mList.size() == 1 ? R.drawable.selector_my_gold_bg_r : R.drawable.selector_my_gold_bg_top);
                }else if (p == mList.size() - 1) {
                    cv.setBackgroundResource(R.drawable.selector_my_gold_bg_bottom);
                } else {
                    cv.setBackgroundResource(R.drawable.selector_my_gold_bg);
                }
                ItemChargeGold ic = (ItemChargeGold) cv;
                ic.setChecked(p == mCurPos);
                // The divider is hidden on the checked row, on the row just above it, and on the
                // last row. For example, with four rows and mCurPos 2, only row 0 shows its
                // divider.
                ic.setDivVisible(!(p == mCurPos || p + 1 == mCurPos || p == mList.size() - 1));
                super.setData(cv, p);
            }
        };
    }


    @Override
    protected void setupList(@NonNull WgList<GoldInfo> wgList) {
        wgList.setRefreshEnable(false);
        BlockMyGoldFooter vFooter = new BlockMyGoldFooter(mContext);
        vFooter.setCallBack(new ItemBase.ItemCallback() {
            @Override
            public void callback(int id, int pos, Object... args) {
                // Skips the forward when there is no listener or no list, or when mCurPos lies
                // beyond a list that setList has shrunk.
                if (callBack != null && mList != null && mList.size() > mCurPos) {
                    callBack.callback(id, mList.get(mCurPos), type);
                }
            }
        });
        wgList.getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        wgList.addFooter(vFooter);
    }

    @Override
    protected void loadData(int start, @NonNull HttpHelper h) {

    }

    @Override
    protected void refreshData() {
        if (adapter != null && mList != null) {
            adapter.handleData(mList);
        }
    }

    /**
     * Can be called before the adapter exists. In that case refreshData binds the stored list
     * later.
     */
    public void setList(List<GoldInfo> list) {
        this.mList = list;
        if (adapter != null) {
            adapter.handleData(mList);
        }
    }

}
