/*
 * A bottom-sliding dialog with three linked wheels for choosing a province, a city and a district
 * from data that LogicGlobal parses from assets. initThis fills the wheels and wires listener1 on
 * the province wheel to rebuild the city wheel and then call listener2, which rebuilds the
 * district wheel, so a change on an upper wheel flows down to the ones below it. setLocInfo picks
 * the starting position by storing a LocInfo that initThis reads. Commit reads the three current
 * items back out of mProvinceList and hands names and a zipcode to the OnCityPickListner, and
 * every dismissal runs the slide-out animation first and closes the dialog only when it ends.
 */
package com.gallania.amazing.view.widget.locpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallania.amazing.R;

import java.util.List;

import lib.frame.module.ui.BindView;
import lib.frame.view.dlg.DlgFullBase;
import lib.frame.view.pickerview.adapter.ArrayWheelAdapter;
import lib.frame.view.pickerview.lib.WheelView;
import lib.frame.view.pickerview.listener.OnItemSelectedListener;

public class DlgLocPicker extends DlgFullBase implements View.OnClickListener
{
    @BindView(id = R.id.dlg_loc_picker_bg)
    private View vBg;
    @BindView(id = R.id.dlg_loc_picker_holder)
    private LinearLayout vHolder;

    @BindView(id = R.id.dlg_loc_picker_wheel1)
    private WheelView vWheel1;
    @BindView(id = R.id.dlg_loc_picker_wheel2)
    private WheelView vWheel2;
    @BindView(id = R.id.dlg_loc_picker_wheel3)
    private WheelView vWheel3;

    @BindView(id = R.id.dlg_loc_picker_cancel, click = true)
    private TextView vCancel;
    @BindView(id = R.id.dlg_loc_picker_commit, click = true)
    private TextView vCommit;

    /**
     * Province tree set in initThis; each province holds cities and each city holds districts, and
     * the wheel positions index into these nested lists.
     */
    private List<ProvinceInfo> mProvinceList;
    /**
     * Used by setLocInfo(String, String, String) when no province name is given; setLocInfo(int)
     * takes it as a one-based index, so it selects locInfos.get(362).
     */
    private static final int DEFAULT_POS = 363;//未指定省份时使用的默认邮政编码


    /**
     * 当前显示的省市区对应的位置信息
     */
    private LocInfo mLocinfo;

    /**
     * 弹出与收起动画
     */
    private Animation inAnim;
    private Animation outAnim;
    private Animation fadin;
    private Animation fadout;

    /**
     * Set by the first dismiss so later calls, such as a background tap followed by a button, do
     * not restart the exit animation; show clears it.
     */
    private boolean isDismiss = false;
    /**
     * May stay null, in which case commit only dismisses the dialog.
     */
    private  OnCityPickListner listner;

    public DlgLocPicker(@NonNull Context context)
    {
        super(context);
    }

    public DlgLocPicker(@NonNull Context context, @StyleRes int theme)
    {
        super(context, theme);
    }

