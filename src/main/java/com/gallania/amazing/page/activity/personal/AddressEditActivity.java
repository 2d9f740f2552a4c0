/*
 * Edits one AddressInfo through data binding. The activity itself is the view model, and its
 * getters and setters read and write mAddressInfo directly. Each setter raises BR.enable so the
 * layout re-reads isEnable, which requires all four fields to be filled. handleObject must set
 * mAddressInfo before refreshLocation, the binding or any click reads it. An aid of 0 marks a new
 * address: save then calls addAddress, and the title, right menu and delete change to match. Any
 * successful add, edit or delete reply sets RESULT_OK and finishes, which makes AddressActivity
 * reload.
 */
package com.gallania.amazing.page.activity.personal;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmActivity;
import com.gallania.amazing.bean.AddressInfo;
import com.gallania.amazing.databinding.AAddressEditBinding;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.widget.locpicker.DlgLocPicker;
import com.gallania.amazing.BR;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;
import lib.frame.view.dlg.DlgSys;
import lib.frame.view.widget.WgActionBarBase;

/**
 * 地址编辑
 */
public class AddressEditActivity extends BaseMvvmActivity<AAddressEditBinding>
        implements WgActionBarBase.OnWgActionBarBaseListener {

    /**
     * Add, edit and delete share this one id, so all three success replies take the same path in
     * onHttpCallBack.
     */
    private static final int ID_UPDATE_ADDRESS = 123;
    /** 地址对象 */
    private AddressInfo mAddressInfo;
    /**
     * Created in initViews and given its listener in initListeners, so those two must run in that
     * order.
     */
    private DlgLocPicker mDlgLocPicker;

    @Override
    protected void initLayout() {
        super.initLayout();
        rootViewId = R.layout.a_address_edit;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mDlgLocPicker = new DlgLocPicker(context);
    }

    /**
     * 重写用于初始化加载数据
     */
    @Override
    protected void refreshLocation(){
        super.refreshLocation();
        // Preloads the picker with the address's current province, city and area.
        mDlgLocPicker.setLocInfo(mAddressInfo.getProvince(),
                mAddressInfo.getCity(),
                mAddressInfo.getArea());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mDlgLocPicker.setOnCityPickListner(new DlgLocPicker.OnCityPickListner() {
            @Override
            public void onCityPicked(String province, String city, String distric, int provincePos) {
                // Picked values go through setLocation so the shown location and the enable state
                // both refresh.
                setLocation(province,city,distric);
            }
        });
    }

    @Override
    public void handleObject(String tag, Object... values) {
        super.handleObject(tag, values);
        // A passed address is edited in place, on that same object.
        if (values.length > 0) {
            mAddressInfo = (AddressInfo) values[0];
        } else {
            // A blank AddressInfo is treated as new everywhere below whenever its aid is 0.
            mAddressInfo = new AddressInfo();
        }
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        // Binding this activity exposes the getters and setters below to the layout.
        binding.setViewModel(this);
    }

    @OnClick({R.id.a_address_edit_location, R.id.a_address_edit_btn})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.a_address_edit_location:
                HideKeyboard();
                mDlgLocPicker.show();
                break;
            case R.id.a_address_edit_btn:
                // An aid of 0 means the address was never saved, so it is added; otherwise it is
                // updated.
                if (mAddressInfo.getAid() == 0) {
                    LogicUser.addAddress(ID_UPDATE_ADDRESS, mAddressInfo, getHttpHelper());
                } else {
                    LogicUser.editAddress(ID_UPDATE_ADDRESS, mAddressInfo, getHttpHelper());
                }
                break;
        }
    }

    @Override
    public void onActionBarClick(int position) {
        switch (position) {
            case 1:
                onBackPressed();
                break;
            case 3:
                // Delete is offered only for saved addresses; for a new one position 3 does
                // nothing and getTitleRight is empty.
                if (mAddressInfo.getAid() != 0) {
                    DlgSys.show(context, R.string.dlg_delete_title, R.string.dlg_delete_msg
                            , R.string.cancel, null
                            , R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Runs only on confirm; cancel has a null listener, so the
                                    // dialog just closes.
                                    LogicUser.delAddress(ID_UPDATE_ADDRESS, mAddressInfo, getHttpHelper());
                                }
                            });
                }
                break;
        }
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqiestId, String resultString, Object extraObject, HttpResult<T> result) {
        super.onHttpCallBack(resultType, reqiestId, resultString, extraObject, result);
        switch (reqiestId) {
            case ID_UPDATE_ADDRESS:
                // RESULT_OK is what triggers AddressActivity to reload its list.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    /******************************************** Get & Setter *************************************************/
    public String getTitleMid() {
        return getString(mAddressInfo.getAid() == 0 ?
                R.string.a_address_edit_address_new : R.string.a_address_edit_address_edit);
    }

    public String getTitleRight() {
        return mAddressInfo.getAid() == 0 ? "" : getString(R.string.a_address_edit_menu);
    }

    public String getAname() {
        return mAddressInfo.getAname();
    }

    public void setAname(String aname) {
        mAddressInfo.setAname(aname);
        // Only BR.enable is raised, so the layout re-checks whether saving is allowed after each
        // keystroke.
        notifyPropertyChanged(BR.enable);
    }

    public String getAmobile() {
        return mAddressInfo.getAmobile();
    }

    public void setAmobile(String amobile) {
        mAddressInfo.setAmobile(amobile);
        notifyPropertyChanged(BR.enable);
    }

    public String getAddress() {
        return mAddressInfo.getAddress();
    }

    public void setAddress(String address) {
        mAddressInfo.setAddress(address);
        notifyPropertyChanged(BR.enable);
    }

    @Bindable
    public String getLocation() {
        // Joins the non-empty parts with spaces. Example: province "P", city "C", empty area gives
        // "P C ". All parts empty gives "", which keeps isEnable false.
        String addr = "";
        if (!TextUtils.isEmpty(mAddressInfo.getProvince())) {
            addr += mAddressInfo.getProvince() + " ";
        }
        if (!TextUtils.isEmpty(mAddressInfo.getCity())) {
            addr += mAddressInfo.getCity() + " ";
        }
        if (!TextUtils.isEmpty(mAddressInfo.getArea())) {
            addr += mAddressInfo.getArea();
        }
        return addr;
    }

    public void setLocation(String province, String city, String distric){
        mAddressInfo.setProvince(province);
        mAddressInfo.setCity(city);
        mAddressInfo.setArea(distric);
        notifyPropertyChanged(BR.enable);
        // getLocation is derived from the three parts, so it must be re-raised along with enable.
        notifyPropertyChanged(BR.location);
    }

    @Bindable
    public boolean isEnable() {
        // The location counts as filled if any one of province, city or area is non-empty.
        return !TextUtils.isEmpty(getAname()) &&
                !TextUtils.isEmpty(getAmobile()) &&
                !TextUtils.isEmpty(getLocation()) &&
                !TextUtils.isEmpty(getAddress());
    }
}
