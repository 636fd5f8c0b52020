/*
 * Stores FileResource records in a three-column SQLite table through greenDAO's AbstractDao, keyed
 * by the text md5 column, with nullable url and path. greenDAO writes rows through bindValues and
 * rebuilds objects from cursors through readKey and readEntity. All of these, plus Properties and
 * createTable, rely on the same order: md5, url, path.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.FileResource;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_RESOURCE".
 */
public class FileResourceDao extends AbstractDao<FileResource, String> {

    public static final String TABLENAME = "FILE_RESOURCE";

    /**
     * Properties of entity FileResource.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is MD5's cursor offset, and bind slot 1 is its position in statements. The
         * true flag marks it as the primary key.
         */
        public final static Property Md5 = new Property(0, String.class, "md5", true, "MD5");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
    }


    public FileResourceDao(DaoConfig config) {
        super(config);
    }

    public FileResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // MD5 alone is NOT NULL, so an entity with no md5 cannot be inserted, and a repeated md5
        // conflicts with the existing row.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_RESOURCE\" (" +
                "\"MD5\" TEXT PRIMARY KEY NOT NULL ," + // 0: md5
                "\"URL\" TEXT," + // 1: url
                "\"PATH\" TEXT);"); // 2: path
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_RESOURCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileResource entity) {
        // Clearing first means url or path set to null goes in as SQL NULL rather than keeping a
        // value bound for an earlier entity on this statement.
        stmt.clearBindings();

        String md5 = entity.getMd5();
        if (md5 != null) {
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
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileResource entity) {
        stmt.clearBindings();

        String md5 = entity.getMd5();
        if (md5 != null) {
            // Bind slots run one above the ordinals: md5 in 1, url in 2, path in 3. The
            // DatabaseStatement overload must match this one.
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
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public FileResource readEntity(Cursor cursor, int offset) {
        // offset shifts all three reads together. With offset 4, md5, url and path come from
        // columns 4, 5 and 6, and any NULL column stays null.
        FileResource entity = new FileResource(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // md5
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // path
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileResource entity, int offset) {
        // Refreshes an existing entity in place, and a NULL column overwrites the current field
        // value with null.
        entity.setMd5(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(FileResource entity, long rowId) {
        // rowId is ignored because the key is the md5 string the entity already holds, not
        // SQLite's rowid.
        return entity.getMd5();
    }

    @Override
    public String getKey(FileResource entity) {
        if (entity != null) {
            return entity.getMd5();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileResource entity) {
        // The entity must be non-null here, unlike in getKey. A null md5 returns false.
        return entity.getMd5() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
