/*
 * Maps BuildingUserCareScope entities onto a single-column SQLite table with greenDAO, using a
 * nullable Long id stored in "_id", an INTEGER PRIMARY KEY. Schema setup and teardown go through
 * the static createTable and dropTable methods. Writes pass through bindValues, which fills
 * statement parameter 1 from the id, and reads pass through readKey and readEntity, which take the
 * id from the cursor at the given offset. An id generated on insert is copied back into the entity
 * by updateKeyAfterInsert, after which hasKey reports true.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.building.BuildingUserCareScope;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUILDING_USER_CARE_SCOPE".
 */
public class BuildingUserCareScopeDao extends AbstractDao<BuildingUserCareScope, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable; keep the three in step
     * when renaming.
     */
    public static final String TABLENAME = "BUILDING_USER_CARE_SCOPE";

    /**
     * Properties of entity BuildingUserCareScope.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property index 0 fixes both the cursor column offset (offset + 0) and the bind index (1)
         * used below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public BuildingUserCareScopeDao(DaoConfig config) {
        super(config);
    }

    public BuildingUserCareScopeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS so calling this on an existing schema does nothing
        // instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_USER_CARE_SCOPE\" (" +
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_USER_CARE_SCOPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingUserCareScope entity) {
        // Clearing first resets every parameter to NULL, so a reused statement carries nothing
        // over from the entity bound before.
        stmt.clearBindings();

        Long id = entity.getId();
        // Only a non-null id is bound; an unbound id lets SQLite generate one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a plain SQLiteStatement; a change to one must be
     * made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingUserCareScope entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull before getLong because getLong would not tell a NULL column apart from a
        // stored 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BuildingUserCareScope readEntity(Cursor cursor, int offset) {
        BuildingUserCareScope entity = new BuildingUserCareScope(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BuildingUserCareScope entity, int offset) {
        // Overwrites the id of an existing instance in place, as greenDAO does when refreshing an
        // entity from the database.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(BuildingUserCareScope entity, long rowId) {
        // The generated row id becomes the entity's key; the same value is returned so greenDAO
        // can use it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BuildingUserCareScope entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BuildingUserCareScope entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
