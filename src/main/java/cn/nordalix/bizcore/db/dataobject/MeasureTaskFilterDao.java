/*
 * Maps MeasureTaskFilter objects to rows of the MEASURE_TASK_FILTER table through greenDAO's
 * AbstractDao, keyed by an auto-incremented Long _id. Writes go through bindValues, which fills
 * statement parameters 1 to 8 in the column order that createTable declares and that Properties
 * numbers from 0. Reads go through readKey and the two readEntity methods, which take columns
 * offset+0 to offset+7. After an insert the row id becomes the entity's id, and attachEntity gives
 * each attached entity the session this DAO was built with. Nullable Boolean flags are stored as
 * INTEGER 1 or 0, and SQL NULL stays null.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.measure.MeasureTaskFilter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MEASURE_TASK_FILTER".
*/
public class MeasureTaskFilterDao extends AbstractDao<MeasureTaskFilter, Long> {

    public static final String TABLENAME = "MEASURE_TASK_FILTER";

    /**
     * Properties of entity MeasureTaskFilter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with true marks _id as the primary key. Each Property's ordinal is its column
         * index in createTable, and bindValues uses ordinal plus 1 as the parameter index, so all
         * three must change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Task_id = new Property(1, long.class, "task_id", false, "TASK_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property KeepAreaIds = new Property(3, String.class, "keepAreaIds", false, "KEEP_AREA_IDS");
        public final static Property KeepCategoryKeys = new Property(4, String.class, "keepCategoryKeys", false, "KEEP_CATEGORY_KEYS");
        public final static Property KeepAllArea = new Property(5, Boolean.class, "keepAllArea", false, "KEEP_ALL_AREA");
        public final static Property KeepAllCategory = new Property(6, Boolean.class, "keepAllCategory", false, "KEEP_ALL_CATEGORY");
        public final static Property Update_at = new Property(7, Long.class, "update_at", false, "UPDATE_AT");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then hands null to the entity.
     */
    private DaoSession daoSession;


    public MeasureTaskFilterDao(DaoConfig config) {
        super(config);
    }
    
    public MeasureTaskFilterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEASURE_TASK_FILTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" INTEGER NOT NULL ," + // 1: task_id
                "\"NAME\" TEXT," + // 2: name
                "\"KEEP_AREA_IDS\" TEXT," + // 3: keepAreaIds
                "\"KEEP_CATEGORY_KEYS\" TEXT," + // 4: keepCategoryKeys
                "\"KEEP_ALL_AREA\" INTEGER," + // 5: keepAllArea
                "\"KEEP_ALL_CATEGORY\" INTEGER," + // 6: keepAllCategory
                "\"UPDATE_AT\" INTEGER);"); // 7: update_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURE_TASK_FILTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeasureTaskFilter entity) {
        // Without clearing, a reused statement would keep the previous entity's value in any slot
        // skipped below for a null field; after clearing, a skipped slot is bound as SQL NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column
        // assigns the next id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // task_id is a primitive long, so it is always bound, which matches the NOT NULL column.
        stmt.bindLong(2, entity.getTask_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String keepAreaIds = entity.getKeepAreaIds();
        if (keepAreaIds != null) {
            stmt.bindString(4, keepAreaIds);
        }
 
        String keepCategoryKeys = entity.getKeepCategoryKeys();
        if (keepCategoryKeys != null) {
            stmt.bindString(5, keepCategoryKeys);
        }
 
        Boolean keepAllArea = entity.getKeepAllArea();
        if (keepAllArea != null) {
            // true is stored as 1 and false as 0; a null flag leaves the column NULL.
            stmt.bindLong(6, keepAllArea ? 1L: 0L);
        }
 
        Boolean keepAllCategory = entity.getKeepAllCategory();
        if (keepAllCategory != null) {
            stmt.bindLong(7, keepAllCategory ? 1L: 0L);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(8, update_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasureTaskFilter entity) {
        // Binds exactly as the DatabaseStatement overload above, for a plain Android
        // SQLiteStatement; both overloads must keep the same parameter numbers.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTask_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String keepAreaIds = entity.getKeepAreaIds();
        if (keepAreaIds != null) {
            stmt.bindString(4, keepAreaIds);
        }
 
        String keepCategoryKeys = entity.getKeepCategoryKeys();
        if (keepCategoryKeys != null) {
            stmt.bindString(5, keepCategoryKeys);
        }
 
        Boolean keepAllArea = entity.getKeepAllArea();
        if (keepAllArea != null) {
            stmt.bindLong(6, keepAllArea ? 1L: 0L);
        }
 
        Boolean keepAllCategory = entity.getKeepAllCategory();
        if (keepAllCategory != null) {
            stmt.bindLong(7, keepAllCategory ? 1L: 0L);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(8, update_at);
        }
    }

    @Override
    protected final void attachEntity(MeasureTaskFilter entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset itself; offset
        // lets the entity's columns start partway into a wider joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MeasureTaskFilter readEntity(Cursor cursor, int offset) {
        // Arguments follow columns 0 to 7 after offset. A stored 1 reads back as true, 0 as false
        // and NULL as null, which reverses the encoding in bindValues.
        MeasureTaskFilter entity = new MeasureTaskFilter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // task_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // keepAreaIds
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // keepCategoryKeys
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // keepAllArea
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // keepAllCategory
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // update_at
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MeasureTaskFilter entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity above; a change to one mapping must be made in the other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTask_id(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKeepAreaIds(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKeepCategoryKeys(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKeepAllArea(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setKeepAllCategory(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setUpdate_at(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MeasureTaskFilter entity, long rowId) {
        // In SQLite the row id is the value of an INTEGER PRIMARY KEY column, so after an insert
        // it is written back as the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MeasureTaskFilter entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MeasureTaskFilter entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
