/*
 * Adds data binding to the block view base: getLayoutView both sets appData and inflates the
 * binding, and initComponents runs the initViews hook first. The view is its binding's Observable
 * and also keeps the setCallBack callback under a second name.
 */
package com.gallania.amazing.base.mvvm;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.gallania.amazing.base.AppData;
import com.gallania.amazing.base.BaseView;
import com.gallania.amazing.BR;

import lib.frame.view.item.ItemBase;

/**
 * A block view whose getLayout is a data-binding layout, and an Observable for that binding. Built
 * in its constructor: getLayoutView (sets appData, inflates {@link #binding}), annotation binding,
 * initView, initViews, initComponents. Its fields are set by those hooks, before the
 * subclass field initialisers run.
 */
public abstract class BaseMvvmView<B extends ViewDataBinding> extends BaseView implements Observable {
    protected B binding;
    /** The setCallBack callback, under the name the game block reads it. */
    protected ItemBase.ItemCallback gameCallback;
    private ChangeRegistry callbacks;

    public BaseMvvmView(Context context) {
        super(context);
    }

    public BaseMvvmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMvvmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getLayoutView() {
        // Repeated here because this override replaces BaseView.getLayoutView without calling it,
        // so appData would otherwise stay null.
        appData = AppData.getInstance(getContext().getApplicationContext());
        // Inflated with this view as parent for layout params but not attached; the returned root
        // is what the base uses.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(), this, false);
        return binding.getRoot();
    }

    @Override
    protected void initComponents() {
        // initViews runs before the base initComponents, so anything that step does can use what
        // initViews set up.
        initViews();
        super.initComponents();
    }

    protected void initViews() {
    }

    @Override
    public void setCallBack(ItemBase.ItemCallback callback) {
        super.setCallBack(callback);
        // Stored after super, so the base and gameCallback hold the same callback.
        gameCallback = callback;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks = ChangeRegistry.add(callbacks, callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    /** Tells the binding that every property changed. */
    public void notifyChange() {
        // BR._all is data binding's id for every property, so all bound expressions are
        // re-evaluated.
        notifyPropertyChanged(BR._all);
    }

    /** Tells the binding that the property with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        ChangeRegistry.notify(callbacks, this, fieldId);
    }
}
