package cn.nordalix.bizcore.db.dataobject;

import cn.nordalix.bizcore.db.dataobject.building.BuildingAcceptanceItem;
import cn.nordalix.bizcore.db.dataobject.building.BuildingIssue;
import cn.nordalix.bizcore.db.dataobject.building.BuildingIssueDescLog;
import cn.nordalix.bizcore.db.dataobject.building.BuildingIssueField;
import cn.nordalix.bizcore.db.dataobject.building.BuildingIssueLog;
import cn.nordalix.bizcore.db.dataobject.building.BuildingIssueRole;
import cn.nordalix.bizcore.db.dataobject.building.BuildingProjCustomSetting;
import cn.nordalix.bizcore.db.dataobject.building.BuildingRepossessionInfo;
import cn.nordalix.bizcore.db.dataobject.building.BuildingRepossessionLog;
import cn.nordalix.bizcore.db.dataobject.building.BuildingRepossessionMeterRecord;
import cn.nordalix.bizcore.db.dataobject.building.BuildingTask;
import cn.nordalix.bizcore.db.dataobject.building.BuildingTaskRole;
import cn.nordalix.bizcore.db.dataobject.building.BuildingTaskSquad;
import cn.nordalix.bizcore.db.dataobject.building.BuildingUserCareScope;
import cn.nordalix.bizcore.db.dataobject.combine.CombineModule;
import cn.nordalix.bizcore.db.dataobject.combine.CombineModuleJump;
import cn.nordalix.bizcore.db.dataobject.combine.CombineModuleModifyLog;
import cn.nordalix.bizcore.db.dataobject.combine.CombineNotice;
import cn.nordalix.bizcore.db.dataobject.combine.CombineProjectOrder;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.common.AssignUserLog;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.CategoryAttachment;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.db.dataobject.common.CustomLog;
import cn.nordalix.bizcore.db.dataobject.common.FileDownloadLog;
import cn.nordalix.bizcore.db.dataobject.common.FileResource;
import cn.nordalix.bizcore.db.dataobject.common.FileUploadLog;
import cn.nordalix.bizcore.db.dataobject.common.FixingPreset;
import cn.nordalix.bizcore.db.dataobject.common.HttpPort;
import cn.nordalix.bizcore.db.dataobject.common.ProjSetting;
import cn.nordalix.bizcore.db.dataobject.common.Project;
import cn.nordalix.bizcore.db.dataobject.common.ProjectSettingV2;
import cn.nordalix.bizcore.db.dataobject.common.Team;
import cn.nordalix.bizcore.db.dataobject.common.TeamSetting;
import cn.nordalix.bizcore.db.dataobject.common.TodoSub;
import cn.nordalix.bizcore.db.dataobject.common.User;
import cn.nordalix.bizcore.db.dataobject.document.DocumentFile;
import cn.nordalix.bizcore.db.dataobject.document.DocumentMark;
import cn.nordalix.bizcore.db.dataobject.document.DocumentResourceLog;
import cn.nordalix.bizcore.db.dataobject.document.DocumentSyncConfig;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProBigTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCategoryProperty;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCategoryTaskRelation;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckItemProperty;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckItemRule;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckRecordLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecordLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProInspectionLot;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssueLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProRecord;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProRecordLog;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTaskRoleGroup;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProUserInTaskRoleGroup;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTask;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTaskLog;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureIssue;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureIssueLog;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureRegion;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureRegionRelation;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureRepairer;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureRule;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureSquad;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureSquadUser;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureTask;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureTaskFilter;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureZone;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureZoneResult;
import cn.nordalix.bizcore.db.dataobject.polling.PollingCategoryCheckResult;
import cn.nordalix.bizcore.db.dataobject.polling.PollingCategoryScoreRule;
import cn.nordalix.bizcore.db.dataobject.polling.PollingCategoryScoreRuleDetail;
import cn.nordalix.bizcore.db.dataobject.polling.PollingIssue;
import cn.nordalix.bizcore.db.dataobject.polling.PollingIssueLog;
import cn.nordalix.bizcore.db.dataobject.polling.PollingMeasureSelectArea;
import cn.nordalix.bizcore.db.dataobject.polling.PollingPhotoDispatch;
import cn.nordalix.bizcore.db.dataobject.polling.PollingTask;
import cn.nordalix.bizcore.db.dataobject.polling.PollingTaskGroup;
import cn.nordalix.bizcore.db.dataobject.polling.PollingTaskRole;
import cn.nordalix.bizcore.db.dataobject.polling.PollingTaskTopCategory;
import cn.nordalix.bizcore.db.dataobject.polling.PollingZone;
import cn.nordalix.bizcore.db.dataobject.polling.PollingZoneResult;
import cn.nordalix.bizcore.db.dataobject.polling.PollingZoneRule;
import cn.nordalix.bizcore.db.dataobject.schedule.ScheduleAdjustTaskLog;
import cn.nordalix.bizcore.db.dataobject.schedule.ScheduleAuditTask;
import cn.nordalix.bizcore.db.dataobject.schedule.ScheduleConfig;
import cn.nordalix.bizcore.db.dataobject.schedule.ScheduleTask;
import cn.nordalix.bizcore.db.dataobject.schedule.ScheduleTaskLog;
import cn.nordalix.bizcore.db.dataobject.schedule.ScheduleTaskRelation;

import java.util.Map;

import org.greenrobot.greendao.b.a_2;
import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Session object that holds one config and one DAO per table across the key procedure, schedule,
 * combine, polling, document, common, measure and building groups. Every table is handled in six
 * places that have to stay in step: a config field, a DAO field, the lookup in the constructor,
 * the construction call, the registerDao call and the clear() call, plus its getter. A table added
 * to only some of these places either fails to compile (final field never assigned) or is skipped
 * silently (left out of registerDao or clear()).
 */
public class DaoSession extends c_2 {

