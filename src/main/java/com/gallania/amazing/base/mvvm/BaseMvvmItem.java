/*
 * Lets a list row use a data-binding layout: the ItemBase constructor asks getLayoutView for the
 * row's view, and this override inflates it through DataBindingUtil. The binding is therefore set
 * during the super constructor; the field has no initialiser, so it is not reset afterwards. The
 * row is also the Observable its binding listens to.
 */
package com.gallania.amazing.base.mvvm;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.gallania.amazing.base.BaseItem;

/**
 * A list row whose getLayout is a data-binding layout, and an Observable for that binding. Its
 * constructor inflates {@link #binding} (getLayoutView), binds the annotations and calls
 * setupLayout; the adapter then stores the row and calls setInfo.
 */
public abstract class BaseMvvmItem<B extends ViewDataBinding, T> extends BaseItem<T> implements Observable {
    protected B binding;
    private ChangeRegistry callbacks;

    public BaseMvvmItem(Context context) {
        super(context);
    }

    public BaseMvvmItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMvvmItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getLayoutView() {
        // Inflated with this row as parent for layout params but not attached; the returned root
        // is what the base adds.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(), this, false);
        return binding.getRoot();
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // The registry is made on the first add; before that, notify and remove do nothing.
        callbacks = ChangeRegistry.add(callbacks, callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    /** Tells the binding that the property with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        ChangeRegistry.notify(callbacks, this, fieldId);
    }
}
