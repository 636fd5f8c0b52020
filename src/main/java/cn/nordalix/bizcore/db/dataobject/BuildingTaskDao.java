/*
 * Maps BuildingTask objects to rows of one SQLite table through greenDAO's AbstractDao. Properties
 * gives each field an ordinal, a Java type and a column name, and createTable builds the matching
 * schema. Both bindValues overloads copy an entity's fields into statement parameters 1 to 22 in
 * that same order, and readKey and the two readEntity methods read them back from a cursor
 * starting at a caller-supplied offset. The primary key is the nullable task_id held in the "_id"
 * column, and updateKeyAfterInsert writes the row id produced by an insert back into the entity.
 * Every method here addresses columns by position, so the order in Properties, createTable, both
 * bindValues and both readEntity must stay identical.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.building.BuildingTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUILDING_TASK".
 */
public class BuildingTaskDao extends AbstractDao<BuildingTask, Long> {

    /**
     * createTable and dropTable spell the table name inline rather than reading this constant, so
     * a rename has to change all three places.
     */
    public static final String TABLENAME = "BUILDING_TASK";

    /**
     * Properties of entity BuildingTask, for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key (the true argument), and it maps
         * to the "_id" column rather than to a name derived from the field. A property's ordinal
         * is also its cursor offset, and it is one less than its statement parameter index.
         */
        public final static Property Task_id = new Property(0, Long.class, "task_id", true, "_id");
        /**
         * Primitive types (long, int, boolean) mark fields whose columns are NOT NULL, while boxed
         * types mark columns that may hold NULL and are read back as Java null.
         */
        public final static Property Project_id = new Property(1, long.class, "project_id", false, "PROJECT_ID");
        /**
         * Name is a String but its column is NOT NULL, so bindValues binds it without a null
         * check.
         */
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property Category_cls = new Property(4, Integer.class, "category_cls", false, "CATEGORY_CLS");
        public final static Property Root_category_key = new Property(5, String.class, "root_category_key", false, "ROOT_CATEGORY_KEY");
        public final static Property Area_ids = new Property(6, String.class, "area_ids", false, "AREA_IDS");
        public final static Property Area_type = new Property(7, String.class, "area_type", false, "AREA_TYPE");
        public final static Property Repairer_refund_permission = new Property(8, Integer.class, "repairer_refund_permission", false, "REPAIRER_REFUND_PERMISSION");
        public final static Property Repairer_follower_permission = new Property(9, Integer.class, "repairer_follower_permission", false, "REPAIRER_FOLLOWER_PERMISSION");
        public final static Property Repaired_picture_status = new Property(10, Integer.class, "repaired_picture_status", false, "REPAIRED_PICTURE_STATUS");
        public final static Property Checker_approve_permission = new Property(11, Integer.class, "checker_approve_permission", false, "CHECKER_APPROVE_PERMISSION");
        public final static Property Issue_desc_status = new Property(12, Integer.class, "issue_desc_status", false, "ISSUE_DESC_STATUS");
        public final static Property Issue_default_desc = new Property(13, String.class, "issue_default_desc", false, "ISSUE_DEFAULT_DESC");
        public final static Property Plan_begin_on = new Property(14, Long.class, "plan_begin_on", false, "PLAN_BEGIN_ON");
        public final static Property Plan_end_on = new Property(15, Long.class, "plan_end_on", false, "PLAN_END_ON");
        public final static Property Update_at = new Property(16, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(17, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * The three boolean properties are stored as INTEGER columns holding 1 or 0, because
         * SQLite has no boolean type.
         */
        public final static Property Need_update = new Property(18, boolean.class, "need_update", false, "NEED_UPDATE");
        public final static Property Had_update = new Property(19, boolean.class, "had_update", false, "HAD_UPDATE");
        public final static Property Forbidden_by_user = new Property(20, boolean.class, "forbidden_by_user", false, "FORBIDDEN_BY_USER");
        public final static Property Last_sync_time = new Property(21, Long.class, "last_sync_time", false, "LAST_SYNC_TIME");
    }

    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public BuildingTaskDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but also passes the owning DaoSession to the base
     * class.
     */
    public BuildingTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against a database that already has the table is a
        // no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The declaration "_id" INTEGER PRIMARY KEY makes this column SQLite's rowid alias, so a
        // row inserted with a NULL id is given the next rowid automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: task_id
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 1: project_id
                "\"NAME\" TEXT NOT NULL ," + // 2: name
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"CATEGORY_CLS\" INTEGER," + // 4: category_cls
                "\"ROOT_CATEGORY_KEY\" TEXT," + // 5: root_category_key
                "\"AREA_IDS\" TEXT," + // 6: area_ids
                "\"AREA_TYPE\" TEXT," + // 7: area_type
                "\"REPAIRER_REFUND_PERMISSION\" INTEGER," + // 8: repairer_refund_permission
                "\"REPAIRER_FOLLOWER_PERMISSION\" INTEGER," + // 9: repairer_follower_permission
                "\"REPAIRED_PICTURE_STATUS\" INTEGER," + // 10: repaired_picture_status
                "\"CHECKER_APPROVE_PERMISSION\" INTEGER," + // 11: checker_approve_permission
                "\"ISSUE_DESC_STATUS\" INTEGER," + // 12: issue_desc_status
                "\"ISSUE_DEFAULT_DESC\" TEXT," + // 13: issue_default_desc
                "\"PLAN_BEGIN_ON\" INTEGER," + // 14: plan_begin_on
                "\"PLAN_END_ON\" INTEGER," + // 15: plan_end_on
                "\"UPDATE_AT\" INTEGER," + // 16: update_at
                "\"DELETE_AT\" INTEGER," + // 17: delete_at
                "\"NEED_UPDATE\" INTEGER NOT NULL ," + // 18: need_update
                "\"HAD_UPDATE\" INTEGER NOT NULL ," + // 19: had_update
                "\"FORBIDDEN_BY_USER\" INTEGER NOT NULL ," + // 20: forbidden_by_user
                "\"LAST_SYNC_TIME\" INTEGER);"); // 21: last_sync_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is absent does not raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingTask entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Clearing first makes those skipped parameters NULL; otherwise they would keep the
        // previous entity's values.
        stmt.clearBindings();
 
