package lib.frame.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Current time and date texts.
 */
public class DateUtil {

    /** Milliseconds since the epoch. */
    public static long getTime() {
        return System.currentTimeMillis();
    }

    /** Now as yyyyMMddHHmmss, for file names. */
    public static String getCurDateStr() {
        return format("yyyyMMddHHmmss", new Date());
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return format("yyyy-MM-dd", new Date());
    }

    /**
     * A short text for a server time (seconds, or milliseconds when it is that large): HH:mm for
     * today, MM-dd HH:mm within this year, else yyyy-MM-dd.
     */
    public static String getFriendTime(long time) {
        Date date = new Date(time < 100000000000L ? time * 1000 : time);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return format("yyyy-MM-dd", date);
        }
        if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            return format("MM-dd HH:mm", date);
        }
        return format("HH:mm", date);
    }

    public static String getFriendTime(long time, Context context) {
        return getFriendTime(time);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
