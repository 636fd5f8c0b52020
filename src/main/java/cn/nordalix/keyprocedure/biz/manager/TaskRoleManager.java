/*
 * Decides which task role the user acts in, using role codes 10, 20 and 30. These codes map to a
 * task's worker_group_id, checker_group_id and spot_checker_group_id columns. Membership comes
 * from user-in-task-role-group rows, either queried directly or joined with tasks. The methods use
 * different priority orders: getRoleTypeOfGroups takes the lowest code, resolveRoleType tries 30,
 * then 20, then 10, and resolveCurrentRoleType picks an order by the task's work status.
 * updateCurrentRole stores the chosen role in CurrentTaskManager.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizcore.db.dataobject.KeyProTaskDao;
import cn.nordalix.bizcore.db.dataobject.KeyProUserInTaskRoleGroupDao;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckRecordLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProUserInTaskRoleGroup;
import cn.nordalix.bizcore.service.base.SettingService;
import cn.nordalix.keyprocedure.KeyProcedureConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskRoleManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static TaskRoleManager instance;

    private TaskRoleManager() {
    }

    public static TaskRoleManager getInstance() {
        if (instance == null) {
            instance = new TaskRoleManager();
        }
        return instance;
    }

    public void updateCurrentRole(@NonNull Long projectId, @Nullable Long taskId) {
        // 更新默认角色
        Long userId = SessionManager.getInstance().getUserId();
        if (taskId == null) {
            // Without a task, the first role type of the user in the project is used.
            // listRoleTypes falls back to [10] when the user has no group rows.
            List<Integer> roles = TaskRoleManager.getInstance().listRoleTypes(projectId, userId);
            CurrentTaskManager.getInstance().setCurrentRoleType(roles.get(0));
        } else {
            // With a task, the highest-priority role the user holds in it is used: 30, then 20,
            // then 10.
            Integer roleTypes = TaskRoleManager.getInstance().resolveRoleType(userId, taskId);
            CurrentTaskManager.getInstance().setCurrentRoleType(roleTypes);
        }
    }

    /**
     * 根据任务角色组获取用户角色
     * 优先级别 整改 》检查 》抽查
     *
     * @param task 任务
     * @return 角色类型
     */
    public int getRoleTypeOfGroups(KeyProTask task) {
        //根据角色权限的优先级，判断用户在不同角色中对应的不同角色组得到角色有可能不同
        //综合最优选择角色权限比较高的那个角色
        List<Long> taskGroups = new ArrayList<>();

        // 获取任务中3个角色对应的角色组
        if (task.getWorker_group_id() != null) {
            // Null group ids are skipped, so a task may contribute fewer than three groups.
            taskGroups.add(task.getWorker_group_id());
        }
        if (task.getChecker_group_id() != null) {
            taskGroups.add(task.getChecker_group_id());
        }
        if (task.getSpot_checker_group_id() != null) {
            taskGroups.add(task.getSpot_checker_group_id());
        }

        // Sorting by role_type ascending and taking one row returns the lowest code, so 10 beats
        // 20 and 20 beats 30.
        QueryBuilder<KeyProUserInTaskRoleGroup> qb1 = KeyProRoleGroupService.getInstance().getUserInTaskRoleGroupDao().queryBuilder();
        qb1.where(KeyProUserInTaskRoleGroupDao.Properties.Group_id.in((taskGroups)));
        // Always matches the session user, not a user passed in.
        qb1.where(KeyProUserInTaskRoleGroupDao.Properties.User_id.eq(SessionManager.getInstance().getUserId()));
        qb1.orderAsc(KeyProUserInTaskRoleGroupDao.Properties.Role_type);
        qb1.limit(1);
        List<KeyProUserInTaskRoleGroup> keyProUserInTaskRoleGroups1 = qb1.list();

        if (keyProUserInTaskRoleGroups1.size() > 0) {
            return keyProUserInTaskRoleGroups1.get(0).getRole_type();
        }
        // When the user is in none of the task's groups, the role defaults to 10.
        return 10;
    }

    @Nullable
    public Integer getLatestRejectRoleType(KeyProTask task) {
        // Only a task in status 2 that was rejected or spot checked yields a role, taken from its
        // latest reject log. Every other case gives null.
        if (task.getWork_status().equals(2) && (task.getCheck_reject_count() > 0 || task.getSpot_check_count() > 0)) {
            // The role comes from the task's latest reject log. A task with no such log gives
            // null.
            KeyProCheckRecordLog checkLog = CheckRecordLogManager.getInstance().findLatestRejectLog(task.getId());
            if (checkLog != null) {
                return checkLog.getRole_type();
            }
        }
        return null;
    }

    public List<Long> getUserIdsByRoleType(Long taskId, Integer roleType) {
        List<Long> userIdList = new ArrayList<>();
        QueryBuilder<KeyProUserInTaskRoleGroup> keyProUserInTaskRoleGroupQueryBuilder =
                KeyProRoleGroupService.getInstance().getUserInTaskRoleGroupDao().queryBuilder();
        keyProUserInTaskRoleGroupQueryBuilder.where(KeyProUserInTaskRoleGroupDao.Properties.Role_type.eq(roleType));
        Property properties;
        // Picks the task column whose group id must equal the row's group id. Any code other than
        // 20 or 30 uses the worker column.
        switch (roleType) {
            case 10:
                properties = KeyProTaskDao.Properties.Worker_group_id;
                break;
            case 20:
                properties = KeyProTaskDao.Properties.Checker_group_id;
                break;
            case 30:
                properties = KeyProTaskDao.Properties.Spot_checker_group_id;
                break;
            default:
                properties = KeyProTaskDao.Properties.Worker_group_id;
                break;
        }
        // Joins each role-group row to the task through the chosen column and keeps only the given
        // task. The result is the users of that role's group whose rows carry roleType.
        keyProUserInTaskRoleGroupQueryBuilder.join(
                KeyProUserInTaskRoleGroupDao.Properties.Group_id,
                KeyProTask.class, properties).where(
                KeyProTaskDao.Properties.Id.eq(taskId));
        List<KeyProUserInTaskRoleGroup> keyProUserInTaskRoleGroups = keyProUserInTaskRoleGroupQueryBuilder.list();
        for (KeyProUserInTaskRoleGroup keyProUserInTaskRoleGroup : keyProUserInTaskRoleGroups) {
            userIdList.add(keyProUserInTaskRoleGroup.getUser_id());
        }
        return userIdList;
    }

    public List<Integer> listRoleTypes(@NonNull Long projectId, @NonNull Long userId) {
        // Null ids give an immutable empty list.
        if (projectId == null || userId == null) {
            return Collections.emptyList();
        }
        List<Integer> roles = new ArrayList<>();
        QueryBuilder<KeyProUserInTaskRoleGroup> qb = KeyProRoleGroupService.getInstance().getUserInTaskRoleGroupDao().queryBuilder();
        qb.where(KeyProUserInTaskRoleGroupDao.Properties.Project_id.eq(projectId));
        qb.where(KeyProUserInTaskRoleGroupDao.Properties.User_id.eq(userId));
        // Appends a raw "1 GROUP BY role_type" fragment to the WHERE clause, so each distinct role
        // type yields one row. Rows with types 10, 10 and 20 give two roles.
        qb.where(new WhereCondition.StringCondition("1 GROUP BY " + KeyProUserInTaskRoleGroupDao.Properties.Role_type.columnName));
        List<KeyProUserInTaskRoleGroup> userInTaskRoleGroups = qb.list();
        if (userInTaskRoleGroups.size() > 0) {
            for (KeyProUserInTaskRoleGroup keyProUserInTaskRoleGroup : userInTaskRoleGroups) {
                roles.add(keyProUserInTaskRoleGroup.getRole_type());
            }
        } else {
            // A user with no rows in the project is treated as holding role 10 only.
            roles.add(10);
        }
        return roles;
    }

    public Integer resolveRoleType(Long userId, Long taskId) {
        // The checks run from 30 down to 10. A user with none of these roles still gets 10.
        if (TaskRoleManager.getInstance().hasRoleInTask(taskId, userId, 30)) {
            return 30;
        }
        if (TaskRoleManager.getInstance().hasRoleInTask(taskId, userId, 20)) {
            return 20;
        }
        if (TaskRoleManager.getInstance().hasRoleInTask(taskId, userId, 10)) {
            return 10;
        }
        return 10;
    }

    /**
     * True as soon as one worker-role row exists for the user in the project. limit(1) stops the
     * scan there.
     */
    public boolean hasWorkerRole(Long projectId, Long userId) {
        if (projectId == null || userId == null) {
            return false;
        }
        QueryBuilder<KeyProUserInTaskRoleGroup> userInTaskRoleGroupQueryBuilder =
                KeyProRoleGroupService.getInstance().getUserInTaskRoleGroupDao()
                        .queryBuilder();
        userInTaskRoleGroupQueryBuilder.where(KeyProUserInTaskRoleGroupDao.Properties.Project_id.eq(projectId));
        userInTaskRoleGroupQueryBuilder.where(KeyProUserInTaskRoleGroupDao.Properties.User_id.eq(userId));
        userInTaskRoleGroupQueryBuilder.where(KeyProUserInTaskRoleGroupDao.Properties.Role_type.eq(10));
        userInTaskRoleGroupQueryBuilder.limit(1);
        List<KeyProUserInTaskRoleGroup> keyProUserInTaskRoleGroups = userInTaskRoleGroupQueryBuilder.list();
        return keyProUserInTaskRoleGroups.size() > 0;
    }

    /**
     * 判断某个用户在指定角色中是否在指定任务中
     */
    private boolean hasRoleInTask(Long taskId, Long userId, Integer roleType) {
        // Any null argument gives false without a query.
        if (taskId != null && userId != null && roleType != null) {
            QueryBuilder<KeyProTask> q = KeyProTaskService.getInstance().getTaskDao()
                    .queryBuilder();
            q.where(KeyProTaskDao.Properties.Id.eq(taskId));
            Property properties = null;
            switch (roleType) {
                case 10:
                    properties = KeyProTaskDao.Properties.Worker_group_id;
                    break;
                case 20:
                    properties = KeyProTaskDao.Properties.Checker_group_id;
                    break;
                case 30:
                    properties = KeyProTaskDao.Properties.Spot_checker_group_id;
                    break;
            }
            if (properties != null) {
                // Joins the task's group column to role-group rows of the user. The user holds the
                // role if at least one joined row exists for the task id.
                q.join(properties, KeyProUserInTaskRoleGroup.class,
                        KeyProUserInTaskRoleGroupDao.Properties.Group_id).where(
                        KeyProUserInTaskRoleGroupDao.Properties.User_id
                                .eq(userId));

            }
            return q.list().size() > 0;
        } else {
            return false;
        }
    }

    /**
     * 用户是否是任务的整改人
     */
    public boolean isWorkerOfTask(Long taskId, Long userId) {
        return TaskRoleManager.getInstance().hasRoleInTask(taskId, userId, 10);
    }

    /**
     * 用户是否是任务的检查人
     */
    public boolean isCheckerOfTask(Long taskId, Long userId) {
        return TaskRoleManager.getInstance().hasRoleInTask(taskId, userId, 20);
    }

    /**
     * 用户是否是任务的抽查人
     */
    public boolean isSpotCheckerOfTask(Long taskId, Long userId) {
        return TaskRoleManager.getInstance().hasRoleInTask(taskId, userId, 30);
    }

    /**
     * 判断用户在指定任务中应该使用的角色
     */
    public Integer resolveCurrentRoleType(Long taskId, Long userId) {
        // Status 3 checks checker, then worker, then spot checker. Status 4 checks spot checker,
        // then worker, then checker. Status 2 with rejections or spot checks checks worker first.
        // For any other case, or when the user holds no role in the branch, resolveRoleType
        // decides. For example, at status 4 a user who is both worker and checker gets 10.
        KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
        // 任务状态为 3 时
        if (task.getWork_status() == 3) {
            // 1 如果任务的检查人是自己那么自动让用户选择检查人的角色进行隐患刷选
            if (TaskRoleManager.getInstance().isCheckerOfTask(taskId, userId)) {
                return 20;
            }
            // 2 如果任务的整改人是自己那么自动让用户选择整改人的角色进行隐患刷选
            if (TaskRoleManager.getInstance().isWorkerOfTask(taskId, userId)) {
                return 10;
            }
            // 3 抽查人
            if (TaskRoleManager.getInstance().isSpotCheckerOfTask(taskId, userId)) {
                return 30;
            }
        }
        // 任务状态为 4 时
        if (task.getWork_status() == 4) {
            // 1 如果任务的抽查人是自己那么自动让用户选择抽查人的角色进行隐患刷选
            if (TaskRoleManager.getInstance().isSpotCheckerOfTask(taskId, userId)) {
                return 30;
            }
            // 2 如果任务的整改人是自己那么自动让用户选择整改人的角色进行隐患刷选
            if (TaskRoleManager.getInstance().isWorkerOfTask(taskId, userId)) {
                return 10;
            }
            // 3 检查人
            if (TaskRoleManager.getInstance().isCheckerOfTask(taskId, userId)) {
                return 20;
            }
        }
        // 任务状态为 2 且有驳回或抽查次数时
        if (task.getWork_status() == 2 && (task.getCheck_reject_count() > 0 || task.getSpot_check_count() > 0)) {
            // 1 如果任务的整改人是自己那么自动让用户选择整改人的角色为当前角色
            if (TaskRoleManager.getInstance().isWorkerOfTask(taskId, userId)) {
                return 10;
            }
            // 2 如果任务的检查人是自己那么自动让用户选择检查人的角色为当前角色
            if (TaskRoleManager.getInstance().isCheckerOfTask(taskId, userId)) {
                return 20;
            }

            // 3 抽查人
            if (TaskRoleManager.getInstance().isSpotCheckerOfTask(taskId, userId)) {
                return 30;
            }
        }

        // 否则按照优先级查找
        return TaskRoleManager.getInstance().resolveRoleType(userId, task.getId());
    }

    public boolean isOnlyFixByRepairer(Long projectID) {
        // Reads the project setting through the SettingService that ARouter provides. The result
        // is true only when the value equals KeyProcedureConfig.noLabel.
        String str = ARouter.getInstance().navigation(SettingService.class).getSettingValue(projectID, "KEY_PROCEDURE_ISSUE_ONLY_FIX_BY_REPAIRER");
        return KeyProcedureConfig.noLabel.equals(str);
    }
}
