/*
 * Maps MeasureZone objects to the MEASURE_ZONE table through greenDAO's AbstractDao. The text UUID
 * column is the primary key, and ID is an ordinary nullable integer. bindValues writes parameters
 * 1 to 17 in the column order of createTable and Properties, and the two readEntity methods read
 * the same 17 columns back from a cursor offset. The deep methods build one SELECT that left-joins
 * CATEGORY and MEASURE_REGION, then split each joined row into the zone plus its category and
 * region. They get the other two DAOs from the DaoSession, so they need a DAO built with the
 * two-argument constructor.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.measure.MeasureZone;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/** 
 * DAO for table "MEASURE_ZONE".
*/
public class MeasureZoneDao extends AbstractDao<MeasureZone, String> {

    public static final String TABLENAME = "MEASURE_ZONE";

    /**
     * Properties of entity MeasureZone.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ID is not the key (false); UUID at ordinal 1 is, so readKey, getKey and hasKey all work
         * on the uuid.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Uuid = new Property(1, String.class, "uuid", true, "UUID");
        public final static Property Project_id = new Property(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Task_id = new Property(3, Long.class, "task_id", false, "TASK_ID");
        public final static Property Region_uuid = new Property(4, String.class, "region_uuid", false, "REGION_UUID");
        public final static Property Area_id = new Property(5, Long.class, "area_id", false, "AREA_ID");
        public final static Property Area_path_and_id = new Property(6, String.class, "area_path_and_id", false, "AREA_PATH_AND_ID");
        public final static Property Category_key = new Property(7, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Category_path_and_key = new Property(8, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        /**
         * The int- and boolean-typed properties map to NOT NULL columns and are bound without null
         * checks.
         */
        public final static Property Finish_status = new Property(9, int.class, "finish_status", false, "FINISH_STATUS");
        public final static Property Close_status = new Property(10, int.class, "close_status", false, "CLOSE_STATUS");
        public final static Property Src_type = new Property(11, int.class, "src_type", false, "SRC_TYPE");
        public final static Property Update_at = new Property(12, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(13, Long.class, "delete_at", false, "DELETE_AT");
        public final static Property Upload_flag = new Property(14, int.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static Property Conflict_flag = new Property(15, boolean.class, "conflict_flag", false, "CONFLICT_FLAG");
        public final static Property Conflict_type = new Property(16, int.class, "conflict_type", false, "CONFLICT_TYPE");
    }

    /**
     * Used by attachEntity and by every deep method; it stays null with the one-argument
     * constructor.
     */
    private DaoSession daoSession;

    /**
     * Caches the joined SELECT text, which getSelectDeep reuses after building it the first time.
     */
    private String selectDeep;

    public MeasureZoneDao(DaoConfig config) {
        super(config);
    }
    
    public MeasureZoneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on each CREATE INDEX below, so with ifNotExists
        // true a repeat call leaves the existing table and indexes in place.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEASURE_ZONE\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 1: uuid
                "\"PROJECT_ID\" INTEGER," + // 2: project_id
                "\"TASK_ID\" INTEGER," + // 3: task_id
                "\"REGION_UUID\" TEXT," + // 4: region_uuid
                "\"AREA_ID\" INTEGER," + // 5: area_id
                "\"AREA_PATH_AND_ID\" TEXT," + // 6: area_path_and_id
                "\"CATEGORY_KEY\" TEXT," + // 7: category_key
                "\"CATEGORY_PATH_AND_KEY\" TEXT," + // 8: category_path_and_key
                "\"FINISH_STATUS\" INTEGER NOT NULL ," + // 9: finish_status
                "\"CLOSE_STATUS\" INTEGER NOT NULL ," + // 10: close_status
                "\"SRC_TYPE\" INTEGER NOT NULL ," + // 11: src_type
                "\"UPDATE_AT\" INTEGER," + // 12: update_at
                "\"DELETE_AT\" INTEGER," + // 13: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," + // 14: upload_flag
                "\"CONFLICT_FLAG\" INTEGER NOT NULL ," + // 15: conflict_flag
                "\"CONFLICT_TYPE\" INTEGER NOT NULL );"); // 16: conflict_type
        // Indexes cover TASK_ID, REGION_UUID, AREA_ID and CATEGORY_KEY; REGION_UUID and
        // CATEGORY_KEY are also the join columns in getSelectDeep.
        db.execSQL("CREATE INDEX " + constraint + "index_zone_task_id ON MEASURE_ZONE" +
                " (\"TASK_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "index_zone_region_uuid ON MEASURE_ZONE" +
                " (\"REGION_UUID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "index_zone_area_id ON MEASURE_ZONE" +
                " (\"AREA_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "index_zone_category_key ON MEASURE_ZONE" +
                " (\"CATEGORY_KEY\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURE_ZONE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeasureZone entity) {
        // Reset first, so each field skipped for null is bound as SQL NULL rather than keeping a
        // value from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null uuid leaves the primary-key parameter NULL, and the NOT NULL constraint on UUID
        // then makes the insert fail.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(3, project_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(4, task_id);
        }
 
