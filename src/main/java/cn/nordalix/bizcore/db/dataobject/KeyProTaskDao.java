/*
 * Maps KeyProTask objects to rows of the KEY_PRO_TASK SQLite table through greenDAO, and can load
 * each task together with its related person in charge, inspection lot and category in one joined
 * query. Writes bind entity fields to statement parameters by position. Reads rebuild or refill
 * entities from cursor columns in the same order, so the column list in createTable, the
 * Properties ordinals, the bind indices and the cursor offsets must all stay aligned. The
 * deep-loading methods depend on the session passed to the two-argument constructor, and they
 * share a joined SELECT string that is built once and then cached.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "KEY_PRO_TASK".
*/
public class KeyProTaskDao extends AbstractDao<KeyProTask, Long> {

    /**
     * The SQL statements in createTable and dropTable repeat this table name as literals, so
     * renaming the table means changing those strings as well.
     */
    public static final String TABLENAME = "KEY_PRO_TASK";

    /**
     * Properties of entity KeyProTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: it equals the cursor offset used in readEntity
         * and is one less than the bind index in bindValues. Id is the only property flagged as
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Project_id = new Property(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Big_task_id = new Property(2, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static Property Production_manager_id = new Property(3, Long.class, "production_manager_id", false, "PRODUCTION_MANAGER_ID");
        public final static Property Person_in_charge_id = new Property(4, Long.class, "person_in_charge_id", false, "PERSON_IN_CHARGE_ID");
        public final static Property Inspection_lot_id = new Property(5, Long.class, "inspection_lot_id", false, "INSPECTION_LOT_ID");
        /**
         * In the deep query this column is joined against CATEGORY."KEY", not against an ID
         * column.
         */
        public final static Property Category_key = new Property(6, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Category_path_and_key = new Property(7, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        public final static Property Work_status = new Property(8, Integer.class, "work_status", false, "WORK_STATUS");
        public final static Property Check_status = new Property(9, Integer.class, "check_status", false, "CHECK_STATUS");
        public final static Property Spot_check_status = new Property(10, Integer.class, "spot_check_status", false, "SPOT_CHECK_STATUS");
        public final static Property Check_reject_count = new Property(11, Integer.class, "check_reject_count", false, "CHECK_REJECT_COUNT");
        public final static Property Spot_check_count = new Property(12, Integer.class, "spot_check_count", false, "SPOT_CHECK_COUNT");
        public final static Property Worker_group_id = new Property(13, Long.class, "worker_group_id", false, "WORKER_GROUP_ID");
        public final static Property Checker_group_id = new Property(14, Long.class, "checker_group_id", false, "CHECKER_GROUP_ID");
        public final static Property Spot_checker_group_id = new Property(15, Long.class, "spot_checker_group_id", false, "SPOT_CHECKER_GROUP_ID");
        public final static Property Plan_start_on = new Property(16, Long.class, "plan_start_on", false, "PLAN_START_ON");
        public final static Property Plan_end_on = new Property(17, Long.class, "plan_end_on", false, "PLAN_END_ON");
        public final static Property Update_at = new Property(18, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(19, Long.class, "delete_at", false, "DELETE_AT");
    }

    /**
     * Holds the joined SELECT prefix, which getSelectDeep builds on first use and returns
     * unchanged afterwards.
     */
    private String selectDeep;
    /**
     * Stays null when the single-argument constructor is used; attachEntity and every deep-loading
     * method read it, and the deep methods dereference it.
     */
    private DaoSession daoSession;


    public KeyProTaskDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attached entities can be linked to it and so the related DAOs can be
     * reached during deep loads.
     */
    public KeyProTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index statements, so one flag makes
        // the whole creation repeatable or strict.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines ordinals 0 to 19, and both bindValues overloads and both
        // readEntity overloads rely on that order.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_TASK\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROJECT_ID\" INTEGER," + // 1: project_id
                "\"BIG_TASK_ID\" INTEGER," + // 2: big_task_id
                "\"PRODUCTION_MANAGER_ID\" INTEGER," + // 3: production_manager_id
                "\"PERSON_IN_CHARGE_ID\" INTEGER," + // 4: person_in_charge_id
                "\"INSPECTION_LOT_ID\" INTEGER," + // 5: inspection_lot_id
                "\"CATEGORY_KEY\" TEXT," + // 6: category_key
                "\"CATEGORY_PATH_AND_KEY\" TEXT," + // 7: category_path_and_key
                "\"WORK_STATUS\" INTEGER," + // 8: work_status
                "\"CHECK_STATUS\" INTEGER," + // 9: check_status
                "\"SPOT_CHECK_STATUS\" INTEGER," + // 10: spot_check_status
                "\"CHECK_REJECT_COUNT\" INTEGER," + // 11: check_reject_count
                "\"SPOT_CHECK_COUNT\" INTEGER," + // 12: spot_check_count
                "\"WORKER_GROUP_ID\" INTEGER," + // 13: worker_group_id
                "\"CHECKER_GROUP_ID\" INTEGER," + // 14: checker_group_id
                "\"SPOT_CHECKER_GROUP_ID\" INTEGER," + // 15: spot_checker_group_id
                "\"PLAN_START_ON\" INTEGER," + // 16: plan_start_on
                "\"PLAN_END_ON\" INTEGER," + // 17: plan_end_on
                "\"UPDATE_AT\" INTEGER," + // 18: update_at
                "\"DELETE_AT\" INTEGER);"); // 19: delete_at
        // 创建索引
        db.execSQL("CREATE INDEX " + constraint + "IDX_KEY_PRO_TASK_CATEGORY_PATH_AND_KEY ON KEY_PRO_TASK" +
                " (\"CATEGORY_PATH_AND_KEY\" ASC);"); // 索引
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops only the table; SQLite removes the table's index along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProTask entity) {
        // Clears leftovers from a previously bound entity; without this, a null field would
        // silently reuse the last entity's value instead of becoming SQL NULL.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based, so each field binds at its ordinal plus one; for example,
        // category_key with ordinal 6 binds at index 7.
        Long id = entity.getId();
        if (id != null) {
            // When id is null it stays unbound, so inserting into an INTEGER PRIMARY KEY column
            // lets SQLite assign the rowid, which updateKeyAfterInsert then copies back.
            stmt.bindLong(1, id);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }
 
        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(3, big_task_id);
        }
 
