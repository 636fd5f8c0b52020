/*
 * Persists BuildingRepossessionInfo records, each with an integer id and two nullable integer
 * references, area_id and task_id, using greenDAO's AbstractDao. Schema order, Property ordinals
 * and bind indices line up: column n is Property n and statement parameter n + 1. The bindValues
 * overloads push entity fields into insert or update statements. The readEntity variants pull the
 * same three columns back from a cursor, starting at a given offset. After an insert,
 * updateKeyAfterInsert stores the SQLite rowid as the entity's id.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.building.BuildingRepossessionInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUILDING_REPOSSESSION_INFO".
 */
public class BuildingRepossessionInfoDao extends AbstractDao<BuildingRepossessionInfo, Long> {

    public static final String TABLENAME = "BUILDING_REPOSSESSION_INFO";

    /**
     * Properties of entity BuildingRepossessionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 means area_id is read from cursor column offset + 1 and bound at parameter 2.
         */
        public final static Property Area_id = new Property(1, Long.class, "area_id", false, "AREA_ID");
        public final static Property Task_id = new Property(2, Long.class, "task_id", false, "TASK_ID");
    }

    public BuildingRepossessionInfoDao(DaoConfig config) {
        super(config);
    }

    public BuildingRepossessionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only "_id" is the key; AREA_ID and TASK_ID carry no NOT NULL or foreign-key constraint,
        // so either can hold NULL or any integer.
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_REPOSSESSION_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"AREA_ID\" INTEGER," + // 1: area_id
                "\"TASK_ID\" INTEGER);"); // 2: task_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_REPOSSESSION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingRepossessionInfo entity) {
        // Each null field below is skipped instead of bound, so clearing first is what turns a
        // null getter into a stored NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long area_id = entity.getArea_id();
        if (area_id != null) {
            // SQLite parameters are 1-based, so area_id at ordinal 1 binds at index 2, and task_id
            // at ordinal 2 binds at index 3.
            stmt.bindLong(2, area_id);
        }

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(3, task_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingRepossessionInfo entity) {
        // This is a mirror of the DatabaseStatement overload for Android's SQLiteStatement, and
        // the two must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(2, area_id);
        }

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(3, task_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BuildingRepossessionInfo readEntity(Cursor cursor, int offset) {
        // For example, with offset 4 (this entity's columns follow four others in a joined row),
        // id is read from column 4, area_id from 5 and task_id from 6.
        BuildingRepossessionInfo entity = new BuildingRepossessionInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // area_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // task_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BuildingRepossessionInfo entity, int offset) {
        // Overwrites all three fields, so a NULL column clears a field that had a value before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArea_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTask_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(BuildingRepossessionInfo entity, long rowId) {
        // The entity's id is replaced by the rowid SQLite assigned, which equals "_id" because of
        // the INTEGER PRIMARY KEY alias.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BuildingRepossessionInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BuildingRepossessionInfo entity) {
        // The entity counts as keyed only once getId is non-null; a null entity is not accepted
        // here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
