/*
 * Works out, for a task and the viewer's role, the status label, the action button text and the
 * action code. buildStatus dispatches roles 10, 20 and 30 to per-role builders, which switch on
 * the task's work status. For reworked or completed tasks, the builders consult TaskRoleManager
 * for the latest rejecting role or the group role type. A null Context yields empty strings, and
 * getActionType relies on that to get only the code. The codes are 10 (start) and 20 (request
 * check) for the worker, 50 (check) and 60 (reject) for the checker, and 80 (check) and 90
 * (reject) for the spot checker.
 */
package cn.nordalix.keyprocedure.biz;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.keyprocedure.R;
import cn.nordalix.keyprocedure.biz.manager.TaskRoleManager;

public class TaskStatusHelper {

    /**
     * Builders set the fields directly. The defaults are empty texts and a null action, which is
     * what an unknown role or work status returns.
     */
    public static class StatusInfo {
        String statusText;
        String actionText;
        @Nullable
        Integer actionType;

        public StatusInfo() {
            statusText = "";
            actionText = "";
        }

        public String getStatusText() {
            return statusText;
        }

        public String getActionText() {
            return actionText;
        }

        @Nullable
        public Integer getActionType() {
            return actionType;
        }
    }

    /**
     * The texts are skipped by passing no context. TaskRoleManager is still queried for work
     * status 2 and for completed tasks.
     */
    @Nullable
    public static Integer getActionType(KeyProTask keyProTask, int userRole) {
        return buildStatus(null, keyProTask, userRole).getActionType();
    }

    // Roles: 10 worker, 20 checker, 30 spot checker
    public static StatusInfo buildStatus(@Nullable Context context, KeyProTask keyProTask, int userRole) {
        if (userRole == 10) {
            return buildWorkerStatus(context, keyProTask);
        } else if (userRole == 20) {
            return buildCheckerStatus(context, keyProTask);
        } else if (userRole == 30) {
            return buildSpotCheckerStatus(context, keyProTask);
        } else {
            // Any other role gets blank texts and no action.
            return new StatusInfo();
        }
    }

    /**
     * This lets the same builders run without a Context, giving "" instead of a resource lookup.
     */
    private static String getStringOrEmpty(@Nullable Context context, int stringId) {
        if (context == null) {
            return "";
        }
        return context.getString(stringId);
    }

