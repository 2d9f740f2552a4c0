/*
 * Base for RecyclerView adapters that keep their rows in mList and report its size as the item
 * count. setList never leaves mList null. Subclasses supply view creation and binding.
 */
package lib.frame.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T.
 */
public abstract class AdapterBaseList<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The rows shown. */
    protected List<T> mList = new ArrayList<>();

    /** Shows list itself, so later changes to it show after a notify. */
    public void setList(List<T> list) {
        // Null becomes an empty list, so getItemCount never meets null.
        mList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /** Shows a copy of list's rows (none for null). */
    public void handleData(List<T> list) {
        // The copy keeps later changes to the caller's list from reaching the shown rows.
        setList(list != null ? new ArrayList<>(list) : null);
    }

    public List<T> getList() {
        // Returns the live list; an edit to it shows only after a notify.
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
