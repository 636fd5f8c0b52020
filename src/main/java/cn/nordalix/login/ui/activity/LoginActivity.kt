/*
 * Runs the login screen: it picks which server to call, signs the user in, saves the session and
 * opens the main screen named in the app's meta-data. On start it either signs in with the SSO
 * code from the "QUERY" extra or resumes a saved session; otherwise it waits for the login button.
 * A manual login fetches the enterprise list from the default host, resolves the enterprise field
 * into a server, then logs in. Every request path calls switchServer first, because
 * CommonBizHttpService is shared and calls whichever host it was last given. All successful logins
 * go through finishLogin, which saves to SessionManager before switching the database and token.
 */
package cn.nordalix.login.ui.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import cn.nordalix.bizbase.BizApplication
import cn.nordalix.bizbase.config.SessionManager
import cn.nordalix.bizbase.config.ServerConfig
import cn.nordalix.bizbase.entity.LoginSuccessfulBO
import cn.nordalix.bizbase.util.ImageLoader
import cn.nordalix.bizbase.util.SharedPrefsHelper
import cn.nordalix.bizbase.util.TimeUtil
import cn.nordalix.bizcore.db.manager.DatabaseManager
import cn.nordalix.bizcore.db.migration.DbUpgradeHelper
import cn.nordalix.bizcore.entity.biz.ServerInfo
import cn.nordalix.bizcore.helper.ServerInfoHelper
import cn.nordalix.bizcore.sync.api.CommonBizHttpService
import cn.nordalix.bizcrash.exception.BizExceptions
import cn.nordalix.common.dialog.DialogCallback
import cn.nordalix.rom.DensityUtil
import cn.nordalix.common.log.LogUtils
import cn.nordalix.common.util.AppUtils
import cn.nordalix.common.util.NetworkUtils
import cn.nordalix.common.util.ToastUtils
import cn.nordalix.login.R
import cn.nordalix.login.config.LoginConfig
import cn.nordalix.login.ui.splash.SplashContract
import cn.nordalix.login.ui.splash.SplashPresenter
import cn.nordalix.widget.activity.BaseAnalyticsActivity
import cn.nordalix.widget.dialog.LoadingDialogManager
import cn.nordalix.widget.dialog.NetworkDialog
import cn.nordalix.widget.statusbar.StatusBarUtil
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.login_activity_login.*
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Registered under this ARouter path so other modules can open it by route; it implements
 * SplashContract so the splash presenter can be used after login.
 */
@Route(path = "/login/activity/login")
class LoginActivity : BaseAnalyticsActivity(), SplashContract {

