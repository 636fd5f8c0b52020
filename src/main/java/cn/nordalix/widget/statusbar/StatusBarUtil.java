/*
 * Sets a screen's status bar colour and, in the tinter, whether its icons are dark.
 */
package cn.nordalix.widget.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of a screen.
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window must draw the system bar backgrounds and must not have a translucent status
        // bar for setStatusBarColor to show the colour, hence both flag changes first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Status bar colouring for title-bar screens: dark icons on a light colour, light on dark. */
    public static class StatusBarTinter {

        private StatusBarTinter() {
        }

        public static void setColor(Activity activity, int color) {
            setStatusBarColor(activity, color);
            // false makes the icons light, for a dark colour.
            setDarkIcons(activity, false);
        }

        public static void setLightColor(Activity activity, int color) {
            setStatusBarColor(activity, color);
            setDarkIcons(activity, true);
        }

        private static void setDarkIcons(Activity activity, boolean darkIcons) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light status bar bit changes; the other visibility flags are kept.
            flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
