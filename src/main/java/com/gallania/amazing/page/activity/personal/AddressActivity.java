/*
 * Shows the user's saved addresses in a list loaded through LogicUser, and opens
 * AddressEditActivity to add or edit one, reloading the list when the editor returns RESULT_OK.
 * When the caller passes an AddressInfo to handleObject, the screen also works as a picker:
 * tapping an item returns it to the caller and finishes. Every load re-resolves that chosen
 * address against the fresh list and sets it as the pending result. Every load also rewrites the
 * cached user's default address: the entry whose aid matches the user's aid, else the first entry,
 * else null.
 */
package com.gallania.amazing.page.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseListActivity;
import com.gallania.amazing.bean.AddressInfo;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.block.BlockEmpty;
import com.gallania.amazing.view.item.ItemAddress;

import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;
import lib.frame.view.widget.WgActionBarBase;

/**
 * 地址管理界面
 */
public class AddressActivity extends BaseListActivity<AddressInfo> {

    /**
     * Request code for both adding and editing; onActivityResult reloads the list only for this
     * code.
     */
    public static final int REQUEST_EDIT = 123;
    /**
     * Non-null only when the caller passed an address, so it doubles as the picker-mode flag;
     * after each load it holds the matching object from the fresh list.
     */
    private AddressInfo choose;

    @Override
    protected void initLayout() {
        super.initLayout();
        rootViewId = R.layout.a_address;
    }

    /** 需要实现的 方法*/
    @Override
    protected AdapterBaseList<AddressInfo> createAdapter() {
        return new WgAdapter<AddressInfo>(context) {
            @Override
            protected ItemBase<AddressInfo> createItem(@NonNull Context context) {
                return new ItemAddress(context).setCallBack(new ItemBase.ItemCallback() {
                    @Override
                    public void callback(int id, int pos, Object... values) {
                        switch (id) {
                            case R.id.item_address_edit:
                                if (values.length > 0) {
                                    AddressInfo addressInfo = (AddressInfo) values[0];
                                    // The tapped address goes to the editor as values[0]; its
                                    // non-zero aid makes the editor save it as an edit rather than
                                    // an add.
                                    goToActivity(AddressEditActivity.class, "INTENT_TAG",new Object[]{addressInfo},REQUEST_EDIT);
                                }
                                break;
                            // A tap on the item body selects only in picker mode (choose set);
                            // otherwise it is ignored here.
                            case R.id.item_address_holder:
                                //选择地址
                                if (choose != null) {
                                    if (values.length > 0) {
                                        AddressInfo addressInfo = (AddressInfo) values[0];
                                        // Goes through the private setResult(AddressInfo) below,
                                        // which wraps the address in the "values" extra.
                                        setResult(addressInfo);
                                        finish();
                                    }
                                }
                                break;
                        }
                    }
                });
            }
        };
    }

    @Override
    public void handleObject(String tag, Object... values) {
        super.handleObject(tag, values);
        if(values.length>0){
            // The caller's first value becomes the initial selection; with no values choose stays
            // null and item taps return nothing.
            choose = (AddressInfo) values[0];
        }
    }


    @Override
    protected String getPageTitle() {
        return getString(R.string.a_address_title);
    }

    @Override
    protected void applyDivider(WgList<AddressInfo> lst) {
        super.applyDivider(lst);
        // Adds a 15px gap between items and shows the empty block when the list has no addresses.
        lst.setGridSpace(getResources().getDimensionPixelSize(R.dimen.new_15px),true);
        BlockEmpty empty = new BlockEmpty(context);
        empty.setImg(R.mipmap.empty_location);
        empty.setText(getString(R.string.a_address_empty));
        lst.setEmptyView(empty);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        actionBar.setOnWgActionBarBaseListener(new WgActionBarBase.OnWgActionBarBaseListener() {
            @Override
            public void onActionBarClick(int position) {
                // Position 1 acts as back and position 3 opens the editor; other positions do
                // nothing.
                switch (position){
                    case 1:
                        onBackPressed();
                        break;
                    case 3:
                        // Caps the list at 10 addresses: with 10 already shown, a toast appears
                        // instead of the editor. No address is passed, so the editor starts from a
                        // blank one.
                        if (list.getList().size() < 10) {
                            goToActivity(AddressEditActivity.class,"INTENT_TAG",null,REQUEST_EDIT);
                        }else{
                            DisplayToast(R.string.a_address_num_limit);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void loadPage(int page, HttpHelper httpHelper) {
        super.loadPage(page, httpHelper);
        LogicUser.getAddressList(httpHelper);
    }

    @Override
    protected WgList.OnHandleDataListener<AddressInfo> createHandleDataListener() {
        return new WgList.OnHandleDataListener<AddressInfo>() {
            @Override
            public List<AddressInfo> dealData(HttpResult result) {
                // The index i is declared outside the loop so that i == size afterwards means no
                // entry matched.
                List<AddressInfo> addressList = HttpResult.getResults(result);
                //更新默认地址信息
                int i = 0;
                for (; i < addressList.size(); i++) {
                    // Example: user aid 7, list aids [3, 7] gives i = 1 and entry 7 becomes the
                    // default; aids [3, 5] run i to 2 == size, so entry 3 is used.
                    if (appData.getUserInfo().getAid() == addressList.get(i).getAid()) {
                        appData.getUserInfo().setAddressInfo(addressList.get(i));
                        break;
                    }
                }
                if (i == addressList.size()) {
                    //未设置默认地址
                    if (addressList.size() != 0) {
                        appData.getUserInfo().setAddressInfo(addressList.get(0));
                    } else {
                        appData.getUserInfo().setAddressInfo(null);
                    }
                }
                // Saves the cached user after the default address is replaced.
                appData.updateUserInfo();

                //记录地址选择状态
                if(choose!=null){
                    for(i=0; i<addressList.size(); i++){
                        // Swaps in the fresh object so the returned address carries any edits made
                        // in the editor.
                        if(choose.getAid() == addressList.get(i).getAid()){
                            choose = addressList.get(i);
                            break;
                        }
                    }

                    // The chosen address was deleted. With an empty list the default was just set
                    // to null, so choose becomes null and later taps no longer select.
                    if (i == addressList.size()) {
                        //所选地址不在列表中
                        if (addressList.size() != 0) {
                            choose = addressList.get(0);
                        } else {
                            choose = appData.getUserInfo().getAddressInfo();
                        }
                    }
                    // The result is set on every load, so even leaving with back returns the
                    // refreshed selection.
                    setResult(choose);
                }
                return addressList;
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor sets RESULT_OK only after an add, edit or delete succeeds, so a cancelled
        // edit causes no reload.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_EDIT://刷新数据
                    list.refresh();
                    break;
            }
        }
    }

    /**
     * 将选择的值通过页面结果返回到上一界面
     * @param address
     */
    private void setResult(AddressInfo address){
        // Reuses the launching Intent, so its original extras go back with the result.
        Intent intent = getIntent();
        // Wrapped in an Object[] so the address arrives as values[0].
        intent.putExtra("values",new Object[]{address});
        setResult(Activity.RESULT_OK,intent);
    }

}
