/*
 * Filters tasks for list screens by combining the session user's resolved action type with
 * completed-check records from CompleteRecordManager. It also answers whether every task under an
 * area, a category, or a whole list has a completed check. The answer comes from comparing id
 * lists or querying one task at a time. The singleton is created lazily with a double null check
 * under a class lock.
 */
package cn.nordalix.keyprocedure.biz.manager;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.keyprocedure.biz.TaskStatusHelper;

import java.util.ArrayList;
import java.util.List;

public class TaskFilter {
    private static TaskFilter instance = null;

    private TaskFilter() {
    }

    public static TaskFilter getInstance() {
        if (TaskFilter.instance == null) {
            synchronized (TaskFilter.class) {
                if (TaskFilter.instance == null) {
                    TaskFilter.instance = new TaskFilter();
                }
            }
        }
        return TaskFilter.instance;
    }

    /**
     * The user id is read once from SessionManager for the whole pass, and the kept tasks retain
     * their input order.
     */
    public List<KeyProTask> filterTasksByStatus(List<KeyProTask> tasks, int status) {
        List<KeyProTask> filteredTasks = new ArrayList<>();
        long userId = SessionManager.getInstance().getUserId();
        for (KeyProTask task : tasks) {
            if (matchesTaskStatus(task, userId, status)) {
                filteredTasks.add(task);
            }
        }
        return filteredTasks;
    }


    /**
     * Maps the requested filter code to a required action type and, for most codes, a completed
     * check. Code 10 needs action 10 only. Code 20 needs action 20 plus a completed check 10.
     * Codes 51 and 52 both need action 50 but require check 30 and 40 respectively. Codes 81 and
     * 82 need action 80 with check 50 or 60. Any other code gives false. For example, code 52 with
     * action 50 and check 40 completed keeps the task.
     */
    private boolean matchesTaskStatus(KeyProTask task, long userId, int status) {
        int roleType = TaskRoleManager.getInstance().resolveRoleType(userId, task.getId());
        Integer actionType = TaskStatusHelper.getActionType(task, roleType);
        if (actionType == null) {
            return false;
        }

        switch (status) {
            case 10:
                if (actionType.equals(10)) {
                    return true;
                }
                break;
            case 20:
                if (actionType.equals(20) &&
                        CompleteRecordManager.getInstance().isCheckCompleted(task.getId(), 10)) {
                    return true;
                }
                break;
            case 51:
                if (actionType.equals(50) &&
                        CompleteRecordManager.getInstance().isCheckCompleted(task.getId(), 30)) {
                    return true;
                }
                break;
            case 52:
                if (actionType.equals(50) &&
                        CompleteRecordManager.getInstance().isCheckCompleted(task.getId(), 40)) {
                    return true;
                }
                break;
            case 81:
                if (actionType.equals(80) &&
                        CompleteRecordManager.getInstance().isCheckCompleted(task.getId(), 50)) {
                    return true;
                }
                break;
            case 82:
                if (actionType.equals(80) &&
                        CompleteRecordManager.getInstance().isCheckCompleted(task.getId(), 60)) {
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * True when every task id that KeyProTaskService places under the area's path appears in
     * taskIdList. Extra ids in taskIdList do not matter, and an area with no tasks gives true.
     */
    public boolean isAreaCompleted(Area area, List<KeyProTask> taskList, List<Long> taskIdList) {
        List<Long> areaTaskIdList = KeyProTaskService.getInstance().filterTaskIdsByPath(area.getId(), taskList);

        boolean allTasksHaveStatus = taskIdList.containsAll(areaTaskIdList);

        return allTasksHaveStatus;
    }

    /**
     * The same containment test as isAreaCompleted, with the tasks selected by category instead of
     * area path.
     */
    public boolean isAreaPathCompleted(String category, List<KeyProTask> taskList, List<Long> taskIdList) {
        List<Long> categoryTaskIdList = KeyProTaskService.getInstance().filterTaskIdsByCategory(category, taskList);

        boolean allTasksHaveStatus = taskIdList.containsAll(categoryTaskIdList);

        return allTasksHaveStatus;
    }

    /**
     * True when every task in the list has a completed check with code 10; an empty list gives
     * true.
     */
    public boolean isAllTasksChecked(List<KeyProTask> taskList) {
        List<Long> taskIdList = KeyProTaskService.getInstance().extractTaskIds(taskList);

        return allTasksHaveStatus(taskIdList, 10);
    }

    /**
     * Queries CompleteRecordManager once per id and stops at the first id without a completed
     * check for the given status.
     */
    public boolean allTasksHaveStatus(List<Long> taskIdList, int status) {
        boolean allTasksHaveStatus = true;

        for (Long taskId : taskIdList) {
            if (!CompleteRecordManager.getInstance().isCheckCompleted(taskId, status)) {
                allTasksHaveStatus = false;
                break;
            }
        }

        return allTasksHaveStatus;
    }
}
