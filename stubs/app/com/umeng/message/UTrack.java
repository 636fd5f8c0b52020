// Stand-in for Umeng push (com.umeng.message), an outside service that can't run here:
// holds the callback type of the alias calls.
package com.umeng.message;

public final class UTrack {
    private UTrack() {
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
