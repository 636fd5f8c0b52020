// Stand-in for Umeng push (com.umeng.message), an outside service that can't run here: there is no
// push server to reach, so registering, switching push on or off and alias calls all report failure.
package com.umeng.message;

import android.content.Context;

public final class PushAgent {
    private static final String UNAVAILABLE_CODE = "-1";
    private static final String UNAVAILABLE = "push service not available";
    private static volatile PushAgent instance;

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        if (instance == null) {
            synchronized (PushAgent.class) {
                if (instance == null) {
                    instance = new PushAgent();
                }
            }
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
    }

    /**
     * Fails at once on the calling thread, while the Umeng SDK answers register, enable, disable
     * and alias calls later, after its server replies.
     */
    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure(UNAVAILABLE_CODE, UNAVAILABLE);
        }
    }

    public void enable(IUmengCallback callback) {
        if (callback != null) {
            callback.onFailure(UNAVAILABLE_CODE, UNAVAILABLE);
        }
    }

    public void disable(IUmengCallback callback) {
        if (callback != null) {
            callback.onFailure(UNAVAILABLE_CODE, UNAVAILABLE);
        }
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(false, UNAVAILABLE);
        }
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(false, UNAVAILABLE);
        }
    }

    public void onAppStart() {
    }
}
