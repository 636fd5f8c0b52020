/*
 * Maps PollingMeasureSelectArea objects to rows of the POLLING_MEASURE_SELECT_AREA SQLite table
 * for greenDAO's AbstractDao, which calls the overrides here whenever it inserts, loads or updates
 * rows. createTable and dropTable manage the schema. The Properties ordinals fix each column's
 * position, and every bind and read method depends on that same order: ordinal n is bound at
 * statement index n+1 and read from cursor column offset+n. The key is a Long id kept in _id,
 * which SQLite fills on insert when the id is null and which updateKeyAfterInsert copies back onto
 * the entity.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.polling.PollingMeasureSelectArea;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POLLING_MEASURE_SELECT_AREA".
*/
public class PollingMeasureSelectAreaDao extends AbstractDao<PollingMeasureSelectArea, Long> {

    /**
     * Must match the table name written out in createTable and dropTable; that SQL spells the name
     * literally rather than using this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "POLLING_MEASURE_SELECT_AREA";

    /**
     * Properties of entity PollingMeasureSelectArea.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name; Id is the only one flagged as key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Task_id = new Property(1, Long.class, "task_id", false, "TASK_ID");
        public final static Property Category_key = new Property(2, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Area_id = new Property(3, Long.class, "area_id", false, "AREA_ID");
        public final static Property Area_name = new Property(4, String.class, "area_name", false, "AREA_NAME");
        public final static Property Selected_category = new Property(5, String.class, "selected_category", false, "SELECTED_CATEGORY");
        /**
         * Use and Show are Boolean fields held in INTEGER columns as 1 or 0; see bindValues and
         * readEntity for the conversion.
         */
        public final static Property Use = new Property(6, Boolean.class, "use", false, "USE");
        public final static Property Show = new Property(7, Boolean.class, "show", false, "SHOW");
    }


    public PollingMeasureSelectAreaDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to the base class, which the one-argument constructor
     * leaves out.
     */
    public PollingMeasureSelectAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals, because binding and reading are
        // positional; _id as INTEGER PRIMARY KEY is SQLite's alias for the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"POLLING_MEASURE_SELECT_AREA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TASK_ID\" INTEGER," + // 1: task_id
                "\"CATEGORY_KEY\" TEXT," + // 2: category_key
                "\"AREA_ID\" INTEGER," + // 3: area_id
                "\"AREA_NAME\" TEXT," + // 4: area_name
                "\"SELECTED_CATEGORY\" TEXT," + // 5: selected_category
                "\"USE\" INTEGER," + // 6: use
                "\"SHOW\" INTEGER);"); // 7: show
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLLING_MEASURE_SELECT_AREA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PollingMeasureSelectArea entity) {
        // Clearing first means a field skipped below for being null is stored as SQL NULL, not a
        // value left bound on this statement by an earlier entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, and for an INTEGER PRIMARY KEY column SQLite then
        // assigns a fresh rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(2, task_id);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(3, category_key);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(4, area_id);
        }
 
        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(5, area_name);
        }
 
        String selected_category = entity.getSelected_category();
        if (selected_category != null) {
            stmt.bindString(6, selected_category);
        }
 
        // Booleans are written as integers: use = true binds 1, false binds 0, and null binds
        // nothing, so the column stays NULL.
        Boolean use = entity.getUse();
        if (use != null) {
            stmt.bindLong(7, use ? 1L: 0L);
        }
 
        Boolean show = entity.getShow();
        if (show != null) {
            stmt.bindLong(8, show ? 1L: 0L);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two must stay in step field for field and index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PollingMeasureSelectArea entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(2, task_id);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(3, category_key);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(4, area_id);
        }
 
        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(5, area_name);
        }
 
        String selected_category = entity.getSelected_category();
        if (selected_category != null) {
            stmt.bindString(6, selected_category);
        }
 
        Boolean use = entity.getUse();
        if (use != null) {
            stmt.bindLong(7, use ? 1L: 0L);
        }
 
        Boolean show = entity.getShow();
        if (show != null) {
            stmt.bindLong(8, show ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key is column
        // offset + 0; with offset 3 it is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PollingMeasureSelectArea readEntity(Cursor cursor, int offset) {
        // Builds a new entity from eight consecutive columns. Each is tested with isNull first, so
        // SQL NULL becomes null and not a number. For use and show, getShort != 0 turns a stored 1
        // into true and 0 into false.
        PollingMeasureSelectArea entity = new PollingMeasureSelectArea(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // task_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category_key
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // area_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // area_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // selected_category
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // use
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // show
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PollingMeasureSelectArea entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor
        // form; the offsets must still agree with createTable.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTask_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCategory_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArea_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setArea_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSelected_category(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUse(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setShow(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PollingMeasureSelectArea entity, long rowId) {
        // rowId is the value SQLite gave _id, so writing it back lets later updates and deletes
        // find the row; an entity inserted with id null leaves with id equal to its new rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PollingMeasureSelectArea entity) {
        // Null-safe: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(PollingMeasureSelectArea entity) {
        // True once the entity has an id, whether the caller set it or updateKeyAfterInsert wrote
        // it back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities of this type as updateable for AbstractDao; every field has a setter, as
        // the three-argument readEntity shows.
        return true;
    }

}
