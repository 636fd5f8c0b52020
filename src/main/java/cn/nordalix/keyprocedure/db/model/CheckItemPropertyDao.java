/*
 * Maps CheckItemProperty objects to rows of CHECK_ITEM_PROPERTY, keyed by a numeric _id. A row
 * holds text keys for a root category, a category and a check item, alongside TEAM_ID and update
 * and delete times as integers; this DAO resolves none of them into objects. createTable and
 * dropTable issue the DDL, the two bindValues overloads write fields into slots 1 to 7 in column
 * order, and readKey and the readEntity pair read them back from offset onward. After an insert,
 * the database row id becomes the entity's id.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "CHECK_ITEM_PROPERTY".
*/
public class CheckItemPropertyDao extends a_2<CheckItemProperty, Long> {

    public static final String TABLENAME = "CHECK_ITEM_PROPERTY";

    /**
     * Properties of entity CheckItemProperty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key entry and maps to the column _id. Ordinals 0 to 6 match createTable's
         * numbered columns and the offsets in readEntity.
         */
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f Team_id = new f(1, Long.class, "team_id", false, "TEAM_ID");
        public final static f Root_category_key = new f(2, String.class, "root_category_key", false, "ROOT_CATEGORY_KEY");
        public final static f Category_key = new f(3, String.class, "category_key", false, "CATEGORY_KEY");
        public final static f Check_item_key = new f(4, String.class, "check_item_key", false, "CHECK_ITEM_KEY");
        public final static f Update_at = new f(5, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(6, Long.class, "delete_at", false, "DELETE_AT");
    }


    public CheckItemPropertyDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public CheckItemPropertyDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the row id, so an insert
        // that leaves it unbound gets a fresh value. No other column is NOT NULL, so every field
        // may be null.
        db.a("CREATE TABLE " + constraint + "\"CHECK_ITEM_PROPERTY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEAM_ID\" INTEGER," + // 1: team_id
                "\"ROOT_CATEGORY_KEY\" TEXT," + // 2: root_category_key
                "\"CATEGORY_KEY\" TEXT," + // 3: category_key
                "\"CHECK_ITEM_KEY\" TEXT," + // 4: check_item_key
                "\"UPDATE_AT\" INTEGER," + // 5: update_at
                "\"DELETE_AT\" INTEGER);"); // 6: delete_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // With ifExists true the drop is a no-op when the table is missing; with false, SQLite
        // reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_ITEM_PROPERTY\"";
        db.a(sql);
    }

    /**
     * Fills slot n with the property of ordinal n-1, the same layout as the SQLiteStatement
     * overload below, so the two must be changed together.
     */
    @Override
    protected final void bindValues(c stmt, CheckItemProperty entity) {
        stmt.d();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so the database assigns the row id on insert, and
        // updateKeyAfterInsert then copies it back.
        if (id != null) {
            stmt.a(1, id);
        }
 
        Long team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.a(2, team_id);
        }
 
        String root_category_key = entity.getRoot_category_key();
        if (root_category_key != null) {
            stmt.a(3, root_category_key);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.a(4, category_key);
        }
 
        String check_item_key = entity.getCheck_item_key();
        if (check_item_key != null) {
            stmt.a(5, check_item_key);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(6, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(7, delete_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckItemProperty entity) {
        // Clearing first keeps values bound for an earlier entity out of the slots this entity
        // skips for null fields.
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

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CheckItemProperty readEntity(Cursor cursor, int offset) {
        CheckItemProperty entity = new CheckItemProperty( //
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
     
    @Override
    public void readEntity(Cursor cursor, CheckItemProperty entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeam_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRoot_category_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategory_key(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCheck_item_key(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdate_at(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDelete_at(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CheckItemProperty entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CheckItemProperty entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckItemProperty entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
