/*
 * Asks the user whether a task check passed and reports the choice through CheckResultListener.
 * The two-argument constructor sets the check type and the listener. onCreateDialog then picks the
 * title and message by type, and the OK button turns the radio group's state into a true or false
 * result.
 */
package cn.nordalix.keyprocedure.ui.fragement;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.nordalix.common.dialog.DialogUtils;
import cn.nordalix.keyprocedure.R;

@SuppressLint("ValidFragment")
public class TaskCheckDialogFragment extends DialogFragment {
    /**
     * Any value other than 20 switches the dialog to the spot-check title and message.
     */
    private int checkType = 20; // 默认为常规检查
    private CheckResultListener listener;

    public TaskCheckDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public TaskCheckDialogFragment(int checkType, CheckResultListener listener) {
        this.checkType = checkType;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system re-creates this fragment through the no-arg constructor, listener is
        // null here, and that state is what DialogUtils.closeIfRecreated receives.
        DialogUtils.closeIfRecreated(this, listener);
    }

    @Override
    public
    @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.keyprocedure_dialog_task_check, null);
        final RadioGroup radioGroup = view.findViewById(R.id.rg_pass_or_not);
        final TextView messageView = view.findViewById(R.id.tv_message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (checkType == 20) {
            builder.setTitle(getActivity().getString(R.string.keyprocedure_dialog_title_task_check));
            messageView.setText(R.string.keyprocedure_dialog_message_task_check_pass_or_not);
        } else {
            builder.setTitle(getActivity().getString(R.string.keyprocedure_dialog_title_task_spot_check));
            messageView.setText(R.string.keyprocedure_dialog_message_task_spot_check_pass_or_not);
        }
        builder.setView(view);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // Only the rb_pass button yields true; any other checked button, or no
                    // selection at all (id -1), yields false.
                    if (radioGroup.getCheckedRadioButtonId() == R.id.rb_pass) {
                        listener.onResult(true);
                    } else {
                        listener.onResult(false);
                    }
                }
            }
        });
        Dialog dialog = builder.create();
        // Taps outside the dialog do not dismiss it; only the buttons close it that way.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public interface CheckResultListener {
        void onResult(boolean passed);
    }
}
