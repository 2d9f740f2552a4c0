/*
 * Shows the help-pay record list under a share block, laid out as one rounded white card.
 * applyDivider adds two headers, the share block and then a record title, and the handle-data
 * listener fills both from each response: the response detail goes to the share block, and the
 * title appears only when records exist. loadPage asks LogicUser for the list through the
 * framework's HttpHelper, and the adapter rounds the last row so that the title and the rows join
 * into one card. Activity results are forwarded to the Umeng share API, which is released when the
 * activity is destroyed.
 */
package com.gallania.amazing.page.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseListActivity;
import com.gallania.amazing.bean.HelpPayInfo;
import com.gallania.amazing.bean.ShareInfo;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.block.BlockHelpPay;
import com.gallania.amazing.view.item.ItemHelpPay;

import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.bean.RichListInfo;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class HelpPayActivity extends BaseListActivity<HelpPayInfo> {

    /**
     * Share block header. It is created in applyDivider and given its share info in dealData, so
     * it must exist before the first response arrives.
     */
    private BlockHelpPay vHelpPay;
    /**
     * Title header kept as a field so that dealData can toggle its visibility after each load.
     */
    private TextView vTitle;
    @Override
    protected AdapterBaseList<HelpPayInfo> createAdapter() {
        return new WgAdapter<HelpPayInfo>(mActivity) {
            @Override
            protected ItemBase<HelpPayInfo> createItem(@NonNull Context context) {
                return new ItemHelpPay(context);
            }

            @Override
            protected void setData(View view, int position) {
                super.setData(view, position);
                // Only the last record gets the rounded-bottom background. With three records,
                // positions 0 and 1 are plain white and position 2 closes the card that the
                // title's rounded top opens.
                view.setBackgroundResource(position==mList.size()-1?R.drawable.white_bg_round_bottom_corner:R.color.white);
            }
        };
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.a_helppay_title);
    }

    @Override
    protected void applyDivider(WgList<HelpPayInfo> list) {
        super.applyDivider(list);
        list.setRefreshEnable(false);
        vHelpPay = new BlockHelpPay(mActivity);
        list.addHeader(vHelpPay);
        // Added after the share block, so the title sits directly above the first record row.
        list.addHeader(createTitle());
        list.getListView().setPadding(getResources().getDimensionPixelSize(R.dimen.new_15px),
                0,
                            getResources().getDimensionPixelSize(R.dimen.new_15px),
                            0);
        // With clipping off, rows may draw into the 15px side padding instead of being cut at its
        // edge.
        list.getListView().setClipToPadding(false);
    }

    private TextView createTitle(){
        vTitle = new TextView(mActivity);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,getResources().getDimensionPixelSize(R.dimen.new_55px));
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.new_15px);
        vTitle.setLayoutParams(layoutParams);
        vTitle.setBackgroundResource(R.drawable.white_bg_round_top_corner);
        vTitle.setText(R.string.block_helppay_record);
        vTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.new_18px));
        vTitle.setTextColor(ContextCompat.getColor(mActivity,R.color.text_normal_black));
        vTitle.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        vTitle.setPadding(0,0,0,getResources().getDimensionPixelOffset(R.dimen.new_5px));
        // Starts hidden so that an empty record list shows no stray heading; dealData reveals it
        // when records arrive.
        vTitle.setVisibility(View.GONE);
        return vTitle;
    }

    @Override
    protected void loadPage(int page, HttpHelper httpHelper) {
        super.loadPage(page, httpHelper);
        LogicUser.getHelpPayList(httpHelper);
    }

    @Override
    protected WgList.OnHandleDataListener<HelpPayInfo> createHandleDataListener() {
        return new WgList.OnHandleDataListener<HelpPayInfo>() {
            @Override
            public List<HelpPayInfo> dealData(HttpResult httpResult) {
                RichListInfo result = HttpResult.getResults(httpResult);
                // Cast to share info for the header block; the block is updated on every
                // successful load, not only the first.
                vHelpPay.setShareInfo((ShareInfo) result.getDetail());
                // A count of zero hides the title, and any other count shows it.
                vTitle.setVisibility(result.getList().size()==0?View.GONE:View.VISIBLE);
                return result.getList();
            }
        };
    }


    @Override
    protected void reloadData() {
        list.loadDataNoProgress();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so that Umeng share flows launched from this screen receive their
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the Umeng share resources tied to this activity once it is gone.
        UMShareAPI.get(this).release();
    }

}
