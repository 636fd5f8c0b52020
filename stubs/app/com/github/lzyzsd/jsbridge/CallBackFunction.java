// Stand-in for JsBridge 1.0.x (com.github.lzyzsd.jsbridge), not served by any registry here:
// the reply channel of one bridge message.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
