/*
 * Converts dp to pixels with the context's display metrics and reports screen and content sizes.
 * getContentHeight prefers the activity's laid-out android.R.id.content view. Otherwise it falls
 * back to screen height minus the status bar, whose height is looked up by resource name and is 0
 * when that resource is missing.
 */
package cn.nordalix.rom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class DensityUtil {

    public static float dpToFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dp) {
        // Example: at density 2.75, 10 dp is 27.5 px, which rounds to 28.
        return Math.round(dpToFloat(context, dp));
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, giving a status bar height of 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Whether the activity's content area has been laid out with its own height. */
    public static boolean hasCustomContentHeight(Context context) {
        // False for a context that is not an Activity, and before the first layout, when the
        // height is still 0.
        return getContentView(context) != null && getContentView(context).getHeight() > 0;
    }

    /** The height of the activity's content area: as laid out, else the screen less the status bar. */
    public static int getContentHeight(Context context) {
        if (hasCustomContentHeight(context)) {
            return getContentView(context).getHeight();
        }
        // Used before layout, so the result ignores any action bar or other decoration inside the
        // window.
        return getScreenHeight(context) - getStatusBarHeight(context);
    }

    private static View getContentView(Context context) {
        // findViewById goes through the window, so an activity without one yields null instead.
        if (context instanceof Activity && ((Activity) context).getWindow() != null) {
            return ((Activity) context).findViewById(android.R.id.content);
        }
        return null;
    }
}