    /**
     * Each config field holds the value returned by a() on the matching map entry, not the map
     * entry itself. All are final and set exactly once in the constructor, so clear() and the DAO
     * constructors always see the same object for a given table for the whole life of the session.
     */
    private final a_2 keyProWorkTaskDaoConfig;
    private final a_2 keyProUserInTaskRoleGroupDaoConfig;
    private final a_2 keyProBigTaskDaoConfig;
    private final a_2 keyProCategoryTaskRelationDaoConfig;
    private final a_2 keyProRecordLogDaoConfig;
    private final a_2 keyProCheckItemPropertyDaoConfig;
    private final a_2 keyProTaskDaoConfig;
    private final a_2 keyProCheckItemRuleDaoConfig;
    private final a_2 keyProRecordDaoConfig;
    private final a_2 keyProIssueLogDaoConfig;
    private final a_2 keyProTaskRoleGroupDaoConfig;
    private final a_2 keyProInspectionLotDaoConfig;
    private final a_2 keyProCheckRecordLogDaoConfig;
    private final a_2 keyProIssueDaoConfig;
    private final a_2 keyProCategoryPropertyDaoConfig;
    private final a_2 keyProCompleteRecordLogDaoConfig;
    private final a_2 keyProCompleteRecordDaoConfig;
    private final a_2 keyProWorkTaskLogDaoConfig;
    private final a_2 scheduleAdjustTaskLogDaoConfig;
    private final a_2 scheduleTaskDaoConfig;
    private final a_2 scheduleTaskLogDaoConfig;
    private final a_2 scheduleTaskRelationDaoConfig;
    private final a_2 scheduleAuditTaskDaoConfig;
    private final a_2 scheduleConfigDaoConfig;
    private final a_2 combineNoticeDaoConfig;
    private final a_2 combineProjectOrderDaoConfig;
    private final a_2 combineModuleJumpDaoConfig;
    private final a_2 combineModuleDaoConfig;
    private final a_2 combineModuleModifyLogDaoConfig;
    private final a_2 pollingZoneRuleDaoConfig;
    private final a_2 pollingIssueLogDaoConfig;
    private final a_2 pollingTaskRoleDaoConfig;
    private final a_2 pollingTaskTopCategoryDaoConfig;
    private final a_2 pollingMeasureSelectAreaDaoConfig;
    private final a_2 pollingZoneResultDaoConfig;
    private final a_2 pollingZoneDaoConfig;
    private final a_2 pollingPhotoDispatchDaoConfig;
    private final a_2 pollingTaskDaoConfig;
    private final a_2 pollingTaskGroupDaoConfig;
    private final a_2 pollingCategoryCheckResultDaoConfig;
    private final a_2 pollingIssueDaoConfig;
    private final a_2 pollingCategoryScoreRuleDaoConfig;
    private final a_2 pollingCategoryScoreRuleDetailDaoConfig;
    private final a_2 documentResourceLogDaoConfig;
    private final a_2 documentFileDaoConfig;
    private final a_2 documentSyncConfigDaoConfig;
    private final a_2 documentMarkDaoConfig;
    private final a_2 assignUserLogDaoConfig;
    private final a_2 fixingPresetDaoConfig;
    private final a_2 fileResourceDaoConfig;
    private final a_2 teamDaoConfig;
    private final a_2 todoSubDaoConfig;
    private final a_2 httpPortDaoConfig;
    private final a_2 projSettingDaoConfig;
    private final a_2 customLogDaoConfig;
    private final a_2 categoryDaoConfig;
    private final a_2 userDaoConfig;
    private final a_2 fileDownloadLogDaoConfig;
    private final a_2 fileUploadLogDaoConfig;
    private final a_2 areaDaoConfig;
    private final a_2 teamSettingDaoConfig;
    private final a_2 checkItemDaoConfig;
    private final a_2 categoryAttachmentDaoConfig;
    private final a_2 projectDaoConfig;
    private final a_2 projectSettingV2DaoConfig;
    private final a_2 measureZoneDaoConfig;
    private final a_2 measureRuleDaoConfig;
    private final a_2 measureTaskFilterDaoConfig;
    private final a_2 measureSquadDaoConfig;
    private final a_2 measureIssueLogDaoConfig;
    private final a_2 measureTaskDaoConfig;
    private final a_2 measureIssueDaoConfig;
    private final a_2 measureRepairerDaoConfig;
    private final a_2 measureSquadUserDaoConfig;
    private final a_2 measureRegionRelationDaoConfig;
    private final a_2 measureZoneResultDaoConfig;
    private final a_2 measureRegionDaoConfig;
    private final a_2 buildingProjCustomSettingDaoConfig;
    private final a_2 buildingUserCareScopeDaoConfig;
    private final a_2 buildingRepossessionInfoDaoConfig;
    private final a_2 buildingRepossessionMeterRecordDaoConfig;
    private final a_2 buildingRepossessionLogDaoConfig;
    private final a_2 buildingTaskSquadDaoConfig;
    private final a_2 buildingIssueRoleDaoConfig;
    private final a_2 buildingTaskDaoConfig;
    private final a_2 buildingIssueFieldDaoConfig;
    private final a_2 buildingAcceptanceItemDaoConfig;
    private final a_2 buildingTaskRoleDaoConfig;
    private final a_2 buildingIssueLogDaoConfig;
    private final a_2 buildingIssueDescLogDaoConfig;
    private final a_2 buildingIssueDaoConfig;

    /**
     * One DAO per table, built once in the constructor and never replaced. Each getter below hands
     * out this same instance, so callers that keep a DAO reference share state with every other
     * caller of this session.
     */
    private final KeyProWorkTaskDao keyProWorkTaskDao;
    private final KeyProUserInTaskRoleGroupDao keyProUserInTaskRoleGroupDao;
    private final KeyProBigTaskDao keyProBigTaskDao;
    private final KeyProCategoryTaskRelationDao keyProCategoryTaskRelationDao;
    private final KeyProRecordLogDao keyProRecordLogDao;
    private final KeyProCheckItemPropertyDao keyProCheckItemPropertyDao;
    private final KeyProTaskDao keyProTaskDao;
    private final KeyProCheckItemRuleDao keyProCheckItemRuleDao;
    private final KeyProRecordDao keyProRecordDao;
    private final KeyProIssueLogDao keyProIssueLogDao;
    private final KeyProTaskRoleGroupDao keyProTaskRoleGroupDao;
    private final KeyProInspectionLotDao keyProInspectionLotDao;
    private final KeyProCheckRecordLogDao keyProCheckRecordLogDao;
    private final KeyProIssueDao keyProIssueDao;
    private final KeyProCategoryPropertyDao keyProCategoryPropertyDao;
    private final KeyProCompleteRecordLogDao keyProCompleteRecordLogDao;
    private final KeyProCompleteRecordDao keyProCompleteRecordDao;
    private final KeyProWorkTaskLogDao keyProWorkTaskLogDao;
    private final ScheduleAdjustTaskLogDao scheduleAdjustTaskLogDao;
    private final ScheduleTaskDao scheduleTaskDao;
    private final ScheduleTaskLogDao scheduleTaskLogDao;
    private final ScheduleTaskRelationDao scheduleTaskRelationDao;
    private final ScheduleAuditTaskDao scheduleAuditTaskDao;
    private final ScheduleConfigDao scheduleConfigDao;
    private final CombineNoticeDao combineNoticeDao;
    private final CombineProjectOrderDao combineProjectOrderDao;
    private final CombineModuleJumpDao combineModuleJumpDao;
    private final CombineModuleDao combineModuleDao;
    private final CombineModuleModifyLogDao combineModuleModifyLogDao;
    private final PollingZoneRuleDao pollingZoneRuleDao;
    private final PollingIssueLogDao pollingIssueLogDao;
    private final PollingTaskRoleDao pollingTaskRoleDao;
    private final PollingTaskTopCategoryDao pollingTaskTopCategoryDao;
    private final PollingMeasureSelectAreaDao pollingMeasureSelectAreaDao;
    private final PollingZoneResultDao pollingZoneResultDao;
    private final PollingZoneDao pollingZoneDao;
    private final PollingPhotoDispatchDao pollingPhotoDispatchDao;
    private final PollingTaskDao pollingTaskDao;
    private final PollingTaskGroupDao pollingTaskGroupDao;
    private final PollingCategoryCheckResultDao pollingCategoryCheckResultDao;
    private final PollingIssueDao pollingIssueDao;
    private final PollingCategoryScoreRuleDao pollingCategoryScoreRuleDao;
    private final PollingCategoryScoreRuleDetailDao pollingCategoryScoreRuleDetailDao;
    private final DocumentResourceLogDao documentResourceLogDao;
    private final DocumentFileDao documentFileDao;
    private final DocumentSyncConfigDao documentSyncConfigDao;
    private final DocumentMarkDao documentMarkDao;
    private final AssignUserLogDao assignUserLogDao;
    private final FixingPresetDao fixingPresetDao;
    private final FileResourceDao fileResourceDao;
    private final TeamDao teamDao;
    private final TodoSubDao todoSubDao;
    private final HttpPortDao httpPortDao;
    private final ProjSettingDao projSettingDao;
    private final CustomLogDao customLogDao;
    private final CategoryDao categoryDao;
    private final UserDao userDao;
    private final FileDownloadLogDao fileDownloadLogDao;
    private final FileUploadLogDao fileUploadLogDao;
    private final AreaDao areaDao;
    private final TeamSettingDao teamSettingDao;
    private final CheckItemDao checkItemDao;
    private final CategoryAttachmentDao categoryAttachmentDao;
    private final ProjectDao projectDao;
    private final ProjectSettingV2Dao projectSettingV2Dao;
    private final MeasureZoneDao measureZoneDao;
    private final MeasureRuleDao measureRuleDao;
    private final MeasureTaskFilterDao measureTaskFilterDao;
    private final MeasureSquadDao measureSquadDao;
    private final MeasureIssueLogDao measureIssueLogDao;
    private final MeasureTaskDao measureTaskDao;
    private final MeasureIssueDao measureIssueDao;
    private final MeasureRepairerDao measureRepairerDao;
    private final MeasureSquadUserDao measureSquadUserDao;
    private final MeasureRegionRelationDao measureRegionRelationDao;
    private final MeasureZoneResultDao measureZoneResultDao;
    private final MeasureRegionDao measureRegionDao;
    private final BuildingProjCustomSettingDao buildingProjCustomSettingDao;
    private final BuildingUserCareScopeDao buildingUserCareScopeDao;
    private final BuildingRepossessionInfoDao buildingRepossessionInfoDao;
    private final BuildingRepossessionMeterRecordDao buildingRepossessionMeterRecordDao;
    private final BuildingRepossessionLogDao buildingRepossessionLogDao;
    private final BuildingTaskSquadDao buildingTaskSquadDao;
    private final BuildingIssueRoleDao buildingIssueRoleDao;
    private final BuildingTaskDao buildingTaskDao;
    private final BuildingIssueFieldDao buildingIssueFieldDao;
    private final BuildingAcceptanceItemDao buildingAcceptanceItemDao;
    private final BuildingTaskRoleDao buildingTaskRoleDao;
    private final BuildingIssueLogDao buildingIssueLogDao;
    private final BuildingIssueDescLogDao buildingIssueDescLogDao;
    private final BuildingIssueDao buildingIssueDao;

