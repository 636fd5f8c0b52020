/*
 * Maps PollingTaskRole entities to rows of the POLLING_TASK_ROLE table, keyed by a nullable Long
 * id in "_id" with four required numeric columns. The bindValues overloads fill slots 1 to 5 in
 * column order, and readEntity takes columns offset+0 through offset+4 in that same order. When an
 * insert leaves the id unbound, SQLite assigns one and updateKeyAfterInsert writes it back into
 * the entity for getKey and hasKey.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.polling.PollingTaskRole;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POLLING_TASK_ROLE".
 */
public class PollingTaskRoleDao extends AbstractDao<PollingTaskRole, Long> {

    public static final String TABLENAME = "POLLING_TASK_ROLE";

    /**
     * Properties of entity PollingTaskRole.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        /**
         * Declared with the Integer wrapper but stored in a NOT NULL column and read back with
         * getInt.
         */
        public final static Property Role_type = new Property(2, Integer.class, "role_type", false, "ROLE_TYPE");
        public final static Property Task_id = new Property(3, Long.class, "task_id", false, "TASK_ID");
        public final static Property Project_id = new Property(4, Long.class, "project_id", false, "PROJECT_ID");
    }


    public PollingTaskRoleDao(DaoConfig config) {
        super(config);
    }

    public PollingTaskRoleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except "_id" is NOT NULL, and "_id" as INTEGER PRIMARY KEY aliases the
        // rowid so SQLite can fill it.
        db.execSQL("CREATE TABLE " + constraint + "\"POLLING_TASK_ROLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"ROLE_TYPE\" INTEGER NOT NULL ," + // 2: role_type
                "\"TASK_ID\" INTEGER NOT NULL ," + // 3: task_id
                "\"PROJECT_ID\" INTEGER NOT NULL );"); // 4: project_id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLLING_TASK_ROLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PollingTaskRole entity) {
        // Clears slots first so a reused statement never keeps the previous entity's id when this
        // entity's id is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, letting SQLite pick the rowid.
            stmt.bindLong(1, id);
        }
        // The four remaining values are bound with no null checks, matching their NOT NULL
        // columns; role_type is stored as a SQLite integer, so 2 is written as 2.
        stmt.bindLong(2, entity.getUser_id());
        stmt.bindLong(3, entity.getRole_type());
        stmt.bindLong(4, entity.getTask_id());
        stmt.bindLong(5, entity.getProject_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PollingTaskRole entity) {
        // Mirrors the DatabaseStatement overload slot for slot; changes must go into both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUser_id());
        stmt.bindLong(3, entity.getRole_type());
        stmt.bindLong(4, entity.getTask_id());
        stmt.bindLong(5, entity.getProject_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null when the key column is NULL, otherwise its long value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PollingTaskRole readEntity(Cursor cursor, int offset) {
        // Column index is offset plus ordinal, so with offset 0 task_id is column 3; only the id
        // is checked for NULL before reading.
        PollingTaskRole entity = new PollingTaskRole(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // user_id
                cursor.getInt(offset + 2), // role_type
                cursor.getLong(offset + 3), // task_id
                cursor.getLong(offset + 4) // project_id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PollingTaskRole entity, int offset) {
        // Refreshes an existing instance in place from the same column positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getLong(offset + 1));
        entity.setRole_type(cursor.getInt(offset + 2));
        entity.setTask_id(cursor.getLong(offset + 3));
        entity.setProject_id(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(PollingTaskRole entity, long rowId) {
        // The insert's rowId equals "_id" here because the column aliases the rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PollingTaskRole entity) {
        // Tolerates a null entity by returning null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PollingTaskRole entity) {
        // Throws on a null entity; true only once an id has been set or written back after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing instances of this entity.
        return true;
    }

}
