/*
 * Maps PollingTaskTopCategory entities to rows of the POLLING_TASK_TOP_CATEGORY table, keyed by a
 * String union_id that the entity itself must carry rather than a row id. Booleans are stored as 0
 * or 1 integers, and wrapper-typed fields as NULL when absent. The bindValues overloads fill slots
 * 1 to 11 in column order; readKey and the readEntity overloads take columns offset+0 through
 * offset+10 in the same order. Since the key is text, updateKeyAfterInsert ignores SQLite's row id
 * and keeps the union_id set before the insert.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.polling.PollingTaskTopCategory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POLLING_TASK_TOP_CATEGORY".
 */
public class PollingTaskTopCategoryDao extends AbstractDao<PollingTaskTopCategory, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "POLLING_TASK_TOP_CATEGORY";

    /**
     * Properties of entity PollingTaskTopCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property; its String type is the DAO's key type.
         */
        public final static Property Union_id = new Property(0, String.class, "union_id", true, "UNION_ID");
        /**
         * Primitive-typed properties map to NOT NULL columns and are bound without null checks,
         * while wrapper-typed ones such as Weight and Status may be NULL.
         */
        public final static Property Task_id = new Property(1, long.class, "task_id", false, "TASK_ID");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Area_flag = new Property(4, int.class, "area_flag", false, "AREA_FLAG");
        /**
         * A boolean property stored in an INTEGER column as 1 for true and 0 for false.
         */
        public final static Property Sync_flag = new Property(5, boolean.class, "sync_flag", false, "SYNC_FLAG");
        public final static Property Task_type = new Property(6, int.class, "task_type", false, "TASK_TYPE");
        public final static Property Weight = new Property(7, Integer.class, "weight", false, "WEIGHT");
        public final static Property Checker = new Property(8, String.class, "checker", false, "CHECKER");
        public final static Property Status = new Property(9, Integer.class, "status", false, "STATUS");
        public final static Property Updated_flag = new Property(10, boolean.class, "updated_flag", false, "UPDATED_FLAG");
    }


    public PollingTaskTopCategoryDao(DaoConfig config) {
        super(config);
    }

    public PollingTaskTopCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A TEXT primary key is not a rowid alias, so SQLite never fills UNION_ID, and NOT NULL
        // rejects a row inserted without one.
        db.execSQL("CREATE TABLE " + constraint + "\"POLLING_TASK_TOP_CATEGORY\" (" +
                "\"UNION_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: union_id
                "\"TASK_ID\" INTEGER NOT NULL ," + // 1: task_id
                "\"KEY\" TEXT," + // 2: key
                "\"NAME\" TEXT," + // 3: name
                "\"AREA_FLAG\" INTEGER NOT NULL ," + // 4: area_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL ," + // 5: sync_flag
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 6: task_type
                "\"WEIGHT\" INTEGER," + // 7: weight
                "\"CHECKER\" TEXT," + // 8: checker
                "\"STATUS\" INTEGER," + // 9: status
                "\"UPDATED_FLAG\" INTEGER NOT NULL );"); // 10: updated_flag
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLLING_TASK_TOP_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PollingTaskTopCategory entity) {
        // Clearing first means any slot skipped below for a null value is NULL rather than left
        // over from an earlier entity.
        stmt.clearBindings();

        // A null union_id leaves slot 1 NULL, which the NOT NULL primary key then rejects at
        // insert.
        String union_id = entity.getUnion_id();
        if (union_id != null) {
            stmt.bindString(1, union_id);
        }
        // task_id, area_flag and task_type are bound unconditionally, matching their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getTask_id());

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getArea_flag());
        // Encodes the flag as 1L for true and 0L for false.
        stmt.bindLong(6, entity.getSync_flag() ? 1L : 0L);
        stmt.bindLong(7, entity.getTask_type());

        // Weight and status are nullable wrappers: null leaves the slot NULL, and a weight of 5 is
        // bound as 5L.
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(8, weight);
        }

        String checker = entity.getChecker();
        if (checker != null) {
            stmt.bindString(9, checker);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
        // Same 1/0 encoding as sync_flag.
        stmt.bindLong(11, entity.getUpdated_flag() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PollingTaskTopCategory entity) {
        // Mirrors the DatabaseStatement overload slot for slot; changes must go into both.
        stmt.clearBindings();

        String union_id = entity.getUnion_id();
        if (union_id != null) {
            stmt.bindString(1, union_id);
        }
        stmt.bindLong(2, entity.getTask_id());

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getArea_flag());
        stmt.bindLong(6, entity.getSync_flag() ? 1L : 0L);
        stmt.bindLong(7, entity.getTask_type());

        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(8, weight);
        }

        String checker = entity.getChecker();
        if (checker != null) {
            stmt.bindString(9, checker);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
        stmt.bindLong(11, entity.getUpdated_flag() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at the entity's first column, or null when NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PollingTaskTopCategory readEntity(Cursor cursor, int offset) {
        // Column index is offset plus ordinal; booleans are decoded with getShort != 0, so a
        // stored 1 reads as true and 0 as false, and only the key and wrapper-typed or nullable
        // text columns are checked for NULL.
        PollingTaskTopCategory entity = new PollingTaskTopCategory(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // union_id
                cursor.getLong(offset + 1), // task_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.getInt(offset + 4), // area_flag
                cursor.getShort(offset + 5) != 0, // sync_flag
                cursor.getInt(offset + 6), // task_type
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // weight
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // checker
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // status
                cursor.getShort(offset + 10) != 0 // updated_flag
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PollingTaskTopCategory entity, int offset) {
        // Refreshes every field of an existing instance in place, using the same decoding as the
        // constructor path.
        entity.setUnion_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTask_id(cursor.getLong(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArea_flag(cursor.getInt(offset + 4));
        entity.setSync_flag(cursor.getShort(offset + 5) != 0);
        entity.setTask_type(cursor.getInt(offset + 6));
        entity.setWeight(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setChecker(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUpdated_flag(cursor.getShort(offset + 10) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(PollingTaskTopCategory entity, long rowId) {
        // rowId is ignored because the TEXT key is not the rowid; the key is the union_id the
        // entity held before the insert.
        return entity.getUnion_id();
    }

    @Override
    public String getKey(PollingTaskTopCategory entity) {
        // A null entity yields null rather than throwing.
        if (entity != null) {
            return entity.getUnion_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PollingTaskTopCategory entity) {
        // True as soon as union_id is set, whether or not the row has been stored; a null entity
        // throws here.
        return entity.getUnion_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing instances of this entity.
        return true;
    }

}
