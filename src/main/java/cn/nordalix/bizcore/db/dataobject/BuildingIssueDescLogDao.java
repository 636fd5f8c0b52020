/*
 * Stores BuildingIssueDescLog entities in a two-column SQLite table keyed by a text uuid, on top
 * of greenDAO's AbstractDao. createTable and dropTable manage the schema. The bindValues methods
 * copy an entity's fields into an insert or update statement by position. readKey and both
 * readEntity methods turn a cursor row back into a key or an entity, starting at a given column
 * offset. Column 0 is uuid and column 1 is check_item_key, and that order must agree across
 * Properties, the CREATE statement, the one-based bind indexes and the cursor reads. The key comes
 * from the entity itself, so the SQLite rowid is never used as a key.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.building.BuildingIssueDescLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUILDING_ISSUE_DESC_LOG".
 */
public class BuildingIssueDescLogDao extends AbstractDao<BuildingIssueDescLog, String> {

    /**
     * Must match the quoted table name that createTable and dropTable spell out separately.
     */
    public static final String TABLENAME = "BUILDING_ISSUE_DESC_LOG";

    /**
     * Properties of entity BuildingIssueDescLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make uuid the primary key, and the ordinal matches the
         * offset + 0 column used by readKey and readEntity.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Check_item_key = new Property(1, String.class, "check_item_key", false, "CHECK_ITEM_KEY");
    }

    public BuildingIssueDescLogDao(DaoConfig config) {
        super(config);
    }

    public BuildingIssueDescLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing on a database that already has the table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_ISSUE_DESC_LOG\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL," + // 0: uuid
                "\"CHECK_ITEM_KEY\" TEXT);"); // 1: check_item_key
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_ISSUE_DESC_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingIssueDescLog entity) {
        // Bind indexes are one-based, so column 0 binds at index 1. Clearing first means a skipped
        // null field goes in as NULL, not as a value still bound from an earlier use of the same
        // statement.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        // A null uuid is left unbound, so an insert runs into the NOT NULL constraint on UUID.
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        String check_item_key = entity.getCheck_item_key();
        if (check_item_key != null) {
            stmt.bindString(2, check_item_key);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingIssueDescLog entity) {
        // Binds exactly as the DatabaseStatement overload does, for a plain Android
        // SQLiteStatement, so the two must change together.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        String check_item_key = entity.getCheck_item_key();
        if (check_item_key != null) {
            stmt.bindString(2, check_item_key);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and a NULL UUID yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BuildingIssueDescLog readEntity(Cursor cursor, int offset) {
        BuildingIssueDescLog entity = new BuildingIssueDescLog(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // check_item_key
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BuildingIssueDescLog entity, int offset) {
        // Overwrites the fields of an existing object in place, so holders of that reference see
        // the row's current values.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCheck_item_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final String updateKeyAfterInsert(BuildingIssueDescLog entity, long rowId) {
        // The rowid SQLite returns is ignored, because the key is the uuid the entity already
        // carries.
        return entity.getUuid();
    }

    @Override
    public String getKey(BuildingIssueDescLog entity) {
        // A null entity gives a null key here, while hasKey reads the entity directly and needs a
        // non-null argument.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BuildingIssueDescLog entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
