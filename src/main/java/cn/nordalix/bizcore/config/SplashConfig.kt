package cn.nordalix.bizcore.config

import android.content.Context

import cn.nordalix.bizcore.R

object SplashConfig {

    /**
     * Whether the app asks the server for a custom boot page; a boolean resource, like the login
     * screen's flags.
     */
    fun isShowSplash(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.splash_is_show_splash)
    }
}
