/*
 * Stand-in for android.databinding.DataBinderMapper of the data-binding runtime
 * (com.android.databinding:library 3.1.x), which no registry serves. The app's generated
 * DataBinderMapperImpl extends it.
 */
package android.databinding;

import android.view.View;

/**
 * Finds the binding class for a layout: by layout id, by root tag, and names binding property ids.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
