package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.measure.MeasureZone;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.b.d;
import org.greenrobot.greendao.f;

/** 
 * DAO for table "MEASURE_ZONE".
*/
public class MeasureZoneDao extends a_2<MeasureZone, String> {

    public static final String TABLENAME = "MEASURE_ZONE";

    /**
     * Properties of entity MeasureZone.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is a plain nullable column here. The primary key is uuid at ordinal 1, so key reads
         * use offset + 1.
         */
        public final static f Id = new f(0, Long.class, "id", false, "ID");
        /**
         * uuid is a TEXT NOT NULL primary key, which is why this DAO is keyed by String.
         */
        public final static f Uuid = new f(1, String.class, "uuid", true, "UUID");
        public final static f Project_id = new f(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static f Task_id = new f(3, Long.class, "task_id", false, "TASK_ID");
        public final static f Region_uuid = new f(4, String.class, "region_uuid", false, "REGION_UUID");
        public final static f Area_id = new f(5, Long.class, "area_id", false, "AREA_ID");
        public final static f Area_path_and_id = new f(6, String.class, "area_path_and_id", false, "AREA_PATH_AND_ID");
        public final static f Category_key = new f(7, String.class, "category_key", false, "CATEGORY_KEY");
        public final static f Category_path_and_key = new f(8, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        /**
         * The int and boolean fields are NOT NULL in the table, so both bindValues overloads
         * always bind them.
         */
        public final static f Finish_status = new f(9, int.class, "finish_status", false, "FINISH_STATUS");
        public final static f Close_status = new f(10, int.class, "close_status", false, "CLOSE_STATUS");
        public final static f Src_type = new f(11, int.class, "src_type", false, "SRC_TYPE");
        public final static f Update_at = new f(12, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(13, Long.class, "delete_at", false, "DELETE_AT");
        public final static f Upload_flag = new f(14, int.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static f Conflict_flag = new f(15, boolean.class, "conflict_flag", false, "CONFLICT_FLAG");
        public final static f Conflict_type = new f(16, int.class, "conflict_type", false, "CONFLICT_TYPE");
    }

    private DaoSession daoSession;

    /**
     * Holds the joined SELECT once getSelectDeep first builds it. It is reused for every later
     * deep query.
     */
    private String selectDeep;

    public MeasureZoneDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public MeasureZoneDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order sets cursor offsets 0 to 16 and bind positions 1 to 17. Properties,
        // bindValues and readEntity all depend on it.
        db.a("CREATE TABLE " + constraint + "\"MEASURE_ZONE\" (" + //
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
        // Each index uses the same IF NOT EXISTS choice as the table. REGION_UUID and CATEGORY_KEY
        // are also the join columns in getSelectDeep.
        db.a("CREATE INDEX " + constraint + "index_zone_task_id ON MEASURE_ZONE" +
                " (\"TASK_ID\" ASC);");
        db.a("CREATE INDEX " + constraint + "index_zone_region_uuid ON MEASURE_ZONE" +
                " (\"REGION_UUID\" ASC);");
        db.a("CREATE INDEX " + constraint + "index_zone_area_id ON MEASURE_ZONE" +
                " (\"AREA_ID\" ASC);");
        db.a("CREATE INDEX " + constraint + "index_zone_category_key ON MEASURE_ZONE" +
                " (\"CATEGORY_KEY\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURE_ZONE\"";
        db.a(sql);
    }

    /**
     * Must bind the same positions as the SQLiteStatement overload below, and skip the same null
     * fields.
     */
    @Override
    protected final void bindValues(c stmt, MeasureZone entity) {
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String uuid = entity.getUuid();
        // A null uuid is left unbound and so becomes NULL. The NOT NULL primary key then makes the
        // insert fail.
        if (uuid != null) {
            stmt.a(2, uuid);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.a(3, project_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.a(4, task_id);
        }
 
        String region_uuid = entity.getRegion_uuid();
        if (region_uuid != null) {
            stmt.a(5, region_uuid);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.a(6, area_id);
        }
 
        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.a(7, area_path_and_id);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.a(8, category_key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.a(9, category_path_and_key);
        }
        stmt.a(10, entity.getFinish_status());
        stmt.a(11, entity.getClose_status());
        stmt.a(12, entity.getSrc_type());
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(13, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(14, delete_at);
        }
        stmt.a(15, entity.getUpload_flag());
        // conflict_flag is stored as 1 or 0. On read, any nonzero value counts as true.
        stmt.a(16, entity.getConflict_flag() ? 1L: 0L);
        stmt.a(17, entity.getConflict_type());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasureZone entity) {
        // Null fields below are skipped rather than bound. Without this clear, a reused statement
        // would keep the previous entity's value in those positions instead of NULL.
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
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is uuid at offset + 1, not the first column.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public MeasureZone readEntity(Cursor cursor, int offset) {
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
        // The rowId is ignored. The key is the uuid already set on the entity, not the SQLite
        // rowid.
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
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The select lists MEASURE_ZONE columns first, then CATEGORY, then MEASURE_REGION, and
     * loadCurrentDeep depends on that order. It needs daoSession, so calling it on a DAO built
     * with the one-argument constructor throws NullPointerException.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            d.a(builder, "T", getAllColumns());
            builder.append(',');
            d.a(builder, "T0", daoSession.getCategoryDao().getAllColumns());
            builder.append(',');
            d.a(builder, "T1", daoSession.getMeasureRegionDao().getAllColumns());
            builder.append(" FROM MEASURE_ZONE T");
            // A LEFT JOIN keeps zones that have no matching category or region. The joined columns
            // for those rows come back NULL.
            builder.append(" LEFT JOIN CATEGORY T0 ON T.\"CATEGORY_KEY\"=T0.\"KEY\"");
            builder.append(" LEFT JOIN MEASURE_REGION T1 ON T.\"REGION_UUID\"=T1.\"UUID\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MeasureZone loadCurrentDeep(Cursor cursor, boolean lock) {
        MeasureZone entity = loadCurrent(cursor, 0, lock);
        // The related entities' columns start right after this table's own. With the 17 columns
        // created above, category starts at 17, and region starts at 17 plus the category column
        // count.
        int offset = getAllColumns().length;

        entity.setCategory(loadCurrentOther(daoSession.getCategoryDao(), cursor, offset));
        offset += daoSession.getCategoryDao().getAllColumns().length;

        entity.setRegion(loadCurrentOther(daoSession.getMeasureRegionDao(), cursor, offset));

        return entity;    
    }

    public MeasureZone loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        d.b(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.a(sql, keyArray);
        
        try {
            // With no row, the result is null. With more than one row matching, an exception is
            // thrown instead of picking one.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MeasureZone objects. */
    public List<MeasureZone> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the row count. An empty cursor returns an empty list without
        // touching identityScope.
        int count = cursor.getCount();
        List<MeasureZone> list = new ArrayList<MeasureZone>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.b();
                identityScope.a(count);
            }
            // The finally ensures identityScope.c() runs after identityScope.b() even if loading a
            // row throws.
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.c();
                }
            }
        }
        return list;
    }
    
    /**
     * The cursor is closed whether loading succeeds or throws.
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
        // where is appended directly after the joined select, so it must start with a clause
        // keyword such as WHERE. Its ? placeholders are filled from selectionArg in order.
        Cursor cursor = db.a(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
