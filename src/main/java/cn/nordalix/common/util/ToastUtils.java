package cn.nordalix.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int messageId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(messageId));
    }

    /** Shows a message that the caller has already formatted, e.g. with getString(id, args). */
    public static void showFormattedToast(Context context, String message) {
        showToast(context, message);
    }

    /** Shows message at a place on screen, as Toast.setGravity takes it. */
    public static void showToastAt(Context context, String message, int gravity, int xOffset, int yOffset) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
