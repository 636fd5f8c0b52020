/*
 * Maps UserInTaskRoleGroup objects to and from the USER_IN_TASK_ROLE_GROUP table, which has nine
 * INTEGER columns: the _id key, then project, big task, role type, group and user ids and three
 * timestamps. createTable and dropTable build the table's DDL strings. The bindValues pair writes
 * an entity into a statement by 1-based parameter index, and the readEntity pair reads a row back
 * by 0-based column position counted from an offset. The Properties positions, the CREATE TABLE
 * list, the bind indexes and the cursor reads all share one column order, so a column change must
 * be made in all four. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

public class UserInTaskRoleGroupDao extends a_2<UserInTaskRoleGroup, Long> {

    public static final String TABLENAME = "USER_IN_TASK_ROLE_GROUP";

    /**
     * The first argument of each entry equals that column's position in createTable and
     * readEntity. Only Id passes true as its fourth argument, and "_id" is the one column
     * createTable declares PRIMARY KEY.
     */
    public static class Properties {

        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f Project_id = new f(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static f Big_task_id = new f(2, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static f Role_type = new f(3, Integer.class, "role_type", false, "ROLE_TYPE");
        public final static f Group_id = new f(4, Long.class, "group_id", false, "GROUP_ID");
        public final static f User_id = new f(5, Long.class, "user_id", false, "USER_ID");
        public final static f Create_at = new f(6, Long.class, "create_at", false, "CREATE_AT");
        public final static f Update_at = new f(7, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(8, Long.class, "delete_at", false, "DELETE_AT");
    }

    public UserInTaskRoleGroupDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    /**
     * The session goes only to the superclass; unlike WorkTaskDao, this class keeps no field for
     * it.
     */
    public UserInTaskRoleGroupDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // With true the statement reads "CREATE TABLE IF NOT EXISTS ...", so running it against a
        // database that already has the table does not fail; with false SQLite rejects a second
        // create.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY without NOT NULL, so in SQLite it is the rowid and an
        // insert with no id gets one assigned. Every other column accepts NULL.
        db.a("CREATE TABLE " + constraint + "\"USER_IN_TASK_ROLE_GROUP\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROJECT_ID\" INTEGER," + // 1: project_id
                "\"BIG_TASK_ID\" INTEGER," + // 2: big_task_id
                "\"ROLE_TYPE\" INTEGER," + // 3: role_type
                "\"GROUP_ID\" INTEGER," + // 4: group_id
                "\"USER_ID\" INTEGER," + // 5: user_id
                "\"CREATE_AT\" INTEGER," + // 6: create_at
                "\"UPDATE_AT\" INTEGER," + // 7: update_at
                "\"DELETE_AT\" INTEGER);"); // 8: delete_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // With true the statement becomes "DROP TABLE IF EXISTS", so dropping a table that is
        // absent is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_IN_TASK_ROLE_GROUP\"";
        db.a(sql);
    }

    /**
     * Binds the same nine fields at the same indexes 1 to 9, and skips null fields the same way,
     * as the SQLiteStatement overload below; keep the two identical when a column changes.
     */
    @Override
    protected final void bindValues(c stmt, UserInTaskRoleGroup entity) {
        stmt.d();
 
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
 
        Long group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.a(5, group_id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.a(6, user_id);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.a(7, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(8, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(9, delete_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInTaskRoleGroup entity) {
        // Clearing first matters when one statement is reused for many rows: a field that is null
        // here is left unbound, and without the clear it would keep the previous entity's value.
        stmt.clearBindings();
 
        // Parameter indexes are column position plus one, e.g. id at position 0 binds at 1. A null
        // id stays unbound and is inserted as NULL, so SQLite assigns the rowid, which
        // updateKeyAfterInsert then stores.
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
            // The Integer role type is widened to long for bindLong, and readEntity reads it back
            // with getInt.
            stmt.bindLong(4, role_type);
        }
 
        Long group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindLong(5, group_id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(6, user_id);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(7, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(8, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(9, delete_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset+0 and checks isNull first, so a NULL key comes back
        // as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInTaskRoleGroup readEntity(Cursor cursor, int offset) {
        // Columns offset+0 through offset+8 are read in constructor order, which lets the row
        // start partway into a wider cursor. For example, offset 3 reads _id from column 3 and
        // delete_at from column 11, and any NULL column gives null.
        UserInTaskRoleGroup entity = new UserInTaskRoleGroup(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // project_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // big_task_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // role_type
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // group_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // user_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // create_at
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // update_at
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // delete_at
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInTaskRoleGroup entity, int offset) {
        // Fills an existing entity in place, using the same positions and null handling as the
        // constructing overload, and overwrites every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProject_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBig_task_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRole_type(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGroup_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCreate_at(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setUpdate_at(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDelete_at(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInTaskRoleGroup entity, long rowId) {
        // Stores rowId as the entity id and returns it. Because _id is an INTEGER PRIMARY KEY it
        // is the same value as the row's rowid, so the object and its row stay keyed alike.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInTaskRoleGroup entity) {
        // A null entity gives null instead of throwing. hasKey below has no such check and needs a
        // non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserInTaskRoleGroup entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
