/*
 * Maps the CategoryAttachment entity to the CATEGORY_ATTACHMENT SQLite table through greenDAO's
 * AbstractDao. The static createTable and dropTable set up or remove the table and its ITEM_KEY
 * index. The base class calls bindValues to copy entity fields into insert or update statement
 * parameters, and calls readKey and readEntity to turn cursor rows back into entities. The cursor
 * offsets, the bind indexes and the Properties ordinals all follow the same column order, so a
 * column change must be made in every one of them. The _id column aliases SQLite's rowid, and
 * after an insert the assigned rowid is written back into the entity.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.CategoryAttachment;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long because the primary key is the integer _id column; the entity's id field
 * holds it.
 */
public class CategoryAttachmentDao extends AbstractDao<CategoryAttachment, Long> {

    public static final String TABLENAME = "CATEGORY_ATTACHMENT";

    /**
     * Properties of entity CategoryAttachment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is also the column's cursor offset;
         * the bind index is the ordinal plus one, so Id (ordinal 0) binds at 1 and Delete_at
         * (ordinal 9) binds at 10. Only Id is flagged as the primary key, and it maps to column
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Team_id = new Property(1, Long.class, "team_id", false, "TEAM_ID");
        public final static Property Root_category_key = new Property(2, String.class, "root_category_key", false, "ROOT_CATEGORY_KEY");
        public final static Property Item_key = new Property(3, String.class, "item_key", false, "ITEM_KEY");
        public final static Property Item_type = new Property(4, Integer.class, "item_type", false, "ITEM_TYPE");
        public final static Property Typ = new Property(5, Integer.class, "typ", false, "TYP");
        public final static Property File_uuid = new Property(6, String.class, "file_uuid", false, "FILE_UUID");
        public final static Property Desc = new Property(7, String.class, "desc", false, "DESC");
        public final static Property Update_at = new Property(8, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(9, Long.class, "delete_at", false, "DELETE_AT");
    }


    /**
     * Constructor without a session; this DAO keeps no session reference of its own, so the two
     * constructors behave alike here.
     */
    public CategoryAttachmentDao(DaoConfig config) {
        super(config);
    }

    public CategoryAttachmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the same prefix goes on both CREATE TABLE and CREATE INDEX, so
        // a repeat call against an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so an insert with id left
        // unbound gets a fresh id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_ATTACHMENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEAM_ID\" INTEGER," + // 1: team_id
                "\"ROOT_CATEGORY_KEY\" TEXT," + // 2: root_category_key
                "\"ITEM_KEY\" TEXT," + // 3: item_key
                "\"ITEM_TYPE\" INTEGER," + // 4: item_type
                "\"TYP\" INTEGER," + // 5: typ
                "\"FILE_UUID\" TEXT," + // 6: file_uuid
                "\"DESC\" TEXT," + // 7: desc
                "\"UPDATE_AT\" INTEGER," + // 8: update_at
                "\"DELETE_AT\" INTEGER);"); // 9: delete_at
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATEGORY_ATTACHMENT_ITEM_KEY" +
                " ON CATEGORY_ATTACHMENT" +
                " (\"ITEM_KEY\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops IDX_CATEGORY_ATTACHMENT_ITEM_KEY, so the index
        // needs no separate statement.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_ATTACHMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryAttachment entity) {
        // Clearing first sets every parameter to NULL, so a reused statement carries nothing over
        // from the previous entity; each null field below is then simply skipped and stays NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which on insert lets SQLite assign the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.bindLong(2, team_id);
        }

        String root_category_key = entity.getRoot_category_key();
        if (root_category_key != null) {
            stmt.bindString(3, root_category_key);
        }

        String item_key = entity.getItem_key();
        if (item_key != null) {
            stmt.bindString(4, item_key);
        }

        Integer item_type = entity.getItem_type();
        if (item_type != null) {
            // The Integer fields are widened to long for binding; readEntity reads them back with
            // getInt.
            stmt.bindLong(5, item_type);
        }

        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.bindLong(6, typ);
        }

        String file_uuid = entity.getFile_uuid();
        if (file_uuid != null) {
            stmt.bindString(7, file_uuid);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(9, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            // The last bind index is 10, matching the ten columns in createTable.
            stmt.bindLong(10, delete_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryAttachment entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.bindLong(2, team_id);
        }

        String root_category_key = entity.getRoot_category_key();
        if (root_category_key != null) {
            stmt.bindString(3, root_category_key);
        }

        String item_key = entity.getItem_key();
        if (item_key != null) {
            stmt.bindString(4, item_key);
        }

        Integer item_type = entity.getItem_type();
        if (item_type != null) {
            stmt.bindLong(5, item_type);
        }

        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.bindLong(6, typ);
        }

        String file_uuid = entity.getFile_uuid();
        if (file_uuid != null) {
            stmt.bindString(7, file_uuid);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(9, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(10, delete_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column, so it is read at offset + 0; offset is nonzero only when
        // this entity's columns start partway through a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CategoryAttachment readEntity(Cursor cursor, int offset) {
        // The arguments must follow the entity constructor's parameter order; each column is
        // null-checked so that SQL NULL becomes a Java null rather than 0 or an empty value.
        CategoryAttachment entity = new CategoryAttachment(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // team_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // root_category_key
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // item_key
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // item_type
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // typ
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // file_uuid
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // desc
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // update_at
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // delete_at
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CategoryAttachment entity, int offset) {
        // Refills an existing instance in place, with the same offsets and null handling as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeam_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRoot_category_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItem_key(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItem_type(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTyp(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setFile_uuid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdate_at(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDelete_at(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(CategoryAttachment entity, long rowId) {
        // Because _id aliases the rowid, the rowid returned by the insert is the new key; storing
        // it in the entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CategoryAttachment entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryAttachment entity) {
        // entity must not be null here; false means no id has been assigned yet, as for an entity
        // that has never been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that the in-place readEntity overload may be used to
        // refresh existing instances.
        return true;
    }

}
