package cn.nordalix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.nordalix.widget.R;

/**
 * The one loading dialog of the app: a spinner with a message, shown over the given screen until
 * dismissed. Showing again replaces the dialog that is up.
 */
public class LoadingDialogManager {

    private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();

    private Dialog dialog;
    private TextView messageView;

    private LoadingDialogManager() {
    }

    public static LoadingDialogManager getInstance() {
        return INSTANCE;
    }

    public void show(Context context) {
        show(context, R.string.widget_loading, false);
    }

    public void show(Context context, int messageResId, boolean cancelable) {
        dismiss();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.widget_loading_dialog, null);
        messageView = view.findViewById(R.id.tv_loading_message);
        messageView.setText(messageResId);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** Tells the user that the network is slow while the dialog stays up. */
    public void showSlowNetwork() {
        if (dialog != null && dialog.isShowing()) {
            messageView.setText(R.string.widget_slow_network);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException | IllegalStateException e) {
                // The screen it was shown on, or that screen's window, is already gone.
            }
        }
        dialog = null;
        messageView = null;
    }
}
