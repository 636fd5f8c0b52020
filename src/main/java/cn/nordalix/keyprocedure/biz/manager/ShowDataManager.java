/*
 * Builds a single list of display items for the key-procedure screens by querying up to five kinds
 * of stored data (issues, inspection records, completion records, work tasks and check-in logs)
 * through their own managers and mapping each row to a ShowData. queryShowData is the central
 * path: it picks the kinds from a filter condition, optionally pages each kind on its own offset,
 * merges the results, sorts them newest first and keeps at most 20. The convert methods do the
 * per-kind mapping, and each single-item form reuses its list form so both paths map fields the
 * same way. The per-check-item lookups and counts build on queryShowData with a fixed set of three
 * kinds.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.support.annotation.Nullable;
import android.util.ArrayMap;

import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckRecordLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecordLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTaskLog;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.ShowData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless apart from the lazily created instance, so every caller shares one object and no call
 * order is required.
 */
public class ShowDataManager {
    private static ShowDataManager instance;

    private ShowDataManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ShowDataManager getInstance() {
        if (instance == null) {
            instance = new ShowDataManager();
        }
        return instance;
    }

    /**
     * Each selected kind is queried separately and the lists are concatenated, then sorted by
     * update time and cut to 20. With a page map, each kind reads its own offset and a limit of
     * 20, so up to 100 rows can be merged. For example, {ISSUE:20, RECORD:0, ...} asks for issues
     * 21–40 and records 1–20, and only the 20 newest of those come back. Without a page map, no
     * offset or limit is set here, and only the final cut to 20 bounds the result.
     */
    public List<ShowData> queryShowData(DataFilterCondition dataFilterCondition, @Nullable ArrayMap<String, Integer> dataPageMap) {
        List<ShowData> showDataList = new ArrayList<>();

        // 问题
        boolean allData = dataFilterCondition.getDataTypeList().isEmpty() || dataFilterCondition.getDataTypeList().contains("ALL");
        // An empty type list counts the same as "ALL", so a condition with no types selects every
        // kind.
        if (allData || dataFilterCondition.getDataTypeList().contains("ISSUE")) {
            // Works on a separate clone so the offset and limit set for this kind stay off the
            // caller's condition and off the other kinds.
            DataFilterCondition issueFilterCondition = dataFilterCondition.clone();

            if (dataPageMap != null) {
                // The offset is looked up by the same type string used in the type list, so
                // page-map keys must match those strings exactly.
                issueFilterCondition.setOffset(dataPageMap.get("ISSUE"));
                issueFilterCondition.setLimit(20);
                LogUtils.log("total data offset = " + issueFilterCondition.getOffset()
                        + " limit = " + issueFilterCondition.getLimit());
            }

            List<KeyProIssue> issueList = KeyProIssueManager.getInstance().queryIssues(issueFilterCondition);
            List<ShowData> list = convertIssues(issueList);
            showDataList.addAll(list);
        }

        // 巡检记录
        if (allData || dataFilterCondition.getDataTypeList().contains("RECORD")) {
            // Same pattern as for issues: a clone with its own "RECORD" offset and a fixed page
            // size of 20.
            DataFilterCondition recordFilterCondition = dataFilterCondition.clone();

            if (dataPageMap != null) {
                recordFilterCondition.setOffset(dataPageMap.get("RECORD"));
                recordFilterCondition.setLimit(20);
            }

            // Records are read through BigTaskCleaner rather than a record manager, and the result
            // goes through convertRecords like any other kind.
            List<KeyProRecord> recordList = BigTaskCleaner.getInstance().queryRecords(recordFilterCondition);
            List<ShowData> list = convertRecords(recordList);
            showDataList.addAll(list);
        }

        // 完成记录
        if (allData || dataFilterCondition.getDataTypeList().contains("COMPLETE_RECORD")) {
            // Completion records page on the "COMPLETE_RECORD" key; rows without a log are dropped
            // in conversion, so fewer than 20 may come back.
            DataFilterCondition completeRecordFilterCondition = dataFilterCondition.clone();
            if (dataPageMap != null) {
                completeRecordFilterCondition.setOffset(dataPageMap.get("COMPLETE_RECORD"));
                completeRecordFilterCondition.setLimit(20);
            }
            List<KeyProCompleteRecord> completeRecordList = CompleteRecordManager.getInstance().queryRecords(completeRecordFilterCondition);
            List<ShowData> list = convertCompleteRecords(completeRecordList);
            showDataList.addAll(list);
        }

        // 待办任务
        if (allData || dataFilterCondition.getDataTypeList().contains("WORK_TASK")) {
            // Work tasks page on the "WORK_TASK" key; like completion records, tasks without a log
            // are dropped in conversion.
            DataFilterCondition workTaskFilterCondition = dataFilterCondition.clone();
            if (dataPageMap != null) {
                workTaskFilterCondition.setOffset(dataPageMap.get("WORK_TASK"));
                workTaskFilterCondition.setLimit(20);
            }
            List<KeyProWorkTask> workTaskList = WorkTaskManager.getInstance().queryWorkTasks(workTaskFilterCondition);
            List<ShowData> list = convertWorkTasks(workTaskList);
            showDataList.addAll(list);
        }

        // 打卡记录
        if (allData || dataFilterCondition.getDataTypeList().contains("CHECK_RECORD")) {
            // Check-in logs page on the "CHECK_RECORD" key and keep every row returned.
            DataFilterCondition checkRecordFilterCondition = dataFilterCondition.clone();
            if (dataPageMap != null) {
                checkRecordFilterCondition.setOffset(dataPageMap.get("CHECK_RECORD"));
                checkRecordFilterCondition.setLimit(20);
            }
            List<KeyProCheckRecordLog> checkRecordLogList = CheckRecordLogManager.getInstance().queryRecordLogs(checkRecordFilterCondition);
            List<ShowData> list = convertCheckRecordLogs(checkRecordLogList);
            showDataList.addAll(list);
        }


        // newest first
        Collections.sort(showDataList, new Comparator<ShowData>() {
            @Override
            public int compare(ShowData o1, ShowData o2) {
                // Returning -1 when o1 is newer puts larger update times first. The equality
                // branch compares longValue() so two boxed values are compared by value, not by
                // object identity.
                if (o1.getUpdateAt() > o2.getUpdateAt()) {
                    return -1;
                } else if (o1.getUpdateAt().longValue() == o2.getUpdateAt().longValue()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

        // subList returns a view of the first 20 sorted items, which is what callers receive.
        if (showDataList.size() > 20) {
            showDataList = showDataList.subList(0, 20);
        }

        return showDataList;
    }

    /**
     * Reloads one item by its uuid from the manager that matches its data type and maps it again,
     * so a screen can refresh a single row. The result can be null if the row is no longer found,
     * or for a completion record or work task that has no log. An unknown data type returns the
     * old item unchanged.
     */
    public ShowData reloadShowData(ShowData oldData) {
        ShowData newData = null;
        switch (oldData.getDataType()) {
            case "ISSUE":
                KeyProIssue keyProIssue = KeyProIssueManager.getInstance().loadIssue(oldData.getUuid());
                newData = convertIssue(keyProIssue);
                break;
            case "RECORD":
                KeyProRecord keyProRecord = BigTaskCleaner.getInstance().loadRecord(oldData.getUuid());
                newData = convertRecord(keyProRecord);
                break;
            case "WORK_TASK":
                KeyProWorkTask keyProWorkTask = WorkTaskManager.getInstance().getWorkTaskByUuid(oldData.getUuid());
                newData = convertWorkTask(keyProWorkTask);
                break;
            case "COMPLETE_RECORD":
                KeyProCompleteRecord keyProCompleteRecord = CompleteRecordManager.getInstance().loadRecord(oldData.getUuid());
                newData = convertCompleteRecord(keyProCompleteRecord);
                break;
            case "CHECK_RECORD":
                KeyProCheckRecordLog keyProCheckRecordLog = CheckRecordLogManager.getInstance().loadRecordLog(oldData.getUuid());
                newData = convertCheckRecordLog(keyProCheckRecordLog);
                break;
            default:
                newData = oldData;
                break;
        }

        return newData;
    }

    /**
     * Maps each issue to exactly one ShowData, in input order. A null or empty list gives a new
     * empty list. Only issues fill status and repair time; the repair time comes from the plan end
     * date.
     */
    public List<ShowData> convertIssues(List<KeyProIssue> issueList) {
        List<ShowData> showDataList = new ArrayList<>();
        if (issueList == null || issueList.isEmpty()) {
            return showDataList;
        }

        for (KeyProIssue keyProIssue : issueList) {
            ShowData showData = new ShowData();
            showData.setId(keyProIssue.getId());
            showData.setUuid(keyProIssue.getUuid());
            showData.setDataType("ISSUE");
            showData.setStatus(keyProIssue.getStatus());
            showData.setTyp(keyProIssue.getTyp());
            showData.setAreaId(keyProIssue.getArea_id());
            // The task is loaded once per item, so a list of n issues makes n task lookups.
            showData.setTask(KeyProTaskService.getInstance().loadTask(keyProIssue.getTask_id()));
            showData.setCheckItemKey(keyProIssue.getCheck_item_code());
            showData.setUpdateAt(keyProIssue.getUpdate_at());
            showData.setSenderId(keyProIssue.getSender_id());
            showData.setUploadFlag(keyProIssue.getUpload_flag());
            showData.setRepairTime(keyProIssue.getPlan_end_on());
            // Photo info is parsed from the stored attachment digest list of the issue itself.
            showData.setPhotoInfoList(AttachmentManager.getInstance().parsePhotoInfos(keyProIssue.getAttachment_md5_list()));
            showData.setDesc(keyProIssue.getDesc());
            showDataList.add(showData);
        }

        return showDataList;
    }

    @Nullable
    private ShowData convertIssue(KeyProIssue keyProIssue) {
        if (keyProIssue == null) {
            return null;
        }
        List<KeyProIssue> issueList = new ArrayList<>();
        issueList.add(keyProIssue);
        List<ShowData> showDataList = convertIssues(issueList);
        return showDataList.get(0);
    }

    /**
     * Maps inspection records the same way as issues, without status or repair time. Each input
     * row gives one output row, and null or empty input gives an empty list.
     */
    public List<ShowData> convertRecords(List<KeyProRecord> keyProRecordList) {
        List<ShowData> showDataList = new ArrayList<>();
        if (keyProRecordList == null || keyProRecordList.isEmpty()) {
            return showDataList;
        }

        for (KeyProRecord keyProRecord : keyProRecordList) {
            ShowData showData = new ShowData();
            showData.setId(keyProRecord.getId());
            showData.setUuid(keyProRecord.getUuid());
            showData.setDataType("RECORD");
            showData.setTyp(keyProRecord.getTyp());
            showData.setAreaId(keyProRecord.getArea_id());
            showData.setTask(KeyProTaskService.getInstance().loadTask(keyProRecord.getTask_id()));
            showData.setCheckItemKey(keyProRecord.getCheck_item_code());
            showData.setUpdateAt(keyProRecord.getUpdate_at());
            showData.setSenderId(keyProRecord.getSender_id());
            showData.setUploadFlag(keyProRecord.getUpload_flag());
            showData.setPhotoInfoList(AttachmentManager.getInstance().parsePhotoInfos(keyProRecord.getAttachment_md5_list()));
            showData.setDesc(keyProRecord.getDesc());
            showDataList.add(showData);
        }
        return showDataList;
    }

    @Nullable
    private ShowData convertRecord(KeyProRecord keyProRecord) {
        if (keyProRecord == null) {
            return null;
        }
        List<KeyProRecord> keyProRecordList = new ArrayList<>();
        keyProRecordList.add(keyProRecord);
        List<ShowData> showDataList = convertRecords(keyProRecordList);
        return showDataList.get(0);
    }

    /**
     * The output can be shorter than the input. A completion record is dropped when its log list
     * is null or empty, because the photos and description come from the first log, not from the
     * record. Role type is set only for this kind.
     */
    public List<ShowData> convertCompleteRecords(List<KeyProCompleteRecord> completeRecordList) {
        List<ShowData> showDataList = new ArrayList<>();
        if (completeRecordList == null || completeRecordList.isEmpty()) {
            return showDataList;
        }
        for (KeyProCompleteRecord keyProCompleteRecord : completeRecordList) {
            ShowData showData = new ShowData();
            showData.setId(keyProCompleteRecord.getId());
            showData.setUuid(keyProCompleteRecord.getUuid());
            showData.setDataType("COMPLETE_RECORD");
            showData.setRoleType(keyProCompleteRecord.getRole_type());

            showData.setTask(KeyProTaskService.getInstance().loadTask(keyProCompleteRecord.getTask_id()));
            showData.setCheckItemKey(keyProCompleteRecord.getCheck_item_code());
            showData.setUpdateAt(keyProCompleteRecord.getUpdate_at());
            showData.setSenderId(keyProCompleteRecord.getSender_id());
            showData.setUploadFlag(keyProCompleteRecord.getUpload_flag());
            List<KeyProCompleteRecordLog> recordLogList = keyProCompleteRecord.getCompleteRecordList();
            // records without a log are skipped
            if (recordLogList == null || recordLogList.isEmpty()) {
                continue;
            }

            KeyProCompleteRecordLog completeRecordLog = recordLogList.get(0);
            showData.setPhotoInfoList(AttachmentManager.getInstance().parsePhotoInfos(completeRecordLog.getAttachment_md5_list()));
            showData.setDesc(completeRecordLog.getDesc());

            showDataList.add(showData);
        }

        return showDataList;
    }

    @Nullable
    public ShowData convertCompleteRecord(KeyProCompleteRecord keyProCompleteRecord) {
        if (keyProCompleteRecord == null) {
            return null;
        }
        List<KeyProCompleteRecord> recordList = new ArrayList<>();
        recordList.add(keyProCompleteRecord);
        List<ShowData> showDataList = convertCompleteRecords(recordList);
        return showDataList.isEmpty() ? null : showDataList.get(0);
    }

    /**
     * Work tasks take their photos and description from the first task log. Tasks with no logs are
     * dropped, so the output can be shorter than the input. No area, type or check item key is set
     * for this kind.
     */
    public List<ShowData> convertWorkTasks(List<KeyProWorkTask> workTaskList) {
        List<ShowData> showDataList = new ArrayList<>();
        if (workTaskList == null || workTaskList.isEmpty()) {
            return showDataList;
        }

        for (KeyProWorkTask keyProWorkTask : workTaskList) {
            ShowData showData = new ShowData();
            showData.setId(keyProWorkTask.getId());
            showData.setUuid(keyProWorkTask.getUuid());
            showData.setDataType("WORK_TASK");
            showData.setTask(KeyProTaskService.getInstance().loadTask(keyProWorkTask.getTask_id()));
            showData.setUpdateAt(keyProWorkTask.getUpdate_at());
            showData.setSenderId(keyProWorkTask.getSender_id());
            showData.setUploadFlag(keyProWorkTask.getUpload_flag());
            List<KeyProWorkTaskLog> workTaskLogs = keyProWorkTask.getWorkTaskLogs();
            // work tasks without a log are skipped
            if (CollectionUtils.isEmpty(workTaskLogs)) {
                continue;
            }
            KeyProWorkTaskLog workTaskLog = workTaskLogs.get(0);
            showData.setPhotoInfoList(AttachmentManager.getInstance().parsePhotoInfos(workTaskLog.getAttachment_md5_list()));
            showData.setDesc(workTaskLog.getDesc());
            showDataList.add(showData);
        }
        return showDataList;
    }

    @Nullable
    private ShowData convertWorkTask(KeyProWorkTask keyProWorkTask) {
        if (keyProWorkTask == null) {
            return null;
        }
        List<KeyProWorkTask> workTaskList = new ArrayList<>();
        workTaskList.add(keyProWorkTask);
        List<ShowData> showDataList = convertWorkTasks(workTaskList);
        return showDataList.isEmpty() ? null : showDataList.get(0);
    }

    /**
     * Check-in logs carry no photos. Their description is built by CheckRecordLogManager from the
     * log type and check result, not read from a stored text. Every input row yields one output
     * row.
     */
    public List<ShowData> convertCheckRecordLogs(List<KeyProCheckRecordLog> checkRecordLogList) {
        List<ShowData> showDataList = new ArrayList<>();
        if (checkRecordLogList == null || checkRecordLogList.isEmpty()) {
            return showDataList;
        }

        for (KeyProCheckRecordLog keyProCheckRecordLog : checkRecordLogList) {
            ShowData showData = new ShowData();
            showData.setId(keyProCheckRecordLog.getId());
            showData.setUuid(keyProCheckRecordLog.getUuid());
            showData.setDataType("CHECK_RECORD");
            showData.setTask(KeyProTaskService.getInstance().loadTask(keyProCheckRecordLog.getTask_id()));
            showData.setUpdateAt(keyProCheckRecordLog.getUpdate_at());
            String desc = CheckRecordLogManager.getInstance().getCheckResultDesc(keyProCheckRecordLog.getLog_type(), keyProCheckRecordLog.getCheck_result());
            showData.setDesc(desc);
            showData.setSenderId(keyProCheckRecordLog.getSender_id());
            showData.setUploadFlag(keyProCheckRecordLog.getUpload_flag());
            showDataList.add(showData);
        }
        return showDataList;
    }

    @Nullable
    private ShowData convertCheckRecordLog(KeyProCheckRecordLog keyProCheckRecordLog) {
        if (keyProCheckRecordLog == null) {
            return null;
        }
        List<KeyProCheckRecordLog> checkRecordLogList = new ArrayList<>();
        checkRecordLogList.add(keyProCheckRecordLog);
        List<ShowData> showDataList = convertCheckRecordLogs(checkRecordLogList);
        return showDataList.get(0);
    }

    /**
     * Lists three of the five kinds handled by queryShowData, leaving out work tasks and check-in
     * logs, so the per-check-item lookups and counts below never include those two kinds. A new
     * list is built on each call, so callers may change it freely.
     */
    public List<String> getDataTypes() {
        List<String> dataTypeList = new ArrayList<>();
        dataTypeList.add("ISSUE");
        dataTypeList.add("RECORD");
        dataTypeList.add("COMPLETE_RECORD");
        return dataTypeList;
    }

    /**
     * Runs one full queryShowData per check item and maps the item key to its newest entry. The
     * value is null when nothing matches. If two check items share a key, the later one overwrites
     * the earlier, though both give the same result.
     */
    public Map<String, ShowData> getShowDataByCheckItems(Long taskId, List<CheckItem> checkItemList) {
        Map<String, ShowData> showDataMap = new HashMap<>();
        for (CheckItem checkItem : checkItemList) {
            ShowData showData = getFirstShowData(taskId, checkItem.getKey());
            showDataMap.put(checkItem.getKey(), showData);
        }
        return showDataMap;
    }

    @Nullable
    public ShowData getFirstShowData(Long taskId, String checkItemKey) {
        DataFilterCondition condition = new DataFilterCondition();
        condition.setTaskId(taskId);
        condition.setCheckItemKey(checkItemKey);
        condition.setDataTypeList(getDataTypes());
        List<ShowData> showDataList = queryShowData(condition, null);
        if (showDataList.isEmpty()) {
            return null;
        }
        return showDataList.get(0);
    }

    /**
     * Makes one countShowData call per check item. A repeated key is simply counted again and
     * stored under the same map entry.
     */
    public Map<String, Integer> countShowDataByCheckItems(Long taskId, List<CheckItem> checkItemList) {
        Map<String, Integer> showDataMap = new HashMap<>();
        for (CheckItem checkItem : checkItemList) {
            int count = countShowData(taskId, checkItem.getKey());
            showDataMap.put(checkItem.getKey(), count);
        }
        return showDataMap;
    }

    /**
     * Counts the list that queryShowData returns, which is cut to 20, so the value lies between 0
     * and 20 even when more rows match. For example, 15 issues plus 12 records gives 20, not 27.
     */
    public int countShowData(Long taskId, String checkItemKey) {
        DataFilterCondition condition = new DataFilterCondition();
        condition.setTaskId(taskId);
        condition.setCheckItemKey(checkItemKey);
        condition.setDataTypeList(getDataTypes());
        List<ShowData> showDataList = queryShowData(condition, null);
        return showDataList.size();
    }
}
