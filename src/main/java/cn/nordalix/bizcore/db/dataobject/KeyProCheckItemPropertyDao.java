/*
 * Maps KeyProCheckItemProperty objects to a seven-column SQLite table through greenDAO's
 * AbstractDao, which calls these methods to insert and load rows. bindValues copies the entity
 * into parameters 1 to 7, readEntity and readKey copy cursor columns back, and
 * updateKeyAfterInsert writes the insert's row id into the entity. All fields are wrapper types: a
 * null field leaves its parameter NULL, and a NULL column is read back as null. Both bindValues
 * overloads and both readEntity methods must follow the column order set in createTable.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckItemProperty;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class KeyProCheckItemPropertyDao extends AbstractDao<KeyProCheckItemProperty, Long> {

    /**
     * Table name constant. createTable and dropTable repeat the literal name, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "KEY_PRO_CHECK_ITEM_PROPERTY";

    /**
     * The first argument of each Property is the column ordinal: read at offset + ordinal, bound at
     * ordinal + 1. For example, Check_item_key has ordinal 4, is read at offset + 4 and is bound
     * at 5.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Team_id = new org.greenrobot.greendao.Property(1, Long.class, "team_id", false, "TEAM_ID");
        public final static org.greenrobot.greendao.Property Root_category_key = new org.greenrobot.greendao.Property(2, String.class, "root_category_key", false, "ROOT_CATEGORY_KEY");
        public final static org.greenrobot.greendao.Property Category_key = new org.greenrobot.greendao.Property(3, String.class, "category_key", false, "CATEGORY_KEY");
        public final static org.greenrobot.greendao.Property Check_item_key = new org.greenrobot.greendao.Property(4, String.class, "check_item_key", false, "CHECK_ITEM_KEY");
        public final static org.greenrobot.greendao.Property Update_at = new org.greenrobot.greendao.Property(5, Long.class, "update_at", false, "UPDATE_AT");
        public final static org.greenrobot.greendao.Property Delete_at = new org.greenrobot.greendao.Property(6, Long.class, "delete_at", false, "DELETE_AT");
    }


    public KeyProCheckItemPropertyDao(DaoConfig config) {
        super(config);
    }
    
    public KeyProCheckItemPropertyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the table is created only when missing, so repeated calls do not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order 0 to 6 here fixes the cursor indexes that readEntity uses. _id is INTEGER
        // PRIMARY KEY, an alias of the SQLite row id, which SQLite fills in when parameter 1 is
        // left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_CHECK_ITEM_PROPERTY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEAM_ID\" INTEGER," + // 1: team_id
                "\"ROOT_CATEGORY_KEY\" TEXT," + // 2: root_category_key
                "\"CATEGORY_KEY\" TEXT," + // 3: category_key
                "\"CHECK_ITEM_KEY\" TEXT," + // 4: check_item_key
                "\"UPDATE_AT\" INTEGER," + // 5: update_at
                "\"DELETE_AT\" INTEGER);"); // 6: delete_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; without it, dropping a missing table
        // raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_CHECK_ITEM_PROPERTY\"";
        db.execSQL(sql);
    }

    /**
     * Each field goes to parameter ordinal + 1; for example, check_item_key goes to 5 and
     * delete_at to 7. The SQLiteStatement overload below repeats this exactly.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProCheckItemProperty entity) {
        // Clearing first stops a reused statement from carrying the previous entity's values into
        // parameters this entity leaves unbound. Otherwise those old values would be stored
        // instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.bindLong(2, team_id);
        }
 
        // An empty string is non-null and is bound as empty text; only null leaves the column
        // NULL.
        String root_category_key = entity.getRoot_category_key();
        if (root_category_key != null) {
            stmt.bindString(3, root_category_key);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(4, category_key);
        }
 
        String check_item_key = entity.getCheck_item_key();
        if (check_item_key != null) {
            stmt.bindString(5, check_item_key);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(6, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(7, delete_at);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for a raw Android SQLiteStatement. A change to one
     * must also be made to the other, or rows would differ depending on which statement type the
     * base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProCheckItemProperty entity) {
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
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(4, category_key);
        }
 
        String check_item_key = entity.getCheck_item_key();
        if (check_item_key != null) {
            stmt.bindString(5, check_item_key);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(6, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(7, delete_at);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, turning SQL NULL at offset + 0 into a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KeyProCheckItemProperty readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal. With offset 3 from a joined query, check_item_key
        // comes from column 7 and delete_at from column 9. isNull guards turn SQL NULL into null
        // for every field.
        KeyProCheckItemProperty entity = new KeyProCheckItemProperty(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // team_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // root_category_key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category_key
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // check_item_key
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // update_at
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // delete_at
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeyProCheckItemProperty entity, int offset) {
        // Refresh path: every setter is called, so fields whose column is NULL are reset to null
        // on the existing object instead of keeping old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeam_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRoot_category_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategory_key(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCheck_item_key(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdate_at(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDelete_at(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(KeyProCheckItemProperty entity, long rowId) {
        // Because _id aliases the row id, the value returned by the insert is stored as the
        // entity's id and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KeyProCheckItemProperty entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(KeyProCheckItemProperty entity) {
        // Dereferences entity, so null must not be passed here. The result is true only once id is
        // set, whether by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity as mutable, which the id write-back in updateKeyAfterInsert and the
        // in-place readEntity depend on.
        return true;
    }
    
}
