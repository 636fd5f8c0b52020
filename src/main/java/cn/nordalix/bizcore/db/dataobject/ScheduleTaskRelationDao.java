/*
 * Persists ScheduleTaskRelation entities, a nullable Long id plus a task_id, through greenDAO's
 * AbstractDao. The id column is an INTEGER PRIMARY KEY without NOT NULL, so an entity inserted
 * with a null id gets a rowid chosen by SQLite. updateKeyAfterInsert then copies that rowid back
 * into the entity.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.schedule.ScheduleTaskRelation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCHEDULE_TASK_RELATION".
 */
public class ScheduleTaskRelationDao extends AbstractDao<ScheduleTaskRelation, Long> {

    public static final String TABLENAME = "SCHEDULE_TASK_RELATION";

    /**
     * Properties of entity ScheduleTaskRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Boxed Long so that a new entity can carry no id; the column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Task_id = new Property(1, long.class, "task_id", false, "TASK_ID");
    }

    public ScheduleTaskRelationDao(DaoConfig config) {
        super(config);
    }

    public ScheduleTaskRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the rowid, so inserting NULL here gets the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE_TASK_RELATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"TASK_ID\" INTEGER NOT NULL);"); // 1: task_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULE_TASK_RELATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScheduleTaskRelation entity) {
        // Clearing leaves placeholder 1 NULL when the id below is null, which is what asks SQLite
        // to assign a rowid.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTask_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ScheduleTaskRelation entity) {
        // Mirrors the DatabaseStatement overload; both must bind the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTask_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id is returned as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ScheduleTaskRelation readEntity(Cursor cursor, int offset) {
        ScheduleTaskRelation entity = new ScheduleTaskRelation(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // task_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScheduleTaskRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTask_id(cursor.getLong(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(ScheduleTaskRelation entity, long rowId) {
        // Example: an entity with a null id inserted as rowid 7 has its id set to 7, and 7 becomes
        // its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ScheduleTaskRelation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScheduleTaskRelation entity) {
        // False until the entity has an id, either set by the caller or written back after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
