/*
 * Maps CombineModuleJump objects to and from rows of the COMBINE_MODULE_JUMP SQLite table for the
 * greenDAO base class. createTable and dropTable manage the schema. The two bindValues methods
 * copy entity fields into statement parameters, and readKey and readEntity rebuild objects from
 * cursor columns. Every step addresses columns only by position, so the order in Properties, the
 * CREATE TABLE text, the bind indexes and the cursor offsets must agree.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.combine.CombineModuleJump;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 *
 * DAO for table "COMBINE_MODULE_JUMP".
*/
public class CombineModuleJumpDao extends AbstractDao<CombineModuleJump, Long> {

    public static final String TABLENAME = "COMBINE_MODULE_JUMP";

    /**
     * Properties of entity CombineModuleJump.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark _id as the primary key. Each ordinal equals the
         * column's position in createTable and its cursor position counted from the entity's
         * offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Event = new Property(1, String.class, "event", false, "EVENT");
        public final static Property To_app_id = new Property(2, Long.class, "to_app_id", false, "TO_APP_ID");
        public final static Property To_app_name = new Property(3, String.class, "to_app_name", false, "TO_APP_NAME");
        public final static Property Create_at = new Property(4, Long.class, "create_at", false, "CREATE_AT");
    }


    public CombineModuleJumpDao(DaoConfig config) {
        super(config);
    }
    
    public CombineModuleJumpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns one when an
        // insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COMBINE_MODULE_JUMP\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EVENT\" TEXT," + // 1: event
                "\"TO_APP_ID\" INTEGER," + // 2: to_app_id
                "\"TO_APP_NAME\" TEXT," + // 3: to_app_name
                "\"CREATE_AT\" INTEGER);"); // 4: create_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMBINE_MODULE_JUMP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CombineModuleJump entity) {
        // The statement is reused across entities. Clearing first makes every field skipped below
        // NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite picks the key and updateKeyAfterInsert copies it back
        // into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String event = entity.getEvent();
        if (event != null) {
            stmt.bindString(2, event);
        }
 
        Long to_app_id = entity.getTo_app_id();
        if (to_app_id != null) {
            stmt.bindLong(3, to_app_id);
        }
 
        String to_app_name = entity.getTo_app_name();
        if (to_app_name != null) {
            stmt.bindString(4, to_app_name);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(5, create_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CombineModuleJump entity) {
        // Same bindings as the Database overload, but for the platform SQLiteStatement, and the
        // two must keep identical indexes. Parameters are one-based, so property ordinal n binds
        // at index n+1.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String event = entity.getEvent();
        if (event != null) {
            stmt.bindString(2, event);
        }
 
        Long to_app_id = entity.getTo_app_id();
        if (to_app_id != null) {
            stmt.bindLong(3, to_app_id);
        }
 
        String to_app_name = entity.getTo_app_name();
        if (to_app_name != null) {
            stmt.bindString(4, to_app_name);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(5, create_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CombineModuleJump readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 3 the id comes from column 3 and
        // create_at from column 7. Each NULL column becomes a null field.
        CombineModuleJump entity = new CombineModuleJump(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // event
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // to_app_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // to_app_name
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // create_at
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CombineModuleJump entity, int offset) {
        // Overwrites every field of the existing object, including with null, so no stale value
        // survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEvent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTo_app_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTo_app_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreate_at(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CombineModuleJump entity, long rowId) {
        // Stores the SQLite-assigned row id in the entity so later updates and deletes can find
        // its row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CombineModuleJump entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CombineModuleJump entity) {
        // Only a non-null id counts as a key, so an id of 0 still returns true.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
