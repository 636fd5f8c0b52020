/*
 * Maps PollingZone objects to a one-column SQLite table through greenDAO's AbstractDao; the
 * entity's UUID is that column and its text primary key. createTable and dropTable manage the
 * schema. The bindValues overloads write the key into insert and update statements, and readKey
 * and readEntity read it back from a cursor at a given column offset. The key is supplied by the
 * entity, not generated, so updateKeyAfterInsert ignores the SQLite row id.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.polling.PollingZone;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POLLING_ZONE".
 */
public class PollingZoneDao extends AbstractDao<PollingZone, String> {

    public static final String TABLENAME = "POLLING_ZONE";

    /**
     * Properties of entity PollingZone.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches column 0 in createTable, cursor column offset + 0 and statement
         * parameter 1; the true flag marks it as the primary key.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
    }

    public PollingZoneDao(DaoConfig config) {
        super(config);
    }

    public PollingZoneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on the text key means an entity whose uuid is null cannot be inserted:
        // bindValues leaves the parameter NULL and SQLite rejects the row.
        db.execSQL("CREATE TABLE " + constraint + "\"POLLING_ZONE\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL);"); // 0: uuid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLLING_ZONE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PollingZone entity) {
        // Clearing first keeps a value bound for an earlier entity from carrying over when the
        // statement is reused, so a skipped parameter stays NULL.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PollingZone entity) {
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
    public PollingZone readEntity(Cursor cursor, int offset) {
        PollingZone entity = new PollingZone(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // uuid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PollingZone entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final String updateKeyAfterInsert(PollingZone entity, long rowId) {
        return entity.getUuid();
    }

    @Override
    public String getKey(PollingZone entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PollingZone entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
