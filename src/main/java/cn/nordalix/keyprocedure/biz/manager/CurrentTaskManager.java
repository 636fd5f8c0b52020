/*
 * Keeps the current task id and role type in memory, backed by the SharedPrefsHelper keys
 * CURRENT_TASK_ID and CURRENT_ROLE_TYPE. Setters update both the field and the preference, while
 * getters read the preference only while the field is still null. The project id skips this cache
 * and is read from SyncPreferences on each call.
 */
package cn.nordalix.keyprocedure.biz.manager;

import cn.nordalix.bizbase.util.SharedPrefsHelper;
import cn.nordalix.bizcore.preference.SyncPreferences;
import cn.nordalix.common.log.LogUtils;

/**
 * 用于管理用户当前选中的项目，及其角色
 */

public class CurrentTaskManager {
    private static CurrentTaskManager instance;

    private Long currentTaskId;
    private Integer currentRoleType;
    private SharedPrefsHelper preferences = null;

    private CurrentTaskManager() {
        preferences = SharedPrefsHelper.getInstance();
    }

    public static CurrentTaskManager getInstance() {
        if (instance == null) {
            instance = new CurrentTaskManager();
        }

        return instance;
    }

    /**
     * After the first read the cached value is returned, so preference writes made outside
     * setCurrentTaskId are not seen.
     */
    public Long getCurrentTaskId() {
        if (currentTaskId == null) {
            currentTaskId = preferences.getLong("CURRENT_TASK_ID");
        }

        return currentTaskId;
    }

    public void setCurrentTaskId(Long taskId) {
        currentTaskId = taskId;
        preferences.putLong("CURRENT_TASK_ID", taskId);
    }

    public Integer getCurrentRoleType() {
        if (currentRoleType == null) {
            currentRoleType = preferences.getInt("CURRENT_ROLE_TYPE");
        }

        // A stored -1 is answered with 10 and a warning. The field stays -1, so each later call
        // warns again until setCurrentRoleType stores a value.
        if (currentRoleType == -1) {
            LogUtils.warn("没法获取用户角色");
            return 10;
        }

        return currentRoleType;
    }

    public void setCurrentRoleType(Integer roleType) {
        currentRoleType = roleType;
        preferences.putInt("CURRENT_ROLE_TYPE", roleType);
    }

    /**
     * 每次读取时都重新获取，不使用缓存
     */
    public Long getCurrentProjectId() {
        return SyncPreferences.getInstance().getProjectId();
    }

    public void setCurrentProjectId(Long currentProjectId) {
        // A null id is ignored and the stored project id stays as it was.
        if (currentProjectId == null) {
            return;
        }
        SyncPreferences.getInstance().setProjectId(currentProjectId);
    }
}
