/*
 * Wraps a list for WheelView; a null list counts as zero items, so the wheel draws and reports
 * nothing.
 */
package lib.frame.view.pickerview.adapter;

import java.util.List;

/**
 * The items of a WheelView; each shows as its toString().
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items != null ? items.size() : 0;
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
