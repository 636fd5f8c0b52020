/*
 * Maps KeyProWorkTask objects to rows of the KEY_PRO_WORK_TASK table through greenDAO's
 * AbstractDao, keyed by the text UUID column rather than the numeric ID. The static createTable
 * and dropTable manage the schema. On writes greenDAO calls bindValues to fill a prepared
 * statement, and on reads it calls readKey and readEntity to turn cursor columns back into
 * objects. Column positions in the CREATE statement, the Property ordinals, the bind indices and
 * the cursor offsets must all stay aligned. Entities attached through a DAO built with a session
 * are handed that session in attachEntity.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "KEY_PRO_WORK_TASK".*/
public class KeyProWorkTaskDao extends AbstractDao<KeyProWorkTask, String> {

    public static final String TABLENAME = "KEY_PRO_WORK_TASK";

    /**
     * Set only by the two-argument constructor and passed to each attached entity; with the
     * one-argument constructor it stays null, so entities receive null.
     */
    private DaoSession daoSession;


    /**
     * Properties of entity KeyProWorkTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal (column position), Java type, field name, primary-key
         * flag and column name; only Uuid is flagged as key, while Id is an ordinary nullable
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Uuid = new Property(1, String.class, "uuid", true, "UUID");
        public final static Property Project_id = new Property(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Big_task_id = new Property(3, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static Property Task_id = new Property(4, Long.class, "task_id", false, "TASK_ID");
        public final static Property Sender_id = new Property(5, Long.class, "sender_id", false, "SENDER_ID");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public final static Property Client_create_at = new Property(7, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static Property Create_at = new Property(8, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Update_at = new Property(9, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(10, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * Upload_flag and Sync_flag use primitive types to match their NOT NULL columns, so they
         * are bound and read without null checks.
         */
        public final static Property Upload_flag = new Property(11, int.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static Property Sync_flag = new Property(12, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }


    public KeyProWorkTaskDao(DaoConfig config) {
        super(config);
    }
    
    public KeyProWorkTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "KEY_PRO_WORK_TASK" (...), so running it against an existing table does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a plain INTEGER, not the rowid alias; UUID is the TEXT primary key, so rows are
        // identified, updated and deleted by UUID.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_WORK_TASK\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 1: uuid
                "\"PROJECT_ID\" INTEGER," + // 2: project_id
                "\"BIG_TASK_ID\" INTEGER," + // 3: big_task_id
                "\"TASK_ID\" INTEGER," + // 4: task_id
                "\"SENDER_ID\" INTEGER," + // 5: sender_id
                "\"STATUS\" INTEGER," + // 6: status
                "\"CLIENT_CREATE_AT\" INTEGER," + // 7: client_create_at
                "\"CREATE_AT\" INTEGER," + // 8: create_at
                "\"UPDATE_AT\" INTEGER," + // 9: update_at
                "\"DELETE_AT\" INTEGER," + // 10: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," + // 11: upload_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL );"); // 12: sync_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_WORK_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProWorkTask entity) {
        // The statement is reused across entities, and each null field below is simply skipped;
        // without this reset a skipped parameter would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // Bind indices are one-based, one above the Property ordinal: id (ordinal 0) goes to
        // parameter 1, uuid (ordinal 1) to parameter 2, and so on up to sync_flag at 13.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            // A null uuid leaves parameter 2 NULL, which the NOT NULL primary key on UUID rejects.
            stmt.bindString(2, uuid);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(3, project_id);
        }
 
        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(4, big_task_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(5, task_id);
        }
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(6, sender_id);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(8, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(9, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(10, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(11, delete_at);
        }
        stmt.bindLong(12, entity.getUpload_flag());
        // SQLite has no boolean type, so sync_flag is stored as 1 or 0 and read back with
        // getShort(...) != 0.
        stmt.bindLong(13, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProWorkTask entity) {
        // Same binding as the DatabaseStatement overload above, for the raw Android statement; the
        // two must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(3, project_id);
        }
 
        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(4, big_task_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(5, task_id);
        }
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(6, sender_id);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(8, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(9, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(10, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(11, delete_at);
        }
        stmt.bindLong(12, entity.getUpload_flag());
        stmt.bindLong(13, entity.getSync_flag() ? 1L: 0L);
    }
    
    @Override
    protected final void attachEntity(KeyProWorkTask entity) {
        super.attachEntity(entity);
        // Runs after the superclass has attached the entity, then gives it the session stored by
        // the constructor.
        entity.__setDaoSession(daoSession);
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads column offset+1 because UUID is the second column; offset is where this entity's
        // columns start in the cursor row, which is non-zero when the row carries several
        // entities' columns.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    
    

    /** @inheritdoc */
    @Override
    public KeyProWorkTask readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order; each nullable column becomes null when the cursor
        // reports NULL, while upload_flag and sync_flag are read directly because their columns
        // are NOT NULL.
        KeyProWorkTask entity = new KeyProWorkTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // project_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // big_task_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // task_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // sender_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // client_create_at
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // create_at
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // update_at
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // delete_at
            cursor.getInt(offset + 11), // upload_flag
            cursor.getShort(offset + 12) != 0 // sync_flag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeyProWorkTask entity, int offset) {
        // Overwrites every field of an existing instance in place, so greenDAO can refresh an
        // object without allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProject_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setBig_task_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTask_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSender_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setClient_create_at(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCreate_at(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setUpdate_at(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setDelete_at(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setUpload_flag(cursor.getInt(offset + 11));
        entity.setSync_flag(cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(KeyProWorkTask entity, long rowId) {
        // The rowId SQLite assigned is ignored: the key is the UUID the entity already carries.
        return entity.getUuid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(KeyProWorkTask entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyProWorkTask entity) {
        // True only when a uuid is set, which is how greenDAO tells whether this entity already
        // has a key.
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities as mutable, which lets greenDAO refresh them through the
        // in-place readEntity.
        return true;
    }
    
}
