/*
 * Builds and manages the SQLite schema for every entity table the app stores through greenDAO, and
 * hands out DaoSession objects for reading and writing them. The constructors register one DAO
 * class per table, and both newSession overloads pass the resulting config map into a DaoSession.
 * OpenHelper connects the schema to Android's database lifecycle: on first open it creates every
 * table through createAllTables. DevOpenHelper adds an upgrade path that calls dropAllTables and
 * then recreates everything, so all stored rows are lost whenever SCHEMA_VERSION rises.
 * createAllTables, dropAllTables and the constructor each carry their own list of DAOs, so a table
 * added to one list must be added to the other two.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 53): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the AbstractDaoMaster superclass. When a database file on
     * disk has a lower stored version, for example 52, Android's open helper calls onUpgrade(db,
     * 52, 53) before the first query; raising this number is what triggers an upgrade on installed
     * copies.
     */
    public static final int SCHEMA_VERSION = 53;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO creates only its own table, so the calls do not depend on one another's
        // results. With ifNotExists true, a table that already exists is left as it is rather than
        // failing the whole batch; OpenHelper.onCreate passes false because the database is newly
        // created at that point.
        KeyProWorkTaskDao.createTable(db, ifNotExists);
        KeyProUserInTaskRoleGroupDao.createTable(db, ifNotExists);
        KeyProBigTaskDao.createTable(db, ifNotExists);
        KeyProCategoryTaskRelationDao.createTable(db, ifNotExists);
        KeyProRecordLogDao.createTable(db, ifNotExists);
        KeyProCheckItemPropertyDao.createTable(db, ifNotExists);
        KeyProTaskDao.createTable(db, ifNotExists);
        KeyProCheckItemRuleDao.createTable(db, ifNotExists);
        KeyProRecordDao.createTable(db, ifNotExists);
        KeyProIssueLogDao.createTable(db, ifNotExists);
        KeyProTaskRoleGroupDao.createTable(db, ifNotExists);
        KeyProInspectionLotDao.createTable(db, ifNotExists);
        KeyProCheckRecordLogDao.createTable(db, ifNotExists);
        KeyProIssueDao.createTable(db, ifNotExists);
        KeyProCategoryPropertyDao.createTable(db, ifNotExists);
        KeyProCompleteRecordLogDao.createTable(db, ifNotExists);
        KeyProCompleteRecordDao.createTable(db, ifNotExists);
        KeyProWorkTaskLogDao.createTable(db, ifNotExists);
        ScheduleAdjustTaskLogDao.createTable(db, ifNotExists);
        ScheduleTaskDao.createTable(db, ifNotExists);
        ScheduleTaskLogDao.createTable(db, ifNotExists);
        ScheduleTaskRelationDao.createTable(db, ifNotExists);
        ScheduleAuditTaskDao.createTable(db, ifNotExists);
        ScheduleConfigDao.createTable(db, ifNotExists);
        CombineNoticeDao.createTable(db, ifNotExists);
        CombineProjectOrderDao.createTable(db, ifNotExists);
        CombineModuleJumpDao.createTable(db, ifNotExists);
        CombineModuleDao.createTable(db, ifNotExists);
        CombineModuleModifyLogDao.createTable(db, ifNotExists);
        PollingZoneRuleDao.createTable(db, ifNotExists);
        PollingIssueLogDao.createTable(db, ifNotExists);
        PollingTaskRoleDao.createTable(db, ifNotExists);
        PollingTaskTopCategoryDao.createTable(db, ifNotExists);
        PollingMeasureSelectAreaDao.createTable(db, ifNotExists);
        PollingZoneResultDao.createTable(db, ifNotExists);
        PollingZoneDao.createTable(db, ifNotExists);
        PollingPhotoDispatchDao.createTable(db, ifNotExists);
        PollingTaskDao.createTable(db, ifNotExists);
        PollingTaskGroupDao.createTable(db, ifNotExists);
        PollingCategoryCheckResultDao.createTable(db, ifNotExists);
        PollingIssueDao.createTable(db, ifNotExists);
        PollingCategoryScoreRuleDao.createTable(db, ifNotExists);
        PollingCategoryScoreRuleDetailDao.createTable(db, ifNotExists);
        DocumentResourceLogDao.createTable(db, ifNotExists);
        DocumentFileDao.createTable(db, ifNotExists);
        DocumentSyncConfigDao.createTable(db, ifNotExists);
        DocumentMarkDao.createTable(db, ifNotExists);
        AssignUserLogDao.createTable(db, ifNotExists);
        FixingPresetDao.createTable(db, ifNotExists);
        FileResourceDao.createTable(db, ifNotExists);
        TeamDao.createTable(db, ifNotExists);
        TodoSubDao.createTable(db, ifNotExists);
        HttpPortDao.createTable(db, ifNotExists);
        ProjSettingDao.createTable(db, ifNotExists);
        CustomLogDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        FileDownloadLogDao.createTable(db, ifNotExists);
        FileUploadLogDao.createTable(db, ifNotExists);
        AreaDao.createTable(db, ifNotExists);
        TeamSettingDao.createTable(db, ifNotExists);
        CheckItemDao.createTable(db, ifNotExists);
        CategoryAttachmentDao.createTable(db, ifNotExists);
        ProjectDao.createTable(db, ifNotExists);
        ProjectSettingV2Dao.createTable(db, ifNotExists);
        MeasureZoneDao.createTable(db, ifNotExists);
        MeasureRuleDao.createTable(db, ifNotExists);
        MeasureTaskFilterDao.createTable(db, ifNotExists);
        MeasureSquadDao.createTable(db, ifNotExists);
        MeasureIssueLogDao.createTable(db, ifNotExists);
        MeasureTaskDao.createTable(db, ifNotExists);
        MeasureIssueDao.createTable(db, ifNotExists);
        MeasureRepairerDao.createTable(db, ifNotExists);
        MeasureSquadUserDao.createTable(db, ifNotExists);
        MeasureRegionRelationDao.createTable(db, ifNotExists);
        MeasureZoneResultDao.createTable(db, ifNotExists);
        MeasureRegionDao.createTable(db, ifNotExists);
        BuildingProjCustomSettingDao.createTable(db, ifNotExists);
        BuildingUserCareScopeDao.createTable(db, ifNotExists);
        BuildingRepossessionInfoDao.createTable(db, ifNotExists);
        BuildingRepossessionMeterRecordDao.createTable(db, ifNotExists);
        BuildingRepossessionLogDao.createTable(db, ifNotExists);
        BuildingTaskSquadDao.createTable(db, ifNotExists);
        BuildingIssueRoleDao.createTable(db, ifNotExists);
        BuildingTaskDao.createTable(db, ifNotExists);
        BuildingIssueFieldDao.createTable(db, ifNotExists);
        BuildingAcceptanceItemDao.createTable(db, ifNotExists);
        BuildingTaskRoleDao.createTable(db, ifNotExists);
        BuildingIssueLogDao.createTable(db, ifNotExists);
        BuildingIssueDescLogDao.createTable(db, ifNotExists);
        // This list must name the same DAOs as dropAllTables and the constructor's registrations,
        // or a table is created but never dropped on upgrade, or dropped but never recreated.
        BuildingIssueDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Passing ifExists true lets the drop run against a database where some tables were never
        // created, for example one built at an older version that lacked later tables. Nothing
        // here runs inside a transaction, so a failure partway through leaves some tables dropped
        // and others intact.
        KeyProWorkTaskDao.dropTable(db, ifExists);
        KeyProUserInTaskRoleGroupDao.dropTable(db, ifExists);
        KeyProBigTaskDao.dropTable(db, ifExists);
        KeyProCategoryTaskRelationDao.dropTable(db, ifExists);
        KeyProRecordLogDao.dropTable(db, ifExists);
        KeyProCheckItemPropertyDao.dropTable(db, ifExists);
        KeyProTaskDao.dropTable(db, ifExists);
        KeyProCheckItemRuleDao.dropTable(db, ifExists);
        KeyProRecordDao.dropTable(db, ifExists);
        KeyProIssueLogDao.dropTable(db, ifExists);
        KeyProTaskRoleGroupDao.dropTable(db, ifExists);
        KeyProInspectionLotDao.dropTable(db, ifExists);
        KeyProCheckRecordLogDao.dropTable(db, ifExists);
        KeyProIssueDao.dropTable(db, ifExists);
        KeyProCategoryPropertyDao.dropTable(db, ifExists);
        KeyProCompleteRecordLogDao.dropTable(db, ifExists);
        KeyProCompleteRecordDao.dropTable(db, ifExists);
        KeyProWorkTaskLogDao.dropTable(db, ifExists);
        ScheduleAdjustTaskLogDao.dropTable(db, ifExists);
        ScheduleTaskDao.dropTable(db, ifExists);
        ScheduleTaskLogDao.dropTable(db, ifExists);
        ScheduleTaskRelationDao.dropTable(db, ifExists);
        ScheduleAuditTaskDao.dropTable(db, ifExists);
        ScheduleConfigDao.dropTable(db, ifExists);
        CombineNoticeDao.dropTable(db, ifExists);
        CombineProjectOrderDao.dropTable(db, ifExists);
        CombineModuleJumpDao.dropTable(db, ifExists);
        CombineModuleDao.dropTable(db, ifExists);
        CombineModuleModifyLogDao.dropTable(db, ifExists);
        PollingZoneRuleDao.dropTable(db, ifExists);
        PollingIssueLogDao.dropTable(db, ifExists);
        PollingTaskRoleDao.dropTable(db, ifExists);
        PollingTaskTopCategoryDao.dropTable(db, ifExists);
        PollingMeasureSelectAreaDao.dropTable(db, ifExists);
        PollingZoneResultDao.dropTable(db, ifExists);
        PollingZoneDao.dropTable(db, ifExists);
        PollingPhotoDispatchDao.dropTable(db, ifExists);
        PollingTaskDao.dropTable(db, ifExists);
        PollingTaskGroupDao.dropTable(db, ifExists);
        PollingCategoryCheckResultDao.dropTable(db, ifExists);
        PollingIssueDao.dropTable(db, ifExists);
        PollingCategoryScoreRuleDao.dropTable(db, ifExists);
        PollingCategoryScoreRuleDetailDao.dropTable(db, ifExists);
        DocumentResourceLogDao.dropTable(db, ifExists);
        DocumentFileDao.dropTable(db, ifExists);
        DocumentSyncConfigDao.dropTable(db, ifExists);
        DocumentMarkDao.dropTable(db, ifExists);
        AssignUserLogDao.dropTable(db, ifExists);
        FixingPresetDao.dropTable(db, ifExists);
        FileResourceDao.dropTable(db, ifExists);
        TeamDao.dropTable(db, ifExists);
        TodoSubDao.dropTable(db, ifExists);
        HttpPortDao.dropTable(db, ifExists);
        ProjSettingDao.dropTable(db, ifExists);
        CustomLogDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        FileDownloadLogDao.dropTable(db, ifExists);
        FileUploadLogDao.dropTable(db, ifExists);
        AreaDao.dropTable(db, ifExists);
        TeamSettingDao.dropTable(db, ifExists);
        CheckItemDao.dropTable(db, ifExists);
        CategoryAttachmentDao.dropTable(db, ifExists);
        ProjectDao.dropTable(db, ifExists);
        ProjectSettingV2Dao.dropTable(db, ifExists);
        MeasureZoneDao.dropTable(db, ifExists);
        MeasureRuleDao.dropTable(db, ifExists);
        MeasureTaskFilterDao.dropTable(db, ifExists);
        MeasureSquadDao.dropTable(db, ifExists);
        MeasureIssueLogDao.dropTable(db, ifExists);
        MeasureTaskDao.dropTable(db, ifExists);
        MeasureIssueDao.dropTable(db, ifExists);
        MeasureRepairerDao.dropTable(db, ifExists);
        MeasureSquadUserDao.dropTable(db, ifExists);
        MeasureRegionRelationDao.dropTable(db, ifExists);
        MeasureZoneResultDao.dropTable(db, ifExists);
        MeasureRegionDao.dropTable(db, ifExists);
        BuildingProjCustomSettingDao.dropTable(db, ifExists);
        BuildingUserCareScopeDao.dropTable(db, ifExists);
        BuildingRepossessionInfoDao.dropTable(db, ifExists);
        BuildingRepossessionMeterRecordDao.dropTable(db, ifExists);
        BuildingRepossessionLogDao.dropTable(db, ifExists);
        BuildingTaskSquadDao.dropTable(db, ifExists);
        BuildingIssueRoleDao.dropTable(db, ifExists);
        BuildingTaskDao.dropTable(db, ifExists);
        BuildingIssueFieldDao.dropTable(db, ifExists);
        BuildingAcceptanceItemDao.dropTable(db, ifExists);
        BuildingTaskRoleDao.dropTable(db, ifExists);
        BuildingIssueLogDao.dropTable(db, ifExists);
        BuildingIssueDescLogDao.dropTable(db, ifExists);
        // Drops the last table in the list; together with the lines above, this removes every
        // table that createAllTables makes, and no other ones.
        BuildingIssueDao.dropTable(db, ifExists);
    }
    
    /**
     * Extends greenDAO's DatabaseOpenHelper, which receives SQLiteOpenHelper callbacks and passes
     * them on wrapped as Database objects, so the overrides here work with the Database interface
     * rather than SQLiteDatabase. The class is abstract and adds only table creation, leaving the
     * upgrade behaviour to subclasses such as DevOpenHelper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * The schema version is fixed to SCHEMA_VERSION here, so callers choose only the file name
         * and cannot open the file at another version.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Same as the two-argument form, but passes a custom CursorFactory through to
         * SQLiteOpenHelper; a null factory gives the default cursors.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Called by the helper only when the database file has no stored version, that is on first
         * open, and before the version is recorded, so the tables exist before any DAO reads them.
         */
        @Override
        public void onCreate(Database db) {
            // Logs under the fixed tag "greenDAO" with the version being created, for example
            // "Creating tables for schema version 53".
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is safe here because a fresh database holds no tables yet; a table that
            // already existed would make creation fail instead of being silently kept.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Uses the default cursor factory; the version comes from OpenHelper, so upgrades trigger
         * against SCHEMA_VERSION.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * Same as the two-argument form, but passes a custom CursorFactory to the underlying
         * SQLiteOpenHelper.
         */
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Ignores both version numbers apart from logging them: a move from 40 to 53 and one from
         * 52 to 53 both wipe every table and start empty, so no user data survives an upgrade.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Logs the version pair, for example "Upgrading schema from version 52 to 53 by
            // dropping all tables".
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come before onCreate, because onCreate passes ifNotExists false and
            // would fail on any table still present.
            dropAllTables(db, true);
            // Reuses OpenHelper's creation path so the new tables match exactly what a fresh
            // install gets.
            onCreate(db);
        }
    }
    
    /**
     * Each call builds a new DevOpenHelper and DaoMaster, opening the named database file and
     * creating or upgrading it as needed; the returned session uses the Session identity scope.
     * Because DevOpenHelper is used, a raised SCHEMA_VERSION erases existing data on the first
     * call after the upgrade.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb is where the lifecycle callbacks fire: it opens or creates the file and
        // runs onCreate or onUpgrade before returning.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        // The helper is not kept after this line; closing the database is left to whoever holds
        // the session.
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase adapter so the rest of the
     * class deals only with the Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        // Delegates so that registration runs in one place, the Database constructor below.
        this(new StandardDatabase(db));
    }
    
    /**
     * The superclass stores db and the schema version, and each registerDaoClass call builds a
     * DaoConfig for one DAO, keyed by its class, in daoConfigMap. A DAO that is not registered
     * here has no config, so sessions built from this master cannot serve it even though its table
     * exists.
     */
    public DaoMaster(Database db) {
        // Must run first: it sets up the db field and daoConfigMap that every registerDaoClass
        // call below depends on.
        super(db, SCHEMA_VERSION);
        registerDaoClass(KeyProWorkTaskDao.class);
        registerDaoClass(KeyProUserInTaskRoleGroupDao.class);
        registerDaoClass(KeyProBigTaskDao.class);
        registerDaoClass(KeyProCategoryTaskRelationDao.class);
        registerDaoClass(KeyProRecordLogDao.class);
        registerDaoClass(KeyProCheckItemPropertyDao.class);
        registerDaoClass(KeyProTaskDao.class);
        registerDaoClass(KeyProCheckItemRuleDao.class);
        registerDaoClass(KeyProRecordDao.class);
        registerDaoClass(KeyProIssueLogDao.class);
        registerDaoClass(KeyProTaskRoleGroupDao.class);
        registerDaoClass(KeyProInspectionLotDao.class);
        registerDaoClass(KeyProCheckRecordLogDao.class);
        registerDaoClass(KeyProIssueDao.class);
        registerDaoClass(KeyProCategoryPropertyDao.class);
        registerDaoClass(KeyProCompleteRecordLogDao.class);
        registerDaoClass(KeyProCompleteRecordDao.class);
        registerDaoClass(KeyProWorkTaskLogDao.class);
        registerDaoClass(ScheduleAdjustTaskLogDao.class);
        registerDaoClass(ScheduleTaskDao.class);
        registerDaoClass(ScheduleTaskLogDao.class);
        registerDaoClass(ScheduleTaskRelationDao.class);
        registerDaoClass(ScheduleAuditTaskDao.class);
        registerDaoClass(ScheduleConfigDao.class);
        registerDaoClass(CombineNoticeDao.class);
        registerDaoClass(CombineProjectOrderDao.class);
        registerDaoClass(CombineModuleJumpDao.class);
        registerDaoClass(CombineModuleDao.class);
        registerDaoClass(CombineModuleModifyLogDao.class);
        registerDaoClass(PollingZoneRuleDao.class);
        registerDaoClass(PollingIssueLogDao.class);
        registerDaoClass(PollingTaskRoleDao.class);
        registerDaoClass(PollingTaskTopCategoryDao.class);
        registerDaoClass(PollingMeasureSelectAreaDao.class);
        registerDaoClass(PollingZoneResultDao.class);
        registerDaoClass(PollingZoneDao.class);
        registerDaoClass(PollingPhotoDispatchDao.class);
        registerDaoClass(PollingTaskDao.class);
        registerDaoClass(PollingTaskGroupDao.class);
        registerDaoClass(PollingCategoryCheckResultDao.class);
        registerDaoClass(PollingIssueDao.class);
        registerDaoClass(PollingCategoryScoreRuleDao.class);
        registerDaoClass(PollingCategoryScoreRuleDetailDao.class);
        registerDaoClass(DocumentResourceLogDao.class);
        registerDaoClass(DocumentFileDao.class);
        registerDaoClass(DocumentSyncConfigDao.class);
        registerDaoClass(DocumentMarkDao.class);
        registerDaoClass(AssignUserLogDao.class);
        registerDaoClass(FixingPresetDao.class);
        registerDaoClass(FileResourceDao.class);
        registerDaoClass(TeamDao.class);
        registerDaoClass(TodoSubDao.class);
        registerDaoClass(HttpPortDao.class);
        registerDaoClass(ProjSettingDao.class);
        registerDaoClass(CustomLogDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(FileDownloadLogDao.class);
        registerDaoClass(FileUploadLogDao.class);
        registerDaoClass(AreaDao.class);
        registerDaoClass(TeamSettingDao.class);
        registerDaoClass(CheckItemDao.class);
        registerDaoClass(CategoryAttachmentDao.class);
        registerDaoClass(ProjectDao.class);
        registerDaoClass(ProjectSettingV2Dao.class);
        registerDaoClass(MeasureZoneDao.class);
        registerDaoClass(MeasureRuleDao.class);
        registerDaoClass(MeasureTaskFilterDao.class);
        registerDaoClass(MeasureSquadDao.class);
        registerDaoClass(MeasureIssueLogDao.class);
        registerDaoClass(MeasureTaskDao.class);
        registerDaoClass(MeasureIssueDao.class);
        registerDaoClass(MeasureRepairerDao.class);
        registerDaoClass(MeasureSquadUserDao.class);
        registerDaoClass(MeasureRegionRelationDao.class);
        registerDaoClass(MeasureZoneResultDao.class);
        registerDaoClass(MeasureRegionDao.class);
        registerDaoClass(BuildingProjCustomSettingDao.class);
        registerDaoClass(BuildingUserCareScopeDao.class);
        registerDaoClass(BuildingRepossessionInfoDao.class);
        registerDaoClass(BuildingRepossessionMeterRecordDao.class);
        registerDaoClass(BuildingRepossessionLogDao.class);
        registerDaoClass(BuildingTaskSquadDao.class);
        registerDaoClass(BuildingIssueRoleDao.class);
        registerDaoClass(BuildingTaskDao.class);
        registerDaoClass(BuildingIssueFieldDao.class);
        registerDaoClass(BuildingAcceptanceItemDao.class);
        registerDaoClass(BuildingTaskRoleDao.class);
        registerDaoClass(BuildingIssueLogDao.class);
        registerDaoClass(BuildingIssueDescLogDao.class);
        // Last registration; the map now holds one config for each DAO in createAllTables, and
        // both newSession overloads read it.
        registerDaoClass(BuildingIssueDao.class);
    }
    
    /**
     * Default session: the Session identity scope caches loaded entities by key, so loading the
     * same row twice through one session returns the same object.
     */
    @Override
    public DaoSession newSession() {
        // Every session shares this master's db and config map, so sessions made from one
        // DaoMaster work on the same database connection.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets callers pick the identity scope, for example IdentityScopeType.None to skip entity
     * caching and get a new object on each load.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Same construction as the no-argument form, differing only in the scope passed through.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
