/*
 * Maps PollingTask objects to rows of the POLLING_TASK table for greenDAO's AbstractDao, which
 * calls the overrides here to insert, load and update them. The key is a Long id in _id; SQLite
 * assigns it on insert when it is null, and updateKeyAfterInsert copies it back. name is the one
 * required field: it is declared NOT NULL, bound without a null check and read without isNull,
 * while every other column maps SQL NULL to null. createTable, the Properties ordinals and all
 * bind and read methods share one column order: ordinal n binds at index n+1 and is read from
 * offset+n.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.polling.PollingTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POLLING_TASK".
*/
public class PollingTaskDao extends AbstractDao<PollingTask, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable, which do not use
     * this constant.
     */
    public static final String TABLENAME = "POLLING_TASK";

    /**
     * Properties of entity PollingTask.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, key flag and column name; Id is the
         * only key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Project_id = new Property(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Team_id = new Property(2, Long.class, "team_id", false, "TEAM_ID");
        public final static Property Task_group_id = new Property(3, Long.class, "task_group_id", false, "TASK_GROUP_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Area_ids = new Property(5, String.class, "area_ids", false, "AREA_IDS");
        public final static Property Start_time = new Property(6, Long.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(7, Long.class, "end_time", false, "END_TIME");
        /**
         * State is an Integer: it is widened to long for binding and read back with getInt, so
         * only int-range values round-trip.
         */
        public final static Property State = new Property(8, Integer.class, "state", false, "STATE");
    }


    public PollingTaskDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to the base class, which the one-argument constructor
     * leaves out.
     */
    public PollingTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, so a repeat call on an existing
        // schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must follow the Properties ordinals; NAME is the only NOT NULL column, and
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"POLLING_TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROJECT_ID\" INTEGER," + // 1: project_id
                "\"TEAM_ID\" INTEGER," + // 2: team_id
                "\"TASK_GROUP_ID\" INTEGER," + // 3: task_group_id
                "\"NAME\" TEXT NOT NULL ," + // 4: name
                "\"AREA_IDS\" TEXT," + // 5: area_ids
                "\"START_TIME\" INTEGER," + // 6: start_time
                "\"END_TIME\" INTEGER," + // 7: end_time
                "\"STATE\" INTEGER);"); // 8: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLLING_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PollingTask entity) {
        // Clearing first means a field skipped below for being null is stored as SQL NULL, not a
        // value left bound on this statement by an earlier entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns a fresh rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }
 
        Long team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.bindLong(3, team_id);
        }
 
        Long task_group_id = entity.getTask_group_id();
        if (task_group_id != null) {
            stmt.bindLong(4, task_group_id);
        }
        // Unlike the optional fields, name is always bound with no null check, matching the NOT
        // NULL column, so an entity must carry a name before insert or update.
        stmt.bindString(5, entity.getName());
 
        String area_ids = entity.getArea_ids();
        if (area_ids != null) {
            stmt.bindString(6, area_ids);
        }
 
        Long start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindLong(7, start_time);
        }
 
        Long end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindLong(8, end_time);
        }
 
        // state is widened for bindLong; state 2 binds as 2L and comes back through getInt as 2.
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(9, state);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; both
     * must keep the same fields at the same indexes, including the unchecked name.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PollingTask entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }
 
        Long team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.bindLong(3, team_id);
        }
 
        Long task_group_id = entity.getTask_group_id();
        if (task_group_id != null) {
            stmt.bindLong(4, task_group_id);
        }
        stmt.bindString(5, entity.getName());
 
        String area_ids = entity.getArea_ids();
        if (area_ids != null) {
            stmt.bindString(6, area_ids);
        }
 
        Long start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindLong(7, start_time);
        }
 
        Long end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindLong(8, end_time);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(9, state);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the long in column offset + 0, returned as null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PollingTask readEntity(Cursor cursor, int offset) {
        // Builds a new entity from nine consecutive columns; name is read with a plain getString
        // because its column is NOT NULL, and every other field is tested with isNull first.
        PollingTask entity = new PollingTask(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // project_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // team_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // task_group_id
            cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // area_ids
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // start_time
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // end_time
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // state
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PollingTask entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProject_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTeam_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTask_group_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // No isNull test here either, so name relies on the NOT NULL column just as it does in the
        // constructor form.
        entity.setName(cursor.getString(offset + 4));
        entity.setArea_ids(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStart_time(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setEnd_time(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PollingTask entity, long rowId) {
        // rowId is the value SQLite gave _id; writing it back lets later updates and deletes
        // address the row, so an entity inserted with id null leaves with its new rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PollingTask entity) {
        // Null-safe: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(PollingTask entity) {
        // True once the entity has an id, whether the caller set it or updateKeyAfterInsert wrote
        // it back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities of this type as updateable for AbstractDao; every field has a setter, as
        // the three-argument readEntity shows.
        return true;
    }

}
