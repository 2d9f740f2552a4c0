package lib.frame.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Method;

import lib.frame.bean.EventBase;
import lib.frame.bean.UserBaseInfo;
import lib.frame.module.http.HttpHelper;
import lib.frame.utils.Log;

/**
 * Process-wide app object (a plain singleton, not an Application). The app's subclass registers
 * itself as the instance when constructed. So that callers that run before the app creates it get
 * the same object, {@link #getInstance(Context)} creates it on first use: the app names its
 * subclass once, in the manifest's application meta-data under {@value #META_APP_CLASS}, and that
 * class's own static {@code getInstance(Context)} is called. Without the meta-data a plain AppBase
 * is used.
 */
public class AppBase {
    /** Manifest application meta-data whose value is the full name of the app's subclass. */
    public static final String META_APP_CLASS = "lib.frame.base.AppBase";

    public static boolean DEBUG = false;
    public static String TAG = "AppBase";

    private static AppBase instance;

    /** Set by the app's activities once one has started. */
    public boolean isActivityStart;

    /** The resumed (or last created) BaseFrameActivity; kept by BaseFrameActivity. */
    BaseFrameActivity curActivity;

    private UserBaseInfo userInfo;
    private AppClick appClick;

    protected AppBase(Context context) {
        File root = context.getExternalFilesDir(null);
        IdConfigBase.setRoot(root != null ? root : context.getFilesDir());
        instance = this;
    }

    public static synchronized AppBase getInstance(Context context) {
        if (instance == null) {
            create(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    private static void create(Context app) {
        String name = null;
        try {
            Bundle meta = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            name = meta != null ? meta.getString(META_APP_CLASS) : null;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no application info: " + e);
        }
        if (TextUtils.isEmpty(name)) {
            new AppBase(app);
            return;
        }
        try {
            Method getInstance = Class.forName(name).getMethod("getInstance", Context.class);
            if (getInstance.getDeclaringClass() == AppBase.class) {
                throw new IllegalStateException(name + " declares no static getInstance(Context)");
            }
            getInstance.invoke(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + name, e);
        }
    }

    /** A user with a non-empty token counts as logged in. */
    public boolean isLogin() {
        UserBaseInfo user = getUserInfo();
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    public UserBaseInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBaseInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** Stores the current user again after its fields were changed. */
    public void updateUserInfo() {
        setUserInfo(getUserInfo());
    }

    /** Drops the user, then tells the app through its AppClick. */
    public void logout() {
        setUserInfo(null);
        if (appClick != null) {
            appClick.onLogout();
        }
    }

    public void setAppClick(AppClick appClick) {
        this.appClick = appClick;
    }

    public BaseFrameActivity getCurActivity() {
        return curActivity;
    }

    /** The HttpHelper every lib.frame screen and list uses; made by {@link #onCreateHttpHelper}. */
    public HttpHelper createHttpHelper(Context context) {
        return onCreateHttpHelper(context);
    }

    /** Override to hand out the app's HttpHelper subclass. */
    public HttpHelper onCreateHttpHelper(Context context) {
        return new HttpHelper(context);
    }

    /** Reports an app-wide action: posts it as an {@link EventBase} of that type to EventBus. */
    public void doAction(int action, Object... args) {
        EventBus.getDefault().post(new EventBase(action, args));
    }

    /** Creates the folders named in {@link IdConfigBase}. */
    public void initBaseFile() {
        for (String dir : new String[]{IdConfigBase.RECORD_FILE, IdConfigBase.TEMP_FILE,
                IdConfigBase.MUSIC_FILE, IdConfigBase.DOWNLOAD_FILE}) {
            File f = new File(dir);
            if (!f.isDirectory() && !f.mkdirs()) {
                Log.e(TAG, "cannot create " + dir);
            }
        }
    }

    /** The app's answer to framework requests. */
    public interface AppClick {
        /** The user was logged out. */
        void onLogout();
    }
}
