/*
 * Footer that sums the discount prices of a WawaInfo list and exposes that total and the user's
 * gold to data binding. Its button submits the whole list to be converted into gold. The HTTP
 * reply updates the gold held in appData, then opens MyWawaActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmView;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.databinding.BlockGoldFooterBinding;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.page.activity.personal.MyWawaActivity;

import java.util.List;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;

public class BlockGoldFooter extends BaseMvvmView<BlockGoldFooterBinding> {
    /**
     * Request id that onHttpCallBack uses to recognise the conversion reply.
     */
    private static final int ID_WAWA_TO_GOLD = 123;

    private List<WawaInfo> mList;

    private long mTotal;

    public BlockGoldFooter(Context context) {
        super(context);
    }

    public BlockGoldFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockGoldFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_gold_footer;
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout reads getTotal and getGold from this view through the binding.
        binding.setViewModel(this);
    }

    public void setList(List<WawaInfo> list) {
        mList = list;
        // The total is reset first, so a null list leaves it at 0. notifyChange runs only for a
        // non-null list, so the binding is not refreshed after a null one.
        mTotal = 0;

        if (mList != null) {
            for (WawaInfo wawaInfo : mList) {
                // For example, prices 30 and 45 give a total of 75.
                mTotal += wawaInfo.getDiscount_price();
            }

            notifyChange();
        }
    }

    public long getTotal() {
        return mTotal;
    }

    public long getGold() {
        return appData.getUserInfo().getGold();
    }

    @Override
    @OnClick(R.id.block_gold_footer_btn)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.block_gold_footer_btn:
                // Sends mList as stored, which is null if setList has not been called.
                LogicUser.wawaToGold(ID_WAWA_TO_GOLD, mList, getHttpHelper());
                break;
        }
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId) {
            case ID_WAWA_TO_GOLD:
                // Gold value from the reply. When it is null, appData is left unchanged, but the
                // navigation below still happens.
                Long l = HttpResult.getResults(httpResult);
                if (l != null) {
                    appData.updateGold(l);
                }

                // Set before goToActivity so that an existing MyWawaActivity in the back stack is
                // brought forward and the activities above it are finished.
                intentFlags= Intent.FLAG_ACTIVITY_CLEAR_TOP;
                goToActivity(MyWawaActivity.class);
                break;
        }
    }
}
