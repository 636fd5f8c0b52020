package cn.nordalix.bizbase.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.nordalix.common.util.CryptoUtil;

/**
 * SharedPreferences 帮助类。
 * <p>
 * 默认文件 default_sp 保存应用级数据，如 {@link #getString(String)} 或 {@link #putString(String, String)}；
 * 用户文件 u_{userId} 按用户ID区分保存用户数据，用户ID通过 {@link #setUserId(Long)} 设置。
 *
 */
public class SharedPrefsHelper {

    private static SharedPrefsHelper instance;
    /**
     * Static, so every instance method reads the default_sp file opened by the constructor.
     */
    private static SharedPreferences prefs;
    /**
     * Static and used as given by getUserPrefs. A null id names the file u_null.
     */
    private static Long userId;
    private Context context;

    private SharedPrefsHelper(Context context) {
        this.context = context.getApplicationContext();
        String prefsName = "default_sp";
        // Mode 0 is MODE_PRIVATE.
        prefs = context.getSharedPreferences(prefsName, 0);
    }

    public static SharedPrefsHelper getInstance() {
        if (instance == null) {
            // init must run first. BizApplication calls it only outside the sync process.
            throw new IllegalStateException(SharedPrefsHelper.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }

        return instance;
    }

    public static void init(Context context) {
        // Only the first call creates the instance; later contexts are ignored.
        if (instance == null) {
            instance = new SharedPrefsHelper(context.getApplicationContext());
        }
    }

    public void setUserId(Long id) {
        userId = id;
    }

    private SharedPreferences getUserPrefs() {
        // Example: user id 42 selects the file u_42.
        String userPrefsName = "u_" + userId;
        return context.getSharedPreferences(userPrefsName, 0);
    }

    /**
     * 保存应用程序中用户不敏感信息
     *
     * @param key    存 key
     * @param values 值
     * @return 是否保存成功
     */
    public boolean putString(String key, String values) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, values);
        // commit writes synchronously and returns whether the write succeeded.
        return edit.commit();
    }

    /**
     * 根据 key 取用户不敏感信息的值
     *
     * @param key 存 key
     * @return 值
     */
    public String getString(String key) {
        return getStringWithDefault(key, null);
    }

    public String getStringWithDefault(String key, String defaultString) {
        return prefs.getString(key, defaultString);
    }

    /**
     * 加密保存应用程序中用户敏感信息
     *
     * @param key    存 key
     * @param values 值
     * @return 是否保存成功
     */
    public boolean putEncryptedString(String key, String values) {
        // Empty or null values are not stored, and the old value stays.
        if (TextUtils.isEmpty(values)) {
            return false;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, CryptoUtil.encrypt(values));
        return edit.commit();
    }

    /**
     * 根据的 存 key 取用户敏感信息的值
     *
     * @param key 存 key
     * @return 值
     */
    public String getDecryptedString(String key, String defaultString) {
        // The default also goes through decrypt, so callers get the decrypted default, not the
        // default itself.
        return CryptoUtil.decrypt(getStringWithDefault(key, defaultString));
    }

    /**
     * 保存应用程序中用户不敏感信息
     *
     * @param key    存 key
     * @param values 值
     * @return 是否保存成功
     */
    public boolean putInt(String key, int values) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, values);
        return edit.commit();
    }

    /**
     * 根据 key 取用户不敏感信息的值
     *
     * @param key 存 key
     * @return 值
     */
    public int getInt(String key) {
        // Returns -1 when the key is absent.
        return getIntWithDefault(key, -1);

    }

    public int getIntWithDefault(String key, int defaultInt) {
        return prefs.getInt(key, defaultInt);
    }


    /**
     * 保存应用程序中用户不敏感信息
     *
     * @param key    存 key
     * @param values 值
     * @return 是否保存成功
     */
    public boolean putLong(String key, long values) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, values);
        return edit.commit();
    }

    /**
     * 根据 key 取用户不敏感信息的值
     *
     * @param key 存 key
     * @return 值
     */
    public long getLong(String key) {
        // Returns -1 when the key is absent.
        return getLongWithDefault(key, -1);
    }

    public long getLongWithDefault(String key, long defaultLong) {
        return prefs.getLong(key, defaultLong);
    }

    public boolean putBoolean(String key, boolean values) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, values);
        return edit.commit();
    }

    public boolean getBoolean(String key) {
        return getBooleanWithDefault(key, false);
    }

    public boolean getBooleanWithDefault(String key, boolean defaultBoolean) {
        return prefs.getBoolean(key, defaultBoolean);
    }

    public String getUserString(String key) {
        return getUserStringWithDefault(key, null);
    }

    public String getUserStringWithDefault(String key, String defaultValue) {
        return getUserPrefs().getString(key, defaultValue);
    }


    public boolean putUserLong(String key, long value) {
        SharedPreferences.Editor edit = getUserPrefs().edit();
        edit.putLong(key, value);
        return edit.commit();
    }

    public long getUserLong(String key) {
        // Returns -1 when absent, the same as getLong.
        return getUserPrefs().getLong(key, -1);
    }

    public boolean putUserBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = getUserPrefs().edit();
        edit.putBoolean(key, value);
        return edit.commit();
    }

    public boolean getUserBoolean(String key, boolean defValue) {
        return getUserPrefs().getBoolean(key, defValue);
    }

    public void clearUserPrefs() {
        // Clears only the current user's file; default_sp is kept.
        getUserPrefs().edit().clear().commit();
    }
}
