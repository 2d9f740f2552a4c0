/*
 * Adapts rows of T to ItemBase views. onCreateViewHolder asks the subclass for a fresh item for
 * each holder, and onBindViewHolder passes holder.itemView to setData, which hands
 * ItemBase.setInfo the row object, its index and the row count. No view type is declared, so every
 * holder can show any row.
 */
package lib.frame.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import lib.frame.view.item.ItemBase;

/**
 * An adapter whose rows are ItemBase views made by {@link #createItem}; each row view is the item
 * itself.
 */
public abstract class WgAdapter<T> extends AdapterBaseList<T> {
    protected Context mContext;

    public WgAdapter(Context context) {
        mContext = context;
    }

    /** A new row view; null gives an empty row. */
    protected abstract ItemBase<T> createItem(@NonNull Context context);

    /** Shows list itself, like {@link #setList}. */
    public void setLists(List<T> list) {
        setList(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = createItem(mContext);
        // ViewHolder is abstract, hence the empty anonymous subclass. A null item is replaced by a
        // blank View.
        return new RecyclerView.ViewHolder(item != null ? item : new View(mContext)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setData(holder.itemView, position);
    }

    /** Binds row position to itemView: an ItemBase gets the row, its position and the row count. */
    @SuppressWarnings("unchecked")
    protected void setData(View itemView, int position) {
        // The instanceof check also catches the blank View made for a null item, which gets no
        // data.
        if (itemView instanceof ItemBase) {
            ((ItemBase<T>) itemView).setInfo(mList.get(position), position, mList.size());
        }
    }
}
