/*
 * Stores FileDownloadLog records in a twelve-column SQLite table through greenDAO's AbstractDao,
 * keyed by the md5 text column. The other eleven columns are nullable: three urls, dir, two
 * targets, module_name, three integer type fields and msg. When writing, greenDAO calls bindValues
 * to copy each non-null field into its statement slot. When reading, readKey and the two
 * readEntity methods map cursor columns back by ordinal. Properties, createTable, the bind
 * positions and the cursor offsets share one column order, so any column change has to be made in
 * each of them.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.FileDownloadLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_DOWNLOAD_LOG".
 */
public class FileDownloadLogDao extends AbstractDao<FileDownloadLog, String> {

    public static final String TABLENAME = "FILE_DOWNLOAD_LOG";

    /**
     * Properties of entity FileDownloadLog.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset of MD5, and ordinal plus one, here 1, is its bind
         * position. The true flag makes it the primary key.
         */
        public final static Property Md5 = new Property(0, String.class, "md5", true, "MD5");
        public final static Property Url1 = new Property(1, String.class, "url1", false, "URL1");
        public final static Property Url2 = new Property(2, String.class, "url2", false, "URL2");
        public final static Property Url3 = new Property(3, String.class, "url3", false, "URL3");
        public final static Property Dir = new Property(4, String.class, "dir", false, "DIR");
        public final static Property Target1 = new Property(5, String.class, "target1", false, "TARGET1");
        public final static Property Target2 = new Property(6, String.class, "target2", false, "TARGET2");
        public final static Property Module_name = new Property(7, String.class, "module_name", false, "MODULE_NAME");
        /**
         * Only the ordinals 8, 9 and 10 are Integer-typed and map to INTEGER columns. Every other
         * property is a String stored as TEXT.
         */
        public final static Property Resource_type = new Property(8, Integer.class, "resource_type", false, "RESOURCE_TYPE");
        public final static Property Resource_biz_type = new Property(9, Integer.class, "resource_biz_type", false, "RESOURCE_BIZ_TYPE");
        public final static Property Extension = new Property(10, Integer.class, "extension", false, "EXTENSION");
        /**
         * msg has the last ordinal, 11, so it binds at position 12 and is read from offset + 11.
         */
        public final static Property Msg = new Property(11, String.class, "msg", false, "MSG");
    }

    public FileDownloadLogDao(DaoConfig config) {
        super(config);
    }

    public FileDownloadLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only MD5 carries NOT NULL. A null md5 leaves slot 1 unbound, so the insert fails on the
        // constraint, while a null in any other field just stores NULL. Inserting an md5 that is
        // already present violates the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_DOWNLOAD_LOG\" (" +
                "\"MD5\" TEXT PRIMARY KEY NOT NULL ," + // 0: md5
                "\"URL1\" TEXT," + // 1: url1
                "\"URL2\" TEXT," + // 2: url2
                "\"URL3\" TEXT," + // 3: url3
                "\"DIR\" TEXT," + // 4: dir
                "\"TARGET1\" TEXT," + // 5: target1
                "\"TARGET2\" TEXT," + // 6: target2
                "\"MODULE_NAME\" TEXT," + // 7: module_name
                "\"RESOURCE_TYPE\" INTEGER," + // 8: resource_type
                "\"RESOURCE_BIZ_TYPE\" INTEGER," + // 9: resource_biz_type
                "\"EXTENSION\" INTEGER," + // 10: extension
                "\"MSG\" TEXT);"); // 11: msg
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_DOWNLOAD_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileDownloadLog entity) {
        // Bindings from the previous entity stay on a reused statement unless cleared. Without
        // this call, a field that is null now would be written with the previous entity's value.
        stmt.clearBindings();

        // Each field is bound only when it is non-null, at its Property ordinal plus one, because
        // SQLite bind indexes start at 1.
        String md5 = entity.getMd5();
        if (md5 != null) {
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

        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(5, dir);
        }

        String target1 = entity.getTarget1();
        if (target1 != null) {
            stmt.bindString(6, target1);
        }

        String target2 = entity.getTarget2();
        if (target2 != null) {
            stmt.bindString(7, target2);
        }

        String module_name = entity.getModule_name();
        if (module_name != null) {
            stmt.bindString(8, module_name);
        }

        Integer resource_type = entity.getResource_type();
        if (resource_type != null) {
            // The Integer is unboxed and widened to long for bindLong. readEntity narrows it back
            // with getInt, so only values that fit in an int round-trip unchanged.
            stmt.bindLong(9, resource_type);
        }

        Integer resource_biz_type = entity.getResource_biz_type();
        if (resource_biz_type != null) {
            stmt.bindLong(10, resource_biz_type);
        }

        Integer extension = entity.getExtension();
        if (extension != null) {
            stmt.bindLong(11, extension);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(12, msg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileDownloadLog entity) {
        // This overload for a raw Android SQLiteStatement repeats the DatabaseStatement bindings
        // slot for slot. A change to one overload has to be copied to the other.
        stmt.clearBindings();

        String md5 = entity.getMd5();
        if (md5 != null) {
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

        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(5, dir);
        }

        String target1 = entity.getTarget1();
        if (target1 != null) {
            stmt.bindString(6, target1);
        }

        String target2 = entity.getTarget2();
        if (target2 != null) {
            stmt.bindString(7, target2);
        }

        String module_name = entity.getModule_name();
        if (module_name != null) {
            stmt.bindString(8, module_name);
        }

        Integer resource_type = entity.getResource_type();
        if (resource_type != null) {
            stmt.bindLong(9, resource_type);
        }

        Integer resource_biz_type = entity.getResource_biz_type();
        if (resource_biz_type != null) {
            stmt.bindLong(10, resource_biz_type);
        }

        Integer extension = entity.getExtension();
        if (extension != null) {
            stmt.bindLong(11, extension);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(12, msg);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset points at the md5 column. A NULL there returns null rather than an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public FileDownloadLog readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity starts. At offset 0, md5 is column 0 and
        // msg is column 11. At offset 5, they are read from columns 5 and 16. The isNull guards
        // keep absent integers as null, because getInt on NULL would give 0.
        FileDownloadLog entity = new FileDownloadLog(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // md5
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url1
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url2
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url3
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dir
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // target1
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // target2
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // module_name
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // resource_type
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // resource_biz_type
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // extension
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // msg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileDownloadLog entity, int offset) {
        // Overwrites every field of an existing entity using the same column mapping as the
        // constructing readEntity. A NULL in the row replaces any value the object held with null.
        entity.setMd5(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrl1(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl2(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl3(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDir(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTarget1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTarget2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setModule_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setResource_type(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setResource_biz_type(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setExtension(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setMsg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final String updateKeyAfterInsert(FileDownloadLog entity, long rowId) {
        // md5 is a text key, not SQLite's rowid, so rowId is not used and the md5 the entity
        // already holds is returned.
        return entity.getMd5();
    }

    @Override
    public String getKey(FileDownloadLog entity) {
        if (entity != null) {
            // getKey returns null for a null entity, and also for an entity whose md5 was never
            // set.
            return entity.getMd5();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileDownloadLog entity) {
        // There is no null check here, so the entity must not be null. It reports false when md5
        // is null, which is the case the NOT NULL column rejects on insert.
        return entity.getMd5() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
