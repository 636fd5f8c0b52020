/*
 * Defines schema version 9 for the database and ties its 34 entity DAOs together. createAllTables
 * and dropAllTables call each DAO's static createTable or dropTable in turn. OpenHelper.onCreate
 * creates every table, and DevOpenHelper rebuilds them from scratch on a version change. A
 * DaoMaster built on an open database registers the same 34 DAO classes, and newSession or
 * newDevSession hands out DaoSession objects that share its database handle and DAO configuration.
 */
package cn.nordalix.keyprocedure.db.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.a.b;
import org.greenrobot.greendao.a.f;
import org.greenrobot.greendao.b_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends b_2 {
    
    /**
     * Passed to both helper constructors and to the superclass in the DaoMaster constructor, so
     * helpers and master use the same number; DevOpenHelper.onUpgrade receives the old and new
     * numbers.
     */
    public static final int SCHEMA_VERSION = 9;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // A new entity DAO needs a call here, one in dropAllTables and a registerDaoClass line in
        // the constructor; without the call here createAllTables would not create its table.
        AreaDao.createTable(db, ifNotExists);
        AssignUserLogDao.createTable(db, ifNotExists);
        BigTaskDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        CategoryPropertyDao.createTable(db, ifNotExists);
        CheckItemDao.createTable(db, ifNotExists);
        CheckItemAttachmentDao.createTable(db, ifNotExists);
        CheckItemPropertyDao.createTable(db, ifNotExists);
        CheckItemRuleDao.createTable(db, ifNotExists);
        CheckRecordLogDao.createTable(db, ifNotExists);
        CompleteRecordDao.createTable(db, ifNotExists);
        CompleteRecordLogDao.createTable(db, ifNotExists);
        CustomLogDao.createTable(db, ifNotExists);
        FileResourceDao.createTable(db, ifNotExists);
        FixingPresetDao.createTable(db, ifNotExists);
        HttpPortInfoDao.createTable(db, ifNotExists);
        InspectionLotDao.createTable(db, ifNotExists);
        IssueDao.createTable(db, ifNotExists);
        IssueLogDao.createTable(db, ifNotExists);
        PhotoDeleteLogDao.createTable(db, ifNotExists);
        PhotoDownloadLogDao.createTable(db, ifNotExists);
        PhotoUploadLogDao.createTable(db, ifNotExists);
        ProjectDao.createTable(db, ifNotExists);
        ProjSettingDao.createTable(db, ifNotExists);
        RecordDao.createTable(db, ifNotExists);
        RecordLogDao.createTable(db, ifNotExists);
        TaskDao.createTable(db, ifNotExists);
        TaskRoleGroupDao.createTable(db, ifNotExists);
        TeamDao.createTable(db, ifNotExists);
        TeamSettingDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        UserInTaskRoleGroupDao.createTable(db, ifNotExists);
        WorkTaskDao.createTable(db, ifNotExists);
        WorkTaskLogDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // Each call passes ifExists through, so with true a table that is already absent is
        // skipped instead of raising an error.
        AreaDao.dropTable(db, ifExists);
        AssignUserLogDao.dropTable(db, ifExists);
        BigTaskDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        CategoryPropertyDao.dropTable(db, ifExists);
        CheckItemDao.dropTable(db, ifExists);
        CheckItemAttachmentDao.dropTable(db, ifExists);
        CheckItemPropertyDao.dropTable(db, ifExists);
        CheckItemRuleDao.dropTable(db, ifExists);
        CheckRecordLogDao.dropTable(db, ifExists);
        CompleteRecordDao.dropTable(db, ifExists);
        CompleteRecordLogDao.dropTable(db, ifExists);
        CustomLogDao.dropTable(db, ifExists);
        FileResourceDao.dropTable(db, ifExists);
        FixingPresetDao.dropTable(db, ifExists);
        HttpPortInfoDao.dropTable(db, ifExists);
        InspectionLotDao.dropTable(db, ifExists);
        IssueDao.dropTable(db, ifExists);
        IssueLogDao.dropTable(db, ifExists);
        PhotoDeleteLogDao.dropTable(db, ifExists);
        PhotoDownloadLogDao.dropTable(db, ifExists);
        PhotoUploadLogDao.dropTable(db, ifExists);
        ProjectDao.dropTable(db, ifExists);
        ProjSettingDao.dropTable(db, ifExists);
        RecordDao.dropTable(db, ifExists);
        RecordLogDao.dropTable(db, ifExists);
        TaskDao.dropTable(db, ifExists);
        TaskRoleGroupDao.dropTable(db, ifExists);
        TeamDao.dropTable(db, ifExists);
        TeamSettingDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        UserInTaskRoleGroupDao.dropTable(db, ifExists);
        WorkTaskDao.dropTable(db, ifExists);
        WorkTaskLogDao.dropTable(db, ifExists);
    }
    
    /**
     * Supplies only onCreate; DevOpenHelper below adds onUpgrade.
     */
    public static abstract class OpenHelper extends b {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.a.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false, so each CREATE TABLE runs without IF NOT EXISTS, and a table
            // that already exists makes its statement fail.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.a.a_2 db, int oldVersion, int newVersion) {
            // For example, a call with oldVersion 8 and newVersion 9 leaves all 34 tables
            // recreated and empty, including CUSTOM_LOG rows whose sync_flag is still false.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come first: onCreate creates without IF NOT EXISTS, so running it over
            // existing tables would fail.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Opens a writable database through DevOpenHelper, so any later change of schema version
     * discards its data; the returned session uses the Session identity scope of newSession().
     */
    public static DaoSession newDevSession(Context context, String name) {
        org.greenrobot.greendao.a.a_2 db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Passes new f(db) to the constructor below, so both constructors end in the same DAO
        // registration.
        this(new f(db));
    }
    
    public DaoMaster(org.greenrobot.greendao.a.a_2 db) {
        // Each of the 34 DAO classes created in createAllTables is registered here, in the same
        // order.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AreaDao.class);
        registerDaoClass(AssignUserLogDao.class);
        registerDaoClass(BigTaskDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(CategoryPropertyDao.class);
        registerDaoClass(CheckItemDao.class);
        registerDaoClass(CheckItemAttachmentDao.class);
        registerDaoClass(CheckItemPropertyDao.class);
        registerDaoClass(CheckItemRuleDao.class);
        registerDaoClass(CheckRecordLogDao.class);
        registerDaoClass(CompleteRecordDao.class);
        registerDaoClass(CompleteRecordLogDao.class);
        registerDaoClass(CustomLogDao.class);
        registerDaoClass(FileResourceDao.class);
        registerDaoClass(FixingPresetDao.class);
        registerDaoClass(HttpPortInfoDao.class);
        registerDaoClass(InspectionLotDao.class);
        registerDaoClass(IssueDao.class);
        registerDaoClass(IssueLogDao.class);
        registerDaoClass(PhotoDeleteLogDao.class);
        registerDaoClass(PhotoDownloadLogDao.class);
        registerDaoClass(PhotoUploadLogDao.class);
        registerDaoClass(ProjectDao.class);
        registerDaoClass(ProjSettingDao.class);
        registerDaoClass(RecordDao.class);
        registerDaoClass(RecordLogDao.class);
        registerDaoClass(TaskDao.class);
        registerDaoClass(TaskRoleGroupDao.class);
        registerDaoClass(TeamDao.class);
        registerDaoClass(TeamSettingDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(UserInTaskRoleGroupDao.class);
        registerDaoClass(WorkTaskDao.class);
        registerDaoClass(WorkTaskLogDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses IdentityScopeType.Session, while the overload below lets the caller pick the scope;
        // both pass this master's db and daoConfigMap, so all sessions from one DaoMaster share
        // one database.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
