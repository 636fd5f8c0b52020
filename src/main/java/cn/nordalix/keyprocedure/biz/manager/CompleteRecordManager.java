/*
 * Stores completion records for check items in tasks together with their log entries, and answers
 * whether a task's check items are covered by records. saveRecord is the write path: it fills in
 * the uuid, flags, timestamps and path prefixes of a new or existing record and replaces its row.
 * It then inserts a fresh log row whose parent_uuid points at the record, carrying the description
 * and encoded photo data. getDescInfos reads those logs back for display. queryRecords filters and
 * pages records. The count and completion methods compare grouped record counts with the check
 * item lists from CheckItemRepository.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.text.TextUtils;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.util.TimeUtil;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.KeyProCompleteRecordDao;
import cn.nordalix.bizcore.db.dataobject.KeyProCompleteRecordLogDao;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecordLog;
import cn.nordalix.common.util.StringUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.domain.biz.ShowDescInfo;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class CompleteRecordManager {
    private static CompleteRecordManager instance = null;

    private CompleteRecordManager() {
    }

    public static CompleteRecordManager getInstance() {
        if (instance == null) {
            instance = new CompleteRecordManager();
        }
        return instance;
    }

    public KeyProCompleteRecordDao getCompleteRecordDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProCompleteRecordDao();
    }

    public KeyProCompleteRecordLogDao getCompleteRecordLogDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProCompleteRecordLogDao();
    }

    public KeyProCompleteRecord loadRecord(String uuid) {
        return getCompleteRecordDao().load(uuid);
    }

    public List<KeyProCompleteRecord> queryRecords(DataFilterCondition condition) {
        if (condition.getAreaIdInPath() != null) { // 按区域筛选时不返回记录
            return new ArrayList<>();
        }

        // Each filter is skipped when its condition value is null, empty or invalidId, so an empty
        // condition returns all records, newest client creation time first.
        QueryBuilder<KeyProCompleteRecord> qb = getCompleteRecordDao().queryBuilder();
        if (condition.getRoleTypeList() != null && !condition.getRoleTypeList().isEmpty()) {
            qb.where(KeyProCompleteRecordDao.Properties.Role_type.in(condition.getRoleTypeList()));
        }
        if (condition.getProjectId() != null && !condition.getProjectId().equals(KeyProcedureConfig.invalidId)) {
            qb.where(KeyProCompleteRecordDao.Properties.Project_id.eq(condition.getProjectId()));
        }
        if (condition.getTaskId() != null && !condition.getTaskId().equals(KeyProcedureConfig.invalidId)) {
            qb.where(KeyProCompleteRecordDao.Properties.Task_id.eq(condition.getTaskId()));
        }
        if (!TextUtils.isEmpty(condition.getCheckItemKey())) {
            qb.where(KeyProCompleteRecordDao.Properties.Check_item_code.eq(condition.getCheckItemKey()));
        }
        // Node type 1 matches the category path and type 2 matches the check item path. Wrapping
        // the key in slashes matches a whole path segment, so key A1 matches /x/A1/y/ but not
        // /x/A12/.
        if (condition.getCategoryCheckItemNode() != null) {
            if (condition.getCategoryCheckItemNode().getType().equals(1)) {
                qb.where(KeyProCompleteRecordDao.Properties.Category_path_and_key.like("%/" + condition.getCategoryCheckItemNode().getKey() + "/%"));
            } else if (condition.getCategoryCheckItemNode().getType().equals(2)) {
                qb.where(KeyProCompleteRecordDao.Properties.Check_item_path_and_code.like("%/" + condition.getCategoryCheckItemNode().getKey() + "/%"));
            }
        }
        qb.orderDesc(KeyProCompleteRecordDao.Properties.Client_create_at);

        if (condition.getOffset() != null) {
            qb.offset(condition.getOffset()); // 跳过offset个
        }
        if (condition.getLimit() != null) {
            qb.limit(condition.getLimit()); // 返回limit个
        }

        return qb.build().list();
    }

    public void saveRecord(KeyProCompleteRecord po, SaveDescInfo saveDescInfo) {
        // encodePhotoInfo returns a pair: the attachment md5 list at index 0 and the photo info
        // ids at index 1, and both go into the log row.
        String[] attachmentAndPhotoInfos = PhotoInfoHelper.getInstance().encodePhotoInfo(saveDescInfo);
        String attachmentIds = attachmentAndPhotoInfos[0];
        String photoInfoIds = attachmentAndPhotoInfos[1];

        String logUuid = StringUtils.randomUuid();
        String parentId = StringUtils.randomUuid();
        // An empty uuid marks a new record. Its new uuid also becomes the first log's uuid, so
        // that log shares the record's id and points to it as parent.
        if (TextUtils.isEmpty(po.getUuid())) { // 新建记录
            po.setUuid(parentId); // 复用
            po.setUpload_flag(1);
            po.setSync_flag(false);
            po.setClient_create_at(TimeUtil.getCurrentTime());

            // Task status is updated only when a record is created, not when an existing one is
            // edited.
            TaskStatusManager.getInstance().updateStatus(po.getTask_id(), po.getSender_id());
            logUuid = parentId;
        } else {
            // For an edit, parentId comes from the stored row, so a uuid with no row in the table
            // makes load return null and this line throw.
            parentId = getCompleteRecordDao().load(po.getUuid()).getUuid();
            // A record never uploaded (flag 1) stays 1, and any other flag becomes 2. For example,
            // flag 0 after a sync becomes 2.
            if (po.getUpload_flag() != 1) {
                po.setUpload_flag(2);
            }
        }
        po.setCheck_item_path_and_code(CheckItemRepository.getInstance().getCheckItemPathPrefix(po.getCheck_item_code()));
        po.setCategory_path_and_key(CategoryRepository.getInstance().getCategoryPathPrefix(po.getCategory_key()));
        po.setUpdate_at(TimeUtil.getCurrentTime());
        po.setDelete_at(0L);
        // Replacing by primary key lets the same call both create and update the record.
        getCompleteRecordDao().insertOrReplace(po); // NB: 使用replace，支持update

        // A new log row is inserted on every save, so repeated edits add history under the same
        // parent instead of overwriting it; on edits logUuid stays the fresh random uuid.
        KeyProCompleteRecordLog logPO = new KeyProCompleteRecordLog();
        logPO.setUuid(logUuid);
        logPO.setBig_task_id(po.getBig_task_id());
        logPO.setTask_id(po.getTask_id());
        logPO.setProject_id(po.getProject_id());
        logPO.setRole_type(po.getRole_type());
        logPO.setParent_uuid(parentId);
        logPO.setSender_id(SessionManager.getInstance().getUserId());
        logPO.setDesc(saveDescInfo.getDesc());
        logPO.setAttachment_md5_list(attachmentIds);
        logPO.setCategory_key(po.getCategory_key());
        logPO.setCheck_item_code(po.getCheck_item_code());
        logPO.setClient_create_at(TimeUtil.getCurrentTime());
        logPO.setUpdate_at(TimeUtil.getCurrentTime());
        logPO.setUpload_flag(1);
        logPO.setPhoto_info(photoInfoIds);
        getCompleteRecordLogDao().insert(logPO);
    }

    public List<ShowDescInfo> getDescInfos(String parentUuid) {
        QueryBuilder<KeyProCompleteRecordLog> qb = getCompleteRecordLogDao().queryBuilder();
        qb.where(KeyProCompleteRecordLogDao.Properties.Parent_uuid.eq(parentUuid));
        List<KeyProCompleteRecordLog> logList = qb.build().list();

        List<KeyProCompleteRecordLog> removeList = new ArrayList<>();
        // Logs with neither attachments nor a description carry nothing to show and are left out.
        // The rest keep the query's unsorted order.
        for (int i = 0; i < logList.size(); i++) {
            KeyProCompleteRecordLog log = logList.get(i);
            if (TextUtils.isEmpty(log.getAttachment_md5_list())
                    && TextUtils.isEmpty(log.getDesc())) {
                continue;
            }
            removeList.add(log);
        }

        List<ShowDescInfo> resultList = new ArrayList<>();
        for (KeyProCompleteRecordLog po : removeList) {
            ShowDescInfo showDescInfo = new ShowDescInfo();
            showDescInfo.setDesc(po.getDesc());
            showDescInfo.setSender_id(po.getSender_id());
            showDescInfo.setUpdate_at(po.getUpdate_at());
            showDescInfo.setPhotoInfoList(AttachmentManager.getInstance().parsePhotoInfos(po.getAttachment_md5_list()));
            resultList.add(showDescInfo);
        }
        return resultList;
    }

    /**
     * Returns the number of check items in the task's category minus the number of distinct check
     * item codes that have role-10 records, floored at 0. For example, 5 items and 3 codes give 2,
     * and 3 items and 4 codes give 0.
     */
    public int countUncompletedItems(Long taskId) {
        List<CheckItem> itemList = CheckItemRepository.getInstance().getCheckItemsInTaskCategory(taskId);

        // 按检查项分组统计已有记录
        QueryBuilder qbComplete = getCompleteRecordDao().queryBuilder();
        qbComplete.where(KeyProCompleteRecordDao.Properties.Task_id.eq(taskId));
        qbComplete.where(KeyProCompleteRecordDao.Properties.Role_type.eq(10));
        // The raw condition appends "1 GROUP BY" on the check item code column after the other
        // WHERE terms, so the query returns one row per code and the list size counts distinct
        // codes.
        qbComplete.where(new WhereCondition.StringCondition("1 GROUP BY " + KeyProCompleteRecordLogDao.Properties.Check_item_code.columnName));
        List<KeyProCompleteRecord> recordList = qbComplete.list();

        return itemList.size() - recordList.size() > 0 ? itemList.size() - recordList.size() : 0;
    }

    private int getRoleTypeForAction(Integer action) {
        // Action 30 or 40 maps to role 20 and 50 or 60 maps to role 30. Everything else, 10
        // included, maps to role 10. A null action throws a NullPointerException when the switch
        // unboxes it.
        switch (action) {
            case 30:
            case 40:
                return 20;
            case 50:
            case 60:
                return 30;
            case 10:
            default:
                return 10;
        }
    }

    /**
     *
     * @param taskId 任务 id
     * @param action 动作
     */
    public boolean isCheckCompleted(Long taskId, Integer action) {
        // Completed when the number of distinct codes with records for the action's role reaches
        // the item count. Roles 20 and 30 count for each other, so action 40 maps to role 20 and
        // accepts records of role 20 or 30.
        List<CheckItem> itemList =
                CheckItemRepository.getInstance().getCheckItemsByAction(taskId, action);
        List<String> codeList = new ArrayList<>();
        for (CheckItem item : itemList) {
            codeList.add(item.getKey());
        }

        QueryBuilder qbComplete = getCompleteRecordDao().queryBuilder();
        qbComplete.where(KeyProCompleteRecordDao.Properties.Task_id.eq(taskId));
        qbComplete.where(KeyProCompleteRecordDao.Properties.Check_item_code.in(codeList));
        int roleType = getRoleTypeForAction(action);
        if (roleType == 20
                || roleType == 30) {
            qbComplete.where(KeyProCompleteRecordDao.Properties.Role_type
                    .in(20,
                            30));
        } else {
            qbComplete.where(KeyProCompleteRecordDao.Properties.Role_type.eq(roleType));
        }
        qbComplete.where(new WhereCondition.StringCondition("1 GROUP BY " + KeyProCompleteRecordLogDao.Properties.Check_item_code.columnName));
        List<KeyProCompleteRecord> recordList = qbComplete.list();

        return recordList.size() >= itemList.size();
    }

    /**
     * Applies the same role grouping in memory: 20 and 30 match each other, and any other role
     * must match exactly.
     */
    public boolean matchesRoleType(int currentRoleType, KeyProCompleteRecord po) {
        if (currentRoleType == 20
                || currentRoleType == 30) {
            return po.getRole_type() == 20
                    || po.getRole_type() == 30;
        }
        return currentRoleType == po.getRole_type();
    }

    public void deleteByBigTaskIds(List<Long> bigTaskIds) {
        // Bulk deletes skip greenDAO's identity scope, so each table's cached entities are
        // detached right after its delete to keep stale rows from being returned.
        QueryBuilder<KeyProCompleteRecord> qbRecord = getCompleteRecordDao().queryBuilder();
        qbRecord.where(KeyProCompleteRecordDao.Properties.Big_task_id.in(bigTaskIds));
        qbRecord.buildDelete().executeDeleteWithoutDetachingEntities();
        getCompleteRecordDao().detachAll();

        QueryBuilder<KeyProCompleteRecordLog> qbLog = getCompleteRecordLogDao().queryBuilder();
        qbLog.where(KeyProCompleteRecordLogDao.Properties.Big_task_id.in(bigTaskIds));
        qbLog.buildDelete().executeDeleteWithoutDetachingEntities();
        getCompleteRecordLogDao().detachAll();
    }

}
