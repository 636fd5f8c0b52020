/*
 * Persists Task objects in the 20-column TASK SQLite table and rebuilds them from query rows.
 * createTable, both bindValues methods, both readEntity methods and Properties share one column
 * order, so a field's bind index is always its cursor offset plus one. The deep-loading path
 * builds one cached SELECT that LEFT JOINs USER, INSPECTION_LOT and CATEGORY onto TASK.
 * loadCurrentDeep then reads the joined row section by section in the same order as that SELECT.
 * The DaoSession given to the two-argument constructor is handed to every attached entity and
 * supplies the related DAOs, so deep loading needs that constructor.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.b.d;
import org.greenrobot.greendao.f;

/**
 * The key type is Long and corresponds to the ID column. ID is declared INTEGER PRIMARY KEY, which
 * SQLite treats as an alias for the rowid.
 */
public class TaskDao extends a_2<Task, Long> {

    /**
     * Matches the quoted table name that createTable and dropTable write into their SQL.
     */
    public static final String TABLENAME = "TASK";

    /**
     * Holds the deep SELECT text after the first getSelectDeep call and stays null until then.
     * Later deep queries reuse the stored string instead of rebuilding it.
     */
    private String selectDeep;

    /**
     * Stays null when the one-argument constructor is used. attachEntity and every deep method
     * read it, and the deep methods dereference it to reach the User, InspectionLot and Category
     * DAOs.
     */
    private DaoSession daoSession;

