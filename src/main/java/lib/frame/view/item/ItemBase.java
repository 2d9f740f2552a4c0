/*
 * Base for list row views that own their content, hold the bound item and its position, and can
 * report clicks or start activities. Subclasses provide getLayout (or override getLayoutView) and
 * setInfo. The adapter calls the three-argument setInfo on every bind, so position and count are
 * already current when the subclass's setInfo runs. Activities start through the fragment when one
 * was set, otherwise through the row's context.
 */
package lib.frame.view.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import lib.frame.base.BaseFrameActivity;
import lib.frame.module.ui.AnnotateUtil;

/**
 * A row view (of WgAdapter and other lists) showing one T. Its constructor sets the context
 * fields, adds {@link #getLayoutView} (by default the {@link #getLayout} layout), binds
 * {@code @BindView}/{@code @OnClick} on this view, then calls {@link #setupLayout}.
 * {@link #setInfo(Object, int, int)} stores the row's data, position and count, then calls
 * {@link #setInfo(Object)}.
 */
public abstract class ItemBase<T> extends FrameLayout implements View.OnClickListener {
    /**
     * mContext and context always hold the same reference; subclasses may read either.
     */
    protected Context mContext;
    protected Context context;
    /** Set by {@link #setCallBack}. */
    protected ItemCallback listener;
    /** The bound row: its data (also as info), position and the number of rows. */
    protected T data;
    protected T info;
    protected int position;
    protected int count;
    /** Flags added to the intents of {@link #goToActivity}. */
    protected int intentFlags;
    private Fragment fragment;

    public ItemBase(Context context) {
        super(context);
        init(context);
    }

    public ItemBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs inside the superclass constructor, so overrides of getLayoutView, getLayout and
     * setupLayout run before the subclass's own field initializers and cannot rely on them.
     */
    private void init(Context ctx) {
        mContext = context = ctx;
        View layout = getLayoutView();
        if (layout != null) {
            addView(layout);
        }
        // Binding comes after addView so annotated ids are found inside the inflated content.
        AnnotateUtil.initBindView(this, this);
        // Runs last, so these layout params replace any the row had before.
        setupLayout();
    }

    /** The layout resource of the row; 0 for none. */
    protected int getLayout() {
        return 0;
    }

    /** The content view; by default {@link #getLayout} inflated with this as parent. */
    protected View getLayoutView() {
        // Passing this as the parent with attachToRoot false keeps the XML root's layout params;
        // init then attaches the view itself.
        return getLayout() == 0 ? null : LayoutInflater.from(mContext).inflate(getLayout(), this, false);
    }

    /** Gives the row its layout params: full width, wrapped height. */
    protected void setupLayout() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows info. */
    public abstract void setInfo(@NonNull T info);

    /** Stores the row (data, info, position, count), then shows it through {@link #setInfo(Object)}. */
    public void setInfo(@NonNull T info, int position, int count) {
        // data and info always point to the same object.
        this.data = this.info = info;
        this.position = position;
        this.count = count;
        setInfo(info);
    }

    /** The bound row. */
    public T getInfo() {
        return info;
    }

    /** The bound row's position. */
    public int getCurPos() {
        return position;
    }

    /**
     * Returns this so calls can be chained; a later call replaces the previous callback.
     */
    public ItemBase<T> setCallBack(ItemCallback callback) {
        listener = callback;
        return this;
    }

    /** The fragment that starts this row's activities. */
    public ItemBase<T> setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * Does nothing here; subclasses override it to handle clicks on views that use this row as
     * their listener.
     */
    @Override
    public void onClick(View v) {
    }

    /** The string, formatted with formatArgs when there are any. */
    public String getString(int resId, Object... formatArgs) {
        // With no arguments the plain getString is used, so a string that contains a percent sign
        // is never run through formatting.
        return formatArgs.length == 0 ? mContext.getString(resId) : mContext.getString(resId, formatArgs);
    }

    public void goToActivity(Class<?> cls, Object... objects) {
        // intentFlags is 0 unless a subclass sets it, in which case those flags are added to every
        // intent.
        Intent intent = BaseFrameActivity.createIntent(mContext, cls, null, objects).addFlags(intentFlags);
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            mContext.startActivity(intent);
        }
    }

    /** Reports a click in a row: the view id, the row position and any values. */
    public interface ItemCallback {
        void callback(int id, int pos, Object... objects);
    }
}
