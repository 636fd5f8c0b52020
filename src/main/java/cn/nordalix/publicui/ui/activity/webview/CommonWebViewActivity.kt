/*
 * Shows a web page in the shared web view activity, using the URL, optional title and progress-bar
 * flag taken from the launching intent's extras. onCreate fills the fields before the base
 * onCreate runs, and the overrides hand them back to the base class with JavaScript enabled.
 */
package cn.nordalix.publicui.ui.activity.webview

import android.os.Bundle
import android.text.TextUtils
import cn.nordalix.widget.activity.WebViewActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/publicui/activity/common_webview")
class CommonWebViewActivity : WebViewActivity() {
    private var title: String? = null
    private lateinit var url: String
    private var showProgress = false

    override fun isPageStatEnabled(): Boolean {
        return false
    }

    /**
     * Extras are read before super.onCreate, so url and the progress flag are already set if the
     * base onCreate reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = intent?.extras
        // Throws when the intent has no extras or no COMMON_URL string.
        url = bundle!!.getString("COMMON_URL")!!
        title = bundle.getString("TITLE")
        showProgress = bundle.getBoolean("SHOW_PROGRESS", false)
        setProgressEnabled(showProgress)

        super.onCreate(savedInstanceState)
    }

    override fun configureWebView() {
        webView.settings.javaScriptEnabled = true
    }

    override fun getTitleText(): String {
        // A null or empty TITLE gives an empty title.
        return if (!TextUtils.isEmpty(title)) title!! else ""
    }

    override fun getUrl(): String {
        return url
    }
}
