/*
 * Abstract title-bar activity that shows a WebView with a loading bar and fills it from either
 * getUrl or getHtmlContent. onCreate runs in a fixed order: inflate the layout into the content
 * container, set the title from getTitleText, find the views, call the configureWebView hook, then
 * load. The progress tracking and the SSL-error client are installed only when progressEnabled is
 * set. It is read once during loadContent, so a change after onCreate affects only later calls to
 * loadContent.
 */
package cn.nordalix.widget.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.nordalix.widget.R;

public abstract class WebViewActivity extends TitleBarActivity {

    private WebView webView;
    private ProgressBar progressBar;

    private boolean progressEnabled = true;

    protected abstract String getTitleText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This goes through TitleBarActivity's override, so the WebView layout sits below the
        // toolbar.
        setContentView(R.layout.activity_webview);

        setToolbarTitle(getTitleText());

        findViews();

        configureWebView();

        loadContent();
    }

    private void findViews() {
        webView = findViewById(R.id.wv_content);
        progressBar = findViewById(R.id.pb_webview_loading);
    }

    protected String getUrl() {
        return "";
    }

    /**
     * Runs after the views are found and before loading, so overrides can use getWebView to adjust
     * settings.
     */
    public void configureWebView() {

    }

    protected void loadContent() {
        // When disabled, no chrome or web client is set here, and the progress bar keeps the
        // visibility from its layout.
        if (progressEnabled) {
            progressBar.setVisibility(View.VISIBLE);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Hides the bar at 100% and shows it again when progress drops, for example
                    // when a new page starts loading.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else if (View.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancels on any SSL error, so such pages do not load.
                    handler.cancel();
                }
            });
        }

        // 有 URL 时加载 URL，否则加载 HTML 内容
        String url = getUrl();
        // A non-empty URL takes priority; only when getUrl returns empty is the HTML from
        // getHtmlContent loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            String htmlContent = getHtmlContent();
            webView.loadDataWithBaseURL("", htmlContent, "text/html", "utf-8", "");
        }
    }

    /**
     * By default this returns an empty string, so a subclass that overrides neither getUrl nor
     * this method shows an empty page.
     */
    protected String getHtmlContent() {
        return "";
    }

    /**
     * Must be called before onCreate's loadContent to take effect on the first load.
     */
    public void setProgressEnabled(boolean progressEnabled) {
        this.progressEnabled = progressEnabled;
    }

    public WebView getWebView() {
        return webView;
    }
}
