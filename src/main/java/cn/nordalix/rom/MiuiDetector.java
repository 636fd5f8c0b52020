/*
 * Reads one system property once, when the shared instance is first made, and keeps whether it
 * holds a value; later calls to isMiui return that cached answer.
 */
package cn.nordalix.rom;

import android.content.Context;
import android.text.TextUtils;

/** Tells whether the device runs Xiaomi's MIUI, which sets the system property ro.miui.ui.version.name. */
public class MiuiDetector {
    private static MiuiDetector instance;
    private final boolean miui;

    private MiuiDetector() {
        miui = !TextUtils.isEmpty(readSystemProperty("ro.miui.ui.version.name"));
    }

    public static synchronized MiuiDetector getInstance(Context context) {
        if (instance == null) {
            instance = new MiuiDetector();
        }
        return instance;
    }

    public boolean isMiui() {
        return miui;
    }

    private static String readSystemProperty(String name) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            // SystemProperties is hidden from app code, so its static get is called by reflection;
            // any failure yields null, which isEmpty treats like an unset property.
            return (String) properties.getMethod("get", String.class).invoke(null, name);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
