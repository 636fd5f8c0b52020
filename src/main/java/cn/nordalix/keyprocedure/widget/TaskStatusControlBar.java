/*
 * Shows the current task's status text and a single action link, and runs the transition the link
 * stands for when it is tapped. The task id is read once at construction; refresh reloads that
 * task, asks TaskStatusHelper for a StatusInfo for the current role, rebinds both texts and
 * notifies the listener. onClick dispatches on the StatusInfo action type: one type acts at once,
 * some ask for confirmation in an AlertDialog, and some open TaskCheckDialogFragment and choose
 * the transition from its pass or fail result. Every applied transition ends in refresh, so the
 * link follows the new status.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.TaskStatusHelper;
import cn.nordalix.keyprocedure.biz.manager.CompleteRecordManager;
import cn.nordalix.keyprocedure.biz.manager.CurrentTaskManager;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskStatusManager;
import cn.nordalix.keyprocedure.biz.sync.full.AutoUpdateManager;
import cn.nordalix.keyprocedure.ui.fragement.TaskCheckDialogFragment;

/**
 * 任务控制状态栏，包括执行动作、检查动作、抽查动作
 */
public class TaskStatusControlBar extends LinearLayout implements View.OnClickListener {

    /**
     * Set once in initViews; a later change of CurrentTaskManager's current task is not picked up
     * by refresh.
     */
    private Long taskId;
    private TextView statusText;
    private TextView actionText;
    /**
     * Set by the refresh run during construction; onClick dispatches on its action type.
     */
    private TaskStatusHelper.StatusInfo actionInfo;
    /**
     * Single slot: setOnTaskStatusChangeListener replaces it and null clears it.
     */
    private TaskStatusChangeListener statusChangeListener;

    public interface TaskStatusChangeListener {
        void onStatusChanged();
    }

    public TaskStatusControlBar(Context context) {
        this(context, null);
    }

