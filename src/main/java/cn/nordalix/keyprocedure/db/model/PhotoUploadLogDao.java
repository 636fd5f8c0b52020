/*
 * Maps PhotoUploadLog objects to rows of the PHOTO_UPLOAD_LOG SQLite table, keyed by an md5 string
 * that the caller supplies. Seven columns, positions 0 to 6, appear in the same order in
 * Properties, the CREATE TABLE text, both bindValues methods (as parameters 1 to 7) and both
 * readEntity methods (as offset plus 0 to 6), so a column change has to be made in all of them.
 * Every field except md5 may be null: writes leave it unbound and reads turn SQL NULL back into
 * null.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "PHOTO_UPLOAD_LOG".
*/
public class PhotoUploadLogDao extends a_2<PhotoUploadLog, String> {

    public static final String TABLENAME = "PHOTO_UPLOAD_LOG";

    /**
     * Properties of entity PhotoUploadLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The numbers 0 to 6 are column positions matching createTable and readEntity. Md5 alone
         * passes true and is the PRIMARY KEY.
         */
        public final static f Md5 = new f(0, String.class, "md5", true, "MD5");
        public final static f Url = new f(1, String.class, "url", false, "URL");
        public final static f Path = new f(2, String.class, "path", false, "PATH");
        /**
         * Param1, Param2 and Project_id are boxed Long, so each may be null and is stored as a
         * nullable INTEGER.
         */
        public final static f Param1 = new f(3, Long.class, "param1", false, "PARAM1");
        public final static f Param2 = new f(4, Long.class, "param2", false, "PARAM2");
        public final static f Project_id = new f(5, Long.class, "project_id", false, "PROJECT_ID");
        public final static f Msg = new f(6, String.class, "msg", false, "MSG");
    }


    public PhotoUploadLogDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public PhotoUploadLogDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so a repeat call on a database that already has the
        // table is harmless instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MD5 is TEXT PRIMARY KEY NOT NULL, so a null md5 or a plain INSERT of an md5 already
        // stored is rejected by SQLite. The remaining six columns accept NULL.
        db.a("CREATE TABLE " + constraint + "\"PHOTO_UPLOAD_LOG\" (" +
                "\"MD5\" TEXT PRIMARY KEY NOT NULL ," + // 0: md5
                "\"URL\" TEXT," + // 1: url
                "\"PATH\" TEXT," + // 2: path
                "\"PARAM1\" INTEGER," + // 3: param1
                "\"PARAM2\" INTEGER," + // 4: param2
                "\"PROJECT_ID\" INTEGER," + // 5: project_id
                "\"MSG\" TEXT);"); // 6: msg
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_UPLOAD_LOG\"";
        db.a(sql);
    }

    /**
     * Parameters 1 to 7 sit one above their column positions. Null fields are skipped and left
     * unbound.
     */
    @Override
    protected final void bindValues(c stmt, PhotoUploadLog entity) {
        stmt.d();
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.a(1, md5);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.a(2, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.a(3, path);
        }
 
        Long param1 = entity.getParam1();
        if (param1 != null) {
            stmt.a(4, param1);
        }
 
        Long param2 = entity.getParam2();
        if (param2 != null) {
            stmt.a(5, param2);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.a(6, project_id);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.a(7, msg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoUploadLog entity) {
        // Clearing first matters when the statement is reused. Otherwise a field skipped for being
        // null would carry over the value bound for the previous entity.
        stmt.clearBindings();
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            // A null md5 leaves the key parameter unbound, so the NOT NULL key column makes the
            // insert fail.
            stmt.bindString(1, md5);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
 
        Long param1 = entity.getParam1();
        if (param1 != null) {
            stmt.bindLong(4, param1);
        }
 
        Long param2 = entity.getParam2();
        if (param2 != null) {
            stmt.bindLong(5, param2);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(6, project_id);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(7, msg);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns only the md5 key, read from the first of this entity's columns, which start at
        // offset in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PhotoUploadLog readEntity(Cursor cursor, int offset) {
        // Argument order must match the PhotoUploadLog constructor and the column order. The
        // isNull tests make a NULL column arrive as null, for example a row with NULL in
        // PROJECT_ID gives project_id null.
        PhotoUploadLog entity = new PhotoUploadLog(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // md5
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // param1
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // param2
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // project_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // msg
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhotoUploadLog entity, int offset) {
        // Refills an existing object field by field from the same seven columns, key included, so
        // no value from an earlier row survives.
        entity.setMd5(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParam1(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setParam2(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setProject_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setMsg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * The key is the caller-supplied md5, so the SQLite rowId plays no part and the entity is left
     * as it was.
     */
    @Override
    protected final String updateKeyAfterInsert(PhotoUploadLog entity, long rowId) {
        return entity.getMd5();
    }
    
    @Override
    public String getKey(PhotoUploadLog entity) {
        if(entity != null) {
            return entity.getMd5();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(PhotoUploadLog entity) {
        // No null check on entity here, unlike getKey, so a null argument throws. A null md5 means
        // the entity has no key.
        return entity.getMd5() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
