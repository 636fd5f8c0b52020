/*
 * Shows a full-screen splash for one second, then opens LoginActivity and finishes itself. When
 * launched with the custom action checked in onCreate, the query part of the intent's data URI is
 * kept and passed on as the "QUERY" extra. The delayed launch sits in the Handler, and onDestroy
 * clears that queue so a splash destroyed early never starts the login screen. Back presses are
 * ignored during the wait.
 */
package cn.nordalix.login.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import cn.nordalix.widget.activity.BaseAnalyticsActivity

@SuppressLint("Registered")
class SplashActivity : BaseAnalyticsActivity() {

    private val splashDelay = 1000L
    private val handler = Handler()
    private var queryPath: String? = null

    override fun onBackPressed() {
        // do nothing
    }

    override fun isPageStatEnabled(): Boolean {
        return false
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if ("i.mctech.vip" == intent.action) {
            queryPath = intent.data!!.query
        }

        enterFullScreen()
        openLoginAfterDelay()
    }

    private fun openLoginAfterDelay() {
        handler.postDelayed({
            var intent = Intent(this@SplashActivity, LoginActivity::class.java)
            // A null or empty query adds no extra at all, so LoginActivity gets the key only when
            // there is text.
            if (!TextUtils.isEmpty(queryPath)) {
                intent.putExtra("QUERY", queryPath)
            }
            startActivity(intent)
            finish()
        }, splashDelay)
    }

    private fun enterFullScreen() {
        // 全屏显示，隐藏状态栏和导航栏
        if (Build.VERSION.SDK_INT < 19) {
            window.decorView.systemUiVisibility = View.GONE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

}
