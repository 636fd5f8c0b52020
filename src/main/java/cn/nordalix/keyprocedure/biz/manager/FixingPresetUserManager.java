/*
 * Looks up the people who may be assigned to fix a problem found during a task, and picks a
 * default among them. It does this by crossing two lists: the task's users from UserManager, and
 * the user ids stored in fixing presets for an area and check item. getDefaultUser builds on
 * getAssignableUsers and moves the most recently logged assignee to the front. The remaining
 * methods pass their arguments straight to the fixing-preset service that is obtained through
 * ARouter.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.text.TextUtils;

import cn.nordalix.bizcore.db.dataobject.common.AssignUserLog;
import cn.nordalix.bizcore.db.dataobject.common.FixingPreset;
import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.bizcore.service.base.AssignUserLogService;
import cn.nordalix.bizcore.service.base.FixingPresetService;
import cn.nordalix.common.util.CollectionUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FixingPresetUserManager {
    /**
     * Lazily created single instance, guarded by the lock below through double-checked locking in
     * getInstance.
     */
    private static FixingPresetUserManager instance;
    private static final Object lock = new Object();

    private FixingPresetUserManager() {
    }

    public static FixingPresetUserManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new FixingPresetUserManager();
                }
            }
        }
        return instance;
    }

    /**
     * The service is looked up from ARouter on every call rather than cached in a field.
     */
    private FixingPresetService getFixingPresetService() {
        return ARouter.getInstance().navigation(FixingPresetService.class);
    }

    /**
     * The middle argument of the service lookup is always passed as null here.
     */
    public List<FixingPreset> getFixingPresets(Long areaId, String checkItemKey) {
        return getFixingPresetService().findFixingPresets(areaId, null, checkItemKey);
    }

    /**
     * 获取可指派人员
     */
    public List<User> getAssignableUsers(Long taskId, Long areaId, String checkItemKey) {
        // Only users already attached to the task can be returned, so an empty task user list ends
        // the search immediately with an empty list.
        List<User> userList = UserManager.getInstance().getUsersByTaskId(taskId);
        List<User> assignableUsers = new ArrayList<>();
        if (CollectionUtils.isEmpty(userList)) return assignableUsers;
        List<FixingPreset> fixingPresetList = getFixingPresets(areaId, checkItemKey);
        for (FixingPreset fixingPreset : fixingPresetList) {
            if (fixingPreset.getUser_ids() == null) {
                continue;
            }
            // The preset stores its user ids as one comma-separated string, for example "12,15"
            // yields the ids "12" and "15", which are compared against each task user's id as
            // text.
            List<String> presetUserList = Arrays.asList(fixingPreset.getUser_ids().split(","));
            for (int i = 0; i < presetUserList.size(); i++) {
                String presetUser = presetUserList.get(i);
                if (TextUtils.isEmpty(presetUser)) break;
                for (int n = 0; n < userList.size(); n++) {
                    User user = userList.get(n);
                    // The contains check keeps a user from being added twice when several presets,
                    // or one preset repeatedly, name the same id; the result keeps the order in
                    // which presets first name each user.
                    if (!assignableUsers.contains(user) && presetUser.equals(user.getId().toString())) {
                        assignableUsers.add(user);
                    }
                }
            }
        }
        return assignableUsers;
    }

    /**
     * 获取默认指派人，上次指派过的人员优先
     */
    public User getDefaultUser(Long taskId, Long areaId, String checkItemKey) {
        // getAssignableUsers returns a new list, so reordering it below does not affect any other
        // caller.
        List<User> assignableUsers = getAssignableUsers(taskId, areaId, checkItemKey);
        if (!CollectionUtils.isEmpty(assignableUsers)) {
            AssignUserLogService assignUserLogService = ARouter.getInstance().navigation(AssignUserLogService.class);
            AssignUserLog assignUserLog = assignUserLogService.findAssignUserLog(areaId, null, checkItemKey);
            if (assignUserLog != null) {
                Long userId = assignUserLog.getUser_id();
                for (int i = 0; i < assignableUsers.size(); i++) {
                    User assignableUser = assignableUsers.get(i);
                    // Example: with assignable users [A, B, C] and the last logged assignment
                    // naming C, C is removed from index 2 and reinserted at 0, giving [C, A, B],
                    // and C is returned. If the logged user is not assignable any more, A is
                    // returned.
                    if (userId.equals(assignableUser.getId())) {
                        assignableUsers.add(0, assignableUsers.remove(i));
                        break;
                    }
                }
            }
            return assignableUsers.get(0);
        }
        // null means that no task user appears in any matching preset.
        return null;
    }

    public int countFixingPresets(Long currentUserId, String categoryKey) {
        return getFixingPresetService().getFixingPresetDays(currentUserId, null, categoryKey);
    }

    public boolean isFixingPresetAssigned(Long currentUserId, String categoryKey, Long repairerId) {
        return (getFixingPresetService().hasUserInFixingPreset(currentUserId, null, categoryKey, repairerId));
    }

    public boolean hasAssignableUsers(Long taskId, Long areaId, String checkItemKey) {
        List<User> userList = getAssignableUsers(taskId, areaId, checkItemKey);
        return userList != null && userList.size() > 0;
    }

}