        Long production_manager_id = entity.getProduction_manager_id();
        if (production_manager_id != null) {
            stmt.bindLong(4, production_manager_id);
        }
 
        Long person_in_charge_id = entity.getPerson_in_charge_id();
        if (person_in_charge_id != null) {
            stmt.bindLong(5, person_in_charge_id);
        }
 
        Long inspection_lot_id = entity.getInspection_lot_id();
        if (inspection_lot_id != null) {
            stmt.bindLong(6, inspection_lot_id);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(7, category_key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(8, category_path_and_key);
        }
 
        Integer work_status = entity.getWork_status();
        if (work_status != null) {
            // Integer fields are widened to long because the statement only offers a long binder
            // for integer columns.
            stmt.bindLong(9, work_status);
        }
 
        Integer check_status = entity.getCheck_status();
        if (check_status != null) {
            stmt.bindLong(10, check_status);
        }
 
        Integer spot_check_status = entity.getSpot_check_status();
        if (spot_check_status != null) {
            stmt.bindLong(11, spot_check_status);
        }
 
        Integer check_reject_count = entity.getCheck_reject_count();
        if (check_reject_count != null) {
            stmt.bindLong(12, check_reject_count);
        }
 
        Integer spot_check_count = entity.getSpot_check_count();
        if (spot_check_count != null) {
            stmt.bindLong(13, spot_check_count);
        }
 
        Long worker_group_id = entity.getWorker_group_id();
        if (worker_group_id != null) {
            stmt.bindLong(14, worker_group_id);
        }
 
        Long checker_group_id = entity.getChecker_group_id();
        if (checker_group_id != null) {
            stmt.bindLong(15, checker_group_id);
        }
 
        Long spot_checker_group_id = entity.getSpot_checker_group_id();
        if (spot_checker_group_id != null) {
            stmt.bindLong(16, spot_checker_group_id);
        }
 
        Long plan_start_on = entity.getPlan_start_on();
        if (plan_start_on != null) {
            stmt.bindLong(17, plan_start_on);
        }
 
        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(18, plan_end_on);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(19, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(20, delete_at);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but against the Android statement type; any
     * column change must be made in both overloads identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProTask entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }
 
        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(3, big_task_id);
        }
 
