// Stand-in for JsBridge 1.0.x (com.github.lzyzsd.jsbridge), not served by any registry here:
// handles a message that the page sends to the app.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
