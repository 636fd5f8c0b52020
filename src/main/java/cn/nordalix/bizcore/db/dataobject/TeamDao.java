/*
 * Persists Team entities in an eight-column SQLite table keyed by a primitive long id, through
 * greenDAO's AbstractDao. bindValues writes placeholders 1 to 8 in column order, and the two
 * readEntity methods read the same columns from offset + 0 to offset + 7, so both directions
 * follow the Properties ordinals and createTable. The nullable fields (team_name, permission,
 * app_ids, path, delete_at) become NULL when null and come back as null. app_ids is a List of Long
 * stored as JSON text through app_idsConverter.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.converter.common.LongListConverter;
import cn.nordalix.bizcore.db.dataobject.common.Team;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEAM".
 */
public class TeamDao extends AbstractDao<Team, Long> {

    public static final String TABLENAME = "TEAM";

    /**
     * Properties of entity Team.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a primitive long stored in _id, so it always has a value and hasKey cannot
         * test for its absence.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Team_name = new Property(1, String.class, "team_name", false, "TEAM_NAME");
        public final static Property Parent_team_id = new Property(2, long.class, "parent_team_id", false, "PARENT_TEAM_ID");
        /**
         * Boxed Integer so that a missing permission can stay NULL rather than read as 0.
         */
        public final static Property Permission = new Property(3, Integer.class, "permission", false, "PERMISSION");
        /**
         * Declared String because the List of Long is stored as converter JSON.
         */
        public final static Property App_ids = new Property(4, String.class, "app_ids", false, "APP_IDS");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
        public final static Property Update_at = new Property(6, long.class, "update_at", false, "UPDATE_AT");
        /**
         * Boxed Long, unlike the primitive Update_at, so this column may be NULL.
         */
        public final static Property Delete_at = new Property(7, Long.class, "delete_at", false, "DELETE_AT");
    }

    /**
     * Shared by every bind and read of the APP_IDS column.
     */
    private final LongListConverter app_idsConverter = new LongListConverter();

    public TeamDao(DaoConfig config) {
        super(config);
    }

    public TeamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id, PARENT_TEAM_ID and UPDATE_AT are NOT NULL, matching the primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," + // 0: id
                "\"TEAM_NAME\" TEXT," + // 1: team_name
                "\"PARENT_TEAM_ID\" INTEGER NOT NULL," + // 2: parent_team_id
                "\"PERMISSION\" INTEGER," + // 3: permission
                "\"APP_IDS\" TEXT," + // 4: app_ids
                "\"PATH\" TEXT," + // 5: path
                "\"UPDATE_AT\" INTEGER NOT NULL," + // 6: update_at
                "\"DELETE_AT\" INTEGER);"); // 7: delete_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Team entity) {
        // Clearing makes every skipped nullable placeholder NULL instead of a value left from an
        // earlier bound entity.
        stmt.clearBindings();
        // The primitive id is always bound, so an id that was never set is written as 0.
        stmt.bindLong(1, entity.getId());

        String team_name = entity.getTeam_name();
        if (team_name != null) {
            stmt.bindString(2, team_name);
        }
        stmt.bindLong(3, entity.getParent_team_id());

        // The Integer is unboxed and widened to long for bindLong; a null permission is not bound.
        Integer permission = entity.getPermission();
        if (permission != null) {
            stmt.bindLong(4, permission);
        }

        // The list goes in as JSON text; a null list leaves APP_IDS NULL.
        List<Long> app_ids = entity.getApp_ids();
        if (app_ids != null) {
            stmt.bindString(5, app_idsConverter.toJson(app_ids));
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
        stmt.bindLong(7, entity.getUpdate_at());

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(8, delete_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Team entity) {
        // This overload makes the same bindings as the DatabaseStatement overload; edits must be
        // made to both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String team_name = entity.getTeam_name();
        if (team_name != null) {
            stmt.bindString(2, team_name);
        }
        stmt.bindLong(3, entity.getParent_team_id());

        Integer permission = entity.getPermission();
        if (permission != null) {
            stmt.bindLong(4, permission);
        }

        List<Long> app_ids = entity.getApp_ids();
        if (app_ids != null) {
            stmt.bindString(5, app_idsConverter.toJson(app_ids));
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
        stmt.bindLong(7, entity.getUpdate_at());

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(8, delete_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no NULL check, since _id is NOT NULL and the key is primitive.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Team readEntity(Cursor cursor, int offset) {
        // With offset 2, id comes from index 2 and delete_at from index 9.
        Team entity = new Team(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // team_name
            cursor.getLong(offset + 2), // parent_team_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // permission
            cursor.isNull(offset + 4) ? null : app_idsConverter.fromJson(cursor.getString(offset + 4)), // app_ids
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
            cursor.getLong(offset + 6), // update_at
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // delete_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Team entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTeam_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParent_team_id(cursor.getLong(offset + 2));
        // Checking isNull first keeps a NULL permission as null instead of calling getInt on a
        // NULL column.
        entity.setPermission(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setApp_ids(cursor.isNull(offset + 4) ? null : app_idsConverter.fromJson(cursor.getString(offset + 4)));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdate_at(cursor.getLong(offset + 6));
        // delete_at comes back null when the column is NULL, so it stays distinguishable from a
        // stored 0.
        entity.setDelete_at(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(Team entity, long rowId) {
        // _id is the rowid alias, so writing rowId back keeps the entity equal to the stored key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Team entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Team entity) {
        // Every call throws; the primitive key leaves nothing to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class pass inserted entities to updateKeyAfterInsert.
        return true;
    }
}
