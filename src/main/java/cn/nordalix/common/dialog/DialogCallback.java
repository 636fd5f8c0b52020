package cn.nordalix.common.dialog;

import android.content.DialogInterface;

/**
 * Callback pair for one dialog's show and dismiss events; each receives the dialog involved.
 */
public interface DialogCallback {
    void onDismiss(DialogInterface dialog);

    void onShow(DialogInterface dialog);
}
