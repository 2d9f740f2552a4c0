/*
 * Has TOP as its only value, the one SwipyRefreshLayout reports.
 */
package lib.frame.view.swipeRefresh;

/**
 * The edge a refresh was pulled from. SwipyRefreshLayout refreshes from the top only.
 */
public enum SwipyRefreshLayoutDirection {
    TOP
}
