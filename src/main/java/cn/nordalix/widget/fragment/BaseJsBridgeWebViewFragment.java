package cn.nordalix.widget.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import cn.nordalix.bizbase.entity.js.JsCallNativeMessage;
import cn.nordalix.bizbase.util.JsBridgeUtil;

/**
 * A page shown in a bridge web view. Each message the page sends to the app is parsed and handed
 * to handleJsCallNative with the callback that answers it; the title is reported once a page has
 * loaded.
 */
public abstract class BaseJsBridgeWebViewFragment extends BaseFragment {

    /** The answer to a message the app has nothing to say to. */
    private static final String DEFAULT_RESPONSE = "{}";

    protected BridgeWebView webView;

    public BridgeWebView getWebView() {
        return webView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new BridgeWebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageFinishedWithTitle(view, view.getTitle());
            }
        });
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                handleJsCallNative(JsBridgeUtil.parseJsCallMessage(data), function);
            }
        });
        onWebViewCreated();
        return webView;
    }

    /** Answers a message from the page. */
    protected abstract void handleJsCallNative(JsCallNativeMessage message, CallBackFunction function);

    /** Runs once the web view is made, before any page loads; subclasses take their host here. */
    protected void onWebViewCreated() {
    }

    protected void onPageFinishedWithTitle(WebView view, String title) {
    }

    protected void replyDefaultResponse(CallBackFunction function) {
        function.onCallBack(DEFAULT_RESPONSE);
    }
}
