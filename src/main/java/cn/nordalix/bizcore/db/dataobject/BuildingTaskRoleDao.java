/*
 * Maps BuildingTaskRole records to a ten-column SQLite table through greenDAO's AbstractDao. The
 * table holds an integer id key, user, task and squad references, a role type, three can_
 * permission values, and update_at and delete_at values. Column position n in createTable,
 * Property ordinal n, and statement parameter n + 1 all refer to the same field, and the
 * bindValues and readEntity methods walk that order in lockstep. Fields typed Integer are bound
 * through bindLong and read back with getInt, while Long fields use getLong both ways. After an
 * insert, updateKeyAfterInsert copies the SQLite rowid into the entity's id.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.building.BuildingTaskRole;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUILDING_TASK_ROLE".
 */
public class BuildingTaskRoleDao extends AbstractDao<BuildingTaskRole, Long> {

    public static final String TABLENAME = "BUILDING_TASK_ROLE";

    /**
     * Properties of entity BuildingTaskRole.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        /**
         * Typed Integer, not Long, so readEntity reads this column with getInt; the same holds for
         * the three can_ properties.
         */
        public final static Property Role_type = new Property(2, Integer.class, "role_type", false, "ROLE_TYPE");
        public final static Property Task_id = new Property(3, Long.class, "task_id", false, "TASK_ID");
        public final static Property Squad_id = new Property(4, Long.class, "squad_id", false, "SQUAD_ID");
        /**
         * Stored as a plain INTEGER with no CHECK constraint, so any int value, not just 0 or 1,
         * round-trips unchanged.
         */
        public final static Property Can_approve = new Property(5, Integer.class, "can_approve", false, "CAN_APPROVE");
        public final static Property Can_direct_approve = new Property(6, Integer.class, "can_direct_approve", false, "CAN_DIRECT_APPROVE");
        public final static Property Can_reassign = new Property(7, Integer.class, "can_reassign", false, "CAN_REASSIGN");
        /**
         * update_at and delete_at are Long, so they are read with getLong, and values beyond the
         * int range survive.
         */
        public final static Property Update_at = new Property(8, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(9, Long.class, "delete_at", false, "DELETE_AT");
    }

    public BuildingTaskRoleDao(DaoConfig config) {
        super(config);
    }

    public BuildingTaskRoleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only "_id" is constrained; the nine other columns are nullable INTEGERs, in the exact
        // order of Properties ordinals 1 to 9.
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_TASK_ROLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: user_id
                "\"ROLE_TYPE\" INTEGER," + // 2: role_type
                "\"TASK_ID\" INTEGER," + // 3: task_id
                "\"SQUAD_ID\" INTEGER," + // 4: squad_id
                "\"CAN_APPROVE\" INTEGER," + // 5: can_approve
                "\"CAN_DIRECT_APPROVE\" INTEGER," + // 6: can_direct_approve
                "\"CAN_REASSIGN\" INTEGER," + // 7: can_reassign
                "\"UPDATE_AT\" INTEGER," + // 8: update_at
                "\"DELETE_AT\" INTEGER);"); // 9: delete_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_TASK_ROLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingTaskRole entity) {
        // Every field below is bound only when non-null, so clearing first is what makes a null
        // getter store NULL. Otherwise that parameter would keep the previous entity's value on
        // this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, and since "_id" is INTEGER PRIMARY KEY, SQLite
            // then assigns the next rowid.
            stmt.bindLong(1, id);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }

        Integer role_type = entity.getRole_type();
        if (role_type != null) {
            // There is no bindInt, so the Integer is widened to long; SQLite's INTEGER storage
            // holds it either way, and readEntity narrows it back with getInt.
            stmt.bindLong(3, role_type);
        }

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(4, task_id);
        }

        Long squad_id = entity.getSquad_id();
        if (squad_id != null) {
            stmt.bindLong(5, squad_id);
        }

        Integer can_approve = entity.getCan_approve();
        if (can_approve != null) {
            // For example, can_approve = 1 is bound as 1L at parameter 6 (ordinal 5 + 1), and
            // later read as 1 from cursor column offset + 5.
            stmt.bindLong(6, can_approve);
        }

        Integer can_direct_approve = entity.getCan_direct_approve();
        if (can_direct_approve != null) {
            stmt.bindLong(7, can_direct_approve);
        }

        Integer can_reassign = entity.getCan_reassign();
        if (can_reassign != null) {
            stmt.bindLong(8, can_reassign);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(9, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            // Parameter 10 is the last one, which matches the ten columns in createTable; adding a
            // field means adding a bind here at index 11.
            stmt.bindLong(10, delete_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingTaskRole entity) {
        // This is the overload for Android's SQLiteStatement. Its indices and null handling must
        // stay identical to the DatabaseStatement version, or the two paths would store different
        // rows.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }

        Integer role_type = entity.getRole_type();
        if (role_type != null) {
            stmt.bindLong(3, role_type);
        }

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(4, task_id);
        }

        Long squad_id = entity.getSquad_id();
        if (squad_id != null) {
            stmt.bindLong(5, squad_id);
        }

        Integer can_approve = entity.getCan_approve();
        if (can_approve != null) {
            stmt.bindLong(6, can_approve);
        }

        Integer can_direct_approve = entity.getCan_direct_approve();
        if (can_direct_approve != null) {
            stmt.bindLong(7, can_direct_approve);
        }

        Integer can_reassign = entity.getCan_reassign();
        if (can_reassign != null) {
            stmt.bindLong(8, can_reassign);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(9, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(10, delete_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns, at offset + 0, whatever else
        // precedes it in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BuildingTaskRole readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order. With offset 10, id comes from column 10,
        // role_type from column 12 via getInt, and delete_at from column 19.
        BuildingTaskRole entity = new BuildingTaskRole(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // role_type
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // task_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // squad_id
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // can_approve
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // can_direct_approve
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // can_reassign
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // update_at
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // delete_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BuildingTaskRole entity, int offset) {
        // Refills a reused instance. Every field is overwritten, and a NULL column sets that field
        // to null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRole_type(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTask_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSquad_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCan_approve(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCan_direct_approve(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCan_reassign(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        // getLong is used for update_at and delete_at to match their Long type, unlike the getInt
        // calls for the Integer fields above.
        entity.setUpdate_at(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDelete_at(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(BuildingTaskRole entity, long rowId) {
        // rowId is the rowid of the new row, which equals "_id" here, so an entity inserted with a
        // null id now holds the assigned value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BuildingTaskRole entity) {
        // Returns null both for a null entity and for an entity not yet inserted with a key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BuildingTaskRole entity) {
        // Needs a non-null entity; it reports whether the id has been set by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because this DAO mutates entities after creation, through setId in
        // updateKeyAfterInsert and the setters in readEntity(cursor, entity, offset).
        return true;
    }
}
