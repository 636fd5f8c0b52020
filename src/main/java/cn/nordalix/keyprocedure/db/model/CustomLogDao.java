/*
 * Maps CustomLog objects to rows of the CUSTOM_LOG table and back for greenDAO. The static
 * createTable and dropTable methods build the table's SQL. bindValues copies an entity's nine
 * fields into statement parameters 1 to 9, while readKey and both readEntity forms read the same
 * nine columns from a cursor starting at a given offset. The column order in Properties, the
 * CREATE TABLE text, the bind indexes and the cursor offsets must stay in step, because every
 * method addresses columns only by position.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "CUSTOM_LOG".
*/
public class CustomLogDao extends a_2<CustomLog, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CUSTOM_LOG";  // 数据库表名

    /**
     * Properties of entity CustomLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, which is also its cursor offset and one
         * less than its bind index; the fourth argument is true only for Id, the column declared
         * INTEGER PRIMARY KEY.
         */
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f App_version = new f(1, String.class, "app_version", false, "APP_VERSION");
        public final static f System_version = new f(2, String.class, "system_version", false, "SYSTEM_VERSION");
        public final static f Primary_key = new f(3, String.class, "primary_key", false, "PRIMARY_KEY");
        public final static f Secondary_key = new f(4, String.class, "secondary_key", false, "SECONDARY_KEY");
        public final static f Detail = new f(5, String.class, "detail", false, "DETAIL");
        public final static f Create_at = new f(6, Long.class, "create_at", false, "CREATE_AT");
        public final static f Path = new f(7, String.class, "path", false, "PATH");
        public final static f Sync_flag = new f(8, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }


    public CustomLogDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public CustomLogDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // With ifNotExists true the text becomes CREATE TABLE IF NOT EXISTS "CUSTOM_LOG" (...), so
        // running it where the table already exists does not raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.a("CREATE TABLE " + constraint + "\"CUSTOM_LOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APP_VERSION\" TEXT NOT NULL ," + // 1: app_version
                "\"SYSTEM_VERSION\" TEXT NOT NULL ," + // 2: system_version
                "\"PRIMARY_KEY\" TEXT NOT NULL ," + // 3: primary_key
                "\"SECONDARY_KEY\" TEXT NOT NULL ," + // 4: secondary_key
                "\"DETAIL\" TEXT," + // 5: detail
                "\"CREATE_AT\" INTEGER," + // 6: create_at
                "\"PATH\" TEXT," + // 7: path
                "\"SYNC_FLAG\" INTEGER NOT NULL );"); // 8: sync_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_LOG\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(c stmt, CustomLog entity) {
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        stmt.a(2, entity.getApp_version());
        stmt.a(3, entity.getSystem_version());
        stmt.a(4, entity.getPrimary_key());
        stmt.a(5, entity.getSecondary_key());
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.a(6, detail);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.a(7, create_at);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.a(8, path);
        }
        stmt.a(9, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomLog entity) {
        // The statement may be reused, and a null optional field skips its bind below; without
        // clearing, the previous entity's value would stay in that slot and be written instead of
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, and on insert SQLite then assigns the next row id
        // to the INTEGER PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These four are bound without null checks, and Android's bindString throws
        // IllegalArgumentException for a null value.
        stmt.bindString(2, entity.getApp_version());
        stmt.bindString(3, entity.getSystem_version());
        stmt.bindString(4, entity.getPrimary_key());
        stmt.bindString(5, entity.getSecondary_key());
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(6, detail);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(7, create_at);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        stmt.bindLong(9, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row; a NULL _id gives a
        // null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CustomLog readEntity(Cursor cursor, int offset) {
        // Columns 1 to 4 are read without isNull checks because the table declares them NOT NULL.
        // Columns 5 to 7 become null instead of the 0 that getLong returns for NULL. SYNC_FLAG is
        // true for any non-zero value, so 1 gives true and 0 gives false.
        CustomLog entity = new CustomLog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // app_version
            cursor.getString(offset + 2), // system_version
            cursor.getString(offset + 3), // primary_key
            cursor.getString(offset + 4), // secondary_key
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // detail
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // create_at
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // path
            cursor.getShort(offset + 8) != 0 // sync_flag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomLog entity, int offset) {
        // Overwrites every field of the given entity, setting a field to null where the row holds
        // NULL, with the same offsets as the constructing form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApp_version(cursor.getString(offset + 1));
        entity.setSystem_version(cursor.getString(offset + 2));
        entity.setPrimary_key(cursor.getString(offset + 3));
        entity.setSecondary_key(cursor.getString(offset + 4));
        entity.setDetail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreate_at(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSync_flag(cursor.getShort(offset + 8) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CustomLog entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, SQLite uses it as the row id, so rowId is
        // the new id; storing it makes hasKey return true from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CustomLog entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CustomLog entity) {
        // Unlike getKey, this dereferences entity directly, so the argument must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
