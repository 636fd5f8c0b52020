package cn.nordalix.common.dialog;

import android.app.Dialog;

import java.lang.reflect.Field;

public class DialogUtils {

    /**
     * Whether the dialog may close: an alert dialog closes itself after a button click, so a
     * dialog that must stay open (e.g. until its input is valid) is marked as not showing, which
     * makes that dismiss do nothing; marking it dismissible again lets the next one close it.
     */
    public static void setDismissible(Dialog dialog, boolean dismissible) {
        if (dialog == null) {
            return;
        }
        try {
            Field showing = Dialog.class.getDeclaredField("mShowing");
            showing.setAccessible(true);
            showing.set(dialog, dismissible);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
