/*
 * Maps DocumentResourceLog entities to the DOCUMENT_RESOURCE_LOG table, one row per file UUID,
 * which is the text primary key. The row holds a version hash, a local path and a need-update
 * flag. Both bindValues overloads write the four fields into parameters 1 to 4. Both readEntity
 * overloads read them from cursor columns offset+0 to offset+3. Those indexes must stay in the
 * order createTable defines.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.document.DocumentResourceLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DocumentResourceLogDao extends AbstractDao<DocumentResourceLog, String> {

    /**
     * This constant must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DOCUMENT_RESOURCE_LOG";

    /**
     * Ordinal 0, File_uuid, is the only primary-key property. Each ordinal i binds at parameter
     * i+1 and reads from column offset+i.
     */
    public static class Properties {
        public final static Property File_uuid = new Property(0, String.class, "file_uuid", true, "FILE_UUID");
        public final static Property Version_hash = new Property(1, String.class, "version_hash", false, "VERSION_HASH");
        public final static Property Local_path = new Property(2, String.class, "local_path", false, "LOCAL_PATH");
        public final static Property Is_need_update = new Property(3, boolean.class, "is_need_update", false, "IS_NEED_UPDATE");
    }


    public DocumentResourceLogDao(DaoConfig config) {
        super(config);
    }
    
    public DocumentResourceLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FILE_UUID is the primary key, so each file UUID has at most one row. IS_NEED_UPDATE is
        // NOT NULL, which is why the flag is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"DOCUMENT_RESOURCE_LOG\" (" +
                "\"FILE_UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: file_uuid
                "\"VERSION_HASH\" TEXT," + // 1: version_hash
                "\"LOCAL_PATH\" TEXT," + // 2: local_path
                "\"IS_NEED_UPDATE\" INTEGER NOT NULL );"); // 3: is_need_update
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCUMENT_RESOURCE_LOG\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DocumentResourceLog entity) {
        // Clearing keeps a reused statement from keeping a version_hash or local_path from an
        // earlier entity when the current value is null.
        stmt.clearBindings();
 
        String file_uuid = entity.getFile_uuid();
        if (file_uuid != null) {
            stmt.bindString(1, file_uuid);
        }
 
        String version_hash = entity.getVersion_hash();
        if (version_hash != null) {
            stmt.bindString(2, version_hash);
        }
 
        String local_path = entity.getLocal_path();
        if (local_path != null) {
            stmt.bindString(3, local_path);
        }
        // The flag is always written, as 1 for true and 0 for false, to satisfy the NOT NULL
        // column.
        stmt.bindLong(4, entity.getIs_need_update() ? 1L: 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DocumentResourceLog entity) {
        stmt.clearBindings();
 
        String file_uuid = entity.getFile_uuid();
        if (file_uuid != null) {
            stmt.bindString(1, file_uuid);
        }
 
        String version_hash = entity.getVersion_hash();
        if (version_hash != null) {
            stmt.bindString(2, version_hash);
        }
 
        String local_path = entity.getLocal_path();
        if (local_path != null) {
            stmt.bindString(3, local_path);
        }
        // Same encoding as the other overload. Both must stay identical.
        stmt.bindLong(4, entity.getIs_need_update() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * @inheritdoc
     */
    @Override
    public DocumentResourceLog readEntity(Cursor cursor, int offset) {
        // For example, with offset 2, file_uuid comes from column 2 and the flag from column 5.
        // The flag reads as true for any nonzero value.
        DocumentResourceLog entity = new DocumentResourceLog(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // file_uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version_hash
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // local_path
            cursor.getShort(offset + 3) != 0 // is_need_update
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DocumentResourceLog entity, int offset) {
        entity.setFile_uuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion_hash(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocal_path(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // There is no null check because IS_NEED_UPDATE is NOT NULL.
        entity.setIs_need_update(cursor.getShort(offset + 3) != 0);
     }
    
    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(DocumentResourceLog entity, long rowId) {
        // rowId is ignored; the file UUID set by the caller is the key.
        return entity.getFile_uuid();
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public String getKey(DocumentResourceLog entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getFile_uuid();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override    
    public boolean hasKey(DocumentResourceLog entity) {
        // A key is present only when file_uuid is non-null.
        return entity.getFile_uuid() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to refresh loaded entities in place through the setter-based readEntity.
        return true;
    }
    
}
