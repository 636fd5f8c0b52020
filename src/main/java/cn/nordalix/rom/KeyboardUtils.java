package cn.nordalix.rom;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.List;

/**
 * Device helpers: the soft keyboard, the current process, the storage root and its free space,
 * the screen width.
 */
public class KeyboardUtils {

    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        View target = view != null ? view : activity.getCurrentFocus();
        if (target == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity, View view) {
        hideKeyboard(activity, view);
    }

    /** The name of the process this code runs in, e.g. "cn.nordalix.keyprocedure:sync". */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28 && !TextUtils.isEmpty(Application.getProcessName())) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid && !TextUtils.isEmpty(process.processName)) {
                        return process.processName;
                    }
                }
            }
        }
        return context.getPackageName();
    }

    /** The external storage root when it is mounted, else the app's own files folder. */
    public static String getStorageRoot(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getRootPath(Context context) {
        return getStorageRoot(context);
    }

    /** Whether files can be written under the storage root. */
    public static boolean isStorageReady(Context context) {
        File root = new File(getStorageRoot(context));
        return (root.isDirectory() || root.mkdirs()) && root.canWrite();
    }

    /** Free space under the storage root, in MB. */
    public static float getAvailableStorage(Context context) {
        return new File(getStorageRoot(context)).getUsableSpace() / (1024F * 1024F);
    }

    /** Free space under the storage root, in whole MB. */
    public static long getAvailableSpace(Context context) {
        return new File(getStorageRoot(context)).getUsableSpace() / (1024L * 1024L);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