        // A null task_id leaves parameter 1 as NULL, which lets SQLite assign the id on insert.
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(1, task_id);
        }
        // Parameter index is ordinal + 1 because SQLite parameters count from 1, so project_id
        // (ordinal 1) is bound to parameter 2.
        stmt.bindLong(2, entity.getProject_id());
        // Bound without a null check to match the NOT NULL column, so the entity is expected to
        // carry a name.
        stmt.bindString(3, entity.getName());
        stmt.bindLong(4, entity.getStatus());
 
        // The Integer is unboxed and widened to long, since integers are bound only through
        // bindLong.
        Integer category_cls = entity.getCategory_cls();
        if (category_cls != null) {
            stmt.bindLong(5, category_cls);
        }
 
        String root_category_key = entity.getRoot_category_key();
        if (root_category_key != null) {
            stmt.bindString(6, root_category_key);
        }
 
        String area_ids = entity.getArea_ids();
        if (area_ids != null) {
            stmt.bindString(7, area_ids);
        }
 
        String area_type = entity.getArea_type();
        if (area_type != null) {
            stmt.bindString(8, area_type);
        }
 
        Integer repairer_refund_permission = entity.getRepairer_refund_permission();
        if (repairer_refund_permission != null) {
            stmt.bindLong(9, repairer_refund_permission);
        }
 
        Integer repairer_follower_permission = entity.getRepairer_follower_permission();
        if (repairer_follower_permission != null) {
            stmt.bindLong(10, repairer_follower_permission);
        }
 
        Integer repaired_picture_status = entity.getRepaired_picture_status();
        if (repaired_picture_status != null) {
            stmt.bindLong(11, repaired_picture_status);
        }
 
        Integer checker_approve_permission = entity.getChecker_approve_permission();
        if (checker_approve_permission != null) {
            stmt.bindLong(12, checker_approve_permission);
        }
 
        Integer issue_desc_status = entity.getIssue_desc_status();
        if (issue_desc_status != null) {
            stmt.bindLong(13, issue_desc_status);
        }
 
        String issue_default_desc = entity.getIssue_default_desc();
        if (issue_default_desc != null) {
            stmt.bindString(14, issue_default_desc);
        }
 
        Long plan_begin_on = entity.getPlan_begin_on();
        if (plan_begin_on != null) {
            stmt.bindLong(15, plan_begin_on);
        }
 
        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(16, plan_end_on);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(17, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(18, delete_at);
        }
        // Each boolean is bound as 1L or 0L, which matches the != 0 test used when reading it
        // back.
        stmt.bindLong(19, entity.getNeed_update() ? 1L: 0L);
        stmt.bindLong(20, entity.getHad_update() ? 1L: 0L);
        stmt.bindLong(21, entity.getForbidden_by_user() ? 1L: 0L);
 
        // last_sync_time is the final column, ordinal 21, so it goes to parameter 22.
        Long last_sync_time = entity.getLast_sync_time();
        if (last_sync_time != null) {
            stmt.bindLong(22, last_sync_time);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload but on a raw SQLiteStatement, so
     * any column change has to be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingTask entity) {
        stmt.clearBindings();
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(1, task_id);
        }
        stmt.bindLong(2, entity.getProject_id());
        stmt.bindString(3, entity.getName());
        stmt.bindLong(4, entity.getStatus());
 
        Integer category_cls = entity.getCategory_cls();
        if (category_cls != null) {
            stmt.bindLong(5, category_cls);
        }
 
        String root_category_key = entity.getRoot_category_key();
        if (root_category_key != null) {
            stmt.bindString(6, root_category_key);
        }
 
        String area_ids = entity.getArea_ids();
        if (area_ids != null) {
            stmt.bindString(7, area_ids);
        }
 
        String area_type = entity.getArea_type();
        if (area_type != null) {
            stmt.bindString(8, area_type);
        }
 
        Integer repairer_refund_permission = entity.getRepairer_refund_permission();
        if (repairer_refund_permission != null) {
            stmt.bindLong(9, repairer_refund_permission);
        }
 
        Integer repairer_follower_permission = entity.getRepairer_follower_permission();
        if (repairer_follower_permission != null) {
            stmt.bindLong(10, repairer_follower_permission);
        }
 
        Integer repaired_picture_status = entity.getRepaired_picture_status();
        if (repaired_picture_status != null) {
            stmt.bindLong(11, repaired_picture_status);
        }
 
        Integer checker_approve_permission = entity.getChecker_approve_permission();
        if (checker_approve_permission != null) {
            stmt.bindLong(12, checker_approve_permission);
        }
 
        Integer issue_desc_status = entity.getIssue_desc_status();
        if (issue_desc_status != null) {
            stmt.bindLong(13, issue_desc_status);
        }
 
        String issue_default_desc = entity.getIssue_default_desc();
        if (issue_default_desc != null) {
            stmt.bindString(14, issue_default_desc);
        }
 
        Long plan_begin_on = entity.getPlan_begin_on();
        if (plan_begin_on != null) {
            stmt.bindLong(15, plan_begin_on);
        }
 
        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(16, plan_end_on);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(17, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(18, delete_at);
        }
        stmt.bindLong(19, entity.getNeed_update() ? 1L: 0L);
        stmt.bindLong(20, entity.getHad_update() ? 1L: 0L);
        stmt.bindLong(21, entity.getForbidden_by_user() ? 1L: 0L);
 
        Long last_sync_time = entity.getLast_sync_time();
        if (last_sync_time != null) {
            stmt.bindLong(22, last_sync_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, so the key is read at
        // offset + 0. A NULL there yields a null key instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BuildingTask readEntity(Cursor cursor, int offset) {
        // getInt and getLong return primitives, so each nullable column is checked with isNull
        // first to keep NULL as Java null instead of a number. With offset 3, for example, name is
        // read from cursor column 5.
        BuildingTask entity = new BuildingTask(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // task_id
            cursor.getLong(offset + 1), // project_id
            cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // category_cls
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // root_category_key
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // area_ids
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // area_type
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // repairer_refund_permission
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // repairer_follower_permission
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // repaired_picture_status
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // checker_approve_permission
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // issue_desc_status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // issue_default_desc
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // plan_begin_on
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // plan_end_on
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // update_at
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // delete_at
            cursor.getShort(offset + 18) != 0, // need_update
            cursor.getShort(offset + 19) != 0, // had_update
            cursor.getShort(offset + 20) != 0, // forbidden_by_user
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21) // last_sync_time
        );
        // The entity returned here is newly built, unlike the overload below, which fills an
        // entity the caller already holds.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BuildingTask entity, int offset) {
        // Every field is overwritten, nullable ones included, so a column that is now NULL clears
        // whatever value the entity held before.
        entity.setTask_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProject_id(cursor.getLong(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setCategory_cls(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setRoot_category_key(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArea_ids(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArea_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRepairer_refund_permission(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setRepairer_follower_permission(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setRepaired_picture_status(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setChecker_approve_permission(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIssue_desc_status(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIssue_default_desc(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPlan_begin_on(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setPlan_end_on(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setUpdate_at(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setDelete_at(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        // Any nonzero stored value reads as true, and only 0 reads as false.
        entity.setNeed_update(cursor.getShort(offset + 18) != 0);
        entity.setHad_update(cursor.getShort(offset + 19) != 0);
        entity.setForbidden_by_user(cursor.getShort(offset + 20) != 0);
        entity.setLast_sync_time(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BuildingTask entity, long rowId) {
        // Because "_id" aliases the rowid, the insert's row id is the key itself. For example,
        // inserting with a null task_id that receives row 57 sets task_id to 57 and returns 57.
        entity.setTask_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BuildingTask entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getTask_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BuildingTask entity) {
        // Unlike getKey, this dereferences entity without a null check, so callers must pass a
        // non-null entity. An entity that has not been inserted yet (null task_id) reports false.
        return entity.getTask_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true unconditionally, telling the base class that these entities may be changed
        // in place.
        return true;
    }
    
}
