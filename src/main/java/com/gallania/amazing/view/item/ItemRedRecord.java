/*
 * Row for a RedRecordInfo that binds itself as view model and supplies text and a background to
 * the layout. The record type sets both the gold or coin label from getVipStr and whether a root
 * tap reaches the listener. getBg gives the last row a background with rounded bottom corners,
 * based on the base class's position and count.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.RedRecordInfo;
import com.gallania.amazing.databinding.ItemRedrecordBinding;

import lib.frame.module.ui.OnClick;

public class ItemRedRecord extends BaseMvvmItem<ItemRedrecordBinding,RedRecordInfo> {
    public ItemRedRecord(Context context) {
        super(context);
    }

    public ItemRedRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemRedRecord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setInfo(@NonNull RedRecordInfo info) {
        binding.setViewModel(this);
        binding.executePendingBindings();
    }

    @Override
    protected int getLayout() {
        return R.layout.item_redrecord;
    }

    @OnClick(R.id.item_redrecord_root)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch(view.getId()){
            case R.id.item_redrecord_root:
                // Only type 0 records call back. They pass 0 instead of the row position, and the
                // record's cash info as the payload.
                if(data.getType() == 0 && listener != null) listener.callback(R.id.item_redrecord_root,0,data.getCashInfo());
                break;
        }
    }

    public String getCode(){
        // The get_code_str text is prefixed directly to the code, with no separator added.
        return context.getString(R.string.get_code_str) + data.getCode();
    }

    public String getVipStr() {
        return data.getType() == 0 ? context.getString(R.string.gold_str) : context.getString(R.string.coin_str);
    }

    public Drawable getBg() {
        // With count 5, position 4 is last and gets the rounded drawable, while positions 0 to 3
        // get plain white.
        return ContextCompat.getDrawable(context, position == count - 1 ? R.drawable.white_bg_round_bottom_corner : R.color.white);
    }
}
