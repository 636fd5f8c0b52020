/*
 * Maps ProjSetting objects to rows of the PROJ_SETTING table, keyed by a numeric id held in the
 * _id column. Because that column is INTEGER PRIMARY KEY, SQLite assigns an id when none is bound,
 * and updateKeyAfterInsert copies it back into the entity. project_id, key and value are required:
 * they are bound and read with no null handling. id, updated and deleted may be null.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "PROJ_SETTING".
*/
public class ProjSettingDao extends a_2<ProjSetting, Long> {

    public static final String TABLENAME = "PROJ_SETTING";

    /**
     * Properties of entity ProjSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the key and maps to the column named _id, not ID.
         */
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        /**
         * Project_id uses primitive long, so it can never be null, matching the NOT NULL
         * PROJECT_ID column.
         */
        public final static f Project_id = new f(1, long.class, "project_id", false, "PROJECT_ID");
        public final static f Key = new f(2, String.class, "key", false, "KEY");
        public final static f Value = new f(3, String.class, "value", false, "VALUE");
        public final static f Updated = new f(4, Long.class, "updated", false, "UPDATED");
        public final static f Deleted = new f(5, Long.class, "deleted", false, "DELETED");
    }


    public ProjSettingDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public ProjSettingDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is the row id itself, so a NULL _id on insert
        // gets a new number, normally one more than the largest present, for example 8 when the
        // highest is 7. PROJECT_ID, KEY and VALUE reject NULL.
        db.a("CREATE TABLE " + constraint + "\"PROJ_SETTING\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 1: project_id
                "\"KEY\" TEXT NOT NULL ," + // 2: key
                "\"VALUE\" TEXT NOT NULL ," + // 3: value
                "\"UPDATED\" INTEGER," + // 4: updated
                "\"DELETED\" INTEGER);"); // 5: deleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJ_SETTING\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(c stmt, ProjSetting entity) {
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        // project_id, key and value are bound unconditionally, with no null check, because their
        // columns are NOT NULL.
        stmt.a(2, entity.getProject_id());
        stmt.a(3, entity.getKey());
        stmt.a(4, entity.getValue());
 
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.a(5, updated);
        }
 
        Long deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.a(6, deleted);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjSetting entity) {
        stmt.clearBindings();
 
        // A null id is left unbound so SQLite generates the _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProject_id());
        // Android's bindString refuses a null string, so key and value must both be set before the
        // entity is written.
        stmt.bindString(3, entity.getKey());
        stmt.bindString(4, entity.getValue());
 
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(5, updated);
        }
 
        Long deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(6, deleted);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProjSetting readEntity(Cursor cursor, int offset) {
        // project_id, key and value are read directly, without isNull, since their NOT NULL
        // columns never hold NULL. The other three columns use the null-aware form.
        ProjSetting entity = new ProjSetting(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // project_id
            cursor.getString(offset + 2), // key
            cursor.getString(offset + 3), // value
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // updated
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // deleted
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProjSetting entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Same column handling as the constructor path, but it writes into an existing object
        // instead of creating one.
        entity.setProject_id(cursor.getLong(offset + 1));
        entity.setKey(cursor.getString(offset + 2));
        entity.setValue(cursor.getString(offset + 3));
        entity.setUpdated(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDeleted(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProjSetting entity, long rowId) {
        // Stores the row id SQLite assigned into the entity, so after inserting an object whose id
        // was null it carries its new key, for example 8.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProjSetting entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ProjSetting entity) {
        // entity must not be null here. A null id means the row has not been stored yet or has no
        // key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
