/*
 * Maps PollingTaskGroup entities to rows of the POLLING_TASK_GROUP SQLite table for greenDAO's
 * AbstractDao, keyed by a nullable Long id stored in "_id". Writes pass through the two bindValues
 * overloads, which fill statement slots 1 to 6 in column order. Reads pass through readKey and the
 * two readEntity overloads, which take the same columns starting at a cursor offset. After an
 * insert, updateKeyAfterInsert copies SQLite's row id back into the entity, and getKey and hasKey
 * then report it. Column positions in Properties, createTable, bindValues and readEntity must stay
 * aligned.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.polling.PollingTaskGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POLLING_TASK_GROUP".
 */
public class PollingTaskGroupDao extends AbstractDao<PollingTaskGroup, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "POLLING_TASK_GROUP";

    /**
     * Properties of entity PollingTaskGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is cursor column offset+0 and bind slot 1; the true flag marks this as the
         * only primary-key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Team_ids = new Property(2, String.class, "team_ids", false, "TEAM_IDS");
        public final static Property Project_ids = new Property(3, String.class, "project_ids", false, "PROJECT_IDS");
        public final static Property Start_time = new Property(4, Long.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(5, Long.class, "end_time", false, "END_TIME");
    }


    public PollingTaskGroupDao(DaoConfig config) {
        super(config);
    }

    public PollingTaskGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, running creation against a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY makes the column an alias of SQLite's rowid, so a row inserted
        // with no id gets one assigned; NAME is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"POLLING_TASK_GROUP\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"TEAM_IDS\" TEXT," + // 2: team_ids
                "\"PROJECT_IDS\" TEXT," + // 3: project_ids
                "\"START_TIME\" INTEGER," + // 4: start_time
                "\"END_TIME\" INTEGER);"); // 5: end_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLLING_TASK_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PollingTaskGroup entity) {
        // Resetting every slot to NULL first keeps a reused statement from carrying a previous
        // entity's value into any slot skipped below for a null field.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL so SQLite assigns a new rowid; an id of 7 writes _id 7.
            stmt.bindLong(1, id);
        }
        // Bound with no null check, matching the NOT NULL NAME column.
        stmt.bindString(2, entity.getName());

        String team_ids = entity.getTeam_ids();
        if (team_ids != null) {
            stmt.bindString(3, team_ids);
        }

        String project_ids = entity.getProject_ids();
        if (project_ids != null) {
            stmt.bindString(4, project_ids);
        }

        Long start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindLong(5, start_time);
        }

        Long end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindLong(6, end_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PollingTaskGroup entity) {
        // Same binding as the DatabaseStatement overload; the two must change together to keep
        // slot order identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());

        String team_ids = entity.getTeam_ids();
        if (team_ids != null) {
            stmt.bindString(3, team_ids);
        }

        String project_ids = entity.getProject_ids();
        if (project_ids != null) {
            stmt.bindString(4, project_ids);
        }

        Long start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindLong(5, start_time);
        }

        Long end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindLong(6, end_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when "_id" is NULL, otherwise the long at the entity's first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PollingTaskGroup readEntity(Cursor cursor, int offset) {
        // Each column index is offset plus the property ordinal, so with offset 3 (entity columns
        // after three others in a join) name comes from column 4; name alone is read without an
        // isNull check.
        PollingTaskGroup entity = new PollingTaskGroup(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // team_ids
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // project_ids
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // start_time
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // end_time
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PollingTaskGroup entity, int offset) {
        // Overwrites every field of an existing instance, setting nullable fields back to null
        // when their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setTeam_ids(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProject_ids(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStart_time(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setEnd_time(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(PollingTaskGroup entity, long rowId) {
        // Because "_id" aliases the rowid, the insert's rowId is the stored id and becomes the
        // entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PollingTaskGroup entity) {
        // A null entity yields null rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PollingTaskGroup entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing instances of this entity.
        return true;
    }

}
