/*
 * Maps KeyProCompleteRecord objects to rows of an SQLite table through greenDAO, with the text
 * uuid as primary key. createTable and dropTable manage the schema. bindValues writes an entity's
 * seventeen fields into statement parameters 1 to 17, and readEntity and readKey read them back
 * from cursor columns starting at a given offset. The Properties ordinals, the CREATE TABLE
 * statement, both bindValues overloads and both readEntity methods all share one column order, so
 * they must change together. Entities loaded through a session-aware instance get the DaoSession
 * attached in attachEntity.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCompleteRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KEY_PRO_COMPLETE_RECORD".
 */
public class KeyProCompleteRecordDao extends AbstractDao<KeyProCompleteRecord, String> {

    /**
     * Table name for this DAO. createTable and dropTable spell the quoted name out as their own
     * literal, so changing this constant alone leaves those statements on the old table.
     */
    public static final String TABLENAME = "KEY_PRO_COMPLETE_RECORD";

    /**
     * Properties of entity KeyProCompleteRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the cursor column index relative to offset and is one less than the
         * bind parameter index, so Id (0) binds at 1 and Uuid (1) at 2. Only Uuid is flagged as
         * primary key; Id is an ordinary nullable column.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Uuid = new Property(1, String.class, "uuid", true, "UUID");
        public final static Property Project_id = new Property(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Big_task_id = new Property(3, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static Property Task_id = new Property(4, Long.class, "task_id", false, "TASK_ID");
        public final static Property Category_key = new Property(5, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Category_path_and_key = new Property(6, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        public final static Property Check_item_code = new Property(7, String.class, "check_item_code", false, "CHECK_ITEM_CODE");
        public final static Property Check_item_path_and_code = new Property(8, String.class, "check_item_path_and_code", false, "CHECK_ITEM_PATH_AND_CODE");
        public final static Property Role_type = new Property(9, Integer.class, "role_type", false, "ROLE_TYPE");
        public final static Property Sender_id = new Property(10, Long.class, "sender_id", false, "SENDER_ID");
        public final static Property Client_create_at = new Property(11, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static Property Create_at = new Property(12, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Update_at = new Property(13, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(14, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * The two flags use primitive types, so they are never null; they match the NOT NULL
         * columns and are bound and read without null checks.
         */
        public final static Property Upload_flag = new Property(15, int.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static Property Sync_flag = new Property(16, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }

    /**
     * Stays null when the single-argument constructor is used, in which case attachEntity hands
     * the entity a null session.
     */
    private DaoSession daoSession;


    public KeyProCompleteRecordDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps its own reference to the session so attachEntity can pass it to each entity.
     */
    public KeyProCompleteRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UUID is the only key. Only it and the two flag columns are NOT NULL. SYNC_FLAG is an
        // INTEGER holding 1 or 0 as written by bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_COMPLETE_RECORD\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 1: uuid
                "\"PROJECT_ID\" INTEGER," + // 2: project_id
                "\"BIG_TASK_ID\" INTEGER," + // 3: big_task_id
                "\"TASK_ID\" INTEGER," + // 4: task_id
                "\"CATEGORY_KEY\" TEXT," + // 5: category_key
                "\"CATEGORY_PATH_AND_KEY\" TEXT," + // 6: category_path_and_key
                "\"CHECK_ITEM_CODE\" TEXT," + // 7: check_item_code
                "\"CHECK_ITEM_PATH_AND_CODE\" TEXT," + // 8: check_item_path_and_code
                "\"ROLE_TYPE\" INTEGER," + // 9: role_type
                "\"SENDER_ID\" INTEGER," + // 10: sender_id
                "\"CLIENT_CREATE_AT\" INTEGER," + // 11: client_create_at
                "\"CREATE_AT\" INTEGER," + // 12: create_at
                "\"UPDATE_AT\" INTEGER," + // 13: update_at
                "\"DELETE_AT\" INTEGER," + // 14: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," + // 15: upload_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL );"); // 16: sync_flag
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Adds IF EXISTS when requested so that a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_COMPLETE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProCompleteRecord entity) {
        // Clearing first matters because null fields are skipped rather than bound. If a reused
        // statement had bound task_id 5 for the previous entity and this entity's task_id is null,
        // parameter 5 would otherwise keep 5 instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            // A null uuid leaves parameter 2 unbound, which means NULL, and the NOT NULL primary
            // key column rejects it.
            stmt.bindString(2, uuid);
        }

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(3, project_id.longValue());
        }

        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(4, big_task_id.longValue());
        }

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(5, task_id.longValue());
        }

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(6, category_key);
        }

        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(7, category_path_and_key);
        }

        String check_item_code = entity.getCheck_item_code();
        if (check_item_code != null) {
            stmt.bindString(8, check_item_code);
        }

        String check_item_path_and_code = entity.getCheck_item_path_and_code();
        if (check_item_path_and_code != null) {
            stmt.bindString(9, check_item_path_and_code);
        }

        Integer role_type = entity.getRole_type();
        if (role_type != null) {
            // The Integer role is widened to long for binding; the INTEGER column stores it
            // unchanged.
            stmt.bindLong(10, role_type.intValue());
        }

        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(11, sender_id.longValue());
        }

        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(12, client_create_at.longValue());
        }

        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(13, create_at.longValue());
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(14, update_at.longValue());
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(15, delete_at.longValue());
        }
        // upload_flag is bound unconditionally; sync_flag is stored as 1 for true and 0 for false.
        stmt.bindLong(16, entity.getUpload_flag());
        stmt.bindLong(17, entity.getSync_flag() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProCompleteRecord entity) {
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

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(6, category_key);
        }

        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(7, category_path_and_key);
        }

        String check_item_code = entity.getCheck_item_code();
        if (check_item_code != null) {
            stmt.bindString(8, check_item_code);
        }

        String check_item_path_and_code = entity.getCheck_item_path_and_code();
        if (check_item_path_and_code != null) {
            stmt.bindString(9, check_item_path_and_code);
        }

        Integer role_type = entity.getRole_type();
        if (role_type != null) {
            stmt.bindLong(10, role_type.intValue());
        }

        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(11, sender_id);
        }

        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(12, client_create_at);
        }

        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(13, create_at);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(14, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(15, delete_at);
        }
        stmt.bindLong(16, entity.getUpload_flag());
        stmt.bindLong(17, entity.getSync_flag() ? 1L : 0L);
    }

    @Override
    protected final void attachEntity(KeyProCompleteRecord entity) {
        // The base class runs first. The entity then receives the session stored by the
        // two-argument constructor, or null with the other constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the uuid column, which sits one past the offset because it has ordinal 1; a
        // NULL column yields a null key.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    public KeyProCompleteRecord readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 17 columns starting at offset, so with offset 3 the uuid
        // comes from column 4 and sync_flag from column 19. Nullable columns become null when they
        // hold SQL NULL. upload_flag and sync_flag are read directly, and sync_flag counts any
        // nonzero value as true.
        KeyProCompleteRecord entity = new KeyProCompleteRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // project_id
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // big_task_id
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // task_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // category_key
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // category_path_and_key
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // check_item_code
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // check_item_path_and_code
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // role_type
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // sender_id
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // client_create_at
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // create_at
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // update_at
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // delete_at
                cursor.getInt(offset + 15), // upload_flag
                cursor.getShort(offset + 16) != 0 // sync_flag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KeyProCompleteRecord entity, int offset) {
        // Overwrites every field of an existing entity in place from the same column layout,
        // instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProject_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setBig_task_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTask_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCategory_key(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategory_path_and_key(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCheck_item_code(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCheck_item_path_and_code(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRole_type(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSender_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setClient_create_at(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCreate_at(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setUpdate_at(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setDelete_at(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setUpload_flag(cursor.getInt(offset + 15));
        entity.setSync_flag(cursor.getShort(offset + 16) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(KeyProCompleteRecord entity, long rowId) {
        // The key is the entity's own uuid, not the SQLite rowId, so rowId is ignored and nothing
        // in the entity is changed after insert.
        return entity.getUuid();
    }

    @Override
    public String getKey(KeyProCompleteRecord entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyProCompleteRecord entity) {
        // True only when uuid is set; unlike getKey, this method expects a non-null entity.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be updated.
        return true;
    }

}
