/*
 * Does for a dialog what the MVVM activity base does for a screen: the setContentView(int) call
 * made while the dialog is built goes through DataBindingUtil, so the binding exists for every
 * later build step. The dialog is the Observable for its own binding. Dialog.onCreate runs on
 * first show, so binding is null until then.
 */
package com.gallania.amazing.base.mvvm;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.gallania.amazing.base.BaseDialog;
import com.gallania.amazing.BR;

/**
 * A dialog whose getLayoutId is a data-binding layout, and an Observable for that binding. Built
 * when first shown: the BaseDialog steps (initParams, content, annotation binding, initView,
 * initViews, initListener, initListeners, initData), the content being inflated into the binding
 * ({@link #binding}, also {@link #mBinding}); then initBinding and bindViewModel.
 */
public abstract class BaseMvvmDialog<B extends ViewDataBinding> extends BaseDialog implements Observable {
    protected B binding;
    protected B mBinding;
    private ChangeRegistry callbacks;

    public BaseMvvmDialog(Context context) {
        super(context);
    }

    public BaseMvvmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseMvvmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBinding and bindViewModel run after every BaseDialog step, so views and data are
        // already set up.
        initBinding();
        bindViewModel();
    }

    /** Inflates the layout into the binding and shows its root, keeping the root's layout params. */
    @Override
    public void setContentView(int layoutResID) {
        // The window's content frame supplies the parent for layout params; attach false leaves
        // adding the root to super.setContentView.
        ViewGroup content = (ViewGroup) getWindow().findViewById(android.R.id.content);
        // Both fields point to the same binding object.
        binding = mBinding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, content, false);
        View root = binding.getRoot();
        super.setContentView(root, root.getLayoutParams());
    }

    protected void initBinding() {
    }

    protected void bindViewModel() {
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
