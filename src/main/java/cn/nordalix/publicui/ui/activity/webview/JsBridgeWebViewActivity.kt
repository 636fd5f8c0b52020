/*
 * Hosts a JsBridgeWebviewFragment declared in the layout and loads the COMMON_URL extra into it.
 * The toolbar title starts empty and takes the page title when the fragment reports it through
 * onUrlLoaded. The back key steps back through the fragment's web history and finishes only when
 * there is none, while the toolbar's close icon finishes at once.
 */
package cn.nordalix.publicui.ui.activity.webview

import android.os.Bundle
import android.view.MenuItem
import cn.nordalix.publicui.R
import cn.nordalix.publicui.ui.fragment.JsBridgeWebviewFragment
import cn.nordalix.widget.activity.TitleBarV2Activity

class JsBridgeWebViewActivity : TitleBarV2Activity(), JsBridgeWebviewFragment.FragmentCallback {
    override fun isPageStatEnabled(): Boolean {
        return false
    }

    private lateinit var url: String
    private lateinit var jsBridgeWebviewFragment: JsBridgeWebviewFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_js_bridge_webview)
        // A missing COMMON_URL extra throws here.
        url = intent?.getStringExtra("COMMON_URL")!!
        setupToolbar()
        initFragment()
    }

    private fun setupToolbar() {
        setToolbarTitle("")
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_toolbar_close)
    }

    private fun initFragment() {
        // The fragment comes from the layout inflated by setContentView, so this must run after
        // it; the cast fails if that id holds another fragment type.
        jsBridgeWebviewFragment = supportFragmentManager.findFragmentById(R.id.frag_js_bridge_webview) as JsBridgeWebviewFragment
        jsBridgeWebviewFragment.loadPage(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button, shown as a close icon, leaves without walking back through the page
        // history.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun goBackOrFinish() {
        if (jsBridgeWebviewFragment.webView.canGoBack()) {
            jsBridgeWebviewFragment.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onUrlLoaded(title: String) {
        setToolbarTitle(title)
    }
}
