// Stand-in for JsBridge 1.0.x (com.github.lzyzsd.jsbridge), not served by any registry here:
// answers the page's messages that no registered handler takes.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
