package cn.nordalix.bizcore.config

import android.content.Context

import cn.nordalix.bizcore.R

object SplashConfig {

    /**
     * Whether the server's boot page is fetched after login; a boolean resource, like LoginConfig's flags.
     */
    fun isShowSplash(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.bizcore_is_show_splash)
    }
}
