/*
 * Maps TeamSetting objects to the TEAM_SETTING table. Each row pairs a team id with KEY and VALUE
 * texts, plus optional updated and deleted numbers. The two bindValues overloads write the six
 * fields to parameters 1 to 6, and the readEntity methods read them back from a cursor at an
 * offset, both following the column order in Properties and createTable. team_id, key and value
 * are required by the schema and are bound and read without null handling. updateKeyAfterInsert
 * copies the assigned row id into the entity.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "TEAM_SETTING".
 */
public class TeamSettingDao extends a_2<TeamSetting, Long> {

    public static final String TABLENAME = "TEAM_SETTING";

    /**
     * Properties of entity TeamSetting.
     */
    public static class Properties {
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        /**
         * Team_id is declared with the primitive long.class, unlike the boxed Long used by the
         * other numeric fields. This matches the unconditional bind and the plain getLong read
         * below.
         */
        public final static f Team_id = new f(1, long.class, "team_id", false, "TEAM_ID");
        public final static f Key = new f(2, String.class, "key", false, "KEY");
        public final static f Value = new f(3, String.class, "value", false, "VALUE");
        public final static f Updated = new f(4, Long.class, "updated", false, "UPDATED");
        public final static f Deleted = new f(5, Long.class, "deleted", false, "DELETED");
    }


    public TeamSettingDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }

    public TeamSettingDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEAM_ID, KEY and VALUE are NOT NULL. No UNIQUE constraint is declared, so the table
        // itself allows two rows with the same team and key.
        db.a("CREATE TABLE " + constraint + "\"TEAM_SETTING\" (" +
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
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_SETTING\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(c stmt, TeamSetting entity) {
        stmt.d();

        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        // team_id, key and value are bound with no null check, in the same positions as the
        // SQLiteStatement overload below.
        stmt.a(2, entity.getTeam_id());
        stmt.a(3, entity.getKey());
        stmt.a(4, entity.getValue());

        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.a(5, updated);
        }

        Long deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.a(6, deleted);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamSetting entity) {
        // Clearing first stops a reused statement from keeping the prior setting's updated or
        // deleted value when this entity's value is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTeam_id());
        // bindString throws IllegalArgumentException on null, so key and value must be set before
        // binding.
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
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TeamSetting readEntity(Cursor cursor, int offset) {
        // team_id, key and value skip isNull because their columns are NOT NULL. Only id, updated
        // and deleted turn NULL into null.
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
        // Overwrites every field of the given entity in place from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeam_id(cursor.getLong(offset + 1));
        entity.setKey(cursor.getString(offset + 2));
        entity.setValue(cursor.getString(offset + 3));
        entity.setUpdated(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDeleted(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(TeamSetting entity, long rowId) {
        // Stores the row id chosen on insert, so hasKey reports true afterwards.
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
        // Needs a non-null entity, whereas getKey above tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
