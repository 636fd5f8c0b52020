package cn.nordalix.common.log;

import android.util.Log;

/**
 * The app's log: writes to logcat under one tag while enabled (BizApplication enables it in debug
 * builds); errors and warnings are written always.
 */
public class LogUtils {
    private static final String TAG = "nordalix";
    private static volatile boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    public static void debug(String message) {
        if (enabled) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void log(String message) {
        debug(message);
    }

    public static void info(String message) {
        if (enabled) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
