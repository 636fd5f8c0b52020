/*
 * Maps CheckItemAttachment objects to the CHECK_ITEM_ATTACHMENT table through nine columns in one
 * fixed order, and adds an index on ITEM_KEY when the table is created. createTable and dropTable
 * issue the schema SQL, and the two bindValues variants copy an entity into parameters 1 to 9.
 * readKey and the two readEntity methods build or fill an entity from a cursor row, starting at a
 * given offset. The Properties constants, the CREATE TABLE column list, the parameter positions
 * and the cursor offsets all follow the same order, so a column change has to be made in every
 * one. updateKeyAfterInsert hands the inserted row id back to the entity.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "CHECK_ITEM_ATTACHMENT".
 */
public class CheckItemAttachmentDao extends a_2<CheckItemAttachment, Long> {

    /**
     * The same name appears quoted in the table SQL and unquoted in the CREATE INDEX statement.
     */
    public static final String TABLENAME = "CHECK_ITEM_ATTACHMENT";

    /**
     * Properties of entity CheckItemAttachment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each constant's first argument equals the column's index in createTable and its cursor
         * offset in readEntity. Only Id passes true, matching "_id" as the INTEGER PRIMARY KEY.
         */
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f Team_id = new f(1, Long.class, "team_id", false, "TEAM_ID");
        public final static f Item_key = new f(2, String.class, "item_key", false, "ITEM_KEY");
        public final static f Item_type = new f(3, Integer.class, "item_type", false, "ITEM_TYPE");
        public final static f Typ = new f(4, Integer.class, "typ", false, "TYP");
        public final static f File_uuid = new f(5, String.class, "file_uuid", false, "FILE_UUID");
        public final static f Desc = new f(6, String.class, "desc", false, "DESC");
        public final static f Update_at = new f(7, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(8, Long.class, "delete_at", false, "DELETE_AT");
    }


    public CheckItemAttachmentDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }

    public CheckItemAttachmentDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // The same prefix is applied to the ITEM_KEY index created after the table. With
        // ifNotExists true, rerunning this on an existing schema therefore skips both the table
        // and the index.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.a("CREATE TABLE " + constraint + "\"CHECK_ITEM_ATTACHMENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEAM_ID\" INTEGER," + // 1: team_id
                "\"ITEM_KEY\" TEXT," + // 2: item_key
                "\"ITEM_TYPE\" INTEGER," + // 3: item_type
                "\"TYP\" INTEGER," + // 4: typ
                "\"FILE_UUID\" TEXT," + // 5: file_uuid
                "\"DESC\" TEXT," + // 6: desc
                "\"UPDATE_AT\" INTEGER," + // 7: update_at
                "\"DELETE_AT\" INTEGER);"); // 8: delete_at
        // Add Indexes
        db.a("CREATE INDEX " + constraint + "IDX_CHECK_ITEM_ATTACHMENT_ITEM_KEY ON CHECK_ITEM_ATTACHMENT (\"ITEM_KEY\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // Only the table is named, but SQLite drops a table's indexes along with it, so
        // IDX_CHECK_ITEM_ATTACHMENT_ITEM_KEY goes too.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_ITEM_ATTACHMENT\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(c stmt, CheckItemAttachment entity) {
        // Each position is the column's index plus one, from id at 1 through delete_at at 9, the
        // same as in the SQLiteStatement variant. Null fields get no value passed.
        stmt.d();

        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }

        Long team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.a(2, team_id);
        }

        String item_key = entity.getItem_key();
        if (item_key != null) {
            stmt.a(3, item_key);
        }

        Integer item_type = entity.getItem_type();
        if (item_type != null) {
            stmt.a(4, item_type);
        }

        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.a(5, typ);
        }

        String file_uuid = entity.getFile_uuid();
        if (file_uuid != null) {
            stmt.a(6, file_uuid);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.a(7, desc);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(8, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(9, delete_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckItemAttachment entity) {
        // Clearing first resets all nine parameters to NULL. A null field is therefore stored as
        // SQL NULL, and nothing bound for a previous entity carries over.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving id unbound stores NULL in the INTEGER PRIMARY KEY column, and SQLite then
            // assigns the next row id.
            stmt.bindLong(1, id);
        }

        Long team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.bindLong(2, team_id);
        }

        String item_key = entity.getItem_key();
        if (item_key != null) {
            stmt.bindString(3, item_key);
        }

        Integer item_type = entity.getItem_type();
        if (item_type != null) {
            // item_type and typ are Integer values that are widened and bound through bindLong;
            // readEntity reads them back with getInt.
            stmt.bindLong(4, item_type);
        }

        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.bindLong(5, typ);
        }

        String file_uuid = entity.getFile_uuid();
        if (file_uuid != null) {
            stmt.bindString(6, file_uuid);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(8, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(9, delete_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset itself, and a NULL there gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CheckItemAttachment readEntity(Cursor cursor, int offset) {
        // getLong and getInt return 0 for NULL, so each column is tested with isNull first to keep
        // null apart from 0. Example: with offset 4, item_key is read from column 6 and delete_at
        // from column 12.
        CheckItemAttachment entity = new CheckItemAttachment( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // team_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // item_key
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // item_type
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // typ
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // file_uuid
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // update_at
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // delete_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CheckItemAttachment entity, int offset) {
        // Overwrites every field of an existing instance using the same offsets as the constructor
        // variant, so NULL columns reset fields to null. Both methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeam_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setItem_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItem_type(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTyp(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setFile_uuid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdate_at(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDelete_at(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(CheckItemAttachment entity, long rowId) {
        // "_id" is an INTEGER PRIMARY KEY and therefore equals SQLite's rowid, so rowId is the key
        // the row was stored under.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CheckItemAttachment entity) {
        // A null entity gives null instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckItemAttachment entity) {
        // There is no null check here, so a null entity throws NullPointerException. An entity
        // whose id is still null, as before its first insert, returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
