/*
 * Maps Team objects to the TEAM table, whose key column is named ID and where team_name is the
 * only required field. The two bindValues overloads write the fields to parameters 1 to 5, and
 * readKey and the readEntity methods read the same columns from a cursor starting at an offset.
 * Properties, the CREATE TABLE text, the bind positions (ordinal plus one) and the cursor offsets
 * all rely on one column order. After an insert, updateKeyAfterInsert writes the assigned row id
 * back into the entity.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "TEAM".
 */
public class TeamDao extends a_2<Team, Long> {

    public static final String TABLENAME = "TEAM";

    /**
     * Properties of entity Team.
     */
    public static class Properties {
        /**
         * Id is the only entry with true as its fourth argument, and its column name ID matches
         * the CREATE TABLE below.
         */
        public final static f Id = new f(0, Long.class, "id", true, "ID");
        public final static f Team_name = new f(1, String.class, "team_name", false, "TEAM_NAME");
        public final static f Parent_team_id = new f(2, Long.class, "parent_team_id", false, "PARENT_TEAM_ID");
        public final static f Update_at = new f(3, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(4, Long.class, "delete_at", false, "DELETE_AT");
    }


    public TeamDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }

    public TeamDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEAM_NAME is declared NOT NULL, and every other non-key column accepts NULL. ID is an
        // INTEGER PRIMARY KEY, so a NULL id receives a fresh row id from SQLite.
        db.a("CREATE TABLE " + constraint + "\"TEAM\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEAM_NAME\" TEXT NOT NULL ," + // 1: team_name
                "\"PARENT_TEAM_ID\" INTEGER," + // 2: parent_team_id
                "\"UPDATE_AT\" INTEGER," + // 3: update_at
                "\"DELETE_AT\" INTEGER);"); // 4: delete_at
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(c stmt, Team entity) {
        stmt.d();

        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        // team_name has no null guard, unlike the optional fields, because its column is NOT NULL.
        // It uses the same position as in the SQLiteStatement overload.
        stmt.a(2, entity.getTeam_name());

        Long parent_team_id = entity.getParent_team_id();
        if (parent_team_id != null) {
            stmt.a(3, parent_team_id);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(4, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(5, delete_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Team entity) {
        // Resetting first keeps a reused statement from carrying the previous team's values into
        // slots whose field is null here.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // bindString throws IllegalArgumentException on null, so a Team must have a name before it
        // is bound.
        stmt.bindString(2, entity.getTeam_name());

        Long parent_team_id = entity.getParent_team_id();
        if (parent_team_id != null) {
            stmt.bindLong(3, parent_team_id);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(4, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(5, delete_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Team readEntity(Cursor cursor, int offset) {
        // team_name is read without an isNull check because the schema forbids NULL there. The
        // optional columns go through isNull, so NULL becomes null instead of a primitive default.
        Team entity = new Team(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // team_name
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // parent_team_id
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // update_at
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // delete_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Team entity, int offset) {
        // Refills an existing Team in place, overwriting every field, including setting optional
        // ones back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeam_name(cursor.getString(offset + 1));
        entity.setParent_team_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUpdate_at(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDelete_at(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Team entity, long rowId) {
        // Stores the id SQLite assigned on insert in the entity, after which hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Team entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Team entity) {
        // Requires a non-null entity, unlike getKey above. A Team with a null id has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
