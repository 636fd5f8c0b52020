/*
 * Stores DocumentSyncConfig records in a two-column SQLite table through greenDAO's AbstractDao,
 * one row per text file_uuid key with a nullable integer sync_setting. When writing, greenDAO
 * calls bindValues to fill insert and update statements. When reading, it calls readKey or
 * readEntity to turn cursor rows back into objects. Properties, createTable, the bind positions
 * and the cursor offsets all use the same column order, so adding or moving a column means
 * changing all four together.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.document.DocumentSyncConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOCUMENT_SYNC_CONFIG".
 */
public class DocumentSyncConfigDao extends AbstractDao<DocumentSyncConfig, String> {

    public static final String TABLENAME = "DOCUMENT_SYNC_CONFIG";

    /**
     * Properties of entity DocumentSyncConfig.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal: it equals the column's position in
         * createTable and its cursor offset, and its bind position is one higher. The true flag
         * marks this column as the primary key.
         */
        public final static Property File_uuid = new Property(0, String.class, "file_uuid", true, "FILE_UUID");
        public final static Property Sync_setting = new Property(1, Integer.class, "sync_setting", false, "SYNC_SETTING");
    }


    public DocumentSyncConfigDao(DaoConfig config) {
        super(config);
    }

    public DocumentSyncConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // FILE_UUID is NOT NULL, so an entity with a null file_uuid leaves bind slot 1 unbound and
        // its insert fails on the constraint. A second row with the same uuid breaks the primary
        // key.
        db.execSQL("CREATE TABLE " + constraint + "\"DOCUMENT_SYNC_CONFIG\" (" +
                "\"FILE_UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: file_uuid
                "\"SYNC_SETTING\" INTEGER);"); // 1: sync_setting
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCUMENT_SYNC_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DocumentSyncConfig entity) {
        // The statement can be reused for several entities. Clearing it first makes every field
        // skipped as null go in as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String file_uuid = entity.getFile_uuid();
        if (file_uuid != null) {
            stmt.bindString(1, file_uuid);
        }

        Integer sync_setting = entity.getSync_setting();
        if (sync_setting != null) {
            // The Integer is unboxed and widened to long for bindLong, and readEntity narrows it
            // back with getInt.
            stmt.bindLong(2, sync_setting);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DocumentSyncConfig entity) {
        stmt.clearBindings();

        String file_uuid = entity.getFile_uuid();
        if (file_uuid != null) {
            stmt.bindString(1, file_uuid);
        }

        Integer sync_setting = entity.getSync_setting();
        if (sync_setting != null) {
            stmt.bindLong(2, sync_setting);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DocumentSyncConfig readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row. At offset 2 the uuid
        // comes from column 2 and sync_setting from column 3. The isNull check keeps a NULL
        // sync_setting as null, because getInt alone would return 0.
        DocumentSyncConfig entity = new DocumentSyncConfig(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // file_uuid
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // sync_setting
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DocumentSyncConfig entity, int offset) {
        entity.setFile_uuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSync_setting(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(DocumentSyncConfig entity, long rowId) {
        // The key is the text uuid, not SQLite's rowid, so rowId is ignored and the entity's own
        // key is returned unchanged.
        return entity.getFile_uuid();
    }

    @Override
    public String getKey(DocumentSyncConfig entity) {
        if (entity != null) {
            return entity.getFile_uuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DocumentSyncConfig entity) {
        // Unlike getKey, this does not check for a null entity, so callers must pass a non-null
        // one.
        return entity.getFile_uuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
