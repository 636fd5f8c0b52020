/*
 * Stores ScheduleAdjustTaskLog entities in the SCHEDULE_ADJUST_TASK_LOG table via greenDAO; each
 * row pairs a text log id with a required task id. log_uuid is the primary key and comes from the
 * entity, so the row id SQLite returns after an insert is not used as the key. bindValues puts
 * log_uuid in parameter 1 and task_id in parameter 2, and readEntity reads them back from cursor
 * columns offset and offset + 1.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.schedule.ScheduleAdjustTaskLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCHEDULE_ADJUST_TASK_LOG".
 */
public class ScheduleAdjustTaskLogDao extends AbstractDao<ScheduleAdjustTaskLog, String> {

    public static final String TABLENAME = "SCHEDULE_ADJUST_TASK_LOG";

    /**
     * Properties of entity ScheduleAdjustTaskLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Log_uuid = new Property(0, String.class, "log_uuid", true, "LOG_UUID");
        /**
         * Primitive long property backed by a NOT NULL column, so task_id is always bound and is
         * read without an isNull check.
         */
        public final static Property Task_id = new Property(1, long.class, "task_id", false, "TASK_ID");
    }

    public ScheduleAdjustTaskLogDao(DaoConfig config) {
        super(config);
    }

    public ScheduleAdjustTaskLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A null log_uuid cannot be stored: the key column is NOT NULL, and bindValues leaves the
        // parameter NULL when the field is null.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE_ADJUST_TASK_LOG\" (" +
                "\"LOG_UUID\" TEXT PRIMARY KEY NOT NULL," + // 0: log_uuid
                "\"TASK_ID\" INTEGER NOT NULL);"); // 1: task_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULE_ADJUST_TASK_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScheduleAdjustTaskLog entity) {
        // Clears values bound for an earlier entity before binding, so a null log_uuid is sent as
        // NULL and not as a leftover value.
        stmt.clearBindings();

        String log_uuid = entity.getLog_uuid();
        if (log_uuid != null) {
            stmt.bindString(1, log_uuid);
        }
        stmt.bindLong(2, entity.getTask_id());
    }

    /**
     * Same two bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ScheduleAdjustTaskLog entity) {
        stmt.clearBindings();

        String log_uuid = entity.getLog_uuid();
        if (log_uuid != null) {
            stmt.bindString(1, log_uuid);
        }
        stmt.bindLong(2, entity.getTask_id());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ScheduleAdjustTaskLog readEntity(Cursor cursor, int offset) {
        ScheduleAdjustTaskLog entity = new ScheduleAdjustTaskLog(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // log_uuid
            cursor.getLong(offset + 1) // task_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScheduleAdjustTaskLog entity, int offset) {
        // Refills an existing entity in place from columns offset and offset + 1, in the order the
        // constructor path reads them.
        entity.setLog_uuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTask_id(cursor.getLong(offset + 1));
     }

    @Override
    protected final String updateKeyAfterInsert(ScheduleAdjustTaskLog entity, long rowId) {
        // Returns the entity's own log_uuid; rowId is not a key for this table.
        return entity.getLog_uuid();
    }

    @Override
    public String getKey(ScheduleAdjustTaskLog entity) {
        if(entity != null) {
            return entity.getLog_uuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScheduleAdjustTaskLog entity) {
        return entity.getLog_uuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
