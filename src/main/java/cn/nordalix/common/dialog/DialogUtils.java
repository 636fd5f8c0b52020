package cn.nordalix.common.dialog;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;

import java.lang.reflect.Field;

public class DialogUtils {

    /**
     * For a dialog fragment whose opener hands it a listener through its constructor: a copy that
     * the system recreates (after a rotation or a process restore) has none, nor the rest of what
     * the opener handed in, so it closes instead of showing. Call from onCreate.
     */
    public static void closeIfRecreated(DialogFragment fragment, Object listener) {
        if (listener == null) {
            fragment.setShowsDialog(false);
            fragment.dismiss();
        }
    }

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
