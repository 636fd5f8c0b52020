/*
 * Maps PhotoDownloadLog objects to rows of the PHOTO_DOWNLOAD_LOG SQLite table and back, keyed by
 * an md5 text value that the caller supplies instead of a generated row id. One column order,
 * positions 0 to 9, is shared by Properties, the CREATE TABLE text, both bindValues methods (as
 * parameters 1 to 10) and both readEntity methods (as offset plus 0 to 9). Adding or moving a
 * column therefore means changing all of them together. Writes skip null fields and reads turn SQL
 * NULL into Java null, so every field except the key can round-trip as null.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "PHOTO_DOWNLOAD_LOG".
*/
public class PhotoDownloadLogDao extends a_2<PhotoDownloadLog, String> {

    public static final String TABLENAME = "PHOTO_DOWNLOAD_LOG";

    /**
     * Properties of entity PhotoDownloadLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The leading numbers follow the CREATE TABLE column order and the readEntity offsets.
         * Only Md5 passes true, and it is the one PRIMARY KEY column.
         */
        public final static f Md5 = new f(0, String.class, "md5", true, "MD5");
        public final static f Url1 = new f(1, String.class, "url1", false, "URL1");
        public final static f Url2 = new f(2, String.class, "url2", false, "URL2");
        public final static f Url3 = new f(3, String.class, "url3", false, "URL3");
        public final static f Path = new f(4, String.class, "path", false, "PATH");
        /**
         * Param1, Param2 and Project_id are boxed Long and Extension is Integer, so each may be
         * null. All four are stored in INTEGER columns.
         */
        public final static f Param1 = new f(5, Long.class, "param1", false, "PARAM1");
        public final static f Param2 = new f(6, Long.class, "param2", false, "PARAM2");
        public final static f Project_id = new f(7, Long.class, "project_id", false, "PROJECT_ID");
        public final static f Msg = new f(8, String.class, "msg", false, "MSG");
        public final static f Extension = new f(9, Integer.class, "extension", false, "EXTENSION");
    }


    public PhotoDownloadLogDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public PhotoDownloadLogDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MD5 is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a row with a null md5, and a plain
        // INSERT of an md5 already stored breaks the key. The other nine columns accept NULL.
        db.a("CREATE TABLE " + constraint + "\"PHOTO_DOWNLOAD_LOG\" (" +
                "\"MD5\" TEXT PRIMARY KEY NOT NULL ," + // 0: md5
                "\"URL1\" TEXT," + // 1: url1
                "\"URL2\" TEXT," + // 2: url2
                "\"URL3\" TEXT," + // 3: url3
                "\"PATH\" TEXT," + // 4: path
                "\"PARAM1\" INTEGER," + // 5: param1
                "\"PARAM2\" INTEGER," + // 6: param2
                "\"PROJECT_ID\" INTEGER," + // 7: project_id
                "\"MSG\" TEXT," + // 8: msg
                "\"EXTENSION\" INTEGER);"); // 9: extension
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_DOWNLOAD_LOG\"";
        db.a(sql);
    }

    /**
     * Fills parameters 1 to 10, each one higher than its column position and in CREATE TABLE
     * order. A null field is not bound at all.
     */
    @Override
    protected final void bindValues(c stmt, PhotoDownloadLog entity) {
        stmt.d();
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.a(1, md5);
        }
 
        String url1 = entity.getUrl1();
        if (url1 != null) {
            stmt.a(2, url1);
        }
 
        String url2 = entity.getUrl2();
        if (url2 != null) {
            stmt.a(3, url2);
        }
 
        String url3 = entity.getUrl3();
        if (url3 != null) {
            stmt.a(4, url3);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.a(5, path);
        }
 
        Long param1 = entity.getParam1();
        if (param1 != null) {
            stmt.a(6, param1);
        }
 
        Long param2 = entity.getParam2();
        if (param2 != null) {
            stmt.a(7, param2);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.a(8, project_id);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.a(9, msg);
        }
 
        Integer extension = entity.getExtension();
        if (extension != null) {
            stmt.a(10, extension);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoDownloadLog entity) {
        // Bindings are cleared first because a statement object can be reused across entities.
        // Without this, a null field, which is skipped below, would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            // If md5 is null nothing is bound here, so the key column receives NULL and its NOT
            // NULL constraint makes the write fail.
            stmt.bindString(1, md5);
        }
 
        String url1 = entity.getUrl1();
        if (url1 != null) {
            stmt.bindString(2, url1);
        }
 
        String url2 = entity.getUrl2();
        if (url2 != null) {
            stmt.bindString(3, url2);
        }
 
        String url3 = entity.getUrl3();
        if (url3 != null) {
            stmt.bindString(4, url3);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        Long param1 = entity.getParam1();
        if (param1 != null) {
            stmt.bindLong(6, param1);
        }
 
        Long param2 = entity.getParam2();
        if (param2 != null) {
            stmt.bindLong(7, param2);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(8, project_id);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(9, msg);
        }
 
        Integer extension = entity.getExtension();
        if (extension != null) {
            // extension is an Integer but goes through bindLong, which widens the int to a long
            // for the INTEGER column.
            stmt.bindLong(10, extension);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the md5 key column. offset is where this entity's columns start in the row,
        // so with offset 3 the key comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PhotoDownloadLog readEntity(Cursor cursor, int offset) {
        // Arguments must stay in the constructor's parameter order, which matches the column
        // order. Each column is tested with isNull first, so a NULL PARAM2 yields a param2 of null
        // instead of a number.
        PhotoDownloadLog entity = new PhotoDownloadLog(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // md5
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url1
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url2
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url3
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // param1
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // param2
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // project_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // msg
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // extension
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhotoDownloadLog entity, int offset) {
        // Overwrites every field of an existing object, key included, from the same columns, so a
        // reused object keeps nothing from its earlier row.
        entity.setMd5(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrl1(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl2(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl3(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParam1(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setParam2(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setProject_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setMsg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExtension(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /**
     * The md5 key already lives in the entity, so the SQLite rowId is ignored and the existing md5
     * is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(PhotoDownloadLog entity, long rowId) {
        return entity.getMd5();
    }
    
    @Override
    public String getKey(PhotoDownloadLog entity) {
        if(entity != null) {
            return entity.getMd5();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(PhotoDownloadLog entity) {
        // Unlike getKey, this reads md5 without a null check, so entity must not be null. An
        // object whose md5 is null counts as having no key.
        return entity.getMd5() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
