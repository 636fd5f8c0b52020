/*
 * Maps PhotoDeleteLog objects to and from the three-column PHOTO_DELETE_LOG table, keyed by an md5
 * text value and holding a nullable path and create_at. createTable and dropTable issue the
 * table's SQL, bindValues passes an entity's fields by position, and readKey and readEntity read a
 * row back from a cursor offset. The column order (0 md5, 1 path, 2 create_at) must agree across
 * all of them. Because md5 is the primary key, the table holds at most one row per md5 value.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/** 
 * DAO for table "PHOTO_DELETE_LOG".
*/
public class PhotoDeleteLogDao extends a_2<PhotoDeleteLog, String> {

    public static final String TABLENAME = "PHOTO_DELETE_LOG";

    /**
     * Properties of entity PhotoDeleteLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Md5 is the only entry with true as its fourth argument, matching the PRIMARY KEY column
         * in createTable.
         */
        public final static f Md5 = new f(0, String.class, "md5", true, "MD5");
        public final static f Path = new f(1, String.class, "path", false, "PATH");
        public final static f Create_at = new f(2, Long.class, "create_at", false, "CREATE_AT");
    }


    public PhotoDeleteLogDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public PhotoDeleteLogDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MD5 is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a row whose md5 is null or already
        // present.
        db.a("CREATE TABLE " + constraint + "\"PHOTO_DELETE_LOG\" (" + //
                "\"MD5\" TEXT PRIMARY KEY NOT NULL ," + // 0: md5
                "\"PATH\" TEXT," + // 1: path
                "\"CREATE_AT\" INTEGER);"); // 2: create_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_DELETE_LOG\"";
        db.a(sql);
    }

    /**
     * Mirrors the SQLiteStatement overload below position by position: md5 at 1, path at 2,
     * create_at at 3.
     */
    @Override
    protected final void bindValues(c stmt, PhotoDeleteLog entity) {
        stmt.d();
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.a(1, md5);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.a(2, path);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.a(3, create_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoDeleteLog entity) {
        // Clearing first keeps a reused statement from carrying a previous entity's path or
        // create_at into this row when those fields are null here.
        stmt.clearBindings();
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(1, md5);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(3, create_at);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Each column is checked with isNull first, so a NULL path or create_at becomes a Java null.
     * The columns are read from offset+0 through offset+2.
     */
    @Override
    public PhotoDeleteLog readEntity(Cursor cursor, int offset) {
        PhotoDeleteLog entity = new PhotoDeleteLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // md5
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // create_at
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhotoDeleteLog entity, int offset) {
        entity.setMd5(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreate_at(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /**
     * The key is the md5 text itself, so the SQLite row id passed in is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(PhotoDeleteLog entity, long rowId) {
        return entity.getMd5();
    }
    
    @Override
    public String getKey(PhotoDeleteLog entity) {
        if(entity != null) {
            return entity.getMd5();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity, unlike getKey, and returns false when the md5 is null.
     */
    @Override
    public boolean hasKey(PhotoDeleteLog entity) {
        return entity.getMd5() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
