/*
 * Shows the cash page. Its list has a header block with the balance and withdraw text, then a
 * title TextView, then red-packet record rows. Each load fetches a Redpack, and dealData pushes
 * its balance and withdraw text into the header before returning its records to the list. The
 * header's cash button and each record row both open one shared DlgRedPackageChange with the
 * CashInfo they pass. mDlgCash is built in initView and vBlock in applyDivider, so both must exist
 * before any callback or response arrives.
 */
package com.gallania.amazing.page.activity.personal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseListActivity;
import com.gallania.amazing.bean.CashInfo;
import com.gallania.amazing.bean.RedRecordInfo;
import com.gallania.amazing.bean.Redpack;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.block.BlockRedPackageHeader;
import com.gallania.amazing.view.dlg.DlgRedPackageChange;
import com.gallania.amazing.view.item.ItemRedRecord;

import java.util.List;

import lib.frame.adapter.AdapterBaseList;
import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.WgList;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

/**
 * 现金页
 */
public class RedPackageActivity extends BaseListActivity<RedRecordInfo> {

    /**
     * One dialog reused for every cash action; setInfo supplies new content before each show.
     */
    private DlgRedPackageChange mDlgCash;
    private BlockRedPackageHeader vBlock;

    @Override
    protected AdapterBaseList<RedRecordInfo> createAdapter() {
        return new WgAdapter<RedRecordInfo>(mContext) {
            @Override
            protected ItemBase<RedRecordInfo> createItem(@NonNull Context context) {
                return new ItemRedRecord(context)
                        .setCallBack(new ItemBase.ItemCallback() {
                            @Override
                            public void callback(int type, int position, Object... objects) {
                                // Only the first extra argument is used, cast to CashInfo; a null
                                // or empty extras array leaves the dialog closed.
                                if (objects != null && objects.length > 0) {
                                    CashInfo cashInfo = (CashInfo) objects[0];
                                    mDlgCash.setInfo(cashInfo).show();
                                }
                            }
                        });
            }
        };
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.a_redpackage_title);
    }

    @Override
    protected void initView() {
        super.initView();
        // The item and header callbacks dereference this dialog.
        mDlgCash = new DlgRedPackageChange(mContext);
    }

    @Override
    protected void applyDivider(WgList<RedRecordInfo> list) {
        super.applyDivider(list);
        // dealData writes into this header, so applyDivider must have run before the first
        // response.
        vBlock = new BlockRedPackageHeader(mContext);
        vBlock.setCallBack(new ItemBase.ItemCallback() {
            @Override
            public void callback(int type, int position, Object... objects) {
                switch (type) {
                    // Only the cash button type opens the dialog; other callback types are
                    // ignored.
                    case R.id.a_redpackage_cash:
                        if (objects != null && objects.length > 0) {
                            CashInfo cashInfo = (CashInfo) objects[0];
                            mDlgCash.setInfo(cashInfo).show();
                        }
                        break;
                }
            }
        });
        // Header order sets the layout: balance block first, then the list title, then the record
        // rows.
        list.addHeader(vBlock);
        list.addHeader(initTitle());

        // 15px padding on every side; clipToPadding false keeps rows drawn while they scroll
        // through the padding.
        list.getListView().setPadding(getResources().getDimensionPixelSize(R.dimen.new_15px),
                getResources().getDimensionPixelSize(R.dimen.new_15px),
                getResources().getDimensionPixelSize(R.dimen.new_15px),
                getResources().getDimensionPixelSize(R.dimen.new_15px));
        list.getListView().setClipToPadding(false);
    }

    /**
     * Builds the record-list title: centred text, a 15px top margin, 25px top and 5px bottom
     * padding, and a rounded-top background above the record rows.
     */
    private TextView initTitle() {
        TextView view = new TextView(mContext);
        view.setTextColor(ContextCompat.getColor(mContext, R.color.text_normal_black));
        // The dimension is already in pixels, so the size is set with COMPLEX_UNIT_PX to avoid
        // scaling it again.
        view.setTextSize(COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_18px));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.new_15px);
        view.setLayoutParams(layoutParams);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.new_25px), 0,
                getResources().getDimensionPixelOffset(R.dimen.new_5px));
        view.setBackgroundResource(R.drawable.white_bg_round_top_corner);
        view.setText(R.string.a_redpackage_list_title);
        return view;
    }

    @Override
    protected WgList.OnHandleDataListener<RedRecordInfo> createHandleDataListener() {
        return new WgList.OnHandleDataListener<RedRecordInfo>() {
            @Override
            public List<RedRecordInfo> dealData(HttpResult httpResult) {
                // A single Redpack response carries the balance, the withdraw text and the
                // records, so the header is updated on every load.
                Redpack info = HttpResult.getResults(httpResult);
                vBlock.setInfo(info.getBalance());
                vBlock.setWithdraw_txt(info.getWithdraw_txt());
                return info.getList();
            }
        };
    }

    @Override
    protected void loadPage(int page, HttpHelper httpHelper) {
        super.loadPage(page, httpHelper);
        // The page number is not passed to the request.
        LogicUser.getRedpackageList(httpHelper);
    }
}
