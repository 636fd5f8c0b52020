/*
 * Stores, queries and deletes inspection issues and the log rows that record each change to an
 * issue, in the local greenDAO database. saveIssue is the write path. It calls buildIssue to
 * create or load the issue and apply the requested changes, uses PhotoInfoHelper to encode the
 * attached photos, saves the issue, and then calls insertIssueLog to write a log row holding only
 * the fields that changed. queryIssues turns a DataFilterCondition into one query, and the
 * counting methods are built on it. The delete methods remove logs and issues and then ask
 * FileDeleteService to drop the photo files collected from those logs.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.PhotoInfo;
import cn.nordalix.bizbase.util.TimeUtil;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.manager.DaoUtils;
import cn.nordalix.bizcore.db.dataobject.KeyProIssueDao;
import cn.nordalix.bizcore.db.dataobject.KeyProIssueLogDao;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssueLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.service.base.SettingService;
import cn.nordalix.bizcore.service.file.FileDeleteService;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.StringUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.domain.biz.DataFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.SaveDescInfo;
import cn.nordalix.keyprocedure.domain.biz.SaveIssueInfo;
import cn.nordalix.keyprocedure.domain.biz.ShowDescInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyProIssueManager {

    /**
     * Lazily created on first getInstance call; there is no locking.
     */
    private static KeyProIssueManager instance=null;

    private KeyProIssueManager() {
        super();
    }

    public static KeyProIssueManager getInstance() {
        if (instance == null) {
            instance = new KeyProIssueManager();
        }
        return instance;
    }

    /**
     *  获取问题数据表
     */
    private KeyProIssueDao getIssueDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProIssueDao();
    }

    /**
     * 获取问题数据日志表
     */
    private KeyProIssueLogDao getIssueLogDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProIssueLogDao();
    }

    /**
     * 根据uuid从数据库中加载问题
     */
    public KeyProIssue loadIssue(String uuid) {
        KeyProIssue issue = getInstance().getIssueDao().load(uuid);
        return issue;
    }

    /**
     * 根据条件查询问题
     */
    public List<KeyProIssue> queryIssues(DataFilterCondition condition) {
        QueryBuilder<KeyProIssue> issueQueryBuilder = getInstance().getIssueDao().queryBuilder();

        // Each condition that is set adds one more where clause, and greenDAO combines separate
        // where calls with AND; ids equal to KeyProcedureConfig.invalidId count as not set.
        if (condition.getProjectId()!=null &&
            !condition.getProjectId().equals(KeyProcedureConfig.invalidId)) {
            issueQueryBuilder.where(KeyProIssueDao.Properties.Project_id.eq(condition.getProjectId()));
        }

        if (condition.getTaskId()!=null &&
            !condition.getTaskId().equals(KeyProcedureConfig.invalidId)) {
            issueQueryBuilder.where(KeyProIssueDao.Properties.Task_id.eq(condition.getTaskId()));
        }

        if (!TextUtils.isEmpty(condition.getCheckItemKey())) {
            issueQueryBuilder.where(KeyProIssueDao.Properties.Check_item_code.eq(condition.getCheckItemKey()));
        }

        if (condition.getCategoryCheckItemNode() != null) {
            if (condition.getCategoryCheckItemNode().getType().equals(1)) { // 专业节点
                // The pattern becomes "%/" + key + "/%", so key "abc" matches stored paths such as
                // "root/abc/child/", meaning the node itself or anything below it in the path.
                String path2 = String.format("%s%s%s", "%", "/", condition.getCategoryCheckItemNode().getKey() +  "/%");
                issueQueryBuilder.where(KeyProIssueDao.Properties.Category_path_and_key.like(path2));
            } else if (condition.getCategoryCheckItemNode().getType().equals(2)) { // 检查项节点
                String path2 = String.format("%s%s%s", "%", "/", condition.getCategoryCheckItemNode().getKey() +  "/%");
                issueQueryBuilder.where(KeyProIssueDao.Properties.Check_item_path_and_code.like(path2));
            }
        }

        if (condition.getTyp() != null) {
            issueQueryBuilder.where(KeyProIssueDao.Properties.Typ.eq(condition.getTyp()));
        }

        if (condition.getStatus() != null) {
            issueQueryBuilder.where(KeyProIssueDao.Properties.Status.eq(condition.getStatus()));
        }

        // 按照多状态查找
        if (!CollectionUtils.isEmpty(condition.getStatusList())) {
            // Applied as well as the single status above, so setting both only returns issues that
            // satisfy both.
            issueQueryBuilder.where(KeyProIssueDao.Properties.Status.in(condition.getStatusList()));
        }

        if (condition.getAreaId() != null) {
            issueQueryBuilder.where(KeyProIssueDao.Properties.Area_id.eq(condition.getAreaId()));
        }

        // 筛选区域路径中包含指定区域id的问题
        if (condition.getAreaIdInPath() != null) {
            String pathAndId = condition.getAreaIdInPath().toString();
            issueQueryBuilder.where(KeyProIssueDao.Properties.Area_path_and_id.like(DaoUtils.wrapLike(pathAndId, "/")));
        }

        if (condition.getRepairerId() != null) {
            issueQueryBuilder.where(KeyProIssueDao.Properties.Repairer_id.eq(condition.getRepairerId()));
        }

        if (condition.getRepairTimeBegin() != null) {
            issueQueryBuilder.where(KeyProIssueDao.Properties.Plan_end_on.ge(condition.getRepairTimeBegin()));
        }

        if (condition.getRepairTimeEnd() != null) {
            issueQueryBuilder.where(KeyProIssueDao.Properties.Plan_end_on.le(condition.getRepairTimeEnd()));
        }

        if (condition.getRepairEmpty() != null) {
            if (condition.getRepairEmpty()) { // 计划整改时间为空
                // whereOr adds one bracketed OR group, so a missing plan end time counts whether
                // it is stored as NULL or as 0.
                issueQueryBuilder.whereOr(KeyProIssueDao.Properties.Plan_end_on.isNull(),
                        KeyProIssueDao.Properties.Plan_end_on.eq(0));
            } else { // 计划整改时间不为空
                issueQueryBuilder.where(KeyProIssueDao.Properties.Plan_end_on.isNotNull());
                issueQueryBuilder.where(KeyProIssueDao.Properties.Plan_end_on.notEq(0));
            }
        }

        if (condition.getOffset()!=null) {
            issueQueryBuilder.offset(condition.getOffset());
        }

        if (condition.getLimit()!=null) {
            issueQueryBuilder.limit(condition.getLimit());
        }

        // Ordering needs both a property and a direction; any direction other than "ASC", in any
        // letter case, sorts in descending order.
        if (condition.getOrderProperty()!=null &&
            !TextUtils.isEmpty(condition.getOrderAscOrDesc())){
            if (condition.getOrderAscOrDesc().toUpperCase().equals("ASC")) {
                issueQueryBuilder.orderAsc(new Property[]{condition.getOrderProperty()});
            } else {
                issueQueryBuilder.orderDesc(new Property[]{condition.getOrderProperty()});
            }
        }

        // 执行查询
        Query<KeyProIssue> query = issueQueryBuilder.build();
        return query.list();
    }

    /**
     * 维护问题状态
     */
    public void saveIssue(SaveIssueInfo saveIssueInfo, SaveDescInfo saveDescInfo) {
        // 获取问题
        KeyProIssue issue = buildIssue(saveIssueInfo);

        // 调整和返回照片信息
        String[] ret = PhotoInfoHelper.getInstance().encodePhotoInfo(saveDescInfo);
        // encodePhotoInfo always returns two strings: the comma-joined md5 list and the JSON of
        // the photo list, both empty when there are no photos.
        String md5List = ret[0];
        String pJson = ret[1];
        String desc = saveDescInfo.getDesc();

        // 生成新uuid
        String uuid = StringUtils.randomUuid();

        KeyProIssue oldIssue = null;
        // 对问题的更新和创建
        if (TextUtils.isEmpty(issue.getUuid())) { // 创建新的issue
            // An issue built without a uuid is new: it gets a fresh uuid, upload flag 1 and an
            // unsynced flag, and the description and photos are stored on the issue itself only in
            // this case.
            issue.setUuid(uuid);
            issue.setUpload_flag(1);
            issue.setSync_flag(false);

            issue.setClient_create_at(TimeUtil.getCurrentTime());
            issue.setAttachment_md5_list(md5List);
            issue.setPhoto_info(pJson);
            issue.setDesc(desc);

            // 更新任务状态
            TaskStatusManager.getInstance().updateStatus(issue.getTask_id(), issue.getSender_id());
        } else {
            // buildIssue loaded this issue through the same session and changed it; clearing the
            // session's identity cache makes the load below read the stored row again, so oldIssue
            // holds the values from before the edit and insertIssueLog can compare them. Without
            // the clear, the load would return the same changed object and no change would be
            // detected.
            DatabaseManager.getInstance().getDaoSession().clear();
            oldIssue = getInstance().getIssueDao().load(issue.getUuid());

            // 上传标志为新建的问题保持不变，其余标记为已编辑
            if (issue.getUpload_flag() != 1){
                issue.setUpload_flag(2);
            }
        }

        // 保存检查项路径
        issue.setCheck_item_path_and_code(CheckItemRepository.getInstance().getCheckItemPathPrefix(issue.getCheck_item_code()));
        // 保存专业路径
        issue.setCategory_path_and_key(CategoryRepository.getInstance().getCategoryPathPrefix(issue.getCategory_key()));

        issue.setUpdate_at(TimeUtil.getCurrentTime());
        // Saving always clears the deletion mark, so saving a previously deleted issue restores
        // it.
        issue.setDelete_at(0L);
        getInstance().getIssueDao().insertOrReplace(issue);

        // 针对问题的操作，保存log
        insertIssueLog(issue, oldIssue, md5List, pJson, desc);
    }

    /**
     * 生成issue对象
     */
    private KeyProIssue buildIssue(SaveIssueInfo info) {
        KeyProIssue issue;

        // 第一步，生成对象；记录任务中的关联字段
        if (TextUtils.isEmpty(info.getUuid())) {
            KeyProTask task = info.getTask();

            issue = new KeyProIssue();

            issue.setBig_task_id(task.getBig_task_id());
            issue.setTask_id(task.getId());
            issue.setProject_id(task.getProject_id());
            issue.setCategory_key(task.getCategory_key());
            issue.setInspection_lot_id(task.getInspection_lot_id());

            issue.setSender_id(SessionManager.getInstance().getUserId());

            if (!TextUtils.isEmpty(info.getCheckItemKey())){
                issue.setCheck_item_code(info.getCheckItemKey());
            }
        } else {
            // For an existing uuid the stored issue is loaded and only the fields set in info are
            // changed below; a null field keeps the stored value.
            issue=getInstance().loadIssue(info.getUuid());
        }

        // 记录问题中信息修改
        if (info.getRepairerId() != null) {
            issue.setRepairer_id(info.getRepairerId());
        }

        if (info.getAreaId() != null) {
            // Besides the id, the area's path and its drawing md5 are copied so that later area
            // filters and drawing lookups work without another area lookup.
            Area area = AreaService.getInstance().loadArea(info.getAreaId());
            issue.setArea_id(info.getAreaId());
            issue.setArea_path_and_id(area.getPath());
            issue.setDrawing_md5(AreaService.getInstance().getDrawingMd5(info.getAreaId()));
        }
        if (info.getPlanEndOnTime() != null) {
            issue.setPlan_end_on(info.getPlanEndOnTime());
        }
        if (info.getCondition() != null) {
            issue.setCondition(info.getCondition());
        }
        if (info.getPosX() != null) {
            issue.setPos_x(info.getPosX());
        }
        if (info.getPosY() != null) {
            issue.setPos_y(info.getPosY());
        }

        if (info.getTyp() != null) {
            issue.setTyp(info.getTyp());
        }

        if (info.getStatus() != null) {
            issue.setStatus(info.getStatus());
        }

        // 赋予缺省值
        if (issue.getEnd_on() == null) {
            issue.setEnd_on(0L);
        }

        return issue;
    }

    /**
     * 针对issue的操作进行保存
     */
    private void insertIssueLog(KeyProIssue newIssue, KeyProIssue oldIssue, String md5List, String pJson, String desc) {
        KeyProIssueLog issueLog;
        issueLog = new KeyProIssueLog();
        issueLog.setUuid(StringUtils.randomUuid());

        // 复制任务中的关联信息；发送者为当前登录用户
        issueLog.setBig_task_id(newIssue.getBig_task_id());
        issueLog.setTask_id(newIssue.getTask_id());
        issueLog.setIssue_uuid(newIssue.getUuid());
        issueLog.setSender_id(SessionManager.getInstance().getUserId());

        // 记录描述
        issueLog.setDesc(desc);
        issueLog.setAttachment_md5_list(md5List);

        // 复制检验批中的关联信息
        issueLog.setInspection_lot_id(newIssue.getInspection_lot_id());
        issueLog.setCheck_item_code(newIssue.getCheck_item_code());
        issueLog.setClient_create_at(TimeUtil.getCurrentTime());
        issueLog.setUpdate_at(TimeUtil.getCurrentTime());

        issueLog.setUpload_flag(1);

        issueLog.setPhoto_info(pJson);

        // 记录状态变化
        issueLog.setStatus(newIssue.getStatus());

        // 记录关联对象
        issueLog.setRepairer_id(newIssue.getRepairer_id());
        issueLog.setPlan_end_on(newIssue.getPlan_end_on());
        issueLog.setEnd_on(newIssue.getEnd_on());
        issueLog.setCondition(newIssue.getCondition());
        issueLog.setCheck_item_code(newIssue.getCheck_item_code());
        issueLog.setArea_id(newIssue.getArea_id());
        issueLog.setPos_x(newIssue.getPos_x());
        issueLog.setPos_y(newIssue.getPos_y());

        // 记录问题类型
        issueLog.setTyp(newIssue.getTyp());

        // 和老的值进行比较，未变化的字段在日志中置空
        if (oldIssue != null) {
            if (oldIssue.getTyp().equals(newIssue.getTyp())) {
                issueLog.setTyp(-1);
            }

            if (oldIssue.getRepairer_id().equals(newIssue.getRepairer_id())) {
                issueLog.setRepairer_id(-1L);
            }

            if (oldIssue.getPlan_end_on() == null ? newIssue.getPlan_end_on() == null
                    : oldIssue.getPlan_end_on().equals(newIssue.getPlan_end_on())) {
                issueLog.setPlan_end_on(-1L);
            }

            if (oldIssue.getEnd_on().equals(newIssue.getEnd_on())) {
                issueLog.setEnd_on(-1L);
            }

            if (oldIssue.getStatus().equals(newIssue.getStatus())) {
                issueLog.setStatus(-1);
            }

            if (oldIssue.getCondition().equals(newIssue.getCondition())) {
                issueLog.setCondition(-1);
            }

            if (oldIssue.getArea_id().equals(newIssue.getArea_id())) {
                issueLog.setArea_id(-1L);
            }

            if (oldIssue.getPos_x().equals(newIssue.getPos_x())) {
                issueLog.setPos_x(-1);
            }

            if (oldIssue.getPos_y().equals(newIssue.getPos_y())) {
                issueLog.setPos_y(-1);
            }

            if (TextUtils.equals(oldIssue.getCheck_item_code(), newIssue.getCheck_item_code())) {
                issueLog.setCheck_item_code("");
            }
        }

        // 插入行
        getInstance().getIssueLogDao().insert(issueLog);
    }


    /**
     * 获取当前问题的流转描述
     * 需要转换为ShowDescInfo进行显示
     */
    public List<ShowDescInfo> getIssueDescs(String issue_uuid) {
        QueryBuilder<KeyProIssueLog> issueLogQueryBuilder = getInstance().getIssueLogDao().queryBuilder();

        // 限制检索的issue必须和当前的issue uuid一致
        issueLogQueryBuilder.where(KeyProIssueLogDao.Properties.Issue_uuid.eq(issue_uuid));

        // 执行查询
        Query<KeyProIssueLog> query = issueLogQueryBuilder.build();
        List<KeyProIssueLog> logs=query.list();

        // 只需要有描述或者有附件的行
        List<KeyProIssueLog> logsWithContent = new ArrayList<>();
        for (int i=0; i<logs.size(); i++) {
            KeyProIssueLog issueLog=logs.get(i);
            // Log rows with neither a description nor attachments record only field changes and
            // are left out of the list shown to the user.
            if (TextUtils.isEmpty(issueLog.getAttachment_md5_list()) && TextUtils.isEmpty(issueLog.getDesc())) {

            } else {
                logsWithContent.add(issueLog);
            }
        }

        // 转换为ShowDescInfo结果集
        List<ShowDescInfo> ret=new ArrayList<>();
        for (KeyProIssueLog il:logsWithContent){
            ShowDescInfo sIL=new ShowDescInfo();
            // 显示描述
            sIL.setDesc(il.getDesc());
            // 显示创建者
            sIL.setSender_id(il.getSender_id());
            // 显示创建时间
            sIL.setUpdate_at(il.getUpdate_at());

            // 显示照片信息
            sIL.setPhotoInfoList(AttachmentManager.getInstance().parsePhotoInfos(il.getAttachment_md5_list()));

            ret.add(sIL);
        }
        return ret;
    }

    /**
     * 判断当前issue是否尚未同步
     * @param issue： 待检测的issue
     * @return: true，尚未同步；false，已经同步
     */
    public boolean isNotSynced(KeyProIssue issue) {
        // getSync_flag is unboxed here, so the issue needs a sync flag set; saveIssue sets it to
        // false when it creates an issue.
        return !issue.getSync_flag();
    }

    /**
     * 根据uuid删除问题
     */
    public void deleteIssue(String issue_uuid) {
        KeyProIssue issue = getIssueDao().load(issue_uuid);
        List<String> md5DeleteList = new ArrayList<>();

        // 先删除issueLog
        List<KeyProIssueLog> issueLogs = issue.getIssueLogs();
        if (issueLogs != null && !issueLogs.isEmpty()) {
            for (int i = 0; i < issueLogs.size(); ++i) {
                KeyProIssueLog issueLog = issueLogs.get(i);
                Gson jsonParser = new Gson();
                // Each log's photo JSON is parsed again into PhotoInfo objects; a log without
                // photo JSON yields null and is skipped.
                List<PhotoInfo> photoInfos = jsonParser.fromJson(
                        issueLog.getPhoto_info(), new TypeToken<List<PhotoInfo>>(){}.getType()
                );
                if (photoInfos == null) {
                    continue;
                }
                // 如果本地图片未被其他issueLog引用，将其加入删除列表
                for (PhotoInfo photoInfo : photoInfos) {
                    // Only photos that have a local path and are not listed in another still-new
                    // log of the same task are queued, so a file shared by two logs is kept.
                    if (!TextUtils.isEmpty(photoInfo.getPath())
                            && !hasOtherLogWithPhoto(issueLog, photoInfo.getMd5())) {
                        md5DeleteList.add(photoInfo.getMd5());
                    }
                }
            }
            getIssueLogDao().deleteInTx(issueLogs);
        }

        // 然后删除issue
        FileDeleteService fileDeleteService = ARouter.getInstance().navigation(FileDeleteService.class);
        // Files are deleted only after the log rows are gone and before the issue row itself is
        // removed.
        fileDeleteService.deleteFilesByMd5(md5DeleteList);
        getIssueDao().delete(issue);
    }

    /**
     * 是否有除了传入log以外的其他log包含对应图片
     */
    private boolean hasOtherLogWithPhoto(KeyProIssueLog issueLog, String md5) {
        // The search covers other logs in the same task that have not been uploaded yet (upload
        // flag 1) and whose md5 list contains the given md5, matched by a LIKE pattern built with
        // DaoUtils.wrapLike.
        QueryBuilder<KeyProIssueLog> qb = getIssueLogDao().queryBuilder();
        // 排除当前 log
        qb.where(KeyProIssueLogDao.Properties.Uuid.notEq(issueLog.getUuid()));
        // 同一次 task 内
        qb.where(KeyProIssueLogDao.Properties.Task_id.eq(issueLog.getTask_id()));
        // 上传标志为新建的 log
        qb.where(KeyProIssueLogDao.Properties.Upload_flag.eq(1));
        // 包含同样 md5 的 log
        qb.where(KeyProIssueLogDao.Properties.Attachment_md5_list.like(DaoUtils.wrapLike(md5, "")));
        // 只需找到一个即退出查询
        qb.limit(1);
        return qb.list().size() > 0;
    }

    /**
     * 根据检查项状态统计任务中该检查项下的问题数量
     * @param taskId           任务id
     * @param checkItemKey     检查项key
     * @param checkItemStatus  检查项状态：10 统计状态为2的问题；20、30 统计状态为1的问题，以及状态为3且类型为1或3的问题
     * @return 符合条件的问题的数量
     */

    public int countIssuesByStatus(Long taskId, String checkItemKey, int checkItemStatus) {
        // Example: for issues with status/type 1/2, 3/1, 3/2 and 2/1, status 10 counts 1, while
        // status 20 or 30 counts 2 (the status 1 issue and the status 3 issue with type 1); any
        // other checkItemStatus gives 0.
        int count=0;
        DataFilterCondition condition=new DataFilterCondition();
        condition.setTaskId(taskId);
        condition.setCheckItemKey(checkItemKey);

        List<KeyProIssue> issues=getInstance().queryIssues(condition);
        if (checkItemStatus==10) {
            for (KeyProIssue issue : issues) {
                if (issue.getStatus().equals(2)) {
                    count++;
                }
            }
        } else if (checkItemStatus==20 || checkItemStatus==30) {
            for (KeyProIssue issue : issues) {
                if (issue.getStatus().equals(1)) {
                    count++;
                }
                if (issue.getStatus().equals(3)) {
                    if (issue.getTyp().equals(1) || issue.getTyp().equals(3)) {
                        count++;
                    }
                }
            }
        }
        return count;

    }

    public int countPendingIssues(Long taskId, @Nullable String checkItem){
        // An issue is pending when its status is 2 or 1; with a null checkItem, every issue in the
        // task is counted.
        List<Integer> statusList = new ArrayList<>();
        statusList.add(2);
        statusList.add(1);
        DataFilterCondition condition=new DataFilterCondition();
        condition.setTaskId(taskId);
        if (checkItem!=null){
            condition.setCheckItemKey(checkItem);
        }
        condition.setStatusList(statusList);
        List<KeyProIssue> issues= getInstance().queryIssues(condition);
        return issues.size();
    }


    /**
     * 根据关联任务id删除问题及其日志
     */
    public void deleteIssuesByBigTaskIds(List<Long> bigTaskIds) {
        QueryBuilder<KeyProIssue> issueQb = getIssueDao().queryBuilder();
        issueQb.where(KeyProIssueDao.Properties.Big_task_id.in(bigTaskIds));
        // Issues are removed in a single SQL delete, and detachAll then drops cached issue
        // entities so they cannot be served after the delete.
        issueQb.buildDelete().executeDeleteWithoutDetachingEntities();
        getIssueDao().detachAll();

        List<String> md5DeleteList = new ArrayList<>();
        // 删除issueLog
        QueryBuilder<KeyProIssueLog> issueLogQb = getIssueLogDao().queryBuilder();
        issueLogQb.where(KeyProIssueLogDao.Properties.Big_task_id.in(bigTaskIds));
        List<KeyProIssueLog> issueLogs = issueLogQb.list();
        for (KeyProIssueLog issueLog : issueLogs) {
            // 日志的附件 md5 列表
            String md5s = issueLog.getAttachment_md5_list();
            if (!TextUtils.isEmpty(md5s)) {
                // Every md5 in a log's comma-separated attachment list is queued with no check for
                // other users, so the same md5 can appear more than once in the list.
                String[] md5List = md5s.split(",");
                md5DeleteList.addAll(Arrays.asList(md5List));
            }
        }
        // Log rows are deleted in one transaction before their files are removed.
        getIssueLogDao().deleteInTx(issueLogs);

        FileDeleteService fileDeleteService = ARouter.getInstance().navigation(FileDeleteService.class);
        fileDeleteService.deleteFilesByMd5(md5DeleteList);
    }

    public boolean isFixingPresetDayLimitSet(Long inspectionLotId) {
        String value = ARouter.getInstance().navigation(SettingService.class).getSettingValue(inspectionLotId, "KEY_PROCEDURE_CAN_NOT_CHANGE_FIXING_PRESET_DAY_LIMIT");
        // true only when the inspection lot's setting equals KeyProcedureConfig.yesLabel; a
        // missing value gives false.
        return StringUtils.isEqual(value, KeyProcedureConfig.yesLabel);
    }
}
