/*
 * Lists the items passed in at launch as read-only rows, followed by a footer block that receives
 * the same list. handleObject stores the list. applyDivider turns off pull-to-refresh, creates the
 * footer and sets padding, and bindData hands the list to both the rows and the footer. This means
 * applyDivider must run before bindData, because the footer exists only after it.
 */
package com.gallania.amazing.page.activity.change;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseListActivity;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.view.block.BlockGoldFooter;
import com.gallania.amazing.view.item.ItemOrder;

import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class ChangeGoldActivity extends BaseListActivity<WawaInfo>{
    /**
     * Set only from the first launch argument; it stays null if no argument was given.
     */
    private List<WawaInfo> mList;
    private BlockGoldFooter vGoldFotter;

    @Override
    protected AdapterBaseList<WawaInfo> createAdapter() {
        return new WgAdapter<WawaInfo>(context) {
            @Override
            protected ItemBase<WawaInfo> createItem(@NonNull Context context) {
                return new ItemOrder(context);
            }

            @Override
            protected void setData(View view, int position) {
                super.setData(view, position);
                // Only the first row gets the rounded-top background and the larger top padding,
                // so the rows read as one card with a rounded top. Later rows are plain white with
                // smaller spacing.
                if (position == 0) {
                    view.setBackgroundResource(R.drawable.white_bg_round_top_big_corner);
                    view.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.new_22px), 0, 0);
                } else {
                    view.setBackgroundResource(R.color.white);
                    view.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.new_13px), 0, 0);
                }
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleObject(String tag, Object... objects) {
        super.handleObject(tag, objects);
        // The cast is unchecked. A non-List fails here, while wrong element types fail only when
        // rows are bound.
        if(objects.length > 0){
            mList = (List<WawaInfo>) objects[0];
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.a_change_gold_title);
    }

    @Override
    protected void applyDivider(WgList<WawaInfo> list) {
        super.applyDivider(list);
        list.setRefreshEnable(false);
        vGoldFotter = new BlockGoldFooter(context);
        list.addFooter(vGoldFotter);
        list.getListView().setPadding(getResources().getDimensionPixelSize(R.dimen.new_15px),
                getResources().getDimensionPixelOffset(R.dimen.new_13px),
                getResources().getDimensionPixelSize(R.dimen.new_15px), 0);
        // With clipping off, rows can scroll through the padded area instead of being cut off at
        // its edge.
        list.getListView().setClipToPadding(false);
    }

    @Override
    protected void bindData() {
        // 设置数据
        list.handleData(mList);
        // The footer gets the same list instance as the rows.
        vGoldFotter.setList(mList);
    }
}
