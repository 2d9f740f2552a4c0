/*
 * Message list screen with a theme-coloured status bar and the a_msg layout. It issues no request:
 * applyDivider hands the list two default-constructed message entries directly, so the screen
 * shows exactly two ItemMsg rows.
 */
package com.gallania.amazing.page.activity.personal;

import android.content.Context;
import android.support.annotation.NonNull;

import com.velromex.bean.MsgInfo;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseListActivity;
import com.gallania.amazing.view.item.ItemMsg;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class MsgActivity extends BaseListActivity<MsgInfo> {

    @Override
    protected void initialize() {
        super.initialize();
        // Applied after the base initialization so that this colour is the one left in effect.
        setStatusBarColor(R.color.theme_color);
    }

    @Override
    protected void setRootLayout() {
        super.setRootLayout();
        rootViewId = R.layout.a_msg;
    }

    @Override
    protected AdapterBaseList<MsgInfo> createAdapter() {
        return new WgAdapter<MsgInfo>(mActivity) {
            @Override
            protected ItemBase<MsgInfo> createItem(@NonNull Context context) {
                return new ItemMsg(context);
            }
        };
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.a_msg_title);
    }

    @Override
    protected void applyDivider(WgList<MsgInfo> list) {
        super.applyDivider(list);
        List<MsgInfo> l = new ArrayList<>();
        l.add(new MsgInfo());
        l.add(new MsgInfo());
        // Feeds the entries straight into the list, without going through loadPage or a
        // handle-data listener.
        list.handleData(l);
    }

}
