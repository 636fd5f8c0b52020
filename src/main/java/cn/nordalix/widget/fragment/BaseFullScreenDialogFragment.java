/*
 * Builds a translucent, title-less full-screen dialog. Its root layout holds cancel and OK text
 * buttons, and the subclass's own layout from getLayoutId is appended after them. Subclasses fill
 * in their views in initContentView and wire the OK button themselves. Cancel dismisses right
 * away, and dismissDelayed closes the dialog half a second later.
 */
package cn.nordalix.widget.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.nordalix.bizbase.R;

public abstract class BaseFullScreenDialogFragment extends DialogFragment {

    protected TextView cancelButton;
    protected TextView okButton;

    protected Dialog dialog;

    /**
     * Bound to the looper of the thread that creates the fragment. Message 4 is the only one it
     * acts on, and only dismissDelayed sends it. The null check covers a message that arrives
     * before onCreateDialog has set the dialog.
     */
    private Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            super.handleMessage(msg);
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout's root must be a ViewGroup, or this cast fails; addView below needs it.
        ViewGroup dialogRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.dialog_full_screen, null);
        cancelButton = dialogRootView.findViewById(R.id.tv_dialog_cancel);
        okButton = dialogRootView.findViewById(R.id.tv_dialog_ok);
        bindCancelClick();
        View subView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        // The subclass view is added last, after the button row and any other children of the
        // root.
        dialogRootView.addView(subView);
        // Runs before the Dialog exists, so initContentView cannot use the dialog field.
        initContentView(dialogRootView, savedInstanceState);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // remove title bar
        dialog.setContentView(dialogRootView);
        return dialog;
    }

    private void bindCancelClick() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is read at click time, and by then onCreateDialog has assigned it.
                dialog.dismiss();
            }
        });
    }

    protected TextView getOkButton() {
        return okButton;
    }

    protected TextView getCancelButton() {
        return cancelButton;
    }

    protected void dismissDelayed() {
        // Posts message 4 with a 500 ms delay; the handler above then dismisses.
        dismissHandler.sendEmptyMessageDelayed(4, 500);
    }

    protected abstract int getLayoutId();

    protected abstract void initContentView(ViewGroup dialogRootView, Bundle savedInstanceState);

}
