/*
 * Moves a task through its work, check and spot-check states. Each transition loads the task by
 * id, writes a log through WorkTaskManager or CheckRecordLogManager, sets the status fields, and
 * saves the task back with KeyProTaskService.updateTask. The log write and the task update are
 * separate calls, not one transaction. The singleton is created lazily without any locking.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.support.annotation.Nullable;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;

public class TaskStatusManager {
    private static TaskStatusManager instance = null;

    private TaskStatusManager() {
    }

    public static TaskStatusManager getInstance() {
        if (TaskStatusManager.instance == null) {
            TaskStatusManager.instance = new TaskStatusManager();
        }
        return TaskStatusManager.instance;
    }

    /**
     * The role resolved for the user picks the transition. Role 10 starts construction when
     * work_status is 1, and role 20 starts the check when check_status is 1. Any other role, or
     * any other status, changes nothing.
     */
    public void updateStatus(Long taskId, Long userId) {
        KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
        int currentRole = TaskRoleManager.getInstance().resolveRoleType(userId, task.getId());
        switch (currentRole) {
            case 10: {
                if (task.getWork_status().equals(1)) {
                    startConstruction(taskId);
                }
            }
            break;
            case 20: {
                if (task.getCheck_status().equals(1)) {
                    startCheck(taskId);
                }
            }
            break;
        }
    }

    /**
     * Each call records a new work entry through WorkTaskManager, then sets work_status to 2.
     */
    public void startConstruction(Long taskId) {
        KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
        WorkTaskManager.getInstance().recordStartConstruction(task);
        task.setWork_status(2);
        KeyProTaskService.getInstance().updateTask(task);
    }

    /**
     * A null clientCreateAt makes WorkTaskManager stamp the entry with the current time.
     * Work_status becomes 3.
     */
    public void finishConstruction(Long taskId, @Nullable Long clientCreateAt) {
        KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
        WorkTaskManager.getInstance().recordFinishConstruction(task, clientCreateAt);
        task.setWork_status(3);
        KeyProTaskService.getInstance().updateTask(task);
    }

    /**
     * Removes this task's finished work entries that still have upload_flag 1, together with their
     * logs, then sets work_status back to 2.
     */
    public void revokeConstruction(Long taskId) {
        KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
        WorkTaskManager.getInstance().deleteByTask(task);
        task.setWork_status(2);
        KeyProTaskService.getInstance().updateTask(task);
    }

    /**
     * Acts only while check_status is 1, so a second call after the move to 2 writes no further
     * start log.
     */
    public void startCheck(Long taskId) {
        KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
        if (task.getCheck_status().equals(1)) {
            CheckRecordLogManager.getInstance().insertStartLog(task);
            task.setCheck_status(2);
            KeyProTaskService.getInstance().updateTask(task);
        }
    }

    /**
     * A pass logs with codes 20 and 1, then sets check_status to 3 and work_status to 4.
     */
    public void passCheck(Long taskId) {
        KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
        CheckRecordLogManager.getInstance().insertCheckLog(task, 20, 1);
        task.setCheck_status(3);
        task.setWork_status(4);
        KeyProTaskService.getInstance().updateTask(task);
    }

    public void rejectCheck(Long taskId) {
        KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
        CheckRecordLogManager.getInstance().insertCheckLog(task, 20, 2);
        task.setCheck_status(2);
        task.setWork_status(2);
        // A null reject count is treated as 0, so the first rejection stores 1 and a stored 2
        // becomes 3.
        Integer rejectCount = task.getCheck_reject_count();
        rejectCount = rejectCount == null ? 0: rejectCount;
        task.setCheck_reject_count(++rejectCount);
        KeyProTaskService.getInstance().updateTask(task);
    }

    /**
     * Identical to rejectCheck; a repeated rejection also increments check_reject_count.
     */
    public void rejectCheckAgain(Long taskId) {
        rejectCheck(taskId);
    }

    public void passSpotCheck(Long taskId) {
        KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
        CheckRecordLogManager.getInstance().insertCheckLog(task, 30, 1);
        task.setSpot_check_status(3);
        KeyProTaskService.getInstance().updateTask(task);
    }

    /**
     * Logs with codes 30 and 2, resets spot_check_status to 1 and both work_status and
     * check_status to 2, then increments spot_check_count, where null counts as 0.
     */
    public void rejectSpotCheck(Long taskId) {
        KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
        CheckRecordLogManager.getInstance().insertCheckLog(task, 30, 2);
        task.setSpot_check_status(1);
        task.setWork_status(2);
        task.setCheck_status(2);
        Integer rejectCount = task.getSpot_check_count();
        rejectCount = rejectCount == null ? 0: rejectCount;
        task.setSpot_check_count(++rejectCount);
        KeyProTaskService.getInstance().updateTask(task);
    }

    /**
     * Identical to rejectSpotCheck, including the counter increment.
     */
    public void rejectSpotCheckAgain(Long taskId) {
        rejectSpotCheck(taskId);
    }
}
