/*
 * Derives server values from the SessionManager singleton and app resources. It builds a server id
 * from two enterprise ids, picks a host with a default fallback, and reads a fixed enterprise
 * string resource.
 */
package cn.nordalix.bizbase.config

import android.content.Context
import android.text.TextUtils
import com.nordalix.bizbase.R

object ServerConfig {
    private val SEPARATOR = "."

    fun getSeparator(): String = SEPARATOR

    /* Joins postfix and prefix with the separator; uses postfix alone when prefix equals defaultName, otherwise whichever one is non-empty */
    private fun joinNonEmpty(prefix: String?, postfix: String?, defaultName: String): String =
            when {
                TextUtils.isEmpty(prefix) || TextUtils.isEmpty(postfix) -> {
                    when {
                        // When only one side is present, that side is returned unchanged; two
                        // empty values give an empty string.
                        !TextUtils.isEmpty(prefix) -> prefix!!
                        TextUtils.isEmpty(postfix) -> ""
                        else -> postfix!!
                    }
                }
                // Example: prefix equal to defaultServerId with postfix "b" returns "b"; prefix
                // "a" with postfix "b" returns "b.a".
                prefix!! == defaultName -> postfix!!
                else -> postfix + SEPARATOR + prefix
            }

    fun resolveServerId(): String = joinNonEmpty(SessionManager.getInstance().enterpriseId,
            SessionManager.getInstance().enterpriseId2,
            SessionManager.getInstance().defaultServerId)

    fun getServiceHost(): String {
        var host = SessionManager.getInstance().enterpriseHost
        // A null or empty enterpriseHost falls back to the default host.
        if (TextUtils.isEmpty(host)) {
            host = SessionManager.getDefaultHost()
        }
        return host
    }

    fun isSpecialEnterprise(enterprise: String): Boolean {
        return enterprise == "longhu"
    }

    fun getFixedEnterprise(context: Context): String {
        val fixedEnterprise = context.getString(R.string.fixed_enterprise)
        return fixedEnterprise
    }
}
