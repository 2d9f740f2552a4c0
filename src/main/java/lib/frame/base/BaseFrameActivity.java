/*
 * Gives every screen a shared lifecycle. onCreate records the screen as AppBase's current
 * activity, builds a main-thread Handler, runs the hook chain and binds annotated views, and
 * registers with EventBus only at the end, so no event arrives during setup. onDestroy undoes each
 * of these steps. Requests go through a lazily made HttpHelper that answers to this screen's
 * onHttp callbacks. Navigation packs a tag and an Object[] into an intent, and the next screen's
 * handleObject receives them.
 */
package lib.frame.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;

import lib.frame.bean.EventBase;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.AnnotateUtil;
import lib.frame.utils.UIHelper;
import lib.frame.view.dlg.DlgLoading;

/**
 * Template screen. onCreate calls the hooks below in one fixed order (subclasses override the
 * ones they need; several names are aliases of one step):
 * <ol>
 * <li>setup: {@link #onSetup}, {@link #initActivity}, {@link #onPrepare}, {@link #initialize};</li>
 * <li>layout (set {@link #rootViewId}): {@link #setLayoutId}, {@link #setRootLayout},
 * {@link #setRootLayoutId}, {@link #initLayout}, {@link #initRootView}; then
 * {@code setContentView(rootViewId)} (when not 0) and the {@code @BindView}/{@code @OnClick}
 * binding on the window;</li>
 * <li>{@link #handleObject} with the launch extras "key" and "values" (never a null array);</li>
 * <li>{@link #initStatusBar};</li>
 * <li>views: {@link #initPage}, {@link #bindViews}, {@link #initViews}, {@link #initView},
 * {@link #setupViews}, {@link #initAdapter};</li>
 * <li>listeners: {@link #initListeners}, {@link #bindListeners};</li>
 * <li>data: {@link #initData}, {@link #bindData}, {@link #loadPage}, {@link #refreshData},
 * {@link #reloadData}, {@link #onInitDone}.</li>
 * </ol>
 * Events posted to EventBus reach {@link #handleEvent}; handler messages reach
 * {@link #handleMsg}; onStop calls {@link #onStopped}.
 */
public class BaseFrameActivity extends AppCompatActivity implements View.OnClickListener, HttpHelper.OnHttpCallBack {
    /** Intent extra with the tag string. */
    public static final String EXTRA_KEY = "key";
    /** Intent extra with the Object[] of values. */
    public static final String EXTRA_VALUES = "values";

