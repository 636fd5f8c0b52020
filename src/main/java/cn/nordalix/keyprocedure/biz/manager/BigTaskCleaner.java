/*
 * Reads, writes and deletes key-procedure records and their log entries in the greenDAO database.
 * queryRecords turns a DataFilterCondition into one query, and saveRecord uses buildRecord to make
 * or reload a record, fills its path prefixes, writes it and then adds a log row that points back
 * through record_uuid. getRecordDescs reads those log rows for display, using AttachmentManager to
 * turn MD5 lists into photos. The two delete methods remove records and logs and pass the
 * attachment MD5 values to FileDeleteService. Each DAO is fetched from the current DatabaseManager
 * session on every call.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.text.TextUtils;

import cn.nordalix.bizbase.entity.PhotoInfo;
import cn.nordalix.bizcore.db.manager.DaoUtils;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.KeyProRecordDao;
import cn.nordalix.bizcore.db.dataobject.KeyProRecordLogDao;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProRecordLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.service.file.FileDeleteService;
import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.util.TimeUtil;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.domain.biz.SaveIssueInfo;
import cn.nordalix.keyprocedure.domain.biz.ShowDescInfo;
import cn.nordalix.common.util.StringUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BigTaskCleaner {
    private static BigTaskCleaner instance;

    public static BigTaskCleaner getInstance() {
        if (instance == null) {
            instance = new BigTaskCleaner();
        }
        return instance;
    }

    private BigTaskCleaner() {
    }

    public KeyProRecordDao getKeyProRecordDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProRecordDao();
    }

    public KeyProRecordLogDao getKeyProRecordLogDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProRecordLogDao();
    }

    public KeyProRecord loadRecord(String keyProRecordUuid) {
        return getKeyProRecordDao().load(keyProRecordUuid);
    }

    /**
     * Each condition that is set adds one where clause, and greenDAO ANDs them; rows come newest
     * first by client_create_at, and offset and limit apply after that order, so they page through
     * it.
     */
    public List<KeyProRecord> queryRecords(DataFilterCondition condition) {
        QueryBuilder<KeyProRecord> qb = getKeyProRecordDao().queryBuilder();
        // projectId
        if (condition.getProjectId() != null && !condition.getProjectId().equals(KeyProcedureConfig.invalidId)) {
            qb.where(KeyProRecordDao.Properties.Project_id.in(new Object[]{condition.getProjectId()}));
        }
        // taskId
        if (condition.getTaskId() != null && !condition.getTaskId().equals(KeyProcedureConfig.invalidId)) {
            qb.where(KeyProRecordDao.Properties.Task_id.eq(condition.getTaskId()));
        }

        if (!TextUtils.isEmpty(condition.getCheckItemKey())) {
            qb.where(KeyProRecordDao.Properties.Check_item_code.eq(condition.getCheckItemKey()));
        }

        // Type 1 matches the key inside the category path and type 2 inside the check item path;
        // slashes on both sides match whole segments, so key 12 matches "/3/12/" but not
        // "/3/112/". Any other type adds no filter.
        if (condition.getCategoryCheckItemNode() != null) {
            if (condition.getCategoryCheckItemNode().getType().equals(1)) {
                qb.where(KeyProRecordDao.Properties.Category_path_and_key.like("%/" + condition.getCategoryCheckItemNode().getKey() + "/%"));
            } else if (condition.getCategoryCheckItemNode().getType().equals(2)) {
                qb.where(KeyProRecordDao.Properties.Check_item_path_and_code.like("%/" + condition.getCategoryCheckItemNode().getKey() + "/%"));
            }
        }

        if (condition.getTyp() != null) {
            qb.where(KeyProRecordDao.Properties.Typ.eq(condition.getTyp()));
        }

        if (condition.getAreaIdInPath() != null) {
            // The like pattern is built by DaoUtils.wrapLike from the area id and "/", and is
            // matched against the stored area path.
            qb.where(KeyProRecordDao.Properties.Area_path_and_id.like(DaoUtils.wrapLike(condition.getAreaIdInPath().toString(), "/")));
        }


        qb.orderDesc(KeyProRecordDao.Properties.Client_create_at);

        if (condition.getOffset() != null) {
            qb.offset(condition.getOffset());
        }
        if (condition.getLimit() != null) {
            qb.limit(condition.getLimit());
        }

        return qb.build().list();
    }

    /**
     * encodePhotoInfo returns the MD5 list at index 0 and the encoded photo list at index 1.
     * Whether the save is new or an edit depends on whether buildRecord returned a record with a
     * uuid.
     */
    public void saveRecord(SaveIssueInfo issueCreateInfo, SaveDescInfo saveDescInfo) {
        KeyProRecord newRecord = buildRecord(issueCreateInfo);
        String[] result = PhotoInfoHelper.getInstance().encodePhotoInfo(saveDescInfo);
        String attachmentMd5List = result[0];
        String photoInfoListString = result[1];
        String keyProRecordUuid;
        // A new record gets a fresh uuid, upload flag 1, sync flag false and a creation time. The
        // task status is updated only on this path.
        if (TextUtils.isEmpty(newRecord.getUuid())) {
            keyProRecordUuid = StringUtils.randomUuid();
            newRecord.setUuid(keyProRecordUuid);
            newRecord.setUpload_flag(1);
            newRecord.setSync_flag(false);
            newRecord.setClient_create_at(TimeUtil.getCurrentTime());
            newRecord.setAttachment_md5_list(attachmentMd5List);
            newRecord.setDesc(photoInfoListString);
            newRecord.setDesc(saveDescInfo.getDesc());
            //Update task status
            TaskStatusManager.getInstance().updateStatus(newRecord.getTask_id(), newRecord.getSender_id());
        } else {
            // buildRecord already loaded and changed this entity, so the session cache is cleared
            // first; load then reads the stored row, not the changed cached object.
            DatabaseManager.getInstance().getDaoSession().clear();

            keyProRecordUuid = getKeyProRecordDao().load(newRecord.getUuid()).getUuid();
            // On an edit, upload flag 1 stays 1 and any other value becomes 2, so flag 0 becomes
            // 2.
            if (newRecord.getUpload_flag() != 1) {
                newRecord.setUpload_flag(2);
            }
        }
        // The path prefixes are rebuilt on every save from the current check item code and
        // category key. queryRecords filters on these same columns with like.
        String checkItemPath = CheckItemRepository.getInstance().getCheckItemPathPrefix(newRecord.getCheck_item_code());
        newRecord.setCheck_item_path_and_code(checkItemPath);
        String categoryPath = CategoryRepository.getInstance().getCategoryPathPrefix(newRecord.getCategory_key());
        newRecord.setCategory_path_and_key(categoryPath);
        newRecord.setUpdate_at(TimeUtil.getCurrentTime());
        newRecord.setDelete_at(0l);
        // insertOrReplace writes new and edited records alike, keyed by uuid.
        getKeyProRecordDao().insertOrReplace(newRecord);

        // 保存描述
        KeyProRecordLog recordLog = new KeyProRecordLog();
        recordLog.setUuid(StringUtils.randomUuid());
        recordLog.setBig_task_id(newRecord.getBig_task_id());
        recordLog.setTask_id(newRecord.getTask_id());
        recordLog.setTyp(newRecord.getTyp());
        recordLog.setStatus(-1);
        recordLog.setSender_id(SessionManager.getInstance().getUserId());
        recordLog.setDesc(saveDescInfo.getDesc());
        recordLog.setAttachment_md5_list(attachmentMd5List);
        recordLog.setClient_create_at(TimeUtil.getCurrentTime());
        recordLog.setUpdate_at(TimeUtil.getCurrentTime());
        recordLog.setUpload_flag(1);
        // The log stores the encoded photo list from encodePhotoInfo; deleteRecord later parses
        // this field as JSON to find files to remove.
        recordLog.setPhoto_info(photoInfoListString);
        recordLog.setRecord_uuid(keyProRecordUuid);
        getKeyProRecordLogDao().insert(recordLog);
    }

    /**
     * An empty uuid builds a fresh record from the task and the current user; otherwise the stored
     * record is loaded. Position, area and check item change only when supplied, and the close
     * time and close user are cleared on every save.
     */
    private KeyProRecord buildRecord(SaveIssueInfo saveIssueInfo) {
        KeyProRecord record = new KeyProRecord();
        if (TextUtils.isEmpty(saveIssueInfo.getUuid())) {
            KeyProTask task = saveIssueInfo.getTask();
            record.setBig_task_id(task.getBig_task_id());
            record.setTask_id(task.getId());
            record.setProject_id(task.getProject_id());
            record.setTyp(saveIssueInfo.getTyp());
            record.setCategory_key(task.getCategory_key());
            record.setSender_id(SessionManager.getInstance().getUserId());
        } else {
            record = getInstance().loadRecord(saveIssueInfo.getUuid());
        }
        if (saveIssueInfo.getPosX() != null)
            record.setPos_x(saveIssueInfo.getPosX());
        if (saveIssueInfo.getPosY() != null)
            record.setPos_y(saveIssueInfo.getPosY());

        if (saveIssueInfo.getAreaId() != null) {
            // The area path and drawing MD5 come from AreaService for the given area id, so the
            // path filter in queryRecords has data to match.
            Area area = AreaService.getInstance().loadArea(saveIssueInfo.getAreaId());
            record.setArea_id(saveIssueInfo.getAreaId());
            record.setArea_path_and_id(area.getPath());
            record.setDrawing_md5(AreaService.getInstance().getDrawingMd5(saveIssueInfo.getAreaId()));
        }

        if (!TextUtils.isEmpty(saveIssueInfo.getCheckItemKey())) {
            record.setCheck_item_code(saveIssueInfo.getCheckItemKey());
        }

        record.setClose_at(null);
        record.setClose_user(null);
        return record;
    }

    /**
     * Log rows that have neither an MD5 list nor a description are skipped. The rest keep the
     * order the query returns, with no sort, and a row without attachments gets a null photo list.
     */
    public List<ShowDescInfo> getRecordDescs(String keyProRecordUuid) {
        QueryBuilder<KeyProRecordLog> qb = getKeyProRecordLogDao().queryBuilder();
        qb.where(KeyProRecordLogDao.Properties.Record_uuid.eq(keyProRecordUuid));
        List<KeyProRecordLog> keyProRecordLogList = qb.build().list();

        List<KeyProRecordLog> filteredDescList = new ArrayList<>();
        for (int i = 0; i < keyProRecordLogList.size(); i++) {
            KeyProRecordLog keyProRecordLog = keyProRecordLogList.get(i);
            if (TextUtils.isEmpty(keyProRecordLog.getAttachment_md5_list())
                    && TextUtils.isEmpty(keyProRecordLog.getDesc())) {
                continue;
            }
            filteredDescList.add(keyProRecordLog);
        }

        List<ShowDescInfo> showDescInfoList = new ArrayList<>();
        for (KeyProRecordLog keyProRecordLog : filteredDescList) {
            ShowDescInfo showDescInfo = new ShowDescInfo();
            showDescInfo.setDesc(keyProRecordLog.getDesc());
            showDescInfo.setSender_id(keyProRecordLog.getSender_id());
            showDescInfo.setUpdate_at(keyProRecordLog.getUpdate_at());
            showDescInfo.setPhotoInfoList(AttachmentManager.getInstance().parsePhotoInfos(keyProRecordLog.getAttachment_md5_list()));

            showDescInfoList.add(showDescInfo);
        }
        return showDescInfoList;
    }

    /**
     * This is the inverse of sync_flag, which saveRecord sets to false on new records.
     */
    public boolean isNotSynced(KeyProRecord keyProRecord) {
        return !keyProRecord.getSync_flag();
    }

    //删除记录、该记录的日志及相关图片
    public void deleteRecord(String record_uuid) {
        KeyProRecord record = getKeyProRecordDao().load(record_uuid);
        List<String> fileMd5List = new ArrayList<>();
        // These are the log rows the entity reaches through its relation to logs.
        List<KeyProRecordLog> logList = record.getRecordLogs();
        if (logList != null && !logList.isEmpty()) {
            for (int i = 0; i < logList.size(); i++) {
                KeyProRecordLog log = logList.get(i);
                List<PhotoInfo> tmpPhotoInfoList = new Gson().fromJson(log.getPhoto_info(), new TypeToken<List<PhotoInfo>>() {
                }.getType());
                if (tmpPhotoInfoList == null) {
                    continue;
                }
                for (PhotoInfo photoInfo : tmpPhotoInfoList) {
                    if (!TextUtils.isEmpty(photoInfo.getPath())) {
                        fileMd5List.add(photoInfo.getMd5());
                    }
                }
            }
            getKeyProRecordLogDao().deleteInTx(logList);

        }
        // The delete service is called even when the MD5 list is empty.
        ARouter.getInstance().navigation(FileDeleteService.class).deleteFilesByMd5(fileMd5List);
        getKeyProRecordDao().delete(record);
    }

    /**
     * Records are bulk-deleted without detaching, so detachAll then clears the cached entities and
     * later loads cannot return deleted rows. Logs are found on their own by big_task_id, so
     * deleting records first does not lose them. File MD5 values come from attachment_md5_list
     * here, not from photo_info as in deleteRecord.
     */
    public void deleteRecordsByBigTaskIds(List<Long> bigTaskIds) {
        //delete records
        QueryBuilder<KeyProRecord> qb = getKeyProRecordDao().queryBuilder();
        qb.where(KeyProRecordDao.Properties.Big_task_id.in(bigTaskIds));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
        getKeyProRecordDao().detachAll();
        //delete attachments
        List<String> fileMd5List = new ArrayList<>();
        QueryBuilder<KeyProRecordLog> qb2 = getKeyProRecordLogDao().queryBuilder();
        qb2.where(KeyProRecordLogDao.Properties.Big_task_id.in(bigTaskIds));
        List<KeyProRecordLog> logList = qb2.list();
        for (KeyProRecordLog log : logList) {
            if (TextUtils.isEmpty(log.getAttachment_md5_list())) {
                continue;
            }
            fileMd5List.addAll(Arrays.asList(log.getAttachment_md5_list().split(",")));
        }
        getKeyProRecordLogDao().deleteInTx(logList);
        ARouter.getInstance().navigation(FileDeleteService.class).deleteFilesByMd5(fileMd5List);
    }
}
