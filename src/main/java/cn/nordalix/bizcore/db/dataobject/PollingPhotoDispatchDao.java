/*
 * Maps PollingPhotoDispatch objects to rows of the POLLING_PHOTO_DISPATCH table for greenDAO's
 * AbstractDao, which calls the overrides here to insert, load and update them. The key is the
 * String md5 in a TEXT PRIMARY KEY NOT NULL column, so the caller must supply it, and SQLite's
 * rowid is never copied onto the entity. createTable, the Properties ordinals and every bind and
 * read method share one column order: ordinal n binds at statement index n+1 and is read from
 * cursor column offset+n.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.polling.PollingPhotoDispatch;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POLLING_PHOTO_DISPATCH".
*/
public class PollingPhotoDispatchDao extends AbstractDao<PollingPhotoDispatch, String> {

    /**
     * Must match the table name written literally in createTable and dropTable, which do not use
     * this constant.
     */
    public static final String TABLENAME = "POLLING_PHOTO_DISPATCH";

    /**
     * Properties of entity PollingPhotoDispatch.
     */
    public static class Properties {
        /**
         * Md5 is the only property flagged as key, and its column is MD5 rather than _id; each
         * Property carries ordinal, Java type, field name, key flag and column name.
         */
        public final static Property Md5 = new Property(0, String.class, "md5", true, "MD5");
        public final static Property Task_id = new Property(1, Long.class, "task_id", false, "TASK_ID");
        public final static Property Use = new Property(2, Boolean.class, "use", false, "USE");
        public final static Property Category_key = new Property(3, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Categorty_path_and_key = new Property(4, String.class, "categorty_path_and_key", false, "CATEGORTY_PATH_AND_KEY");
        public final static Property IssueUuid = new Property(5, String.class, "issueUuid", false, "ISSUE_UUID");
        public final static Property Create_at = new Property(6, Long.class, "create_at", false, "CREATE_AT");
    }


    public PollingPhotoDispatchDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to the base class, which the one-argument constructor
     * leaves out.
     */
    public PollingPhotoDispatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, so a repeat call on an existing
        // schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MD5 is TEXT PRIMARY KEY NOT NULL, so SQLite never generates this key and a row without
        // it is rejected; all other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"POLLING_PHOTO_DISPATCH\" (" +
                "\"MD5\" TEXT PRIMARY KEY NOT NULL ," + // 0: md5
                "\"TASK_ID\" INTEGER," + // 1: task_id
                "\"USE\" INTEGER," + // 2: use
                "\"CATEGORY_KEY\" TEXT," + // 3: category_key
                "\"CATEGORTY_PATH_AND_KEY\" TEXT," + // 4: categorty_path_and_key
                "\"ISSUE_UUID\" TEXT," + // 5: issueUuid
                "\"CREATE_AT\" INTEGER);"); // 6: create_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLLING_PHOTO_DISPATCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PollingPhotoDispatch entity) {
        // Clearing first means a field skipped below for being null is stored as SQL NULL, not a
        // value left bound on this statement by an earlier entity.
        stmt.clearBindings();
 
        // The key is bound like the optional fields: a null md5 leaves parameter 1 NULL, which the
        // NOT NULL constraint then refuses.
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(1, md5);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(2, task_id);
        }
 
        // use = true binds 1, false binds 0, and null binds nothing, leaving the INTEGER column
        // NULL.
        Boolean use = entity.getUse();
        if (use != null) {
            stmt.bindLong(3, use ? 1L: 0L);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(4, category_key);
        }
 
        String categorty_path_and_key = entity.getCategorty_path_and_key();
        if (categorty_path_and_key != null) {
            stmt.bindString(5, categorty_path_and_key);
        }
 
        String issueUuid = entity.getIssueUuid();
        if (issueUuid != null) {
            stmt.bindString(6, issueUuid);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(7, create_at);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; both
     * must keep the same fields at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PollingPhotoDispatch entity) {
        stmt.clearBindings();
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(1, md5);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(2, task_id);
        }
 
        Boolean use = entity.getUse();
        if (use != null) {
            stmt.bindLong(3, use ? 1L: 0L);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(4, category_key);
        }
 
        String categorty_path_and_key = entity.getCategorty_path_and_key();
        if (categorty_path_and_key != null) {
            stmt.bindString(5, categorty_path_and_key);
        }
 
        String issueUuid = entity.getIssueUuid();
        if (issueUuid != null) {
            stmt.bindString(6, issueUuid);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(7, create_at);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in column offset + 0, returned as null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PollingPhotoDispatch readEntity(Cursor cursor, int offset) {
        // Builds a new entity from seven consecutive columns, testing each with isNull so SQL NULL
        // becomes null; use is read with getShort, so 1 gives true and 0 gives false.
        PollingPhotoDispatch entity = new PollingPhotoDispatch(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // md5
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // task_id
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // use
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category_key
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // categorty_path_and_key
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // issueUuid
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // create_at
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PollingPhotoDispatch entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor form
        // above.
        entity.setMd5(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTask_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUse(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setCategory_key(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategorty_path_and_key(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIssueUuid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreate_at(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PollingPhotoDispatch entity, long rowId) {
        // rowId is ignored: the key is the md5 already on the entity, returned unchanged so the
        // base class gets the same value getKey would give.
        return entity.getMd5();
    }
    
    @Override
    public String getKey(PollingPhotoDispatch entity) {
        // Null-safe: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getMd5();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(PollingPhotoDispatch entity) {
        // False for an entity with no md5, which the NOT NULL key column will not accept on
        // insert.
        return entity.getMd5() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities of this type as updateable for AbstractDao; every field has a setter, as
        // the three-argument readEntity shows.
        return true;
    }

}
