/*
 * Gives compound views a common base where each view inflates its own layout. All constructors
 * call init, which adds the content and calls the set-up hooks. The view is its own click listener
 * and its own HTTP listener. Callers that want to hear from the view pass an ItemBase.ItemCallback
 * to setCallBack, and navigation goes through BaseFrameActivity intents that carry intentFlags.
 */
package lib.frame.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.AnnotateUtil;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;

/**
 * Template compound view. Its constructor does all the set-up, so subclass field initialisers run
 * after it: it sets the context fields, adds {@link #getLayoutView} (by default the
 * {@link #getLayout} layout), binds {@code @BindView}/{@code @OnClick} on this view, then calls
 * {@link #initView} and {@link #initComponents}.
 */
public class BaseFrameView extends FrameLayout implements View.OnClickListener, HttpHelper.OnHttpCallBack {
    /** The constructor's context, under the two names subclasses use. */
    protected Context mContext;
    protected Context context;
    /** Log tag: the simple class name. */
    protected String tag;
    /** Set by {@link #setCallBack}. */
    protected ItemBase.ItemCallback listener;
    /** Flags added to the intents of {@link #goToActivity}. */
    protected int intentFlags;
    private HttpHelper httpHelper;

    public BaseFrameView(Context context) {
        super(context);
        init(context);
    }

    public BaseFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx) {
        // Set before getLayoutView because the default layout is inflated with mContext.
        mContext = context = ctx;
        tag = getClass().getSimpleName();
        // A subclass can override getLayoutView to build its content in code. A null return adds
        // nothing.
        View layout = getLayoutView();
        if (layout != null) {
            addView(layout);
        }
        // This view is both the bound object and the view tree searched, so the bound fields are
        // ready when initView runs.
        AnnotateUtil.initBindView(this, this);
        initView();
        initComponents();
    }

    /** The layout resource of this view; 0 for none. */
    protected int getLayout() {
        return 0;
    }

    /** The content view; by default {@link #getLayout} inflated with this as parent. */
    protected View getLayoutView() {
        // Passing this as parent with attachToRoot false gives the layout's root FrameLayout
        // params without attaching it. init then adds it itself.
        return getLayout() == 0 ? null : LayoutInflater.from(mContext).inflate(getLayout(), this, false);
    }

    protected void initView() {
    }

    protected void initComponents() {
    }

    public void setCallBack(ItemBase.ItemCallback callback) {
        listener = callback;
    }

    @Override
    public void onClick(View v) {
    }

    /** The string, formatted with formatArgs when there are any. */
    public String getString(int resId, Object... formatArgs) {
        // With no extra arguments, formatArgs is an empty array and the plain getString is used.
        return formatArgs.length == 0 ? mContext.getString(resId) : mContext.getString(resId, formatArgs);
    }

    public void showToast(int resId) {
        UIHelper.ToastMessage(mContext, resId);
    }

    public void showToast(String msg) {
        UIHelper.ToastMessage(mContext, msg);
    }

    public void goToActivity(Class<?> cls, Object... objects) {
        // Passes a null tag.
        goToActivity(cls, null, objects);
    }

    public void goToActivity(Class<?> cls, String tag, Object[] objects) {
        // intentFlags is 0 unless a subclass sets it, for example to FLAG_ACTIVITY_NEW_TASK when
        // mContext is not an Activity.
        mContext.startActivity(BaseFrameActivity.createIntent(mContext, cls, tag, objects).addFlags(intentFlags));
    }

    /** This view's HttpHelper (the app's subclass), answering to its onHttp* methods. */
    public HttpHelper getHttpHelper() {
        if (httpHelper == null) {
            httpHelper = AppBase.getInstance(mContext).createHttpHelper(mContext);
            httpHelper.setOnHttpCallBack(this);
        }
        return httpHelper;
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
    }

    @Override
    public <T> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
    }

    @Override
    public <T> void onHttpFinishCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
    }
}
