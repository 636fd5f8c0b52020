/*
 * Reads two login-screen display switches from boolean resources, so their values can vary by
 * resource qualifier.
 */
package cn.nordalix.login.config

import android.content.Context

import cn.nordalix.login.R

object LoginConfig {

    fun isShowBackground(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.login_is_show_background)
    }

    fun isShowAppIconAndName(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.login_is_show_app_icon_and_name)
    }
}
