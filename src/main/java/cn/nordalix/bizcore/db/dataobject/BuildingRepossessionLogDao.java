/*
 * Persists BuildingRepossessionLog entries keyed by a caller-supplied text uuid, each with an
 * optional integer repossession_id, through greenDAO's AbstractDao. Unlike the integer-keyed DAOs,
 * the key never comes from SQLite: updateKeyAfterInsert ignores the rowid and just returns the
 * uuid already on the entity. The bindValues overloads write uuid at parameter 1 and
 * repossession_id at parameter 2. The readEntity variants read the same two columns from a cursor
 * at the given offset.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.building.BuildingRepossessionLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUILDING_REPOSSESSION_LOG".
 */
public class BuildingRepossessionLogDao extends AbstractDao<BuildingRepossessionLog, String> {

    public static final String TABLENAME = "BUILDING_REPOSSESSION_LOG";

    /**
     * Properties of entity BuildingRepossessionLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only String-typed primary key here, which is why the DAO is declared AbstractDao
         * with String as the key type.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Repossession_id = new Property(1, Long.class, "repossession_id", false, "REPOSSESSION_ID");
    }

    public BuildingRepossessionLogDao(DaoConfig config) {
        super(config);
    }

    public BuildingRepossessionLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY is not a rowid alias, and NOT NULL means a row with a NULL uuid is
        // rejected. An entity must therefore have its uuid set before insert.
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_REPOSSESSION_LOG\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL," + // 0: uuid
                "\"REPOSSESSION_ID\" INTEGER);"); // 1: repossession_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_REPOSSESSION_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingRepossessionLog entity) {
        // Clearing first keeps a null field from inheriting the previous entity's binding. For
        // uuid, an unbound parameter is NULL, which the NOT NULL constraint then rejects.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        // repossession_id has no constraint, so a null value is simply stored as NULL.
        Long repossession_id = entity.getRepossession_id();
        if (repossession_id != null) {
            stmt.bindLong(2, repossession_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingRepossessionLog entity) {
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        Long repossession_id = entity.getRepossession_id();
        if (repossession_id != null) {
            stmt.bindLong(2, repossession_id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Uses getString because the key column is TEXT; offset points at the UUID column within
        // the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BuildingRepossessionLog readEntity(Cursor cursor, int offset) {
        // With offset 0, uuid comes from column 0 and repossession_id from column 1; a NULL
        // repossession_id stays null rather than becoming 0.
        BuildingRepossessionLog entity = new BuildingRepossessionLog(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // repossession_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BuildingRepossessionLog entity, int offset) {
        // Overwrites both fields, replacing any earlier values with what the cursor row holds,
        // including nulls.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRepossession_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }

    @Override
    protected final String updateKeyAfterInsert(BuildingRepossessionLog entity, long rowId) {
        // rowId is unused because the text key is independent of SQLite's rowid; an entity
        // inserted with uuid "a1" keeps and returns "a1".
        return entity.getUuid();
    }

    @Override
    public String getKey(BuildingRepossessionLog entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BuildingRepossessionLog entity) {
        // True only when a uuid has been set; the entity itself must be non-null.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because readEntity(cursor, entity, offset) writes into existing instances through
        // their setters.
        return true;
    }
}
