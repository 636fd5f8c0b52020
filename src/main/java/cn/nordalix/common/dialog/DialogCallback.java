package cn.nordalix.common.dialog;

import android.content.DialogInterface;

/**
 * Callback pair for an error dialog's Retry and Cancel; each receives the dialog involved.
 */
public interface DialogCallback {
    void onCancel(DialogInterface dialog);

    void onRetry(DialogInterface dialog);
}
