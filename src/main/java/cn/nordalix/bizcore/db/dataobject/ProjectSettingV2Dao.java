/*
 * Maps ProjectSettingV2 entities to the PROJECT_SETTING_V2 table through greenDAO; each row holds
 * a text key, an optional project id, a text value and an optional updated value. The primary key
 * _id is text supplied by the entity, so SQLite never generates it and updateKeyAfterInsert just
 * returns the existing id. bindValues writes the five fields to parameters 1 to 5, and the
 * readEntity overloads read them from cursor columns offset to offset + 4. Both follow the column
 * order in createTable.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.ProjectSettingV2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROJECT_SETTING_V2".
 */
public class ProjectSettingV2Dao extends AbstractDao<ProjectSettingV2, String> {

    public static final String TABLENAME = "PROJECT_SETTING_V2";

    /**
     * Properties of entity ProjectSettingV2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        /**
         * Boxed Long, so project_id may be null: the column has no NOT NULL, null is skipped when
         * binding, and an isNull check restores it when reading.
         */
        public final static Property Project_id = new Property(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
        public final static Property Updated = new Property(4, Long.class, "updated", false, "UPDATED");
    }

    public ProjectSettingV2Dao(DaoConfig config) {
        super(config);
    }

    public ProjectSettingV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is TEXT PRIMARY KEY NOT NULL, so an insert of a row whose id is null is rejected,
        // since bindValues leaves that parameter NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PROJECT_SETTING_V2\" (" +
                "\"_id\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"PROJECT_ID\" INTEGER," + // 2: project_id
                "\"VALUE\" TEXT," + // 3: value
                "\"UPDATED\" INTEGER);"); // 4: updated
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJECT_SETTING_V2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjectSettingV2 entity) {
        // Clearing removes values bound for a previous entity, so each field skipped below as null
        // is written as NULL rather than a stale value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(3, project_id);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }

        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(5, updated);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjectSettingV2 entity) {
        // Identical to the DatabaseStatement overload but for a raw Android SQLiteStatement; keep
        // both in step.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(3, project_id);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }

        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(5, updated);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ProjectSettingV2 readEntity(Cursor cursor, int offset) {
        // At offset 0 the id comes from column 0 and updated from column 4; with offset 3 they
        // come from columns 3 and 7.
        ProjectSettingV2 entity = new ProjectSettingV2(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // project_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // value
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // updated
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProjectSettingV2 entity, int offset) {
        // Overwrites all five fields of an existing entity in place, using the same offsets as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProject_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdated(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }

    @Override
    protected final String updateKeyAfterInsert(ProjectSettingV2 entity, long rowId) {
        // rowId is ignored because the text id is not SQLite's row id; the key the entity already
        // holds is returned unchanged.
        return entity.getId();
    }

    @Override
    public String getKey(ProjectSettingV2 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProjectSettingV2 entity) {
        // Dereferences entity, so it must not be null; an entity whose id is null reports that it
        // has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
