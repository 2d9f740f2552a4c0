package lib.frame.adapter;

/**
 * The adapter of a paged list with a header, whose rows LogicBase.handleRichListResult fills.
 */
public abstract class AdapterBaseRichRecycleList<T> extends AdapterBaseList<T> {
}
