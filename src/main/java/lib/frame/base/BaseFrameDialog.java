/*
 * Gives the app's dialogs a common base. The constructors keep the context under two names, and
 * onCreate builds the window once, calling the subclass hooks in a fixed order so each hook can
 * rely on the ones before it. The dialog is its own click listener and its own HTTP listener, so a
 * subclass overrides onClick and the onHttp* methods instead of passing listeners around. Requests
 * go through the helper returned by getHttpHelper, and their replies come back to those methods on
 * the main thread.
 */
package lib.frame.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.AnnotateUtil;
import lib.frame.utils.UIHelper;

/**
 * Template dialog, built when first shown: onCreate calls {@link #initParams} (may set
 * {@link #mWidth}), sets the {@link #getLayoutId} content (its root is {@link #rootView}) on a
 * transparent, title-less window,
 * applies mWidth, binds {@code @BindView}/{@code @OnClick} on the window, then calls
 * {@link #initView}, {@link #initViews}, {@link #initListener}, {@link #initListeners} and
 * {@link #initData}.
 */
public abstract class BaseFrameDialog extends Dialog implements View.OnClickListener, HttpHelper.OnHttpCallBack {
    /**
     * mContext and context always hold the same constructor argument. Toasts, the keyboard and the
     * HTTP helper use mContext.
     */
    protected Context mContext;
    protected Context context;
    /** Both are set by {@link #setCallback}. */
    protected DlgCallback mCallback;
    protected DlgCallback listener;
    /** The root view of the content. */
    protected View rootView;
    /** Window width in pixels, or MATCH_PARENT (-1) / WRAP_CONTENT (-2); 0 keeps the default. */
    protected int mWidth;
    /**
     * Created on the first getHttpHelper call and then reused for the life of the dialog.
     */
    private HttpHelper httpHelper;

    public BaseFrameDialog(Context context) {
        super(context);
        mContext = this.context = context;
    }

    public BaseFrameDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = this.context = context;
    }

    protected BaseFrameDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because Android refuses window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs first so that a subclass can set mWidth, or any field getLayoutId depends on,
        // before the layout is inflated.
        initParams();
        setContentView(getLayoutId());
        // The first child of the content frame is the root of the layout that was just set.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        Window window = getWindow();
        // A transparent background lets the layout's own shape and margins show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 0 keeps the theme's width. For example, mWidth = -1 makes the dialog span the screen.
        if (mWidth != 0) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = mWidth;
            window.setAttributes(lp);
        }
        // Binding happens after setContentView, so the annotated views exist and are found before
        // any init hook uses them.
        AnnotateUtil.initBindView(this, window.getDecorView());
        initView();
        initViews();
        initListener();
        initListeners();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initParams() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    public void setCallback(DlgCallback callback) {
        mCallback = listener = callback;
    }

    @Override
    public void onClick(View v) {
    }

    public void showToast(int resId) {
        UIHelper.ToastMessage(mContext, resId);
    }

    public void showToast(String msg) {
        UIHelper.ToastMessage(mContext, msg);
    }

    public void showToastMsg(String msg) {
        showToast(msg);
    }

    public void ShowKeyboard(View view) {
        // Null-checked because getSystemService may return null.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void HideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindow() != null) {
            // The window token of the decor view identifies this dialog's window to the input
            // method, so the keyboard is hidden whichever of the dialog's fields showed it.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void goToActivity(Class<?> cls, String tag, Object[] objects) {
        // BaseFrameActivity.createIntent builds the intent from the class, tag and values. No
        // flags are added, unlike BaseFrameView.goToActivity.
        mContext.startActivity(BaseFrameActivity.createIntent(mContext, cls, tag, objects));
    }

    /** This dialog's HttpHelper (the app's subclass), answering to its onHttp* methods. */
    public HttpHelper getHttpHelper() {
        // Built through the app's AppBase, so the app's own HttpHelper subclass is used.
        // Registering this dialog as its callback routes every reply to the onHttp* methods below.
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

    /** Lets a dialog report to its owner. */
    public interface DlgCallback {
        void callback(int id, Object... objects);
    }
}
