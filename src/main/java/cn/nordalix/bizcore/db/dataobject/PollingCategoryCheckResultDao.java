/*
 * Maps PollingCategoryCheckResult entities to rows of a twelve-column SQLite table for greenDAO's
 * AbstractDao, keyed by the entity's own text id. The static createTable and dropTable methods
 * manage the schema. The ordinals in Properties fix the column order, which bindValues (statement
 * index = ordinal + 1) and readEntity (cursor column = offset + ordinal) must both follow. Null
 * fields are skipped on write, so their columns end up NULL, and on read a NULL column becomes a
 * null field. upload_flag is the one primitive field and is always stored, as 0 or 1.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.polling.PollingCategoryCheckResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "POLLING_CATEGORY_CHECK_RESULT".
 */
public class PollingCategoryCheckResultDao extends AbstractDao<PollingCategoryCheckResult, String> {

    /**
     * Must match the quoted table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "POLLING_CATEGORY_CHECK_RESULT";

    /**
     * Properties of entity PollingCategoryCheckResult.
     */
    public static class Properties {
        /**
         * Id is the only property whose primary-key flag (fourth argument) is true, and its
         * ordinal 0 is why readKey reads the cursor at offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Category_key = new Property(1, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Category_path_and_key = new Property(2, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        public final static Property Task_id = new Property(3, Long.class, "task_id", false, "TASK_ID");
        public final static Property Project_id = new Property(4, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Status = new Property(5, Integer.class, "status", false, "STATUS");
        public final static Property Pass_desc = new Property(6, String.class, "pass_desc", false, "PASS_DESC");
        public final static Property Pass_attachment_md5_list = new Property(7, String.class, "pass_attachment_md5_list", false, "PASS_ATTACHMENT_MD5_LIST");
        public final static Property Update_at = new Property(8, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Client_create_at = new Property(9, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static Property Last_update_user_id = new Property(10, Long.class, "last_update_user_id", false, "LAST_UPDATE_USER_ID");
        /**
         * Declared with primitive boolean.class, matching the NOT NULL column, so this field never
         * reads back as null.
         */
        public final static Property Upload_flag = new Property(11, boolean.class, "upload_flag", false, "UPLOAD_FLAG");
    }

    public PollingCategoryCheckResultDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to the superclass; this DAO keeps no reference and has no attachEntity
     * override, so entities are not handed a session.
     */
    public PollingCategoryCheckResultDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call finds the table and does nothing; with false,
        // execSQL fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals. Because ID is NOT NULL, inserting
        // an entity whose id is null leaves index 1 unbound and the insert fails on the
        // constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"POLLING_CATEGORY_CHECK_RESULT\" (" +
            "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
            "\"CATEGORY_KEY\" TEXT," + // 1: category_key
            "\"CATEGORY_PATH_AND_KEY\" TEXT," + // 2: category_path_and_key
            "\"TASK_ID\" INTEGER," + // 3: task_id
            "\"PROJECT_ID\" INTEGER," + // 4: project_id
            "\"STATUS\" INTEGER," + // 5: status
            "\"PASS_DESC\" TEXT," + // 6: pass_desc
            "\"PASS_ATTACHMENT_MD5_LIST\" TEXT," + // 7: pass_attachment_md5_list
            "\"UPDATE_AT\" INTEGER," + // 8: update_at
            "\"CLIENT_CREATE_AT\" INTEGER," + // 9: client_create_at
            "\"LAST_UPDATE_USER_ID\" INTEGER," + // 10: last_update_user_id
            "\"UPLOAD_FLAG\" INTEGER NOT NULL );"); // 11: upload_flag
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLLING_CATEGORY_CHECK_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, PollingCategoryCheckResult entity) {
        // Null fields are skipped rather than bound, so on a reused statement a null field would
        // otherwise keep the previous entity's value; clearing first makes those columns NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Statement indexes are 1-based, so the column with ordinal n binds at n + 1: id
            // (ordinal 0) goes to 1, and upload_flag (ordinal 11) goes to 12.
            stmt.bindString(1, id);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(2, category_key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(3, category_path_and_key);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(4, task_id);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(5, project_id);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // The Integer is widened to long for bindLong, and readEntity reads it back with
            // getInt.
            stmt.bindLong(6, status);
        }
 
        String pass_desc = entity.getPass_desc();
        if (pass_desc != null) {
            stmt.bindString(7, pass_desc);
        }
 
        String pass_attachment_md5_list = entity.getPass_attachment_md5_list();
        if (pass_attachment_md5_list != null) {
            stmt.bindString(8, pass_attachment_md5_list);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(9, update_at);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(10, client_create_at);
        }
 
        Long last_update_user_id = entity.getLast_update_user_id();
        if (last_update_user_id != null) {
            stmt.bindLong(11, last_update_user_id);
        }
        // Bound unconditionally as 1 or 0 because the column is NOT NULL.
        stmt.bindLong(12, entity.getUpload_flag() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PollingCategoryCheckResult entity) {
        // Same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement. A
        // column change has to be made in both overloads.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(2, category_key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(3, category_path_and_key);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(4, task_id);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(5, project_id);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }
 
        String pass_desc = entity.getPass_desc();
        if (pass_desc != null) {
            stmt.bindString(7, pass_desc);
        }
 
        String pass_attachment_md5_list = entity.getPass_attachment_md5_list();
        if (pass_attachment_md5_list != null) {
            stmt.bindString(8, pass_attachment_md5_list);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(9, update_at);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(10, client_create_at);
        }
 
        Long last_update_user_id = entity.getLast_update_user_id();
        if (last_update_user_id != null) {
            stmt.bindLong(11, last_update_user_id);
        }
        stmt.bindLong(12, entity.getUpload_flag() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset shifts every read. With offset 4, for example, the id is taken from cursor
        // column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PollingCategoryCheckResult readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull before its getter, so a NULL comes back as
        // null instead of the number a primitive getter would produce. upload_flag is read as a
        // short, and any nonzero value becomes true.
        PollingCategoryCheckResult entity = new PollingCategoryCheckResult(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category_key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category_path_and_key
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // task_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // project_id
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pass_desc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pass_attachment_md5_list
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // update_at
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // client_create_at
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // last_update_user_id
            cursor.getShort(offset + 11) != 0 // upload_flag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PollingCategoryCheckResult entity, int offset) {
        // Refills an existing entity in place, using the same column offsets and null rules as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCategory_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategory_path_and_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTask_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setProject_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPass_desc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPass_attachment_md5_list(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdate_at(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setClient_create_at(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLast_update_user_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setUpload_flag(cursor.getShort(offset + 11) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PollingCategoryCheckResult entity, long rowId) {
        // The key is the entity's text id, not the SQLite rowid, so rowId is ignored. After an
        // insert that reports rowId 42, the key returned is still the id the entity already had.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PollingCategoryCheckResult entity) {
        // A null entity yields a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PollingCategoryCheckResult entity) {
        // An entity whose id is null counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type may be updated.
        return true;
    }
    
}
