/*
 * Asks the user to confirm one status change for a list of task ids, then applies it to every id
 * on an IO thread while a loading dialog is shown. The action code given at construction drives
 * both the title and message built in onCreateDialog and the TaskStatusManager call made per id in
 * performBatchAction, so the two switches must list the same codes. The positive button starts the
 * run, and its disposable is kept so onDestroy can drop the result. Whether the run completes or
 * fails, the dialog closes and the listener is told to refresh.
 */
package cn.nordalix.keyprocedure.ui.fragement.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cn.nordalix.common.dialog.DialogUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.TaskStatusManager;
import cn.nordalix.widget.dialog.LoadingDialogManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Arguments arrive through the constructor and are kept only in fields, not in a Bundle, so a copy
 * that the system recreates closes itself.
 */
@SuppressLint("ValidFragment")
public class BatchTaskActionDialogFragment extends DialogFragment {

    /**
     * Picks both the label and the TaskStatusManager method. An unknown code leaves the label
     * empty and makes performBatchAction do nothing for each id.
     */
    private int actionType;
    /**
     * The empty default means the no-arg constructor shows a count of 0. The constructor stores
     * the caller's list itself, so later changes made by the caller are seen here.
     */
    private List<Long> taskIds = new ArrayList<>();
    private BatchActionConfirmListener listener;
    /**
     * Set in onSubscribe once the positive button starts a run, and null until then.
     */
    private Disposable disposable;

    public BatchTaskActionDialogFragment() {
    }

    public BatchTaskActionDialogFragment(int actionType, List<Long> taskIds, BatchActionConfirmListener listener) {
        this.actionType = actionType;
        this.taskIds = taskIds;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.closeIfRecreated(this, listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A batch still running reports to no dialog once the fragment is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        int size = taskIds.size();
        String actionName = "";
        switch (actionType) {
            case 10:
                actionName = getString(R.string.keyprocedure_batch_start_work);
                break;
            case 20:
                actionName = getString(R.string.keyprocedure_batch_request_check);
                break;
            case 51:
                actionName = getString(R.string.keyprocedure_batch_check_pass);
                break;
            case 52:
                actionName = getString(R.string.keyprocedure_batch_check_not_pass);
                break;
            case 81:
                actionName = getString(R.string.keyprocedure_batch_spot_check_pass);
                break;
            case 82:
                actionName = getString(R.string.keyprocedure_batch_spot_check_not_pass);
                break;
            default:
                break;
        }

        // The count is taken when the dialog is built. For example, three ids with code 51 give
        // the pass-check label as the title and a message formatted with "3" and that same label.
        String msg = getString(R.string.keyprocedure_batch_action_dialog_message, String.valueOf(size), actionName);
        builder.setTitle(actionName);
        builder.setMessage(msg);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Keep the dialog open while the batch action runs in the background
                DialogUtils.setDismissible(getDialog(), false);
                // The loading indicator appears on the main thread before subscribing, and both
                // completion paths below dismiss it.
                LoadingDialogManager.getInstance().show(getContext());
                Completable.create(new CompletableOnSubscribe() {
                    @Override
                    public void subscribe(CompletableEmitter emitter) throws Exception {
                        // Runs on the IO thread chosen by subscribeOn. The per-id calls are made
                        // one after another, so an exception thrown for any id skips the remaining
                        // ids and reaches onError.
                        performBatchAction();
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Saved so onDestroy can dispose the run. Once it is disposed, a
                                // later result never reaches this observer on the main thread.
                                disposable = d;
                            }

                            @Override
                            public void onComplete() {
                                // Dismissal has to be re-enabled before the dismiss call. The
                                // listener fires only after the dialog has closed.
                                LoadingDialogManager.getInstance().dismiss();
                                DialogUtils.setDismissible(getDialog(), true);
                                getDialog().dismiss();
                                listener.onConfirmed();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the dialog closes without any message. The listener
                                // still reloads, as the tasks before the failing one changed.
                                LoadingDialogManager.getInstance().dismiss();
                                DialogUtils.setDismissible(getDialog(), true);
                                getDialog().dismiss();
                                listener.onConfirmed();
                            }
                        });
            }
        });

        // With a null listener, the cancel button just closes the dialog: no work starts and the
        // confirm listener is not called.
        builder.setNegativeButton(R.string.cancel, null);

        Dialog dialog = builder.create();
        // A tap outside the dialog cannot close it, so the user has to answer through the buttons.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Runs on the IO thread, one id at a time in list order, using the same action codes as
     * onCreateDialog. For code 20, finishConstruction receives null as its second argument.
     */
    private void performBatchAction() {
        for (Long taskId : taskIds) {
            switch (actionType) {
                case 10:
                    TaskStatusManager.getInstance().startConstruction(taskId);
                    break;
                case 20:
                    TaskStatusManager.getInstance().finishConstruction(taskId, null);
                    break;
                case 51:
                    TaskStatusManager.getInstance().passCheck(taskId);
                    break;
                case 52:
                    TaskStatusManager.getInstance().rejectCheck(taskId);
                    break;
                case 81:
                    TaskStatusManager.getInstance().passSpotCheck(taskId);
                    break;
                case 82:
                    TaskStatusManager.getInstance().rejectSpotCheck(taskId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called on the main thread after a run ends, whether it succeeded or not, so the caller can
     * reload task states.
     */
    public interface BatchActionConfirmListener {
        void onConfirmed();
    }
}
