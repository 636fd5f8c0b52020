/*
 * Maps KeyProCompleteRecordLog entities to the KEY_PRO_COMPLETE_RECORD_LOG table for greenDAO.
 * greenDAO calls bindValues to write an entity's eighteen fields into a statement, and readKey and
 * readEntity to rebuild entities from cursor rows. The column order is a shared contract:
 * createTable, the 1-based bind indexes, the 0-based cursor offsets and the Properties ordinals
 * all list the same eighteen columns in the same sequence. A column added or moved in one place
 * must therefore be moved in all four. Rows are keyed by a caller-supplied text uuid, and one
 * lazily built query lists the logs that share a parent uuid.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecordLog;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class KeyProCompleteRecordLogDao extends AbstractDao<KeyProCompleteRecordLog, String> {

    /**
     * Must match the quoted table name that createTable and dropTable repeat as literals rather
     * than reading this constant.
     */
    public static final String TABLENAME = "KEY_PRO_COMPLETE_RECORD_LOG";

    public KeyProCompleteRecordLogDao(DaoConfig config) {
        super(config);
    }

    public KeyProCompleteRecordLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
     * against a database that already has the table does nothing instead of failing. UUID is a NOT
     * NULL text primary key, so SQLite rejects an entity inserted without a uuid. UPLOAD_FLAG and
     * SYNC_FLAG are NOT NULL because the entity holds them as primitives that bindValues always
     * binds.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_COMPLETE_RECORD_LOG\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"PARENT_UUID\" TEXT," +
                "\"PROJECT_ID\" INTEGER," +
                "\"BIG_TASK_ID\" INTEGER," +
                "\"TASK_ID\" INTEGER," +
                "\"CATEGORY_KEY\" TEXT," +
                "\"CHECK_ITEM_CODE\" TEXT," +
                "\"ROLE_TYPE\" INTEGER," +
                "\"SENDER_ID\" INTEGER," +
                "\"DESC\" TEXT," +
                "\"ATTACHMENT_MD5_LIST\" TEXT," +
                "\"PHOTO_INFO\" TEXT," +
                "\"CLIENT_CREATE_AT\" INTEGER," +
                "\"CREATE_AT\" INTEGER," +
                "\"UPDATE_AT\" INTEGER," +
                "\"DELETE_AT\" INTEGER," +
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," +
                "\"SYNC_FLAG\" INTEGER NOT NULL );");
    }

    /**
     * With ifExists true, dropping an absent table succeeds silently; with false SQLite reports an
     * error. All rows are lost, so a schema rebuild must follow this with createTable.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_COMPLETE_RECORD_LOG\"";
        db.execSQL(sql);
    }

    /**
     * Fills statement parameters 1 to 18 in column order; parameter n matches Properties ordinal
     * n-1 and cursor offset n-1. clearBindings comes first because greenDAO reuses prepared
     * statements. A null field is skipped and left unbound, which SQLite reads as NULL, but only
     * if the previous entity's value was cleared first.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProCompleteRecordLog entity) {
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

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(6, category_key);
        }

        String check_item_code = entity.getCheck_item_code();
        if (check_item_code != null) {
            stmt.bindString(7, check_item_code);
        }

        Integer role_type = entity.getRole_type();
        if (role_type != null) {
            stmt.bindLong(8, role_type);
        }

        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(9, sender_id);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(10, desc);
        }

        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(11, attachment_md5_list);
        }

        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(12, photo_info);
        }

        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(13, client_create_at);
        }

        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(14, create_at);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(15, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(16, delete_at);
        }
        // Both flags are primitives, so they are bound unconditionally. sync_flag is stored as 1
        // or 0: true binds 1, which readEntity turns back into true through getShort != 0.
        stmt.bindLong(17, entity.getUpload_flag());
        stmt.bindLong(18, entity.getSync_flag() ? 1L : 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. greenDAO
     * picks one overload or the other by the statement type it holds, so the two must stay
     * identical in order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProCompleteRecordLog entity) {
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

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(6, category_key);
        }

        String check_item_code = entity.getCheck_item_code();
        if (check_item_code != null) {
            stmt.bindString(7, check_item_code);
        }

        Integer role_type = entity.getRole_type();
        if (role_type != null) {
            stmt.bindLong(8, role_type);
        }

        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(9, sender_id);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(10, desc);
        }

        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(11, attachment_md5_list);
        }

        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(12, photo_info);
        }

        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(13, client_create_at);
        }

        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(14, create_at);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(15, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(16, delete_at);
        }
        stmt.bindLong(17, entity.getUpload_flag());
        stmt.bindLong(18, entity.getSync_flag() ? 1L : 0L);
    }

    /**
     * The key is the uuid in the first column of this entity's slice of the row. offset is where
     * that slice starts: 0 for a plain query, higher when other columns come first. A NULL column
     * yields a null key.
     */
    @Override
    public String readKey(android.database.Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity through the all-fields constructor, passing columns offset+0 through
     * offset+17 in table order. Nullable columns are checked with isNull so that SQL NULL becomes
     * a Java null for the boxed fields. The last two are read directly because their columns are
     * NOT NULL.
     */
    @Override
    public KeyProCompleteRecordLog readEntity(android.database.Cursor cursor, int offset) {
        KeyProCompleteRecordLog entity = new KeyProCompleteRecordLog(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15),
                cursor.getInt(offset + 16),
                cursor.getShort(offset + 17) != 0
        );
        return entity;
    }

    /**
     * Overwrites an existing instance in place, as when an entity already held in memory is
     * refreshed. It must read the same columns at the same offsets as the constructor form so that
     * both produce equal entities.
     */
    @Override
    public void readEntity(android.database.Cursor cursor, KeyProCompleteRecordLog entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParent_uuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProject_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setBig_task_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTask_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCategory_key(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCheck_item_code(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRole_type(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSender_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDesc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAttachment_md5_list(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhoto_info(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setClient_create_at(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCreate_at(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setUpdate_at(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setDelete_at(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setUpload_flag(cursor.getInt(offset + 16));
        // The column holds 1 or 0 as bound above, and any nonzero value reads as true.
        entity.setSync_flag(cursor.getShort(offset + 17) != 0);
    }

    /**
     * The uuid comes from the caller, not from SQLite, so rowId is ignored and the key greenDAO
     * records after an insert is the entity's own uuid.
     */
    @Override
    protected final String updateKeyAfterInsert(KeyProCompleteRecordLog entity, long rowId) {
        return entity.getUuid();
    }

    /**
     * A null entity gives a null key rather than throwing.
     */
    @Override
    public String getKey(KeyProCompleteRecordLog entity) {
        return entity != null ? entity.getUuid() : null;
    }

    /**
     * Unlike getKey this dereferences entity, so it needs a non-null one. An entity whose uuid is
     * null counts as keyless.
     */
    @Override
    public boolean hasKey(KeyProCompleteRecordLog entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Cached query shared by all threads; it is created on first use under the DAO's lock and
     * never rebuilt.
     */
    private Query<KeyProCompleteRecordLog> keyProCompleteRecord_CompleteRecordListQuery;

    /**
     * Loads the logs whose parent uuid matches the given one; the query is built once and reused.
     */
    public List<KeyProCompleteRecordLog> _queryKeyProCompleteRecord_CompleteRecordList(String parent_uuid) {
        // The lock guards only the lazy creation, so two threads cannot both build and assign the
        // query. Setting the parameter and running the query happen outside the lock.
        synchronized (this) {
            if (keyProCompleteRecord_CompleteRecordListQuery == null) {
                QueryBuilder<KeyProCompleteRecordLog> queryBuilder = queryBuilder();
                // eq(null) only reserves the first query parameter as a placeholder. The real
                // parent uuid is supplied on each call through setParameter(0, ...), so one cached
                // query serves every parent value.
                queryBuilder.where(Properties.Parent_uuid.eq(null), new WhereCondition[0]);
                keyProCompleteRecord_CompleteRecordListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread. Setting the
        // parameter on it therefore cannot disturb a concurrent call that uses the same cached
        // query.
        Query<KeyProCompleteRecordLog> query = keyProCompleteRecord_CompleteRecordListQuery.forCurrentThread();
        query.setParameter(0, parent_uuid);
        return query.list();
    }

    /**
     * Properties of entity KeyProCompleteRecordLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the 0-based cursor column, which is the bind index minus one. The
         * boolean marks the primary key, and the last argument is the SQL column name that
         * QueryBuilder conditions use.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Parent_uuid = new Property(1, String.class, "parent_uuid", false, "PARENT_UUID");
        public final static Property Project_id = new Property(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Big_task_id = new Property(3, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static Property Task_id = new Property(4, Long.class, "task_id", false, "TASK_ID");
        public final static Property Category_key = new Property(5, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Check_item_code = new Property(6, String.class, "check_item_code", false, "CHECK_ITEM_CODE");
        public final static Property Role_type = new Property(7, Integer.class, "role_type", false, "ROLE_TYPE");
        public final static Property Sender_id = new Property(8, Long.class, "sender_id", false, "SENDER_ID");
        public final static Property Desc = new Property(9, String.class, "desc", false, "DESC");
        public final static Property Attachment_md5_list = new Property(10, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static Property Photo_info = new Property(11, String.class, "photo_info", false, "PHOTO_INFO");
        public final static Property Client_create_at = new Property(12, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static Property Create_at = new Property(13, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Update_at = new Property(14, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(15, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * These primitive types match the NOT NULL columns. sync_flag is a boolean in Java but a
         * 0/1 INTEGER in the table.
         */
        public final static Property Upload_flag = new Property(16, int.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static Property Sync_flag = new Property(17, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }
}
