/*
 * Maps BuildingIssueRole objects to a SQLite table whose only column is an integer primary key,
 * through greenDAO's AbstractDao. The static createTable and dropTable methods manage the schema.
 * The bindValues overloads copy the id into a prepared statement, and readKey and readEntity turn
 * cursor rows back into objects. After an insert, updateKeyAfterInsert writes the SQLite row id
 * into the entity, so an entity saved without an id comes back holding the one SQLite chose.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.building.BuildingIssueRole;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUILDING_ISSUE_ROLE".
 */
public class BuildingIssueRoleDao extends AbstractDao<BuildingIssueRole, Long> {

    public static final String TABLENAME = "BUILDING_ISSUE_ROLE";

    /**
     * Properties of entity BuildingIssueRole.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and column "_id" must line up with the first column in createTable and with
         * bind index 1 in bindValues; a mismatch would read or write the wrong column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public BuildingIssueRoleDao(DaoConfig config) {
        super(config);
    }

    public BuildingIssueRoleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the CREATE statement fails if the table already exists; with
        // true, it does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_ISSUE_ROLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_ISSUE_ROLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingIssueRole entity) {
        // Clearing first means a null id leaves parameter 1 unbound, which is NULL. SQLite then
        // picks the key itself instead of reusing the id of the entity last bound to this reused
        // statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingIssueRole entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and it is 0 for a plain
        // query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BuildingIssueRole readEntity(Cursor cursor, int offset) {
        BuildingIssueRole entity = new BuildingIssueRole(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BuildingIssueRole entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(BuildingIssueRole entity, long rowId) {
        // Because "_id" is declared INTEGER PRIMARY KEY, it is SQLite's rowid, so rowId is exactly
        // the key stored for the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BuildingIssueRole entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BuildingIssueRole entity) {
        // Expects a non-null entity; getKey is the variant that accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because this DAO writes into existing entities, through setId here and in
        // readEntity(cursor, entity, offset).
        return true;
    }
}
