/*
 * Lists doll statuses, one ItemWaWaStatus row per entry, with rows separated by a 1px divider in
 * the settings divider colour. Each page load requests the status list, and the base list activity
 * handles the response.
 */
package com.gallania.amazing.page.activity.personal;

import android.content.Context;
import android.support.annotation.NonNull;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseListActivity;
import com.gallania.amazing.bean.WaWaListStatus;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.item.ItemWaWaStatus;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

public class WaWaStatusActivity extends BaseListActivity<WaWaListStatus> {

    @Override
    protected AdapterBaseList<WaWaListStatus> createAdapter() {
        return new WgAdapter<WaWaListStatus>(mContext) {
            @Override
            protected ItemBase<WaWaListStatus> createItem(@NonNull Context context) {
                return new ItemWaWaStatus(context);
            }
        };
    }

    @Override
    protected void applyDivider(WgList<WaWaListStatus> list) {
        super.applyDivider(list);
        // The divider width comes from the new_1px dimension converted to pixels.
        list.setDivider(getResources().getColor(R.color.a_personal_setting_div),
                getResources().getDimensionPixelOffset(R.dimen.new_1px));
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.a_personal_wawa_status);
    }

    @Override
    protected void loadPage(int page, HttpHelper httpHelper) {
        super.loadPage(page, httpHelper);
        // The page number is not passed to the request.
        LogicUser.getWawaStatusList(httpHelper);
    }
}
