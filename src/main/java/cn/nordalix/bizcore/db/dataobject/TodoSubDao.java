package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.TodoSub;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TODO_SUB".
 */
public class TodoSubDao extends AbstractDao<TodoSub, String> {

    public static final String TABLENAME = "TODO_SUB";

    /**
     * Properties of entity TodoSub.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Task_id = new Property(1, Long.class, "task_id", false, "TASK_ID");
        public final static Property Module_name = new Property(2, String.class, "module_name", false, "MODULE_NAME");
        public final static Property Plan_end_on = new Property(3, Long.class, "plan_end_on", false, "PLAN_END_ON");
        public final static Property Condition_time = new Property(4, Long.class, "condition_time", false, "CONDITION_TIME");
    }


    public TodoSubDao(DaoConfig config) {
        super(config);
    }

    public TodoSubDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A TEXT primary key does not alias SQLite's row id, and NOT NULL makes an insert without
        // a uuid fail instead of storing a NULL key.
        db.execSQL("CREATE TABLE " + constraint + "\"TODO_SUB\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"TASK_ID\" INTEGER," + // 1: task_id
                "\"MODULE_NAME\" TEXT," + // 2: module_name
                "\"PLAN_END_ON\" INTEGER," + // 3: plan_end_on
                "\"CONDITION_TIME\" INTEGER);"); // 4: condition_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODO_SUB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TodoSub entity) {
        // The statement is reused, so any field skipped below as null would otherwise keep the
        // previous entity's bound value.
        stmt.clearBindings();

        // A null uuid leaves index 1 unbound, and the NOT NULL primary key then rejects the
        // insert.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(2, task_id);
        }

        String module_name = entity.getModule_name();
        if (module_name != null) {
            stmt.bindString(3, module_name);
        }

        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(4, plan_end_on);
        }

        Long condition_time = entity.getCondition_time();
        if (condition_time != null) {
            stmt.bindLong(5, condition_time);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's own SQLiteStatement; both bind the same
     * five indexes and must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TodoSub entity) {
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(2, task_id);
        }

        String module_name = entity.getModule_name();
        if (module_name != null) {
            stmt.bindString(3, module_name);
        }

        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(4, plan_end_on);
        }

        Long condition_time = entity.getCondition_time();
        if (condition_time != null) {
            stmt.bindLong(5, condition_time);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a string; with offset 2, for instance, uuid comes from column 2 and
        // condition_time from column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TodoSub readEntity(Cursor cursor, int offset) {
        TodoSub entity = new TodoSub(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // task_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // module_name
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // plan_end_on
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // condition_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TodoSub entity, int offset) {
        // Overwrites an existing instance in place; every field is reset, including to null where
        // the cell is NULL.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTask_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setModule_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlan_end_on(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCondition_time(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(TodoSub entity, long rowId) {
        // rowId is SQLite's internal row id, not the key, so it is ignored and the uuid the entity
        // already holds is returned unchanged.
        return entity.getUuid();
    }

    @Override
    public String getKey(TodoSub entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TodoSub entity) {
        // An entity counts as keyed as soon as its uuid is set, even if it has never been stored;
        // a null entity throws here.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
