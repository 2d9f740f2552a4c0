/*
 * Lists the user's wawa items in a two-column grid and lets the user pick some to send, convert to
 * gold or convert to cash. Checks from individual items and from the select-all box are collected
 * in mCheckList, whose size drives the count label, and each load clears it. The action buttons
 * pass a de-duplicated copy of the selection to the chosen screen. Each response also updates the
 * cached wawa count when it differs from the number of items returned.
 */
package com.gallania.amazing.page.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseListActivity;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.page.activity.change.ChangeGoldActivity;
import com.gallania.amazing.page.activity.change.RecoveryActivity;
import com.gallania.amazing.page.activity.change.SendWawaActivity;
import com.gallania.amazing.page.activity.order.OrderActivity;
import com.gallania.amazing.view.block.BlockEmpty;
import com.gallania.amazing.view.item.ItemMyWawa;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class MyWawaActivity extends BaseListActivity<WawaInfo> {


    @BindView(R.id.a_my_wawa_allcheck)
    private CheckBox vAllCheck;
    @BindView(R.id.a_wawa_check_num)
    private TextView vCheckNum;

    /**
     * Selected items. The list is created in applyDivider, so the item callbacks, the select-all
     * listener and loadPage all rely on applyDivider having run first.
     */
    private List<WawaInfo> mCheckList;


    @Override
    protected void setRootLayout() {
        super.setRootLayout();
        rootViewId = R.layout.a_my_wawa;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Returning to this activity with FLAG_ACTIVITY_CLEAR_TOP reloads the list and then opens
        // the order screen.
        if((intent.getFlags()&Intent.FLAG_ACTIVITY_CLEAR_TOP)!=0){
            list.refresh();
            goToActivity(OrderActivity.class);
        }
    }

    @Override
    protected AdapterBaseList<WawaInfo> createAdapter() {
        return new WgAdapter<WawaInfo>(mActivity) {
            @Override
            protected ItemBase<WawaInfo> createItem(@NonNull Context context) {
                return new ItemMyWawa(context).setCallBack(new ItemBase.ItemCallback() {
                    @Override
                    public void callback(int id, int pos, Object... objects) {
                        // objects[0] is the item's new checked state. Checking adds the row's
                        // WawaInfo and unchecking removes one matching entry. Checking the same
                        // item again adds it again, and onClick collapses such repeats.
                        if(objects.length>0){
                            boolean check = (boolean) objects[0];
                            if(check){
                                mCheckList.add(mList.get(pos));
                            }else{
                                mCheckList.remove(mList.get(pos));
                            }
                            vCheckNum.setText(getString(R.string.a_wawa_checked_num,mCheckList.size()));
                        }
                    }
                });
            }
        };
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.a_wawa_title);
    }

    @Override
    protected void applyDivider(WgList<WawaInfo> list) {
        super.applyDivider(list);
        // Two columns, with 15px spacing between cells.
        list.initList(2);
        list.setGridSpace(getResources().getDimensionPixelSize(R.dimen.new_15px),true);
        BlockEmpty blockEmpty = new BlockEmpty(mActivity);
        blockEmpty.setImg(R.mipmap.empty_wawa);
        blockEmpty.setText(getString(R.string.a_wawa_empty));
        list.setEmptyView(blockEmpty);
        mCheckList = new ArrayList<>();
    }

    @OnClick(
            {R.id.a_wawa_send_wawa,
                    R.id.a_wawa_change_gold,
                    R.id.a_wawa_change_cash
            })
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // With nothing selected, the prompt toast is shown and no screen opens.
        if(StringUtils.isEmptyList(mCheckList)){
            DisplayToast(R.string.a_wawa_choose_tip);
            return;
        }
        // Passing through a HashSet drops duplicate entries by equals and hashCode; the resulting
        // order follows the set, not the order of selection.
        mCheckList = new ArrayList<>(new HashSet<WawaInfo>(mCheckList));
        switch (v.getId()){
            case R.id.a_wawa_send_wawa:
                goToActivity(SendWawaActivity.class,mCheckList);
                break;
            case R.id.a_wawa_change_gold:
                goToActivity(ChangeGoldActivity.class,mCheckList);
                break;
            case R.id.a_wawa_change_cash:
                goToActivity(RecoveryActivity.class,mCheckList);
                break;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        vAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing first means that toggling on replaces the selection with every loaded
                // item instead of appending, and toggling off leaves it empty. Each item's check
                // flag is then set to match, and the grid is redrawn so the item checkboxes agree.
                mCheckList.clear();
                if(isChecked)  mCheckList.addAll(list.getList());
                vCheckNum.setText(getString(R.string.a_wawa_checked_num,mCheckList.size()));
                for(WawaInfo wawaInfo:list.getList()){
                    wawaInfo.setCheck(isChecked);
                }
                list.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void loadPage(int page, HttpHelper httpHelper) {
        super.loadPage(page, httpHelper);
        // A reload can bring a different set of items, so the selection and the count label are
        // reset before the request.
        mCheckList.clear();
        vCheckNum.setText(getString(R.string.a_wawa_checked_num,mCheckList.size()));
        LogicUser.getMyWawa(httpHelper);
    }

    @Override
    protected WgList.OnHandleDataListener<WawaInfo> createHandleDataListener() {
        return new WgList.OnHandleDataListener<WawaInfo>() {
            @Override
            public List<WawaInfo> dealData(HttpResult httpResult) {
                List<WawaInfo> list = (List<WawaInfo>) HttpResult.getResults(httpResult);
                // Writes the user info only when the stored count differs; for example, a stored 5
                // against 3 returned items becomes 3 and is saved.
                if(appData.getUserInfo().getWawanum()!=list.size()){
                    appData.getUserInfo().setWawanum(list.size());
                    appData.updateUserInfo();
                }
                return list;
            }
        };
    }

}
