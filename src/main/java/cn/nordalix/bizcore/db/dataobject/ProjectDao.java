/*
 * Persists Project entities in the PROJECT table with greenDAO: a name, a required team id, an
 * optional permission, a list of app ids and two nullable integer columns. The list does not fit
 * an SQLite column, so the shared app_idsConverter turns it into text in bindValues and back into
 * a list in readEntity. The createTable column order, the Properties ordinals, the bind positions
 * (ordinal + 1) and the cursor offsets line up and must change together. The integer _id is
 * SQLite's row id, so updateKeyAfterInsert stores the generated id on the entity.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.converter.common.LongListConverter;
import cn.nordalix.bizcore.db.dataobject.common.Project;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROJECT".
 */
public class ProjectDao extends AbstractDao<Project, Long> {

    public static final String TABLENAME = "PROJECT";

    /**
     * Properties of entity Project.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Team_id = new Property(2, long.class, "team_id", false, "TEAM_ID");
        public final static Property Permission = new Property(3, Integer.class, "permission", false, "PERMISSION");
        /**
         * Typed String because the column holds the converted text while the entity field is a
         * List<Long>; queries on this property compare against that text form.
         */
        public final static Property App_ids = new Property(4, String.class, "app_ids", false, "APP_IDS");
        public final static Property Update_at = new Property(5, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(6, Long.class, "delete_at", false, "DELETE_AT");
    }

    /**
     * One converter instance per DAO, used in both directions, so text written by toJson is what
     * fromJson later reads.
     */
    private final LongListConverter app_idsConverter = new LongListConverter();

    public ProjectDao(DaoConfig config) {
        super(config);
    }

    public ProjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEAM_ID is NOT NULL because team_id is a primitive long and always has a value; the
        // other non-key columns accept NULL for absent fields.
        db.execSQL("CREATE TABLE " + constraint + "\"PROJECT\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TEAM_ID\" INTEGER NOT NULL," + // 2: team_id
                "\"PERMISSION\" INTEGER," + // 3: permission
                "\"APP_IDS\" TEXT," + // 4: app_ids
                "\"UPDATE_AT\" INTEGER," + // 5: update_at
                "\"DELETE_AT\" INTEGER);"); // 6: delete_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Project entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getTeam_id());

        Integer permission = entity.getPermission();
        if (permission != null) {
            // Integer permission is widened to long for binding; readEntity narrows it back with
            // getInt.
            stmt.bindLong(4, permission);
        }

        List<Long> app_ids = entity.getApp_ids();
        if (app_ids != null) {
            // Only a non-null list is converted; a null list leaves parameter 5 cleared, so
            // APP_IDS stays NULL and reads back as null, not as an empty list.
            stmt.bindString(5, app_idsConverter.toJson(app_ids));
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(6, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(7, delete_at);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Project entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getTeam_id());

        Integer permission = entity.getPermission();
        if (permission != null) {
            stmt.bindLong(4, permission);
        }

        List<Long> app_ids = entity.getApp_ids();
        if (app_ids != null) {
            stmt.bindString(5, app_idsConverter.toJson(app_ids));
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(6, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(7, delete_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Project readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 6 in table order. A NULL in any nullable column
        // becomes a null field, and the converter is called only for a non-NULL APP_IDS value.
        Project entity = new Project(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // team_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // permission
            cursor.isNull(offset + 4) ? null : app_idsConverter.fromJson(cursor.getString(offset + 4)), // app_ids
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // update_at
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // delete_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Project entity, int offset) {
        // Refills an already-loaded entity in place from the same column layout, replacing its app
        // id list with a newly converted one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeam_id(cursor.getLong(offset + 2));
        entity.setPermission(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setApp_ids(cursor.isNull(offset + 4) ? null : app_idsConverter.fromJson(cursor.getString(offset + 4)));
        entity.setUpdate_at(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDelete_at(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(Project entity, long rowId) {
        // rowId is the value SQLite placed in _id: a Project inserted with a null id that lands as
        // row 7 gets id 7, and 7 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Project entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Project entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
