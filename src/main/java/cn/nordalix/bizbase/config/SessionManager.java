/*
 * Singleton that keeps app-level login state in the default preferences file through
 * SharedPrefsHelper. The static prefs field is assigned only in setDefaultHost, so that method
 * must run, after SharedPrefsHelper.init, before any other getter or setter. saveLoginInfo writes
 * the whole session from a login result, while logout clears just the login flag and leaves the
 * other stored values in place.
 */
package cn.nordalix.bizbase.config;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.nordalix.bizbase.Constants;
import cn.nordalix.bizbase.entity.LoginSuccessfulBO;
import cn.nordalix.bizbase.util.SharedPrefsHelper;

import junit.framework.Assert;

/**
 * 管理会话的类。应用登录后，相关信息存入 {@link #prefs}。此类可管理的数据为应用级，不是某个用户。<p>
 * <p>用户相关信息，请使用 {@link SharedPrefsHelper}。</p>
 *
 */
public class SessionManager {

    private static SessionManager instance;
    private static SharedPrefsHelper prefs;

    private SessionManager() {
    }

    /**
     * Created lazily on first call; the instance holds no state of its own, and all data lives in
     * prefs.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }

        return instance;
    }

    public static void setDefaultHost(String defaultHost) {
        // The only assignment of prefs; SharedPrefsHelper.getInstance throws IllegalStateException
        // if init has not run.
        prefs = SharedPrefsHelper.getInstance();
        prefs.putString("default_host", defaultHost);
    }

    public boolean isLogin() {
        return prefs.getBooleanWithDefault("is_user_login", false);
    }

    private void setLogin(boolean isLogin) {
        prefs.putBoolean("is_user_login", isLogin);
    }

    public long getUserId() {
        // Returns -1 when no user id has been saved.
        return prefs.getLong("user_id");
    }

    private void setUserId(long userId) {
        prefs.putLong("user_id", userId);
    }

    /**
     * 记住用户名
     *
     * @param loginName 输入的用户名
     */
    public void setLoginName(String loginName) {
        // putEncryptedString stores nothing for a null or empty name, so an earlier saved value
        // stays.
        prefs.putEncryptedString("login_name", loginName);
    }

    public String getLoginName() {
        return prefs.getDecryptedString("login_name", "");
    }

    /**
     * 记住密码
     *
     * @param loginPwd 输入的密码
     */
    public void setLoginPwd(String loginPwd) {
        prefs.putEncryptedString("login_pwd", loginPwd);
    }

    public String getLoginPwd() {
        return prefs.getDecryptedString("login_pwd", "");
    }

    /**
     * 登录成功后获取 token
     */
    public String getToken() {
        return prefs.getString("token");
    }

    private void setToken(String token) {
        prefs.putString("token", token);
    }

    public String getDisplayName() {
        return prefs.getString("display_name");
    }

    private void setDisplayName(String displayName) {
        prefs.putString("display_name", displayName);
    }

    public String getEnterpriseId() {
        return prefs.getString("enterprise_id");
    }

    private void setEnterpriseId(String enterpriseId) {
        prefs.putString("enterprise_id", enterpriseId);
    }

    public String getEnterpriseHost() {
        return prefs.getString("enterprise_host");
    }

    private void setEnterpriseHost(String enterpriseHost) {
        prefs.putString("enterprise_host", enterpriseHost);
    }

    /**
     * 得到当前登录的服务器的 id。未保存时返回空字符串
     */
    public String getDefaultServerId() {
        String serverId = prefs.getString("default_server_id");
        // A missing value comes back as "" rather than null.
        return serverId == null ? "" : serverId;
    }

    public void setDefaultServerId(String serverId) {
        prefs.putString("default_server_id", serverId);
    }

    public static String getDefaultHost() {
        return prefs.getString("default_host");
    }

    public String getEnterpriseId2() {
        return prefs.getString("enterprise_id2");
    }

    private void setEnterpriseId2(String enterpriseId2) {
        prefs.putString("enterprise_id2", enterpriseId2);
    }

    private void setUseServerId(Boolean useServerId) {
        prefs.putBoolean("use_server_id", useServerId);
    }

    public Boolean getUseServerId() {
        // False when the key was never written.
        return prefs.getBoolean("use_server_id");
    }

    /**
     * 获取客户端时间与服务器时间的差值（毫秒）
     * 使用时在本地时间上增加该值
     */
    public long getTimeDifWithServer() {
        // Defaults to 0, meaning no correction; a server 5 minutes ahead is stored as 300000.
        return prefs.getLongWithDefault("time_dif_with_server", 0L);
    }

    /**
     * 设置客户端时间与服务器时间的差值（毫秒）
     */
    public void setTimeDifWithServer(long timeDifWithServer) {
        prefs.putLong("time_dif_with_server", timeDifWithServer);
    }


    public void setEnterpriseResVer(int enterpriseResVer) {
        prefs.putInt("enterprise_res_ver", enterpriseResVer);
    }

    public void setEnterpriseResUrl(String enterpriseResUrl) {
        prefs.putString("enterprise_res_url", enterpriseResUrl);
    }

    /**
     * 保存用户登陆信息
     *
     * @param loginBO 服务器返回的登录信息
     */
    public void saveLoginInfo(@NonNull LoginSuccessfulBO loginBO) {
        // junit Assert throws AssertionFailedError on a null server id or host, before anything is
        // written.
        Assert.assertNotNull(loginBO.getServerId());
        Assert.assertNotNull(loginBO.getServerHost());

        // Each setter commits separately, so the fields are not saved as one unit.
        setLogin(true);
        setUserId(loginBO.getUserId());
        setLoginName(loginBO.getUserName());
        setLoginPwd(loginBO.getPwd());
        setDisplayName(loginBO.getRealName());
        setToken(loginBO.getToken());
        setEnterpriseId(loginBO.getServerId());
        setEnterpriseHost(loginBO.getServerHost());
        // Missing optional fields are stored as "", or as -1 (INVALID_INT) for the resource
        // version.
        setEnterpriseId2(!TextUtils.isEmpty(loginBO.getEnterpriseId()) ?
                loginBO.getEnterpriseId() : "");
        setEnterpriseResVer(loginBO.getEnterpriseResVer() != null ?
                loginBO.getEnterpriseResVer() : Constants.INVALID_INT);
        setEnterpriseResUrl(!TextUtils.isEmpty(loginBO.getEnterpriseResUrl()) ?
                loginBO.getEnterpriseResUrl() : "");
        setUseServerId(loginBO.getUseServerId());
    }

    /**
     * 退出登录，重置登录标志位
     */
    public void logout() {
        // Only the flag changes; the token, user id and saved credentials stay stored.
        getInstance().setLogin(false);
    }
}