    public TaskStatusControlBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initViews runs once per instance.
     */
    public TaskStatusControlBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    /**
     * Order matters: inflation precedes findViewById, and taskId is read before refresh loads the
     * task by it. No listener can be set yet, so this first refresh notifies nobody.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.keyprocedure_layout_task_status_control_bar, this);

        statusText = findViewById(R.id.tv_task_status_for_role);
        actionText = findViewById(R.id.tv_task_action);
        actionText.setOnClickListener(this);

        taskId = CurrentTaskManager.getInstance().getCurrentTaskId();

        refresh();
    }

    // manually call this method to force status refresh if any outside data is changed
    public void refresh() {
        // Rebinding comes first so the bar already shows the new status when the listener runs.
        bindTaskInfo();
        notifyStatusChanged();
    }

    private void bindTaskInfo() {

        KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
        // The role comes from CurrentTaskManager rather than the task, so the same task can yield
        // a different action for another role.
        int roleType = CurrentTaskManager.getInstance().getCurrentRoleType();
        actionInfo = TaskStatusHelper.buildStatus(getContext(), task, roleType);

        statusText.setText(actionInfo.getStatusText());
        actionText.setText(actionInfo.getActionText());

        // With no action type the link takes the selectable_text_normal colour and onClick
        // performs no transition for it.
        if (actionInfo.getActionType() == null) {
            actionText.setTextColor(getResources().getColor(R.color.selectable_text_normal));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_task_action) {

            // Action types outside the listed cases, and null, lead only to the schedule call at
            // the end.
            if (actionInfo.getActionType() != null) {
                switch (actionInfo.getActionType()) {
                    case 20:
                        // Requesting a check needs isCheckCompleted with code 10; when uncompleted
                        // items remain, the message gains a second line, e.g. a count of 3 is
                        // formatted into it as "3".
                        if (CompleteRecordManager.getInstance().isCheckCompleted(taskId, 10)) {
                            int countUncompletedItems = CompleteRecordManager.getInstance().countUncompletedItems(taskId);
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle(getContext().getString(R.string.keyprocedure_dialog_title_request_check));
                            String msg = getContext().getString(R.string.keyprocedure_dialog_message_request_check);
                            if (countUncompletedItems > 0) {
                                msg += "\n" + getContext().getString(R.string.keyprocedure_dialog_message_request_check_not_complete_log_count, String.valueOf(countUncompletedItems));
                            }
                            builder.setMessage(msg);
                            // A null listener makes cancel just dismiss the dialog with no
                            // transition.
                            builder.setNegativeButton(R.string.cancel, null);
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    TaskStatusManager.getInstance().finishConstruction(taskId, null);
                                    refresh();
                                }
                            });
                            builder.show();
                        } else {
                            ToastUtils.showToast(getContext(), R.string.keyprocedure_must_finish_all_require_must_check_item);
                        }
                        break;
                    case 60:
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle(getContext().getString(R.string.keyprocedure_dialog_title_check_reject));
                        builder.setMessage(getContext().getString(R.string.keyprocedure_dialog_message_check_reject));
                        builder.setNegativeButton(R.string.cancel, null);
                        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TaskStatusManager.getInstance().rejectCheckAgain(taskId);
                                refresh();
                            }
                        });
                        builder.show();
                        break;
                    case 50: {
                        // startCheck runs first whatever the result; a pass then needs code 30
                        // before passCheck and a fail needs code 40 before rejectCheck. refresh
                        // runs even after a toast, so the status set by startCheck is shown.
                        TaskCheckDialogFragment fragment = new TaskCheckDialogFragment(20, new TaskCheckDialogFragment.CheckResultListener() {
                            @Override
                            public void onResult(boolean pass) {
                                TaskStatusManager.getInstance().startCheck(taskId);
                                if (pass) {
                                    if (CompleteRecordManager.getInstance().isCheckCompleted(taskId, 30)) {
                                        TaskStatusManager.getInstance().passCheck(taskId);
                                    } else {
                                        ToastUtils.showToast(getContext(), R.string.keyprocedure_must_finish_all_require_must_check_item);
                                    }
                                } else {
                                    if (CompleteRecordManager.getInstance().isCheckCompleted(taskId, 40)) {
                                        TaskStatusManager.getInstance().rejectCheck(taskId);
                                    } else {
                                        ToastUtils.showToast(getContext(), R.string.keyprocedure_must_finish_all_require_must_check_item);
                                    }
                                }

                                refresh();
                            }
                        });
                        // The bar must be hosted in an AppCompatActivity for this cast; the result
                        // arrives later through onResult.
                        fragment.show(((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction(),
                                "TaskCheckDialogFragment");
                        break;
                    }
                    case 80: {
                        // Unlike case 50 no start transition is made; a pass needs code 50 before
                        // passSpotCheck, a fail needs code 60 before rejectSpotCheck.
                        TaskCheckDialogFragment fragment = new TaskCheckDialogFragment(30, new TaskCheckDialogFragment.CheckResultListener() {
                            @Override
                            public void onResult(boolean pass) {
                                if (pass) {
                                    if (CompleteRecordManager.getInstance().isCheckCompleted(taskId, 50)) {
                                        TaskStatusManager.getInstance().passSpotCheck(taskId);
                                    } else {
                                        ToastUtils.showToast(getContext(), R.string.keyprocedure_must_finish_all_require_must_check_item);
                                    }

                                } else {
                                    if (CompleteRecordManager.getInstance().isCheckCompleted(taskId, 60)) {
                                        TaskStatusManager.getInstance().rejectSpotCheck(taskId);
                                    } else {
                                        ToastUtils.showToast(getContext(), R.string.keyprocedure_must_finish_all_require_must_check_item);
                                    }
                                }

                                refresh();
                            }
                        });
                        fragment.show(((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction(),
                                "TaskCheckDialogFragment");
                        break;
                    }
                    case 90: {
                        // Named builder2 because the builder declared in case 60 stays in scope
                        // for the rest of the switch block.
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(getContext());
                        builder2.setTitle(getContext().getString(R.string.keyprocedure_dialog_title_check_reject));
                        builder2.setMessage(getContext().getString(R.string.keyprocedure_dialog_message_check_reject));
                        builder2.setNegativeButton(R.string.cancel, null);
                        builder2.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TaskStatusManager.getInstance().rejectSpotCheckAgain(taskId);
                                refresh();
                            }
                        });
                        builder2.show();
                        break;
                    }
                    case 10:
                        // Starting construction needs neither confirmation nor a completion check.
                        TaskStatusManager.getInstance().startConstruction(taskId);
                        refresh();
                        break;
                }
            }
            // Runs on every tap of the action link, also when no action applies, and before any
            // dialog opened above is answered, because showing a dialog does not block.
            AutoUpdateManager.getInstance().schedule();
        }
    }

    /**
     * Only refresh calls this, so after construction the listener fires only when a completed
     * action or the host calls refresh again.
     */
    private void notifyStatusChanged() {
        if (statusChangeListener != null) {
            statusChangeListener.onStatusChanged();
        }
    }

    public void setOnTaskStatusChangeListener(TaskStatusChangeListener l) {
        statusChangeListener = l;
    }
}
