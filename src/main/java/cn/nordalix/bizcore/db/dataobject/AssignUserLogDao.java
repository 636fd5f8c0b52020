/*
 * Maps AssignUserLog objects to the ASSIGN_USER_LOG table through greenDAO; each row holds an area
 * id, a category key, a check item key and a user id. Every column, key included, is nullable, so
 * each of the five fields is checked for null before binding and read back through isNull. The _id
 * key works as in AreaDao: a null id on insert lets SQLite pick the row id, which
 * updateKeyAfterInsert copies back.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.AssignUserLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ASSIGN_USER_LOG".
 */
public class AssignUserLogDao extends AbstractDao<AssignUserLog, Long> {

    public static final String TABLENAME = "ASSIGN_USER_LOG";

    /**
     * Properties of entity AssignUserLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key on the _id column; the other four properties carry no constraints.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Area_id = new Property(1, Long.class, "area_id", false, "AREA_ID");
        public final static Property Category_key = new Property(2, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Check_item_key = new Property(3, String.class, "check_item_key", false, "CHECK_ITEM_KEY");
        public final static Property User_id = new Property(4, Long.class, "user_id", false, "USER_ID");
    }

    public AssignUserLogDao(DaoConfig config) {
        super(config);
    }

    public AssignUserLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no NOT NULL or UNIQUE constraint, so the same combination of area, keys and
        // user may be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"ASSIGN_USER_LOG\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"AREA_ID\" INTEGER," + // 1: area_id
                "\"CATEGORY_KEY\" TEXT," + // 2: category_key
                "\"CHECK_ITEM_KEY\" TEXT," + // 3: check_item_key
                "\"USER_ID\" INTEGER);"); // 4: user_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASSIGN_USER_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AssignUserLog entity) {
        // Clears values left from the previous entity so that skipped null fields bind as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // area_id goes to parameter 2, one past its ordinal 1, matching the cursor read at offset
        // + 1.
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(2, area_id);
        }

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(3, category_key);
        }

        String check_item_key = entity.getCheck_item_key();
        if (check_item_key != null) {
            stmt.bindString(4, check_item_key);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(5, user_id);
        }
    }

    /**
     * Android SQLiteStatement twin of the overload above; the two must bind identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AssignUserLog entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(2, area_id);
        }

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(3, category_key);
        }

        String check_item_key = entity.getCheck_item_key();
        if (check_item_key != null) {
            stmt.bindString(4, check_item_key);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(5, user_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at the row's offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AssignUserLog readEntity(Cursor cursor, int offset) {
        // Every argument is null-checked because no column here is NOT NULL; the order follows the
        // constructor and the column order.
        AssignUserLog entity = new AssignUserLog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // area_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category_key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // check_item_key
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // user_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AssignUserLog entity, int offset) {
        // Overwrites all five fields of an existing entity, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArea_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCategory_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCheck_item_key(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(AssignUserLog entity, long rowId) {
        // Copies the row id SQLite gave into the entity, so an entry inserted with a null id now
        // holds its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AssignUserLog entity) {
        // Returns null for a null entity or for one not yet stored with an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AssignUserLog entity) {
        // A null entity throws NullPointerException. With greenDAO's save(), a true result means
        // update and false means insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets these rows be updated and refreshed through this DAO.
        return true;
    }
}