    protected DlgLocPicker(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initThis()
    {
        super.initThis();

        // mLocinfo is read only in this method, so setLocInfo must have run before it to change
        // the starting wheels; while it is null every wheel starts at index 0.
        mProvinceList = LogicGlobal.getProvince(mContext);

        vWheel1.setAdapter(new ArrayWheelAdapter<ProvinceInfo>(mProvinceList));//设置省份
        // The city and district lists come from the same province and city indexes the wheels are
        // moved to below, so the three wheels start consistent.
        vWheel2.setAdapter(new ArrayWheelAdapter<CityInfo>(mProvinceList.get(mLocinfo != null ? mLocinfo.getProvince() : 0).getCity()));//设置城市
        vWheel3.setAdapter(new ArrayWheelAdapter<CityInfo>(mProvinceList.get(mLocinfo != null ? mLocinfo.getProvince() : 0).getCity().get(mLocinfo != null ? mLocinfo.getCity() : 0).getDistrict()));//设置区县


        vWheel1.setCurrentItem(mLocinfo != null ? mLocinfo.getProvince() : 0);//初始化时显示的数据
        vWheel2.setCurrentItem(mLocinfo != null ? mLocinfo.getCity() : 0);
        vWheel3.setCurrentItem(mLocinfo != null ? mLocinfo.getDistrict() : 0);

        final OnItemSelectedListener listener2 = new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(int index)
            {
                // The province index is clamped to the last entry, e.g. with 34 provinces a
                // current item of 40 becomes 33.
                int opt1Select = vWheel1.getCurrentItem();

                if (opt1Select >= mProvinceList.size() - 1)
                {
                    opt1Select = mProvinceList.size() - 1;
                }
                List<CityInfo> mOptions2Items = mProvinceList.get(opt1Select).getCity();

                // Clamps the city index to the list, e.g. with 5 cities index 7 becomes 4 while
                // index 2 stays 2.
                int i = (index >= mOptions2Items.size() - 1
                        ? mOptions2Items.size() - 1 : index);

                // The old district position is kept if it fits the new district list, otherwise it
                // moves to that list's last entry.
                int opt3 = vWheel3.getCurrentItem();

                List<CityInfo> mOptions3Items = mOptions2Items.get(i).getDistrict();

                if (opt3 >= mOptions3Items.size() - 1)
                {
                    opt3 = mOptions3Items.size() - 1;
                }

                vWheel3.setAdapter(new ArrayWheelAdapter<CityInfo>(mOptions3Items));
                vWheel3.setCurrentItem(opt3);

            }
        };
        OnItemSelectedListener listener1 = new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(int index)
            {

                // The new province's cities replace the city wheel, keeping the previous city
                // position unless it is past the new list's end.
                List<CityInfo> mOptions2Items = mProvinceList.get(index).getCity();
                int opt2Select = vWheel2.getCurrentItem();
                if (opt2Select >= mOptions2Items.size() - 1)
                {
                    opt2Select = mOptions2Items.size() - 1;
                }
                vWheel2.setAdapter(new ArrayWheelAdapter<CityInfo>(mOptions2Items));
                vWheel2.setCurrentItem(opt2Select);
                // Called directly so the district wheel is rebuilt for the new city list as well.
                listener2.onItemSelected(opt2Select);

            }
        };
        vWheel1.setOnItemSelectedListener(listener1);
        vWheel2.setOnItemSelectedListener(listener2);

        vWheel1.setCyclic(false);
        vWheel2.setCyclic(false);
        vWheel3.setCyclic(false);


        vWheel1.setTextSize(14);
        vWheel2.setTextSize(14);
        vWheel3.setTextSize(14);

