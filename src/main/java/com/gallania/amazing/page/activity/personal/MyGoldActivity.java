/*
 * Shows the user's gold and diamond balances and a tab pager of recharge packages, and runs an
 * Alipay or WeChat payment for a chosen package. reloadData requests the gold list. Its response
 * updates the balance views and the cached user info and, on the first load only, builds the pager
 * with a GoldFragment that reports package taps through callback. A tap requests a payment order
 * from the server. The Alipay order string goes to PayTask on an IO thread, while the WeChat order
 * becomes a PayReq whose outcome returns later through handleEvent. Both success paths record the
 * payment with the tracking SDK and reload the gold list.
 */
package com.gallania.amazing.page.activity.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;
import com.gallania.amazing.bean.GoldInfo;
import com.gallania.amazing.bean.GoldListInfo;
import com.gallania.amazing.bean.WxPayInfo;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.page.fragment.personal.GoldFragment;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lib.frame.adapter.AdapterBaseFm;
import lib.frame.base.BaseFrameFragment;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;

import org.json.JSONObject;

public class MyGoldActivity extends BaseActivity implements BaseFrameFragment.Callback{
    /**
     * Request ids that let onHttpCallBack and onHttpFinishCallBack tell the gold-list response
     * apart from the two payment-order responses.
     */
    private static final int ID_GET_GOLD_LIST = 123;
    private static final int ID_ZFBPAY = 1234;
    private static final int ID_WXPAY = 1235;
    @BindView(R.id.a_my_gold_num)
    private TextView vGoldNum;
    @BindView(R.id.a_my_damend_num)
    private TextView vDanmenNum;
    @BindView(R.id.a_my_gold_tab)
    private AdvancedPagerSlidingTabStrip vTab;
    @BindView(R.id.a_my_gold_pager)
    private ViewPager vPager;

    private AdapterBaseFm mAdapter;
    private static final int[] TITLE = {R.string.a_my_gold_charge_gold};
    /**
     * First value passed to handleObject. It is read once, when the pager is built, to choose the
     * starting page.
     */
    private int item = 0;
    /**
     * Null until the first gold-list response; the null check there keeps the pager from being
     * rebuilt on later reloads.
     */
    private List<BaseFrameFragment> fragments;
    private IWXAPI api;
    /**
     * Package price captured when a WeChat payment starts, and reported together with
     * transactionId once the WeChat result event arrives.
     */
    private double currencyAmount;
    private String transactionId;

    /**
     * Set when a payment-order request starts and cleared when it finishes, so repeated taps in
     * between send no second order.
     */
    private boolean isRuning = false;
    @Override
    protected void initialize() {
        super.initialize();
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", false);
    }

    @Override
    protected void setRootLayout() {
        super.setRootLayout();
        rootViewId = R.layout.a_my_gold;


    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new AdapterBaseFm(mActivity,getSupportFragmentManager());
        mAdapter.setTitle(TITLE);
    }

    @Override
    public void handleObject(String tag, Object... objects) {
        super.handleObject(tag, objects);
        if(objects.length>0){
            item = (Integer) objects[0];
        }
    }

