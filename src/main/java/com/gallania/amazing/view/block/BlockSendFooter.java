/*
 * Bottom bar of a send screen: it asks the server for the cost of the chosen items, shows that
 * cost next to the user's balance, and on a button click submits either a plain send or a send
 * with conversion to cash. setHeader and setList must be called before a click, because the click
 * reads the address from the header and the items from the lists. Both requests reply through
 * onHttpCallBack, matched by the request ids below, and each finished request hides the host
 * activity's progress bar.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.content.Intent;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;
import com.gallania.amazing.base.mvvm.BaseMvvmView;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.databinding.BlockSendFooterBinding;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.page.activity.personal.MyWawaActivity;
import com.gallania.amazing.BR;

import java.util.ArrayList;
import java.util.List;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;

public class BlockSendFooter extends BaseMvvmView<BlockSendFooterBinding> {

    /**
     * Request ids matched in onHttpCallBack to tell the send reply from the price reply.
     */
    public static final int ID_SEND = 123;
    public static final int ID_GET_PRICE = 12;

    private BlockSendHeader vHeader;
    private List<WawaInfo> mList;
    /**
     * When non-null, the click takes the cash conversion path, and this list is priced instead of
     * mList.
     */
    private List<WawaInfo> mSubList;
    /**
     * Price from the last ID_GET_PRICE reply; 0 until that reply arrives.
     */
    private long mPay;

    public BlockSendFooter(Context context) {
        super(context);
    }

    public BlockSendFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockSendFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_send_footer;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setViewModel(this);
    }

    @OnClick(R.id.block_send_footer_btn)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Nothing is sent until setList has supplied items and the header holds an address, since
        // the request needs the address's aid.
        if (mList != null) {
            switch (view.getId()) {
                case R.id.block_send_footer_btn:
                    if (vHeader.getAddressInfo() == null) {
                        break;
                    }
                    if (mSubList == null) {
                        LogicUser.sendWawa(ID_SEND, mList, vHeader.getAddressInfo().getAid(), getHttpHelper());
                    } else {
                        LogicUser.wawaToCash(ID_SEND, mList, mSubList, vHeader.getAddressInfo().getAid(), getHttpHelper());
                    }
                    break;
            }
        }
    }

    @Bindable
    public long getGold() {
        // Falls back to diamonds only when gold is exactly zero: gold 0 with diamonds 40 gives 40,
        // while gold 5 gives 5. getGoldString and getGoldIcon use the same test, so the title and
        // icon match the number.
        return appData.getUserInfo().getGold() == 0 ? appData.getUserInfo().getDiamonds() : appData.getUserInfo().getGold();
    }

    public String getGoldString() {
        return appData.getUserInfo().getGold() == 0 ? context.getString(R.string.block_gold_footer_title_mydiamonds) : context.getString(R.string.block_gold_footer_title_mygold);
    }

    public Drawable getGoldIcon() {
        return ContextCompat.getDrawable(context, appData.getUserInfo().getGold() == 0 ? R.mipmap.damend : R.mipmap.me_gold_gold);
    }

    @Bindable
    public long getPay() {
        return mPay;
    }

    public void setList(List<WawaInfo> list, List<WawaInfo> subList) {
        mList = list;
        mSubList = subList;
        // Prices subList when it is given, else mList, and an empty list when both are null, so
        // each call issues a price request.
        LogicUser.getSendPrice(ID_GET_PRICE, mSubList == null ? (mList == null ? new ArrayList<>() : mList) : subList, getHttpHelper());
    }

    @Override
    public <T> void onHttpCallBack(int iResultType, int iRequestId, String sResult, Object o, HttpResult<T> result) {
        super.onHttpCallBack(iResultType, iRequestId, sResult, o, result);
        switch (iRequestId) {
            case ID_GET_PRICE:
                mPay = HttpResult.getResults(result);
                // Refreshes the bound getPay value now that mPay holds the new price.
                notifyPropertyChanged(BR.pay);
                break;

            case ID_SEND:
                // Set before goToActivity so the navigation uses clear-top, returning to an
                // existing MyWawaActivity and closing the screens above it. A null reply leaves
                // the stored gold unchanged.
                intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
                Long gold = HttpResult.getResults(result);
                if (gold != null)
                    appData.updateGold(gold);
                goToActivity(MyWawaActivity.class);
                break;
        }
    }

    @Override
    public <T> void onHttpFinishCallBack(int iResultType, int iRequestId, String sResult, Object o, HttpResult<T> result) {
        super.onHttpFinishCallBack(iResultType, iRequestId, sResult, o, result);
        ((BaseActivity) context).dismissProcessBar();
    }

    public int getTipVisible() {
        // Hides the tip when the priced list holds more than one item.
        if ((mSubList == null ? mList : mSubList).size() > 1)
            return View.GONE;
        return View.VISIBLE;
    }

    public void setHeader(BlockSendHeader header) {
        vHeader = header;
    }


}
