/*
 * Maps ScheduleConfig entities to rows of the SCHEDULE_CONFIG SQLite table through the hooks that
 * greenDAO's AbstractDao calls. The static createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity's fields into statement positions 1 to 10, and readKey and
 * both readEntity forms read them back from cursor columns that start at a caller-given offset.
 * Column order is the shared contract: the Properties ordinals, the CREATE TABLE column order,
 * bind positions minus one and cursor offsets must all agree, so adding or reordering a column
 * means changing every one of them together. The key is a nullable Long that SQLite fills in on
 * insert.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.schedule.ScheduleConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ScheduleConfigDao extends AbstractDao<ScheduleConfig, Long> {

    public static final String TABLENAME = "SCHEDULE_CONFIG";

    public ScheduleConfigDao(DaoConfig config) {
        super(config);
    }

    public ScheduleConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here defines the cursor layout the readers assume. _id is
        // AUTOINCREMENT, so a row inserted with an unbound, and therefore NULL, _id gets a fresh
        // id from SQLite. The three privilege flags are INTEGER columns holding 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE_CONFIG\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"PROJECT_ID\" INTEGER NOT NULL ,\"USER_ID\" INTEGER NOT NULL ,\"WEEK_PLAN_SOURCE\" TEXT,\"MONTH_PLAN_SOURCE\" TEXT,\"WORK_DAY\" TEXT,\"CHECK_TIME\" INTEGER NOT NULL ,\"APPROVAL_PRIVILEGE\" INTEGER NOT NULL ,\"ADJUST_PRIVILEGE\" INTEGER NOT NULL ,\"FEEDBACK_PRIVILEGE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULE_CONFIG\"";
        db.execSQL(sql);
    }

    /**
     * Binds for greenDAO's Database abstraction; the SQLiteStatement overload below must bind the
     * same values at the same positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ScheduleConfig entity) {
        // Statements are reused across inserts and SQLite keeps bindings after a reset, so without
        // this a null field would insert the previous entity's value instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound (NULL), so SQLite assigns the next id and updateKeyAfterInsert
        // copies it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProjectId());
        stmt.bindLong(3, entity.getUserId());

        String weekPlanSource = entity.getWeekPlanSource();
        if (weekPlanSource != null) {
            stmt.bindString(4, weekPlanSource);
        }

        String monthPlanSource = entity.getMonthPlanSource();
        if (monthPlanSource != null) {
            stmt.bindString(5, monthPlanSource);
        }

        String workDay = entity.getWorkDay();
        if (workDay != null) {
            stmt.bindString(6, workDay);
        }
        stmt.bindLong(7, entity.getCheckTime());
        // Booleans are stored as 1 or 0; readEntity maps any nonzero value back to true.
        stmt.bindLong(8, entity.getApprovalPrivilege() ? 1L: 0L);
        stmt.bindLong(9, entity.getAdjustPrivilege() ? 1L: 0L);
        stmt.bindLong(10, entity.getFeedbackPrivilege() ? 1L: 0L);
    }

    /**
     * Same bindings as above, for the native Android statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ScheduleConfig entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProjectId());
        stmt.bindLong(3, entity.getUserId());

        String weekPlanSource = entity.getWeekPlanSource();
        if (weekPlanSource != null) {
            stmt.bindString(4, weekPlanSource);
        }

        String monthPlanSource = entity.getMonthPlanSource();
        if (monthPlanSource != null) {
            stmt.bindString(5, monthPlanSource);
        }

        String workDay = entity.getWorkDay();
        if (workDay != null) {
            stmt.bindString(6, workDay);
        }
        stmt.bindLong(7, entity.getCheckTime());
        stmt.bindLong(8, entity.getApprovalPrivilege() ? 1L: 0L);
        stmt.bindLong(9, entity.getAdjustPrivilege() ? 1L: 0L);
        stmt.bindLong(10, entity.getFeedbackPrivilege() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0);
    }

    @Override
    public ScheduleConfig readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so their order must match both the ScheduleConfig constructor
        // and the column order; with offset 2, for example, PROJECT_ID comes from cursor column 3
        // and APPROVAL_PRIVILEGE from column 9.
        ScheduleConfig entity = new ScheduleConfig(
                cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0),
                cursor.getLong(offset + 1),
                cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null: cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null: cursor.getString(offset + 5),
                cursor.getLong(offset + 6),
                cursor.getShort(offset + 7) != 0,
                cursor.getShort(offset + 8) != 0,
                cursor.getShort(offset + 9) != 0
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScheduleConfig entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        entity.setProjectId(cursor.getLong(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setWeekPlanSource(cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3));
        entity.setMonthPlanSource(cursor.isNull(offset + 4) ? null: cursor.getString(offset + 4));
        entity.setWorkDay(cursor.isNull(offset + 5) ? null: cursor.getString(offset + 5));
        entity.setCheckTime(cursor.getLong(offset + 6));
        entity.setApprovalPrivilege(cursor.getShort(offset + 7) != 0);
        entity.setAdjustPrivilege(cursor.getShort(offset + 8) != 0);
        entity.setFeedbackPrivilege(cursor.getShort(offset + 9) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ScheduleConfig entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, it aliases SQLite's rowid, so rowId is the stored
        // _id and the entity now carries it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ScheduleConfig entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScheduleConfig entity) {
        // Distinguishes an entity not yet inserted (null id) from a stored one; unlike getKey,
        // this dereferences the entity, so it must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Query handles per column. The first argument is the column index: bindValues uses it plus
     * one, and readEntity reads offset plus it. The fourth argument marks the primary key, and the
     * last is the SQL column name. For example, ApprovalPrivilege has index 7, bind position 8 and
     * cursor column offset + 7.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProjectId = new Property(1, long.class, "projectId", false, "PROJECT_ID");
        public final static Property UserId = new Property(2, long.class, "userId", false, "USER_ID");
        public final static Property WeekPlanSource = new Property(3, String.class, "weekPlanSource", false, "WEEK_PLAN_SOURCE");
        public final static Property MonthPlanSource = new Property(4, String.class, "monthPlanSource", false, "MONTH_PLAN_SOURCE");
        public final static Property WorkDay = new Property(5, String.class, "workDay", false, "WORK_DAY");
        public final static Property CheckTime = new Property(6, long.class, "checkTime", false, "CHECK_TIME");
        public final static Property ApprovalPrivilege = new Property(7, boolean.class, "approvalPrivilege", false, "APPROVAL_PRIVILEGE");
        public final static Property AdjustPrivilege = new Property(8, boolean.class, "adjustPrivilege", false, "ADJUST_PRIVILEGE");
        public final static Property FeedbackPrivilege = new Property(9, boolean.class, "feedbackPrivilege", false, "FEEDBACK_PRIVILEGE");
    }

}
