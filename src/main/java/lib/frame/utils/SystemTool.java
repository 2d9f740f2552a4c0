package lib.frame.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name.
 */
public class SystemTool {

    /** The installed versionName; "" when it cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
