/*
 * Persists CustomLog entities to a nine-column SQLite table with greenDAO's AbstractDao, keyed by
 * a nullable Long id in the "_id" INTEGER PRIMARY KEY. The other columns hold app and system
 * version text, primary and secondary key text, detail, a create_at number, a path and a non-null
 * sync_flag stored as 0 or 1. Each column keeps one ordinal across the Properties list, the CREATE
 * TABLE order, the 1-based bind indexes in bindValues and the cursor offsets in readEntity. An
 * insert without an id gets one from SQLite, which updateKeyAfterInsert copies back into the
 * entity.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.CustomLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOM_LOG".
 */
public class CustomLogDao extends AbstractDao<CustomLog, Long> {

    public static final String TABLENAME = "CUSTOM_LOG";

    /**
     * Properties of entity CustomLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 follow the CREATE TABLE column order and the argument order in
         * readEntity; the bind index is the ordinal plus one, so Path, ordinal 7, binds at 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property App_version = new Property(1, String.class, "app_version", false, "APP_VERSION");
        public final static Property System_version = new Property(2, String.class, "system_version", false, "SYSTEM_VERSION");
        public final static Property Primary_key = new Property(3, String.class, "primary_key", false, "PRIMARY_KEY");
        public final static Property Secondary_key = new Property(4, String.class, "secondary_key", false, "SECONDARY_KEY");
        public final static Property Detail = new Property(5, String.class, "detail", false, "DETAIL");
        public final static Property Create_at = new Property(6, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Path = new Property(7, String.class, "path", false, "PATH");
        /**
         * Declared as primitive boolean, so the column is NOT NULL and bindValues has no null
         * branch for it.
         */
        public final static Property Sync_flag = new Property(8, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }

    public CustomLogDao(DaoConfig config) {
        super(config);
    }

    public CustomLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true yields "IF NOT EXISTS " so repeated setup calls leave an existing table alone;
        // false makes the statement fail if the table is present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_LOG\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"APP_VERSION\" TEXT," + // 1: app_version
                "\"SYSTEM_VERSION\" TEXT," + // 2: system_version
                "\"PRIMARY_KEY\" TEXT," + // 3: primary_key
                "\"SECONDARY_KEY\" TEXT," + // 4: secondary_key
                "\"DETAIL\" TEXT," + // 5: detail
                "\"CREATE_AT\" INTEGER," + // 6: create_at
                "\"PATH\" TEXT," + // 7: path
                "\"SYNC_FLAG\" INTEGER NOT NULL);"); // 8: sync_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomLog entity) {
        // Clearing resets every parameter to NULL, which the null checks below rely on: a skipped
        // field stays NULL instead of keeping the previous entity's value in a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so on insert SQLite assigns the next row id to the INTEGER
        // PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String app_version = entity.getApp_version();
        // Each nullable text field is bound only when non-null; skipped ones remain NULL in the
        // row.
        if (app_version != null) {
            stmt.bindString(2, app_version);
        }

        String system_version = entity.getSystem_version();
        if (system_version != null) {
            stmt.bindString(3, system_version);
        }

        String primary_key = entity.getPrimary_key();
        if (primary_key != null) {
            stmt.bindString(4, primary_key);
        }

        String secondary_key = entity.getSecondary_key();
        if (secondary_key != null) {
            stmt.bindString(5, secondary_key);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(6, detail);
        }

        // create_at is a Long bound with bindLong into the INTEGER column; a null value stays
        // NULL, unlike sync_flag.
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(7, create_at);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }
        // sync_flag is always bound, as 1 for true and 0 for false, which keeps the NOT NULL
        // column satisfied.
        stmt.bindLong(9, entity.getSync_flag() ? 1L: 0L);
    }

    /**
     * Same nine bindings as the DatabaseStatement overload, applied to a raw Android
     * SQLiteStatement; edit both together so the indexes stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomLog entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(2, app_version);
        }

        String system_version = entity.getSystem_version();
        if (system_version != null) {
            stmt.bindString(3, system_version);
        }

        String primary_key = entity.getPrimary_key();
        if (primary_key != null) {
            stmt.bindString(4, primary_key);
        }

        String secondary_key = entity.getSecondary_key();
        if (secondary_key != null) {
            stmt.bindString(5, secondary_key);
        }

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
        stmt.bindLong(9, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; a NULL there returns a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomLog readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally in ordinal order, offset + 0 through offset + 8; with
        // offset 2, for example, path is read from column 9 and sync_flag from column 10.
        CustomLog entity = new CustomLog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // app_version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // system_version
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // primary_key
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // secondary_key
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // detail
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // create_at
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // path
            cursor.getShort(offset + 8) != 0 // sync_flag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomLog entity, int offset) {
        // Refills an existing instance in place with the same column mapping as the constructing
        // readEntity, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApp_version(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSystem_version(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrimary_key(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSecondary_key(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDetail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreate_at(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false.
        entity.setSync_flag(cursor.getShort(offset + 8) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(CustomLog entity, long rowId) {
        // Copies the row id SQLite produced into the entity so later updates and deletes can
        // address the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomLog entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomLog entity) {
        // True only once the entity carries an id, either set by the caller or written back after
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
