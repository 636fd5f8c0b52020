/*
 * Maps FixingPreset objects to rows of the FIXING_PRESET SQLite table for greenDAO's AbstractDao,
 * keyed by a text UUID rather than a row id. Properties fixes each field's ordinal, and that
 * ordinal is the column position in both the CREATE TABLE statement and every cursor read. Bind
 * index is ordinal + 1. createTable must run before any insert or query. The bindValues overloads
 * write an entity into a prepared statement, and the readEntity overloads and readKey rebuild it
 * from a cursor row in the same column order.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.FixingPreset;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FixingPresetDao extends AbstractDao<FixingPreset, String> {

    /**
     * Same table name that createTable and dropTable spell out in their quoted SQL, so a rename
     * has to touch all three.
     */
    public static final String TABLENAME = "FIXING_PRESET";


    /**
     * Ordinals 0 to 7 must match the column order in createTable and the offsets used in
     * readEntity. Reordering one without the others shifts every later column.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key, so the DAO's key type is String.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Project_id = new Property(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Area_id = new Property(2, Long.class, "area_id", false, "AREA_ID");
        public final static Property Root_category_key = new Property(3, String.class, "root_category_key", false, "ROOT_CATEGORY_KEY");
        public final static Property Category_key = new Property(4, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Check_item_key = new Property(5, String.class, "check_item_key", false, "CHECK_ITEM_KEY");
        public final static Property User_ids = new Property(6, String.class, "user_ids", false, "USER_IDS");
        /**
         * A primitive int, so it can never be null and its column is declared NOT NULL.
         */
        public final static Property Days = new Property(7, int.class, "days", false, "DAYS");
    }


    public FixingPresetDao(DaoConfig config) {
        super(config);
    }
    
    public FixingPresetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields "CREATE TABLE IF NOT EXISTS ...", so a second call on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FIXING_PRESET\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"PROJECT_ID\" INTEGER," + // 1: project_id
                "\"AREA_ID\" INTEGER," + // 2: area_id
                "\"ROOT_CATEGORY_KEY\" TEXT," + // 3: root_category_key
                "\"CATEGORY_KEY\" TEXT," + // 4: category_key
                "\"CHECK_ITEM_KEY\" TEXT," + // 5: check_item_key
                "\"USER_IDS\" TEXT," + // 6: user_ids
                "\"DAYS\" INTEGER NOT NULL );"); // 7: days
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIXING_PRESET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FixingPreset entity) {
        // Clearing first matters because a reused statement keeps its old values, and a null field
        // below is skipped rather than bound. After clearing, a skipped parameter is SQL NULL.
        // Example: uuid "a", project_id null, days 3 binds 1="a", leaves 2 NULL, and binds 8=3.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(3, area_id);
        }
 
        String root_category_key = entity.getRoot_category_key();
        if (root_category_key != null) {
            stmt.bindString(4, root_category_key);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(5, category_key);
        }
 
        String check_item_key = entity.getCheck_item_key();
        if (check_item_key != null) {
            stmt.bindString(6, check_item_key);
        }
 
        String user_ids = entity.getUser_ids();
        if (user_ids != null) {
            stmt.bindString(7, user_ids);
        }
        // Always bound, with no null check, because the getter returns a primitive int.
        stmt.bindLong(8, entity.getDays());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FixingPreset entity) {
        // Same binding as the DatabaseStatement overload, for Android's native SQLiteStatement.
        // Both must keep identical indices.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(3, area_id);
        }
 
        String root_category_key = entity.getRoot_category_key();
        if (root_category_key != null) {
            stmt.bindString(4, root_category_key);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(5, category_key);
        }
 
        String check_item_key = entity.getCheck_item_key();
        if (check_item_key != null) {
            stmt.bindString(6, check_item_key);
        }
 
        String user_ids = entity.getUser_ids();
        if (user_ids != null) {
            stmt.bindString(7, user_ids);
        }
        stmt.bindLong(8, entity.getDays());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the UUID column at offset, yielding null when that column is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FixingPreset readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow property order. offset is where this table's columns begin
        // in the cursor row, so the same reader works when other columns precede them.
        FixingPreset entity = new FixingPreset(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // project_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // area_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // root_category_key
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // category_key
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // check_item_key
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // user_ids
            cursor.getInt(offset + 7) // days
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FixingPreset entity, int offset) {
        // Overwrites every field of an existing instance from the row instead of allocating a new
        // one. The order must match the constructor path.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProject_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setArea_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRoot_category_key(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategory_key(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCheck_item_key(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_ids(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // No isNull check, because the column is NOT NULL and the field is primitive.
        entity.setDays(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(FixingPreset entity, long rowId) {
        // The row id from the insert is ignored. The key is the UUID the caller set before
        // inserting, so the entity is left unchanged.
        return entity.getUuid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FixingPreset entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }
 
    /** @inheritdoc */
    @Override
    public boolean hasKey(FixingPreset entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always true for this DAO. AbstractDao consults it to decide whether entities of this
        // type may be updated.
        return true;
    }
    
}
