package lib.frame.adapter;

/**
 * The adapter of a paged list, whose rows LogicBase.handleListResult fills.
 */
public abstract class AdapterBaseRecycleList<T> extends AdapterBaseList<T> {
}
