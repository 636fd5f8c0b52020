/*
 * Shows batch-action controls for a group of tasks and applies one status transition to each task
 * when a control is tapped. setTasks stores the ids and callback, updateButtonVisibility picks
 * which of four layouts to show from the first task's work status and the session user's role for
 * it, and bindClickListeners attaches the handlers. Each handler except cancel first asks
 * TaskFilter whether every task has a given status code, then runs the TaskStatusManager
 * transition per task, recomputes visibility and notifies the callback; if the check fails it
 * shows a toast instead. setTasks must run before any tap, since the handlers read the stored
 * fields.
 */
package cn.nordalix.keyprocedure.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.binding.RequestCheckActionBinding;
import cn.nordalix.keyprocedure.biz.manager.KeyProTaskService;
import cn.nordalix.keyprocedure.biz.manager.TaskFilter;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;
import cn.nordalix.keyprocedure.biz.manager.TaskStatusManager;
import cn.nordalix.keyprocedure.biz.manager.WorkTaskManager;
import cn.nordalix.keyprocedure.ui.fragement.TaskCheckDialogFragment;

import java.util.List;

/**
 * 任务批量操作栏
 */
public class TaskOperationBar extends LinearLayout {

    /**
     * Tasks acted on together; only the first one decides which controls are visible, and an empty
     * list makes get(0) throw.
     */
    private List<Long> taskIds;
    /**
     * Invoked without a null check after every applied batch transition, so setTasks must receive
     * a non-null callback.
     */
    private TaskOperationCallback callback;
    /**
     * Field initializers run once, after LinearLayout's constructor returns, so getContext() is
     * already set here; attachToRoot true adds the inflated layout as children of this bar.
     */
    private RequestCheckActionBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.keyprocedure_view_task_operation_bar, this, true);

    public interface TaskOperationCallback {
        void onTasksChanged();
    }

    public TaskOperationBar(Context context) {
        this(context, null);
    }

    public TaskOperationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calling this again re-evaluates visibility and replaces every click listener, since
     * setOnClickListener keeps only the last one set.
     */
    public void setTasks(List<Long> taskIds, TaskOperationCallback callback) {
        this.taskIds = taskIds;
        this.callback = callback;

        updateButtonVisibility();
        bindClickListeners();
    }

    /**
     * Everything is hidden first so that a layout shown for the previous status does not linger
     * after a transition; a work status other than 2, 3 or 4 leaves all four layouts hidden.
     */
    private void updateButtonVisibility() {
        binding.cancelRequestCheckLayout.setVisibility(GONE);
        binding.dealWaitCheckLayout.setVisibility(GONE);
        binding.spotCheckLayout.setVisibility(GONE);
        binding.dealRejectLayout.setVisibility(GONE);

        Long taskId = taskIds.get(0);
        KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
        int roleType = TaskRoleManager.getInstance().resolveCurrentRoleType(taskIds.get(0), SessionManager.getInstance().getUserId());
        switch (task.getWork_status()) {
            case 2:
                // The reject layout appears only when at least one check rejection or spot check
                // is recorded; status 2 with both counts at 0 shows nothing.
                if (task.getCheck_reject_count() > 0 || task.getSpot_check_count() > 0) {
                    binding.dealRejectLayout.setVisibility(VISIBLE);

                    if (roleType == 10) {
                        binding.fixRejectAndRequestCheckButton.setVisibility(VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the button's space, so the layout does
                        // not shift between roles.
                        binding.fixRejectAndRequestCheckButton.setVisibility(INVISIBLE);
                    }
                }
                break;
            case 3:
                if (roleType == 20) {
                    binding.dealWaitCheckLayout.setVisibility(VISIBLE);
                } else if (roleType == 10) {
                    binding.cancelRequestCheckLayout.setVisibility(VISIBLE);
                    // For role 10 the layout is shown, but its cancel button appears only while
                    // WorkTaskManager reports pending finished work for the first task.
                    if (!WorkTaskManager.getInstance().hasPendingFinishedWork(taskId)) {
                        binding.cancelRequestCheckButton.setVisibility(INVISIBLE);
                    } else {
                        binding.cancelRequestCheckButton.setVisibility(VISIBLE);
                    }
                } else if (roleType == 30) {
                    binding.cancelRequestCheckLayout.setVisibility(VISIBLE);
                    binding.cancelRequestCheckButton.setVisibility(INVISIBLE);
                }
                break;
            case 4:
                binding.spotCheckLayout.setVisibility(VISIBLE);
                // Spot-check status 3 switches the hint and button to the check-again wording; any
                // other value uses the first-time wording.
                if (task.getSpot_check_status() == 3) {
                    binding.spotCheckHintText.setText(R.string.keyprocedure_check_pass_and_spot_check_pass);
                    binding.spotCheckButton.setText(R.string.keyprocedure_spot_check_again);
                } else {
                    binding.spotCheckHintText.setText(R.string.keyprocedure_batch_check_pass);
                    binding.spotCheckButton.setText(R.string.keyprocedure_task_action_spot_checker_check);
                }
                if (roleType == 30) {
                    binding.spotCheckButton.setVisibility(VISIBLE);
                } else {
                    binding.spotCheckButton.setVisibility(INVISIBLE);
                }
                break;
        }
    }

    /**
     * Handlers read taskIds and callback at tap time, so they act on whatever setTasks stored
     * last.
     */
    private void bindClickListeners() {
        binding.cancelRequestCheckButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel checks no status first; revokeConstruction runs on every listed task.
                for (Long taskId : taskIds) {
                    TaskStatusManager.getInstance().revokeConstruction(taskId);
                }
                updateButtonVisibility();
                callback.onTasksChanged();
            }
        });

        binding.checkNotPassButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // All-or-nothing guard: if any task fails the code-40 check, no task is changed
                // and a toast asks for the required items to be finished.
                if (TaskFilter.getInstance().allTasksHaveStatus(taskIds, 40)) {
                    for (Long taskId : taskIds) {
                        TaskStatusManager.getInstance().rejectCheck(taskId);
                    }
                    updateButtonVisibility();
                    callback.onTasksChanged();
                } else {
                    ToastUtils.showToast(getContext(), R.string.keyprocedure_must_finish_all_require_must_check_item);
                }
            }
        });

        binding.checkPassButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TaskFilter.getInstance().allTasksHaveStatus(taskIds, 30)) {
                    for (Long taskId : taskIds) {
                        TaskStatusManager.getInstance().passCheck(taskId);
                    }
                    updateButtonVisibility();
                    callback.onTasksChanged();
                } else {
                    ToastUtils.showToast(getContext(), R.string.keyprocedure_must_finish_all_require_must_check_item);
                }
            }
        });

        binding.spotCheckButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an AppCompatActivity or the cast below throws; the dialog
                // reports pass or fail through onResult.
                new TaskCheckDialogFragment(30,
                        new TaskCheckDialogFragment.CheckResultListener() {

                    @Override
                    public void onResult(boolean pass) {
                        // A pass needs code 50 on every task before passSpotCheck, a fail needs
                        // code 60 before rejectSpotCheck; a failed guard changes no task.
                        if (pass) {
                            if (TaskFilter.getInstance().allTasksHaveStatus(taskIds, 50)) {
                                for (Long taskId : taskIds) {
                                    TaskStatusManager.getInstance().passSpotCheck(taskId);
                                }
                                updateButtonVisibility();
                                callback.onTasksChanged();
                            } else {
                                ToastUtils.showToast(getContext(), R.string.keyprocedure_must_finish_all_require_must_check_item);
                            }
                        } else {
                            if (TaskFilter.getInstance().allTasksHaveStatus(taskIds, 60)) {
                                for (Long taskId : taskIds) {
                                    TaskStatusManager.getInstance().rejectSpotCheck(taskId);
                                }
                                updateButtonVisibility();
                                callback.onTasksChanged();
                            } else {
                                ToastUtils.showToast(getContext(), R.string.keyprocedure_must_finish_all_require_must_check_item);
                            }
                        }
                    }
                }).show(((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction(),
                        "TaskCheckDialogFragment");
            }
        });

        binding.fixRejectAndRequestCheckButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TaskFilter.getInstance().allTasksHaveStatus(taskIds, 10)) {
                    for (Long taskId : taskIds) {
                        // The second argument is null, as in the single-task request made by
                        // TaskStatusControlBar.
                        TaskStatusManager.getInstance().finishConstruction(taskId, null);
                    }
                    updateButtonVisibility();
                    callback.onTasksChanged();
                } else {
                    ToastUtils.showToast(getContext(), R.string.keyprocedure_must_finish_all_require_must_check_item);
                }
            }
        });
    }
}
