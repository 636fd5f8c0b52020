// Stand-in for JsBridge 1.0.x (com.github.lzyzsd.jsbridge), not served by any registry here:
// the WebViewClient of a BridgeWebView, which puts the bridge script into every page it loads.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
