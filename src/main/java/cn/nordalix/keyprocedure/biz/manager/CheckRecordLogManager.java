/*
 * Reads and writes check record logs for tasks in the local greenDAO database: acceptance and
 * spot-check results, start-of-check entries, and their display text. insertCheckLog and
 * insertStartLog build new rows with a random uuid, the session user as sender, the current time
 * and upload flag 1, then insert them. The query methods filter by task, result and log type and
 * pick the newest row. getLogDescList turns one log into a one-element display list with parsed
 * photo info. deleteByBigTaskIds removes the logs of whole big tasks and then their attachment
 * files by md5.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.util.TimeUtil;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.KeyProCheckRecordLogDao;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckRecordLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.service.file.FileDeleteService;
import cn.nordalix.common.util.StringUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.ShowDescInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckRecordLogManager {
    private static CheckRecordLogManager instance = null;

    private CheckRecordLogManager() {
    }

    public static CheckRecordLogManager getInstance() {
        if (instance == null) {
            instance = new CheckRecordLogManager();
        }
        return instance;
    }

    private KeyProCheckRecordLogDao getRecordLogDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProCheckRecordLogDao();
    }

    public KeyProCheckRecordLog loadRecordLog(String uuid) {
        return getRecordLogDao().load(uuid);
    }

    /**
     * Each filter is added only when its id is non-null and differs from
     * KeyProcedureConfig.invalidId, so a condition without ids lists every log, newest client
     * creation time first.
     */
    public List<KeyProCheckRecordLog> queryRecordLogs(DataFilterCondition condition) {
        if (condition.getAreaIdInPath() != null) {
            return new ArrayList<>(); // 按区域筛选时不返回记录
        }

        QueryBuilder<KeyProCheckRecordLog> qb = getRecordLogDao().queryBuilder();
        if (condition.getTaskId() != null && !condition.getTaskId().equals(KeyProcedureConfig.invalidId)) {
            qb.where(KeyProCheckRecordLogDao.Properties.Task_id.eq(condition.getTaskId()));
        }
        if (condition.getProjectId() != null && !condition.getProjectId().equals(KeyProcedureConfig.invalidId)) {
            qb.where(KeyProCheckRecordLogDao.Properties.Project_id.eq(condition.getProjectId()));
        }
        qb.orderDesc(KeyProCheckRecordLogDao.Properties.Client_create_at);

        // Offset and limit are applied after the descending sort, so they page through logs from
        // newest to oldest.
        if (condition.getOffset() != null) {
            qb.offset(condition.getOffset()); // 跳过offset个
        }
        if (condition.getLimit() != null) {
            qb.limit(condition.getLimit()); // 返回limit个
        }

        return qb.list();
    }

    @Nullable
    public KeyProCheckRecordLog findLatestRejectLog(Long taskId) {
        QueryBuilder<KeyProCheckRecordLog> qb = getRecordLogDao().queryBuilder();
        qb.where(KeyProCheckRecordLogDao.Properties.Task_id.eq(taskId));
        qb.where(KeyProCheckRecordLogDao.Properties.Check_result.eq(2));
        // whereOr adds one parenthesised OR group, which is ANDed with the task and result
        // conditions above.
        qb.whereOr(KeyProCheckRecordLogDao.Properties.Log_type.eq(1), KeyProCheckRecordLogDao.Properties.Log_type.eq(2));
        qb.orderDesc(KeyProCheckRecordLogDao.Properties.Create_at);

        List<KeyProCheckRecordLog> logList = qb.list();
        if (logList.size() > 0) {
            return logList.get(0);
        }
        return null;
    }

    public void insertCheckLog(KeyProTask task, Integer roleType, Integer checkResult) {
        KeyProCheckRecordLog log = new KeyProCheckRecordLog();
        String uuid = StringUtils.randomUuid();
        log.setUuid(uuid);
        log.setProject_id(task.getProject_id());
        log.setBig_task_id(task.getBig_task_id());
        log.setTask_id(task.getId());
        // Counts this check as the next round after all earlier rejections and spot checks, for
        // example 2 rejections and 1 spot check give check_times 4.
        log.setCheck_times(task.getCheck_reject_count() + task.getSpot_check_count() + 1);
        log.setRole_type(roleType);
        // Role 20 produces log type 1 and role 30 produces log type 2, which getCheckResultDesc
        // turns into acceptance and spot-check text. Any other role leaves the log type unset.
        if (roleType.equals(20)) {
            log.setLog_type(1);
        } else if (roleType.equals(30)) {
            log.setLog_type(2);
        }
        log.setSender_id(SessionManager.getInstance().getUserId());
        log.setCheck_result(checkResult);
        log.setClient_create_at(TimeUtil.getCurrentTime());
        log.setUpdate_at(TimeUtil.getCurrentTime());
        log.setDelete_at(0L);
        log.setUpload_flag(1);
        getRecordLogDao().insert(log);
    }

    public void insertStartLog(KeyProTask task) {
        KeyProCheckRecordLog log = new KeyProCheckRecordLog();
        String uuid = StringUtils.randomUuid();
        log.setUuid(uuid);
        log.setProject_id(task.getProject_id());
        log.setBig_task_id(task.getBig_task_id());
        log.setTask_id(task.getId());
        // Log type 3 marks the start of checking, and getCheckResultDesc shows the start text for
        // it whatever the check result is.
        log.setLog_type(3);
        log.setRole_type(20);
        log.setSender_id(SessionManager.getInstance().getUserId());
        log.setCheck_result(1);
        log.setClient_create_at(TimeUtil.getCurrentTime());
        log.setUpdate_at(TimeUtil.getCurrentTime());
        log.setDelete_at(0L);
        log.setUpload_flag(1);
        getRecordLogDao().insert(log);
    }

    public List<ShowDescInfo> getLogDescList(String uuid) {
        // greenDAO's load returns null for an unknown uuid, and the getters below would then throw
        // a NullPointerException, so the log must exist.
        KeyProCheckRecordLog po = getRecordLogDao().load(uuid);
        List<ShowDescInfo> resultList = new ArrayList<>();
        ShowDescInfo showDescInfo = new ShowDescInfo();
        showDescInfo.setDesc(this.getCheckResultDesc(po.getLog_type(), po.getCheck_result()));
        showDescInfo.setSender_id(po.getSender_id());
        showDescInfo.setUpdate_at(po.getUpdate_at());
        showDescInfo.setPhotoInfoList(AttachmentManager.getInstance().parsePhotoInfos(po.getAttachment_md5_list()));
        resultList.add(showDescInfo);
        return resultList;
    }

    /**
     * Chooses the text by log type first. Type 3 gives the start text. Types 1 and 2 give pass
     * text only for result 1, and any other result counts as a fail, for example type 2 with
     * result 2 gives the spot-check fail text. Nulls or other types give an empty string.
     */
    public String getCheckResultDesc(Integer logType, Integer checkResult) {
        if (logType != null && logType.equals(3)) {
            return "开始检查";
        } else if (logType != null && checkResult != null) {
            if (logType.equals(1)) {
                if (checkResult.equals(1)) {
                    return "验收合格";
                } else {
                    return "验收不合格";

                }
            }
            if (logType.equals(2)) {
                if (checkResult.equals(1)) {
                    return "抽查合格";
                } else {
                    return "抽查不合格";

                }
            }
        }

        return "";
    }

    public Long getLastAcceptCreateAt(KeyProTask task) {
        QueryBuilder<KeyProCheckRecordLog> qbLastAccept = CheckRecordLogManager.getInstance().getRecordLogDao().queryBuilder();
        qbLastAccept.where(KeyProCheckRecordLogDao.Properties.Task_id.eq(task.getId()));
        qbLastAccept.where(KeyProCheckRecordLogDao.Properties.Check_result.eq(1));
        // Sorts by Update_at but returns the Client_create_at of the top row, and returns 0 when
        // the task has no accepted log.
        qbLastAccept.orderDesc(KeyProCheckRecordLogDao.Properties.Update_at);
        List<KeyProCheckRecordLog> recordLogList = qbLastAccept.list();
        if (recordLogList.size() > 0) {
            return recordLogList.get(0).getClient_create_at();
        } else {
            return 0L;
        }
    }

    /**
     * Same as getLastAcceptCreateAt, but for check result 2 (rejected).
     */
    public Long getLastRejectCreateAt(KeyProTask task) {
        QueryBuilder<KeyProCheckRecordLog> qbLastAccept = CheckRecordLogManager.getInstance().getRecordLogDao().queryBuilder();
        qbLastAccept.where(KeyProCheckRecordLogDao.Properties.Task_id.eq(task.getId()));
        qbLastAccept.where(KeyProCheckRecordLogDao.Properties.Check_result.eq(2));
        qbLastAccept.orderDesc(KeyProCheckRecordLogDao.Properties.Update_at);
        List<KeyProCheckRecordLog> recordLogList = qbLastAccept.list();
        if (recordLogList.size() > 0) {
            return recordLogList.get(0).getClient_create_at();
        } else {
            return 0L;
        }
    }

    /**
     * Collects attachment md5s before deleting, because the rows that hold the md5 lists are gone
     * after deleteInTx.
     */
    public void deleteByBigTaskIds(List<Long> bigTaskIds) {
        List<String> attachmentMd5s = new ArrayList<>();
        QueryBuilder<KeyProCheckRecordLog> qbAdd = getRecordLogDao().queryBuilder();
        qbAdd.where(KeyProCheckRecordLogDao.Properties.Big_task_id.in(bigTaskIds));
        List<KeyProCheckRecordLog> logList = qbAdd.list();
        for (KeyProCheckRecordLog log : logList) {
            // Null or empty md5 lists are skipped, so splitting never adds an empty string to the
            // files to delete. Each other list is split on commas.
            if (!TextUtils.isEmpty(log.getAttachment_md5_list())) {
                attachmentMd5s.addAll(Arrays.asList(log.getAttachment_md5_list().split(",")));
            }
        }

        // The rows are deleted in one transaction, and only then is FileDeleteService, looked up
        // through ARouter, asked to remove the local files.
        getRecordLogDao().deleteInTx(logList);
        // 删除本地文件
        ARouter.getInstance().navigation(FileDeleteService.class)
                .deleteFilesByMd5(attachmentMd5s);
    }

}
