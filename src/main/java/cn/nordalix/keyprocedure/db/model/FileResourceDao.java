/*
 * Maps FileResource objects to and from the FILE_RESOURCE table, whose five columns are an MD5
 * text primary key, file name, URL, disk path and an integer project id. createTable and dropTable
 * build the table SQL. The two bindValues overloads write an entity's fields to statement slots 1
 * to 5, and the readEntity methods read them back from cursor columns offset to offset+4. Both
 * follow the order of the Properties list. The key is the MD5 string, so the insert row id never
 * becomes the key.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/** 
 * DAO for table "FILE_RESOURCE".
*/
public class FileResourceDao extends a_2<FileResource, String> {

    public static final String TABLENAME = "FILE_RESOURCE";

    /**
     * Properties of entity FileResource.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each f runs from 0 to 4 and matches both the column order in
         * createTable and the offset readEntity adds. Only File_md5 passes true as its fourth
         * argument, matching the one PRIMARY KEY column.
         */
        public final static f File_md5 = new f(0, String.class, "file_md5", true, "FILE_MD5");
        public final static f File_name = new f(1, String.class, "file_name", false, "FILE_NAME");
        public final static f Url = new f(2, String.class, "url", false, "URL");
        public final static f Disk_path = new f(3, String.class, "disk_path", false, "DISK_PATH");
        public final static f Project_id = new f(4, Long.class, "project_id", false, "PROJECT_ID");
    }


    public FileResourceDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public FileResourceDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "FILE_RESOURCE";
        // with false the clause is empty.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only FILE_MD5 is NOT NULL. The other four columns accept NULL, which is why both bind
        // methods and both readers handle null for each field.
        db.a("CREATE TABLE " + constraint + "\"FILE_RESOURCE\" (" + //
                "\"FILE_MD5\" TEXT PRIMARY KEY NOT NULL ," + // 0: file_md5
                "\"FILE_NAME\" TEXT," + // 1: file_name
                "\"URL\" TEXT," + // 2: url
                "\"DISK_PATH\" TEXT," + // 3: disk_path
                "\"PROJECT_ID\" INTEGER);"); // 4: project_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // Same pattern as createTable: ifExists true gives DROP TABLE IF EXISTS "FILE_RESOURCE".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_RESOURCE\"";
        db.a(sql);
    }

    /**
     * Uses the same slots and the same null skipping as the SQLiteStatement overload below,
     * through the c statement's own calls: d() first, then a(index, value) for each non-null
     * field.
     */
    @Override
    protected final void bindValues(c stmt, FileResource entity) {
        stmt.d();
 
        String file_md5 = entity.getFile_md5();
        if (file_md5 != null) {
            stmt.a(1, file_md5);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.a(2, file_name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.a(3, url);
        }
 
        String disk_path = entity.getDisk_path();
        if (disk_path != null) {
            stmt.a(4, disk_path);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.a(5, project_id.longValue());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileResource entity) {
        // Clearing first matters when one statement is reused across entities. A field that is
        // null now must not keep the value bound for the previous entity, and an unbound slot goes
        // to SQLite as NULL.
        stmt.clearBindings();
 
        // Slots start at 1, one above the Properties ordinal, so file_md5 (ordinal 0) binds to
        // slot 1 and project_id (ordinal 4) to slot 5.
        String file_md5 = entity.getFile_md5();
        if (file_md5 != null) {
            stmt.bindString(1, file_md5);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(2, file_name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String disk_path = entity.getDisk_path();
        if (disk_path != null) {
            stmt.bindString(4, disk_path);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(5, project_id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, so with offset 2 it is read from cursor
        // column 2; a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FileResource readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+4 in the constructor's argument order; with offset 3,
        // file_md5 comes from column 3 and project_id from column 7. The isNull checks keep a SQL
        // NULL as Java null rather than calling getString or getLong on it.
        FileResource entity = new FileResource( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // file_md5
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // file_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // disk_path
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // project_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FileResource entity, int offset) {
        // Fills an existing entity from the same columns instead of building a new one. Every
        // field is set, null ones included, so no value from the entity's earlier state survives.
        entity.setFile_md5(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFile_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisk_path(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProject_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(FileResource entity, long rowId) {
        // The primary key is the MD5 text, not the SQLite rowid, so rowId is ignored and the key
        // the entity already carries is returned.
        return entity.getFile_md5();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FileResource entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getFile_md5();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FileResource entity) {
        // Unlike getKey, this reads from entity without a null check, so entity must be non-null.
        // An entity whose MD5 is still null counts as having no key.
        return entity.getFile_md5() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
