/*
 * Holds sync settings as user values in the shared preferences helper, through one instance
 * created on first use. The photo-download flag uses a key built from the current module app name
 * in a combined app and a fixed key otherwise. This gives each module of a combined app its own
 * flag.
 */
package cn.nordalix.bizcore.preference;

import android.content.Context;

import cn.nordalix.bizbase.AppConstants;
import cn.nordalix.bizbase.util.SharedPrefsHelper;
import cn.nordalix.bizcore.helper.CombineAppHelper;

public class SyncPreferences {
    private static SyncPreferences mInstance;
    private SharedPrefsHelper preferences;

    private SyncPreferences() {
        preferences = SharedPrefsHelper.getInstance();
    }

    public static SyncPreferences getInstance() {
        if (mInstance == null) {
            mInstance = new SyncPreferences();
        }
        return mInstance;
    }

    private String getDownloadPhotoKey() {
        // For example, module name a gives a_combine_download_photo. A null name gives
        // null_combine_download_photo through string concatenation.
        return getCurrentModuleAppName() + "_combine_download_photo";
    }

    public void setDownloadIssuePhoto(Context context, boolean download) {
        String key = "download_issue_photo";
        if (CombineAppHelper.Companion.isCombineApp(context)) {
            key = getDownloadPhotoKey();
            preferences.putUserBoolean(key, download);
        } else {
            preferences.putUserBoolean(key, download);
        }
    }

    public boolean isDownloadIssuePhoto(Context context) {
        String key = "download_issue_photo";
        if (CombineAppHelper.Companion.isCombineApp(context)) {
            key = getDownloadPhotoKey();
            // Defaults to true for either key, so photos download until false is stored.
            return preferences.getUserBoolean(key, true);
        }
        return preferences.getUserBoolean(key, true); // 默认下载图片
    }

    public boolean isAutoSyncByWifi() {
        // Wi-Fi auto sync defaults to true and mobile-network auto sync to false. The keys end in
        // an underscore, and reads and writes must use the same spelling.
        return preferences.getUserBoolean("auto_sync_by_wifi_", true);
    }

    public void setAutoSyncByWifi(boolean autoSync) {
        preferences.putUserBoolean("auto_sync_by_wifi_", autoSync);
    }

    public boolean isAutoSyncByMobileNetwork() {
        return preferences.getUserBoolean("auto_sync_by_mobile_network_", false);
    }

    public Long getProjectId() {
        Long projectId = preferences.getUserLong("project_id");
        // A stored INVALID_LONG (the absent value) is reported as null. getUserLong must not return null here.
        if (projectId.equals(AppConstants.INVALID_LONG)) {
            projectId = null;
        }
        return projectId;
    }

    public void setProjectId(long projectId) {
        preferences.putUserLong("project_id", projectId);
    }

    public String getCurrentModuleAppName() {
        return preferences.getUserString("user_curr_module_app_name");
    }
}
