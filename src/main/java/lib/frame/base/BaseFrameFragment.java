/*
 * Gives the app's fragments a common base that fixes the order of set-up across the fragment
 * lifecycle, so subclasses fill in hooks instead of overriding lifecycle methods. Arguments go in
 * through setObject before the fragment is created. A Handler passes messages to handleMsg until
 * onDestroy, and the fragment answers its own HTTP requests through the onHttp* methods.
 */
package lib.frame.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.AnnotateUtil;

/**
 * Template fragment. {@link #mContext} is set in onAttach; onCreate calls {@link #initFragment}
 * and then {@link #setArgs} with the values given to {@link #setObject} (never a null array);
 * onCreateView calls {@link #setRootView} (sets {@link #rootViewId}, or {@link #rootView} itself),
 * inflates the layout into rootView, binds {@code @BindView}/{@code @OnClick} on it, then calls
 * {@link #bindViews}, {@link #initView}, {@link #bindListeners}, {@link #initData} and
 * {@link #refreshData}.
 */
public class BaseFrameFragment extends Fragment implements HttpHelper.OnHttpCallBack {
    protected Context mContext;
    protected View rootView;
    protected int rootViewId;
    /** Delivers its messages to {@link #handleMsg}. */
    protected Handler handler;
    /** Set by {@link #setCallback}. */
    protected Callback callBack;
    /**
     * Starts empty so that setArgs always receives an array, even when setObject is never called.
     */
    private Object[] args = new Object[0];
    private HttpHelper httpHelper;

    /** Values handed to {@link #setArgs} when the fragment is created. */
    public BaseFrameFragment setObject(Object... args) {
        // Must be called before onCreate for the values to reach setArgs. A later call only
        // replaces the stored values.
        this.args = args != null ? args : new Object[0];
        return this;
    }

    public BaseFrameFragment setCallback(Callback callback) {
        this.callBack = callback;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on the thread that runs onCreate, which is the main thread, so handleMsg runs
        // there too.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                handleMsg(msg);
            }
        };
        initFragment();
        // Runs after initFragment, so the values can go into whatever initFragment prepared.
        setArgs(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setRootView();
        // When rootViewId is left at 0, the view set by setRootView is used as it is. Inflating
        // with attachToRoot false takes layout params from container but leaves attaching to the
        // fragment manager.
        if (rootViewId != 0) {
            rootView = inflater.inflate(rootViewId, container, false);
        }
        AnnotateUtil.initBindView(this, rootView);
        bindViews();
        initView();
        bindListeners();
        initData();
        refreshData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Drops every pending message and posted runnable, so handleMsg never runs after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected void initFragment() {
    }

    protected void setArgs(Object... args) {
    }

    protected void setRootView() {
    }

    protected void bindViews() {
    }

    protected void initView() {
    }

    protected void bindListeners() {
    }

    protected void initData() {
    }

    protected void refreshData() {
    }

    public void handleMsg(Message msg) {
    }

    /** This fragment's HttpHelper (the app's subclass), answering to its onHttp* methods. */
    public HttpHelper getHttpHelper() {
        if (httpHelper == null) {
            // mContext is set only in onAttach, so this needs the fragment to be attached first.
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

    /** Lets a fragment report to its host. */
    public interface Callback {
        void callback(int id, Object... objects);
    }
}
