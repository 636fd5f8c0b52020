/*
 * Keeps the local key-procedure tables (issues, records, work tasks, complete records and their
 * log tables, plus check record logs) in step with incoming batches, and builds outgoing Upload*
 * objects from pending rows. The save* methods split each batch by delete_at: live rows are
 * inserted or replaced and deleted rows are removed by uuid. Pending rows are those whose
 * Upload_flag is 1 or 2; hasPendingLogs counts them across the log tables, and the get*ToUpload
 * methods list them per project. The to* methods turn each listed parent into one Upload item per
 * flag-1 log, oldest first. The mark*Uploaded methods take those same Upload items back and set
 * upload_flag to 0 and sync_flag to true, so the rows stop matching the pending filters.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.support.annotation.NonNull;

import cn.nordalix.bizcore.db.manager.DaoUtils;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.KeyProCheckRecordLogDao;
import cn.nordalix.bizcore.db.dataobject.KeyProCompleteRecordDao;
import cn.nordalix.bizcore.db.dataobject.KeyProCompleteRecordLogDao;
import cn.nordalix.bizcore.db.dataobject.KeyProIssueDao;
import cn.nordalix.bizcore.db.dataobject.KeyProIssueLogDao;
import cn.nordalix.bizcore.db.dataobject.KeyProRecordDao;
import cn.nordalix.bizcore.db.dataobject.KeyProRecordLogDao;
import cn.nordalix.bizcore.db.dataobject.KeyProWorkTaskDao;
import cn.nordalix.bizcore.db.dataobject.KeyProWorkTaskLogDao;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckRecordLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecordLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssueLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProRecordLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTaskLog;
import cn.nordalix.keyprocedure.domain.upload.UploadCheckRecordLog;
import cn.nordalix.keyprocedure.domain.upload.UploadCompleteRecord;
import cn.nordalix.keyprocedure.domain.upload.UploadIssue;
import cn.nordalix.keyprocedure.domain.upload.UploadRecord;
import cn.nordalix.keyprocedure.domain.upload.UploadWorkTask;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds no data of its own: every method reaches the tables through a DAO fetched from
 * DatabaseManager's session at call time, so the single instance only gives callers a shared entry
 * point.
 */
