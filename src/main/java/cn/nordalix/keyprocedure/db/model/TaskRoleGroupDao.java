/*
 * Maps TaskRoleGroup objects to rows of the TASK_ROLE_GROUP table, in which every column is an
 * optional INTEGER. The two bindValues overloads write the fields to statement parameters 1 to 7,
 * and readKey and both readEntity methods read them back from a cursor starting at a caller-given
 * offset. Properties, the CREATE TABLE text, the bind positions (ordinal plus one) and the cursor
 * offsets all share one column order, so adding or moving a column means changing all four
 * together.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "TASK_ROLE_GROUP".
 */
public class TaskRoleGroupDao extends a_2<TaskRoleGroup, Long> {

    public static final String TABLENAME = "TASK_ROLE_GROUP";

    /**
     * Properties of entity TaskRoleGroup.
     */
    public static class Properties {
        /**
         * The leading numbers 0 to 6 follow the column order used everywhere else in this class.
         * Only Id has true as its fourth argument, and its last argument names the "_id" column
         * created below.
         */
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f Project_id = new f(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static f Big_task_id = new f(2, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static f Role_type = new f(3, Integer.class, "role_type", false, "ROLE_TYPE");
        public final static f Create_at = new f(4, Long.class, "create_at", false, "CREATE_AT");
        public final static f Update_at = new f(5, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(6, Long.class, "delete_at", false, "DELETE_AT");
    }


    public TaskRoleGroupDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }

    public TaskRoleGroupDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is an INTEGER PRIMARY KEY, so SQLite treats it as the row id: a row inserted with
        // NULL there gets a fresh id, which updateKeyAfterInsert copies back.
        db.a("CREATE TABLE " + constraint + "\"TASK_ROLE_GROUP\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROJECT_ID\" INTEGER," + // 1: project_id
                "\"BIG_TASK_ID\" INTEGER," + // 2: big_task_id
                "\"ROLE_TYPE\" INTEGER," + // 3: role_type
                "\"CREATE_AT\" INTEGER," + // 4: create_at
                "\"UPDATE_AT\" INTEGER," + // 5: update_at
                "\"DELETE_AT\" INTEGER);"); // 6: delete_at
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_ROLE_GROUP\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(c stmt, TaskRoleGroup entity) {
        stmt.d();

        // Each position is the column ordinal plus one and matches the SQLiteStatement overload
        // below field for field. A null field is simply left unbound.
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.a(2, project_id);
        }

        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.a(3, big_task_id);
        }

        Integer role_type = entity.getRole_type();
        if (role_type != null) {
            stmt.a(4, role_type);
        }

        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.a(5, create_at);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(6, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(7, delete_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskRoleGroup entity) {
        // Clearing first matters when the statement is reused. A null field skips its bind, and
        // only this clear makes that slot NULL rather than the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, which lets SQLite choose the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }

        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(3, big_task_id);
        }

        Integer role_type = entity.getRole_type();
        if (role_type != null) {
            // role_type is an Integer but is bound with bindLong, which widens it; readEntity
            // reads it back with getInt.
            stmt.bindLong(4, role_type);
        }

        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(5, create_at);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(6, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(7, delete_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset + 0 is read, and NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TaskRoleGroup readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong and getInt return primitives
        // and cannot report NULL.
        TaskRoleGroup entity = new TaskRoleGroup(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // project_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // big_task_id
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // role_type
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // create_at
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // update_at
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // delete_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskRoleGroup entity, int offset) {
        // Overwrites every field of the existing entity in place, setting a field back to null
        // when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProject_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBig_task_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRole_type(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCreate_at(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setUpdate_at(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDelete_at(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(TaskRoleGroup entity, long rowId) {
        // Stores the database-assigned row id in the entity, after which hasKey returns true and
        // getKey returns the new id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskRoleGroup entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskRoleGroup entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity. An entity whose id is null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
