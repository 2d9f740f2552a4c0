/*
 * Shows a grid or list of product thumbnails with their names and marks one position as selected.
 * upAdapter replaces the backing list and setSelectPos moves the mark; both call
 * notifyDataSetChanged, so getView rebinds every visible row.
 */
package com.gallania.amazing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.bean.GradeProductInfo;

import java.util.ArrayList;
import java.util.List;

import lib.frame.utils.StringUtils;
import lib.frame.view.widget.WgShapeImageView;

public class AdapterSucWillWawa extends BaseAdapter {
	private List<GradeProductInfo.ProductList> productLists = new ArrayList<>();
	/**
	 * Defaults to 0, so the first product is shown selected until setSelectPos is called.
	 */
	private int selectPos;
	private Context context;

	public AdapterSucWillWawa(Context context){
		this.context = context;
	}

	@Override
	public int getCount() {
		return StringUtils.isEmptyList(productLists)?0:productLists.size();
	}

	@Override
	public GradeProductInfo.ProductList getItem(int position) {
		// A position at or past the end gives null instead of an index exception.
		return position < getCount() ? productLists.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// The row is inflated with no parent, so the layout's own root layout parameters are
			// not applied against the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_suc_will_pro_wawa,null);
			viewHolder = new ViewHolder();
			viewHolder.will_pro_wawa = (WgShapeImageView)convertView.findViewById(R.id.will_pro_wawa);
			viewHolder.wawa_select_bg = (ImageView)convertView.findViewById(R.id.wawa_select_bg);
			viewHolder.will_wawa_name = (TextView)convertView.findViewById(R.id.will_wawa_name);
			// The holder is kept in the view's tag so the three findViewById lookups run only once
			// per inflated row.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		viewHolder.will_wawa_name.setText(productLists.get(position).getPname());
		// The thumbnail URL is built by BaseView.getCosUrl from the product's thumbnail path and a
		// width of the new_94px dimension in pixels.
		viewHolder.will_pro_wawa.setUrl(BaseView.getCosUrl(productLists.get(position).getPthumb(),context.getResources().getDimensionPixelOffset(R.dimen.new_94px)));
		// Selection is set in both branches because a recycled row still carries the selected
		// state of the row it last showed.
		if(selectPos == position){
			viewHolder.wawa_select_bg.setSelected(true);
		}else {
			viewHolder.wawa_select_bg.setSelected(false);
		}
		return convertView;
	}

	class ViewHolder {
		private WgShapeImageView will_pro_wawa;
		private ImageView wawa_select_bg;
		private TextView will_wawa_name;
	}
	public void setSelectPos(int selectPos){
		this.selectPos = selectPos;
		notifyDataSetChanged();
	}

	public void upAdapter(List<GradeProductInfo.ProductList> productLists){
		// The caller's list is stored as given; a null here makes getCount return 0 and getItem
		// null.
		this.productLists = productLists;
		notifyDataSetChanged();
	}
}