        // A press on the dimmed background starts the dismissal; returning false leaves the touch
        // event unconsumed.
        vBg.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        dismiss();
                        break;
                }
                return false;
            }
        });
        // The animations must exist before show or dismiss start them on the views.
        initAnimate();
    }


    @Override
    protected int setLayout()
    {
        return R.layout.dlg_loc_picker;
    }

    /**
     * 设置初始定位
     */
    public DlgLocPicker setLocInfo(String province, String city, String district)
    {
        // A null or empty province skips the name search and uses DEFAULT_POS.
        if (!TextUtils.isEmpty(province))
        {
            List<ProvinceInfo> provinceInfos = LogicGlobal.getProvince(mContext);

            // If no province name matches, the first province's cities are searched.
            List<CityInfo> cityInfos = provinceInfos.get(0).getCity();
            for (ProvinceInfo provinceInfo : provinceInfos)
            {
                if (provinceInfo.getName().equals(province))
                {
                    cityInfos = provinceInfo.getCity();
                    break;
                }
            }
            CityInfo cityInfo_t = null;
            // If no city name matches, the first city's districts are searched.
            List<CityInfo> districtInfos = cityInfos.get(0).getDistrict();
            for (CityInfo cityInfo : cityInfos)
            {
                if (cityInfo.getName().equals(city))
                {
                    // A matched city with no district name ends the search with that city's own
                    // zipcode.
                    if (TextUtils.isEmpty(district))
                    {
                        setLocInfo(cityInfo.getZipcode());
                        return this;
                    } else
                    {
                        districtInfos = cityInfo.getDistrict();
                        break;
                    }
                }
            }

            // If no district name matches, the first district is used.
            cityInfo_t = districtInfos.get(0);
            for (CityInfo districtInfo : districtInfos)
            {
                if (districtInfo.getName().equals(district))
                {
                    cityInfo_t = districtInfo;
                    break;
                }
            }

            // The zipcode goes to setLocInfo(int), which treats it as a one-based index into the
            // loc list, e.g. zipcode 5 selects locInfos.get(4).
            setLocInfo(cityInfo_t.getZipcode());

            return this;
        }

        setLocInfo(DEFAULT_POS);
        return this;
    }

    /**
     * 设置初始定位
     */
    public DlgLocPicker setLocInfo(int locInfo)
    {
        // Zero leaves mLocinfo as it was; any other value reads entry locInfo - 1.
        if (locInfo != 0)
        {
            List<LocInfo> locInfos = LogicGlobal.getLocList(mContext);
            mLocinfo = locInfos.get(locInfo - 1);
        }
        return this;
    }

    private void initAnimate()
    {

        inAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom);
        outAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_bottom);
        fadin = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        fadout = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);

        //设置退出动画监听
        outAnim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // The dialog really closes only when the slide-out finishes; the overridden
                // dismiss merely starts that animation.
                DlgLocPicker.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.dlg_loc_picker_cancel:
                dismiss();
                break;
            case R.id.dlg_loc_picker_commit:

                if (listner != null)
                {

                    // Each bounds check breaks out of the switch before dismiss, so the dialog
                    // stays open when a wheel index lies past its list.
                    if (!(mProvinceList.size() > vWheel1.getCurrentItem()))
                        break;

                    String province = mProvinceList.get(vWheel1.getCurrentItem()).getName();
                    List<CityInfo> cityList = mProvinceList.get(vWheel1.getCurrentItem()).getCity();

                    if (!(cityList.size() > vWheel2.getCurrentItem()))
                        break;

                    String city = cityList.get(vWheel2.getCurrentItem()).getName();
                    List<CityInfo> districtList = cityList.get(vWheel2.getCurrentItem()).getDistrict();

                    int pos;
                    String district = "";
                    // A city without districts reports an empty district name and the city's own
                    // zipcode.
                    if (districtList.size() > 0)
                    {
                        if (!(districtList.size() > vWheel3.getCurrentItem()))
                            break;

                        district = districtList.get(vWheel3.getCurrentItem()).getName();
                        pos = districtList.get(vWheel3.getCurrentItem()).getZipcode();
                    } else
                    {
                        pos = cityList.get(vWheel2.getCurrentItem()).getZipcode();
                    }

                    listner.onCityPicked(province, city, district, pos);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss()
    {
        // Only the first call starts the exit animations; closing waits for outAnim's end
        // callback.
        if (!isDismiss)
        {
            isDismiss = true;
            vHolder.startAnimation(outAnim);
            vBg.startAnimation(fadout);
        }
    }

    @Override
    public void show()
    {
        super.show();
        // Clearing the flag lets the next dismiss animate again.
        isDismiss = false;
        vHolder.startAnimation(inAnim);
        vBg.startAnimation(fadin);
    }

    public DlgLocPicker setOnCityPickListner(OnCityPickListner listner)
    {
        this.listner = listner;
        return this;
    }


    public interface OnCityPickListner
    {
        /**
         * zipcode is the selected district's value when the city has districts, otherwise the
         * city's.
         */
        void onCityPicked(String province, String city, String district, int zipcode);
    }


}
