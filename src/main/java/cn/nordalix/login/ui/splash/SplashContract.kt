/*
 * Presenter contract for the splash screen: one call that loads splash content.
 */
package cn.nordalix.login.ui.splash

import android.content.Context

import cn.nordalix.bizbase.callback.Callback

interface SplashContract {
    interface Presenter: Callback {
        fun loadSplash(context: Context)
    }
}
