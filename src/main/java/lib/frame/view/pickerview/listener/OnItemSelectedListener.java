/*
 * Receives the settled index, always between 0 and count - 1.
 */
package lib.frame.view.pickerview.listener;

/**
 * Told the index a WheelView settles on after the user scrolls it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