    /**
     * Leaves daoSession unset, so entities created through this DAO get a null session and deep
     * loading cannot run.
     */
    public TaskDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }

    /**
     * Keeps its own reference to the session, because attachEntity and the join helpers need its
     * DAOs directly.
     */
    public TaskDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS \"TASK\" (", so a second
     * call on an existing table does nothing. With false, a second call fails because the table
     * already exists. Only ID is constrained; every other column accepts NULL.
     */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.a("CREATE TABLE " + constraint + "\"TASK\" (" +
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
    }

    /**
     * With ifExists true the SQL is DROP TABLE IF EXISTS "TASK", which tolerates a missing table.
     * With false, dropping a missing table fails.
     */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK\"";
        db.a(sql);
    }

    /**
     * Uses the same parameter indices 1 to 20 as the SQLiteStatement overload below. A null field
     * is skipped rather than bound, so the two overloads must stay in step whenever a column is
     * added or reordered.
     */
    @Override
    protected final void bindValues(c stmt, Task entity) {
        stmt.d();

        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.a(2, project_id);
        }

        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.a(3, big_task_id);
        }

        Long production_manager_id = entity.getProduction_manager_id();
        if (production_manager_id != null) {
            stmt.a(4, production_manager_id);
        }

        Long person_in_charge_id = entity.getPerson_in_charge_id();
        if (person_in_charge_id != null) {
            stmt.a(5, person_in_charge_id);
        }

        Long inspection_lot_id = entity.getInspection_lot_id();
        if (inspection_lot_id != null) {
            stmt.a(6, inspection_lot_id);
        }

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.a(7, category_key);
        }

        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.a(8, category_path_and_key);
        }

        Integer work_status = entity.getWork_status();
        if (work_status != null) {
            stmt.a(9, work_status);
        }

        Integer check_status = entity.getCheck_status();
        if (check_status != null) {
            stmt.a(10, check_status);
        }

        Integer spot_check_status = entity.getSpot_check_status();
        if (spot_check_status != null) {
            stmt.a(11, spot_check_status);
        }

        Integer check_reject_count = entity.getCheck_reject_count();
        if (check_reject_count != null) {
            stmt.a(12, check_reject_count);
        }

        Integer spot_check_count = entity.getSpot_check_count();
        if (spot_check_count != null) {
            stmt.a(13, spot_check_count);
        }

        Long worker_group_id = entity.getWorker_group_id();
        if (worker_group_id != null) {
            stmt.a(14, worker_group_id);
        }

        Long checker_group_id = entity.getChecker_group_id();
        if (checker_group_id != null) {
            stmt.a(15, checker_group_id);
        }

        Long spot_checker_group_id = entity.getSpot_checker_group_id();
        if (spot_checker_group_id != null) {
            stmt.a(16, spot_checker_group_id);
        }

        Long plan_start_on = entity.getPlan_start_on();
        if (plan_start_on != null) {
            stmt.a(17, plan_start_on);
        }

        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.a(18, plan_end_on);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(19, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(20, delete_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Task entity) {
        // Clearing first matters because the statement may be reused. A field skipped as null then
        // writes SQL NULL instead of the value bound for the previous entity.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next rowid, which
        // updateKeyAfterInsert copies back.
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

        // Only the two category columns are TEXT. The CATEGORY_KEY value is what the deep query
        // joins against CATEGORY.KEY.
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(7, category_key);
        }

        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(8, category_path_and_key);
        }

        // The Integer status and count fields are unboxed and widened to long for binding.
        // readEntity reads them back with getInt, so a value outside int range stored by other
        // code would not survive the round trip.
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
     * The superclass runs first, and then the entity receives this DAO's session. With the
     * one-argument constructor that session is null.
     */
    @Override
    protected final void attachEntity(Task entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the ID column at the row's starting offset. A NULL there yields a null key rather
     * than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * The constructor arguments must follow the column order exactly. For example, with offset 0,
     * cursor column 8 feeds work_status, and with offset 5 the same field comes from column 13.
     * Each isNull check keeps SQL NULL as a Java null, because getLong and getInt would return 0.
     */
    @Override
    public Task readEntity(Cursor cursor, int offset) {
        Task entity = new Task(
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

    /**
     * Overwrites every field of an existing instance from the row, including setting a field to
     * null where the column is NULL. Nothing from the instance's earlier state survives.
     */
    @Override
    public void readEntity(Cursor cursor, Task entity, int offset) {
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

    /**
     * Because ID aliases the rowid, the rowId returned by the insert is the new primary key. It is
     * stored on the entity so that later updates and deletes can find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Task entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity instead of failing. An entity that has not been inserted also
     * yields null, because its id is unset.
     */
    @Override
    public Long getKey(Task entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this method dereferences the entity, so the caller must pass a non-null Task.
     */
    @Override
    public boolean hasKey(Task entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets readEntity(Cursor, Task, int) refresh existing instances in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds "SELECT " followed by the column lists for aliases T, T0, T1 and T2, in that order,
     * then FROM TASK T and the three joins. loadCurrentDeep relies on that order to find where
     * each section of the row starts. LEFT JOIN keeps a task whose person, lot or category has no
     * match, and those joined columns then come back NULL. The trailing space lets callers append
     * a WHERE clause directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            d.a(builder, "T", getAllColumns());
            builder.append(',');
            d.a(builder, "T0", daoSession.getUserDao().getAllColumns());
            builder.append(',');
            d.a(builder, "T1", daoSession.getInspectionLotDao().getAllColumns());
            builder.append(',');
            d.a(builder, "T2", daoSession.getCategoryDao().getAllColumns());
            builder.append(" FROM TASK T");
            builder.append(" LEFT JOIN USER T0 ON T.\"PERSON_IN_CHARGE_ID\"=T0.\"ID\"");
            builder.append(" LEFT JOIN INSPECTION_LOT T1 ON T.\"INSPECTION_LOT_ID\"=T1.\"ID\"");
            builder.append(" LEFT JOIN CATEGORY T2 ON T.\"CATEGORY_KEY\"=T2.\"KEY\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    /**
     * The Task section comes first, starting at column 0. Each later section starts where the
     * previous one ended. For example, if Task contributes 20 columns and User contributes u, User
     * is read from offset 20 and InspectionLot from 20 + u.
     */
    protected Task loadCurrentDeep(Cursor cursor, boolean lock) {
        Task entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        User personInCharge = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
        entity.setPersonInCharge(personInCharge);
        offset += daoSession.getUserDao().getAllColumns().length;

        InspectionLot inspectionLot = loadCurrentOther(daoSession.getInspectionLotDao(), cursor, offset);
        entity.setInspectionLot(inspectionLot);
        offset += daoSession.getInspectionLotDao().getAllColumns().length;

        // Category is the last section, so the offset is not advanced again. Any new join must add
        // both a column list in getSelectDeep and an offset step here, in the same position.
        Category category = loadCurrentOther(daoSession.getCategoryDao(), cursor, offset);
        entity.setCategory(category);

        return entity;
    }

    /**
     * A null key returns null without running a query. If exactly one row matches, it is loaded
     * deeply with lock true. No row returns null. More than one row throws IllegalStateException
     * with the row count, for example "Expected unique result, but count was 2".
     */
    public Task loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        d.b(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is passed as its decimal string, for example 42L becomes "42", as the single
        // selection argument.
        String[] keyArray = new String[1];
        keyArray[0] = key.toString();
        Cursor cursor = db.a(sql, keyArray);

        try {
            if (!cursor.moveToFirst()) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }

    /**
     * The list is presized to the row count. An empty cursor makes moveToFirst false, so the
     * method returns an empty list and never touches the identity scope. The do-while form is
     * needed because moveToFirst has already positioned the cursor on the first row. This method
     * leaves the cursor open; closing it belongs to the caller.
     */
    public List<Task> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<Task> list = new ArrayList<Task>(count);

        if (cursor.moveToFirst()) {
            // lock the identity scope while the rows are loaded, release it on every exit
            if (identityScope != null) {
                identityScope.b();
                identityScope.a(count);
            }

            try {
                do {
                    // Passes lock false here, whereas loadDeep passes true for its single row.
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
     * Closes the cursor even when loading throws, so callers of queryDeep never hold an open
     * cursor.
     */
    protected List<Task> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * The where argument is appended right after the SELECT's trailing space, so it must begin
     * with its own keyword and use the table aliases. For example, "WHERE T.\"PROJECT_ID\"=?" with
     * the argument "7" returns every task of project 7, with its related rows attached. The
     * returned list owns no cursor.
     */
    public List<Task> queryDeep(String where, String... selectionArg) {
        Cursor cursor = db.a(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

    /**
     * Properties of entity Task.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument equals the column's cursor offset in readEntity, and that offset plus
         * one is its bind index in bindValues. The boolean is true only for Id, the column that
         * createTable declares PRIMARY KEY.
         */
        public final static f Id = new f(0, Long.class, "id", true, "ID");
        public final static f Project_id = new f(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static f Big_task_id = new f(2, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static f Production_manager_id = new f(3, Long.class, "production_manager_id", false, "PRODUCTION_MANAGER_ID");
        public final static f Person_in_charge_id = new f(4, Long.class, "person_in_charge_id", false, "PERSON_IN_CHARGE_ID");
        public final static f Inspection_lot_id = new f(5, Long.class, "inspection_lot_id", false, "INSPECTION_LOT_ID");
        public final static f Category_key = new f(6, String.class, "category_key", false, "CATEGORY_KEY");
        public final static f Category_path_and_key = new f(7, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        public final static f Work_status = new f(8, Integer.class, "work_status", false, "WORK_STATUS");
        public final static f Check_status = new f(9, Integer.class, "check_status", false, "CHECK_STATUS");
        public final static f Spot_check_status = new f(10, Integer.class, "spot_check_status", false, "SPOT_CHECK_STATUS");
        public final static f Check_reject_count = new f(11, Integer.class, "check_reject_count", false, "CHECK_REJECT_COUNT");
        public final static f Spot_check_count = new f(12, Integer.class, "spot_check_count", false, "SPOT_CHECK_COUNT");
        public final static f Worker_group_id = new f(13, Long.class, "worker_group_id", false, "WORKER_GROUP_ID");
        public final static f Checker_group_id = new f(14, Long.class, "checker_group_id", false, "CHECKER_GROUP_ID");
        public final static f Spot_checker_group_id = new f(15, Long.class, "spot_checker_group_id", false, "SPOT_CHECKER_GROUP_ID");
        public final static f Plan_start_on = new f(16, Long.class, "plan_start_on", false, "PLAN_START_ON");
        public final static f Plan_end_on = new f(17, Long.class, "plan_end_on", false, "PLAN_END_ON");
        public final static f Update_at = new f(18, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(19, Long.class, "delete_at", false, "DELETE_AT");
    }

}
