/*
 * Maps KeyProRecordLog entities to rows of the KEY_PRO_RECORD_LOG table through greenDAO's
 * AbstractDao, keyed by the text uuid column. The Properties ordinals, the CREATE TABLE column
 * order, the 1-based statement bind indices and the cursor offsets all describe the same sixteen
 * columns in the same order, so a column added or moved must change all four together. Writes go
 * through the bindValues pair and reads through readKey and the two readEntity methods. The cached
 * recordLogs query lets a KeyProRecord load its logs by record_uuid.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProRecordLog;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "KEY_PRO_RECORD_LOG".
 */
public class KeyProRecordLogDao extends AbstractDao<KeyProRecordLog, String> {

    /**
     * Matches the quoted table name used in the createTable and dropTable statements below.
     */
    public static final String TABLENAME = "KEY_PRO_RECORD_LOG";

    /**
     * Properties of entity KeyProRecordLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * Uuid is the only one flagged as key, matching the TEXT PRIMARY KEY column.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Record_uuid = new Property(1, String.class, "record_uuid", false, "RECORD_UUID");
        /**
         * Big_task_id, Task_id and Sender_id use Long wrappers so an absent value maps to SQL NULL
         * rather than 0.
         */
        public final static Property Big_task_id = new Property(2, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static Property Task_id = new Property(3, Long.class, "task_id", false, "TASK_ID");
        public final static Property Typ = new Property(4, Integer.class, "typ", false, "TYP");
        public final static Property Status = new Property(5, Integer.class, "status", false, "STATUS");
        public final static Property Sender_id = new Property(6, Long.class, "sender_id", false, "SENDER_ID");
        public final static Property Desc = new Property(7, String.class, "desc", false, "DESC");
        public final static Property Attachment_md5_list = new Property(8, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static Property Photo_info = new Property(9, String.class, "photo_info", false, "PHOTO_INFO");
        public final static Property Client_create_at = new Property(10, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static Property Create_at = new Property(11, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Update_at = new Property(12, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(13, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * int.class and boolean.class, not wrappers, make upload_flag and sync_flag non-nullable,
         * which is why their columns are NOT NULL and why they are bound and read without null
         * checks.
         */
        public final static Property Upload_flag = new Property(14, int.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static Property Sync_flag = new Property(15, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }

    /**
     * Relationship query built lazily by _queryKeyProRecord_RecordLogs and reused on later calls;
     * it stays null until the first call.
     */
    private Query<KeyProRecordLog> keyProRecord_RecordLogsQuery;

    public KeyProRecordLogDao(DaoConfig config) {
        super(config);
    }

    public KeyProRecordLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only UUID, UPLOAD_FLAG and SYNC_FLAG are NOT NULL; every other column accepts NULL,
        // matching the wrapper types in Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_RECORD_LOG\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL," + // 0: uuid
                "\"RECORD_UUID\" TEXT," + // 1: record_uuid
                "\"BIG_TASK_ID\" INTEGER," + // 2: big_task_id
                "\"TASK_ID\" INTEGER," + // 3: task_id
                "\"TYP\" INTEGER," + // 4: typ
                "\"STATUS\" INTEGER," + // 5: status
                "\"SENDER_ID\" INTEGER," + // 6: sender_id
                "\"DESC\" TEXT," + // 7: desc
                "\"ATTACHMENT_MD5_LIST\" TEXT," + // 8: attachment_md5_list
                "\"PHOTO_INFO\" TEXT," + // 9: photo_info
                "\"CLIENT_CREATE_AT\" INTEGER," + // 10: client_create_at
                "\"CREATE_AT\" INTEGER," + // 11: create_at
                "\"UPDATE_AT\" INTEGER," + // 12: update_at
                "\"DELETE_AT\" INTEGER," + // 13: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL," + // 14: upload_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL);"); // 15: sync_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_RECORD_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProRecordLog entity) {
        // Statements are reused across rows, so clearing first resets every parameter to NULL; a
        // null field below is then stored as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        // Bind indices are 1-based, one more than the Property ordinal. A null uuid leaves
        // parameter 1 NULL, which the NOT NULL primary key rejects.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        String record_uuid = entity.getRecord_uuid();
        if (record_uuid != null) {
            stmt.bindString(2, record_uuid);
        }

        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(3, big_task_id);
        }

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(4, task_id);
        }

        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.bindLong(5, typ);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }

        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(7, sender_id);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }

        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(9, attachment_md5_list);
        }

        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(10, photo_info);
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
        // upload_flag and sync_flag are primitives, so they are bound unconditionally; sync_flag
        // is stored as 1 for true and 0 for false.
        stmt.bindLong(15, entity.getUpload_flag());
        stmt.bindLong(16, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProRecordLog entity) {
        // Same bindings as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // both must be kept identical when columns change.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        String record_uuid = entity.getRecord_uuid();
        if (record_uuid != null) {
            stmt.bindString(2, record_uuid);
        }

        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(3, big_task_id);
        }

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(4, task_id);
        }

        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.bindLong(5, typ);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }

        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(7, sender_id);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }

        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(9, attachment_md5_list);
        }

        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(10, photo_info);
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
        // offset is where this entity's columns start in the cursor row, so the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KeyProRecordLog readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the Property ordinal, and SQL NULL becomes a null
        // wrapper for each nullable column. sync_flag treats any non-zero value as true, so a
        // stored 2 also reads as true.
        KeyProRecordLog entity = new KeyProRecordLog(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // record_uuid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // big_task_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // task_id
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // typ
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // sender_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // desc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // attachment_md5_list
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // photo_info
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // client_create_at
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // create_at
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // update_at
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // delete_at
            cursor.getInt(offset + 14), // upload_flag
            cursor.getShort(offset + 15) != 0 // sync_flag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KeyProRecordLog entity, int offset) {
        // Refills an existing instance in place with the same column mapping as the constructor
        // form above, so an entity already held can be updated rather than replaced.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRecord_uuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBig_task_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTask_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTyp(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSender_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAttachment_md5_list(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhoto_info(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setClient_create_at(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCreate_at(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setUpdate_at(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDelete_at(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setUpload_flag(cursor.getInt(offset + 14));
        entity.setSync_flag(cursor.getShort(offset + 15) != 0);
     }

    @Override
    protected final String updateKeyAfterInsert(KeyProRecordLog entity, long rowId) {
        // The key is the text uuid the entity already carries, so the SQLite rowId from the insert
        // is ignored.
        return entity.getUuid();
    }

    @Override
    public String getKey(KeyProRecordLog entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyProRecordLog entity) {
        // Unlike getKey, this expects a non-null entity; an entity counts as keyed only when its
        // uuid is set.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "recordLogs" to-many relationship of KeyProRecord. */
    public List<KeyProRecordLog> _queryKeyProRecord_RecordLogs(String record_uuid) {
        // Synchronizing on the DAO ensures that concurrent first calls build only one shared
        // Query.
        synchronized (this) {
            if (keyProRecord_RecordLogsQuery == null) {
                QueryBuilder<KeyProRecordLog> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real record_uuid is supplied on
                // each call through setParameter.
                queryBuilder.where(Properties.Record_uuid.eq(null));
                keyProRecord_RecordLogsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting the parameter
        // here cannot change a query another thread is running.
        Query<KeyProRecordLog> query = keyProRecord_RecordLogsQuery.forCurrentThread();
        query.setParameter(0, record_uuid);
        // Runs the query at once and returns the matching logs, which is an empty list when none
        // match.
        return query.list();
    }
}
