/*
 * Shows an alert with a button that opens the system's wireless settings screen, and a cancel
 * button.
 */
package cn.nordalix.widget.dialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import cn.nordalix.widget.R;

/**
 * Tells the user there is no network and offers the system's network settings.
 */
public class NetworkDialog {

    /**
     * No instances; show is the entry point.
     */
    private NetworkDialog() {
    }

    public static void show(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.widget_no_network_title)
                .setMessage(R.string.widget_no_network)
                .setPositiveButton(R.string.widget_network_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // If no settings screen handles the intent, the dialog just closes
                            // rather than failing.
                            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        } catch (ActivityNotFoundException e) {
                            dialog.dismiss();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