    // Work status: 1 not started, 2 working, 3 waiting for check, 4 completed; check status 3 means passed
    private static StatusInfo buildWorkerStatus(@Nullable Context context, KeyProTask keyProTask) {
        StatusInfo statusInfo = new StatusInfo();
        // Work status values other than 1 to 4 leave the default blank info.
        switch (keyProTask.getWork_status()) {
            case 1:
                statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_work_not_start);
                statusInfo.actionType = 10;
                statusInfo.actionText = getStringOrEmpty(context, R.string.keyprocedure_task_action_worker_start);
                break;
            case 2:
                // A latest rejecting role of 20 shows check not passed and 30 shows spot check not
                // passed. Null shows working, and any other value leaves the status text empty.
                Integer rejectRoleType = TaskRoleManager.getInstance().getLatestRejectRoleType(keyProTask);
                if (rejectRoleType != null) {
                    if (rejectRoleType.equals(20)) {
                        statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_check_not_pass);
                    } else if (rejectRoleType.equals(30)) {
                        statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_spot_check_not_pass);
                    }
                } else {
                    statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_working);
                }

                // The worker can request a check whether or not the task was rejected.
                statusInfo.actionType = 20;
                statusInfo.actionText = getStringOrEmpty(context, R.string.keyprocedure_task_action_worker_request_check);
                break;
            case 3:
                statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_wait_check);
                statusInfo.actionType = null;
                statusInfo.actionText = "";
                break;
            case 4:
                // Spot check pass wins over check pass: with spot status 3 and check status 3, the
                // spot check text is shown. If neither is 3, the text stays empty. Both getters
                // must return non-null values when reached.
                if (keyProTask.getSpot_check_status().equals(3)) {
                    statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_spot_check_pass);
                } else if (keyProTask.getCheck_status().equals(3)) {
                    statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_check_pass);
                }
                statusInfo.actionType = null;
                statusInfo.actionText = "";
                break;
        }

        return statusInfo;
    }

    private static StatusInfo buildCheckerStatus(@Nullable Context context, KeyProTask keyProTask) {
        StatusInfo statusInfo = new StatusInfo();
        switch (keyProTask.getWork_status()) {
            case 1:
                statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_work_not_start);
                // 未开始
                statusInfo.actionType = null;
                statusInfo.actionText = "";
                break;
            case 2:
                Integer rejectRoleType = TaskRoleManager.getInstance().getLatestRejectRoleType(keyProTask);
                // 已返工
                if (rejectRoleType != null) {
                    if (rejectRoleType.equals(20)) {
                        statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_check_not_pass);
                    } else if (rejectRoleType.equals(30)) {
                        statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_spot_check_not_pass);
                    }
                } else {
                    statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_working);
                }
                statusInfo.actionType = null;
                statusInfo.actionText = "";
                break;
            case 3:
                // 待检
                statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_wait_check);
                // Code 50, check, is the only checker action while work is in progress, and it
                // applies only to tasks waiting for a check.
                statusInfo.actionType = 50;
                statusInfo.actionText = getStringOrEmpty(context, R.string.keyprocedure_task_action_checker_check);
                break;
            case 4:
                if (keyProTask.getSpot_check_status().equals(3)) {
                    statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_spot_check_pass);
                    statusInfo.actionType = null;
                    statusInfo.actionText = "";
                } else if (keyProTask.getCheck_status().equals(3)) {
                    statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_check_pass);
                    // The checker gets reject, code 60, only when the group role type is 20.
                    // Otherwise there is no action.
                    if (20 == TaskRoleManager.getInstance().getRoleTypeOfGroups(keyProTask)) {
                        statusInfo.actionType = 60;
                        statusInfo.actionText = getStringOrEmpty(context, R.string.keyprocedure_task_action_checker_reject);
                    } else {
                        statusInfo.actionType = null;
                        statusInfo.actionText = "";
                    }
                }
                break;
        }

        return statusInfo;
    }

    private static StatusInfo buildSpotCheckerStatus(@Nullable Context context, KeyProTask keyProTask) {
        StatusInfo statusInfo = new StatusInfo();
        switch (keyProTask.getWork_status()) {
            case 1:
                statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_work_not_start);
                // 未开始
                statusInfo.actionType = null;
                statusInfo.actionText = "";
                break;
            case 2:
                Integer rejectRoleType = TaskRoleManager.getInstance().getLatestRejectRoleType(keyProTask);
                // 已返工
                if (rejectRoleType != null) {
                    if (rejectRoleType.equals(20)) {
                        statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_check_not_pass);
                    } else if (rejectRoleType.equals(30)) {
                        statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_spot_check_not_pass);
                    }
                } else {
                    statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_working);
                }

                // The spot checker never acts on tasks that are in work or waiting for the first
                // check.
                statusInfo.actionType = null;
                statusInfo.actionText = "";
                break;
            case 3:
                // 待检
                statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_wait_check);
                statusInfo.actionType = null;
                statusInfo.actionText = "";
                break;
            case 4:
                if (keyProTask.getSpot_check_status().equals(3)) {
                    statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_spot_check_pass);
                    // After a spot check pass, reject (code 90) is offered only when the group
                    // role type is 30.
                    if (30 == TaskRoleManager.getInstance().getRoleTypeOfGroups(keyProTask)) {
                        statusInfo.actionType = 90;
                        statusInfo.actionText = getStringOrEmpty(context, R.string.keyprocedure_task_action_spot_checker_reject);
                    } else {
                        statusInfo.actionType = null;
                        statusInfo.actionText = "";
                    }
                } else if (keyProTask.getCheck_status().equals(3)) {
                    statusInfo.statusText = getStringOrEmpty(context, R.string.keyprocedure_task_status_check_pass);
                    // Once the check has passed, the spot checker always gets code 80 with no
                    // group role test. For example, spot status 1 with check status 3 gives code
                    // 80.
                    statusInfo.actionType = 80;
                    statusInfo.actionText = getStringOrEmpty(context, R.string.keyprocedure_task_action_spot_checker_check);
                }
                break;
        }

        return statusInfo;
    }
}
