/*
 * Registered as an ARouter service, this signs the user out and returns to the login screen. init
 * stores the context that every later step reads, so it must run first. startUserCenter subscribes
 * to the logout request only when the network is available, and the rest runs without depending on
 * that outcome. It then clears notifications and the push registration, stops the sync service
 * found by class name, ends the session, clears the splash flag and navigates to the login route,
 * finishing the old activity on arrival.
 */
package cn.nordalix.login.ui.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.nordalix.bizbase.config.SessionManager
import cn.nordalix.bizbase.util.SharedPrefsHelper
import cn.nordalix.bizbase.util.push.PushManager
import cn.nordalix.bizcore.service.define.UserCenterService
import cn.nordalix.bizcore.sync.api.CommonBizHttpService
import cn.nordalix.common.util.NetworkUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/login/service/user_center")
class UserCenterServiceImpl : UserCenterService {

    /**
     * init must run before startUserCenter, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context

    override fun init(context: Context) {
        appContext = context
    }

    override fun startUserCenter(oldActivity: Activity) {
        //调用登出接口
        if (NetworkUtils.isNetworkAvailable(appContext)) {
            CommonBizHttpService
                    .getInstance()
                    .logout()
                    .subscribe(
                            LogoutSuccessConsumer,
                            LogoutErrorConsumer
                    )
        }

        //取消已发送的通知,注销推送
        PushManager.getInstance(appContext).cancelNotifications()
        PushManager.getInstance(appContext).unregister()
        //关闭后台同步服务
        val syncControlServerClass = Class.forName("cn.nordalix.bizsync.base.SyncControlService")
        val inspectSyncService = Intent(appContext, syncControlServerClass)
        appContext.stopService(inspectSyncService)

        SessionManager.getInstance().logout()

        SharedPrefsHelper.getInstance().putBoolean("is_splash_avaliable", false)

        //跳转登录页面，并关闭旧页面
        val postcard = ARouter.getInstance().build("/login/activity/login")
        val finishOnNavigateCallback = FinishOnNavigateCallback(oldActivity)
        postcard.navigation(appContext, finishOnNavigateCallback)
    }

}
