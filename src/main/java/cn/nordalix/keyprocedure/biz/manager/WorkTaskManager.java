/*
 * Stores construction work entries (KeyProWorkTask) and their per-save logs in greenDAO.
 * saveWorkTask is the single write path: it upserts the entry and always appends one new log.
 * recordStartConstruction and recordFinishConstruction build a fresh entry with status 2 or 3 and
 * pass it to saveWorkTask. Other methods query entries and logs for list and description screens.
 * The delete methods remove entries and logs, and deleteByBigTaskIds also deletes attachment files
 * by md5 through the routed FileDeleteService.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.util.TimeUtil;
import cn.nordalix.bizcore.db.dataobject.KeyProWorkTaskDao;
import cn.nordalix.bizcore.db.dataobject.KeyProWorkTaskLogDao;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTaskLog;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.service.file.FileDeleteService;
import cn.nordalix.common.util.StringUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.domain.biz.ShowDescInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkTaskManager {
    private static WorkTaskManager instance = null;
    private WorkTaskManager() {

    }

    public static WorkTaskManager getInstance() {
        if (WorkTaskManager.instance == null) {
            WorkTaskManager.instance = new WorkTaskManager();
        }

        return WorkTaskManager.instance;
    }

    private KeyProWorkTaskDao getWorkTaskDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProWorkTaskDao();
    }

    private KeyProWorkTaskLogDao getWorkTaskLogDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProWorkTaskLogDao();
    }

    public KeyProWorkTask getWorkTaskByUuid(String uuid) {
        return getWorkTaskDao().load(uuid);

    }

    /**
     * A condition with areaIdInPath set yields an empty list without querying. The task and
     * project filters are applied only when their ids are non-null and not invalidId. Rows come
     * newest first by client_create_at, and offset and limit are applied only when given.
     */
    public List<KeyProWorkTask> queryWorkTasks(DataFilterCondition condition) {
        if (condition.getAreaIdInPath() != null) {
            return new ArrayList<>();
        }

        QueryBuilder<KeyProWorkTask> todoQB = getWorkTaskDao().queryBuilder();

        if (condition.getTaskId() != null && !condition.getTaskId().equals(KeyProcedureConfig.invalidId)) {
            todoQB.where(KeyProWorkTaskDao.Properties.Task_id.eq(condition.getTaskId()));
        }
        if (condition.getProjectId() != null && !condition.getProjectId().equals(KeyProcedureConfig.invalidId)) {
            // IN with a single element, which selects the same rows as an eq filter.
            todoQB.where(KeyProWorkTaskDao.Properties.Project_id.in(new Object[]{condition.getProjectId()}));
        }

        todoQB.orderDesc(KeyProWorkTaskDao.Properties.Client_create_at);


        if (condition.getOffset() != null) {
            todoQB.offset(condition.getOffset());
        }
        if (condition.getLimit() != null) {
            todoQB.limit(condition.getLimit());
        }

        List<KeyProWorkTask> todoWorkTasks = todoQB.build().list();

        return todoWorkTasks;
    }

    /**
     * True when the task has at least one entry with status 3 and upload_flag 1, the same rows
     * deleteByTask removes.
     */
    public boolean hasPendingFinishedWork(Long taskId) {
        QueryBuilder<KeyProWorkTask> workTasksQB = getWorkTaskDao().queryBuilder();
        workTasksQB.where(KeyProWorkTaskDao.Properties.Task_id.eq(taskId));
        workTasksQB.where(KeyProWorkTaskDao.Properties.Status.eq(3));
        workTasksQB.where(KeyProWorkTaskDao.Properties.Upload_flag.eq(1));

        List<KeyProWorkTask> workTasks = workTasksQB.list();

        if (workTasks.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * A null clientCreateAt falls back to the current time, and that one timestamp is used for
     * update_at on both the entry and its log.
     */
    public void saveWorkTask(KeyProWorkTask updateWorkTask, SaveDescInfo descInfo, @Nullable Long clientCreateAt) {
        Long now = TimeUtil.getCurrentTime();
        if (clientCreateAt == null) {
            clientCreateAt = now;
        }

        // encodePhotoInfo returns the attachment md5 list at index 0 and the photo info at index
        // 1.
        String[] attachInfo = PhotoInfoHelper.getInstance().encodePhotoInfo(descInfo);
        String attachmentMd5List = attachInfo[0];
        String photoInfo = attachInfo[1];

        String uuid = StringUtils.randomUuid();
        String logUuid = StringUtils.randomUuid();

        String workTaskUuid;

        // An empty uuid marks a new entry: one random uuid serves as both the entry id and its
        // first log id, with upload_flag 1 and sync_flag false. For an existing entry, the stored
        // row is loaded to obtain the parent uuid. Its upload_flag becomes 2 unless it is still 1,
        // so an entry never uploaded stays at 1.
        if (TextUtils.isEmpty(updateWorkTask.getUuid())) {
            workTaskUuid = uuid;

            // the first log of a new work task shares the work task's uuid
            updateWorkTask.setUuid(uuid);
            updateWorkTask.setUpload_flag(1);
            updateWorkTask.setSync_flag(false);
            updateWorkTask.setClient_create_at(clientCreateAt);
            logUuid = uuid;
        } else {
            workTaskUuid = getWorkTaskDao().load(updateWorkTask.getUuid()).getUuid();
            if (updateWorkTask.getUpload_flag() != 1) {
                updateWorkTask.setUpload_flag(2);
            }
        }
        updateWorkTask.setUpdate_at(clientCreateAt);
        // Each save sets delete_at to 0, so upserting a previously deleted entry makes it live
        // again.
        updateWorkTask.setDelete_at(0L);

        getWorkTaskDao().insertOrReplace(updateWorkTask);


        KeyProWorkTaskLog workTaskLog = new KeyProWorkTaskLog();

        // For a new entry this is the entry's own uuid; for later saves it is the fresh random
        // uuid created above.
        workTaskLog.setUuid(logUuid);
        workTaskLog.setParent_uuid(workTaskUuid);

        workTaskLog.setBig_task_id(updateWorkTask.getBig_task_id());
        workTaskLog.setTask_id(updateWorkTask.getTask_id());
        workTaskLog.setProject_id(updateWorkTask.getProject_id());
        workTaskLog.setSender_id(SessionManager.getInstance().getUserId());

        workTaskLog.setStatus(updateWorkTask.getStatus());
        workTaskLog.setDesc(descInfo.getDesc());
        workTaskLog.setAttachment_md5_list(attachmentMd5List);
        workTaskLog.setClient_create_at(clientCreateAt);
        workTaskLog.setUpdate_at(clientCreateAt);
        workTaskLog.setUpload_flag(1);

        workTaskLog.setPhoto_info(photoInfo);

        // Uses a plain insert, not insertOrReplace, so every save adds one new log row under the
        // parent uuid.
        getWorkTaskLogDao().insert(workTaskLog);
    }

    /**
     * A null entry is ignored. The entry's related logs are deleted before the entry row itself.
     */
    private void deleteWorkTask(KeyProWorkTask workTask) {
        if (workTask == null) {
            return;
        }

        List<KeyProWorkTaskLog> workTaskLogs = workTask.getWorkTaskLogs();
        getWorkTaskLogDao().deleteInTx(workTaskLogs);
        getWorkTaskDao().delete(workTask);

    }

    /**
     * The uuid is left null so that saveWorkTask treats the built entry as new and assigns ids.
     */
    private KeyProWorkTask buildWorkTask(KeyProTask task) {
        KeyProWorkTask workTask = new KeyProWorkTask();

        workTask.setUuid(null);

        workTask.setBig_task_id(task.getBig_task_id());
        workTask.setTask_id(task.getId());
        workTask.setProject_id(task.getProject_id());
        workTask.setSender_id(SessionManager.getInstance().getUserId());

        return workTask;
    }

    /**
     * Every call creates a new entry with status 2, a fixed description text and no photos,
     * stamped with the current time.
     */
    public void recordStartConstruction(KeyProTask task) {
        KeyProWorkTask workTask = buildWorkTask(task);

        workTask.setStatus(2);

        SaveDescInfo saveDescInfo = new SaveDescInfo();
        saveDescInfo.setDesc("开始施工");
        saveDescInfo.setPhotoInfoList(new ArrayList<>());

        saveWorkTask(workTask, saveDescInfo, null);
    }

    /**
     * Same as recordStartConstruction, but with status 3, another fixed text, and the caller's
     * timestamp when one is given.
     */
    public void recordFinishConstruction(KeyProTask task, @Nullable Long clientCreateAt) {
        KeyProWorkTask workTask = buildWorkTask(task);

        workTask.setStatus(3);

        SaveDescInfo saveDescInfo = new SaveDescInfo();
        saveDescInfo.setDesc("施工完成,提交报验");
        saveDescInfo.setPhotoInfoList(new ArrayList<>());

        saveWorkTask(workTask, saveDescInfo, clientCreateAt);
    }

    /**
     * Runs in one transaction, so the finished entries still at upload_flag 1 and their logs are
     * removed together or not at all.
     */
    public void deleteByTask(final KeyProTask keyProTask) {
        DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<KeyProWorkTask> workTaskQB = getWorkTaskDao().queryBuilder();
                workTaskQB.where(KeyProWorkTaskDao.Properties.Task_id.eq(keyProTask.getId()));
                workTaskQB.where(KeyProWorkTaskDao.Properties.Status.eq(3));
                workTaskQB.where(KeyProWorkTaskDao.Properties.Upload_flag.eq(1));
                List<KeyProWorkTask> workTaskList = workTaskQB.list();
                for (KeyProWorkTask workTask : workTaskList) {
                    deleteWorkTask(workTask);
                }
            }
        });
    }

    /**
     * Logs are read in query order with no sort. A log is dropped only when both its md5 list and
     * its description are empty.
     */
    public List<ShowDescInfo> getLogDescInfos(String parentUuid) {

        QueryBuilder<KeyProWorkTaskLog> workLogQB = getWorkTaskLogDao().queryBuilder();
        workLogQB.where(KeyProWorkTaskLogDao.Properties.Parent_uuid.eq(parentUuid));
        List<KeyProWorkTaskLog> workTaskLogs = workLogQB.build().list();

        List<KeyProWorkTaskLog> fixedWorkTaskLogs = new ArrayList<>();
        for (int i = 0; i < workTaskLogs.size(); i++) {
            KeyProWorkTaskLog workTaskLog = workTaskLogs.get(i);

            if (!TextUtils.isEmpty(workTaskLog.getAttachment_md5_list()) || !TextUtils.isEmpty(workTaskLog.getDesc())) {
                fixedWorkTaskLogs.add(workTaskLog);
            }
        }

        List<ShowDescInfo> descInfos = new ArrayList<>();
        for (KeyProWorkTaskLog workTaskLog : fixedWorkTaskLogs) {
            ShowDescInfo descInfo = new ShowDescInfo();
            descInfo.setDesc(workTaskLog.getDesc());
            descInfo.setSender_id(workTaskLog.getSender_id());
            descInfo.setUpdate_at(workTaskLog.getUpdate_at());
            descInfo.setPhotoInfoList(AttachmentManager.getInstance().parsePhotoInfos(workTaskLog.getAttachment_md5_list()));

            descInfos.add(descInfo);
        }

        return descInfos;
    }

    /**
     * Returns each sender with a status-3 entry on any of the tasks. The result has no defined
     * order.
     */
    public List<Long> getSenderIdsByTaskIds(List<Long> taskIds) {

        QueryBuilder<KeyProWorkTask> workTaskQB = getWorkTaskDao().queryBuilder();

        workTaskQB.where(KeyProWorkTaskDao.Properties.Task_id.in(taskIds));

        workTaskQB.where(KeyProWorkTaskDao.Properties.Status.eq(3));

        // groups the rows by sender so that each sender is returned once
        workTaskQB.where(new WhereCondition.StringCondition("1 GROUP BY " + KeyProWorkTaskDao.Properties.Sender_id.columnName));

        List<KeyProWorkTask> keyProWorkTaskList = workTaskQB.list();

        List<Long> senderIds = new ArrayList<>();
        for (KeyProWorkTask c : keyProWorkTaskList) {
            senderIds.add(c.getSender_id());
        }
        return senderIds;
    }

    /**
     * Picks the status-3 entry with the latest update_at and returns its client_create_at, or 0L
     * when the task has none.
     */
    public Long getLatestClientCreateAt(KeyProTask task) {
        QueryBuilder<KeyProWorkTask> workTaskQB = getWorkTaskDao().queryBuilder();
        workTaskQB.where(KeyProWorkTaskDao.Properties.Task_id.eq(task.getId()))
                .where(KeyProWorkTaskDao.Properties.Status.eq(3))
                .orderDesc(KeyProWorkTaskDao.Properties.Update_at);

        List<KeyProWorkTask> workTaskList = workTaskQB.list();
        if (workTaskList.size() > 0) {
            return workTaskList.get(0).getClient_create_at();
        }

        return 0L;
    }

    /**
     * Runs in three steps: bulk-delete entries by big_task_id, collect attachment md5s from the
     * matching logs and delete those logs, then delete the collected files. For example, logs
     * holding "a,b" and "c" give [a, b, c]. Duplicates are kept, and none of this runs in a
     * transaction.
     */
    public void deleteByBigTaskIds(List<Long> bigTaskIds) {

        {
            QueryBuilder<KeyProWorkTask> workTaskQB = getWorkTaskDao().queryBuilder();
            workTaskQB.where(KeyProWorkTaskDao.Properties.Big_task_id.in(bigTaskIds));

            workTaskQB.buildDelete().executeDeleteWithoutDetachingEntities();
            // The bulk delete leaves cached entities in the DAO's identity scope. detachAll clears
            // them so that a later load does not return rows that were deleted.
            getWorkTaskDao().detachAll();
        }

        List<String> attachments = new ArrayList<>();
        {
            QueryBuilder<KeyProWorkTaskLog> workTaskLogQB = getWorkTaskLogDao().queryBuilder();
            workTaskLogQB.where(KeyProWorkTaskLogDao.Properties.Big_task_id.in(bigTaskIds));

            List<KeyProWorkTaskLog> workTaskLogList = workTaskLogQB.list();
            for (KeyProWorkTaskLog workTaskLog: workTaskLogList) {
                if (!TextUtils.isEmpty(workTaskLog.getAttachment_md5_list())) {
                    attachments.addAll(Arrays.asList(workTaskLog.getAttachment_md5_list().split(",")));
                }
            }

            getWorkTaskLogDao().deleteInTx(workTaskLogList);
        }

        {
            ARouter.getInstance().navigation(FileDeleteService.class).deleteFilesByMd5(attachments);
        }
    }
}
