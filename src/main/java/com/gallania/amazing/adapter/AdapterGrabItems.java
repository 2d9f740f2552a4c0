/*
 * Shows a list of GrabItemsInfo as a grid of small coloured squares, one plain View per row, sized
 * from a dimension resource and painted from the row's is_win value. The adapter holds the list it
 * is given by reference, and upDateList swaps in a new list and redraws.
 */
package com.gallania.amazing.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.gallania.amazing.R;
import com.gallania.amazing.bean.GrabItemsInfo;

import java.util.List;

/**
 * Grid of recent grab results, one square per grab: theme colour for a win (is_win 1), grey for a
 * loss (0), white for an empty slot (-1).
 */
public class AdapterGrabItems extends BaseAdapter {
    private List<GrabItemsInfo> grabItemsInfos;
    private Context context;

    public AdapterGrabItems(Context context, List<GrabItemsInfo> grabItemsInfos) {
        this.context = context;
        this.grabItemsInfos = grabItemsInfos;
    }

    @Override
    public int getCount() {
        return grabItemsInfos.size();
    }

    @Override
    public GrabItemsInfo getItem(int position) {
        return grabItemsInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a new square gets its size set, since a recycled one keeps its layout params;
            // the colour below is set on every call because a reused square may still carry
            // another row's colour.
            int size = context.getResources().getDimensionPixelSize(R.dimen.new_20px);
            convertView = new View(context);
            convertView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        int isWin = grabItemsInfos.get(position).getIs_win();
        // Any is_win other than 1 or 0, for example -1, falls through to white.
        int color = isWin == 1 ? R.color.theme_color : isWin == 0 ? R.color.text_normal_gray : R.color.white;
        convertView.setBackgroundColor(ContextCompat.getColor(context, color));
        return convertView;
    }

    /**
     * Replaces the whole list, so getCount and getView read only the new one from then on.
     */
    public void upDateList(List<GrabItemsInfo> grabItemsInfos) {
        this.grabItemsInfos = grabItemsInfos;
        notifyDataSetChanged();
    }
}