        Long production_manager_id = entity.getProduction_manager_id();
        if (production_manager_id != null) {
            stmt.bindLong(4, production_manager_id);
        }
 
        Long person_in_charge_id = entity.getPerson_in_charge_id();
        if (person_in_charge_id != null) {
            stmt.bindLong(5, person_in_charge_id);
        }
 
        Long inspection_lot_id = entity.getInspection_lot_id();
        if (inspection_lot_id != null) {
            stmt.bindLong(6, inspection_lot_id);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(7, category_key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(8, category_path_and_key);
        }
 
        Integer work_status = entity.getWork_status();
        if (work_status != null) {
            stmt.bindLong(9, work_status);
        }
 
        Integer check_status = entity.getCheck_status();
        if (check_status != null) {
            stmt.bindLong(10, check_status);
        }
 
        Integer spot_check_status = entity.getSpot_check_status();
        if (spot_check_status != null) {
            stmt.bindLong(11, spot_check_status);
        }
 
        Integer check_reject_count = entity.getCheck_reject_count();
        if (check_reject_count != null) {
            stmt.bindLong(12, check_reject_count);
        }
 
        Integer spot_check_count = entity.getSpot_check_count();
        if (spot_check_count != null) {
            stmt.bindLong(13, spot_check_count);
        }
 
        Long worker_group_id = entity.getWorker_group_id();
        if (worker_group_id != null) {
            stmt.bindLong(14, worker_group_id);
        }
 
        Long checker_group_id = entity.getChecker_group_id();
        if (checker_group_id != null) {
            stmt.bindLong(15, checker_group_id);
        }
 
        Long spot_checker_group_id = entity.getSpot_checker_group_id();
        if (spot_checker_group_id != null) {
            stmt.bindLong(16, spot_checker_group_id);
        }
 
        Long plan_start_on = entity.getPlan_start_on();
        if (plan_start_on != null) {
            stmt.bindLong(17, plan_start_on);
        }
 
        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(18, plan_end_on);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(19, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(20, delete_at);
        }
    }

