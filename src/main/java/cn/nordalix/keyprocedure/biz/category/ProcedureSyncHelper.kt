/*
 * Points the procedure HTTP service at the session's enterprise host. When that host is null or
 * empty, it uses the session's default host instead.
 */
package cn.nordalix.keyprocedure.biz.category

import android.text.TextUtils

import cn.nordalix.bizbase.config.SessionManager
import cn.nordalix.keyprocedure.biz.sync.api.KeyProcedureHttpService

object ProcedureSyncHelper {

    fun syncAccount() {
        val sessionManager = SessionManager.getInstance()
        val host = sessionManager.getEnterpriseHost()
        if (!TextUtils.isEmpty(host)) {
            KeyProcedureHttpService.init(host)
        } else {
            KeyProcedureHttpService.init(SessionManager.getDefaultHost())
        }
    }


}