public class KeyProSyncManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static KeyProSyncManager ourInstance = null;

    private KeyProSyncManager() {
    }

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static KeyProSyncManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new KeyProSyncManager();
        }
        return ourInstance;
    }

    /**
     * Each DAO getter asks DatabaseManager for the current session on every call and caches
     * nothing, so callers always get the DAO of whatever session is active at that moment.
     */
    public KeyProIssueDao getIssueDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProIssueDao();
    }

    public KeyProIssueLogDao getIssueLogDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProIssueLogDao();
    }

    public KeyProRecordDao getRecordDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProRecordDao();
    }

    public KeyProRecordLogDao getRecordLogDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProRecordLogDao();
    }

    /**
     * Private, unlike its siblings, so work-task table access from outside goes through
     * saveWorkTasks, getWorkTasksToUpload and markWorkTasksUploaded.
     */
    private KeyProWorkTaskDao getWorkTaskDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProWorkTaskDao(); }

    public KeyProWorkTaskLogDao getWorkTaskLogDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProWorkTaskLogDao();
    }

    public KeyProCompleteRecordDao getCompleteRecordDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProCompleteRecordDao();
    }

    public KeyProCompleteRecordLogDao getCompleteRecordLogDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProCompleteRecordLogDao();
    }

    public KeyProCheckRecordLogDao getCheckRecordLogDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProCheckRecordLogDao();
    }

    /**
     * A null or empty list is a no-op. Otherwise each issue is routed by delete_at: zero or
     * negative means live and is upserted, positive means deleted and its uuid is removed by key.
     */
    public void saveIssues(List<KeyProIssue> keyProIssues) {
        if (keyProIssues == null || keyProIssues.isEmpty()) {
            return;
        }

        List<KeyProIssue> newIssues = new ArrayList<>();
        List<String> deletedIssueUuids = new ArrayList<>();
        for (KeyProIssue keyProIssue : keyProIssues) {
            // Example: delete_at 0 goes to newIssues, while delete_at 1500 adds the uuid to
            // deletedIssueUuids, and the issue object itself is not stored.
            if (keyProIssue.getDelete_at() <= 0) {
                newIssues.add(keyProIssue);
            } else {
                deletedIssueUuids.add(keyProIssue.getUuid());
            }
        }
        // Each bulk call runs only when its list is non-empty, so a batch made only of deletions
        // never opens an insert transaction.
        if (newIssues.size() > 0) {
            getIssueDao().insertOrReplaceInTx(newIssues);
        }
        // Deletes run after the upserts. If the same uuid appears twice in a batch, once live and
        // once deleted, the row ends up removed.
        if (deletedIssueUuids.size() > 0) {
            getIssueDao().deleteByKeyInTx(deletedIssueUuids);
        }
    }

    /**
     * Same live/deleted split as saveIssues, applied to the issue log table; the uuid passed to
     * deleteByKeyInTx is the log's own uuid, not the issue's.
     */
    public void saveIssueLogs(List<KeyProIssueLog> keyProIssueLogs) {
        if (keyProIssueLogs == null || keyProIssueLogs.isEmpty()) {
            return;
        }

        List<KeyProIssueLog> newIssueLogs = new ArrayList<>();
        List<String> deletedIssueLogUuids = new ArrayList<>();
        for (KeyProIssueLog keyProIssueLog : keyProIssueLogs) {
            if (keyProIssueLog.getDelete_at() <= 0) {
                newIssueLogs.add(keyProIssueLog);
            } else {
                deletedIssueLogUuids.add(keyProIssueLog.getUuid());
            }
        }
        if (newIssueLogs.size() > 0) {
            getIssueLogDao().insertOrReplaceInTx(newIssueLogs);
        }
        if (deletedIssueLogUuids.size() > 0) {
            getIssueLogDao().deleteByKeyInTx(deletedIssueLogUuids);
        }
    }

    /**
     * Applies a record batch with the delete_at rule (zero or below is upserted, above zero is
     * deleted by uuid), using two separate transactions.
     */
    public void saveRecords(List<KeyProRecord> keyProRecords) {
        if (keyProRecords == null || keyProRecords.isEmpty()) {
            return;
        }

        List<KeyProRecord> newRecords = new ArrayList<>();
        List<String> deletedRecordUuids = new ArrayList<>();
        for (KeyProRecord keyProRecord : keyProRecords) {
            if (keyProRecord.getDelete_at() <= 0) {
                newRecords.add(keyProRecord);
            } else {
                deletedRecordUuids.add(keyProRecord.getUuid());
            }
        }
        if (newRecords.size() > 0) {
            getRecordDao().insertOrReplaceInTx(newRecords);
        }
        if (deletedRecordUuids.size() > 0) {
            getRecordDao().deleteByKeyInTx(deletedRecordUuids);
        }
    }

    /**
     * Applies a record log batch. Deleted logs are removed by their own uuid, and their parent
     * record is left untouched.
     */
    public void saveRecordLogs(List<KeyProRecordLog> keyProRecordLogs) {
        if (keyProRecordLogs == null || keyProRecordLogs.isEmpty()) {
            return;
        }

        List<KeyProRecordLog> newLogs = new ArrayList<>();
        List<String> deletedLogUuids = new ArrayList<>();
        for (KeyProRecordLog keyProRecordLog : keyProRecordLogs) {
            if (keyProRecordLog.getDelete_at() <= 0) {
                newLogs.add(keyProRecordLog);
            } else {
                deletedLogUuids.add(keyProRecordLog.getUuid());
            }
        }
        if (newLogs.size() > 0) {
            getRecordLogDao().insertOrReplaceInTx(newLogs);
        }
        if (deletedLogUuids.size() > 0) {
            getRecordLogDao().deleteByKeyInTx(deletedLogUuids);
        }
    }

    /**
     * Applies a complete record batch with the same delete_at split and the upsert-then-delete
     * order.
     */
    public void saveCompleteRecords(List<KeyProCompleteRecord> completeRecords) {
        if (completeRecords == null || completeRecords.isEmpty()) {
            return;
        }

        List<KeyProCompleteRecord> newRecords = new ArrayList<>();
        List<String> deletedRecordUuids = new ArrayList<>();
        for (KeyProCompleteRecord completeRecord : completeRecords) {
            if (completeRecord.getDelete_at() <= 0) {
                newRecords.add(completeRecord);
            } else {
                deletedRecordUuids.add(completeRecord.getUuid());
            }
        }
        if (newRecords.size() > 0) {
            getCompleteRecordDao().insertOrReplaceInTx(newRecords);
        }
        if (deletedRecordUuids.size() > 0) {
            getCompleteRecordDao().deleteByKeyInTx(deletedRecordUuids);
        }
    }

    /**
     * Applies a complete record log batch; rows with delete_at above zero are removed by log uuid
     * after the live rows are written.
     */
    public void saveCompleteRecordLogs(List<KeyProCompleteRecordLog> completeRecordLogs) {
        if (completeRecordLogs == null || completeRecordLogs.isEmpty()) {
            return;
        }

        List<KeyProCompleteRecordLog> newRecordLogs = new ArrayList<>();
        List<String> deletedRecordLogUuids = new ArrayList<>();
        for (KeyProCompleteRecordLog completeRecordLog : completeRecordLogs) {
            if (completeRecordLog.getDelete_at() <= 0) {
                newRecordLogs.add(completeRecordLog);
            } else {
                deletedRecordLogUuids.add(completeRecordLog.getUuid());
            }
        }
        if (newRecordLogs.size() > 0) {
            getCompleteRecordLogDao().insertOrReplaceInTx(newRecordLogs);
        }
        if (deletedRecordLogUuids.size() > 0) {
            getCompleteRecordLogDao().deleteByKeyInTx(deletedRecordLogUuids);
        }
    }

    /**
     * Applies a work task batch through the private work task DAO, using the same delete_at rule
     * as the other save methods.
     */
    public void saveWorkTasks(List<KeyProWorkTask> workTasks) {
        if (workTasks == null || workTasks.isEmpty()) {
            return;
        }

        List<KeyProWorkTask> newWorkTasks = new ArrayList<>();
        List<String> deletedTaskUuids = new ArrayList<>();
        for (KeyProWorkTask workTask : workTasks) {
            if (workTask.getDelete_at() <= 0) {
                newWorkTasks.add(workTask);
            } else {
                deletedTaskUuids.add(workTask.getUuid());
            }
        }
        if (newWorkTasks.size() > 0) {
            getWorkTaskDao().insertOrReplaceInTx(newWorkTasks);
        }
        if (deletedTaskUuids.size() > 0) {
            getWorkTaskDao().deleteByKeyInTx(deletedTaskUuids);
        }
    }

    /**
     * Applies a work task log batch; a log whose delete_at is positive is deleted by uuid rather
     * than stored.
     */
    public void saveWorkTaskLogs(List<KeyProWorkTaskLog> workTaskLogs) {
        if (workTaskLogs == null || workTaskLogs.isEmpty()) {
            return;
        }

        List<KeyProWorkTaskLog> newWorkTaskLogs = new ArrayList<>();
        List<String> deletedTaskLogUuids = new ArrayList<>();
        for (KeyProWorkTaskLog workTaskLog : workTaskLogs) {
            if (workTaskLog.getDelete_at() <= 0) {
                newWorkTaskLogs.add(workTaskLog);
            } else {
                deletedTaskLogUuids.add(workTaskLog.getUuid());
            }
        }
        if (newWorkTaskLogs.size() > 0) {
            getWorkTaskLogDao().insertOrReplaceInTx(newWorkTaskLogs);
        }
        if (deletedTaskLogUuids.size() > 0) {
            getWorkTaskLogDao().deleteByKeyInTx(deletedTaskLogUuids);
        }
    }

    /**
     * Applies a check record log batch. Because this table has no parent table, this is the only
     * save call needed for check results.
     */
    public void saveCheckRecordLogs(List<KeyProCheckRecordLog> checkRecordLogs) {
        if (checkRecordLogs == null || checkRecordLogs.isEmpty()) {
            return;
        }

        List<KeyProCheckRecordLog> newCheckRecordLogs = new ArrayList<>();
        List<String> deletedCheckRecordLogUuids = new ArrayList<>();
        for (KeyProCheckRecordLog checkRecordLog : checkRecordLogs) {
            if (checkRecordLog.getDelete_at() <= 0) {
                newCheckRecordLogs.add(checkRecordLog);
            } else {
                deletedCheckRecordLogUuids.add(checkRecordLog.getUuid());
            }
        }
        if (newCheckRecordLogs.size() > 0) {
            getCheckRecordLogDao().insertOrReplaceInTx(newCheckRecordLogs);
        }
        if (deletedCheckRecordLogUuids.size() > 0) {
            getCheckRecordLogDao().deleteByKeyInTx(deletedCheckRecordLogUuids);
        }
    }

    /**
     * Uses a threshold of 1, so the answer is true as soon as any single pending log exists for
     * the project.
     */
    public boolean hasPendingLogs(@NonNull Long projectId) {
        return hasPendingLogs(projectId, 1);
    }

    // Adds up logs with upload flag 1 or 2 across the log tables, returning early once checkCount is reached.
    public boolean hasPendingLogs(@NonNull Long projectId, @NonNull int checkCount) {
        int count = 0;
        // Issue and record logs are matched by the project's big task ids rather than by project
        // id, so the id list from BigTaskManager decides which of those logs are counted.
        List<Long> taskIds = BigTaskManager.getInstance().getBigTaskIdsByProject(projectId);
        QueryBuilder<KeyProIssueLog> issueLogQueryBuilder = getIssueLogDao().queryBuilder();
        // Successive where/whereOr calls on a greenDAO QueryBuilder are ANDed, so this reads
        // big_task_id IN (ids) AND (flag = 1 OR flag = 2).
        issueLogQueryBuilder.where(KeyProIssueLogDao.Properties.Big_task_id.in(taskIds)
        );
        // Both flag values count as pending here, whereas the to* conversions below pick only
        // flag-1 logs.
        issueLogQueryBuilder.whereOr(
                KeyProIssueLogDao.Properties.Upload_flag.eq(1),
                KeyProIssueLogDao.Properties.Upload_flag.eq(2)
        );
        // count() returns a long and is added to the running total before narrowing to int.
        count = (int) (count + issueLogQueryBuilder.count());
        // Returns early so later tables are not queried once the threshold is met. Example:
        // checkCount 1 and three issue logs returns true without touching the other four tables.
        if (count >= checkCount) {
            return true;
        }

        QueryBuilder<KeyProRecordLog> recordLogQueryBuilder = getRecordLogDao().queryBuilder();
        recordLogQueryBuilder.where(KeyProRecordLogDao.Properties.Big_task_id.in(taskIds)
        );
        recordLogQueryBuilder.whereOr(
                KeyProRecordLogDao.Properties.Upload_flag.eq(1),
                KeyProRecordLogDao.Properties.Upload_flag.eq(2)
        );
        count = (int) (count + recordLogQueryBuilder.count());
        if (count >= checkCount) {
            return true;
        }

        QueryBuilder<KeyProWorkTaskLog> taskLogQueryBuilder = getWorkTaskLogDao().queryBuilder();
        // From this table on, the filter is project_id rather than big task ids, because these log
        // tables are queried directly by project.
        taskLogQueryBuilder.where(KeyProWorkTaskLogDao.Properties.Project_id.eq(projectId)
        );
        taskLogQueryBuilder.whereOr(
                KeyProWorkTaskLogDao.Properties.Upload_flag.eq(1),
                KeyProWorkTaskLogDao.Properties.Upload_flag.eq(2)
        );
        // The compound += narrows the long count implicitly, the same result as the explicit cast
        // above.
        count += taskLogQueryBuilder.count();
        if (count >= checkCount) {
            return true;
        }

        QueryBuilder<KeyProCompleteRecordLog> completeRecordLogQueryBuilder = getCompleteRecordLogDao().queryBuilder();
        completeRecordLogQueryBuilder.where(KeyProCompleteRecordLogDao.Properties.Project_id.eq(projectId)
        );
        completeRecordLogQueryBuilder.whereOr(
                KeyProCompleteRecordLogDao.Properties.Upload_flag.eq(1),
                KeyProCompleteRecordLogDao.Properties.Upload_flag.eq(2)
        );
        count += completeRecordLogQueryBuilder.count();
        if (count >= checkCount) {
            return true;
        }

        QueryBuilder<KeyProCheckRecordLog> checkRecordLogQueryBuilder = getCheckRecordLogDao().queryBuilder();
        checkRecordLogQueryBuilder.where(KeyProCheckRecordLogDao.Properties.Project_id.eq(projectId)
        );
        checkRecordLogQueryBuilder.whereOr(
                KeyProCheckRecordLogDao.Properties.Upload_flag.eq(1),
                KeyProCheckRecordLogDao.Properties.Upload_flag.eq(2)
        );
        // Example: checkCount 5 with 2 issue, 1 record, 0 task, 1 complete and 0 check logs gives
        // 4, so the method returns false.
        count += checkRecordLogQueryBuilder.count();

        return count >= checkCount;
    }

    /**
     * Returns the project's issues whose Upload_flag is 1 or 2. The result is the input for
     * toUploadIssues and runs a fresh query on every call.
     */
    public List<KeyProIssue> getIssuesToUpload(Long projectId) {
        QueryBuilder<KeyProIssue> issueQueryBuilder = getIssueDao().queryBuilder();
        issueQueryBuilder.where(KeyProIssueDao.Properties.Project_id.eq(projectId)
        );
        issueQueryBuilder.whereOr(
                KeyProIssueDao.Properties.Upload_flag.eq(1),
                KeyProIssueDao.Properties.Upload_flag.eq(2)
        );
        return issueQueryBuilder.build().list();
    }

    /**
     * Returns the project's records flagged 1 or 2, ready to pass to toUploadRecords.
     */
    public List<KeyProRecord> getRecordsToUpload(Long projectId) {
        QueryBuilder<KeyProRecord> recordQueryBuilder = getRecordDao().queryBuilder();
        recordQueryBuilder.where(KeyProRecordDao.Properties.Project_id.eq(projectId)
        );
        recordQueryBuilder.whereOr(
                KeyProRecordDao.Properties.Upload_flag.eq(1),
                KeyProRecordDao.Properties.Upload_flag.eq(2)
        );
        return recordQueryBuilder.build().list();
    }

    /**
     * Returns the project's work tasks flagged 1 or 2, the parents that toUploadWorkTasks expands
     * into their logs.
     */
    public List<KeyProWorkTask> getWorkTasksToUpload(Long projectId) {
        QueryBuilder<KeyProWorkTask> taskQueryBuilder = getWorkTaskDao().queryBuilder();
        taskQueryBuilder.where(KeyProWorkTaskDao.Properties.Project_id.eq(projectId)
        );
        taskQueryBuilder.whereOr(
                KeyProWorkTaskDao.Properties.Upload_flag.eq(1),
                KeyProWorkTaskDao.Properties.Upload_flag.eq(2)
        );
        return taskQueryBuilder.build().list();
    }

    /**
     * Returns the project's complete records flagged 1 or 2, the input for
     * toUploadCompleteRecords.
     */
    public List<KeyProCompleteRecord> getCompleteRecordsToUpload(Long projectId) {
        QueryBuilder<KeyProCompleteRecord> taskQueryBuilder = getCompleteRecordDao().queryBuilder();
        taskQueryBuilder.where(KeyProCompleteRecordDao.Properties.Project_id.eq(projectId)
        );
        taskQueryBuilder.whereOr(
                KeyProCompleteRecordDao.Properties.Upload_flag.eq(1),
                KeyProCompleteRecordDao.Properties.Upload_flag.eq(2)
        );
        return taskQueryBuilder.build().list();
    }

    /**
     * Returns the check record logs themselves, flagged 1 or 2, since toUploadCheckRecordLogs
     * converts them one to one without any child lookup.
     */
    public List<KeyProCheckRecordLog> getCheckRecordLogsToUpload(Long projectId) {
        QueryBuilder<KeyProCheckRecordLog> checkRecordLogQueryBuilder = getCheckRecordLogDao().queryBuilder();
        checkRecordLogQueryBuilder.where(KeyProCheckRecordLogDao.Properties.Project_id.eq(projectId)
        );
        checkRecordLogQueryBuilder.whereOr(
                KeyProCheckRecordLogDao.Properties.Upload_flag.eq(1),
                KeyProCheckRecordLogDao.Properties.Upload_flag.eq(2)
        );
        return checkRecordLogQueryBuilder.build().list();
    }

    /**
     * Builds one UploadIssue per flag-1 log of each given issue, never one per issue, so an issue
     * with no flag-1 logs contributes nothing. Output is grouped by issue in input order.
     */
    public List<UploadIssue> toUploadIssues(List<KeyProIssue> keyProIssues) {
        List<UploadIssue> uploadIssues = new ArrayList<>();

        if (keyProIssues == null || keyProIssues.isEmpty()) {
            return uploadIssues;
        }

        for (KeyProIssue keyProIssue : keyProIssues) {
            QueryBuilder<KeyProIssueLog> keyProIssueLogQueryBuilder = getIssueLogDao().queryBuilder();
            // Matches logs by issue_uuid and Upload_flag exactly 1, oldest client_create_at first,
            // so each issue's changes are emitted in the order they were made.
            keyProIssueLogQueryBuilder
                    .where(KeyProIssueLogDao.Properties.Issue_uuid.eq(keyProIssue.getUuid()))
                    .where(KeyProIssueLogDao.Properties.Upload_flag.eq(1))
                    .orderAsc(KeyProIssueLogDao.Properties.Client_create_at);
            List<KeyProIssueLog> keyProIssueLogs = keyProIssueLogQueryBuilder.build().list();
            // Each log becomes its own UploadIssue whose uuid is the log uuid and whose issue_uuid
            // is the parent. markIssuesUploaded relies on this pairing to find both rows again.
            for (KeyProIssueLog keyProIssueLog : keyProIssueLogs) {
                UploadIssue uploadIssue = new UploadIssue();
                uploadIssue.setUuid(keyProIssueLog.getUuid());
                // Project, drawing, position, type and area come from the parent issue, while
                // status, description, attachments, dates and people come from the log.
                uploadIssue.setProject_id(keyProIssue.getProject_id());
                uploadIssue.setBig_task_id(keyProIssueLog.getBig_task_id());
                uploadIssue.setTask_id(keyProIssueLog.getTask_id());
                uploadIssue.setIssue_uuid(keyProIssueLog.getIssue_uuid());
                uploadIssue.setSender_id(keyProIssueLog.getSender_id());
                uploadIssue.setDesc(keyProIssueLog.getDesc());
                uploadIssue.setDrawing_md5(keyProIssue.getDrawing_md5());
                uploadIssue.setPos_x(keyProIssue.getPos_x());
                uploadIssue.setPos_y(keyProIssue.getPos_y());
                uploadIssue.setTyp(keyProIssue.getTyp());
                uploadIssue.setStatus(keyProIssueLog.getStatus());
                uploadIssue.setAttachment_md5_list(keyProIssueLog.getAttachment_md5_list());
                uploadIssue.setPhoto_info(keyProIssueLog.getPhoto_info());
                uploadIssue.setEnd_on(keyProIssueLog.getEnd_on());
                uploadIssue.setRepairer_id(keyProIssueLog.getRepairer_id());
                uploadIssue.setCondition(keyProIssueLog.getCondition());
                uploadIssue.setCheck_item_code(keyProIssueLog.getCheck_item_code());
                uploadIssue.setArea_id(keyProIssue.getArea_id());
                // Client time is stored in milliseconds and sent in seconds by integer division.
                // Example: 12345678 ms becomes 12345.
                uploadIssue.setClient_create_at(keyProIssueLog.getClient_create_at() / 1000);
                // -1 is passed on unchanged; other values go from milliseconds to seconds
                uploadIssue.setPlan_end_on(keyProIssueLog.getPlan_end_on().equals(-1L) ? -1L : keyProIssueLog.getPlan_end_on() / 1000);

                uploadIssues.add(uploadIssue);
            }
        }
        return uploadIssues;
    }

    /**
     * Expands each record into one UploadRecord per flag-1 record log. Records without such logs
     * are skipped, and the output is empty for null or empty input.
     */
    public List<UploadRecord> toUploadRecords(List<KeyProRecord> keyProRecords) {
        List<UploadRecord> uploadRecords = new ArrayList<>();

        if (keyProRecords == null || keyProRecords.isEmpty()) {
            return uploadRecords;
        }

        for (KeyProRecord keyProRecord : keyProRecords) {
            QueryBuilder<KeyProRecordLog> keyProRecordLogQueryBuilder = getRecordLogDao().queryBuilder();
            // The log filter is record_uuid and Upload_flag 1, in ascending client_create_at,
            // which keeps each record's entries in creation order.
            keyProRecordLogQueryBuilder
                    .where(KeyProRecordLogDao.Properties.Record_uuid.eq(keyProRecord.getUuid()))
                    .where(KeyProRecordLogDao.Properties.Upload_flag.eq(1))
                    .orderAsc(KeyProRecordLogDao.Properties.Client_create_at);
            List<KeyProRecordLog> keyProRecordLogs = keyProRecordLogQueryBuilder.build().list();

            for (KeyProRecordLog keyProRecordLog : keyProRecordLogs) {
                UploadRecord uploadRecord = new UploadRecord();
                uploadRecord.setUuid(keyProRecordLog.getUuid());
                // Project, type, area, drawing, position and check item code are taken from the
                // parent record; status, text, attachments and photos come from the log.
                uploadRecord.setProject_id(keyProRecord.getProject_id());
                uploadRecord.setBig_task_id(keyProRecordLog.getBig_task_id());
                uploadRecord.setTask_id(keyProRecordLog.getTask_id());
                uploadRecord.setRecord_uuid(keyProRecordLog.getRecord_uuid());
                uploadRecord.setSender_id(keyProRecordLog.getSender_id());
                uploadRecord.setDesc(keyProRecordLog.getDesc());
                uploadRecord.setTyp(keyProRecord.getTyp());
                uploadRecord.setStatus(keyProRecordLog.getStatus());
                uploadRecord.setArea_id(keyProRecord.getArea_id());
                uploadRecord.setDrawing_md5(keyProRecord.getDrawing_md5());
                uploadRecord.setPos_x(keyProRecord.getPos_x());
                uploadRecord.setPos_y(keyProRecord.getPos_y());
                uploadRecord.setCheck_item_code(keyProRecord.getCheck_item_code());
                uploadRecord.setAttachment_md5_list(keyProRecordLog.getAttachment_md5_list());
                uploadRecord.setPhoto_info(keyProRecordLog.getPhoto_info());
                // Integer division by 1000 turns milliseconds into whole seconds and drops the
                // remainder.
                uploadRecord.setClient_create_at(keyProRecordLog.getClient_create_at() / 1000);

                uploadRecords.add(uploadRecord);
            }
        }
        return uploadRecords;
    }

    /**
     * Expands each work task into one UploadWorkTask per flag-1 log whose parent_uuid is that
     * task's uuid, oldest first.
     */
    public List<UploadWorkTask> toUploadWorkTasks(List<KeyProWorkTask> keyProWorkTasks) {
        List<UploadWorkTask> uploadWorkTasks = new ArrayList<>();

        if (keyProWorkTasks == null || keyProWorkTasks.isEmpty()) {
            return uploadWorkTasks;
        }

        for (KeyProWorkTask keyProWorkTask : keyProWorkTasks) {
            QueryBuilder<KeyProWorkTaskLog> keyProWorkTaskLogQueryBuilder = getWorkTaskLogDao().queryBuilder();
            keyProWorkTaskLogQueryBuilder
                    .where(KeyProWorkTaskLogDao.Properties.Parent_uuid.eq(keyProWorkTask.getUuid()))
                    .where(KeyProWorkTaskLogDao.Properties.Upload_flag.eq(1))
                    .orderAsc(KeyProWorkTaskLogDao.Properties.Client_create_at);
            List<KeyProWorkTaskLog> keyProWorkTaskLogs = keyProWorkTaskLogQueryBuilder.build().list();

            for (KeyProWorkTaskLog keyProWorkTaskLog : keyProWorkTaskLogs) {
                UploadWorkTask uploadWorkTask = new UploadWorkTask();
                uploadWorkTask.setUuid(keyProWorkTaskLog.getUuid());
                uploadWorkTask.setParent_uuid(keyProWorkTaskLog.getParent_uuid());
                // Unlike issues and records, every field, including project_id, comes from the
                // log. The parent only supplies the uuid used in the query.
                uploadWorkTask.setProject_id(keyProWorkTaskLog.getProject_id());
                uploadWorkTask.setBig_task_id(keyProWorkTaskLog.getBig_task_id());
                uploadWorkTask.setTask_id(keyProWorkTaskLog.getTask_id());
                uploadWorkTask.setSender_id(keyProWorkTaskLog.getSender_id());
                uploadWorkTask.setDesc(keyProWorkTaskLog.getDesc());
                uploadWorkTask.setStatus(keyProWorkTaskLog.getStatus());
                uploadWorkTask.setAttachment_md5_list(keyProWorkTaskLog.getAttachment_md5_list());
                uploadWorkTask.setPhoto_info(keyProWorkTaskLog.getPhoto_info());
                uploadWorkTask.setClient_create_at(keyProWorkTaskLog.getClient_create_at() / 1000);

                uploadWorkTasks.add(uploadWorkTask);
            }
        }
        return uploadWorkTasks;
    }

    /**
     * Expands each complete record into one UploadCompleteRecord per flag-1 log linked through
     * parent_uuid, ordered by client_create_at.
     */
    public List<UploadCompleteRecord> toUploadCompleteRecords(List<KeyProCompleteRecord> completeRecords) {
        List<UploadCompleteRecord> uploadCompleteRecords = new ArrayList<>();

        if (completeRecords == null || completeRecords.isEmpty()) {
            return uploadCompleteRecords;
        }

        for (KeyProCompleteRecord completeRecord : completeRecords) {
            QueryBuilder<KeyProCompleteRecordLog> keyProCompleteRecordLogQueryBuilder = getCompleteRecordLogDao().queryBuilder();
            keyProCompleteRecordLogQueryBuilder
                    .where(KeyProCompleteRecordLogDao.Properties.Parent_uuid.eq(completeRecord.getUuid()))
                    .where(KeyProCompleteRecordLogDao.Properties.Upload_flag.eq(1))
                    .orderAsc(KeyProCompleteRecordLogDao.Properties.Client_create_at);

            List<KeyProCompleteRecordLog> keyProCompleteRecordLogs = keyProCompleteRecordLogQueryBuilder.build().list();

            for (KeyProCompleteRecordLog keyProCompleteRecordLog : keyProCompleteRecordLogs) {
                UploadCompleteRecord uploadCompleteRecord = new UploadCompleteRecord();
                // All fields, including category key and role type, are copied from the log; the
                // parent row's own values are not read.
                uploadCompleteRecord.setProject_id(keyProCompleteRecordLog.getProject_id());
                uploadCompleteRecord.setUuid(keyProCompleteRecordLog.getUuid());
                uploadCompleteRecord.setParent_uuid(keyProCompleteRecordLog.getParent_uuid());
                uploadCompleteRecord.setBig_task_id(keyProCompleteRecordLog.getBig_task_id());
                uploadCompleteRecord.setTask_id(keyProCompleteRecordLog.getTask_id());
                uploadCompleteRecord.setCheck_item_code(keyProCompleteRecordLog.getCheck_item_code());
                uploadCompleteRecord.setCategory_key(keyProCompleteRecordLog.getCategory_key());
                uploadCompleteRecord.setRole_type(keyProCompleteRecordLog.getRole_type());
                uploadCompleteRecord.setSender_id(keyProCompleteRecordLog.getSender_id());
                uploadCompleteRecord.setDesc(keyProCompleteRecordLog.getDesc());
                uploadCompleteRecord.setAttachment_md5_list(keyProCompleteRecordLog.getAttachment_md5_list());
                uploadCompleteRecord.setPhoto_info(keyProCompleteRecordLog.getPhoto_info());
                uploadCompleteRecord.setClient_create_at(keyProCompleteRecordLog.getClient_create_at() / 1000);

                uploadCompleteRecords.add(uploadCompleteRecord);
            }
        }
        return uploadCompleteRecords;
    }

    /**
     * Maps each check record log straight to one UploadCheckRecordLog in input order, with no
     * child query and no flag filter beyond the one applied by getCheckRecordLogsToUpload.
     */
    public List<UploadCheckRecordLog> toUploadCheckRecordLogs(List<KeyProCheckRecordLog> checkRecordLogs) {
        List<UploadCheckRecordLog> uploadCheckRecordLogs = new ArrayList<>();

        if (checkRecordLogs == null || checkRecordLogs.isEmpty()) {
            return uploadCheckRecordLogs;
        }

        // The output size always equals the input size here, unlike the other to* methods.
        for (KeyProCheckRecordLog checkRecordLog : checkRecordLogs) {
            UploadCheckRecordLog uploadCheckRecordLog = new UploadCheckRecordLog();
            uploadCheckRecordLog.setUuid(checkRecordLog.getUuid());
            uploadCheckRecordLog.setProject_id(checkRecordLog.getProject_id());
            uploadCheckRecordLog.setBig_task_id(checkRecordLog.getBig_task_id());
            uploadCheckRecordLog.setTask_id(checkRecordLog.getTask_id());
            uploadCheckRecordLog.setCheck_times(checkRecordLog.getCheck_times());
            uploadCheckRecordLog.setLog_type(checkRecordLog.getLog_type());
            uploadCheckRecordLog.setRole_type(checkRecordLog.getRole_type());
            uploadCheckRecordLog.setSender_id(checkRecordLog.getSender_id());
            uploadCheckRecordLog.setCheck_result(checkRecordLog.getCheck_result());
            uploadCheckRecordLog.setClient_create_at(checkRecordLog.getClient_create_at() / 1000);

            uploadCheckRecordLogs.add(uploadCheckRecordLog);
        }
        return uploadCheckRecordLogs;
    }

    /**
     * Takes the items produced by toUploadIssues and marks both the parent issues and the matching
     * issue logs as uploaded, in two separate update transactions.
     */
    public void markIssuesUploaded(List<UploadIssue> uploadIssues) {
        Set<String> issueUuids = new HashSet<>();
        Set<String> issueLogUuids = new HashSet<>();
        // The sets remove duplicates: three logs of one issue yield one issue uuid and three log
        // uuids.
        for (UploadIssue uploadIssue : uploadIssues) {
            issueUuids.add(uploadIssue.getIssue_uuid());
            issueLogUuids.add(uploadIssue.getUuid());
        }
        QueryBuilder<KeyProIssue> keyProIssueQueryBuilder = getIssueDao().queryBuilder();
        // Matches rows whose Uuid is in the collected set; uuids with no local row are simply not
        // returned and so not updated.
        keyProIssueQueryBuilder.where(DaoUtils.buildInClause(keyProIssueQueryBuilder, KeyProIssueDao.Properties.Uuid, issueUuids));
        List<KeyProIssue> uploadedKeyProIssues = keyProIssueQueryBuilder.list();
        for (KeyProIssue keyProIssue : uploadedKeyProIssues) {
            // Upload_flag 0 takes the row out of the flag-1/flag-2 pending filters used by
            // hasPendingLogs and the get*ToUpload methods; sync_flag is set true at the same time.
            keyProIssue.setUpload_flag(0);
            keyProIssue.setSync_flag(true);
        }
        // The parents are updated before the logs. Each updateInTx is its own transaction, so a
        // failure in the log update leaves the parents already marked.
        getIssueDao().updateInTx(uploadedKeyProIssues);

        // Log rows are found by the upload item's own uuid, which toUploadIssues took from the
        // log.
        QueryBuilder<KeyProIssueLog> keyProIssueLogQueryBuilder = getIssueLogDao().queryBuilder();
        keyProIssueLogQueryBuilder.where(DaoUtils.buildInClause(keyProIssueLogQueryBuilder, KeyProIssueLogDao.Properties.Uuid, issueLogUuids));
        List<KeyProIssueLog> uploadedKeyProIssueLogs = keyProIssueLogQueryBuilder.list();
        for (KeyProIssueLog keyProIssueLog : uploadedKeyProIssueLogs) {
            keyProIssueLog.setUpload_flag(0);
            keyProIssueLog.setSync_flag(true);
        }
        getIssueLogDao().updateInTx(uploadedKeyProIssueLogs);
    }

    /**
     * Same two-step marking for records: parents by record_uuid, then logs by the item uuid, each
     * set to upload_flag 0 and sync_flag true.
     */
    public void markRecordsUploaded(List<UploadRecord> uploadRecords) {
        Set<String> recordUuids = new HashSet<>();
        Set<String> recordLogUuids = new HashSet<>();
        for (UploadRecord uploadRecord: uploadRecords) {
            recordUuids.add(uploadRecord.getRecord_uuid());
            recordLogUuids.add(uploadRecord.getUuid());
        }
        QueryBuilder<KeyProRecord> keyProRecordQueryBuilder = getRecordDao().queryBuilder();
        keyProRecordQueryBuilder.where(DaoUtils.buildInClause(keyProRecordQueryBuilder, KeyProRecordDao.Properties.Uuid, recordUuids));
        List<KeyProRecord> uploadedKeyProRecords = keyProRecordQueryBuilder.list();
        for (KeyProRecord keyProRecord: uploadedKeyProRecords) {
            keyProRecord.setUpload_flag(0);
            keyProRecord.setSync_flag(true);
        }
        getRecordDao().updateInTx(uploadedKeyProRecords);

        QueryBuilder<KeyProRecordLog> keyProRecordLogQueryBuilder = getRecordLogDao().queryBuilder();
        keyProRecordLogQueryBuilder.where(DaoUtils.buildInClause(keyProRecordLogQueryBuilder, KeyProRecordLogDao.Properties.Uuid, recordLogUuids));
        List<KeyProRecordLog> uploadedKeyProRecordLogs = keyProRecordLogQueryBuilder.list();
        for (KeyProRecordLog keyProRecordLog: uploadedKeyProRecordLogs) {
            keyProRecordLog.setUpload_flag(0);
            keyProRecordLog.setSync_flag(true);
        }
        getRecordLogDao().updateInTx(uploadedKeyProRecordLogs);
    }

    /**
     * Marks work tasks and their logs after upload. The parent uuid comes from the item's
     * parent_uuid, since UploadWorkTask carries no separate task uuid field.
     */
    public void markWorkTasksUploaded(List<UploadWorkTask> uploadWorkTasks) {
        Set<String> uuids = new HashSet<>();
        Set<String> taskLogUuids = new HashSet<>();
        for (UploadWorkTask uploadWorkTask: uploadWorkTasks) {
            // Parent ids come from parent_uuid, which toUploadWorkTasks copied from the log;
            // several items of one task collapse into one entry.
            uuids.add(uploadWorkTask.getParent_uuid());
            taskLogUuids.add(uploadWorkTask.getUuid());
        }
        QueryBuilder<KeyProWorkTask> keyProWorkTaskQueryBuilder = getWorkTaskDao().queryBuilder();
        keyProWorkTaskQueryBuilder.where(DaoUtils.buildInClause(keyProWorkTaskQueryBuilder, KeyProWorkTaskDao.Properties.Uuid, uuids));
        List<KeyProWorkTask> uploadedKeyProWorkTasks = keyProWorkTaskQueryBuilder.list();
        for (KeyProWorkTask keyProWorkTask: uploadedKeyProWorkTasks) {
            keyProWorkTask.setUpload_flag(0);
            keyProWorkTask.setSync_flag(true);
        }
        getWorkTaskDao().updateInTx(uploadedKeyProWorkTasks);

        QueryBuilder<KeyProWorkTaskLog> keyProWorkTaskLogQueryBuilder = getWorkTaskLogDao().queryBuilder();
        keyProWorkTaskLogQueryBuilder.where(DaoUtils.buildInClause(keyProWorkTaskLogQueryBuilder, KeyProWorkTaskLogDao.Properties.Uuid, taskLogUuids));
        List<KeyProWorkTaskLog> uploadedKeyProWorkTaskLogs = keyProWorkTaskLogQueryBuilder.list();
        for (KeyProWorkTaskLog keyProWorkTaskLog: uploadedKeyProWorkTaskLogs) {
            keyProWorkTaskLog.setUpload_flag(0);
            keyProWorkTaskLog.setSync_flag(true);
        }
        getWorkTaskLogDao().updateInTx(uploadedKeyProWorkTaskLogs);

    }

    /**
     * Marks complete records, found via each item's parent_uuid, and then their logs, found via
     * the item uuid, as uploaded and synced.
     */
    public void markCompleteRecordsUploaded(List<UploadCompleteRecord> uploadCompleteRecords) {
        Set<String> uuids = new HashSet<>();
        Set<String> uuidLogs = new HashSet<>();
        for (UploadCompleteRecord uploadCompleteRecord: uploadCompleteRecords) {
            uuids.add(uploadCompleteRecord.getParent_uuid());
            uuidLogs.add(uploadCompleteRecord.getUuid());
        }
        QueryBuilder<KeyProCompleteRecord> keyProCompleteRecordQueryBuilder = getCompleteRecordDao().queryBuilder();
        keyProCompleteRecordQueryBuilder.where(DaoUtils.buildInClause(keyProCompleteRecordQueryBuilder, KeyProCompleteRecordDao.Properties.Uuid, uuids));
        List<KeyProCompleteRecord> keyProCompleteRecords = keyProCompleteRecordQueryBuilder.list();
        for (KeyProCompleteRecord keyProCompleteRecord: keyProCompleteRecords) {
            keyProCompleteRecord.setUpload_flag(0);
            keyProCompleteRecord.setSync_flag(true);
        }
        getCompleteRecordDao().updateInTx(keyProCompleteRecords);

        QueryBuilder<KeyProCompleteRecordLog> keyProCompleteRecordLogQueryBuilder = getCompleteRecordLogDao().queryBuilder();
        keyProCompleteRecordLogQueryBuilder.where(DaoUtils.buildInClause(keyProCompleteRecordLogQueryBuilder, KeyProCompleteRecordLogDao.Properties.Uuid, uuidLogs));
        List<KeyProCompleteRecordLog> keyProCompleteRecordLogs = keyProCompleteRecordLogQueryBuilder.list();
        for (KeyProCompleteRecordLog keyProCompleteRecordLog: keyProCompleteRecordLogs) {
            keyProCompleteRecordLog.setUpload_flag(0);
            keyProCompleteRecordLog.setSync_flag(true);
        }
        getCompleteRecordLogDao().updateInTx(keyProCompleteRecordLogs);
    }

    /**
     * Check record logs have no parent table, so only one set of uuids is collected and a single
     * table is updated.
     */
    public void markCheckRecordLogsUploaded(List<UploadCheckRecordLog> uploadCheckRecordLogs) {
        Set<String> uuids = new HashSet<>();
        for (UploadCheckRecordLog uploadCheckRecordLog: uploadCheckRecordLogs) {
            uuids.add(uploadCheckRecordLog.getUuid());
        }
        QueryBuilder<KeyProCheckRecordLog> keyProCheckRecordLogQueryBuilder = getCheckRecordLogDao().queryBuilder();
        keyProCheckRecordLogQueryBuilder.where(DaoUtils.buildInClause(keyProCheckRecordLogQueryBuilder, KeyProCheckRecordLogDao.Properties.Uuid, uuids));
        List<KeyProCheckRecordLog> keyProCheckRecordLogs = keyProCheckRecordLogQueryBuilder.list();
        for (KeyProCheckRecordLog keyProCheckRecordLog: keyProCheckRecordLogs) {
            keyProCheckRecordLog.setUpload_flag(0);
            keyProCheckRecordLog.setSync_flag(true);
        }
        getCheckRecordLogDao().updateInTx(keyProCheckRecordLogs);
    }
}
