/*
 * Maps DocumentFile objects to rows of the DOCUMENT_FILE SQLite table for greenDAO, keyed by the
 * text column FILE_UUID. The static createTable and dropTable methods manage the schema. The
 * bindValues methods write an entity's seventeen fields into an insert or update statement, and
 * readKey and readEntity turn cursor rows back into entities. All of these depend on one column
 * order, given by the ordinals in Properties: ordinal n is bind index n + 1 and cursor column
 * offset + n. Adding or moving a column therefore means changing the CREATE statement, both
 * bindValues methods, both readEntity methods and Properties together.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.document.DocumentFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The String key type means a row's identity is the UUID held in the entity, not SQLite's numeric
 * rowid.
 */
public class DocumentFileDao extends AbstractDao<DocumentFile, String> {

    /**
     * createTable and dropTable spell out this same name as literals, so renaming the table means
     * editing those strings as well.
     */
    public static final String TABLENAME = "DOCUMENT_FILE";

    public DocumentFileDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument constructor, but also hands the owning DaoSession to
     * AbstractDao.
     */
    public DocumentFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement can run against a database that already has the
        // table without raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the key and the three primitive fields (is_dir, file_size, is_del) are NOT NULL.
        // Every other column accepts NULL, which matches the wrapper types in the entity and the
        // isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"DOCUMENT_FILE\" (" +
                "\"FILE_UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: file_uuid
                "\"PARENT_FILE_UUID\" TEXT," + // 1: parent_file_uuid
                "\"SPACE_ID\" INTEGER," + // 2: space_id
                "\"IS_DIR\" INTEGER NOT NULL ," + // 3: is_dir
                "\"PATH\" TEXT," + // 4: path
                "\"FILE_NAME\" TEXT," + // 5: file_name
                "\"FILE_HASH\" TEXT," + // 6: file_hash
                "\"FILE_SUFFIX\" TEXT," + // 7: file_suffix
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 8: file_size
                "\"IS_DEL\" INTEGER NOT NULL ," + // 9: is_del
                "\"CREATE_USERNAME\" TEXT," + // 10: create_username
                "\"CREATE_AT\" INTEGER," + // 11: create_at
                "\"UPDATE_USERNAME\" TEXT," + // 12: update_username
                "\"UPDATE_AT\" INTEGER," + // 13: update_at
                "\"FILE_CLASSIFY\" INTEGER," + // 14: file_classify
                "\"EXTERNAL_TYPE\" INTEGER," + // 15: external_type
                "\"EXTERNAL_ID\" INTEGER);"); // 16: external_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCUMENT_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DocumentFile entity) {
        // Nullable fields are skipped rather than bound, so the statement must be cleared first.
        // If a reused statement last bound path "a/b" and this entity's path is null, skipping the
        // clear would write "a/b" again instead of NULL.
        stmt.clearBindings();
 
        String file_uuid = entity.getFile_uuid();
        if (file_uuid != null) {
            // If the key is null, index 1 stays unbound, and the NOT NULL primary key then makes
            // an insert fail.
            stmt.bindString(1, file_uuid);
        }
 
        String parent_file_uuid = entity.getParent_file_uuid();
        if (parent_file_uuid != null) {
            stmt.bindString(2, parent_file_uuid);
        }
 
        Long space_id = entity.getSpace_id();
        if (space_id != null) {
            stmt.bindLong(3, space_id.longValue());
        }
        // Booleans are stored as 1 or 0. readEntity tests the value with != 0, so any nonzero
        // value reads back as true.
        stmt.bindLong(4, entity.getIs_dir() ? 1L: 0L);
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(6, file_name);
        }
 
        String file_hash = entity.getFile_hash();
        if (file_hash != null) {
            stmt.bindString(7, file_hash);
        }
 
        String file_suffix = entity.getFile_suffix();
        if (file_suffix != null) {
            stmt.bindString(8, file_suffix);
        }
        // file_size is a primitive int, so it is always bound, widened to long.
        stmt.bindLong(9, entity.getFile_size());
        stmt.bindLong(10, entity.getIs_del() ? 1L: 0L);
 
        String create_username = entity.getCreate_username();
        if (create_username != null) {
            stmt.bindString(11, create_username);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(12, create_at.longValue());
        }
 
        String update_username = entity.getUpdate_username();
        if (update_username != null) {
            stmt.bindString(13, update_username);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(14, update_at.longValue());
        }
 
        Integer file_classify = entity.getFile_classify();
        if (file_classify != null) {
            // Integer fields are stored through bindLong, because the statement has no separate
            // int binder.
            stmt.bindLong(15, file_classify.intValue());
        }
 
        Integer external_type = entity.getExternal_type();
        if (external_type != null) {
            stmt.bindLong(16, external_type.intValue());
        }
 
        Long external_id = entity.getExternal_id();
        if (external_id != null) {
            stmt.bindLong(17, external_id.longValue());
        }
    }

    /**
     * Mirrors the DatabaseStatement overload index for index. Here the wrapper values are
     * auto-unboxed into bindLong instead of being converted explicitly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DocumentFile entity) {
        stmt.clearBindings();
 
        String file_uuid = entity.getFile_uuid();
        if (file_uuid != null) {
            stmt.bindString(1, file_uuid);
        }
 
        String parent_file_uuid = entity.getParent_file_uuid();
        if (parent_file_uuid != null) {
            stmt.bindString(2, parent_file_uuid);
        }
 
        Long space_id = entity.getSpace_id();
        if (space_id != null) {
            stmt.bindLong(3, space_id);
        }
        stmt.bindLong(4, entity.getIs_dir() ? 1L: 0L);
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(6, file_name);
        }
 
        String file_hash = entity.getFile_hash();
        if (file_hash != null) {
            stmt.bindString(7, file_hash);
        }
 
        String file_suffix = entity.getFile_suffix();
        if (file_suffix != null) {
            stmt.bindString(8, file_suffix);
        }
        stmt.bindLong(9, entity.getFile_size());
        stmt.bindLong(10, entity.getIs_del() ? 1L: 0L);
 
        String create_username = entity.getCreate_username();
        if (create_username != null) {
            stmt.bindString(11, create_username);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(12, create_at);
        }
 
        String update_username = entity.getUpdate_username();
        if (update_username != null) {
            stmt.bindString(13, update_username);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(14, update_at);
        }
 
        Integer file_classify = entity.getFile_classify();
        if (file_classify != null) {
            stmt.bindLong(15, file_classify);
        }
 
        Integer external_type = entity.getExternal_type();
        if (external_type != null) {
            stmt.bindLong(16, external_type);
        }
 
        Long external_id = entity.getExternal_id();
        if (external_id != null) {
            stmt.bindLong(17, external_id);
        }
    }

    /**
     * offset is where this entity's columns start in the cursor, so the key column is offset + 0.
     * A NULL there yields a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DocumentFile readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset + ordinal. For example, with offset 3, file_size is
        // read from cursor column 11 and external_id from column 19. The argument order must match
        // DocumentFile's constructor parameters.
        DocumentFile entity = new DocumentFile(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // file_uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parent_file_uuid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // space_id
            cursor.getShort(offset + 3) != 0, // is_dir
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // file_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // file_hash
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // file_suffix
            cursor.getInt(offset + 8), // file_size
            cursor.getShort(offset + 9) != 0, // is_del
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // create_username
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // create_at
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // update_username
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // update_at
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // file_classify
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // external_type
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // external_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DocumentFile entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same column mapping
        // as the constructor form above.
        entity.setFile_uuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParent_file_uuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSpace_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setIs_dir(cursor.getShort(offset + 3) != 0);
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFile_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFile_hash(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFile_suffix(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // file_size is read with getInt, matching the int type declared for it in Properties.
        entity.setFile_size(cursor.getInt(offset + 8));
        entity.setIs_del(cursor.getShort(offset + 9) != 0);
        entity.setCreate_username(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreate_at(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setUpdate_username(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdate_at(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setFile_classify(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setExternal_type(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setExternal_id(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
    }

    /**
     * The rowId argument is ignored and the UUID is returned unchanged. Inserting generates no
     * key, so the entity must already carry its UUID before insert.
     */
    @Override
     protected final String updateKeyAfterInsert(DocumentFile entity, long rowId) {
        return entity.getFile_uuid();
    }
    
    @Override
    public String getKey(DocumentFile entity) {
        // Returns null for a null entity. hasKey, by contrast, calls a getter directly and so
        // expects a non-null entity.
        return entity != null ? entity.getFile_uuid() : null;
    }
    
    @Override
    public boolean hasKey(DocumentFile entity) {
        return entity.getFile_uuid() != null;
    }

    /**
     * Returning true allows greenDAO to run update operations on this entity type, in addition to
     * insert and delete.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * These column descriptors are used when building queries. Each takes an ordinal, Java type,
     * field name, primary-key flag and column name, and only File_uuid is flagged as the primary
     * key.
     */
    public static class Properties {
        public final static Property File_uuid = new Property(0, String.class, "file_uuid", true, "FILE_UUID");
        public final static Property Parent_file_uuid = new Property(1, String.class, "parent_file_uuid", false, "PARENT_FILE_UUID");
        public final static Property Space_id = new Property(2, Long.class, "space_id", false, "SPACE_ID");
        /**
         * Is_dir and Is_del use the primitive boolean type, matching their NOT NULL columns and
         * the 1/0 encoding.
         */
        public final static Property Is_dir = new Property(3, boolean.class, "is_dir", false, "IS_DIR");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        public final static Property File_name = new Property(5, String.class, "file_name", false, "FILE_NAME");
        public final static Property File_hash = new Property(6, String.class, "file_hash", false, "FILE_HASH");
        public final static Property File_suffix = new Property(7, String.class, "file_suffix", false, "FILE_SUFFIX");
        /**
         * File_size is the only numeric property declared as a primitive int. The other numbers
         * use the Long or Integer wrappers and so can be null.
         */
        public final static Property File_size = new Property(8, int.class, "file_size", false, "FILE_SIZE");
        public final static Property Is_del = new Property(9, boolean.class, "is_del", false, "IS_DEL");
        public final static Property Create_username = new Property(10, String.class, "create_username", false, "CREATE_USERNAME");
        public final static Property Create_at = new Property(11, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Update_username = new Property(12, String.class, "update_username", false, "UPDATE_USERNAME");
        public final static Property Update_at = new Property(13, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property File_classify = new Property(14, Integer.class, "file_classify", false, "FILE_CLASSIFY");
        public final static Property External_type = new Property(15, Integer.class, "external_type", false, "EXTERNAL_TYPE");
        public final static Property External_id = new Property(16, Long.class, "external_id", false, "EXTERNAL_ID");
    }

}
