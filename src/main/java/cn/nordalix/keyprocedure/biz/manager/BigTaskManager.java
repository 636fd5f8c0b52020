/*
 * Keeps the local greenDAO table of big tasks in step with an incoming batch. saveBigTasks splits
 * the batch into live rows, which are inserted or replaced, and rows with a positive delete_at,
 * whose ids are collected for removal. For the removed ids, dependent records held by the other
 * managers and services are purged first, per-id update markers are reset through a routed
 * HttpPortService, and then the big-task rows are deleted by key. The DAO is fetched from
 * DatabaseManager on every call rather than cached.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.support.annotation.NonNull;

import cn.nordalix.bizcore.db.dataobject.KeyProBigTaskDao;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProBigTask;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.service.common.HttpPortService;
import cn.nordalix.common.util.CollectionUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class BigTaskManager {

    /**
     * Holder-class singleton: the JVM creates the instance once, the first time getInstance
     * touches InstanceHolder, and class initialisation makes that creation thread-safe without
     * locking.
     */
    private static class InstanceHolder {
        private static final BigTaskManager instance = new BigTaskManager();
    }

    private BigTaskManager() {
    }

    public static BigTaskManager getInstance() {
        return InstanceHolder.instance;
    }

    private KeyProBigTaskDao getBigTaskDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProBigTaskDao();
    }

    /**
     * An empty batch, as judged by CollectionUtils.isEmpty, returns before any database work;
     * otherwise each row goes into exactly one of two lists.
     */
    public void saveBigTasks(List<KeyProBigTask> bigTaskList) {
        if (CollectionUtils.isEmpty(bigTaskList)) {
            return;
        }

        List<KeyProBigTask> bigTasks = new ArrayList<>();
        List<Long> bigTaskIds = new ArrayList<>();
        for (KeyProBigTask bigTask : bigTaskList) {
            // A delete_at of 0 keeps the row as live, and any value above 0 marks it for deletion.
            // For example, delete_at 0 means the row is saved, and delete_at 1500 means its id is
            // queued for removal.
            if (bigTask.getDelete_at() > 0) {
                bigTaskIds.add(bigTask.getId());
            } else {
                bigTasks.add(bigTask);
            }
        }

        if (bigTasks.size() > 0) {
            getBigTaskDao().insertOrReplaceInTx(bigTasks);
        }

        if (bigTaskIds.size() > 0) {
            // The dependent data goes first, using the same id list. The two steps are not wrapped
            // in one transaction, so a failure in deleteByKeyInTx would leave the dependents gone
            // while the big-task rows remain.
            deleteRelatedData(bigTaskIds);
            getBigTaskDao().deleteByKeyInTx(bigTaskIds);
        }
    }

    private void deleteRelatedData(List<Long> bigTaskIdList) {
        KeyProIssueManager.getInstance().deleteIssuesByBigTaskIds(bigTaskIdList);
        WorkTaskManager.getInstance().deleteByBigTaskIds(bigTaskIdList);
        BigTaskCleaner.getInstance().deleteRecordsByBigTaskIds(bigTaskIdList);
        CompleteRecordManager.getInstance().deleteByBigTaskIds(bigTaskIdList);
        CheckRecordLogManager.getInstance().deleteByBigTaskIds(bigTaskIdList);
        KeyProTaskService.getInstance().deleteTasksByBigTask(bigTaskIdList);
        KeyProRoleGroupService.getInstance().deleteRoleGroupsByBigTask(bigTaskIdList);
        // For each removed big-task id, saveUpdatedSecond is called with nine fixed keys, each set
        // to 0L and tied to the id's decimal string. The router lookup is repeated on every
        // iteration.
        for (Long bigTaskId : bigTaskIdList) {
            String bigTaskIdStr = bigTaskId.toString();
            HttpPortService httpPortService = ARouter.getInstance().navigation(HttpPortService.class);
            httpPortService.saveUpdatedSecond("K07",
                    0L, bigTaskIdStr);
            httpPortService.saveUpdatedSecond("K08",
                    0L, bigTaskIdStr);
            httpPortService.saveUpdatedSecond("K09",
                    0L, bigTaskIdStr);
            httpPortService.saveUpdatedSecond("K10",
                    0L, bigTaskIdStr);
            httpPortService.saveUpdatedSecond("K11",
                    0L, bigTaskIdStr);
            httpPortService.saveUpdatedSecond("K12",
                    0L, bigTaskIdStr);
            httpPortService.saveUpdatedSecond("K15",
                    0L, bigTaskIdStr);
            httpPortService.saveUpdatedSecond("K03",
                    0L, bigTaskIdStr);
            httpPortService.saveUpdatedSecond("K04",
                    0L, bigTaskIdStr);
        }

    }

    /**
     * Returns the ids of every locally stored big task whose project_id equals projectId, in query
     * order, or an empty list when none match.
     */
    public List<Long> getBigTaskIdsByProject(@NonNull Long projectId) {
        QueryBuilder<KeyProBigTask> queryBuilder = getBigTaskDao().queryBuilder();
        queryBuilder.where(KeyProBigTaskDao.Properties.Project_id.eq(projectId));
        List<KeyProBigTask> bigTaskList = queryBuilder.list();
        List<Long> taskIds = new ArrayList<>();
        for (KeyProBigTask bigTask : bigTaskList) {
            taskIds.add(bigTask.getId());
        }
        return taskIds;
    }
}
