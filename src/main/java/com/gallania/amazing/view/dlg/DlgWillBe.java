/*
 * Lets the user choose a count, shows its total price and reports the choice through a callback.
 * The count moves by one-step buttons or by four preset buttons whose values come from the list
 * given to setWillBeList. Every change goes through setWillNum, which refreshes the bound count
 * and total and highlights the matching preset. setDateInfo supplies the unit price and the vip
 * flag. setRun sets a flag that is passed to the callback and cleared on dismiss.
 */
package com.gallania.amazing.view.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.base.mvvm.BaseMvvmDialog;
import com.gallania.amazing.databinding.DlgWillBeBinding;
import com.gallania.amazing.BR;

import java.util.ArrayList;
import java.util.List;

import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.StringUtils;

public class DlgWillBe extends BaseMvvmDialog<DlgWillBeBinding>{

    /**
     * Starts at 1, the lower limit the reduce button keeps.
     */
    private int willNum = 1;

    @OnClick({R.id.dlg_willbe_close,R.id.tv_reduce,R.id.tv_add,R.id.tv_will_20,R.id.tv_will_60,R.id.tv_will_80,R.id.tv_will_100,R.id.iv_will_sure})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_reduce:
                // The step buttons stay within 1 to 100, but a preset value can fall outside that
                // range, and later steps start from wherever it left the count.
                if(willNum > 1) {
                    willNum--;
                    setWillNum(willNum);
                }
                break;
            case R.id.tv_add:
                if(willNum < 100) {
                    willNum++;
                    setWillNum(willNum);
                }
                break;
            case R.id.tv_will_20:
                // Each preset reads a fixed list position, so the value comes from the list and
                // not from the view id; a missing position makes the tap do nothing.
                if(mList.size() > 0) {
                    setWillNum(mList.get(0));
                }
                break;
            case R.id.tv_will_60:
                if(mList.size() > 1) {
                    setWillNum(mList.get(1));
                }
                break;
            case R.id.tv_will_80:
                if(mList.size() > 2) {
                    setWillNum(mList.get(2));
                }
                break;
            case R.id.tv_will_100:
                if(mList.size() > 3)
                setWillNum(mList.get(3));
                break;
            case R.id.iv_will_sure:
                if(mCallback != null){
                    // The callback gets the run flag before dismiss, because the dismiss listener
                    // resets run to false.
                    mCallback.callback(R.id.iv_will_sure,willNum, run);
                }
                this.dismiss();
                break;
            case R.id.dlg_willbe_close:
                this.dismiss();
                break;
        }
    }

    public void setWillNum(int willNum) {
        this.willNum = willNum;
        this.notifyPropertyChanged(BR.willNum);
        // The total is recomputed from the unit price, for example price 5 and count 20 give 100.
        allPrice = price * willNum;
        this.notifyPropertyChanged(BR.allPrice);
        // The earliest list position equal to the count wins, so a duplicated preset only
        // highlights its first button, and a count matching none clears every highlight.
        if(mList.size() > 0 && willNum == mList.get(0)){
            set20Checked();
        }else if(mList.size() > 1 && willNum == mList.get(1)){
            set60Checked();
        }else if(mList.size() > 2 && willNum == mList.get(2)){
            set80Checked();
        }else if(mList.size() > 3 && willNum == mList.get(3)){
            set100Checked();
        }else{
            setChecked();
        }
    }

    /**
     * Clears all four highlights, while each setNNChecked method below selects exactly one.
     */
    public void setChecked(){
        tv20Will.setSelected(false);
        tv60Will.setSelected(false);
        tv80Will.setSelected(false);
        tv100Will.setSelected(false);
    }

    public void set20Checked(){
        tv20Will.setSelected(true);
        tv60Will.setSelected(false);
        tv80Will.setSelected(false);
        tv100Will.setSelected(false);
    }

    public void set60Checked(){
        tv20Will.setSelected(false);
        tv60Will.setSelected(true);
        tv80Will.setSelected(false);
        tv100Will.setSelected(false);
    }

    public void set80Checked(){
        tv20Will.setSelected(false);
        tv60Will.setSelected(false);
        tv80Will.setSelected(true);
        tv100Will.setSelected(false);
    }

    public void set100Checked(){
        tv20Will.setSelected(false);
        tv60Will.setSelected(false);
        tv80Will.setSelected(false);
        tv100Will.setSelected(true);
    }

    @Bindable
    public int getWillNum() {
        return willNum;
    }

    @Bindable
    public long getAllPrice() {
        return allPrice;
    }

    @BindView(R.id.tv_will_20)
    private TextView tv20Will;
    @BindView(R.id.tv_will_60)
    private TextView tv60Will;
    @BindView(R.id.tv_will_80)
    private TextView tv80Will;
    @BindView(R.id.tv_will_100)
    private TextView tv100Will;

    /**
     * Preset values in button order; empty until setWillBeList, so preset taps do nothing before
     * then.
     */
    private List<Integer> mList = new ArrayList<>();
    private long allPrice;
    private long price;
    private int vip;
    private boolean run = false;

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_will_be;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // run is reset on every dismiss, so each showing needs setRun again for the callback to
        // receive true.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                run = false;
            }
        });
    }

    public String getVip(){
       // A vip of 0 selects the gold label, and any other value selects the coin label.
       return vip == 0 ? mContext.getString(R.string.gold_str) :mContext.getString(R.string.coin_str);
    }

    public void setWillBeList(List<Integer> list){
        // A list that StringUtils.isEmptyList reports as empty is ignored and the earlier presets
        // stay; otherwise the given list itself is kept.
        if(!StringUtils.isEmptyList(list)){
           mList = list;
        }
    }

    public List<Integer> getList(){
        return mList;
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        mBinding.setWill(this);
    }

    public DlgWillBe setRun(){
        this.run = true;
        return this;
    }

    public void setDateInfo(int vip,long price){
        this.vip= vip;
        this.price = price;
        // The total starts at price, the total for the default count of 1; setWillNum recomputes
        // it on every later change.
        allPrice = price;
    }

    public DlgWillBe(@NonNull Context context) {
        super(context);
    }

    public DlgWillBe(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DlgWillBe(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
