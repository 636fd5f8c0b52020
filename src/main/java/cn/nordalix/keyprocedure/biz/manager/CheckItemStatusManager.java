/*
 * Derives per-check-item flags for the current work of a user. getCheckProcessStatuses turns a
 * user's tasks into a distinct set of action types, using TaskRoleManager for the role and
 * TaskStatusHelper for the action. The other methods test those action types against
 * CheckItemRuleManager rules, or scan CompleteRecordManager records per task and check item. The
 * singleton is created lazily under a class lock with a double null check.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.support.annotation.Nullable;

import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.keyprocedure.biz.TaskStatusHelper;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CheckItemStatusManager {
    private static CheckItemStatusManager instance = null;

    private CheckItemStatusManager() {
    }

    public static CheckItemStatusManager getInstance() {
        if (CheckItemStatusManager.instance == null) {
            synchronized (CheckItemStatusManager.class) {
                if (CheckItemStatusManager.instance == null) {
                    CheckItemStatusManager.instance = new CheckItemStatusManager();
                }
            }
        }
        return CheckItemStatusManager.instance;
    }

    /**
     * For each task, the user's role on that task is resolved and mapped to an action type; tasks
     * with no action type are skipped. The HashSet removes duplicates, so the result has no
     * defined order. For example, three tasks yielding 10, 10 and null give [10].
     */
    public List<Integer> getCheckProcessStatuses(Long userId, List<KeyProTask> tasks) {
        Set<Integer> statusSet = new HashSet<>();
        for (KeyProTask task : tasks) {
            int roleType = TaskRoleManager.getInstance().resolveRoleType(userId, task.getId());
            Integer status = TaskStatusHelper.getActionType(task, roleType);
            if (status != null) {
                statusSet.add(status);
            }
        }
        return new ArrayList<>(statusSet);
    }

    /**
     * Returns true as soon as any status has rules for the key. An empty status list gives false.
     */
    private boolean hasCheckItemKeyStatus(String checkItemKey, List<Integer> statuses) {
        boolean hasCheckItemKeyStatus = false;
        for (Integer status : statuses) {
            if (CheckItemRuleManager.getInstance().hasRules(checkItemKey, status)) {
                hasCheckItemKeyStatus = true;
                break;
            }
        }

        return hasCheckItemKeyStatus;
    }

    /**
     * Maps each check item key to whether it has rules under any of the statuses. Items sharing a
     * key overwrite each other, but with the same key and statuses they always get the same value.
     */
    public Map<String, Boolean> getCheckItemStatusMap(List<CheckItem> checkItemList, List<Integer> statuses) {
        Map<String, Boolean> map = new HashMap<>();
        for (CheckItem checkItem : checkItemList) {
            map.put(checkItem.getKey(), hasCheckItemKeyStatus(checkItem.getKey(), statuses));
        }
        return map;
    }

    /**
     * A check item counts as completed only when every task has at least one complete record for
     * that task and item that matches the role. With an empty task list, every item maps to true.
     * A non-null roleType is used for all tasks; when it is null, the role is resolved per task
     * with the task id passed first, the reverse of the argument order in resolveRoleType.
     */
    public Map<String, Boolean> getCheckItemCompletionMap(Long userId, List<KeyProTask> tasks,
                                                          List<CheckItem> checkItems, @Nullable Integer roleType) {
        Map<String, Boolean> checkItemCompletionStatusMap = new HashMap<>();
        for (CheckItem checkItem : checkItems) {
            boolean isCheckItemCompleted = true;
            for (KeyProTask task : tasks) {
                Integer role = roleType != null ? roleType : TaskRoleManager.getInstance().resolveCurrentRoleType(task.getId(), userId);
                DataFilterCondition dataFilterCondition = new DataFilterCondition();
                dataFilterCondition.setTaskId(task.getId());
                dataFilterCondition.setCheckItemKey(checkItem.getKey());
                List<KeyProCompleteRecord> completeRecords = CompleteRecordManager.getInstance().queryRecords(dataFilterCondition);
                boolean isTaskCompleted = false;
                for (KeyProCompleteRecord completeRecord : completeRecords) {
                    if (CompleteRecordManager.getInstance().matchesRoleType(role, completeRecord)) {
                        isTaskCompleted = true;
                        break;
                    }
                }
                // The first task without a matching record settles the item as incomplete, and the
                // remaining tasks are not queried.
                if (!isTaskCompleted) {
                    isCheckItemCompleted = false;
                    break;
                }
            }

            checkItemCompletionStatusMap.put(checkItem.getKey(), isCheckItemCompleted);
        }
        return checkItemCompletionStatusMap;
    }

    /**
     * True if any status satisfies hasRequireLimit101000 for the key, stopping at the first hit;
     * an empty list gives false.
     */
    public boolean hasCheckItemPassed(String checkItemKey, List<Integer> statuses) {
        boolean hasPassed = false;
        for (Integer status : statuses) {
            if (CheckItemRuleManager.getInstance().hasRequireLimit101000(checkItemKey, status)) {
                hasPassed = true;
                break;
            }
        }
        return hasPassed;
    }

    /**
     * Same scan as hasCheckItemPassed, but tested with hasRequireLimit101001.
     */
    public boolean hasCheckItemRejected(String checkItemKey, List<Integer> statuses) {
        boolean hasRejected = false;
        for (Integer actionType : statuses) {
            if (CheckItemRuleManager.getInstance().hasRequireLimit101001(checkItemKey, actionType)) {
                hasRejected = true;
                break;
            }
        }
        return hasRejected;
    }

    /**
     * Same scan again, tested with hasRequireLimit102000.
     */
    public boolean hasCheckItemSpotChecked(String checkItemKey, List<Integer> statuses) {
        boolean hasSpotChecked = false;
        for (Integer actionType : statuses) {
            if (CheckItemRuleManager.getInstance().hasRequireLimit102000(checkItemKey, actionType)) {
                hasSpotChecked = true;
                break;
            }
        }
        return hasSpotChecked;
    }
}