    /**
     * The two parameter types are written with full package names because the simple name a_2 is
     * already taken by the import of org.greenrobot.greendao.b.a_2, which is the type of the
     * config fields and of the map values. Using the short name here would resolve to that
     * imported type instead. The map is keyed by DAO class, while registerDao below is keyed by
     * entity class, so the two keying schemes must not be mixed up when a table is added.
     */
    public DaoSession(org.greenrobot.greendao.a.a_2 db, IdentityScopeType type,
            Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, a_2>
                    daoConfigMap) {
        // The db handle goes only to the superclass; this class keeps no field of its own for it.
        // The Java language requires this call to come before any of the assignments that follow.
        super(db);

        // daoConfigMap must hold an entry for every DAO class looked up here. Map.get returns null
        // for an absent key, so a missing entry throws NullPointerException on the a() call. The
        // exception leaves the constructor, and the caller never gets a session. Lookups run in
        // the order written, so the first missing class in this list is the one that fails.
        keyProWorkTaskDaoConfig = daoConfigMap.get(KeyProWorkTaskDao.class).a();
        // Every config receives the same IdentityScopeType that was passed to the constructor.
        // There is no way to give one table a different type through this constructor; a table
        // that needs a different type would need its own handling here.
        keyProWorkTaskDaoConfig.a(type);

        keyProUserInTaskRoleGroupDaoConfig = daoConfigMap.get(KeyProUserInTaskRoleGroupDao.class).a();
        keyProUserInTaskRoleGroupDaoConfig.a(type);

        keyProBigTaskDaoConfig = daoConfigMap.get(KeyProBigTaskDao.class).a();
        keyProBigTaskDaoConfig.a(type);

        keyProCategoryTaskRelationDaoConfig = daoConfigMap.get(KeyProCategoryTaskRelationDao.class).a();
        keyProCategoryTaskRelationDaoConfig.a(type);

        keyProRecordLogDaoConfig = daoConfigMap.get(KeyProRecordLogDao.class).a();
        keyProRecordLogDaoConfig.a(type);

        keyProCheckItemPropertyDaoConfig = daoConfigMap.get(KeyProCheckItemPropertyDao.class).a();
        keyProCheckItemPropertyDaoConfig.a(type);

        keyProTaskDaoConfig = daoConfigMap.get(KeyProTaskDao.class).a();
        keyProTaskDaoConfig.a(type);

        keyProCheckItemRuleDaoConfig = daoConfigMap.get(KeyProCheckItemRuleDao.class).a();
        keyProCheckItemRuleDaoConfig.a(type);

        keyProRecordDaoConfig = daoConfigMap.get(KeyProRecordDao.class).a();
        keyProRecordDaoConfig.a(type);

        keyProIssueLogDaoConfig = daoConfigMap.get(KeyProIssueLogDao.class).a();
        keyProIssueLogDaoConfig.a(type);

        keyProTaskRoleGroupDaoConfig = daoConfigMap.get(KeyProTaskRoleGroupDao.class).a();
        keyProTaskRoleGroupDaoConfig.a(type);

        keyProInspectionLotDaoConfig = daoConfigMap.get(KeyProInspectionLotDao.class).a();
        keyProInspectionLotDaoConfig.a(type);

        keyProCheckRecordLogDaoConfig = daoConfigMap.get(KeyProCheckRecordLogDao.class).a();
        keyProCheckRecordLogDaoConfig.a(type);

        keyProIssueDaoConfig = daoConfigMap.get(KeyProIssueDao.class).a();
        keyProIssueDaoConfig.a(type);

        keyProCategoryPropertyDaoConfig = daoConfigMap.get(KeyProCategoryPropertyDao.class).a();
        keyProCategoryPropertyDaoConfig.a(type);

        keyProCompleteRecordLogDaoConfig = daoConfigMap.get(KeyProCompleteRecordLogDao.class).a();
        keyProCompleteRecordLogDaoConfig.a(type);

        keyProCompleteRecordDaoConfig = daoConfigMap.get(KeyProCompleteRecordDao.class).a();
        keyProCompleteRecordDaoConfig.a(type);

        keyProWorkTaskLogDaoConfig = daoConfigMap.get(KeyProWorkTaskLogDao.class).a();
        keyProWorkTaskLogDaoConfig.a(type);

        scheduleAdjustTaskLogDaoConfig = daoConfigMap.get(ScheduleAdjustTaskLogDao.class).a();
        scheduleAdjustTaskLogDaoConfig.a(type);

        scheduleTaskDaoConfig = daoConfigMap.get(ScheduleTaskDao.class).a();
        scheduleTaskDaoConfig.a(type);

        scheduleTaskLogDaoConfig = daoConfigMap.get(ScheduleTaskLogDao.class).a();
        scheduleTaskLogDaoConfig.a(type);

        scheduleTaskRelationDaoConfig = daoConfigMap.get(ScheduleTaskRelationDao.class).a();
        scheduleTaskRelationDaoConfig.a(type);

        scheduleAuditTaskDaoConfig = daoConfigMap.get(ScheduleAuditTaskDao.class).a();
        scheduleAuditTaskDaoConfig.a(type);

        scheduleConfigDaoConfig = daoConfigMap.get(ScheduleConfigDao.class).a();
        scheduleConfigDaoConfig.a(type);

        combineNoticeDaoConfig = daoConfigMap.get(CombineNoticeDao.class).a();
        combineNoticeDaoConfig.a(type);

        combineProjectOrderDaoConfig = daoConfigMap.get(CombineProjectOrderDao.class).a();
        combineProjectOrderDaoConfig.a(type);

        combineModuleJumpDaoConfig = daoConfigMap.get(CombineModuleJumpDao.class).a();
        combineModuleJumpDaoConfig.a(type);

        combineModuleDaoConfig = daoConfigMap.get(CombineModuleDao.class).a();
        combineModuleDaoConfig.a(type);

        combineModuleModifyLogDaoConfig = daoConfigMap.get(CombineModuleModifyLogDao.class).a();
        combineModuleModifyLogDaoConfig.a(type);

        pollingZoneRuleDaoConfig = daoConfigMap.get(PollingZoneRuleDao.class).a();
        pollingZoneRuleDaoConfig.a(type);

        pollingIssueLogDaoConfig = daoConfigMap.get(PollingIssueLogDao.class).a();
        pollingIssueLogDaoConfig.a(type);

        pollingTaskRoleDaoConfig = daoConfigMap.get(PollingTaskRoleDao.class).a();
        pollingTaskRoleDaoConfig.a(type);

        pollingTaskTopCategoryDaoConfig = daoConfigMap.get(PollingTaskTopCategoryDao.class).a();
        pollingTaskTopCategoryDaoConfig.a(type);

        pollingMeasureSelectAreaDaoConfig = daoConfigMap.get(PollingMeasureSelectAreaDao.class).a();
        pollingMeasureSelectAreaDaoConfig.a(type);

        pollingZoneResultDaoConfig = daoConfigMap.get(PollingZoneResultDao.class).a();
        pollingZoneResultDaoConfig.a(type);

        pollingZoneDaoConfig = daoConfigMap.get(PollingZoneDao.class).a();
        pollingZoneDaoConfig.a(type);

        pollingPhotoDispatchDaoConfig = daoConfigMap.get(PollingPhotoDispatchDao.class).a();
        pollingPhotoDispatchDaoConfig.a(type);

        pollingTaskDaoConfig = daoConfigMap.get(PollingTaskDao.class).a();
        pollingTaskDaoConfig.a(type);

        pollingTaskGroupDaoConfig = daoConfigMap.get(PollingTaskGroupDao.class).a();
        pollingTaskGroupDaoConfig.a(type);

        pollingCategoryCheckResultDaoConfig = daoConfigMap.get(PollingCategoryCheckResultDao.class).a();
        pollingCategoryCheckResultDaoConfig.a(type);

        pollingIssueDaoConfig = daoConfigMap.get(PollingIssueDao.class).a();
        pollingIssueDaoConfig.a(type);

        pollingCategoryScoreRuleDaoConfig = daoConfigMap.get(PollingCategoryScoreRuleDao.class).a();
        pollingCategoryScoreRuleDaoConfig.a(type);

        pollingCategoryScoreRuleDetailDaoConfig = daoConfigMap.get(PollingCategoryScoreRuleDetailDao.class).a();
        pollingCategoryScoreRuleDetailDaoConfig.a(type);

        documentResourceLogDaoConfig = daoConfigMap.get(DocumentResourceLogDao.class).a();
        documentResourceLogDaoConfig.a(type);

        documentFileDaoConfig = daoConfigMap.get(DocumentFileDao.class).a();
        documentFileDaoConfig.a(type);

        documentSyncConfigDaoConfig = daoConfigMap.get(DocumentSyncConfigDao.class).a();
        documentSyncConfigDaoConfig.a(type);

        documentMarkDaoConfig = daoConfigMap.get(DocumentMarkDao.class).a();
        documentMarkDaoConfig.a(type);

        assignUserLogDaoConfig = daoConfigMap.get(AssignUserLogDao.class).a();
        assignUserLogDaoConfig.a(type);

        fixingPresetDaoConfig = daoConfigMap.get(FixingPresetDao.class).a();
        fixingPresetDaoConfig.a(type);

        fileResourceDaoConfig = daoConfigMap.get(FileResourceDao.class).a();
        fileResourceDaoConfig.a(type);

        teamDaoConfig = daoConfigMap.get(TeamDao.class).a();
        teamDaoConfig.a(type);

        todoSubDaoConfig = daoConfigMap.get(TodoSubDao.class).a();
        todoSubDaoConfig.a(type);

        httpPortDaoConfig = daoConfigMap.get(HttpPortDao.class).a();
        httpPortDaoConfig.a(type);

        projSettingDaoConfig = daoConfigMap.get(ProjSettingDao.class).a();
        projSettingDaoConfig.a(type);

        customLogDaoConfig = daoConfigMap.get(CustomLogDao.class).a();
        customLogDaoConfig.a(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).a();
        categoryDaoConfig.a(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).a();
        userDaoConfig.a(type);

        fileDownloadLogDaoConfig = daoConfigMap.get(FileDownloadLogDao.class).a();
        fileDownloadLogDaoConfig.a(type);

        fileUploadLogDaoConfig = daoConfigMap.get(FileUploadLogDao.class).a();
        fileUploadLogDaoConfig.a(type);

        areaDaoConfig = daoConfigMap.get(AreaDao.class).a();
        areaDaoConfig.a(type);

        teamSettingDaoConfig = daoConfigMap.get(TeamSettingDao.class).a();
        teamSettingDaoConfig.a(type);

        checkItemDaoConfig = daoConfigMap.get(CheckItemDao.class).a();
        checkItemDaoConfig.a(type);

        categoryAttachmentDaoConfig = daoConfigMap.get(CategoryAttachmentDao.class).a();
        categoryAttachmentDaoConfig.a(type);

        projectDaoConfig = daoConfigMap.get(ProjectDao.class).a();
        projectDaoConfig.a(type);

        projectSettingV2DaoConfig = daoConfigMap.get(ProjectSettingV2Dao.class).a();
        projectSettingV2DaoConfig.a(type);

        measureZoneDaoConfig = daoConfigMap.get(MeasureZoneDao.class).a();
        measureZoneDaoConfig.a(type);

        measureRuleDaoConfig = daoConfigMap.get(MeasureRuleDao.class).a();
        measureRuleDaoConfig.a(type);

        measureTaskFilterDaoConfig = daoConfigMap.get(MeasureTaskFilterDao.class).a();
        measureTaskFilterDaoConfig.a(type);

        measureSquadDaoConfig = daoConfigMap.get(MeasureSquadDao.class).a();
        measureSquadDaoConfig.a(type);

        measureIssueLogDaoConfig = daoConfigMap.get(MeasureIssueLogDao.class).a();
        measureIssueLogDaoConfig.a(type);

        measureTaskDaoConfig = daoConfigMap.get(MeasureTaskDao.class).a();
        measureTaskDaoConfig.a(type);

        measureIssueDaoConfig = daoConfigMap.get(MeasureIssueDao.class).a();
        measureIssueDaoConfig.a(type);

        measureRepairerDaoConfig = daoConfigMap.get(MeasureRepairerDao.class).a();
        measureRepairerDaoConfig.a(type);

        measureSquadUserDaoConfig = daoConfigMap.get(MeasureSquadUserDao.class).a();
        measureSquadUserDaoConfig.a(type);

        measureRegionRelationDaoConfig = daoConfigMap.get(MeasureRegionRelationDao.class).a();
        measureRegionRelationDaoConfig.a(type);

        measureZoneResultDaoConfig = daoConfigMap.get(MeasureZoneResultDao.class).a();
        measureZoneResultDaoConfig.a(type);

        measureRegionDaoConfig = daoConfigMap.get(MeasureRegionDao.class).a();
        measureRegionDaoConfig.a(type);

        buildingProjCustomSettingDaoConfig = daoConfigMap.get(BuildingProjCustomSettingDao.class).a();
        buildingProjCustomSettingDaoConfig.a(type);

        buildingUserCareScopeDaoConfig = daoConfigMap.get(BuildingUserCareScopeDao.class).a();
        buildingUserCareScopeDaoConfig.a(type);

        buildingRepossessionInfoDaoConfig = daoConfigMap.get(BuildingRepossessionInfoDao.class).a();
        buildingRepossessionInfoDaoConfig.a(type);

        buildingRepossessionMeterRecordDaoConfig = daoConfigMap.get(BuildingRepossessionMeterRecordDao.class).a();
        buildingRepossessionMeterRecordDaoConfig.a(type);

        buildingRepossessionLogDaoConfig = daoConfigMap.get(BuildingRepossessionLogDao.class).a();
        buildingRepossessionLogDaoConfig.a(type);

        buildingTaskSquadDaoConfig = daoConfigMap.get(BuildingTaskSquadDao.class).a();
        buildingTaskSquadDaoConfig.a(type);

        buildingIssueRoleDaoConfig = daoConfigMap.get(BuildingIssueRoleDao.class).a();
        buildingIssueRoleDaoConfig.a(type);

        buildingTaskDaoConfig = daoConfigMap.get(BuildingTaskDao.class).a();
        buildingTaskDaoConfig.a(type);

        buildingIssueFieldDaoConfig = daoConfigMap.get(BuildingIssueFieldDao.class).a();
        buildingIssueFieldDaoConfig.a(type);

        buildingAcceptanceItemDaoConfig = daoConfigMap.get(BuildingAcceptanceItemDao.class).a();
        buildingAcceptanceItemDaoConfig.a(type);

        buildingTaskRoleDaoConfig = daoConfigMap.get(BuildingTaskRoleDao.class).a();
        buildingTaskRoleDaoConfig.a(type);

        buildingIssueLogDaoConfig = daoConfigMap.get(BuildingIssueLogDao.class).a();
        buildingIssueLogDaoConfig.a(type);

        buildingIssueDescLogDaoConfig = daoConfigMap.get(BuildingIssueDescLogDao.class).a();
        buildingIssueDescLogDaoConfig.a(type);

        // This is the last config lookup. All configs are fully prepared before the first DAO is
        // built below, so no DAO constructor ever receives a config that has not yet had a(type)
        // applied.
        buildingIssueDaoConfig = daoConfigMap.get(BuildingIssueDao.class).a();
        buildingIssueDaoConfig.a(type);

        // Each DAO receives its own config and this session while the constructor is still
        // running. At this point the DAO fields listed after the one being built are still null. A
        // DAO constructor must therefore not reach other DAOs through the session. The same holds
        // during registration, because registerDao has not run for any table when this block
        // executes.
        keyProWorkTaskDao = new KeyProWorkTaskDao(keyProWorkTaskDaoConfig, this);
        keyProUserInTaskRoleGroupDao = new KeyProUserInTaskRoleGroupDao(keyProUserInTaskRoleGroupDaoConfig, this);
        keyProBigTaskDao = new KeyProBigTaskDao(keyProBigTaskDaoConfig, this);
        keyProCategoryTaskRelationDao = new KeyProCategoryTaskRelationDao(keyProCategoryTaskRelationDaoConfig, this);
        keyProRecordLogDao = new KeyProRecordLogDao(keyProRecordLogDaoConfig, this);
        keyProCheckItemPropertyDao = new KeyProCheckItemPropertyDao(keyProCheckItemPropertyDaoConfig, this);
        keyProTaskDao = new KeyProTaskDao(keyProTaskDaoConfig, this);
        keyProCheckItemRuleDao = new KeyProCheckItemRuleDao(keyProCheckItemRuleDaoConfig, this);
        keyProRecordDao = new KeyProRecordDao(keyProRecordDaoConfig, this);
        keyProIssueLogDao = new KeyProIssueLogDao(keyProIssueLogDaoConfig, this);
        keyProTaskRoleGroupDao = new KeyProTaskRoleGroupDao(keyProTaskRoleGroupDaoConfig, this);
        keyProInspectionLotDao = new KeyProInspectionLotDao(keyProInspectionLotDaoConfig, this);
        keyProCheckRecordLogDao = new KeyProCheckRecordLogDao(keyProCheckRecordLogDaoConfig, this);
        keyProIssueDao = new KeyProIssueDao(keyProIssueDaoConfig, this);
        keyProCategoryPropertyDao = new KeyProCategoryPropertyDao(keyProCategoryPropertyDaoConfig, this);
        keyProCompleteRecordLogDao = new KeyProCompleteRecordLogDao(keyProCompleteRecordLogDaoConfig, this);
        keyProCompleteRecordDao = new KeyProCompleteRecordDao(keyProCompleteRecordDaoConfig, this);
        keyProWorkTaskLogDao = new KeyProWorkTaskLogDao(keyProWorkTaskLogDaoConfig, this);
        scheduleAdjustTaskLogDao = new ScheduleAdjustTaskLogDao(scheduleAdjustTaskLogDaoConfig, this);
        scheduleTaskDao = new ScheduleTaskDao(scheduleTaskDaoConfig, this);
        scheduleTaskLogDao = new ScheduleTaskLogDao(scheduleTaskLogDaoConfig, this);
        scheduleTaskRelationDao = new ScheduleTaskRelationDao(scheduleTaskRelationDaoConfig, this);
        scheduleAuditTaskDao = new ScheduleAuditTaskDao(scheduleAuditTaskDaoConfig, this);
        scheduleConfigDao = new ScheduleConfigDao(scheduleConfigDaoConfig, this);
        combineNoticeDao = new CombineNoticeDao(combineNoticeDaoConfig, this);
        combineProjectOrderDao = new CombineProjectOrderDao(combineProjectOrderDaoConfig, this);
        combineModuleJumpDao = new CombineModuleJumpDao(combineModuleJumpDaoConfig, this);
        combineModuleDao = new CombineModuleDao(combineModuleDaoConfig, this);
        combineModuleModifyLogDao = new CombineModuleModifyLogDao(combineModuleModifyLogDaoConfig, this);
        pollingZoneRuleDao = new PollingZoneRuleDao(pollingZoneRuleDaoConfig, this);
        pollingIssueLogDao = new PollingIssueLogDao(pollingIssueLogDaoConfig, this);
        pollingTaskRoleDao = new PollingTaskRoleDao(pollingTaskRoleDaoConfig, this);
        pollingTaskTopCategoryDao = new PollingTaskTopCategoryDao(pollingTaskTopCategoryDaoConfig, this);
        pollingMeasureSelectAreaDao = new PollingMeasureSelectAreaDao(pollingMeasureSelectAreaDaoConfig, this);
        pollingZoneResultDao = new PollingZoneResultDao(pollingZoneResultDaoConfig, this);
        pollingZoneDao = new PollingZoneDao(pollingZoneDaoConfig, this);
        pollingPhotoDispatchDao = new PollingPhotoDispatchDao(pollingPhotoDispatchDaoConfig, this);
        pollingTaskDao = new PollingTaskDao(pollingTaskDaoConfig, this);
        pollingTaskGroupDao = new PollingTaskGroupDao(pollingTaskGroupDaoConfig, this);
        pollingCategoryCheckResultDao = new PollingCategoryCheckResultDao(pollingCategoryCheckResultDaoConfig, this);
        pollingIssueDao = new PollingIssueDao(pollingIssueDaoConfig, this);
        pollingCategoryScoreRuleDao = new PollingCategoryScoreRuleDao(pollingCategoryScoreRuleDaoConfig, this);
        pollingCategoryScoreRuleDetailDao = new PollingCategoryScoreRuleDetailDao(pollingCategoryScoreRuleDetailDaoConfig, this);
        documentResourceLogDao = new DocumentResourceLogDao(documentResourceLogDaoConfig, this);
        documentFileDao = new DocumentFileDao(documentFileDaoConfig, this);
        documentSyncConfigDao = new DocumentSyncConfigDao(documentSyncConfigDaoConfig, this);
        documentMarkDao = new DocumentMarkDao(documentMarkDaoConfig, this);
        assignUserLogDao = new AssignUserLogDao(assignUserLogDaoConfig, this);
        fixingPresetDao = new FixingPresetDao(fixingPresetDaoConfig, this);
        fileResourceDao = new FileResourceDao(fileResourceDaoConfig, this);
        teamDao = new TeamDao(teamDaoConfig, this);
        todoSubDao = new TodoSubDao(todoSubDaoConfig, this);
        httpPortDao = new HttpPortDao(httpPortDaoConfig, this);
        projSettingDao = new ProjSettingDao(projSettingDaoConfig, this);
        customLogDao = new CustomLogDao(customLogDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        fileDownloadLogDao = new FileDownloadLogDao(fileDownloadLogDaoConfig, this);
        fileUploadLogDao = new FileUploadLogDao(fileUploadLogDaoConfig, this);
        areaDao = new AreaDao(areaDaoConfig, this);
        teamSettingDao = new TeamSettingDao(teamSettingDaoConfig, this);
        checkItemDao = new CheckItemDao(checkItemDaoConfig, this);
        categoryAttachmentDao = new CategoryAttachmentDao(categoryAttachmentDaoConfig, this);
        projectDao = new ProjectDao(projectDaoConfig, this);
        projectSettingV2Dao = new ProjectSettingV2Dao(projectSettingV2DaoConfig, this);
        measureZoneDao = new MeasureZoneDao(measureZoneDaoConfig, this);
        measureRuleDao = new MeasureRuleDao(measureRuleDaoConfig, this);
        measureTaskFilterDao = new MeasureTaskFilterDao(measureTaskFilterDaoConfig, this);
        measureSquadDao = new MeasureSquadDao(measureSquadDaoConfig, this);
        measureIssueLogDao = new MeasureIssueLogDao(measureIssueLogDaoConfig, this);
        measureTaskDao = new MeasureTaskDao(measureTaskDaoConfig, this);
        measureIssueDao = new MeasureIssueDao(measureIssueDaoConfig, this);
        measureRepairerDao = new MeasureRepairerDao(measureRepairerDaoConfig, this);
        measureSquadUserDao = new MeasureSquadUserDao(measureSquadUserDaoConfig, this);
        measureRegionRelationDao = new MeasureRegionRelationDao(measureRegionRelationDaoConfig, this);
        measureZoneResultDao = new MeasureZoneResultDao(measureZoneResultDaoConfig, this);
        measureRegionDao = new MeasureRegionDao(measureRegionDaoConfig, this);
        buildingProjCustomSettingDao = new BuildingProjCustomSettingDao(buildingProjCustomSettingDaoConfig, this);
        buildingUserCareScopeDao = new BuildingUserCareScopeDao(buildingUserCareScopeDaoConfig, this);
        buildingRepossessionInfoDao = new BuildingRepossessionInfoDao(buildingRepossessionInfoDaoConfig, this);
        buildingRepossessionMeterRecordDao = new BuildingRepossessionMeterRecordDao(buildingRepossessionMeterRecordDaoConfig, this);
        buildingRepossessionLogDao = new BuildingRepossessionLogDao(buildingRepossessionLogDaoConfig, this);
        buildingTaskSquadDao = new BuildingTaskSquadDao(buildingTaskSquadDaoConfig, this);
        buildingIssueRoleDao = new BuildingIssueRoleDao(buildingIssueRoleDaoConfig, this);
        buildingTaskDao = new BuildingTaskDao(buildingTaskDaoConfig, this);
        buildingIssueFieldDao = new BuildingIssueFieldDao(buildingIssueFieldDaoConfig, this);
        buildingAcceptanceItemDao = new BuildingAcceptanceItemDao(buildingAcceptanceItemDaoConfig, this);
        buildingTaskRoleDao = new BuildingTaskRoleDao(buildingTaskRoleDaoConfig, this);
        buildingIssueLogDao = new BuildingIssueLogDao(buildingIssueLogDaoConfig, this);
        buildingIssueDescLogDao = new BuildingIssueDescLogDao(buildingIssueDescLogDaoConfig, this);
        // This is the last DAO built. Registration starts only after every DAO field is assigned,
        // so no registered DAO is ever null.
        buildingIssueDao = new BuildingIssueDao(buildingIssueDaoConfig, this);

        // Each entity class from the building, combine, common, document, keyprocedure, measure,
        // polling and schedule packages is registered exactly once and paired with its own DAO.
        // Those imports exist only for these keys. The DAO classes themselves have no import
        // because they live in this package. Registering an entity class with the wrong DAO
        // compiles without complaint, since the pairing is checked only by this list.
        registerDao(KeyProWorkTask.class, keyProWorkTaskDao);
        registerDao(KeyProUserInTaskRoleGroup.class, keyProUserInTaskRoleGroupDao);
        registerDao(KeyProBigTask.class, keyProBigTaskDao);
        registerDao(KeyProCategoryTaskRelation.class, keyProCategoryTaskRelationDao);
        registerDao(KeyProRecordLog.class, keyProRecordLogDao);
        registerDao(KeyProCheckItemProperty.class, keyProCheckItemPropertyDao);
        registerDao(KeyProTask.class, keyProTaskDao);
        registerDao(KeyProCheckItemRule.class, keyProCheckItemRuleDao);
        registerDao(KeyProRecord.class, keyProRecordDao);
        registerDao(KeyProIssueLog.class, keyProIssueLogDao);
        registerDao(KeyProTaskRoleGroup.class, keyProTaskRoleGroupDao);
        registerDao(KeyProInspectionLot.class, keyProInspectionLotDao);
        registerDao(KeyProCheckRecordLog.class, keyProCheckRecordLogDao);
        registerDao(KeyProIssue.class, keyProIssueDao);
        registerDao(KeyProCategoryProperty.class, keyProCategoryPropertyDao);
        registerDao(KeyProCompleteRecordLog.class, keyProCompleteRecordLogDao);
        registerDao(KeyProCompleteRecord.class, keyProCompleteRecordDao);
        registerDao(KeyProWorkTaskLog.class, keyProWorkTaskLogDao);
        registerDao(ScheduleAdjustTaskLog.class, scheduleAdjustTaskLogDao);
        registerDao(ScheduleTask.class, scheduleTaskDao);
        registerDao(ScheduleTaskLog.class, scheduleTaskLogDao);
        registerDao(ScheduleTaskRelation.class, scheduleTaskRelationDao);
        registerDao(ScheduleAuditTask.class, scheduleAuditTaskDao);
        registerDao(ScheduleConfig.class, scheduleConfigDao);
        registerDao(CombineNotice.class, combineNoticeDao);
        registerDao(CombineProjectOrder.class, combineProjectOrderDao);
        registerDao(CombineModuleJump.class, combineModuleJumpDao);
        registerDao(CombineModule.class, combineModuleDao);
        registerDao(CombineModuleModifyLog.class, combineModuleModifyLogDao);
        registerDao(PollingZoneRule.class, pollingZoneRuleDao);
        registerDao(PollingIssueLog.class, pollingIssueLogDao);
        registerDao(PollingTaskRole.class, pollingTaskRoleDao);
        registerDao(PollingTaskTopCategory.class, pollingTaskTopCategoryDao);
        registerDao(PollingMeasureSelectArea.class, pollingMeasureSelectAreaDao);
        registerDao(PollingZoneResult.class, pollingZoneResultDao);
        registerDao(PollingZone.class, pollingZoneDao);
        registerDao(PollingPhotoDispatch.class, pollingPhotoDispatchDao);
        registerDao(PollingTask.class, pollingTaskDao);
        registerDao(PollingTaskGroup.class, pollingTaskGroupDao);
        registerDao(PollingCategoryCheckResult.class, pollingCategoryCheckResultDao);
        registerDao(PollingIssue.class, pollingIssueDao);
        registerDao(PollingCategoryScoreRule.class, pollingCategoryScoreRuleDao);
        registerDao(PollingCategoryScoreRuleDetail.class, pollingCategoryScoreRuleDetailDao);
        registerDao(DocumentResourceLog.class, documentResourceLogDao);
        registerDao(DocumentFile.class, documentFileDao);
        registerDao(DocumentSyncConfig.class, documentSyncConfigDao);
        registerDao(DocumentMark.class, documentMarkDao);
        registerDao(AssignUserLog.class, assignUserLogDao);
        registerDao(FixingPreset.class, fixingPresetDao);
        registerDao(FileResource.class, fileResourceDao);
        registerDao(Team.class, teamDao);
        registerDao(TodoSub.class, todoSubDao);
        registerDao(HttpPort.class, httpPortDao);
        registerDao(ProjSetting.class, projSettingDao);
        registerDao(CustomLog.class, customLogDao);
        registerDao(Category.class, categoryDao);
        registerDao(User.class, userDao);
        registerDao(FileDownloadLog.class, fileDownloadLogDao);
        registerDao(FileUploadLog.class, fileUploadLogDao);
        registerDao(Area.class, areaDao);
        registerDao(TeamSetting.class, teamSettingDao);
        registerDao(CheckItem.class, checkItemDao);
        registerDao(CategoryAttachment.class, categoryAttachmentDao);
        registerDao(Project.class, projectDao);
        registerDao(ProjectSettingV2.class, projectSettingV2Dao);
        registerDao(MeasureZone.class, measureZoneDao);
        registerDao(MeasureRule.class, measureRuleDao);
        registerDao(MeasureTaskFilter.class, measureTaskFilterDao);
        registerDao(MeasureSquad.class, measureSquadDao);
        registerDao(MeasureIssueLog.class, measureIssueLogDao);
        registerDao(MeasureTask.class, measureTaskDao);
        registerDao(MeasureIssue.class, measureIssueDao);
        registerDao(MeasureRepairer.class, measureRepairerDao);
        registerDao(MeasureSquadUser.class, measureSquadUserDao);
        registerDao(MeasureRegionRelation.class, measureRegionRelationDao);
        registerDao(MeasureZoneResult.class, measureZoneResultDao);
        registerDao(MeasureRegion.class, measureRegionDao);
        registerDao(BuildingProjCustomSetting.class, buildingProjCustomSettingDao);
        registerDao(BuildingUserCareScope.class, buildingUserCareScopeDao);
        registerDao(BuildingRepossessionInfo.class, buildingRepossessionInfoDao);
        registerDao(BuildingRepossessionMeterRecord.class, buildingRepossessionMeterRecordDao);
        registerDao(BuildingRepossessionLog.class, buildingRepossessionLogDao);
        registerDao(BuildingTaskSquad.class, buildingTaskSquadDao);
        registerDao(BuildingIssueRole.class, buildingIssueRoleDao);
        registerDao(BuildingTask.class, buildingTaskDao);
        registerDao(BuildingIssueField.class, buildingIssueFieldDao);
        registerDao(BuildingAcceptanceItem.class, buildingAcceptanceItemDao);
        registerDao(BuildingTaskRole.class, buildingTaskRoleDao);
        registerDao(BuildingIssueLog.class, buildingIssueLogDao);
        registerDao(BuildingIssueDescLog.class, buildingIssueDescLogDao);
        registerDao(BuildingIssue.class, buildingIssueDao);
    }
    
    /**
     * Calls c() on every config held by this session. The DAO objects, the registrations and the
     * db handle are not touched, and the session stays usable afterwards. A table whose config is
     * left out of this list would be skipped silently, so the list must match the config fields
     * one for one.
     */
    public void clear() {
        // The calls run in the same order as the field declarations and the constructor. Nothing
        // in this method depends on that order; it is kept the same only so that a missing table
        // is easy to spot when the lists are compared.
        keyProWorkTaskDaoConfig.c();
        keyProUserInTaskRoleGroupDaoConfig.c();
        keyProBigTaskDaoConfig.c();
        keyProCategoryTaskRelationDaoConfig.c();
        keyProRecordLogDaoConfig.c();
        keyProCheckItemPropertyDaoConfig.c();
        keyProTaskDaoConfig.c();
        keyProCheckItemRuleDaoConfig.c();
        keyProRecordDaoConfig.c();
        keyProIssueLogDaoConfig.c();
        keyProTaskRoleGroupDaoConfig.c();
        keyProInspectionLotDaoConfig.c();
        keyProCheckRecordLogDaoConfig.c();
        keyProIssueDaoConfig.c();
        keyProCategoryPropertyDaoConfig.c();
        keyProCompleteRecordLogDaoConfig.c();
        keyProCompleteRecordDaoConfig.c();
        keyProWorkTaskLogDaoConfig.c();
        scheduleAdjustTaskLogDaoConfig.c();
        scheduleTaskDaoConfig.c();
        scheduleTaskLogDaoConfig.c();
        scheduleTaskRelationDaoConfig.c();
        scheduleAuditTaskDaoConfig.c();
        scheduleConfigDaoConfig.c();
        combineNoticeDaoConfig.c();
        combineProjectOrderDaoConfig.c();
        combineModuleJumpDaoConfig.c();
        combineModuleDaoConfig.c();
        combineModuleModifyLogDaoConfig.c();
        pollingZoneRuleDaoConfig.c();
        pollingIssueLogDaoConfig.c();
        pollingTaskRoleDaoConfig.c();
        pollingTaskTopCategoryDaoConfig.c();
        pollingMeasureSelectAreaDaoConfig.c();
        pollingZoneResultDaoConfig.c();
        pollingZoneDaoConfig.c();
        pollingPhotoDispatchDaoConfig.c();
        pollingTaskDaoConfig.c();
        pollingTaskGroupDaoConfig.c();
        pollingCategoryCheckResultDaoConfig.c();
        pollingIssueDaoConfig.c();
        pollingCategoryScoreRuleDaoConfig.c();
        pollingCategoryScoreRuleDetailDaoConfig.c();
        documentResourceLogDaoConfig.c();
        documentFileDaoConfig.c();
        documentSyncConfigDaoConfig.c();
        documentMarkDaoConfig.c();
        assignUserLogDaoConfig.c();
        fixingPresetDaoConfig.c();
        fileResourceDaoConfig.c();
        teamDaoConfig.c();
        todoSubDaoConfig.c();
        httpPortDaoConfig.c();
        projSettingDaoConfig.c();
        customLogDaoConfig.c();
        categoryDaoConfig.c();
        userDaoConfig.c();
        fileDownloadLogDaoConfig.c();
        fileUploadLogDaoConfig.c();
        areaDaoConfig.c();
        teamSettingDaoConfig.c();
        checkItemDaoConfig.c();
        categoryAttachmentDaoConfig.c();
        projectDaoConfig.c();
        projectSettingV2DaoConfig.c();
        measureZoneDaoConfig.c();
        measureRuleDaoConfig.c();
        measureTaskFilterDaoConfig.c();
        measureSquadDaoConfig.c();
        measureIssueLogDaoConfig.c();
        measureTaskDaoConfig.c();
        measureIssueDaoConfig.c();
        measureRepairerDaoConfig.c();
        measureSquadUserDaoConfig.c();
        measureRegionRelationDaoConfig.c();
        measureZoneResultDaoConfig.c();
        measureRegionDaoConfig.c();
        buildingProjCustomSettingDaoConfig.c();
        buildingUserCareScopeDaoConfig.c();
        buildingRepossessionInfoDaoConfig.c();
        buildingRepossessionMeterRecordDaoConfig.c();
        buildingRepossessionLogDaoConfig.c();
        buildingTaskSquadDaoConfig.c();
        buildingIssueRoleDaoConfig.c();
        buildingTaskDaoConfig.c();
        buildingIssueFieldDaoConfig.c();
        buildingAcceptanceItemDaoConfig.c();
        buildingTaskRoleDaoConfig.c();
        buildingIssueLogDaoConfig.c();
        buildingIssueDescLogDaoConfig.c();
        buildingIssueDaoConfig.c();
    }

    /**
     * Plain accessors with no lazy creation and no null checks. Once the constructor has returned,
     * each getter returns the non-null DAO built there, and it returns the same instance on every
     * call for the life of the session.
     */
    public KeyProWorkTaskDao getKeyProWorkTaskDao() {
        return keyProWorkTaskDao;
    }

    public KeyProUserInTaskRoleGroupDao getKeyProUserInTaskRoleGroupDao() {
        return keyProUserInTaskRoleGroupDao;
    }

    public KeyProBigTaskDao getKeyProBigTaskDao() {
        return keyProBigTaskDao;
    }

    public KeyProCategoryTaskRelationDao getKeyProCategoryTaskRelationDao() {
        return keyProCategoryTaskRelationDao;
    }

    public KeyProRecordLogDao getKeyProRecordLogDao() {
        return keyProRecordLogDao;
    }

    public KeyProCheckItemPropertyDao getKeyProCheckItemPropertyDao() {
        return keyProCheckItemPropertyDao;
    }

    public KeyProTaskDao getKeyProTaskDao() {
        return keyProTaskDao;
    }

    public KeyProCheckItemRuleDao getKeyProCheckItemRuleDao() {
        return keyProCheckItemRuleDao;
    }

    public KeyProRecordDao getKeyProRecordDao() {
        return keyProRecordDao;
    }

    public KeyProIssueLogDao getKeyProIssueLogDao() {
        return keyProIssueLogDao;
    }

    public KeyProTaskRoleGroupDao getKeyProTaskRoleGroupDao() {
        return keyProTaskRoleGroupDao;
    }

    public KeyProInspectionLotDao getKeyProInspectionLotDao() {
        return keyProInspectionLotDao;
    }

    public KeyProCheckRecordLogDao getKeyProCheckRecordLogDao() {
        return keyProCheckRecordLogDao;
    }

    public KeyProIssueDao getKeyProIssueDao() {
        return keyProIssueDao;
    }

    public KeyProCategoryPropertyDao getKeyProCategoryPropertyDao() {
        return keyProCategoryPropertyDao;
    }

    public KeyProCompleteRecordLogDao getKeyProCompleteRecordLogDao() {
        return keyProCompleteRecordLogDao;
    }

    public KeyProCompleteRecordDao getKeyProCompleteRecordDao() {
        return keyProCompleteRecordDao;
    }

    public KeyProWorkTaskLogDao getKeyProWorkTaskLogDao() {
        return keyProWorkTaskLogDao;
    }

    public ScheduleAdjustTaskLogDao getScheduleAdjustTaskLogDao() {
        return scheduleAdjustTaskLogDao;
    }

    public ScheduleTaskDao getScheduleTaskDao() {
        return scheduleTaskDao;
    }

    public ScheduleTaskLogDao getScheduleTaskLogDao() {
        return scheduleTaskLogDao;
    }

    public ScheduleTaskRelationDao getScheduleTaskRelationDao() {
        return scheduleTaskRelationDao;
    }

    public ScheduleAuditTaskDao getScheduleAuditTaskDao() {
        return scheduleAuditTaskDao;
    }

    public ScheduleConfigDao getScheduleConfigDao() {
        return scheduleConfigDao;
    }

    public CombineNoticeDao getCombineNoticeDao() {
        return combineNoticeDao;
    }

    public CombineProjectOrderDao getCombineProjectOrderDao() {
        return combineProjectOrderDao;
    }

    public CombineModuleJumpDao getCombineModuleJumpDao() {
        return combineModuleJumpDao;
    }

    public CombineModuleDao getCombineModuleDao() {
        return combineModuleDao;
    }

    public CombineModuleModifyLogDao getCombineModuleModifyLogDao() {
        return combineModuleModifyLogDao;
    }

    public PollingZoneRuleDao getPollingZoneRuleDao() {
        return pollingZoneRuleDao;
    }

    public PollingIssueLogDao getPollingIssueLogDao() {
        return pollingIssueLogDao;
    }

    public PollingTaskRoleDao getPollingTaskRoleDao() {
        return pollingTaskRoleDao;
    }

    public PollingTaskTopCategoryDao getPollingTaskTopCategoryDao() {
        return pollingTaskTopCategoryDao;
    }

    public PollingMeasureSelectAreaDao getPollingMeasureSelectAreaDao() {
        return pollingMeasureSelectAreaDao;
    }

    public PollingZoneResultDao getPollingZoneResultDao() {
        return pollingZoneResultDao;
    }

    public PollingZoneDao getPollingZoneDao() {
        return pollingZoneDao;
    }

    public PollingPhotoDispatchDao getPollingPhotoDispatchDao() {
        return pollingPhotoDispatchDao;
    }

    public PollingTaskDao getPollingTaskDao() {
        return pollingTaskDao;
    }

    public PollingTaskGroupDao getPollingTaskGroupDao() {
        return pollingTaskGroupDao;
    }

    public PollingCategoryCheckResultDao getPollingCategoryCheckResultDao() {
        return pollingCategoryCheckResultDao;
    }

    public PollingIssueDao getPollingIssueDao() {
        return pollingIssueDao;
    }

    public PollingCategoryScoreRuleDao getPollingCategoryScoreRuleDao() {
        return pollingCategoryScoreRuleDao;
    }

    public PollingCategoryScoreRuleDetailDao getPollingCategoryScoreRuleDetailDao() {
        return pollingCategoryScoreRuleDetailDao;
    }

    public DocumentResourceLogDao getDocumentResourceLogDao() {
        return documentResourceLogDao;
    }

    public DocumentFileDao getDocumentFileDao() {
        return documentFileDao;
    }

    public DocumentSyncConfigDao getDocumentSyncConfigDao() {
        return documentSyncConfigDao;
    }

    public DocumentMarkDao getDocumentMarkDao() {
        return documentMarkDao;
    }

    public AssignUserLogDao getAssignUserLogDao() {
        return assignUserLogDao;
    }

    public FixingPresetDao getFixingPresetDao() {
        return fixingPresetDao;
    }

    public FileResourceDao getFileResourceDao() {
        return fileResourceDao;
    }

    public TeamDao getTeamDao() {
        return teamDao;
    }

    public TodoSubDao getTodoSubDao() {
        return todoSubDao;
    }

    public HttpPortDao getHttpPortDao() {
        return httpPortDao;
    }

    public ProjSettingDao getProjSettingDao() {
        return projSettingDao;
    }

    public CustomLogDao getCustomLogDao() {
        return customLogDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public FileDownloadLogDao getFileDownloadLogDao() {
        return fileDownloadLogDao;
    }

    public FileUploadLogDao getFileUploadLogDao() {
        return fileUploadLogDao;
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }

    public TeamSettingDao getTeamSettingDao() {
        return teamSettingDao;
    }

    public CheckItemDao getCheckItemDao() {
        return checkItemDao;
    }

    public CategoryAttachmentDao getCategoryAttachmentDao() {
        return categoryAttachmentDao;
    }

    public ProjectDao getProjectDao() {
        return projectDao;
    }

    public ProjectSettingV2Dao getProjectSettingV2Dao() {
        return projectSettingV2Dao;
    }

    public MeasureZoneDao getMeasureZoneDao() {
        return measureZoneDao;
    }

    public MeasureRuleDao getMeasureRuleDao() {
        return measureRuleDao;
    }

    public MeasureTaskFilterDao getMeasureTaskFilterDao() {
        return measureTaskFilterDao;
    }

    public MeasureSquadDao getMeasureSquadDao() {
        return measureSquadDao;
    }

    public MeasureIssueLogDao getMeasureIssueLogDao() {
        return measureIssueLogDao;
    }

    public MeasureTaskDao getMeasureTaskDao() {
        return measureTaskDao;
    }

    public MeasureIssueDao getMeasureIssueDao() {
        return measureIssueDao;
    }

    public MeasureRepairerDao getMeasureRepairerDao() {
        return measureRepairerDao;
    }

    public MeasureSquadUserDao getMeasureSquadUserDao() {
        return measureSquadUserDao;
    }

    public MeasureRegionRelationDao getMeasureRegionRelationDao() {
        return measureRegionRelationDao;
    }

    public MeasureZoneResultDao getMeasureZoneResultDao() {
        return measureZoneResultDao;
    }

    public MeasureRegionDao getMeasureRegionDao() {
        return measureRegionDao;
    }

    public BuildingProjCustomSettingDao getBuildingProjCustomSettingDao() {
        return buildingProjCustomSettingDao;
    }

    public BuildingUserCareScopeDao getBuildingUserCareScopeDao() {
        return buildingUserCareScopeDao;
    }

    public BuildingRepossessionInfoDao getBuildingRepossessionInfoDao() {
        return buildingRepossessionInfoDao;
    }

    public BuildingRepossessionMeterRecordDao getBuildingRepossessionMeterRecordDao() {
        return buildingRepossessionMeterRecordDao;
    }

    public BuildingRepossessionLogDao getBuildingRepossessionLogDao() {
        return buildingRepossessionLogDao;
    }

    public BuildingTaskSquadDao getBuildingTaskSquadDao() {
        return buildingTaskSquadDao;
    }

    public BuildingIssueRoleDao getBuildingIssueRoleDao() {
        return buildingIssueRoleDao;
    }

    public BuildingTaskDao getBuildingTaskDao() {
        return buildingTaskDao;
    }

    public BuildingIssueFieldDao getBuildingIssueFieldDao() {
        return buildingIssueFieldDao;
    }

    public BuildingAcceptanceItemDao getBuildingAcceptanceItemDao() {
        return buildingAcceptanceItemDao;
    }

    public BuildingTaskRoleDao getBuildingTaskRoleDao() {
        return buildingTaskRoleDao;
    }

    public BuildingIssueLogDao getBuildingIssueLogDao() {
        return buildingIssueLogDao;
    }

    public BuildingIssueDescLogDao getBuildingIssueDescLogDao() {
        return buildingIssueDescLogDao;
    }

    public BuildingIssueDao getBuildingIssueDao() {
        return buildingIssueDao;
    }

}
