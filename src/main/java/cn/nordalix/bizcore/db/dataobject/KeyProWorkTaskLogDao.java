/*
 * Maps KeyProWorkTaskLog objects to rows of KEY_PRO_WORK_TASK_LOG, keyed by the text UUID in
 * column 0, following the same greenDAO pattern: createTable and dropTable manage the schema,
 * bindValues fills insert and update statements, and readKey and readEntity rebuild objects from
 * cursor columns. Each log row points at its owning work task through PARENT_UUID.
 * _queryKeyProWorkTask_WorkTaskLogs loads the logs of one parent uuid through a query built once
 * and cached in a field shared by all callers. Column order in the table, Property ordinals, bind
 * indices and cursor offsets must stay aligned.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProWorkTaskLog;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/** DAO for table "KEY_PRO_WORK_TASK_LOG".*/
public class KeyProWorkTaskLogDao extends AbstractDao<KeyProWorkTaskLog, String> {

    public static final String TABLENAME = "KEY_PRO_WORK_TASK_LOG";

    /**
     * Properties of entity KeyProWorkTaskLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Uuid is ordinal 0 and the only property flagged as primary key; Parent_uuid holds the
         * uuid of the owning KeyProWorkTask row.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Parent_uuid = new Property(1, String.class, "parent_uuid", false, "PARENT_UUID");
        public final static Property Project_id = new Property(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Big_task_id = new Property(3, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static Property Task_id = new Property(4, Long.class, "task_id", false, "TASK_ID");
        public final static Property Sender_id = new Property(5, Long.class, "sender_id", false, "SENDER_ID");
        public final static Property Desc = new Property(6, String.class, "desc", false, "DESC");
        public final static Property Attachment_md5_list = new Property(7, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static Property Photo_info = new Property(8, String.class, "photo_info", false, "PHOTO_INFO");
        public final static Property Status = new Property(9, Integer.class, "status", false, "STATUS");
        public final static Property Client_create_at = new Property(10, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static Property Create_at = new Property(11, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Update_at = new Property(12, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(13, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * Primitive types here match the NOT NULL columns, so these two are bound and read without
         * null checks.
         */
        public final static Property Upload_flag = new Property(14, int.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static Property Sync_flag = new Property(15, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }

    /**
     * Built lazily on the first relationship lookup and reused afterwards; the build runs under
     * the DAO's monitor.
     */
    private Query<KeyProWorkTaskLog> keyProWorkTask_WorkTaskLogsQuery;


    public KeyProWorkTaskLogDao(DaoConfig config) {
        super(config);
    }
    
    public KeyProWorkTaskLogDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the superclass and is not kept, and attachEntity is not
        // overridden, so this DAO does not hand a session to its entities.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, IF NOT EXISTS is inserted so an existing table is left untouched
        // instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UUID comes first here, so every index is shifted by one compared with KeyProWorkTaskDao,
        // whose UUID is column 1.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_WORK_TASK_LOG\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"PARENT_UUID\" TEXT," + // 1: parent_uuid
                "\"PROJECT_ID\" INTEGER," + // 2: project_id
                "\"BIG_TASK_ID\" INTEGER," + // 3: big_task_id
                "\"TASK_ID\" INTEGER," + // 4: task_id
                "\"SENDER_ID\" INTEGER," + // 5: sender_id
                "\"DESC\" TEXT," + // 6: desc
                "\"ATTACHMENT_MD5_LIST\" TEXT," + // 7: attachment_md5_list
                "\"PHOTO_INFO\" TEXT," + // 8: photo_info
                "\"STATUS\" INTEGER," + // 9: status
                "\"CLIENT_CREATE_AT\" INTEGER," + // 10: client_create_at
                "\"CREATE_AT\" INTEGER," + // 11: create_at
                "\"UPDATE_AT\" INTEGER," + // 12: update_at
                "\"DELETE_AT\" INTEGER," + // 13: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," + // 14: upload_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL );"); // 15: sync_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_WORK_TASK_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProWorkTaskLog entity) {
        // The statement is reused, so this reset makes fields skipped as null below become NULL
        // instead of keeping values bound for a previous entity.
        stmt.clearBindings();
 
        // Parameters are one-based: uuid (ordinal 0) binds to 1, parent_uuid to 2, desc (ordinal
        // 6) to 7, and so on up to sync_flag at 16.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String parent_uuid = entity.getParent_uuid();
        if (parent_uuid != null) {
            stmt.bindString(2, parent_uuid);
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
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
 
        // attachment_md5_list and photo_info are stored as single TEXT values; this DAO does not
        // look inside them.
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(8, attachment_md5_list);
        }
 
        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(9, photo_info);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(11, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(12, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(13, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(14, delete_at);
        }
        stmt.bindLong(15, entity.getUpload_flag());
        // Stored as 1 or 0, since SQLite has no boolean type; readEntity maps any nonzero value
        // back to true.
        stmt.bindLong(16, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProWorkTaskLog entity) {
        // Same mapping as the DatabaseStatement overload above, for the raw Android statement;
        // keep the two in step.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String parent_uuid = entity.getParent_uuid();
        if (parent_uuid != null) {
            stmt.bindString(2, parent_uuid);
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
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
 
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(8, attachment_md5_list);
        }
 
        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(9, photo_info);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(11, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(12, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(13, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(14, delete_at);
        }
        stmt.bindLong(15, entity.getUpload_flag());
        stmt.bindLong(16, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Takes the key from column offset+0 because UUID is the first column of this table.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KeyProWorkTaskLog readEntity(Cursor cursor, int offset) {
        // Built in column order; nullable columns become null on SQL NULL, and upload_flag and
        // sync_flag are read directly because their columns are NOT NULL.
        KeyProWorkTaskLog entity = new KeyProWorkTaskLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parent_uuid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // project_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // big_task_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // task_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // sender_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // attachment_md5_list
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // photo_info
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // client_create_at
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // create_at
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // update_at
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // delete_at
            cursor.getInt(offset + 14), // upload_flag
            cursor.getShort(offset + 15) != 0 // sync_flag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeyProWorkTaskLog entity, int offset) {
        // Refreshes an existing instance field by field instead of creating a new one.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParent_uuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProject_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setBig_task_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTask_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSender_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAttachment_md5_list(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhoto_info(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setClient_create_at(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCreate_at(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setUpdate_at(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDelete_at(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setUpload_flag(cursor.getInt(offset + 14));
        entity.setSync_flag(cursor.getShort(offset + 15) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(KeyProWorkTaskLog entity, long rowId) {
        // The SQLite rowId is ignored; the entity's own UUID stays its key.
        return entity.getUuid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(KeyProWorkTaskLog entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyProWorkTaskLog entity) {
        // True only when a uuid is set, so greenDAO can tell keyed entities from unkeyed ones.
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to refresh entities in place through the second
        // readEntity.
        return true;
    }
    
    /** Internal query to resolve the "workTaskLogs" to-many relationship of KeyProWorkTask. */
    public List<KeyProWorkTaskLog> _queryKeyProWorkTask_WorkTaskLogs(String uuid) {
        // Locking only the lazy build stops two threads from both building the query on first use;
        // later calls find the field already set and skip the builder.
        synchronized (this) {
            if (keyProWorkTask_WorkTaskLogsQuery == null) {
                QueryBuilder<KeyProWorkTaskLog> queryBuilder = queryBuilder();
                // The null given to eq is a placeholder for parameter 0, not a search for NULL;
                // each call replaces it with setParameter, so the finished query is PARENT_UUID =
                // ?.
                queryBuilder.where(Properties.Parent_uuid.eq(null), new WhereCondition[0]);
                keyProWorkTask_WorkTaskLogsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns the query instance for the calling thread, so setting the
        // parameter here does not disturb the same cached query in use on another thread.
        Query<KeyProWorkTaskLog> query = keyProWorkTask_WorkTaskLogsQuery.forCurrentThread();
        query.setParameter(0, uuid);
        // Example: passing "a1" returns every log whose PARENT_UUID is "a1", in no set order, or
        // an empty list if none match; a null uuid matches nothing, since = NULL is never true in
        // SQL.
        return query.list();
    }

}
