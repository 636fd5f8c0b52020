// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), an outside service that can't run here: there
// is no push server to reach, so calls register nothing and no command result ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
    }

    public static void unsetUserAccount(Context context, String userAccount, String category) {
    }

    /** Nothing ever registers, so there is no registration id. */
    public static String getRegId(Context context) {
        return null;
    }

    public static List<String> getAllUserAccount(Context context) {
        return Collections.emptyList();
    }
}