    @Override
    @OnClick({R.id.a_my_gold_helppay})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.a_my_gold_helppay:
                goToActivity(HelpPayActivity.class);
                break;
        }
    }

    @Override
    protected void reloadData() {
        LogicUser.getGoldList(ID_GET_GOLD_LIST,getHttpHelper());
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId){
            case ID_ZFBPAY:
                zfbPay((String) HttpResult.getResults(httpResult));
                break;
            case ID_GET_GOLD_LIST:
                GoldListInfo listInfo = HttpResult.getResults(httpResult);
                vGoldNum.setText(String.valueOf(listInfo.getDetail().getGold()));
                vDanmenNum.setText(String.valueOf(listInfo.getDetail().getDiamonds()));
                // Copies the fresh balances into the shared user info and saves them, so that
                // other screens read the updated values.
                appData.getUserInfo().setDiamonds(listInfo.getDetail().getDiamonds());
                appData.getUserInfo().setGold(listInfo.getDetail().getGold());
                appData.updateUserInfo();
                // After a payment the list is reloaded; only the balances change then, and the
                // existing fragment keeps its package list.
                if(fragments==null){
                    fragments = new ArrayList<>();
                    fragments.add(new GoldFragment().setObject(listInfo.getList(),0).setCallback(this));
                    mAdapter.setFragmentList(fragments);
                    vPager.setAdapter(mAdapter);
                    vTab.setViewPager(vPager);
                    vPager.setCurrentItem(item==0?0:1,false);
                }
                break;
            case ID_WXPAY:
                wxPay((WxPayInfo) HttpResult.getResults(httpResult));
                break;
        }
    }

    @Override
    public <T> void onHttpFinishCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpFinishCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId){
            case ID_ZFBPAY:
            case ID_WXPAY:
                // Cleared for both payment-order ids, which lets package taps through callback
                // again.
                isRuning = false;
                break;
        }
    }

    /*
        支付宝支付
     */
    private void zfbPay(final String info){
        // payV2 blocks while the Alipay flow runs, so it is subscribed on the IO scheduler. Its
        // result map is observed on the main thread, where toasts and view updates are allowed.
        Flowable.create(new FlowableOnSubscribe<Map<String,String>>() {
            @Override
            public void subscribe(FlowableEmitter<Map<String, String>> e) throws Exception {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> map = alipay.payV2(info,true);
                e.onNext(map);

            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> s) throws Exception {
                String resultid = s.get("resultStatus");
                switch (resultid){
                    // Status 9000 is handled as success. The result JSON's
                    // alipay_trade_app_pay_response object supplies trade_no and total_amount, so
                    // a total_amount of "6.00" is reported as 6.0f CNY, and the balances are then
                    // reloaded.
                    case "9000":
                        String result = s.get("result");
                        if(!StringUtils.isEmpty(result)){
                            JSONObject jsObject = new JSONObject(result);
                            JSONObject jsonObject = new JSONObject(String.valueOf(jsObject.get("alipay_trade_app_pay_response")));
                            Tracking.setPayment(String.valueOf(jsonObject.get("trade_no")), "alipay", "CNY", Float.parseFloat(String.valueOf(jsonObject.get("total_amount"))));
                        }
                        LogicUser.getGoldList(ID_GET_GOLD_LIST,getHttpHelper());
                        DisplayToast(R.string.tip_pay_suc);
                        break;
                    case "6001":
                        DisplayToast(R.string.tip_pay_cancel);
                        break;
                    case "4000":
                        DisplayToast(R.string.tip_pay_fail);
                        break;
                    // Any status other than the three listed shows the retry prompt.
                    default:
                        DisplayToast(R.string.tip_pay_again);
                        break;
                }
            }
        });
    }


    /*
        微信支付
     */
    private void wxPay(WxPayInfo info){
        // Kept so that the tracking call in handleEvent can identify this payment once WeChat
        // reports back.
        transactionId=info.getPrepayid();
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.packageValue = info.getPackages();
        req.sign = info.getSign();
        req.extData = "app data";
        // sendReq only hands the request to WeChat; the outcome arrives later as the event handled
        // in handleEvent.
        api.sendReq(req);
    }

    @Override
    public void handleEvent(int type, Object[] objects) {
        super.handleEvent(type, objects);
        switch (type){
            // WeChat payment result event
            case 1002:
                // currencyAmount was set from the package's price in callback, so the amount
                // reported is the package price and not a value returned by WeChat.
                Tracking.setPayment(transactionId, "weixinpay", "CNY", (float) currencyAmount);
                LogicUser.getGoldList(ID_GET_GOLD_LIST,getHttpHelper());
                break;
        }
    }

    //金币充值返回
    @Override
    public void callback(int id, Object... objects) {
        // Ignores taps while a payment-order request is still in flight.
        if(isRuning)return;
        // Expects objects[0] to be the GoldInfo package and objects[1] the first-purchase flag,
        // which is passed through to the order request; shorter calls are ignored.
        if(objects.length>1){
            isRuning = true;
            GoldInfo info = (GoldInfo) objects[0];
            int isFirst = (int) objects[1];
            switch (id){
                // The Alipay order string and the WeChat order info come back through
                // onHttpCallBack under these ids.
                case R.id.block_my_gold_footer_mygold:
                    LogicUser.zfbpay(ID_ZFBPAY,info.getRid(),isFirst,getHttpHelper());
                    break;
                case R.id.block_my_gold_footer_mywawa:
                    currencyAmount = info.getRpay();
                    LogicUser.wxpay(ID_WXPAY,info.getRid(),isFirst,getHttpHelper());
                    break;
            }
        }
    }

}
