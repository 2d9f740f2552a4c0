/*
 * Keeps process-wide state for lib.frame: the logged-in user, the current screen, the logout
 * callback and the HttpHelper factory. The constructor points IdConfigBase at a files root and
 * registers the object as the instance, so the app's subclass becomes the instance just by being
 * constructed. Screens reach it through getInstance, and doAction broadcasts over EventBus to
 * every registered BaseFrameActivity.
 */
package lib.frame.base;

import android.content.Context;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import lib.frame.bean.EventBase;
import lib.frame.bean.UserBaseInfo;
import lib.frame.module.http.HttpHelper;
import lib.frame.utils.Log;

/**
 * Process-wide app object (a plain singleton, not an Application). The app's subclass registers
 * itself as the instance when constructed, which the app does first when it starts;
 * {@link #getInstance(Context)} makes a plain AppBase only while there is no instance.
 */
public class AppBase {
    public static boolean DEBUG = false;
    public static String TAG = "AppBase";

    /**
     * Written by the constructor, so the last AppBase constructed becomes the instance, even if
     * getInstance made a plain one earlier.
     */
    private static AppBase instance;

    /** Set by the app's activities once one has started. */
    public boolean isActivityStart;

    /** The resumed (or last created) BaseFrameActivity; kept by BaseFrameActivity. */
    BaseFrameActivity curActivity;

    private UserBaseInfo userInfo;
    private AppClick appClick;

    protected AppBase(Context context) {
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // folder is used then.
        IdConfigBase.setRoot(root != null ? root : context.getFilesDir());
        instance = this;
    }

    public static synchronized AppBase getInstance(Context context) {
        if (instance == null) {
            // The constructor stores itself in instance; the result of new is not needed here.
            new AppBase(context);
        }
        return instance;
    }

    /** A user with a non-empty token counts as logged in. */
    public boolean isLogin() {
        UserBaseInfo user = getUserInfo();
        // A user whose token is null or "" is not logged in.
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
        // In this class it stores the same object back. A subclass that overrides setUserInfo is
        // called again with the changed user.
        setUserInfo(getUserInfo());
    }

    /** Drops the user, then tells the app through its AppClick. */
    public void logout() {
        // The user is cleared before the callback, so onLogout already sees isLogin return false.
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
        // Calls onCreateHttpHelper each time, so every caller gets a new helper; BaseFrameActivity
        // keeps one per screen.
        return onCreateHttpHelper(context);
    }

    /** Override to hand out the app's HttpHelper subclass. */
    public HttpHelper onCreateHttpHelper(Context context) {
        return new HttpHelper(context);
    }

    /** Reports an app-wide action: posts it as an {@link EventBase} of that type to EventBus. */
    public void doAction(int action, Object... args) {
        // A registered BaseFrameActivity receives the event on the main thread, and its
        // handleEvent gets action and args.
        EventBus.getDefault().post(new EventBase(action, args));
    }

    /** Creates the folders named in {@link IdConfigBase}. */
    public void initBaseFile() {
        for (String dir : new String[]{IdConfigBase.RECORD_FILE, IdConfigBase.TEMP_FILE,
                IdConfigBase.MUSIC_FILE, IdConfigBase.DOWNLOAD_FILE}) {
            File f = new File(dir);
            // An existing folder is left alone. A failed mkdirs is only logged, not thrown.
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
