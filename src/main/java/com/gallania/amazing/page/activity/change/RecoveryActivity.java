/*
 * Lets the user choose which of the passed-in items to exchange, then forwards the choice to
 * SendWawaActivity. handleObject stores the items. bindData starts a load whose request
 * LogicUser.wawaToCashList builds from those items, and the result handler fills the rows and
 * stores the shop detail for data binding. The layout reads getTotal, getTotalPrice and
 * getShopInfo through this activity, which is set as its view model. The exchange button checks
 * the price of the checked rows against the total of all passed items.
 */
package com.gallania.amazing.page.activity.change;

import android.content.Context;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmActivity;
import com.gallania.amazing.bean.ShopInfo;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.databinding.ARecoveryBinding;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.item.ItemRecovery;
import com.gallania.amazing.BR;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.bean.RichListInfo;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

/**
 * recovery
 */
public class RecoveryActivity extends BaseMvvmActivity<ARecoveryBinding> {
	@BindView(R.id.a_recovery_choose1_list)
    private WgList<WawaInfo> vList;

    private ShopInfo mShopInfo;
    private List<WawaInfo> mWawaInfos;

    @Override
    protected void setRootLayout() {
        super.setRootLayout();
        rootViewId = R.layout.a_recovery;
    }

    @Override
    protected void bindViews() {
    	super.bindViews();

        vList.initList(1, 0);

        vList.setRefreshEnable(false);
        // The transparent dividers only add spacing between cells.
        vList.setDividerDecration(new VerticalDividerItemDecoration.Builder(context)
                .colorResId(R.color.transparent)
                .sizeResId(R.dimen.new_7px)
                .build());
        vList.getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        vList.setAdapter(new WgAdapter<WawaInfo>(context) {
            @Override
            protected ItemBase<WawaInfo> createItem(@NonNull Context context) {
                return new ItemRecovery(context);
            }
        });
    }

    @Override
    public void handleObject(String tag, Object... objects) {
        super.handleObject(tag, objects);
        // The cast is unchecked; if objects is empty, mWawaInfos stays null.
        if(objects.length > 0){
            mWawaInfos = (List<WawaInfo>) objects[0];
        }
    }

    @Override
	protected void bindListeners() {
    	super.bindListeners();
        vList.setLoadDataListener(new WgList.OnLoadDataListener() {
            @Override
            public void onLoadData(HttpHelper httpHelper, int page) {
                // No request is sent when the launch list is null or empty, so the list then stays
                // empty.
                if(!StringUtils.isEmptyList(mWawaInfos)){
                    LogicUser.wawaToCashList(mWawaInfos, httpHelper);
                }
            }
        });
        vList.setHandleDataListener(new WgList.OnHandleDataListener<WawaInfo>() {
            @Override
            public List<WawaInfo> dealData(HttpResult httpResult) {
                RichListInfo result = HttpResult.getResults(httpResult);
                // The detail part of the response is taken as ShopInfo and pushed to the binding;
                // the list part becomes the rows.
                mShopInfo = (ShopInfo) result.getDetail();
                notifyPropertyChanged(BR.shopInfo);
                return result.getList();
            }
        });
	}
	
	@Override
	protected void bindData() {
        super.bindData();
        vList.loadDataNoProgress();
        // Until the load returns, getShopInfo yields null, while getTotal and getTotalPrice
        // already reflect the launch list.
        binding.setViewModel(this);
	}

	@Override
	@OnClick(R.id.a_recovery_exchange_btn)
    public void onClick(View v){
    	super.onClick(v);
    	switch (v.getId()) {
		case R.id.a_recovery_exchange_btn:
            // Nothing happens when no items were passed in.
            if(mWawaInfos != null){
                List<WawaInfo> checkList = new ArrayList<>();
                int price = 0;
                // Checked state comes from the loaded rows, not from mWawaInfos. For example,
                // checked rows priced 30 and 50 give 80, and the flow continues only if the passed
                // items' discount prices add up to at least 80.
                for(WawaInfo wawaInfo : vList.getList()){
                    if(wawaInfo.isCheck()){
                        checkList.add(wawaInfo);
                        price += wawaInfo.getDiscount_price();
                    }
                }

                if(checkList.size() > 0){
                    if(price <= getTotalPrice()){
                        // Passes the full launch list and the checked subset, which
                        // SendWawaActivity reads as its first and second arguments.
                        goToActivity(SendWawaActivity.class, mWawaInfos, checkList);
                    }else{
                        DisplayToast(R.string.a_recovery_nogold_tip);
                    }

                }else{

                    // This tip shows when no row is checked; the one above shows when the checked
                    // price exceeds the total.
                    DisplayToast(R.string.a_recovery_tip);
                }

            }
			break;

		default:
			break;
		}
    }

    @Bindable
    public int getTotal(){
        // Returns 0 when no list was passed in.
        return mWawaInfos != null ? mWawaInfos.size() : 0;
    }

    @Bindable
    public long getTotalPrice(){
        if(StringUtils.isEmptyList(mWawaInfos)){
            return 0;
        }
        // The sum is built in an int and widened to long on return; the empty case returns 0
        // early.
        int price = 0;
        for(WawaInfo wawaInfo : mWawaInfos){
            price += wawaInfo.getDiscount_price();
        }
        return price;
    }

    @Bindable
    public ShopInfo getShopInfo(){
        return mShopInfo;
    }
}
