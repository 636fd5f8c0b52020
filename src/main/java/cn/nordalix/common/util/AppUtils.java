/*
 * Reads facts about the running app from its own package entry. When the package manager cannot
 * find the package, the meta-data lookup returns null and the version name an empty string, so
 * callers get a value rather than an exception.
 */
package cn.nordalix.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.nordalix.rom.KeyboardUtils;

public class AppUtils {

    /** A string meta-data value from the application's manifest entry, or null. */
    public static String getMetaData(Context context, String name) {
        try {
            // Without GET_META_DATA the returned info carries no metaData bundle.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; a name that is not there also
            // gives null.
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getProcessName(Context context) {
        return KeyboardUtils.getProcessName(context);
    }
}
