/*
 * Keeps the local copies of task role groups and of user-to-role-group memberships in step with
 * incoming records, through one shared singleton whose DAO getters fetch the current DAO session
 * on every call. Both save methods split a batch by delete_at. Rows with a positive value are
 * removed by id, and the rest are inserted or replaced, each part in its own transaction with
 * saves first. The bulk delete clears both tables for a set of big task ids and then empties each
 * DAO's identity cache.
 */
package cn.nordalix.keyprocedure.biz.manager;

import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.KeyProTaskRoleGroupDao;
import cn.nordalix.bizcore.db.dataobject.KeyProUserInTaskRoleGroupDao;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTaskRoleGroup;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProUserInTaskRoleGroup;
import cn.nordalix.common.util.CollectionUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class KeyProRoleGroupService {
    private KeyProRoleGroupService() {
    }

    /**
     * Returns the instance built by the holder class, which the JVM creates once, the first time
     * the holder is touched.
     */
    public static KeyProRoleGroupService getInstance() {
        return InstanceHolder.instance;
    }

    protected KeyProTaskRoleGroupDao getTaskRoleGroupDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProTaskRoleGroupDao();
    }

    protected KeyProUserInTaskRoleGroupDao getUserInTaskRoleGroupDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProUserInTaskRoleGroupDao();
    }

    public void saveTaskRoleGroups(List<KeyProTaskRoleGroup> taskRoleGroups) {
        // A null or empty list writes nothing. Otherwise, for example, three groups with delete_at
        // 0, 0 and 7 give one insertOrReplace batch of two and one delete of a single id.
        if (CollectionUtils.isEmpty(taskRoleGroups)) {
            return;
        }
        List<KeyProTaskRoleGroup> toSaves = new ArrayList<>();
        List<Long> todels = new ArrayList<>();
        for (KeyProTaskRoleGroup roleGroup : taskRoleGroups) {
            if (roleGroup.getDelete_at() > 0L) {
                todels.add(roleGroup.getId());
            } else {
                toSaves.add(roleGroup);
            }
        }
        if (toSaves.size() > 0) {
            getTaskRoleGroupDao().insertOrReplaceInTx(toSaves);
        }
        if (todels.size() > 0) {
            getTaskRoleGroupDao().deleteByKeyInTx(todels);
        }
    }

    public void saveUserInTaskRoleGroups(List<KeyProUserInTaskRoleGroup> inRoleGroups) {
        if (CollectionUtils.isEmpty(inRoleGroups)) {
            return;
        }
        List<KeyProUserInTaskRoleGroup> toSaves = new ArrayList<>();
        List<Long> todels = new ArrayList<>();
        for (KeyProUserInTaskRoleGroup inRoleGroup : inRoleGroups) {
            // Same split as saveTaskRoleGroups: any positive delete_at marks the membership for
            // removal by its id.
            if (inRoleGroup.getDelete_at() > 0L) {
                todels.add(inRoleGroup.getId());
            } else {
                toSaves.add(inRoleGroup);
            }
        }
        if (toSaves.size() > 0) {
            getUserInTaskRoleGroupDao().insertOrReplaceInTx(toSaves);
        }
        if (todels.size() > 0) {
            getUserInTaskRoleGroupDao().deleteByKeyInTx(todels);
        }
    }

    public void deleteRoleGroupsByBigTask(List<Long> bigTaskIds) {
        QueryBuilder<KeyProTaskRoleGroup> queryBuilder = getTaskRoleGroupDao().queryBuilder();

        queryBuilder.where(KeyProTaskRoleGroupDao.Properties.Big_task_id.in(bigTaskIds));

        // The SQL delete bypasses the identity scope, so entities already loaded for these rows
        // could still be served from cache; detachAll below drops them.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

        getTaskRoleGroupDao().detachAll();

        QueryBuilder<KeyProUserInTaskRoleGroup> queryBuilder1 = getUserInTaskRoleGroupDao().queryBuilder();

        queryBuilder1.where(KeyProUserInTaskRoleGroupDao.Properties.Big_task_id.in(bigTaskIds));

        queryBuilder1.buildDelete().executeDeleteWithoutDetachingEntities();

        // Clears cached membership entities for the same reason as after the first delete.
        getUserInTaskRoleGroupDao().detachAll();
    }

    private static class InstanceHolder {
        private final static KeyProRoleGroupService instance = new KeyProRoleGroupService();
    }
}