    /** The simple class name. */
    public String TAG;
    /**
     * mContext, context and mActivity are all set to this in onCreate.
     */
    protected Context mContext;
    protected Context context;
    protected Activity mActivity;
    protected AppBase mApp;
    /** The layout the layout hooks choose; 0 sets no content. */
    protected int rootViewId;
    /** Delivers its messages to {@link #handleMsg}. */
    protected Handler handler;
    /** The spinner of {@link #showProcessBar}; null until first shown. */
    protected DlgLoading loadingDialog;
    /**
     * Made on the first getHttpHelper call and reused after that.
     */
    private HttpHelper httpHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        mContext = context = mActivity = this;
        // Builds a plain AppBase only if the app's subclass has not been constructed yet.
        mApp = AppBase.getInstance(this);
        // Set here as well as in onResume, so the newest screen counts as current even before it
        // resumes.
        mApp.curActivity = this;
        // A Handler built with no looper binds to the creating thread's looper, here the main
        // thread, so handleMsg runs there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                handleMsg(msg);
            }
        };
        UIHelper.init(this);

        onSetup();
        initActivity();
        onPrepare();
        initialize();

        setLayoutId();
        setRootLayout();
        setRootLayoutId();
        initLayout();
        initRootView();
        // A subclass that leaves rootViewId at 0 gets no content view from this step.
        if (rootViewId != 0) {
            setContentView(rootViewId);
        }
        // Runs after setContentView, so views from the layout already exist in the decor view when
        // they are looked up.
        AnnotateUtil.initBindView(this, getWindow().getDecorView());

        Intent intent = getIntent();
        // Anything that is not an Object[], including a missing extra, becomes an empty array. For
        // example, an intent without "values" gives handleObject(tag) with zero objects.
        Serializable values = intent != null ? intent.getSerializableExtra(EXTRA_VALUES) : null;
        handleObject(intent != null ? intent.getStringExtra(EXTRA_KEY) : null,
                values instanceof Object[] ? (Object[]) values : new Object[0]);

        initStatusBar();

        initPage();
        bindViews();
        initViews();
        initView();
        setupViews();
        initAdapter();

        initListeners();
        bindListeners();

        initData();
        bindData();
        loadPage();
        refreshData();
        reloadData();
        onInitDone();

        // Registered after every hook, so handleEvent never runs during setup, and an event posted
        // in that window does not reach this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen makes it current again after another screen took over.
        mApp.curActivity = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        onStopped();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no event reaches a screen that is being torn down.
        EventBus.getDefault().unregister(this);
        // A null token removes every pending message and callback, so handleMsg is not called
        // after destroy.
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.doDismiss();
        }
        // Cleared only if this screen still holds the slot; a newer screen may already have taken
        // it.
        if (mApp.curActivity == this) {
            mApp.curActivity = null;
        }
        super.onDestroy();
    }

    protected void onSetup() {
    }

    protected void initActivity() {
    }

    /** For subclasses to call from their setup; the base does not call it. */
    protected void prepareActivity() {
    }

    protected void onPrepare() {
    }

    protected void initialize() {
    }

    protected void setLayoutId() {
    }

    protected void setRootLayout() {
    }

    protected void setRootLayoutId() {
    }

    protected void initLayout() {
    }

    protected void initRootView() {
    }

    /**
     * Runs after setContentView and handleObject, so it can use the layout and the launch values.
     */
    protected void initStatusBar() {
    }

    protected void initPage() {
    }

    protected void bindViews() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void setupViews() {
    }

    protected void initAdapter() {
    }

    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    /**
     * The data hooks run after the view and listener hooks, so loaded results can reach views that
     * are already set up.
     */
    protected void initData() {
    }

    protected void bindData() {
    }

    protected void loadPage() {
    }

    protected void refreshData() {
    }

    protected void reloadData() {
    }

    protected void onInitDone() {
    }

    protected void onStopped() {
    }

    /** The launch extras: the tag and the values (an empty array when none were given). */
    public void handleObject(String tag, Object... objects) {
    }

    /**
     * Called on the main thread for each EventBase posted while this screen is registered, that
     * is, from the end of onCreate until onDestroy.
     */
    public void handleEvent(int type, Object[] objects) {
    }

    /**
     * Receives the messages sent through handler; any still pending are dropped in onDestroy.
     */
    public void handleMsg(Message msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBase event) {
        handleEvent(event.getType(), event.getObjects());
    }

    @Override
    public void onClick(View v) {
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

    /** This screen's HttpHelper (the app's subclass), answering to this screen's onHttp* methods. */
    public HttpHelper getHttpHelper() {
        if (httpHelper == null) {
            // The app's AppBase subclass decides which helper class is made.
            httpHelper = mApp.createHttpHelper(this);
            httpHelper.setOnHttpCallBack(this);
        }
        return httpHelper;
    }

    /**
     * An intent for cls carrying tag under "key" and objects under "values", which the started
     * BaseFrameActivity hands to handleObject. A context that is no activity starts a new task.
     */
    public static Intent createIntent(Context ctx, Class<?> cls, String tag, Object[] objects) {
        Intent intent = new Intent(ctx, cls);
        intent.putExtra(EXTRA_KEY, tag);
        // The cast selects putExtra(String, Serializable). The array can be written to the intent
        // only if each of its elements is Serializable too.
        intent.putExtra(EXTRA_VALUES, (Serializable) (objects != null ? objects : new Object[0]));
        if (!(ctx instanceof Activity)) {
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public void goToActivity(Class<?> cls, Object... objects) {
        // tag is null, so the started screen's handleObject gets a null tag.
        goToActivity(cls, null, objects);
    }

    /** Not varargs on purpose: a call with two strings must reach the varargs form. */
    public void goToActivity(Class<?> cls, String tag, Object[] objects) {
        startActivity(createIntent(this, cls, tag, objects));
    }

    public void goToActivity(Class<?> cls, String tag, Object[] objects, int requestCode) {
        // The result comes back to this screen's onActivityResult with requestCode.
        startActivityForResult(createIntent(this, cls, tag, objects), requestCode);
    }

    public void DisplayToast(int resId) {
        UIHelper.ToastMessage(this, resId);
    }

    public void showProcessBar() {
        // The dialog is made once and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = new DlgLoading(this);
        }
        // A finishing screen shows no spinner, and an already visible one is not shown again.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissProcessBar() {
        if (loadingDialog != null) {
            loadingDialog.doDismiss();
        }
    }

    public void HideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard closes whichever view has focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /** Colours the status bar (Android 5 and later). */
    public void setStatusBarColor(int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // colorRes is a resource id, which ContextCompat resolves to a colour.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /** Lets the content draw under a transparent status bar (Android 5 and later). */
    public void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = getWindow().getDecorView();
            // The new flags are added to the existing ones, so UI flags set earlier are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** Dark status bar icons for a light bar when dark is true, light ones otherwise (Android 6+). */
    public void setStatusColor(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Example: dark true sets LIGHT_STATUS_BAR, which gives dark icons; false clears only
            // that bit and leaves the other flags alone.
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
