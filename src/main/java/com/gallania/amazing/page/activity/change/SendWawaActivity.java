/*
 * Shows the items being sent, between a header that shows the delivery address and a footer block
 * that gets both the full and the selected lists. handleObject takes the full list and an optional
 * subset, and when the subset is present, the rows show it instead. bindData then checks the
 * user's stored address. An address id of 0 opens AddressActivity for a result, and
 * onActivityResult either applies the returned address or closes the page when no usable address
 * came back.
 */
package com.gallania.amazing.page.activity.change;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseListActivity;
import com.gallania.amazing.bean.AddressInfo;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.page.activity.personal.AddressActivity;
import com.gallania.amazing.view.block.BlockSendFooter;
import com.gallania.amazing.view.block.BlockSendHeader;
import com.gallania.amazing.view.item.ItemOrder;

import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.utils.Log;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class SendWawaActivity extends BaseListActivity<WawaInfo>{
    /**
     * Request code that onActivityResult matches for the address picker.
     */
    public static final int REQUEST_GET_ADDRESS = 0x7b;

    private BlockSendHeader vSendHeader;
    private BlockSendFooter vSendFooter;

    private List<WawaInfo> mList;
    /**
     * Optional second argument; when non-null it replaces mList as the rows shown and sets the row
     * count used for corners.
     */
    private List<WawaInfo> mSubList;

    /**
     * Starts as the user's stored address and is replaced by the picker result. An id of 0 means
     * no usable address.
     */
    private AddressInfo mAddressInfo;

    @Override
    protected AdapterBaseList<WawaInfo> createAdapter() {
        return new WgAdapter<WawaInfo>(context) {
            @Override
            protected ItemBase<WawaInfo> createItem(@NonNull Context context) {
                return new ItemOrder(context).setSend(true);

            }
            @Override
            protected void setData(View view, int position) {
                super.setData(view, position);
                // the list actually shown decides the rounded corners
                List<WawaInfo> shownList = mSubList != null ? mSubList : mList;
                // Corners follow the shown row count. With three rows, row 0 gets a rounded top
                // and 22px top padding, row 1 is white with 13px top padding, and row 2 gets a
                // rounded bottom with 13px top and 22px bottom padding. A single row gets a fully
                // rounded background with 22px at top and bottom.
                if (position == 0) {
                    view.setBackgroundResource(shownList.size() == 1 ? R.drawable.white_bg_round_big_corner : R.drawable.white_bg_round_top_big_corner);
                    view.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.new_22px), 0,
                            position == shownList.size() - 1 ? getResources().getDimensionPixelOffset(R.dimen.new_22px) : 0);

                } else {
                    view.setBackgroundResource(position == shownList.size() - 1 ? R.drawable.white_bg_round_bottom_big_corner : R.color.white);
                    view.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.new_13px), 0,
                            position == shownList.size() - 1 ? getResources().getDimensionPixelOffset(R.dimen.new_22px) : 0);
                }
            }
        };
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.a_send_wawa_title);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleObject(String tag, Object... objects) {
        super.handleObject(tag, objects);
        if (objects.length > 0) {
            mList = (List<WawaInfo>) objects[0];
        }
        if (objects.length > 1) {
            // The cast is unchecked; without a second argument mSubList stays null and the full
            // list is shown.
            mSubList = (List<WawaInfo>) objects[1];
        }
    }

    @Override
    protected void applyDivider(WgList<WawaInfo> list) {
        super.applyDivider(list);
        vSendFooter = new BlockSendFooter(context);
        vSendHeader = new BlockSendHeader(context);
        list.setRefreshEnable(false);
        list.addHeader(vSendHeader);
        list.addFooter(vSendFooter);
        list.getListView().setPadding(getResources().getDimensionPixelSize(R.dimen.new_15px),
                getResources().getDimensionPixelOffset(R.dimen.new_13px),
                getResources().getDimensionPixelSize(R.dimen.new_15px), 0);
        list.getListView().setClipToPadding(false);
        Log.i(TAG, UIHelper.scrH + " " + UIHelper.scrW);
        // Both blocks are created here, so bindData, which uses them, depends on this running
        // first.
        vSendFooter.setHeader(vSendHeader);
    }

    @Override
    protected void bindData() {
        list.handleData(mSubList != null ? mSubList : mList);
        // The footer always gets the full list; the subset may be null.
        vSendFooter.setList(mList, mSubList);
        showProcessBar();
        mAddressInfo = appData.getUserInfo().getAddressInfo();
        // An id of 0 means the user has no address yet. A tip is shown, and the picker opens for a
        // result with the current address passed in an array under "INTENT_TAG".
        if(mAddressInfo.getAid() == 0){
            DisplayToast(R.string.a_wawa_address_tip);
            goToActivity(AddressActivity.class, "INTENT_TAG", new AddressInfo[]{mAddressInfo}, REQUEST_GET_ADDRESS);
        }else{
            vSendHeader.setAddressInfo(appData.getUserInfo().getAddressInfo());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK applies a picked address. Any other result closes the page if there is
        // still no address.
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode) {

                    case REQUEST_GET_ADDRESS:
                        if (data != null) {
                            // The result arrives as an Object array under the "values" extra, and
                            // only its first element is used.
                            Object[] values = (Object[]) data.getSerializableExtra("values");
                            if (values.length > 0) {
                                mAddressInfo = (AddressInfo) values[0];
                                // A null or id-0 address leaves nothing to send to, so the page
                                // closes.
                                if(mAddressInfo == null || mAddressInfo.getAid() == 0){
                                    finish();
                                    return;
                                }
                                // The returned address is saved to the user profile only when the
                                // profile has none yet; otherwise it is used for this send only.
                                if(appData.getUserInfo().getAddressInfo().getAid() == 0){
                                    appData.getUserInfo().setAddressInfo(mAddressInfo);
                                    appData.updateUserInfo();
                                }
                                vSendHeader.setAddressInfo(mAddressInfo);
                            }
                        }
                        break;
                }
                break;

            default:
                // This covers a cancelled picker or any non-OK result: if there is still no
                // address the page cannot proceed, so it closes.
                if(mAddressInfo.getAid() == 0){
                    finish();
                }
                break;
        }
    }
}
