/*
 * Maps TeamSetting objects to and from rows of the TEAM_SETTING table through the hooks that
 * greenDAO's AbstractDao calls on insert, update, load and refresh. Property ordinal n is bind
 * index n+1 and cursor column offset+n, so createTable, both bindValues overloads and both
 * readEntity methods must keep the same column order. The Long key sits in the "_id" column. When
 * the key is null on insert, SQLite assigns a row id, which updateKeyAfterInsert writes back into
 * the entity.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.TeamSetting;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEAM_SETTING".
 */
public class TeamSettingDao extends AbstractDao<TeamSetting, Long> {

    public static final String TABLENAME = "TEAM_SETTING";

    /**
     * Properties of entity TeamSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property, stored in a column named "_id"; the boxed Long lets an unsaved entity hold
         * null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long, so it is never null and is bound without a check, matching its NOT NULL
         * column.
         */
        public final static Property Team_id = new Property(1, long.class, "team_id", false, "TEAM_ID");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
        /**
         * Updated and Deleted are boxed because their columns allow NULL; each is bound only when
         * set and is read back as null from a NULL cell.
         */
        public final static Property Updated = new Property(4, Long.class, "updated", false, "UPDATED");
        public final static Property Deleted = new Property(5, Long.class, "deleted", false, "DELETED");
    }


    public TeamSettingDao(DaoConfig config) {
        super(config);
    }

    public TeamSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Names are double-quoted so that words such as KEY can serve as identifiers; declaring
        // "_id" as INTEGER PRIMARY KEY makes it an alias of SQLite's row id.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_SETTING\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEAM_ID\" INTEGER NOT NULL ," + // 1: team_id
                "\"KEY\" TEXT NOT NULL ," + // 2: key
                "\"VALUE\" TEXT NOT NULL ," + // 3: value
                "\"UPDATED\" INTEGER," + // 4: updated
                "\"DELETED\" INTEGER);"); // 5: deleted
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_SETTING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamSetting entity) {
        // The statement is reused, so clearing it first makes a field skipped as null bind as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTeam_id());
        // Key and value are bound with no null check and must be set, because their columns are
        // NOT NULL.
        stmt.bindString(3, entity.getKey());
        stmt.bindString(4, entity.getValue());

        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(5, updated);
        }

        Long deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(6, deleted);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, on Android's native statement; change both
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamSetting entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTeam_id());
        stmt.bindString(3, entity.getKey());
        stmt.bindString(4, entity.getValue());

        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(5, updated);
        }

        Long deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(6, deleted);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: with offset 3, id is column 3
        // and deleted is column 8.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TeamSetting readEntity(Cursor cursor, int offset) {
        TeamSetting entity = new TeamSetting(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // team_id
                cursor.getString(offset + 2), // key
                cursor.getString(offset + 3), // value
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // updated
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // deleted
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TeamSetting entity, int offset) {
        // Refreshes an existing instance in place; team_id, key and value are read without isNull
        // checks and rely on their NOT NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeam_id(cursor.getLong(offset + 1));
        entity.setKey(cursor.getString(offset + 2));
        entity.setValue(cursor.getString(offset + 3));
        entity.setUpdated(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDeleted(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(TeamSetting entity, long rowId) {
        // Because "_id" aliases the row id, the rowId returned by the insert is the new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TeamSetting entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeamSetting entity) {
        // Unlike getKey, this does not check for a null entity, so a null argument throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