    /**
     * Set only in the enterprise-list success callback, just before loginByServerQuery reads it,
     * so that method never sees it uninitialised.
     */
    private lateinit var servers: List<ServerInfo>
    /**
     * Created in initViews and used only in enterMainPage to load the splash configuration.
     */
    private lateinit var presenter: SplashContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.login_activity_login)
        // Runs before initViews, which may read SessionManager right away for SSO or auto-login;
        // the permission request comes last and runs even if navigation has already started.
        DbUpgradeHelper.migratePreferences(this)
        initViews()
        requestPermissionsAndLoad()
    }

    private fun initViews() {
        presenter = SplashPresenter()
        StatusBarUtil.setStatusBarColor(this@LoginActivity, ContextCompat.getColor(this@LoginActivity, R.color.theme_primary))
        btn_login.setOnClickListener { attemptLogin() }

        val icLauncherId = R.drawable.ic_launcher
        ImageLoader.loadResource(this, icLauncherId, iv_app_icon, true)
        // The root view height minus this container's height is the part the keyboard covers. For
        // example, a 1920px root and a 1100px container leave 820px, which is more than 200dp at
        // density 3 (600px), so the icon and name are hidden.
        ll_login_root.viewTreeObserver.addOnGlobalLayoutListener {
            //判断软键盘是否弹出
            val rootInvisibleHeight = ll_login_root.rootView.height - ll_login_root.height
            if (rootInvisibleHeight > DensityUtil.dp2px(this.baseContext, 200f)) {
                sl_app_icon.visibility = View.GONE
                tv_app_name.visibility = View.GONE
            } else {
                if (LoginConfig.isShowAppIconAndName(this)) {
                    sl_app_icon.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the icon's space in the layout, unlike the GONE used while
                    // the keyboard is up.
                    sl_app_icon.visibility = View.INVISIBLE
                }
                tv_app_name.visibility = View.VISIBLE
            }
        }
        //通过query传递casUrl&code&loginId&customer时, 使用统一认证登录
        val query = intent.getStringExtra("QUERY")
        // An SSO query always goes to the default host. tryAutoLogin's result is ignored, and the
        // two setup calls below run on both paths.
        if (!TextUtils.isEmpty(query)) {
            switchServer(SessionManager.getDefaultHost())
            handleLoginCallback(query!!)
        } else {
            tryAutoLogin()
        }
        setupTrailEntry()
        applyLoginConfig()
    }

    override fun onResume() {
        super.onResume()

        // Fields are refilled only when both the saved name and password are non-empty; the
        // enterprise field gets the resolved server id only if the last login chose a server by
        // id.
        val loginName = SessionManager.getInstance().loginName
        val loginPwd = SessionManager.getInstance().loginPwd
        if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(loginPwd)) {
            et_login_username.setText(loginName)
            et_login_pwd.setText(loginPwd)
            if (SessionManager.getInstance().useServerId) {
                et_enterprise_id.setText(ServerConfig.resolveServerId())
            }
        }
    }

    /**
     * The trial link appears only for a non-special enterprise whose meta-data main path is one of
     * the three listed; each path gets its own module parameter. Any other path returns and leaves
     * tv_trail as the layout defines it.
     */
    private fun setupTrailEntry() {
        val enterprise = ServerConfig.getFixedEnterprise(this)
        if (ServerConfig.isSpecialEnterprise(enterprise)) {
            return
        }
        val mainActivityPath = AppUtils.getMetaData(this, "cn.nordalix.login.ui.activity.LoginActivity.MAIN_ACTIVITY_PATH")
        if (!TextUtils.isEmpty(mainActivityPath)) {
            val bundle = Bundle()
            when (mainActivityPath) {
                "/building/activity/main" -> {
                    bundle.putString("COMMON_URL", "https://trial.example/ops/m/operation/register_mobile.html?module=building")
                }
                "/house/activity/main" -> {
                    bundle.putString("COMMON_URL", "https://trial.example/ops/m/operation/register_mobile.html?module=houseqm")
                }
                "/combine/activity/main" -> {
                    bundle.putString("COMMON_URL", "https://trial.example/ops/m/operation/register_mobile.html?module=combine")
                }
                else -> return
            }
            tv_trail.visibility = View.VISIBLE
            bundle.putString("TITLE", getString(R.string.login_trail))
            bundle.putBoolean("SHOW_PROGRESS", true)
            // Opens the shared web view route with the URL, title and progress flag placed in the
            // bundle.
            tv_trail.setOnClickListener {
                ARouter.getInstance().build("/publicui/activity/common_webview").with(bundle).navigation(this)
            }
        }
    }

    /**
     * Auto-login needs both the logged-in flag and a stored enterprise host. The host, database
     * user and token are restored in that order, then the main page opens; the result is true only
     * when navigation was started.
     */
    private fun tryAutoLogin() : Boolean {
        // 检查是否登录过
        if (!SessionManager.getInstance().isLogin) {
            return false
        }
        val enterpriseHost = SessionManager.getInstance().enterpriseHost
        if (TextUtils.isEmpty(enterpriseHost)) {
            return false
        }
        switchServer(enterpriseHost)
        DatabaseManager.getInstance().switchUser(SessionManager.getInstance().userId)
        CommonBizHttpService.resetToken(SessionManager.getInstance().token)
        enterMainPage()
        return true
    }

    private fun attemptLogin() {
        // Store values at the time of the login attempt.
        val username = et_login_username.text.toString().trim()
        val pwd = et_login_pwd.text.toString().trim()
        val enterpriseId = et_enterprise_id.text.toString().trim()

        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast(this, R.string.login_error_account_empty)
            return
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, R.string.login_error_pwd_empty)
            return
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkDialog.show(this)
            return
        }
        loginWithEnterprise(username, pwd, enterpriseId)
    }

    private fun loginWithEnterprise(username: String, pwd: String, enterpriseId: String) {
        // The loading dialog shown here is dismissed by finishLogin, by showMessageDialog or by
        // the error dialog callbacks.
        LoadingDialogManager.getInstance().show(this)
        // The enterprise list always comes from the default host, whatever server was used before.
        switchServer(SessionManager.getDefaultHost())
        val serverObservable = CommonBizHttpService.getInstance().getEnterpriseList()
                .observeOn(AndroidSchedulers.mainThread())
        // On failure the message dialog offers a retry that calls attemptLogin again and rereads
        // the fields.
        serverObservable.subscribe(Consumer {
            servers = it
            selectServerByHost(servers)
            loginByServerQuery(username, pwd, enterpriseId)
        }, Consumer {
            showMessageDialog(getString(R.string.login_hint_enterprise_not_exist))
        })
    }

    /**
     * Takes the first server whose host equals the default host. If none matches, defaultServerId
     * keeps its earlier value, which may be empty and is checked next.
     */
    private fun selectServerByHost(servers: List<ServerInfo>) {
        servers.find {
            it.host == SessionManager.getDefaultHost()
        }?.let {
            SessionManager.getInstance().defaultServerId = it.id
        }
    }

    private fun loginByServerQuery(username: String, pwd: String, enterpriseId: String) {
        // Without a default server id no login is attempted and the user gets a dialog instead.
        if (TextUtils.isEmpty(SessionManager.getInstance().defaultServerId)) {
            showMessageDialog(getString(R.string.login_hint_public_login_error))
            return
        }
        if (TextUtils.isEmpty(enterpriseId)) {
            loginDefaultServer(username, pwd)
        } else {
            var loginEnterpriseId = enterpriseId
            val server: ServerInfo?
            // 输入可为 企业ID + 分隔符 + 服务器ID
            val splitArray = enterpriseId.split(ServerConfig.getSeparator())
            if (splitArray.size >= 2) {
                loginEnterpriseId = splitArray[0]
                val serverId = splitArray[1]
                server = servers.find {
                    it.id == serverId
                }
            } else {
                server = this.servers.find {
                    it.id == enterpriseId
                }
                if (server != null) {
                    loginEnterpriseId = ""
                }
            }
            loginToServer(username, pwd, server, loginEnterpriseId)
        }
    }

    /**
     * Sends an empty enterprise id and no resource version or URL, and records useServerId as
     * false.
     */
    private fun loginDefaultServer(username: String,
                                   pwd: String) {
        val defaultServerId = SessionManager.getInstance().defaultServerId
        val defaultHost = SessionManager.getDefaultHost()
        requestLogin(username, pwd, defaultServerId, defaultHost, "", null, null, false)
    }

    /**
     * useServerId is true in both branches. An id that matches no server falls back to the default
     * host but keeps the enterprise id. The version and URL come from ServerInfoHelper only when a
     * server was found.
     */
    private fun loginToServer(username: String, pwd: String, server: ServerInfo?, enterpriseId: String) {
        if (server != null) {
            val serverVersion = ServerInfoHelper.getServerVersion(server)
            val serverUrl = ServerInfoHelper.getServerUrl(server)

            requestLogin(username, pwd, server.id, server.host, enterpriseId, serverVersion, serverUrl, true)
        } else {
            val defaultServerId = SessionManager.getInstance().defaultServerId
            val defaultHost = SessionManager.getDefaultHost()
            requestLogin(username, pwd, defaultServerId, defaultHost, enterpriseId, null, null, true)
        }
    }

    private fun requestLogin(username: String,
                             pwd: String,
                             serverId: String,
                             serverHost: String,
                             enterpriseId: String,
                             enterpriseResVer: Int?,
                             enterpriseResUrl: String?,
                             useServerId: Boolean) {
        // The host must be switched before login is built so the request reaches the chosen
        // server.
        switchServer(serverHost)

        val observable = CommonBizHttpService.getInstance().login(username, pwd, enterpriseId)
                .observeOn(AndroidSchedulers.mainThread())
        // Builds the session from the response plus the entered password, server id and host,
        // enterprise values and useServerId passed in, so onResume and auto-login can reuse them
        // later.
        observable.subscribe(Consumer { loginResponse ->
            val bo = LoginSuccessfulBO()
            bo.userId = loginResponse.user.id
            bo.userName = loginResponse.user.user_name
            bo.realName = loginResponse.user.real_name
            bo.token = loginResponse.token
            bo.pwd = pwd
            bo.serverId = serverId
            bo.serverHost = serverHost
            bo.enterpriseId = enterpriseId
            bo.enterpriseResVer = enterpriseResVer
            bo.enterpriseResUrl = enterpriseResUrl
            bo.useServerId = useServerId
            finishLogin(bo)
        }, Consumer { error ->
            val exception = BizExceptions.wrapException(error, "C04")
            BizExceptions.showErrorDialog(context as Activity, exception, false, object : DialogCallback {
                override fun onRetry(dialog: DialogInterface) {
                    requestLogin(username, pwd, serverId, serverHost, enterpriseId, enterpriseResVer, enterpriseResUrl, useServerId)
                    dialog.dismiss()
                    LoadingDialogManager.getInstance().dismiss()
                }

                override fun onCancel(dialog: DialogInterface) {
                    dialog.dismiss()
                    LoadingDialogManager.getInstance().dismiss()
                }
            })
        })
    }

    private fun handleLoginCallback(query: String) {
        var casUrl = ""
        var code = ""
        var loginId = ""
        var customer = ""
        // Splits the query on '&' and each pair on '='. casUrl takes everything after the first
        // '=' so its own '=' characters survive; the other keys take the second piece. Unknown
        // keys are ignored and missing keys stay empty. For example, "casUrl=u?t=1&code=9" gives
        // casUrl "u?t=1" and code "9".
        query.split("&").forEach {
            val keyValue = it.split("=")
            when {
                keyValue[0] == "casUrl" -> casUrl = it.substring(it.indexOf('=') + 1)
                keyValue[0] == "code" -> code = keyValue[1]
                keyValue[0] == "loginId" -> loginId = keyValue[1]
                keyValue[0] == "customer" -> customer = keyValue[1]
            }
        }
        loginWithCode(casUrl, loginId, customer, code)
    }

    private fun loginWithCode(casUrl: String, loginId: String, customer: String, code: String) {
        LoadingDialogManager.getInstance().show(this)
        // No switchServer here: initViews has already pointed the service at the default host.
        val observable = CommonBizHttpService.getInstance().loginSso(casUrl, loginId, customer, code)
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(Consumer { loginResponse ->
            val bo = LoginSuccessfulBO()
            bo.userId = loginResponse.user.id
            bo.userName = loginResponse.user.user_name
            bo.pwd = ""
            bo.realName = loginResponse.user.real_name
            bo.token = loginResponse.token
            bo.serverId = SessionManager.getInstance().defaultServerId
            bo.serverHost = SessionManager.getDefaultHost()
            bo.enterpriseId = bo.enterpriseId
            bo.enterpriseResVer = bo.enterpriseResVer
            bo.enterpriseResUrl = bo.enterpriseResUrl
            bo.useServerId = false
            finishLogin(bo)
        }, Consumer { error ->
            LoadingDialogManager.getInstance().dismiss()
            val exception = BizExceptions.wrapException(error, "C20")
            BizExceptions.showErrorDialog(context as Activity, exception, false, object : DialogCallback {
                override fun onRetry(dialog: DialogInterface) {
                    loginWithCode(casUrl, loginId, customer, code)
                    dialog.dismiss()
                }

                override fun onCancel(dialog: DialogInterface) {
                    dialog.dismiss()
                }
            })
        })
    }

    private fun finishLogin(bo: LoginSuccessfulBO) {
        // Must run before resetToken, which reads the token back from SessionManager, so the new
        // session's token is the one applied.
        SessionManager.getInstance().saveLoginInfo(bo)

        DatabaseManager.getInstance().switchUser(bo.userId)
        CommonBizHttpService.resetToken(SessionManager.getInstance().token)
        LogUtils.info("调用刷新commonhttpservice token")

        LoadingDialogManager.getInstance().dismiss()
        // When the device clock is too far off, the main page opens only from the calibration
        // dialog's click listener.
        if (TimeUtil.isTimeDeviated()) {
            showConfirmDialog()
        } else {
            enterMainPage()
        }
    }

    private fun showConfirmDialog() {
        TimeUtil.showTimeCalibrationDialog(this,
                DialogInterface.OnClickListener { _, _ -> enterMainPage() })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is handled: it stores the current time in timeDifWithServer. Other
        // codes are ignored.
        when (requestCode) {
            100 -> {
                SessionManager.getInstance().timeDifWithServer = System.currentTimeMillis()
            }
            else -> {
            }
        }
    }

    private fun switchServer(serverHost: String) {
        // Re-initialises the shared HTTP service with a new base host; later requests go there
        // until the next call.
        CommonBizHttpService.initService(serverHost)
        LogUtils.debug("切换服务器到：" + serverHost)
    }

    private fun showMessageDialog(message: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.hint)
        // A null message falls back to the generic login-failed text. Try again reruns
        // attemptLogin with the current field values.
        builder.setMessage(message ?: getString(R.string.login_failed))
        builder.setPositiveButton(R.string.try_again) { _, _ -> attemptLogin() }
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        builder.show()
        LoadingDialogManager.getInstance().dismiss()
    }

    private fun showPermissionDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.hint)
        builder.setMessage(R.string.login_hint_need_permission)
        // Retry asks for the permissions again; cancel leaves the screen usable without them.
        builder.setPositiveButton(R.string.login_hint_get_permission) { _, _ -> requestPermissionsAndLoad() }
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    private fun requestPermissionsAndLoad() {
        // RxPermissions emits a single true only when every listed permission is granted; any
        // denial shows the explanation dialog.
        com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(Consumer { granted ->
                    if (!granted) {
                        showPermissionDialog()
                    }
                })
    }

    private fun enterMainPage() {
        // The application context is passed to the presenter so the splash load is not tied to
        // this activity, which finishes on arrival.
        val context = BizApplication.getAppContext()

        // 加载闪屏页配置
        this.presenter.loadSplash(context)

        val userId = SessionManager.getInstance().userId
        // Copies the session's user id into shared preferences before the sync service starts.
        SharedPrefsHelper.getInstance().setUserId(userId)

        startSyncService()
        // The same meta-data key as in setupTrailEntry decides the target. Without it a toast is
        // shown and the user stays here.
        val mainActivityPath = AppUtils.getMetaData(this, "cn.nordalix.login.ui.activity.LoginActivity.MAIN_ACTIVITY_PATH")
        if (!TextUtils.isEmpty(mainActivityPath)) {
            routeToMainActivity(mainActivityPath)
        } else {
            ToastUtils.showFormattedToast(this, "没有找到跳转目标")
        }
    }

    private fun routeToMainActivity(path: String) {
        // NEW_TASK with CLEAR_TASK drops the back stack, and onArrival finishes this activity. If
        // the route is not found, a toast is shown and the login screen stays open.
        ARouter.getInstance().build(path).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(this, object : NavCallback() {
            override fun onLost(postcard: Postcard?) {
                super.onLost(postcard)
                ToastUtils.showFormattedToast(context, "登录成功，但没有找到跳转目标")
            }

            override fun onArrival(postcard: Postcard) {
                finish()
            }
        })
    }

    private fun applyLoginConfig() {
        // Either the window gets the login drawable or the root is painted white.
        if (LoginConfig.isShowBackground(this)) {
            window.setBackgroundDrawableResource(R.drawable.login_bg)
        } else {
            ll_login_root.setBackgroundColor(resources.getColor(R.color.white))
        }
        // With icon and name off, the name is blanked and the icon keeps its space.
        if (!LoginConfig.isShowAppIconAndName(this)) {
            tv_app_name.text = ""
            sl_app_icon.visibility = View.INVISIBLE
        }
        val enterprise = ServerConfig.getFixedEnterprise(this)
        // A fixed enterprise is written into the field and the field is disabled, so every manual
        // login uses it.
        if (enterprise.isNotEmpty()) {
            et_enterprise_id.setText(enterprise)
            et_enterprise_id.isEnabled = false
            et_enterprise_id.setTextColor(ContextCompat.getColor(this, R.color.second_text_color))
        }
    }

    private fun startSyncService() {
        // The service class is found by name at runtime; Class.forName throws
        // ClassNotFoundException if it is not in the app.
        val syncServiceComp = Class.forName("cn.nordalix.bizsync.base.SyncControlService")
        val intent = Intent(this, syncServiceComp)
        // The token and user id are read from SessionManager, so they match the session saved by
        // finishLogin or restored by auto-login.
        intent.putExtra("HOST", ServerConfig.getServiceHost())
        intent.putExtra("TOKEN", SessionManager.getInstance().token)
        intent.putExtra("USER_ID", SessionManager.getInstance().userId)
        startService(intent)
    }

    /**
     * Page statistics are turned off for this screen.
     */
    override fun isPageStatEnabled(): Boolean {
        return false
    }
}
