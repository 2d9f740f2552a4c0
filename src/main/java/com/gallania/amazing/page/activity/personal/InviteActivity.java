/*
 * Shows the invite list beneath an invite block, and both views come from the a_invite layout
 * rather than being added in code. Each response's detail is cast to share info and passed to the
 * invite block, and the list title is shown only when the response carries invites. Rows use a
 * white background, with the last one rounded to close the card. Activity results are forwarded to
 * the Umeng share API, which is released on destroy.
 */
package com.gallania.amazing.page.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseListActivity;
import com.gallania.amazing.bean.InviteInfo;
import com.gallania.amazing.bean.ShareInfo;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.block.BlockInvite;
import com.gallania.amazing.view.item.ItemInvite;

import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.bean.RichListInfo;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class InviteActivity extends BaseListActivity<InviteInfo> {

    @BindView(R.id.a_invite_header)
    private BlockInvite vBlockInvite;

    @BindView(R.id.a_list_title)
    private TextView vTitle;

    @Override
    protected void setRootLayout() {
        super.setRootLayout();
        // Set after super so that this layout replaces the base one. It must contain the
        // a_invite_header and a_list_title views that the bound fields expect.
        rootViewId = R.layout.a_invite;
    }

    @Override
    protected AdapterBaseList<InviteInfo> createAdapter() {
        return new WgAdapter<InviteInfo>(mActivity) {
            @Override
            protected ItemBase<InviteInfo> createItem(@NonNull Context context) {
                return new ItemInvite(context);
            }

            @Override
            protected void setData(View view, int position) {
                super.setData(view, position);
                // With two invites, row 0 is plain white and row 1 gets the rounded bottom.
                view.setBackgroundResource(position==mList.size()-1?R.drawable.white_bg_round_bottom_corner:R.color.white);
            }
        };
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.a_invite_title);
    }

    @Override
    protected void applyDivider(WgList<InviteInfo> list) {
        super.applyDivider(list);
        list.setRefreshEnable(false);
        list.getListView().setClipToPadding(false);
        // Bottom padding alone, with clipping off, leaves 15px under the last rounded row while
        // still letting rows draw into that space.
        list.getListView().setPadding(0,0,0,getResources().getDimensionPixelOffset(R.dimen.new_15px));
    }

    @Override
    protected void loadPage(int page, HttpHelper httpHelper) {
        super.loadPage(page, httpHelper);
        LogicUser.getInviteList(httpHelper);
    }

    @Override
    protected void reloadData() {
        list.loadDataNoProgress();
    }

    @Override
    protected WgList.OnHandleDataListener<InviteInfo> createHandleDataListener() {
        return new WgList.OnHandleDataListener<InviteInfo>() {
            @Override
            public List<InviteInfo> dealData(HttpResult httpResult) {
                RichListInfo result = HttpResult.getResults(httpResult);
                // Refreshes the invite block on every successful load with the response detail,
                // cast to share info.
                vBlockInvite.setInfo((ShareInfo) result.getDetail());
                // An empty invite list hides the title; any other count shows it.
                vTitle.setVisibility(result.getList().size()==0?View.GONE:View.VISIBLE);
                return result.getList();
            }
        };
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets Umeng share flows started from this screen receive their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
