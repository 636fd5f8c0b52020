package cn.nordalix.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** "yyyy-MM-dd". */
    public static String formatDay(long millis) {
        return formatMillis(millis, "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd". */
    public static String formatDate(Date date) {
        return formatDay(date.getTime());
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String formatMinute(long millis) {
        return formatMillis(millis, "yyyy-MM-dd HH:mm");
    }

    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        return startOfDay(a.getTime()) == startOfDay(b.getTime());
    }

    /** The first millisecond of millis's calendar day. */
    public static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The last millisecond of millis's calendar day, so the next day starts at endOfDay + 1. */
    public static long endOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(millis));
        calendar.add(Calendar.DATE, 1);
        return calendar.getTimeInMillis() - 1;
    }

    public static long getDayStart(long millis) {
        return startOfDay(millis);
    }

    public static long getDayEnd(long millis) {
        return endOfDay(millis);
    }

    /** Calendar days from start's day to end's day: 0 for the same day, negative when end is earlier. */
    public static long daysBetween(Date start, Date end) {
        // Rounding absorbs the hour a daylight-saving change adds or takes.
        return Math.round((startOfDay(end.getTime()) - startOfDay(start.getTime())) / 86400000.0);
    }
}
