package lib.frame.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Screen sizes, toasts and view sizing.
 */
public class UIHelper {
    /** Screen width and height and status bar height in px; set by {@link #init(Context)}. */
    public static int scrW;
    public static int scrH;
    public static int statusBarH;

    /** Reads the screen and status bar sizes; the lib.frame base activity calls it on create. */
    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        scrW = dm.widthPixels;
        scrH = dm.heightPixels;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarH = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void ToastMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void ToastMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Sets the view's layout width and height (px, or MATCH_PARENT / WRAP_CONTENT). */
    public static void setView(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }
}
