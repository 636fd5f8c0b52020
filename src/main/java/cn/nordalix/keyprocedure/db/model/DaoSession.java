/*
 * Builds and holds one DAO per entity table over a single database handle. The constructor takes a
 * map from DAO class to config, calls a() on each entry and then a(type) on the result, builds
 * each DAO from its config with this session, and passes each entity class with its DAO to
 * registerDao. The configs stay in fields so that clear() can later call c() on every one of them.
 * Each getter hands out the single DAO built for its table. The map must hold an entry for all 34
 * DAO classes before the constructor runs.
 */
package cn.nordalix.keyprocedure.db.model;

import java.util.Map;

import org.greenrobot.greendao.b.a_2;
import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends c_2 {

    /**
     * Thirty-four configs, one per DAO class, each the object returned by a() on the map entry for
     * that class. They are final and set once in the constructor, which passes this same instance
     * to its DAO; clear() later calls c() on it.
     */
    private final a_2 areaDaoConfig;
    private final a_2 assignUserLogDaoConfig;
    private final a_2 bigTaskDaoConfig;
    private final a_2 categoryDaoConfig;
    private final a_2 categoryPropertyDaoConfig;
    private final a_2 checkItemDaoConfig;
    private final a_2 checkItemAttachmentDaoConfig;
    private final a_2 checkItemPropertyDaoConfig;
    private final a_2 checkItemRuleDaoConfig;
    private final a_2 checkRecordLogDaoConfig;
    private final a_2 completeRecordDaoConfig;
    private final a_2 completeRecordLogDaoConfig;
    private final a_2 customLogDaoConfig;
    private final a_2 fileResourceDaoConfig;
    private final a_2 fixingPresetDaoConfig;
    private final a_2 httpPortInfoDaoConfig;
    private final a_2 inspectionLotDaoConfig;
    private final a_2 issueDaoConfig;
    private final a_2 issueLogDaoConfig;
    private final a_2 photoDeleteLogDaoConfig;
    private final a_2 photoDownloadLogDaoConfig;
    private final a_2 photoUploadLogDaoConfig;
    private final a_2 projectDaoConfig;
    private final a_2 projSettingDaoConfig;
    private final a_2 recordDaoConfig;
    private final a_2 recordLogDaoConfig;
    private final a_2 taskDaoConfig;
    private final a_2 taskRoleGroupDaoConfig;
    private final a_2 teamDaoConfig;
    private final a_2 teamSettingDaoConfig;
    private final a_2 userDaoConfig;
    private final a_2 userInTaskRoleGroupDaoConfig;
    private final a_2 workTaskDaoConfig;
    private final a_2 workTaskLogDaoConfig;

    /**
     * One DAO per entity class, each built with new exactly once in the constructor and returned
     * unchanged by its getter. All callers of one session share these objects, while a second
     * session built from the same map gets new DAO objects of its own.
     */
    private final AreaDao areaDao;
    private final AssignUserLogDao assignUserLogDao;
    private final BigTaskDao bigTaskDao;
    private final CategoryDao categoryDao;
    private final CategoryPropertyDao categoryPropertyDao;
    private final CheckItemDao checkItemDao;
    private final CheckItemAttachmentDao checkItemAttachmentDao;
    private final CheckItemPropertyDao checkItemPropertyDao;
    private final CheckItemRuleDao checkItemRuleDao;
    private final CheckRecordLogDao checkRecordLogDao;
    private final CompleteRecordDao completeRecordDao;
    private final CompleteRecordLogDao completeRecordLogDao;
    private final CustomLogDao customLogDao;
    private final FileResourceDao fileResourceDao;
    private final FixingPresetDao fixingPresetDao;
    private final HttpPortInfoDao httpPortInfoDao;
    private final InspectionLotDao inspectionLotDao;
    private final IssueDao issueDao;
    private final IssueLogDao issueLogDao;
    private final PhotoDeleteLogDao photoDeleteLogDao;
    private final PhotoDownloadLogDao photoDownloadLogDao;
    private final PhotoUploadLogDao photoUploadLogDao;
    private final ProjectDao projectDao;
    private final ProjSettingDao projSettingDao;
    private final RecordDao recordDao;
    private final RecordLogDao recordLogDao;
    private final TaskDao taskDao;
    private final TaskRoleGroupDao taskRoleGroupDao;
    private final TeamDao teamDao;
    private final TeamSettingDao teamSettingDao;
    private final UserDao userDao;
    private final UserInTaskRoleGroupDao userInTaskRoleGroupDao;
    private final WorkTaskDao workTaskDao;
    private final WorkTaskLogDao workTaskLogDao;

    /**
     * db goes to the c_2 superclass, and the same type value is applied to every config, so all
     * tables in the session share one IdentityScopeType. The body runs in three passes: configs,
     * then DAOs, then registration. Each DAO constructor takes a config field that must already be
     * assigned, and registration needs the DAO.
     */
    public DaoSession(org.greenrobot.greendao.a.a_2 db, IdentityScopeType type,
            Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, a_2> daoConfigMap) {
        // Java requires the superclass to be constructed first. This is also the only place db is
        // used, since no field in this class keeps it.
        super(db);

        // Each pair looks up the DAO's class, calls a() on the map value and keeps the result,
        // then calls a(type) on that kept object. If a HashMap lacks, for example, the
        // AreaDao.class key, get returns null and the chained a() throws NullPointerException, so
        // construction stops rather than leaving a field unset.
        areaDaoConfig = daoConfigMap.get(AreaDao.class).a();
        areaDaoConfig.a(type);

        assignUserLogDaoConfig = daoConfigMap.get(AssignUserLogDao.class).a();
        assignUserLogDaoConfig.a(type);

        bigTaskDaoConfig = daoConfigMap.get(BigTaskDao.class).a();
        bigTaskDaoConfig.a(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).a();
        categoryDaoConfig.a(type);

        categoryPropertyDaoConfig = daoConfigMap.get(CategoryPropertyDao.class).a();
        categoryPropertyDaoConfig.a(type);

        checkItemDaoConfig = daoConfigMap.get(CheckItemDao.class).a();
        checkItemDaoConfig.a(type);

        checkItemAttachmentDaoConfig = daoConfigMap.get(CheckItemAttachmentDao.class).a();
        checkItemAttachmentDaoConfig.a(type);

        checkItemPropertyDaoConfig = daoConfigMap.get(CheckItemPropertyDao.class).a();
        checkItemPropertyDaoConfig.a(type);

        checkItemRuleDaoConfig = daoConfigMap.get(CheckItemRuleDao.class).a();
        checkItemRuleDaoConfig.a(type);

        checkRecordLogDaoConfig = daoConfigMap.get(CheckRecordLogDao.class).a();
        checkRecordLogDaoConfig.a(type);

        completeRecordDaoConfig = daoConfigMap.get(CompleteRecordDao.class).a();
        completeRecordDaoConfig.a(type);

        completeRecordLogDaoConfig = daoConfigMap.get(CompleteRecordLogDao.class).a();
        completeRecordLogDaoConfig.a(type);

        customLogDaoConfig = daoConfigMap.get(CustomLogDao.class).a();
        customLogDaoConfig.a(type);

        fileResourceDaoConfig = daoConfigMap.get(FileResourceDao.class).a();
        fileResourceDaoConfig.a(type);

        fixingPresetDaoConfig = daoConfigMap.get(FixingPresetDao.class).a();
        fixingPresetDaoConfig.a(type);

        httpPortInfoDaoConfig = daoConfigMap.get(HttpPortInfoDao.class).a();
        httpPortInfoDaoConfig.a(type);

        inspectionLotDaoConfig = daoConfigMap.get(InspectionLotDao.class).a();
        inspectionLotDaoConfig.a(type);

        issueDaoConfig = daoConfigMap.get(IssueDao.class).a();
        issueDaoConfig.a(type);

        issueLogDaoConfig = daoConfigMap.get(IssueLogDao.class).a();
        issueLogDaoConfig.a(type);

        photoDeleteLogDaoConfig = daoConfigMap.get(PhotoDeleteLogDao.class).a();
        photoDeleteLogDaoConfig.a(type);

        photoDownloadLogDaoConfig = daoConfigMap.get(PhotoDownloadLogDao.class).a();
        photoDownloadLogDaoConfig.a(type);

        photoUploadLogDaoConfig = daoConfigMap.get(PhotoUploadLogDao.class).a();
        photoUploadLogDaoConfig.a(type);

        projectDaoConfig = daoConfigMap.get(ProjectDao.class).a();
        projectDaoConfig.a(type);

        projSettingDaoConfig = daoConfigMap.get(ProjSettingDao.class).a();
        projSettingDaoConfig.a(type);

        recordDaoConfig = daoConfigMap.get(RecordDao.class).a();
        recordDaoConfig.a(type);

        recordLogDaoConfig = daoConfigMap.get(RecordLogDao.class).a();
        recordLogDaoConfig.a(type);

        taskDaoConfig = daoConfigMap.get(TaskDao.class).a();
        taskDaoConfig.a(type);

        taskRoleGroupDaoConfig = daoConfigMap.get(TaskRoleGroupDao.class).a();
        taskRoleGroupDaoConfig.a(type);

        teamDaoConfig = daoConfigMap.get(TeamDao.class).a();
        teamDaoConfig.a(type);

        teamSettingDaoConfig = daoConfigMap.get(TeamSettingDao.class).a();
        teamSettingDaoConfig.a(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).a();
        userDaoConfig.a(type);

        userInTaskRoleGroupDaoConfig = daoConfigMap.get(UserInTaskRoleGroupDao.class).a();
        userInTaskRoleGroupDaoConfig.a(type);

        workTaskDaoConfig = daoConfigMap.get(WorkTaskDao.class).a();
        workTaskDaoConfig.a(type);

        // Last of the 34 lookups. A new entity needs its own lookup here, a field above, a DAO
        // construction below, a registerDao call and a c() call in clear(); otherwise its config
        // is never set up or never reached by clear().
        workTaskLogDaoConfig = daoConfigMap.get(WorkTaskLogDao.class).a();
        workTaskLogDaoConfig.a(type);


        // Each DAO gets the config assigned above and this session, which is still under
        // construction. A DAO constructor must not call the session's getters, since fields for
        // DAOs built after it still read as null at that point.
        areaDao = new AreaDao(areaDaoConfig, this);
        assignUserLogDao = new AssignUserLogDao(assignUserLogDaoConfig, this);
        bigTaskDao = new BigTaskDao(bigTaskDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        categoryPropertyDao = new CategoryPropertyDao(categoryPropertyDaoConfig, this);
        checkItemDao = new CheckItemDao(checkItemDaoConfig, this);
        checkItemAttachmentDao = new CheckItemAttachmentDao(checkItemAttachmentDaoConfig, this);
        checkItemPropertyDao = new CheckItemPropertyDao(checkItemPropertyDaoConfig, this);
        checkItemRuleDao = new CheckItemRuleDao(checkItemRuleDaoConfig, this);
        checkRecordLogDao = new CheckRecordLogDao(checkRecordLogDaoConfig, this);
        completeRecordDao = new CompleteRecordDao(completeRecordDaoConfig, this);
        completeRecordLogDao = new CompleteRecordLogDao(completeRecordLogDaoConfig, this);
        customLogDao = new CustomLogDao(customLogDaoConfig, this);
        // fileResourceDao is built like every other DAO; its createTable and dropTable are static
        // and do not need this instance.
        fileResourceDao = new FileResourceDao(fileResourceDaoConfig, this);
        fixingPresetDao = new FixingPresetDao(fixingPresetDaoConfig, this);
        httpPortInfoDao = new HttpPortInfoDao(httpPortInfoDaoConfig, this);
        inspectionLotDao = new InspectionLotDao(inspectionLotDaoConfig, this);
        issueDao = new IssueDao(issueDaoConfig, this);
        issueLogDao = new IssueLogDao(issueLogDaoConfig, this);
        photoDeleteLogDao = new PhotoDeleteLogDao(photoDeleteLogDaoConfig, this);
        photoDownloadLogDao = new PhotoDownloadLogDao(photoDownloadLogDaoConfig, this);
        photoUploadLogDao = new PhotoUploadLogDao(photoUploadLogDaoConfig, this);
        projectDao = new ProjectDao(projectDaoConfig, this);
        projSettingDao = new ProjSettingDao(projSettingDaoConfig, this);
        recordDao = new RecordDao(recordDaoConfig, this);
        recordLogDao = new RecordLogDao(recordLogDaoConfig, this);
        taskDao = new TaskDao(taskDaoConfig, this);
        taskRoleGroupDao = new TaskRoleGroupDao(taskRoleGroupDaoConfig, this);
        teamDao = new TeamDao(teamDaoConfig, this);
        teamSettingDao = new TeamSettingDao(teamSettingDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        userInTaskRoleGroupDao = new UserInTaskRoleGroupDao(userInTaskRoleGroupDaoConfig, this);
        workTaskDao = new WorkTaskDao(workTaskDaoConfig, this);
        workTaskLogDao = new WorkTaskLogDao(workTaskLogDaoConfig, this);

        // Registration runs only after all 34 DAOs exist. Each call pairs an entity class with the
        // DAO built for it, for example Area.class with areaDao.
        registerDao(Area.class, areaDao);
        registerDao(AssignUserLog.class, assignUserLogDao);
        registerDao(BigTask.class, bigTaskDao);
        registerDao(Category.class, categoryDao);
        registerDao(CategoryProperty.class, categoryPropertyDao);
        registerDao(CheckItem.class, checkItemDao);
        registerDao(CheckItemAttachment.class, checkItemAttachmentDao);
        registerDao(CheckItemProperty.class, checkItemPropertyDao);
        registerDao(CheckItemRule.class, checkItemRuleDao);
        registerDao(CheckRecordLog.class, checkRecordLogDao);
        registerDao(CompleteRecord.class, completeRecordDao);
        registerDao(CompleteRecordLog.class, completeRecordLogDao);
        registerDao(CustomLog.class, customLogDao);
        // FileResource rows are keyed by their MD5 text, so fileResourceDao's getKey returns that
        // string rather than a row id.
        registerDao(FileResource.class, fileResourceDao);
        registerDao(FixingPreset.class, fixingPresetDao);
        registerDao(HttpPortInfo.class, httpPortInfoDao);
        registerDao(InspectionLot.class, inspectionLotDao);
        registerDao(Issue.class, issueDao);
        registerDao(IssueLog.class, issueLogDao);
        registerDao(PhotoDeleteLog.class, photoDeleteLogDao);
        registerDao(PhotoDownloadLog.class, photoDownloadLogDao);
        registerDao(PhotoUploadLog.class, photoUploadLogDao);
        registerDao(Project.class, projectDao);
        registerDao(ProjSetting.class, projSettingDao);
        registerDao(Record.class, recordDao);
        registerDao(RecordLog.class, recordLogDao);
        registerDao(Task.class, taskDao);
        registerDao(TaskRoleGroup.class, taskRoleGroupDao);
        registerDao(Team.class, teamDao);
        registerDao(TeamSetting.class, teamSettingDao);
        registerDao(User.class, userDao);
        registerDao(UserInTaskRoleGroup.class, userInTaskRoleGroupDao);
        registerDao(WorkTask.class, workTaskDao);
        registerDao(WorkTaskLog.class, workTaskLogDao);
    }
    
    /**
     * Calls c() on all 34 configs, in the order the constructor set them up. No DAO field is
     * reassigned, so every getter returns the same object after clear() as before.
     */
    public void clear() {
        areaDaoConfig.c();
        assignUserLogDaoConfig.c();
        bigTaskDaoConfig.c();
        categoryDaoConfig.c();
        categoryPropertyDaoConfig.c();
        checkItemDaoConfig.c();
        checkItemAttachmentDaoConfig.c();
        checkItemPropertyDaoConfig.c();
        checkItemRuleDaoConfig.c();
        checkRecordLogDaoConfig.c();
        completeRecordDaoConfig.c();
        completeRecordLogDaoConfig.c();
        customLogDaoConfig.c();
        fileResourceDaoConfig.c();
        fixingPresetDaoConfig.c();
        httpPortInfoDaoConfig.c();
        inspectionLotDaoConfig.c();
        issueDaoConfig.c();
        issueLogDaoConfig.c();
        photoDeleteLogDaoConfig.c();
        photoDownloadLogDaoConfig.c();
        photoUploadLogDaoConfig.c();
        projectDaoConfig.c();
        projSettingDaoConfig.c();
        recordDaoConfig.c();
        recordLogDaoConfig.c();
        taskDaoConfig.c();
        taskRoleGroupDaoConfig.c();
        teamDaoConfig.c();
        teamSettingDaoConfig.c();
        userDaoConfig.c();
        userInTaskRoleGroupDaoConfig.c();
        workTaskDaoConfig.c();
        workTaskLogDaoConfig.c();
    }

    /**
     * Getters do no work. Each returns the final field set in the constructor, which is never null
     * once construction has finished, and gives the same object on every call.
     */
    public AreaDao getAreaDao() {
        return areaDao;
    }

    public AssignUserLogDao getAssignUserLogDao() {
        return assignUserLogDao;
    }

    public BigTaskDao getBigTaskDao() {
        return bigTaskDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public CategoryPropertyDao getCategoryPropertyDao() {
        return categoryPropertyDao;
    }

    public CheckItemDao getCheckItemDao() {
        return checkItemDao;
    }

    public CheckItemAttachmentDao getCheckItemAttachmentDao() {
        return checkItemAttachmentDao;
    }

    public CheckItemPropertyDao getCheckItemPropertyDao() {
        return checkItemPropertyDao;
    }

    public CheckItemRuleDao getCheckItemRuleDao() {
        return checkItemRuleDao;
    }

    public CheckRecordLogDao getCheckRecordLogDao() {
        return checkRecordLogDao;
    }

    public CompleteRecordDao getCompleteRecordDao() {
        return completeRecordDao;
    }

    public CompleteRecordLogDao getCompleteRecordLogDao() {
        return completeRecordLogDao;
    }

    public CustomLogDao getCustomLogDao() {
        return customLogDao;
    }

    public FileResourceDao getFileResourceDao() {
        return fileResourceDao;
    }

    public FixingPresetDao getFixingPresetDao() {
        return fixingPresetDao;
    }

    public HttpPortInfoDao getHttpPortInfoDao() {
        return httpPortInfoDao;
    }

    public InspectionLotDao getInspectionLotDao() {
        return inspectionLotDao;
    }

    public IssueDao getIssueDao() {
        return issueDao;
    }

    public IssueLogDao getIssueLogDao() {
        return issueLogDao;
    }

    public PhotoDeleteLogDao getPhotoDeleteLogDao() {
        return photoDeleteLogDao;
    }

    public PhotoDownloadLogDao getPhotoDownloadLogDao() {
        return photoDownloadLogDao;
    }

    public PhotoUploadLogDao getPhotoUploadLogDao() {
        return photoUploadLogDao;
    }

    public ProjectDao getProjectDao() {
        return projectDao;
    }

    public ProjSettingDao getProjSettingDao() {
        return projSettingDao;
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    public RecordLogDao getRecordLogDao() {
        return recordLogDao;
    }

    public TaskDao getTaskDao() {
        return taskDao;
    }

    public TaskRoleGroupDao getTaskRoleGroupDao() {
        return taskRoleGroupDao;
    }

    public TeamDao getTeamDao() {
        return teamDao;
    }

    public TeamSettingDao getTeamSettingDao() {
        return teamSettingDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public UserInTaskRoleGroupDao getUserInTaskRoleGroupDao() {
        return userInTaskRoleGroupDao;
    }

    public WorkTaskDao getWorkTaskDao() {
        return workTaskDao;
    }

    /**
     * Last getter; like the others it only returns the stored DAO and builds nothing new.
     */
    public WorkTaskLogDao getWorkTaskLogDao() {
        return workTaskLogDao;
    }

}
