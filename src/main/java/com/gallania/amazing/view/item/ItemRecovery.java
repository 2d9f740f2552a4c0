/*
 * Selectable row for a WawaInfo where tapping the image toggles the check flag kept on the bound
 * data. No listener is told, so the selection is read back from the data objects. The layout reads
 * isCheck and getImage, and both need data to be set.
 */
package com.gallania.amazing.view.item;

import android.content.Context;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.base.mvvm.BaseMvvmItem;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.databinding.ItemRecoveryBinding;
import com.gallania.amazing.BR;

import lib.frame.module.ui.OnClick;

public class ItemRecovery extends BaseMvvmItem<ItemRecoveryBinding,WawaInfo> {

    public ItemRecovery(Context context) {
        super(context);
    }

    public ItemRecovery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemRecovery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_recovery;
    }

    @Override
    public void setInfo(@NonNull WawaInfo info) {
        binding.setViewModel(this);
        binding.executePendingBindings();
    }

    @Bindable
    public boolean isCheck() {
        return data.isCheck();
    }

    @OnClick(R.id.item_recovery_img)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch(view.getId()) {
            case R.id.item_recovery_img:
                // The state lives in data rather than in the view, so it survives row reuse.
                // BR.check tells bindings on isCheck to read it again.
                data.setCheck(!data.isCheck());
                notifyPropertyChanged(BR.check);
                break;
        }
    }

    public String getImage(){
        // The thumbnail is sized by the new_80px dimension.
        return BaseView.getCosUrl(data.getPthumb(), getResources().getDimensionPixelOffset(R.dimen.new_80px));
    }
}
