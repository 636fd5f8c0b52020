/*
 * Maps ScheduleAuditTask entities, which hold a single long task_id, to and from a one-column
 * SQLite table through greenDAO's AbstractDao. The static createTable and dropTable run the DDL.
 * bindValues copies the entity into insert or update statements, and readKey and readEntity pull
 * values back from a cursor starting at a given column offset. Because TASK_ID is an INTEGER
 * PRIMARY KEY, it is SQLite's rowid, so the key reported after insert is written straight back
 * into the entity.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.schedule.ScheduleAuditTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCHEDULE_AUDIT_TASK".
 */
public class ScheduleAuditTaskDao extends AbstractDao<ScheduleAuditTask, Long> {

    public static final String TABLENAME = "SCHEDULE_AUDIT_TASK";

    /**
     * Properties of entity ScheduleAuditTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches the offset + 0 cursor reads, and true marks it as the primary key.
         */
        public final static Property Task_id = new Property(0, long.class, "task_id", true, "TASK_ID");
    }

    public ScheduleAuditTaskDao(DaoConfig config) {
        super(config);
    }

    public ScheduleAuditTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE_AUDIT_TASK\" (" +
                "\"TASK_ID\" INTEGER PRIMARY KEY NOT NULL);"); // 0: task_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULE_AUDIT_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScheduleAuditTask entity) {
        // Clearing first discards the values bound for a previous entity when the statement is
        // reused.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTask_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ScheduleAuditTask entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTask_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public ScheduleAuditTask readEntity(Cursor cursor, int offset) {
        ScheduleAuditTask entity = new ScheduleAuditTask(
            cursor.getLong(offset + 0) // task_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScheduleAuditTask entity, int offset) {
        entity.setTask_id(cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(ScheduleAuditTask entity, long rowId) {
        // The rowid equals TASK_ID here, so inserting task_id 42 returns rowId 42 and the entity
        // keeps 42.
        entity.setTask_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ScheduleAuditTask entity) {
        if(entity != null) {
            return entity.getTask_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScheduleAuditTask entity) {
        // The key is a primitive long and always has a value, so presence is not checked and every
        // call throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class pass inserted entities to updateKeyAfterInsert.
        return true;
    }
}