    /**
     * Runs when the entity enters the identity scope; giving it the session lets the entity itself
     * reach other DAOs later.
     */
    @Override
    protected final void attachEntity(KeyProTask entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, matching Id ordinal 0; a NULL column
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public KeyProTask readEntity(Cursor cursor, int offset) {
        // The offset lets this entity be read from any position in a wider cursor; the deep load
        // reads the task block starting at offset 0.
        KeyProTask entity = new KeyProTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // project_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // big_task_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // production_manager_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // person_in_charge_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // inspection_lot_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // category_key
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // category_path_and_key
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // work_status
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // check_status
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // spot_check_status
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // check_reject_count
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // spot_check_count
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // worker_group_id
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // checker_group_id
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // spot_checker_group_id
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // plan_start_on
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // plan_end_on
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // update_at
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19) // delete_at
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KeyProTask entity, int offset) {
        // Refills an existing instance in place, using the same column-to-field order as the
        // constructor call above, so a cached object can be refreshed without creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProject_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBig_task_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setProduction_manager_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPerson_in_charge_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setInspection_lot_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCategory_key(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategory_path_and_key(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWork_status(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCheck_status(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSpot_check_status(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCheck_reject_count(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setSpot_check_count(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setWorker_group_id(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setChecker_group_id(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setSpot_checker_group_id(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setPlan_start_on(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setPlan_end_on(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setUpdate_at(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setDelete_at(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(KeyProTask entity, long rowId) {
        // The rowid SQLite assigned on insert becomes the entity's id, which is how an entity
        // inserted with a null id gets its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(KeyProTask entity) {
        // Null-safe: a null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyProTask entity) {
        // Unlike getKey, this requires a non-null entity because it calls getId directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that the loaded entity instances may be updated
        // through this DAO.
        return true;
    }
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Column groups are appended in this fixed order (task T, user T0, inspection lot T1,
            // category T2), and loadCurrentDeep reads them back using offsets computed in the same
            // order.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getUserDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getKeyProInspectionLotDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getCategoryDao().getAllColumns());
            builder.append(" FROM KEY_PRO_TASK T");
            // LEFT JOINs keep tasks that have no matching related row; for such tasks the related
            // columns come back NULL.
            builder.append(" LEFT JOIN USER T0 ON T.\"PERSON_IN_CHARGE_ID\"=T0.\"ID\"");
            builder.append(" LEFT JOIN KEY_PRO_INSPECTION_LOT T1 ON T.\"INSPECTION_LOT_ID\"=T1.\"ID\"");
            builder.append(" LEFT JOIN CATEGORY T2 ON T.\"CATEGORY_KEY\"=T2.\"KEY\"");
            // The trailing space lets callers append "WHERE ..." directly without adding their own
            // separator.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected KeyProTask loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the task from the first block of columns, starting at offset 0.
        KeyProTask entity = loadCurrent(cursor, 0, lock);
        // Related entities start right after the task's 20 columns; for example, if USER had n
        // columns, the user block starts at 20 and the inspection lot block starts at 20 + n.
        int offset = getAllColumns().length;

        // loadCurrentOther reads the user columns at this offset through the user DAO, which
        // handles the case where the LEFT JOIN produced no match.
        entity.setPersonInCharge(loadCurrentOther(daoSession.getUserDao(), cursor, offset));
        offset += daoSession.getUserDao().getAllColumns().length;

        entity.setInspectionLot(loadCurrentOther(daoSession.getKeyProInspectionLotDao(), cursor, offset));
        offset += daoSession.getKeyProInspectionLotDao().getAllColumns().length;

        // The offset is not advanced after the category block because no further column group
        // follows it.
        entity.setCategory(loadCurrentOther(daoSession.getCategoryDao(), cursor, offset));

        return entity;    
    }
    
    public KeyProTask loadDeep(Long key) {
        // Loading by a single key value only makes sense when the entity has exactly one
        // primary-key column, which this check enforces.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a placeholder on the task's primary-key column, qualified
        // with alias T so it cannot clash with the joined tables' ID columns.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string selection argument and bound to the placeholder.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // An empty result returns null, and more than one row raises an exception reporting
            // the count; a unique key is expected because the query filters by primary key.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock as true because this single-row path has not already locked the identity
            // scope.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
        /**
         * Reads every row of a cursor built from getSelectDeep; the caller keeps ownership of the
         * cursor, and it is left open.
         */
        public List<KeyProTask> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // The row count presizes the list and reserves identity-scope room, so an empty cursor
        // gives an empty list without locking.
        List<KeyProTask> list = new ArrayList<>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole loop, which is why each row is loaded
                // with lock set to false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            
            // the identity scope is released again even when loading a row fails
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
     * Same as loadAllDeepFromCursor, but takes ownership of the cursor and closes it even if
     * loading throws.
     */
    protected List<KeyProTask> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<KeyProTask> queryDeep(String where, String... selectionArg) {
        // The where text is appended directly after the trailing space, so it must start with its
        // own keyword (for example "WHERE T.\"PROJECT_ID\"=?") and use the aliases T, T0, T1 and
        // T2; an empty string returns every task.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 

}