        String region_uuid = entity.getRegion_uuid();
        if (region_uuid != null) {
            stmt.bindString(5, region_uuid);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(6, area_id);
        }
 
        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.bindString(7, area_path_and_id);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(8, category_key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(9, category_path_and_key);
        }
        // Status, source type, upload flag and the conflict fields are primitives, so they are
        // always bound, matching their NOT NULL columns.
        stmt.bindLong(10, entity.getFinish_status());
        stmt.bindLong(11, entity.getClose_status());
        stmt.bindLong(12, entity.getSrc_type());
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(13, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(14, delete_at);
        }
        stmt.bindLong(15, entity.getUpload_flag());
        // conflict_flag is stored as 1 for true and 0 for false.
        stmt.bindLong(16, entity.getConflict_flag() ? 1L: 0L);
        stmt.bindLong(17, entity.getConflict_type());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasureZone entity) {
        // Binds the same as the DatabaseStatement overload, for a plain Android SQLiteStatement;
        // the parameter numbers must stay identical in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(3, project_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(4, task_id);
        }
 
        String region_uuid = entity.getRegion_uuid();
        if (region_uuid != null) {
            stmt.bindString(5, region_uuid);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(6, area_id);
        }
 
        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.bindString(7, area_path_and_id);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(8, category_key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(9, category_path_and_key);
        }
        stmt.bindLong(10, entity.getFinish_status());
        stmt.bindLong(11, entity.getClose_status());
        stmt.bindLong(12, entity.getSrc_type());
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(13, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(14, delete_at);
        }
        stmt.bindLong(15, entity.getUpload_flag());
        stmt.bindLong(16, entity.getConflict_flag() ? 1L: 0L);
        stmt.bindLong(17, entity.getConflict_type());
    }

    @Override
    protected final void attachEntity(MeasureZone entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session, which is null if the one-argument constructor was
        // used.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // UUID is the second column, so the key is read at offset + 1, not offset + 0.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public MeasureZone readEntity(Cursor cursor, int offset) {
        // Nullable columns become null when the value is SQL NULL, and primitive columns are read
        // directly; conflict_flag is true for any nonzero stored value.
        MeasureZone entity = new MeasureZone( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // project_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // task_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // region_uuid
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // area_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // area_path_and_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // category_key
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // category_path_and_key
            cursor.getInt(offset + 9), // finish_status
            cursor.getInt(offset + 10), // close_status
            cursor.getInt(offset + 11), // src_type
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // update_at
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // delete_at
            cursor.getInt(offset + 14), // upload_flag
            cursor.getShort(offset + 15) != 0, // conflict_flag
            cursor.getInt(offset + 16) // conflict_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MeasureZone entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructor
        // form above; both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProject_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTask_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setRegion_uuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArea_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setArea_path_and_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategory_key(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategory_path_and_key(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFinish_status(cursor.getInt(offset + 9));
        entity.setClose_status(cursor.getInt(offset + 10));
        entity.setSrc_type(cursor.getInt(offset + 11));
        entity.setUpdate_at(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDelete_at(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setUpload_flag(cursor.getInt(offset + 14));
        entity.setConflict_flag(cursor.getShort(offset + 15) != 0);
        entity.setConflict_type(cursor.getInt(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(MeasureZone entity, long rowId) {
        // The key is the uuid the caller set, not the SQLite row id, so rowId is ignored and the
        // entity is left unchanged.
        return entity.getUuid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MeasureZone entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MeasureZone entity) {
        // An entity without a uuid has no key.
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Selects all MEASURE_ZONE columns as T, then CATEGORY columns as T0 and MEASURE_REGION
     * columns as T1, joined on CATEGORY_KEY = KEY and REGION_UUID = UUID. LEFT JOIN keeps zones
     * that have no matching category or region. This column order sets the offsets used in
     * loadCurrentDeep, and the trailing space lets callers append a clause directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCategoryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getMeasureRegionDao().getAllColumns());
            builder.append(" FROM MEASURE_ZONE T");
            builder.append(" LEFT JOIN CATEGORY T0 ON T.\"CATEGORY_KEY\"=T0.\"KEY\"");
            builder.append(" LEFT JOIN MEASURE_REGION T1 ON T.\"REGION_UUID\"=T1.\"UUID\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Splits one joined row. Zone columns start at 0, category columns start right after the 17
     * zone columns, and region columns follow those. For example, if CATEGORY had 5 columns, the
     * category would occupy 17 to 21 and the region would start at 22.
     */
    protected MeasureZone loadCurrentDeep(Cursor cursor, boolean lock) {
        MeasureZone entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        entity.setCategory(loadCurrentOther(daoSession.getCategoryDao(), cursor, offset));
        // The offset must advance by the category column count, in the same group order that
        // getSelectDeep appended; otherwise the region would be read from category columns.
        offset += daoSession.getCategoryDao().getAllColumns().length;

        entity.setRegion(loadCurrentOther(daoSession.getMeasureRegionDao(), cursor, offset));

        return entity;    
    }

    /**
     * Loads one zone with its category and region by primary key; returns null when key is null or
     * no row matches.
     */
    public MeasureZone loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its decimal string (42 becomes "42") and is the only argument,
        // filling the single primary-key placeholder.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Uses lock true because this single load holds no identityScope lock, unlike the
            // batch loop in loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MeasureZone objects. */
    public List<MeasureZone> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the cursor's row count up front. An empty cursor skips the block
        // and returns an empty list without touching identityScope.
        int count = cursor.getCount();
        List<MeasureZone> list = new ArrayList<MeasureZone>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.lock();
                // Locks once for the whole batch and reserves room for count entries; that is why
                // each row below is loaded with lock false.
                identityScope.reserveRoom(count);
            }
            // The finally ensures identityScope.unlock() runs after identityScope.lock() even if loading a
            // row throws.
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor it is given, even if loading throws.
     */
    protected List<MeasureZone> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MeasureZone> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the select-deep text, so it must include its own WHERE
        // keyword and use the T, T0 and T1 aliases; each selectionArg fills one ? placeholder, in
        // order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
