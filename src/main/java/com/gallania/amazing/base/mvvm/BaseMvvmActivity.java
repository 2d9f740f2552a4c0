/*
 * Makes a BaseActivity work with data binding by catching the setContentView(int) call and
 * inflating through DataBindingUtil, so every BaseActivity step after content is set can use
 * binding. The activity itself is the Observable the binding listens to, with callbacks held in a
 * ChangeRegistry made on the first add. Once super.onCreate finishes, the three hooks run in fixed
 * order.
 */
package com.gallania.amazing.base.mvvm;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.gallania.amazing.base.AppData;
import com.gallania.amazing.base.BaseActivity;

/**
 * A screen whose rootViewId is a data-binding layout, and an Observable for that binding. The
 * BaseActivity steps run with the content inflated into {@link #binding}; initActivity also sets
 * {@link #globalData}; after the last step come bindViewModel, initVideoListener and
 * refreshLocation.
 */
public abstract class BaseMvvmActivity<B extends ViewDataBinding> extends BaseActivity implements Observable {
    protected B binding;
    /** The AppData, under a second name. */
    protected AppData globalData;
    private ChangeRegistry callbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate so the binding, views and data already exist.
        bindViewModel();
        initVideoListener();
        refreshLocation();
    }

    @Override
    protected void initActivity() {
        super.initActivity();
        globalData = appData;
    }

    /** Inflates the layout into the binding and shows its root, keeping the root's layout params. */
    @Override
    public void setContentView(int layoutResID) {
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        // Inflating against the content frame with attach false gives the root layout params
        // suited to that frame without adding it; super.setContentView then adds it exactly once.
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, content, false);
        View root = binding.getRoot();
        super.setContentView(root, root.getLayoutParams());
    }

    protected void bindViewModel() {
    }

    protected void initVideoListener() {
    }

    protected void refreshLocation() {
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
