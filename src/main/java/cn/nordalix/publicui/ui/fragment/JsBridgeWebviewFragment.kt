/*
 * Hosts an HTML5 page in a JsBridge web view. Every message from JS to native gets the base
 * class's default reply. When a page finishes loading with a non-null title, the title goes to the
 * host context, which must implement FragmentCallback.
 */
package cn.nordalix.publicui.ui.fragment

import android.webkit.WebView
import cn.nordalix.bizbase.entity.js.JsCallNativeMessage
import cn.nordalix.widget.fragment.BaseJsBridgeWebViewFragment
import com.github.lzyzsd.jsbridge.CallBackFunction

/**
 * 用于加载html5页面
 */
class JsBridgeWebviewFragment : BaseJsBridgeWebViewFragment() {
    private var callback: FragmentCallback? = null

    override fun handleJsCallNative(message: JsCallNativeMessage, function: CallBackFunction) {
        replyDefaultResponse(function)
    }

    override fun onWebViewCreated() {
        // The cast throws ClassCastException if the host context does not implement
        // FragmentCallback.
        callback = context as FragmentCallback
    }

    /**
     * Relies on webView already existing, so call it only after the view is created.
     */
    fun loadPage(url: String) {
        webView.loadUrl(url)
    }

    override fun onPageFinishedWithTitle(view: WebView?, title: String?) {
        // Null titles are dropped, and so is any callback after the fragment is detached and
        // context is null.
        if (title != null) {
            if (context != null) {
                (context as FragmentCallback).onUrlLoaded(title)
            }
        }
    }

    interface FragmentCallback {
        fun onUrlLoaded(title: String)
    }
}
