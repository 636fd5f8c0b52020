/*
 * Maps KeyProCategoryProperty objects to rows of an eight-column SQLite table for greenDAO's
 * AbstractDao, which calls these methods to insert and load rows. createTable and dropTable manage
 * the schema. The two bindValues overloads copy an entity's fields into statement parameters 1 to
 * 8, and the readEntity methods and readKey copy cursor columns back. Every entity field is a
 * wrapper type, so a field is written only when it is non-null, and it is read back as null when
 * its column is SQL NULL. After an insert, updateKeyAfterInsert writes the new row id into the
 * entity.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCategoryProperty;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class KeyProCategoryPropertyDao extends AbstractDao<KeyProCategoryProperty, Long> {

    /**
     * Table name. createTable and dropTable spell out the same quoted name instead of using this
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "KEY_PRO_CATEGORY_PROPERTY";

    /**
     * The first argument of each Property is the column ordinal. The cursor reads column offset + ordinal
     * and statements bind parameter ordinal + 1; for example, Typ has ordinal 4, is read at offset
     * + 4 and is bound at 5. Only Id is marked as the key, stored in "_id".
     */
    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Team_id = new org.greenrobot.greendao.Property(1, Long.class, "team_id", false, "TEAM_ID");
        public final static org.greenrobot.greendao.Property Root_category_key = new org.greenrobot.greendao.Property(2, String.class, "root_category_key", false, "ROOT_CATEGORY_KEY");
        public final static org.greenrobot.greendao.Property Category_key = new org.greenrobot.greendao.Property(3, String.class, "category_key", false, "CATEGORY_KEY");
        public final static org.greenrobot.greendao.Property Typ = new org.greenrobot.greendao.Property(4, Integer.class, "typ", false, "TYP");
        public final static org.greenrobot.greendao.Property Figure_progress = new org.greenrobot.greendao.Property(5, Integer.class, "figure_progress", false, "FIGURE_PROGRESS");
        public final static org.greenrobot.greendao.Property Update_at = new org.greenrobot.greendao.Property(6, Long.class, "update_at", false, "UPDATE_AT");
        public final static org.greenrobot.greendao.Property Delete_at = new org.greenrobot.greendao.Property(7, Long.class, "delete_at", false, "DELETE_AT");
    }


    public KeyProCategoryPropertyDao(DaoConfig config) {
        super(config);
    }
    
    public KeyProCategoryPropertyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS. Calling it on a
        // database that already has the table then does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order 0 to 7, matching Properties and the cursor indexes
        // in readEntity. Reordering them here alone would make reads take values from the wrong
        // columns. _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite assigns a row id
        // when none is bound and may reuse the id of a deleted last row.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_CATEGORY_PROPERTY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEAM_ID\" INTEGER," + // 1: team_id
                "\"ROOT_CATEGORY_KEY\" TEXT," + // 2: root_category_key
                "\"CATEGORY_KEY\" TEXT," + // 3: category_key
                "\"TYP\" INTEGER," + // 4: typ
                "\"FIGURE_PROGRESS\" INTEGER," + // 5: figure_progress
                "\"UPDATE_AT\" INTEGER," + // 6: update_at
                "\"DELETE_AT\" INTEGER);"); // 7: delete_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_CATEGORY_PROPERTY\"";
        db.execSQL(sql);
    }

    /**
     * Binds each field to parameter ordinal + 1 on greenDAO's statement wrapper. It must stay in
     * step with the SQLiteStatement overload below, which does the same work on the raw Android
     * statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProCategoryProperty entity) {
        // A statement can be bound once per entity in turn. Clearing first means a parameter this
        // entity skips stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the row id. A set id inserts the row
        // under that exact key.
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
 
        // Integer fields such as typ are widened to long for bindLong; SQLite stores them as
        // INTEGER either way.
        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.bindLong(5, typ);
        }
 
        Integer figure_progress = entity.getFigure_progress();
        if (figure_progress != null) {
            stmt.bindLong(6, figure_progress);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(7, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(8, delete_at);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, parameter for parameter, for callers that
     * pass an Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProCategoryProperty entity) {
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
 
        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.bindLong(5, typ);
        }
 
        Integer figure_progress = entity.getFigure_progress();
        if (figure_progress != null) {
            stmt.bindLong(6, figure_progress);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(7, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(8, delete_at);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset + 0. A NULL there yields a null key, not a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KeyProCategoryProperty readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, 0 for a plain select.
        // If eight columns of another table come first, offset is 8 and typ is read from column
        // 12. Every column is checked with isNull, so SQL NULL becomes a Java null rather than
        // whatever getLong or getInt return for NULL.
        KeyProCategoryProperty entity = new KeyProCategoryProperty(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // team_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // root_category_key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category_key
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // typ
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // figure_progress
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // update_at
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // delete_at
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeyProCategoryProperty entity, int offset) {
        // Overwrites every field of an existing entity using the same column layout. Fields whose
        // column is NULL are set to null, so no stale value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeam_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRoot_category_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategory_key(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTyp(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setFigure_progress(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUpdate_at(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDelete_at(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(KeyProCategoryProperty entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, it is the table's row id, so the row id returned by
        // the insert is the entity's key. For example, inserting with a null id into a table whose
        // largest id is 41 typically gives rowId 42, which is stored into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KeyProCategoryProperty entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(KeyProCategoryProperty entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null entity. An
        // entity whose id is null counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that these entities may be modified after construction, which the id write-back
        // in updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }
    
}
