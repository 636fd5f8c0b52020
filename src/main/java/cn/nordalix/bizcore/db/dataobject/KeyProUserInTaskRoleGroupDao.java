/*
 * Maps KeyProUserInTaskRoleGroup objects to rows of a nine-column SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long in _id. It has the same project, task, role and time
 * columns as the role-group table plus GROUP_ID and USER_ID, all plain INTEGER columns with no
 * foreign keys, so nothing in the schema ties GROUP_ID to the other table's _id. The Properties
 * ordinals, createTable's column order, the bind indexes in both bindValues overloads and the
 * offsets in readEntity share one order and must change together. bindValues fills a reused
 * statement for inserts and updates, updateKeyAfterInsert writes the new row id back, and readKey
 * and readEntity rebuild objects from a cursor.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProUserInTaskRoleGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "KEY_PRO_USER_IN_TASK_ROLE_GROUP".
*/
public class KeyProUserInTaskRoleGroupDao extends AbstractDao<KeyProUserInTaskRoleGroup, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out as a
     * literal.
     */
    public static final String TABLENAME = "KEY_PRO_USER_IN_TASK_ROLE_GROUP";

    /**
     * Properties of entity KeyProUserInTaskRoleGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 8 in column order; the ordinal is the cursor offset readEntity adds
         * and ordinal plus one is the bind index, e.g. Group_id is ordinal 4 and bind index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Project_id = new Property(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Big_task_id = new Property(2, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static Property Role_type = new Property(3, Integer.class, "role_type", false, "ROLE_TYPE");
        public final static Property Group_id = new Property(4, Long.class, "group_id", false, "GROUP_ID");
        public final static Property User_id = new Property(5, Long.class, "user_id", false, "USER_ID");
        public final static Property Create_at = new Property(6, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Update_at = new Property(7, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(8, Long.class, "delete_at", false, "DELETE_AT");
    }


    public KeyProUserInTaskRoleGroupDao(DaoConfig config) {
        super(config);
    }
    
    public KeyProUserInTaskRoleGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_USER_IN_TASK_ROLE_GROUP\" (" +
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
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_USER_IN_TASK_ROLE_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProUserInTaskRoleGroup entity) {
        // The statement is reused, so earlier values are cleared first; any null field below then
        // stays unbound and is stored as NULL.
        stmt.clearBindings();
 
        // A null id stays unbound, letting SQLite choose the INTEGER PRIMARY KEY row id that
        // updateKeyAfterInsert later copies back.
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
            // The Integer widens to long here; readEntity narrows it back with getInt.
            stmt.bindLong(4, role_type);
        }
 
        // The two columns that set this table apart take bind indexes 5 and 6, which shifts the
        // three time columns to 7, 8 and 9.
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

    /**
     * Same bindings as the DatabaseStatement overload, for the Android SQLiteStatement type; both
     * must be edited together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProUserInTaskRoleGroup entity) {
        stmt.clearBindings();
 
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
        // Reads the key from the first of this entity's columns and gives null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KeyProUserInTaskRoleGroup readEntity(Cursor cursor, int offset) {
        // Offset is where this table's columns begin, so with offset 2 user_id is read from column
        // 7; every NULL column becomes a null field rather than 0.
        KeyProUserInTaskRoleGroup entity = new KeyProUserInTaskRoleGroup(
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
    public void readEntity(Cursor cursor, KeyProUserInTaskRoleGroup entity, int offset) {
        // Replaces every field of the given entity, id included, with this row's values.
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
    protected final Long updateKeyAfterInsert(KeyProUserInTaskRoleGroup entity, long rowId) {
        // Stores the row id assigned on insert so the entity carries its key, and returns it boxed
        // for the base class.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KeyProUserInTaskRoleGroup entity) {
        // Null-safe, unlike hasKey, which calls getId on the entity without a check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(KeyProUserInTaskRoleGroup entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
