/*
 * Maps MeasureRegion entities, which carry only a uuid, to the single-column MEASURE_REGION table
 * through greenDAO's AbstractDao. The one column is both the whole row and the primary key, so
 * binding, reading and key access all use the same uuid value at bind index 1 and cursor offset 0.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.measure.MeasureRegion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEASURE_REGION".
 */
public class MeasureRegionDao extends AbstractDao<MeasureRegion, String> {

    public static final String TABLENAME = "MEASURE_REGION";

    /**
     * Properties of entity MeasureRegion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
    }

    public MeasureRegionDao(DaoConfig config) {
        super(config);
    }

    public MeasureRegionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has no other columns, so a row holds nothing but a region uuid.
        db.execSQL("CREATE TABLE " + constraint + "\"MEASURE_REGION\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL);"); // 0: uuid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURE_REGION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeasureRegion entity) {
        // Clearing first means a null uuid leaves parameter 1 NULL, which the NOT NULL primary key
        // rejects, instead of reusing the previous uuid.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasureRegion entity) {
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MeasureRegion readEntity(Cursor cursor, int offset) {
        // The entity is built from the one column; readKey above reads the same value.
        MeasureRegion entity = new MeasureRegion(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // uuid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MeasureRegion entity, int offset) {
        // Overwrites the instance's uuid, setting it to null when the column is NULL.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final String updateKeyAfterInsert(MeasureRegion entity, long rowId) {
        // rowId is ignored because the uuid is the key.
        return entity.getUuid();
    }

    @Override
    public String getKey(MeasureRegion entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MeasureRegion entity) {
        // Requires a non-null entity; returns true once a uuid is set.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
