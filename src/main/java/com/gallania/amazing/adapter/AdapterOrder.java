/*
 * Feeds an expandable list of orders, where each OrderInfo in the list is a group and the entries
 * of its getChild() list are that group's rows. setList stores the list, and the count and lookup
 * methods read it. getGroupView and getChildView reuse ItemOrderGroup and ItemOrder views and bind
 * them to the stored data. Each child row gets its padding and background from its position in the
 * group, so the rows of a group read as one block with a rounded bottom edge.
 */
package com.gallania.amazing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.gallania.amazing.R;
import com.gallania.amazing.bean.OrderInfo;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.view.item.ItemOrder;
import com.gallania.amazing.view.item.ItemOrderGroup;

import java.util.List;

import lib.frame.utils.StringUtils;

public class AdapterOrder extends BaseExpandableListAdapter {

    private List<OrderInfo> mList;
    private Context mContext;

    public AdapterOrder(Context context){
        mContext = context;
    }
    public void setList(List<OrderInfo> list)
    {
        mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list gives 0, but once a list is set, each group's child list must be non-null
        // here.
        return mList != null ? mList.get(groupPosition).getChild().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList != null ? mList.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // With no list this returns an empty string rather than null.
        return mList != null? mList.get(groupPosition).getChild().get(childPosition) : "";
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only positions within their group, so the same ids repeat across groups,
        // for example every group's first row has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemOrderGroup itemDailyQuest;
            // A recycled view is used without a new inflate; the cast holds because this adapter
            // hands out only ItemOrderGroup views as groups.
            if (convertView == null) {
                itemDailyQuest = new ItemOrderGroup(mContext);
            } else {
                itemDailyQuest = (ItemOrderGroup) convertView;
            }
            // Both setInfo overloads run on every bind: first with the position and group total,
            // then with the order alone.
            itemDailyQuest.setInfo(mList.get(groupPosition), groupPosition, mList.size());
            itemDailyQuest.setInfo(mList.get(groupPosition));
            return itemDailyQuest;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemOrder itemSign;
            if (convertView == null) {
                itemSign = new ItemOrder(mContext);
            } else {
                itemSign = (ItemOrder) convertView;
            }
            // Padding and background are set on every bind because a recycled row keeps the values
            // of the row it last showed: the first row of a group gets the new_22px top offset,
            // later rows get new_13px, and the last row gets the rounded-bottom drawable.
            itemSign.setPadding(0,mContext.getResources().getDimensionPixelOffset(childPosition == 0 ? R.dimen.new_22px : R.dimen.new_13px)
                    ,0,0);
            itemSign.setBackgroundResource(isLastChild ? R.drawable.white_bg_round_bottom_big_corner : R.color.white);
            if(!StringUtils.isEmptyList(mList) && mList.get(groupPosition) != null)
            {
                // Only the last row of a group receives the order; other rows get null, which also
                // clears a value left on a recycled view.
                itemSign.setLast(isLastChild  ? mList.get(groupPosition) : null);
                if(mList.get(groupPosition).getChild() != null) {
                    itemSign.setInfo(mList.get(groupPosition).getChild().get(childPosition), childPosition, mList.size());
                    // Rows are marked for sending unless the order's type is 2, and each child
                    // must be a WawaInfo or this cast throws.
                    itemSign.setSend(mList.get(groupPosition).getType() != 2).setInfo((WawaInfo) mList.get(groupPosition).getChild().get(childPosition));
                }
            }
            return itemSign;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
