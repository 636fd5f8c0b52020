/*
 * Stores FileUploadLog records in a seven-column SQLite table through greenDAO's AbstractDao,
 * keyed by the text md5 column. The other six columns are nullable text: url, path, two targets,
 * module_name and msg. greenDAO fills write statements with bindValues and maps cursor rows back
 * with readKey and the two readEntity methods. Properties, createTable, the bind slots and the
 * cursor offsets share one column order, so changing a column means updating each of them.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.FileUploadLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_UPLOAD_LOG".
 */
public class FileUploadLogDao extends AbstractDao<FileUploadLog, String> {

    public static final String TABLENAME = "FILE_UPLOAD_LOG";

    /**
     * Properties of entity FileUploadLog.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset of MD5 and slot 1 is its bind position. The true flag
         * marks the primary key.
         */
        public final static Property Md5 = new Property(0, String.class, "md5", true, "MD5");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property Target1 = new Property(3, String.class, "target1", false, "TARGET1");
        public final static Property Target2 = new Property(4, String.class, "target2", false, "TARGET2");
        public final static Property Module_name = new Property(5, String.class, "module_name", false, "MODULE_NAME");
        /**
         * msg is last at ordinal 6, so it binds in slot 7 and reads from offset + 6.
         */
        public final static Property Msg = new Property(6, String.class, "msg", false, "MSG");
    }

    public FileUploadLogDao(DaoConfig config) {
        super(config);
    }

    public FileUploadLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is TEXT, and only MD5 is NOT NULL. An entity with a null md5 fails on
        // insert, and a duplicate md5 conflicts with the row already stored.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_UPLOAD_LOG\" (" +
                "\"MD5\" TEXT PRIMARY KEY NOT NULL ," + // 0: md5
                "\"URL\" TEXT," + // 1: url
                "\"PATH\" TEXT," + // 2: path
                "\"TARGET1\" TEXT," + // 3: target1
                "\"TARGET2\" TEXT," + // 4: target2
                "\"MODULE_NAME\" TEXT," + // 5: module_name
                "\"MSG\" TEXT);"); // 6: msg
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the drop raise an SQL error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_UPLOAD_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileUploadLog entity) {
        // Without clearing, a reused statement would keep the values bound for the previous entity
        // in slots this entity leaves null.
        stmt.clearBindings();

        // A field is bound only when non-null, at its ordinal plus one. An unbound slot is written
        // as SQL NULL.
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

        String target1 = entity.getTarget1();
        if (target1 != null) {
            stmt.bindString(4, target1);
        }

        String target2 = entity.getTarget2();
        if (target2 != null) {
            stmt.bindString(5, target2);
        }

        String module_name = entity.getModule_name();
        if (module_name != null) {
            stmt.bindString(6, module_name);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(7, msg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileUploadLog entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement, so both must
        // list the same fields in the same slots.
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

        String target1 = entity.getTarget1();
        if (target1 != null) {
            stmt.bindString(4, target1);
        }

        String target2 = entity.getTarget2();
        if (target2 != null) {
            stmt.bindString(5, target2);
        }

        String module_name = entity.getModule_name();
        if (module_name != null) {
            stmt.bindString(6, module_name);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(7, msg);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the md5 column at offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public FileUploadLog readEntity(Cursor cursor, int offset) {
        // offset marks the entity's first column in the row. At offset 0, md5 through msg occupy
        // columns 0 to 6. At offset 3, they occupy columns 3 to 9.
        FileUploadLog entity = new FileUploadLog(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // md5
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // target1
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // target2
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // module_name
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // msg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileUploadLog entity, int offset) {
        // Sets all seven fields on an existing object, so a NULL column replaces a previously held
        // value with null.
        entity.setMd5(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTarget1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTarget2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModule_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(FileUploadLog entity, long rowId) {
        // The key is the md5 text, not SQLite's rowid, so rowId is discarded and the entity's own
        // md5 is returned.
        return entity.getMd5();
    }

    @Override
    public String getKey(FileUploadLog entity) {
        if (entity != null) {
            return entity.getMd5();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileUploadLog entity) {
        // No null check is made on the entity, so it must not be null. A null md5 gives false, and
        // an entity in that state cannot be inserted.
        return entity.getMd5() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
