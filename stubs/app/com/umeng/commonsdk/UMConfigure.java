// Stand-in for the Umeng common SDK (com.umeng.commonsdk), an outside analytics service that can't
// run here: init starts nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
