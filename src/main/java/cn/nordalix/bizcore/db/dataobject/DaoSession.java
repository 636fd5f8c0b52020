/*
 * Builds one greenDAO session over a single Database and gives the rest of the program typed
 * access to one DAO per entity table. The constructor runs three passes in a fixed order. First,
 * for every table it copies the DaoConfig template from the supplied map and sets that copy's
 * identity scope. Then it builds each DAO from its copy and this session, and finally it registers
 * each DAO under its entity class with the base AbstractDaoSession. The copies and DAOs live in
 * final fields for the life of the session, and the getters hand out those same DAO objects.
 * clear() empties the identity scope of every copy, dropping cached entity objects while the DAOs
 * stay in use.
 */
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

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends AbstractDaoSession, which keeps the Database handle passed to super and the
 * entity-class-to-DAO map filled by registerDao. The base class's generic methods such as insert,
 * update, delete and load find their DAO through that map, while the typed getters below go
 * straight to the fields. Every field is final, so a session is fully wired once its constructor
 * returns and cannot be rewired later; a different set of tables or a different scope type needs a
 * new DaoSession.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config field holds the value returned by clone() on the matching map entry, not the map
     * entry itself. All are final and set exactly once in the constructor, so clear() and the DAO
     * constructors always see the same object for a given table for the whole life of the session.
     */
    private final DaoConfig keyProWorkTaskDaoConfig;
    /**
     * The keyPro group of configs. Field order here matches the order of the lookups, DAO
     * constructions, registrations, clear() calls and getters. A table added to one list can
     * therefore go at the same spot in each of the others, and a missing entry shows up when the
     * lists are compared side by side.
     */
    private final DaoConfig keyProUserInTaskRoleGroupDaoConfig;
    private final DaoConfig keyProBigTaskDaoConfig;
    private final DaoConfig keyProCategoryTaskRelationDaoConfig;
    private final DaoConfig keyProRecordLogDaoConfig;
    private final DaoConfig keyProCheckItemPropertyDaoConfig;
    private final DaoConfig keyProTaskDaoConfig;
    private final DaoConfig keyProCheckItemRuleDaoConfig;
    private final DaoConfig keyProRecordDaoConfig;
    private final DaoConfig keyProIssueLogDaoConfig;
    private final DaoConfig keyProTaskRoleGroupDaoConfig;
    private final DaoConfig keyProInspectionLotDaoConfig;
    private final DaoConfig keyProCheckRecordLogDaoConfig;
    private final DaoConfig keyProIssueDaoConfig;
    private final DaoConfig keyProCategoryPropertyDaoConfig;
    private final DaoConfig keyProCompleteRecordLogDaoConfig;
    private final DaoConfig keyProCompleteRecordDaoConfig;
    private final DaoConfig keyProWorkTaskLogDaoConfig;
    /**
     * Schedule configs. Each table has its own copy, read only by its own DAO and by clear().
     * Nothing in the session reassigns a copy or shares it between tables, so identity-scope state
     * for one schedule table never mixes with another's.
     */
    private final DaoConfig scheduleAdjustTaskLogDaoConfig;
    private final DaoConfig scheduleTaskDaoConfig;
    private final DaoConfig scheduleTaskLogDaoConfig;
    private final DaoConfig scheduleTaskRelationDaoConfig;
    private final DaoConfig scheduleAuditTaskDaoConfig;
    private final DaoConfig scheduleConfigDaoConfig;
    /**
     * Combine configs. Removing or adding one table touches seven places in this class: the config
     * field, the DAO field, the lookup-and-init pair, the DAO construction, the registerDao call,
     * the clear() call and the getter.
     */
    private final DaoConfig combineNoticeDaoConfig;
    private final DaoConfig combineProjectOrderDaoConfig;
    private final DaoConfig combineModuleJumpDaoConfig;
    private final DaoConfig combineModuleDaoConfig;
    private final DaoConfig combineModuleModifyLogDaoConfig;
    /**
     * Polling configs. Java requires each final field to be assigned exactly once in the
     * constructor. So a field declared here without its lookup block stops the class from
     * compiling instead of failing at run time. Registration and clear() calls get no such check.
     */
    private final DaoConfig pollingZoneRuleDaoConfig;
    private final DaoConfig pollingIssueLogDaoConfig;
    private final DaoConfig pollingTaskRoleDaoConfig;
    private final DaoConfig pollingTaskTopCategoryDaoConfig;
    private final DaoConfig pollingMeasureSelectAreaDaoConfig;
    private final DaoConfig pollingZoneResultDaoConfig;
    private final DaoConfig pollingZoneDaoConfig;
    private final DaoConfig pollingPhotoDispatchDaoConfig;
    private final DaoConfig pollingTaskDaoConfig;
    private final DaoConfig pollingTaskGroupDaoConfig;
    private final DaoConfig pollingCategoryCheckResultDaoConfig;
    private final DaoConfig pollingIssueDaoConfig;
    private final DaoConfig pollingCategoryScoreRuleDaoConfig;
    private final DaoConfig pollingCategoryScoreRuleDetailDaoConfig;
    /**
     * Document configs. Each holds its own identity scope after the constructor's
     * initIdentityScope call. So clear() on this session empties the scopes of these tables
     * without touching those of any other DaoSession made from the same template map.
     */
    private final DaoConfig documentResourceLogDaoConfig;
    private final DaoConfig documentFileDaoConfig;
    private final DaoConfig documentSyncConfigDaoConfig;
    private final DaoConfig documentMarkDaoConfig;
    /**
     * Configs for the shared tables such as team, user, project and category. They follow the same
     * clone-then-init pattern as every other group. In this class's own code, the position of a
     * group in these lists changes nothing except which missing map entry is reported first.
     */
    private final DaoConfig assignUserLogDaoConfig;
    private final DaoConfig fixingPresetDaoConfig;
    private final DaoConfig fileResourceDaoConfig;
    private final DaoConfig teamDaoConfig;
    private final DaoConfig todoSubDaoConfig;
    private final DaoConfig httpPortDaoConfig;
    private final DaoConfig projSettingDaoConfig;
    private final DaoConfig customLogDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig fileDownloadLogDaoConfig;
    private final DaoConfig fileUploadLogDaoConfig;
    private final DaoConfig areaDaoConfig;
    private final DaoConfig teamSettingDaoConfig;
    private final DaoConfig checkItemDaoConfig;
    private final DaoConfig categoryAttachmentDaoConfig;
    private final DaoConfig projectDaoConfig;
    private final DaoConfig projectSettingV2DaoConfig;
    /**
     * Measure configs. Every config field is typed plain DaoConfig whatever its table, so the type
     * system cannot stop one table's copy from being assigned to another table's field. The name
     * pairing in the constructor is the only link between a field and its table.
     */
    private final DaoConfig measureZoneDaoConfig;
    private final DaoConfig measureRuleDaoConfig;
    private final DaoConfig measureTaskFilterDaoConfig;
    private final DaoConfig measureSquadDaoConfig;
    private final DaoConfig measureIssueLogDaoConfig;
    private final DaoConfig measureTaskDaoConfig;
    private final DaoConfig measureIssueDaoConfig;
    private final DaoConfig measureRepairerDaoConfig;
    private final DaoConfig measureSquadUserDaoConfig;
    private final DaoConfig measureRegionRelationDaoConfig;
    private final DaoConfig measureZoneResultDaoConfig;
    private final DaoConfig measureRegionDaoConfig;
    /**
     * Building configs close the list. buildingIssue is last here and also last among the lookups,
     * constructions, registrations, clear() calls and getters, which gives a fixed anchor when
     * checking that a new table was added to every list.
     */
    private final DaoConfig buildingProjCustomSettingDaoConfig;
    private final DaoConfig buildingUserCareScopeDaoConfig;
    private final DaoConfig buildingRepossessionInfoDaoConfig;
    private final DaoConfig buildingRepossessionMeterRecordDaoConfig;
    private final DaoConfig buildingRepossessionLogDaoConfig;
    private final DaoConfig buildingTaskSquadDaoConfig;
    private final DaoConfig buildingIssueRoleDaoConfig;
    private final DaoConfig buildingTaskDaoConfig;
    private final DaoConfig buildingIssueFieldDaoConfig;
    private final DaoConfig buildingAcceptanceItemDaoConfig;
    private final DaoConfig buildingTaskRoleDaoConfig;
    private final DaoConfig buildingIssueLogDaoConfig;
    private final DaoConfig buildingIssueDescLogDaoConfig;
    private final DaoConfig buildingIssueDaoConfig;

    /**
     * One typed DAO per config above, each built in the constructor from the matching config copy
     * and this session. Because the fields are final and assigned once, every getter returns the
     * same DAO object for the whole session. Callers may keep the reference, and it stays tied to
     * this session's identity scopes.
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
    /**
     * These fields are typed by concrete DAO class, unlike the config fields. A getter therefore
     * cannot return a DAO of another table without a compile error, and a table mismatch can only
     * arise earlier, in which config a DAO is built with.
     */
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
    /**
     * DAO fields for the shared tables. Entity and DAO names differ only by the Dao suffix, but
     * the session does not rely on names. The constructor's registerDao calls alone link each
     * entity class to its DAO.
     */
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
    /**
     * Building DAO fields. Each is read only by its getter and by its registerDao call. clear()
     * never touches these fields and works through the config fields instead.
     */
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
     * The map is keyed by DAO class, while registerDao below is keyed by
     * entity class, so the two keying schemes must not be mixed up when a table is added.
     */
    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                    daoConfigMap) {
        // Hands the Database to AbstractDaoSession before any other step. Java requires the super
        // call first, and the base class keeps the handle for its own session-wide helpers such as
        // runInTx and callInTx.
        super(db);

        // daoConfigMap must hold an entry for every DAO class looked up here. Map.get returns null
        // for an absent key, so a missing entry throws NullPointerException on the clone() call. The
        // exception leaves the constructor, and the caller never gets a session. Lookups run in
        // the order written, so the first missing class in this list is the one that fails.
        keyProWorkTaskDaoConfig = daoConfigMap.get(KeyProWorkTaskDao.class).clone();
        // initIdentityScope runs on the copy, not on the map entry, so the template in
        // daoConfigMap keeps no scope from this session, and a second session built from the same
        // map starts with empty caches of its own. The same type goes to every table, so one
        // session never mixes scoped and unscoped tables. With a session scope, loading key 7
        // twice returns one Java object while the first is still held; with no scope, each load
        // builds a new object.
        keyProWorkTaskDaoConfig.initIdentityScope(type);

        keyProUserInTaskRoleGroupDaoConfig = daoConfigMap.get(KeyProUserInTaskRoleGroupDao.class).clone();
        // Map.get accepts any Object, so the compiler would not catch an entity class passed here
        // by mistake in place of the DAO class. The mistake would only show up at run time as the
        // NullPointerException described above.
        keyProUserInTaskRoleGroupDaoConfig.initIdentityScope(type);

        keyProBigTaskDaoConfig = daoConfigMap.get(KeyProBigTaskDao.class).clone();
        // Each pair of lines must stay together in this order. The clone must exist before
        // initIdentityScope can be called on it, and both must happen before the DAO constructions
        // further down. A DAO takes its identity scope from its config when it is built, so a
        // scope set afterwards would not reach an already built DAO.
        keyProBigTaskDaoConfig.initIdentityScope(type);

        keyProCategoryTaskRelationDaoConfig = daoConfigMap.get(KeyProCategoryTaskRelationDao.class).clone();
        keyProCategoryTaskRelationDaoConfig.initIdentityScope(type);

        keyProRecordLogDaoConfig = daoConfigMap.get(KeyProRecordLogDao.class).clone();
        keyProRecordLogDaoConfig.initIdentityScope(type);

        keyProCheckItemPropertyDaoConfig = daoConfigMap.get(KeyProCheckItemPropertyDao.class).clone();
        keyProCheckItemPropertyDaoConfig.initIdentityScope(type);

        keyProTaskDaoConfig = daoConfigMap.get(KeyProTaskDao.class).clone();
        keyProTaskDaoConfig.initIdentityScope(type);

        keyProCheckItemRuleDaoConfig = daoConfigMap.get(KeyProCheckItemRuleDao.class).clone();
        keyProCheckItemRuleDaoConfig.initIdentityScope(type);

        keyProRecordDaoConfig = daoConfigMap.get(KeyProRecordDao.class).clone();
        keyProRecordDaoConfig.initIdentityScope(type);

        keyProIssueLogDaoConfig = daoConfigMap.get(KeyProIssueLogDao.class).clone();
        keyProIssueLogDaoConfig.initIdentityScope(type);

        keyProTaskRoleGroupDaoConfig = daoConfigMap.get(KeyProTaskRoleGroupDao.class).clone();
        keyProTaskRoleGroupDaoConfig.initIdentityScope(type);

        keyProInspectionLotDaoConfig = daoConfigMap.get(KeyProInspectionLotDao.class).clone();
        keyProInspectionLotDaoConfig.initIdentityScope(type);

        keyProCheckRecordLogDaoConfig = daoConfigMap.get(KeyProCheckRecordLogDao.class).clone();
        keyProCheckRecordLogDaoConfig.initIdentityScope(type);

        keyProIssueDaoConfig = daoConfigMap.get(KeyProIssueDao.class).clone();
        keyProIssueDaoConfig.initIdentityScope(type);

        keyProCategoryPropertyDaoConfig = daoConfigMap.get(KeyProCategoryPropertyDao.class).clone();
        keyProCategoryPropertyDaoConfig.initIdentityScope(type);

        keyProCompleteRecordLogDaoConfig = daoConfigMap.get(KeyProCompleteRecordLogDao.class).clone();
        keyProCompleteRecordLogDaoConfig.initIdentityScope(type);

        keyProCompleteRecordDaoConfig = daoConfigMap.get(KeyProCompleteRecordDao.class).clone();
        keyProCompleteRecordDaoConfig.initIdentityScope(type);

        keyProWorkTaskLogDaoConfig = daoConfigMap.get(KeyProWorkTaskLogDao.class).clone();
        keyProWorkTaskLogDaoConfig.initIdentityScope(type);

        // Schedule tables start here. If any lookup from this point on fails, the keyPro copies
        // already made become unreachable, because the half-built session is never returned. These
        // steps write nothing to the database, so such a failure leaves no rows to undo.
        scheduleAdjustTaskLogDaoConfig = daoConfigMap.get(ScheduleAdjustTaskLogDao.class).clone();
        scheduleAdjustTaskLogDaoConfig.initIdentityScope(type);

        scheduleTaskDaoConfig = daoConfigMap.get(ScheduleTaskDao.class).clone();
        scheduleTaskDaoConfig.initIdentityScope(type);

        scheduleTaskLogDaoConfig = daoConfigMap.get(ScheduleTaskLogDao.class).clone();
        scheduleTaskLogDaoConfig.initIdentityScope(type);

        scheduleTaskRelationDaoConfig = daoConfigMap.get(ScheduleTaskRelationDao.class).clone();
        scheduleTaskRelationDaoConfig.initIdentityScope(type);

        scheduleAuditTaskDaoConfig = daoConfigMap.get(ScheduleAuditTaskDao.class).clone();
        scheduleAuditTaskDaoConfig.initIdentityScope(type);

        scheduleConfigDaoConfig = daoConfigMap.get(ScheduleConfigDao.class).clone();
        scheduleConfigDaoConfig.initIdentityScope(type);

        combineNoticeDaoConfig = daoConfigMap.get(CombineNoticeDao.class).clone();
        combineNoticeDaoConfig.initIdentityScope(type);

        combineProjectOrderDaoConfig = daoConfigMap.get(CombineProjectOrderDao.class).clone();
        combineProjectOrderDaoConfig.initIdentityScope(type);

        combineModuleJumpDaoConfig = daoConfigMap.get(CombineModuleJumpDao.class).clone();
        combineModuleJumpDaoConfig.initIdentityScope(type);

        combineModuleDaoConfig = daoConfigMap.get(CombineModuleDao.class).clone();
        combineModuleDaoConfig.initIdentityScope(type);

        combineModuleModifyLogDaoConfig = daoConfigMap.get(CombineModuleModifyLogDao.class).clone();
        combineModuleModifyLogDaoConfig.initIdentityScope(type);

        // With IdentityScopeType.None, greenDAO's initIdentityScope leaves the copy without a
        // scope, and clear() later has nothing to empty for that table. The calls stay
        // unconditional, so the same code serves either type.
        pollingZoneRuleDaoConfig = daoConfigMap.get(PollingZoneRuleDao.class).clone();
        pollingZoneRuleDaoConfig.initIdentityScope(type);

        pollingIssueLogDaoConfig = daoConfigMap.get(PollingIssueLogDao.class).clone();
        pollingIssueLogDaoConfig.initIdentityScope(type);

        pollingTaskRoleDaoConfig = daoConfigMap.get(PollingTaskRoleDao.class).clone();
        pollingTaskRoleDaoConfig.initIdentityScope(type);

        pollingTaskTopCategoryDaoConfig = daoConfigMap.get(PollingTaskTopCategoryDao.class).clone();
        pollingTaskTopCategoryDaoConfig.initIdentityScope(type);

        pollingMeasureSelectAreaDaoConfig = daoConfigMap.get(PollingMeasureSelectAreaDao.class).clone();
        pollingMeasureSelectAreaDaoConfig.initIdentityScope(type);

        pollingZoneResultDaoConfig = daoConfigMap.get(PollingZoneResultDao.class).clone();
        pollingZoneResultDaoConfig.initIdentityScope(type);

        pollingZoneDaoConfig = daoConfigMap.get(PollingZoneDao.class).clone();
        pollingZoneDaoConfig.initIdentityScope(type);

        pollingPhotoDispatchDaoConfig = daoConfigMap.get(PollingPhotoDispatchDao.class).clone();
        pollingPhotoDispatchDaoConfig.initIdentityScope(type);

        pollingTaskDaoConfig = daoConfigMap.get(PollingTaskDao.class).clone();
        pollingTaskDaoConfig.initIdentityScope(type);

        pollingTaskGroupDaoConfig = daoConfigMap.get(PollingTaskGroupDao.class).clone();
        pollingTaskGroupDaoConfig.initIdentityScope(type);

        pollingCategoryCheckResultDaoConfig = daoConfigMap.get(PollingCategoryCheckResultDao.class).clone();
        pollingCategoryCheckResultDaoConfig.initIdentityScope(type);

        pollingIssueDaoConfig = daoConfigMap.get(PollingIssueDao.class).clone();
        pollingIssueDaoConfig.initIdentityScope(type);

        pollingCategoryScoreRuleDaoConfig = daoConfigMap.get(PollingCategoryScoreRuleDao.class).clone();
        pollingCategoryScoreRuleDaoConfig.initIdentityScope(type);

        pollingCategoryScoreRuleDetailDaoConfig = daoConfigMap.get(PollingCategoryScoreRuleDetailDao.class).clone();
        pollingCategoryScoreRuleDetailDaoConfig.initIdentityScope(type);

        // Document tables use the same two steps as every other block. The type argument is passed
        // on unchanged from the caller; this class neither checks nor stores it. The only record
        // of the chosen policy is the scope each config copy now holds.
        documentResourceLogDaoConfig = daoConfigMap.get(DocumentResourceLogDao.class).clone();
        documentResourceLogDaoConfig.initIdentityScope(type);

        documentFileDaoConfig = daoConfigMap.get(DocumentFileDao.class).clone();
        documentFileDaoConfig.initIdentityScope(type);

        documentSyncConfigDaoConfig = daoConfigMap.get(DocumentSyncConfigDao.class).clone();
        documentSyncConfigDaoConfig.initIdentityScope(type);

        documentMarkDaoConfig = daoConfigMap.get(DocumentMarkDao.class).clone();
        documentMarkDaoConfig.initIdentityScope(type);

        // The shared tables are looked up between the document and measure groups. Moving a block
        // within this pass changes only which missing entry is reported first, not the finished
        // session.
        assignUserLogDaoConfig = daoConfigMap.get(AssignUserLogDao.class).clone();
        assignUserLogDaoConfig.initIdentityScope(type);

        fixingPresetDaoConfig = daoConfigMap.get(FixingPresetDao.class).clone();
        fixingPresetDaoConfig.initIdentityScope(type);

        fileResourceDaoConfig = daoConfigMap.get(FileResourceDao.class).clone();
        fileResourceDaoConfig.initIdentityScope(type);

        teamDaoConfig = daoConfigMap.get(TeamDao.class).clone();
        teamDaoConfig.initIdentityScope(type);

        todoSubDaoConfig = daoConfigMap.get(TodoSubDao.class).clone();
        todoSubDaoConfig.initIdentityScope(type);

        httpPortDaoConfig = daoConfigMap.get(HttpPortDao.class).clone();
        httpPortDaoConfig.initIdentityScope(type);

        projSettingDaoConfig = daoConfigMap.get(ProjSettingDao.class).clone();
        projSettingDaoConfig.initIdentityScope(type);

        customLogDaoConfig = daoConfigMap.get(CustomLogDao.class).clone();
        customLogDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        fileDownloadLogDaoConfig = daoConfigMap.get(FileDownloadLogDao.class).clone();
        fileDownloadLogDaoConfig.initIdentityScope(type);

        fileUploadLogDaoConfig = daoConfigMap.get(FileUploadLogDao.class).clone();
        fileUploadLogDaoConfig.initIdentityScope(type);

        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);

        teamSettingDaoConfig = daoConfigMap.get(TeamSettingDao.class).clone();
        teamSettingDaoConfig.initIdentityScope(type);

        checkItemDaoConfig = daoConfigMap.get(CheckItemDao.class).clone();
        checkItemDaoConfig.initIdentityScope(type);

        categoryAttachmentDaoConfig = daoConfigMap.get(CategoryAttachmentDao.class).clone();
        categoryAttachmentDaoConfig.initIdentityScope(type);

        projectDaoConfig = daoConfigMap.get(ProjectDao.class).clone();
        projectDaoConfig.initIdentityScope(type);

        projectSettingV2DaoConfig = daoConfigMap.get(ProjectSettingV2Dao.class).clone();
        projectSettingV2DaoConfig.initIdentityScope(type);

        measureZoneDaoConfig = daoConfigMap.get(MeasureZoneDao.class).clone();
        measureZoneDaoConfig.initIdentityScope(type);

        measureRuleDaoConfig = daoConfigMap.get(MeasureRuleDao.class).clone();
        measureRuleDaoConfig.initIdentityScope(type);

        measureTaskFilterDaoConfig = daoConfigMap.get(MeasureTaskFilterDao.class).clone();
        measureTaskFilterDaoConfig.initIdentityScope(type);

        measureSquadDaoConfig = daoConfigMap.get(MeasureSquadDao.class).clone();
        measureSquadDaoConfig.initIdentityScope(type);

        measureIssueLogDaoConfig = daoConfigMap.get(MeasureIssueLogDao.class).clone();
        measureIssueLogDaoConfig.initIdentityScope(type);

        measureTaskDaoConfig = daoConfigMap.get(MeasureTaskDao.class).clone();
        measureTaskDaoConfig.initIdentityScope(type);

        measureIssueDaoConfig = daoConfigMap.get(MeasureIssueDao.class).clone();
        measureIssueDaoConfig.initIdentityScope(type);

        measureRepairerDaoConfig = daoConfigMap.get(MeasureRepairerDao.class).clone();
        measureRepairerDaoConfig.initIdentityScope(type);

        measureSquadUserDaoConfig = daoConfigMap.get(MeasureSquadUserDao.class).clone();
        measureSquadUserDaoConfig.initIdentityScope(type);

        measureRegionRelationDaoConfig = daoConfigMap.get(MeasureRegionRelationDao.class).clone();
        measureRegionRelationDaoConfig.initIdentityScope(type);

        measureZoneResultDaoConfig = daoConfigMap.get(MeasureZoneResultDao.class).clone();
        measureZoneResultDaoConfig.initIdentityScope(type);

        measureRegionDaoConfig = daoConfigMap.get(MeasureRegionDao.class).clone();
        measureRegionDaoConfig.initIdentityScope(type);

        // Last lookup block. Once buildingIssue's copy is initialised, every config field has been
        // assigned, and the DAO constructions below can read any of them.
        buildingProjCustomSettingDaoConfig = daoConfigMap.get(BuildingProjCustomSettingDao.class).clone();
        buildingProjCustomSettingDaoConfig.initIdentityScope(type);

        buildingUserCareScopeDaoConfig = daoConfigMap.get(BuildingUserCareScopeDao.class).clone();
        buildingUserCareScopeDaoConfig.initIdentityScope(type);

        buildingRepossessionInfoDaoConfig = daoConfigMap.get(BuildingRepossessionInfoDao.class).clone();
        buildingRepossessionInfoDaoConfig.initIdentityScope(type);

        buildingRepossessionMeterRecordDaoConfig = daoConfigMap.get(BuildingRepossessionMeterRecordDao.class).clone();
        buildingRepossessionMeterRecordDaoConfig.initIdentityScope(type);

        buildingRepossessionLogDaoConfig = daoConfigMap.get(BuildingRepossessionLogDao.class).clone();
        buildingRepossessionLogDaoConfig.initIdentityScope(type);

        buildingTaskSquadDaoConfig = daoConfigMap.get(BuildingTaskSquadDao.class).clone();
        buildingTaskSquadDaoConfig.initIdentityScope(type);

        buildingIssueRoleDaoConfig = daoConfigMap.get(BuildingIssueRoleDao.class).clone();
        buildingIssueRoleDaoConfig.initIdentityScope(type);

        buildingTaskDaoConfig = daoConfigMap.get(BuildingTaskDao.class).clone();
        buildingTaskDaoConfig.initIdentityScope(type);

        buildingIssueFieldDaoConfig = daoConfigMap.get(BuildingIssueFieldDao.class).clone();
        buildingIssueFieldDaoConfig.initIdentityScope(type);

        buildingAcceptanceItemDaoConfig = daoConfigMap.get(BuildingAcceptanceItemDao.class).clone();
        buildingAcceptanceItemDaoConfig.initIdentityScope(type);

        buildingTaskRoleDaoConfig = daoConfigMap.get(BuildingTaskRoleDao.class).clone();
        buildingTaskRoleDaoConfig.initIdentityScope(type);

        buildingIssueLogDaoConfig = daoConfigMap.get(BuildingIssueLogDao.class).clone();
        buildingIssueLogDaoConfig.initIdentityScope(type);

        buildingIssueDescLogDaoConfig = daoConfigMap.get(BuildingIssueDescLogDao.class).clone();
        buildingIssueDescLogDaoConfig.initIdentityScope(type);

        buildingIssueDaoConfig = daoConfigMap.get(BuildingIssueDao.class).clone();
        buildingIssueDaoConfig.initIdentityScope(type);

        // Each DAO is built from its own config copy plus this session. The session is passed
        // while its constructor is still running: when an early DAO here is created, later DAO
        // fields and the base class's registrations are not yet set. A DAO constructor that
        // reached back into the session at that moment would find them missing.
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
        // Each DAO keeps the identity scope object it got from its config. clear() empties that
        // same object through the config, which is how it reaches the DAO's cache without holding
        // a reference to the DAO.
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
        // Every config argument is typed plain DaoConfig, so passing another table's copy here
        // would compile. It would point this DAO at another table's settings and scope, so the
        // argument must always be the config named after the same table.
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
        // Document DAOs are built in the same pass. Each receives only its own config and the
        // session, so the order among these constructions matters only for which one fails first.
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
        // Final DAO constructions. After the last one every DAO field is set, and only then does
        // registration begin, so registerDao is never handed an unassigned field.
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
        buildingIssueDao = new BuildingIssueDao(buildingIssueDaoConfig, this);

        // Registration keys the base class's map by entity class, so generic session calls such as
        // insert(entity) or load(KeyProWorkTask.class, key) find this DAO through it. An entity
        // class left out of this list still works through its typed getter but fails in those
        // generic calls, because the base class has no DAO to route them to.
        registerDao(KeyProWorkTask.class, keyProWorkTaskDao);
        // The base map holds one DAO per key, so registering the same entity class twice would
        // keep only the later DAO. Each entity class appears once here, paired with the DAO built
        // from its own config.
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
        // The entity classes come from the imported dataobject subpackages. The DAO classes are
        // named without imports, so Java resolves them in this same package.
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
        // registerDao is inherited from AbstractDaoSession and not overridden here, so the base
        // class alone decides how these pairs are stored and looked up.
        registerDao(DocumentResourceLog.class, documentResourceLogDao);
        registerDao(DocumentFile.class, documentFileDao);
        registerDao(DocumentSyncConfig.class, documentSyncConfigDao);
        registerDao(DocumentMark.class, documentMarkDao);
        // The common entities are registered under their own classes only. The generic session
        // calls look up the class of the object they are given, so an instance of a subclass would
        // not match these keys.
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
        // Generic session calls for a MeasureIssue object reach measureIssueDao, the same DAO that
        // getMeasureIssueDao returns, so both routes share one identity scope and hand back the
        // same cached objects.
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
        // Registration ends with the building tables. The caller of new DaoSession gets the
        // session only after the last registerDao returns, so it never sees a partly filled DAO
        // map.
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
     * Calls clearIdentityScope() on every config held by this session. The DAO objects, the registrations and the
     * db handle are not touched, and the session stays usable afterwards. A table whose config is
     * left out of this list would be skipped silently, so the list must match the config fields
     * one for one.
     */
    public void clear() {
        // Only cached entity objects are dropped; database rows are untouched, and changes the
        // caller made to objects it still holds are not written. Example with a session scope:
        // load user 5 and keep it as a, call clear(), then load user 5 again as b. a and b are now
        // different objects, and later edits to a do not show up in b.
        keyProWorkTaskDaoConfig.clearIdentityScope();
        keyProUserInTaskRoleGroupDaoConfig.clearIdentityScope();
        keyProBigTaskDaoConfig.clearIdentityScope();
        keyProCategoryTaskRelationDaoConfig.clearIdentityScope();
        keyProRecordLogDaoConfig.clearIdentityScope();
        keyProCheckItemPropertyDaoConfig.clearIdentityScope();
        keyProTaskDaoConfig.clearIdentityScope();
        keyProCheckItemRuleDaoConfig.clearIdentityScope();
        keyProRecordDaoConfig.clearIdentityScope();
        keyProIssueLogDaoConfig.clearIdentityScope();
        keyProTaskRoleGroupDaoConfig.clearIdentityScope();
        keyProInspectionLotDaoConfig.clearIdentityScope();
        keyProCheckRecordLogDaoConfig.clearIdentityScope();
        keyProIssueDaoConfig.clearIdentityScope();
        keyProCategoryPropertyDaoConfig.clearIdentityScope();
        keyProCompleteRecordLogDaoConfig.clearIdentityScope();
        keyProCompleteRecordDaoConfig.clearIdentityScope();
        keyProWorkTaskLogDaoConfig.clearIdentityScope();
        // The order of these calls does not matter. Each call empties only its own table's scope
        // and reads no other table's state, so clearing schedule before or after keyPro gives the
        // same result.
        scheduleAdjustTaskLogDaoConfig.clearIdentityScope();
        scheduleTaskDaoConfig.clearIdentityScope();
        scheduleTaskLogDaoConfig.clearIdentityScope();
        scheduleTaskRelationDaoConfig.clearIdentityScope();
        scheduleAuditTaskDaoConfig.clearIdentityScope();
        scheduleConfigDaoConfig.clearIdentityScope();
        combineNoticeDaoConfig.clearIdentityScope();
        combineProjectOrderDaoConfig.clearIdentityScope();
        combineModuleJumpDaoConfig.clearIdentityScope();
        combineModuleDaoConfig.clearIdentityScope();
        combineModuleModifyLogDaoConfig.clearIdentityScope();
        pollingZoneRuleDaoConfig.clearIdentityScope();
        pollingIssueLogDaoConfig.clearIdentityScope();
        pollingTaskRoleDaoConfig.clearIdentityScope();
        pollingTaskTopCategoryDaoConfig.clearIdentityScope();
        pollingMeasureSelectAreaDaoConfig.clearIdentityScope();
        pollingZoneResultDaoConfig.clearIdentityScope();
        pollingZoneDaoConfig.clearIdentityScope();
        pollingPhotoDispatchDaoConfig.clearIdentityScope();
        pollingTaskDaoConfig.clearIdentityScope();
        pollingTaskGroupDaoConfig.clearIdentityScope();
        pollingCategoryCheckResultDaoConfig.clearIdentityScope();
        pollingIssueDaoConfig.clearIdentityScope();
        pollingCategoryScoreRuleDaoConfig.clearIdentityScope();
        pollingCategoryScoreRuleDetailDaoConfig.clearIdentityScope();
        documentResourceLogDaoConfig.clearIdentityScope();
        documentFileDaoConfig.clearIdentityScope();
        documentSyncConfigDaoConfig.clearIdentityScope();
        documentMarkDaoConfig.clearIdentityScope();
        // After these calls, later loads of user, team or project rows read them from the database
        // again instead of returning objects cached before clear().
        assignUserLogDaoConfig.clearIdentityScope();
        fixingPresetDaoConfig.clearIdentityScope();
        fileResourceDaoConfig.clearIdentityScope();
        teamDaoConfig.clearIdentityScope();
        todoSubDaoConfig.clearIdentityScope();
        httpPortDaoConfig.clearIdentityScope();
        projSettingDaoConfig.clearIdentityScope();
        customLogDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        fileDownloadLogDaoConfig.clearIdentityScope();
        fileUploadLogDaoConfig.clearIdentityScope();
        areaDaoConfig.clearIdentityScope();
        teamSettingDaoConfig.clearIdentityScope();
        checkItemDaoConfig.clearIdentityScope();
        categoryAttachmentDaoConfig.clearIdentityScope();
        projectDaoConfig.clearIdentityScope();
        projectSettingV2DaoConfig.clearIdentityScope();
        // clear() may run any number of times. Calling it on scopes that are already empty leaves
        // them empty and changes nothing further.
        measureZoneDaoConfig.clearIdentityScope();
        measureRuleDaoConfig.clearIdentityScope();
        measureTaskFilterDaoConfig.clearIdentityScope();
        measureSquadDaoConfig.clearIdentityScope();
        measureIssueLogDaoConfig.clearIdentityScope();
        measureTaskDaoConfig.clearIdentityScope();
        measureIssueDaoConfig.clearIdentityScope();
        measureRepairerDaoConfig.clearIdentityScope();
        measureSquadUserDaoConfig.clearIdentityScope();
        measureRegionRelationDaoConfig.clearIdentityScope();
        measureZoneResultDaoConfig.clearIdentityScope();
        measureRegionDaoConfig.clearIdentityScope();
        buildingProjCustomSettingDaoConfig.clearIdentityScope();
        buildingUserCareScopeDaoConfig.clearIdentityScope();
        buildingRepossessionInfoDaoConfig.clearIdentityScope();
        buildingRepossessionMeterRecordDaoConfig.clearIdentityScope();
        buildingRepossessionLogDaoConfig.clearIdentityScope();
        buildingTaskSquadDaoConfig.clearIdentityScope();
        buildingIssueRoleDaoConfig.clearIdentityScope();
        buildingTaskDaoConfig.clearIdentityScope();
        buildingIssueFieldDaoConfig.clearIdentityScope();
        buildingAcceptanceItemDaoConfig.clearIdentityScope();
        buildingTaskRoleDaoConfig.clearIdentityScope();
        buildingIssueLogDaoConfig.clearIdentityScope();
        buildingIssueDescLogDaoConfig.clearIdentityScope();
        buildingIssueDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor. There is no lookup, no database access and no new
     * object, so repeated calls always give the same instance for this session. The result is
     * never null once the constructor has returned, since every DAO field is assigned before
     * registration starts.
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

    /**
     * A DAO obtained here stays bound to this session. Objects it loads sit in this session's
     * identity scopes and are the ones this session's clear() drops. Using it after moving to a
     * new DaoSession would bypass that new session's caches.
     */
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

    /**
     * Both access routes reach the same CombineNoticeDao object. The typed getter skips the
     * class-keyed lookup that generic session calls go through, and registerDao was given this
     * very field.
     */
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

    /**
     * Getters take no arguments and do no checks, so they behave the same before and after
     * clear(). clear() empties caches but never replaces the DAO returned here.
     */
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

    /**
     * The getters follow the same group order as the fields. The common-table getters therefore
     * run from getAssignUserLogDao through getProjectSettingV2Dao.
     */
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

    /**
     * Returns the same UserDao that registerDao paired with User.class. Under a session scope, a
     * User loaded through this DAO and one loaded through the session's generic load with the same
     * key are one object.
     */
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

    /**
     * The measure getters expose each DAO object directly. Callers use its query builder and
     * insert, update and delete methods themselves, and this session adds no wrapping around them.
     */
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

    /**
     * Building getters start here. Each returns a DAO whose config was cloned and scoped before
     * any DAO existed, so the first call to any getter already sees a fully set-up identity scope.
     */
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

    /**
     * Last getter. Adding a table means adding a getter here as well as its field, lookup,
     * construction, registration and clear() entry. Nothing in the class derives getters or
     * clear() calls from the map on its own.
     */
    public BuildingIssueDao getBuildingIssueDao() {
        return buildingIssueDao;
    }

}
