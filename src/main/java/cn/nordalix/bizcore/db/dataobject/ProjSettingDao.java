/*
 * Stores ProjSetting rows in the PROJ_SETTING table through greenDAO's AbstractDao: a project id,
 * a text key and value, and two nullable integer columns, updated and deleted. bindValues copies
 * entity fields into statement parameters 1 to 6 for writes. readEntity copies cursor columns
 * offset to offset + 5 back into an entity. _id is an integer primary key, so SQLite assigns it
 * when the entity has none, and updateKeyAfterInsert copies the new row id into the entity.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.ProjSetting;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROJ_SETTING".
 */
public class ProjSettingDao extends AbstractDao<ProjSetting, Long> {

    public static final String TABLENAME = "PROJ_SETTING";

    /**
     * Properties of entity ProjSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as primitive long, so project_id is never null: it is bound unconditionally and
         * read without an isNull check, matching the NOT NULL column.
         */
        public final static Property Project_id = new Property(1, long.class, "project_id", false, "PROJECT_ID");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
        public final static Property Updated = new Property(4, Long.class, "updated", false, "UPDATED");
        public final static Property Deleted = new Property(5, Long.class, "deleted", false, "DELETED");
    }

    public ProjSettingDao(DaoConfig config) {
        super(config);
    }

    public ProjSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes _id SQLite's row id, so leaving it unbound (null) on
        // insert lets SQLite pick the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"PROJ_SETTING\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PROJECT_ID\" INTEGER NOT NULL," + // 1: project_id
                "\"KEY\" TEXT," + // 2: key
                "\"VALUE\" TEXT," + // 3: value
                "\"UPDATED\" INTEGER," + // 4: updated
                "\"DELETED\" INTEGER);"); // 5: deleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJ_SETTING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjSetting entity) {
        stmt.clearBindings();

        // Bind positions are column index + 1, so id goes to 1 and deleted to 6. Each nullable
        // field is bound only when non-null; otherwise the cleared parameter inserts NULL.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProject_id());

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }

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
     * Mirror of the DatabaseStatement overload for a raw Android SQLiteStatement; the two must
     * bind the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjSetting entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProject_id());

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }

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
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProjSetting readEntity(Cursor cursor, int offset) {
        // With offset 2, as when this entity's columns follow two others in a joined query, id
        // comes from column 2, project_id from 3 and deleted from 7.
        ProjSetting entity = new ProjSetting(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // project_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // value
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // updated
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // deleted
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProjSetting entity, int offset) {
        // Refreshes an already-loaded entity by overwriting every field in place, id included,
        // from the same column layout.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProject_id(cursor.getLong(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdated(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDeleted(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(ProjSetting entity, long rowId) {
        // rowId is the id SQLite stored for the new row; writing it back gives an entity inserted
        // with a null id its key, so rowId 42 makes getId() return 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProjSetting entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProjSetting entity) {
        // Dereferences entity without a null check, unlike getKey, so callers must pass a non-null
        // entity; a null id reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
