/*
 * Maps KeyProTaskRoleGroup objects to rows of a seven-column SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long held in _id. The Properties ordinals, the column order in
 * createTable, the bind indexes in both bindValues overloads and the cursor offsets in readEntity
 * all follow one order, so moving a column means changing all of them together. On insert,
 * bindValues writes an entity into a reused statement and the base class then passes the new row
 * id to updateKeyAfterInsert. On query, readKey and readEntity rebuild the key and the entity from
 * a cursor, and every column may be NULL.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTaskRoleGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "KEY_PRO_TASK_ROLE_GROUP".
*/
public class KeyProTaskRoleGroupDao extends AbstractDao<KeyProTaskRoleGroup, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which repeat it as a literal
     * instead of using this constant.
     */
    public static final String TABLENAME = "KEY_PRO_TASK_ROLE_GROUP";

    /**
     * Properties of entity KeyProTaskRoleGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is what readEntity adds to its offset, and ordinal plus one is the bind
         * index, e.g. Role_type is ordinal 3 and bind index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Project_id = new Property(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Big_task_id = new Property(2, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static Property Role_type = new Property(3, Integer.class, "role_type", false, "ROLE_TYPE");
        public final static Property Create_at = new Property(4, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Update_at = new Property(5, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(6, Long.class, "delete_at", false, "DELETE_AT");
    }


    public KeyProTaskRoleGroupDao(DaoConfig config) {
        super(config);
    }
    
    public KeyProTaskRoleGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing on an existing table; without it, a
        // second call fails because the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_TASK_ROLE_GROUP\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROJECT_ID\" INTEGER," + // 1: project_id
                "\"BIG_TASK_ID\" INTEGER," + // 2: big_task_id
                "\"ROLE_TYPE\" INTEGER," + // 3: role_type
                "\"CREATE_AT\" INTEGER," + // 4: create_at
                "\"UPDATE_AT\" INTEGER," + // 5: update_at
                "\"DELETE_AT\" INTEGER);"); // 6: delete_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_TASK_ROLE_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProTaskRoleGroup entity) {
        // The statement is reused from one entity to the next, so clearing drops the previous
        // entity's values; a null field below is then left unbound, which SQLite treats as NULL.
        stmt.clearBindings();
 
        // A null id stays unbound, so the INTEGER PRIMARY KEY column gets a new row id from
        // SQLite, which updateKeyAfterInsert then copies into the entity.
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

    /**
     * Same bindings as the DatabaseStatement overload, for the Android SQLiteStatement type; the
     * two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProTaskRoleGroup entity) {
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
        // Reads only the key column at the start of this entity's columns and returns null when
        // _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KeyProTaskRoleGroup readEntity(Cursor cursor, int offset) {
        // Offset is where this table's columns begin in the cursor, so with offset 3 role_type is
        // read from column 6; a NULL column gives a null field, not 0.
        KeyProTaskRoleGroup entity = new KeyProTaskRoleGroup(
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
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeyProTaskRoleGroup entity, int offset) {
        // Overwrites every field of the given entity, id included, with this row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProject_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBig_task_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRole_type(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCreate_at(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setUpdate_at(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDelete_at(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(KeyProTaskRoleGroup entity, long rowId) {
        // Stores the row id SQLite assigned so the entity is keyed after insert, and returns it
        // boxed for the base class.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KeyProTaskRoleGroup entity) {
        // Null-safe, unlike hasKey, which calls getId on the entity directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(KeyProTaskRoleGroup entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
