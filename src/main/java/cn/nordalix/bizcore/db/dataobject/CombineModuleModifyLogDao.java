/*
 * Persists CombineModuleModifyLog objects in the COMBINE_MODULE_MODIFY_LOG SQLite table through
 * the greenDAO base class. The schema methods create or drop the table, and the bindValues pair
 * turns an entity into positional statement parameters. readKey and the two readEntity methods
 * turn cursor rows back into objects. After an insert, the generated row id is written into the
 * entity, tying later key lookups to that row. Because columns are addressed only by position,
 * Properties ordinals, CREATE TABLE order, bind indexes and cursor offsets must change together.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.combine.CombineModuleModifyLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 *
 * DAO for table "COMBINE_MODULE_MODIFY_LOG".
*/
public class CombineModuleModifyLogDao extends AbstractDao<CombineModuleModifyLog, Long> {

    public static final String TABLENAME = "COMBINE_MODULE_MODIFY_LOG";

    /**
     * Properties of entity CombineModuleModifyLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppName = new Property(1, String.class, "appName", false, "APP_NAME");
        public final static Property TeamId = new Property(2, Long.class, "teamId", false, "TEAM_ID");
        public final static Property ProjectId = new Property(3, Long.class, "projectId", false, "PROJECT_ID");
        /**
         * AddOrDelete is the only Integer property. It is stored in an INTEGER column, bound as a
         * long and read back with getInt.
         */
        public final static Property AddOrDelete = new Property(4, Integer.class, "addOrDelete", false, "ADD_OR_DELETE");
        public final static Property Create_at = new Property(5, Long.class, "create_at", false, "CREATE_AT");
    }


    public CombineModuleModifyLogDao(DaoConfig config) {
        super(config);
    }
    
    public CombineModuleModifyLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The six columns follow ordinal order. Only _id carries a constraint, so every other
        // column is nullable and has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"COMBINE_MODULE_MODIFY_LOG\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APP_NAME\" TEXT," + // 1: appName
                "\"TEAM_ID\" INTEGER," + // 2: teamId
                "\"PROJECT_ID\" INTEGER," + // 3: projectId
                "\"ADD_OR_DELETE\" INTEGER," + // 4: addOrDelete
                "\"CREATE_AT\" INTEGER);"); // 5: create_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMBINE_MODULE_MODIFY_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CombineModuleModifyLog entity) {
        // Clears leftovers from the previous use of this reused statement, so any field left
        // unbound below is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(2, appName);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(3, teamId);
        }
 
        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(4, projectId);
        }
 
        Integer addOrDelete = entity.getAddOrDelete();
        if (addOrDelete != null) {
            // The Integer widens to long for bindLong. SQLite has a single integer storage class,
            // so a value of 1 is stored as the integer 1 and nothing is lost.
            stmt.bindLong(5, addOrDelete);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(6, create_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CombineModuleModifyLog entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement. Parameter
        // indexes are one-based, so create_at at ordinal 5 binds at index 6.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(2, appName);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(3, teamId);
        }
 
        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(4, projectId);
        }
 
        Integer addOrDelete = entity.getAddOrDelete();
        if (addOrDelete != null) {
            stmt.bindLong(5, addOrDelete);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(6, create_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the entity's first column, at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CombineModuleModifyLog readEntity(Cursor cursor, int offset) {
        // Reads six consecutive columns starting at offset; for example, offset 0 gives id from
        // column 0 and create_at from column 5. isNull is checked first so that a NULL column
        // becomes null instead of a number.
        CombineModuleModifyLog entity = new CombineModuleModifyLog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appName
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // teamId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // projectId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // addOrDelete
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // create_at
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CombineModuleModifyLog entity, int offset) {
        // On the refresh path all six fields are set, so a column that became NULL clears the
        // matching field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeamId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setProjectId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAddOrDelete(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCreate_at(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CombineModuleModifyLog entity, long rowId) {
        // rowId comes from the insert. Writing it back makes hasKey return true for this object.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CombineModuleModifyLog entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CombineModuleModifyLog entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that rows of this entity may be updated as well as inserted.
        return true;
    }
    
}
