/*
 * Shows a name, a description and a list of ShowDescAndPhotoInfo items, all taken from intent
 * extras, as HTML that AttachmentTemplate renders into a WebView inside an inflated dialog layout.
 * The activity closes when the close text is tapped or when a touch lands outside its window.
 * ProgressChromeClient keeps a progress bar in step with page loading and hides it when progress
 * reaches 100.
 */
package cn.nordalix.publicui.ui.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

import cn.nordalix.bizbase.entity.ShowDescAndPhotoInfo
import cn.nordalix.common.util.CollectionUtils
import cn.nordalix.publicui.R
import cn.nordalix.publicui.template.AttachmentTemplate

import kotlinx.android.synthetic.main.activity_category_attachment.*
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/publicui/activity/category_attachment")
class CategoryAttachmentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_attachment)
        this.setFinishOnTouchOutside(true)
        initViews()
    }

    private fun initViews() {
        val name = intent.getStringExtra("NAME")
        val desc = intent.getStringExtra("DESC")
        val descAndPhoto: ArrayList<ShowDescAndPhotoInfo>? = intent.getParcelableArrayListExtra<ShowDescAndPhotoInfo>(
                "DESC_AND_PHOTO"
        )
        // Passing ll_content as root attaches the layout to it, and the returned view is that
        // root, which is used below to find the children.
        val view = layoutInflater.inflate(
                R.layout.layout_dialog_show_desc_and_photo,
                ll_content
        )
        val wvContent = view.findViewById<View>(R.id.wv_content) as WebView
        val html = AttachmentTemplate.renderAttachment(this, name, desc, descAndPhoto)
        // Empty or null HTML loads nothing and leaves the settings below unchanged.
        if (!TextUtils.isEmpty(html)) {
            // The content is loaded as UTF-8 HTML with an empty base URL and an empty history URL.
            wvContent.loadDataWithBaseURL("", html!!, "text/html", "utf-8", "")
            val webSettings = wvContent.settings
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false
            // A wide viewport with overview mode opens zoomed out to the content's width; pinch
            // zoom stays on while the on-screen zoom buttons are hidden.
            webSettings.useWideViewPort = true
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webSettings.setLoadWithOverviewMode(true)
        }
        val pbLoading = view.findViewById<View>(R.id.pb_webview_loading) as ProgressBar
        pbLoading.visibility = View.VISIBLE
        wvContent.webChromeClient = ProgressChromeClient(pbLoading)
        (view.findViewById<View>(R.id.tv_close) as TextView).setOnClickListener {
            finish()
        }
        if (!CollectionUtils.isEmpty(descAndPhoto)) {
            adjustWebViewHeight(wvContent)
        }
    }

    private fun adjustWebViewHeight(wvContent: WebView) {
        // The WebView is stretched to MATCH_PARENT only on KitKat or older; newer versions keep
        // the layout's height.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            wvContent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    class ProgressChromeClient(private val progressBar: ProgressBar) : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Hides the bar at 100 and shows it again for any lower value if it was hidden, so a
            // new load brings it back.
            if (newProgress == 100) {
                progressBar.visibility = View.GONE
            }
            else if (View.GONE == progressBar.visibility) {
                progressBar.visibility = View.VISIBLE
            }
            super.onProgressChanged(view, newProgress)
        }
    }
}
