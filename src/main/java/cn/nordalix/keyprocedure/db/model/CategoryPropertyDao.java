/*
 * Maps CategoryProperty objects to rows of the CATEGORY_PROPERTY table through eight columns kept
 * in one fixed order. createTable and dropTable issue the schema SQL. The two bindValues variants
 * write an entity into numbered statement parameters, and readKey and the readEntity pair turn a
 * cursor row back into an entity. The Properties constants, the CREATE TABLE text, the parameter
 * positions and the cursor offsets all share that column order, so adding or moving a column means
 * changing all four together. After an insert, updateKeyAfterInsert writes the new row id back
 * into the entity.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

public class CategoryPropertyDao extends a_2<CategoryProperty, Long> {

    /**
     * The same name appears quoted in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "CATEGORY_PROPERTY";

    /**
     * Properties of entity CategoryProperty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each constant's first argument equals that column's index in createTable and its offset
         * in readEntity. Only Id passes true, and its column "_id" is the table's INTEGER PRIMARY
         * KEY.
         */
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f Team_id = new f(1, Long.class, "team_id", false, "TEAM_ID");
        public final static f Root_category_key = new f(2, String.class, "root_category_key", false, "ROOT_CATEGORY_KEY");
        public final static f Category_key = new f(3, String.class, "category_key", false, "CATEGORY_KEY");
        public final static f Typ = new f(4, Integer.class, "typ", false, "TYP");
        public final static f Figure_progress = new f(5, Integer.class, "figure_progress", false, "FIGURE_PROGRESS");
        public final static f Update_at = new f(6, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(7, Long.class, "delete_at", false, "DELETE_AT");
    }


    public CategoryPropertyDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }

    public CategoryPropertyDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.a("CREATE TABLE " + constraint + "\"CATEGORY_PROPERTY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEAM_ID\" INTEGER," + // 1: team_id
                "\"ROOT_CATEGORY_KEY\" TEXT," + // 2: root_category_key
                "\"CATEGORY_KEY\" TEXT," + // 3: category_key
                "\"TYP\" INTEGER," + // 4: typ
                "\"FIGURE_PROGRESS\" INTEGER," + // 5: figure_progress
                "\"UPDATE_AT\" INTEGER," + // 6: update_at
                "\"DELETE_AT\" INTEGER);"); // 7: delete_at
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_PROPERTY\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(c stmt, CategoryProperty entity) {
        // Each parameter position is the column's index plus one, so id goes to 1 and delete_at to
        // 8, matching the SQLiteStatement variant below. Fields that are null get no value passed.
        stmt.d();
 
        Long id = entity.getId();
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
 
        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.a(5, typ);
        }
 
        Integer figure_progress = entity.getFigure_progress();
        if (figure_progress != null) {
            stmt.a(6, figure_progress);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(7, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(8, delete_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryProperty entity) {
        // Clearing first resets every parameter to NULL. A null field is therefore stored as SQL
        // NULL, and no value bound for an earlier entity on the same statement survives.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An id left unbound is NULL, which for an INTEGER PRIMARY KEY column lets SQLite
            // choose the row id on insert.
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
            // Integer fields are widened and bound through bindLong; readEntity reads them back
            // with getInt.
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

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row. A NULL key comes back
        // as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CategoryProperty readEntity(Cursor cursor, int offset) {
        // getLong and getInt return 0 for a NULL column, so each value is checked with isNull
        // first to keep null distinct from 0. Example: with offset 2, team_id is read from cursor
        // column 3 and delete_at from column 9.
        CategoryProperty entity = new CategoryProperty( //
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
     
    @Override
    public void readEntity(Cursor cursor, CategoryProperty entity, int offset) {
        // Fills an existing instance using the same column mapping as the constructor variant
        // above. Every field is overwritten, including those that are NULL in the row, so the two
        // methods must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeam_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRoot_category_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategory_key(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTyp(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setFigure_progress(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUpdate_at(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDelete_at(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CategoryProperty entity, long rowId) {
        // "_id" is an INTEGER PRIMARY KEY and so holds the same value as SQLite's rowid. Storing
        // rowId gives an entity inserted with a null id the key the database chose.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CategoryProperty entity) {
        // A null entity yields null rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(CategoryProperty entity) {
        // Unlike getKey, there is no null check, so a null entity throws NullPointerException. An
        // entity whose id is still null, as before its first insert, returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
