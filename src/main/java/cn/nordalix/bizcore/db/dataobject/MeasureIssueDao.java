/*
 * Maps MeasureIssue entities to the five-column MEASURE_ISSUE table keyed by text uuid, using
 * greenDAO's AbstractDao. Every field is a nullable wrapper or String, so bindValues binds only
 * non-null fields and the readers turn SQL NULL back into null. The Property ordinals, bind
 * indices (ordinal plus one) and cursor offsets must stay aligned with the CREATE TABLE order.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.measure.MeasureIssue;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEASURE_ISSUE".
 */
public class MeasureIssueDao extends AbstractDao<MeasureIssue, String> {

    public static final String TABLENAME = "MEASURE_ISSUE";

    /**
     * Properties of entity MeasureIssue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Uuid alone carries the primary-key flag; the other four are plain nullable columns.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Task_id = new Property(1, Long.class, "task_id", false, "TASK_ID");
        public final static Property Zone_uuid = new Property(2, String.class, "zone_uuid", false, "ZONE_UUID");
        public final static Property Region_uuid = new Property(3, String.class, "region_uuid", false, "REGION_UUID");
        public final static Property Area_id = new Property(4, Long.class, "area_id", false, "AREA_ID");
    }

    public MeasureIssueDao(DaoConfig config) {
        super(config);
    }

    public MeasureIssueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated create harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UUID is the only NOT NULL column, so an entity with just a uuid set is a valid row.
        db.execSQL("CREATE TABLE " + constraint + "\"MEASURE_ISSUE\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL," + // 0: uuid
                "\"TASK_ID\" INTEGER," + // 1: task_id
                "\"ZONE_UUID\" TEXT," + // 2: zone_uuid
                "\"REGION_UUID\" TEXT," + // 3: region_uuid
                "\"AREA_ID\" INTEGER);"); // 4: area_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURE_ISSUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeasureIssue entity) {
        // Clearing resets all five parameters to NULL, so fields skipped below are stored as NULL
        // instead of keeping the last row's values.
        stmt.clearBindings();

        // A null uuid leaves parameter 1 unbound, and the insert then fails on the NOT NULL
        // primary key.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        // Long rather than long, so a missing task_id is stored as NULL, not 0.
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(2, task_id);
        }

        String zone_uuid = entity.getZone_uuid();
        if (zone_uuid != null) {
            stmt.bindString(3, zone_uuid);
        }

        String region_uuid = entity.getRegion_uuid();
        if (region_uuid != null) {
            stmt.bindString(4, region_uuid);
        }

        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(5, area_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasureIssue entity) {
        // Mirror of the DatabaseStatement overload for the platform statement type; the two must
        // stay in step.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(2, task_id);
        }

        String zone_uuid = entity.getZone_uuid();
        if (zone_uuid != null) {
            stmt.bindString(3, zone_uuid);
        }

        String region_uuid = entity.getRegion_uuid();
        if (region_uuid != null) {
            stmt.bindString(4, region_uuid);
        }

        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(5, area_id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MeasureIssue readEntity(Cursor cursor, int offset) {
        // For example, a row with only UUID set, read at offset 0, yields an issue whose other
        // four fields are null.
        MeasureIssue entity = new MeasureIssue(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // task_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zone_uuid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // region_uuid
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // area_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MeasureIssue entity, int offset) {
        // Overwrites every field of the given instance, including fields whose column is NULL in
        // the row.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTask_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setZone_uuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRegion_uuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArea_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }

    @Override
    protected final String updateKeyAfterInsert(MeasureIssue entity, long rowId) {
        // rowId is ignored because the key is the uuid already on the entity.
        return entity.getUuid();
    }

    @Override
    public String getKey(MeasureIssue entity) {
        // Tolerates a null entity; hasKey below does not.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MeasureIssue entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
