/*
 * Maps ScheduleTask entities to rows of the SCHEDULE_TASK SQLite table through the hooks that
 * greenDAO's AbstractDao calls. Creating and dropping the schema are static steps. The two
 * bindValues overloads write 25 fields into statement positions 1 to 25, and readKey and both
 * readEntity forms read them back from cursor columns offset to offset + 24. The key task_id is a
 * primitive long that is always bound, so SQLite does not generate it and each row keeps the id
 * the entity carries. The Properties ordinals, the CREATE TABLE column order, bind positions minus
 * one and cursor offsets form one layout that every method depends on, so any schema change must
 * update all of them together.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.schedule.ScheduleTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ScheduleTaskDao extends AbstractDao<ScheduleTask, Long> {

    public static final String TABLENAME = "SCHEDULE_TASK";

    public ScheduleTaskDao(DaoConfig config) {
        super(config);
    }

    public ScheduleTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY NOT NULL without AUTOINCREMENT, which matches the
        // always-bound task_id. The columns without NOT NULL are exactly the ones bound
        // conditionally and read back with an isNull check: every TEXT column, plus
        // RESPONSIBLE_ID, PLAN_TYPE and BACKUP_RESPONSIBLE_ID. A new nullable column needs all
        // three treatments.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE_TASK\" (\"_id\" INTEGER PRIMARY KEY NOT NULL ," +
                "\"TASK_NAME\" TEXT," +
                "\"PARENT_TASK_ID\" INTEGER NOT NULL ," +
                "\"TASK_PATH\" TEXT," +
                "\"TASK_TYPE\" INTEGER NOT NULL ," +
                "\"PROJECT_ID\" INTEGER NOT NULL ," +
                "\"PLAN_START_TIME\" INTEGER NOT NULL ," +
                "\"PLAN_END_TIME\" INTEGER NOT NULL ," +
                "\"DURATION\" INTEGER NOT NULL ," +
                "\"REAL_START_TIME\" INTEGER NOT NULL ," +
                "\"REAL_END_TIME\" INTEGER NOT NULL ," +
                "\"BASE_TIME\" INTEGER NOT NULL ," +
                "\"PROGRESS_VALUE\" INTEGER NOT NULL ," +
                "\"STATUS\" INTEGER NOT NULL ," +
                "\"RESPONSIBLE_ID\" INTEGER," +
                "\"RESPONSIBLE_NAME\" TEXT," +
                "\"RESPONSIBLE_DEPARTMENT\" TEXT," +
                "\"RESPONSIBLE_COMPANY\" TEXT," +
                "\"PREDECESSORS\" TEXT," +
                "\"USER_PRIVILEGES\" INTEGER NOT NULL ," +
                "\"UPDATE_AT\" INTEGER NOT NULL ," +
                "\"DELETE_AT\" INTEGER NOT NULL ," +
                "\"PLAN_TYPE\" INTEGER," +
                "\"BACKUP_RESPONSIBLE_ID\" INTEGER," +
                "\"BACKUP_RESPONSIBLE_NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULE_TASK\"";
        db.execSQL(sql);
    }

    /**
     * Binds for greenDAO's Database abstraction. The SQLiteStatement overload below must stay
     * identical, or rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ScheduleTask entity) {
        // Statements are reused and SQLite keeps bindings after a reset, so without clearing them
        // a null field would silently reuse the previous entity's value instead of NULL.
        stmt.clearBindings();
        // The primitive key is always bound, so the id comes from the entity, not from SQLite, and
        // inserting a second row with the same task_id violates the primary key.
        stmt.bindLong(1, entity.getTask_id());

        String task_name = entity.getTask_name();
        if (task_name != null) {
            stmt.bindString(2, task_name);
        }
        stmt.bindLong(3, entity.getParent_task_id());

        String task_path = entity.getTask_path();
        if (task_path != null) {
            stmt.bindString(4, task_path);
        }
        // Getters typed int here, such as task_type and later duration, progress_value, status and
        // user_privileges, widen to long for bindLong; readEntity narrows them back with getInt.
        stmt.bindLong(5, entity.getTask_type());
        stmt.bindLong(6, entity.getProject_id());
        stmt.bindLong(7, entity.getPlan_start_time());
        stmt.bindLong(8, entity.getPlan_end_time());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getReal_start_time());
        stmt.bindLong(11, entity.getReal_end_time());
        stmt.bindLong(12, entity.getBase_time());
        stmt.bindLong(13, entity.getProgress_value());
        stmt.bindLong(14, entity.getStatus());

        // A null responsible_id stays unbound (NULL), and the isNull check in readEntity turns it
        // back into null.
        Long responsible_id = entity.getResponsible_id();
        if (responsible_id != null) {
            stmt.bindLong(15, responsible_id);
        }

        String responsible_name = entity.getResponsible_name();
        if (responsible_name != null) {
            stmt.bindString(16, responsible_name);
        }

        String responsible_department = entity.getResponsible_department();
        if (responsible_department != null) {
            stmt.bindString(17, responsible_department);
        }

        String responsible_company = entity.getResponsible_company();
        if (responsible_company != null) {
            stmt.bindString(18, responsible_company);
        }

        String predecessors = entity.getPredecessors();
        if (predecessors != null) {
            stmt.bindString(19, predecessors);
        }
        stmt.bindLong(20, entity.getUser_privileges());
        stmt.bindLong(21, entity.getUpdate_at());
        stmt.bindLong(22, entity.getDelete_at());

        // The Integer is unboxed only after the null check; passing a null plan_type straight to
        // bindLong would throw NullPointerException on auto-unboxing.
        Integer plan_type = entity.getPlan_type();
        if (plan_type != null) {
            stmt.bindLong(23, plan_type);
        }

        Long backup_responsible_id = entity.getBackup_responsible_id();
        if (backup_responsible_id != null) {
            stmt.bindLong(24, backup_responsible_id);
        }

        String backup_responsible_name = entity.getBackup_responsible_name();
        if (backup_responsible_name != null) {
            stmt.bindString(25, backup_responsible_name);
        }
    }

    /**
     * Same bindings for the native Android statement type; keep in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ScheduleTask entity) {
        // Clears bindings left over from the previous entity, as in the other overload.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTask_id());

        String task_name = entity.getTask_name();
        if (task_name != null) {
            stmt.bindString(2, task_name);
        }
        stmt.bindLong(3, entity.getParent_task_id());

        String task_path = entity.getTask_path();
        if (task_path != null) {
            stmt.bindString(4, task_path);
        }
        stmt.bindLong(5, entity.getTask_type());
        stmt.bindLong(6, entity.getProject_id());
        stmt.bindLong(7, entity.getPlan_start_time());
        stmt.bindLong(8, entity.getPlan_end_time());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getReal_start_time());
        stmt.bindLong(11, entity.getReal_end_time());
        stmt.bindLong(12, entity.getBase_time());
        stmt.bindLong(13, entity.getProgress_value());
        stmt.bindLong(14, entity.getStatus());

        Long responsible_id = entity.getResponsible_id();
        if (responsible_id != null) {
            stmt.bindLong(15, responsible_id);
        }

        String responsible_name = entity.getResponsible_name();
        if (responsible_name != null) {
            stmt.bindString(16, responsible_name);
        }

        String responsible_department = entity.getResponsible_department();
        if (responsible_department != null) {
            stmt.bindString(17, responsible_department);
        }

        String responsible_company = entity.getResponsible_company();
        if (responsible_company != null) {
            stmt.bindString(18, responsible_company);
        }

        String predecessors = entity.getPredecessors();
        if (predecessors != null) {
            stmt.bindString(19, predecessors);
        }
        stmt.bindLong(20, entity.getUser_privileges());
        stmt.bindLong(21, entity.getUpdate_at());
        stmt.bindLong(22, entity.getDelete_at());

        Integer plan_type = entity.getPlan_type();
        if (plan_type != null) {
            stmt.bindLong(23, plan_type);
        }

        Long backup_responsible_id = entity.getBackup_responsible_id();
        if (backup_responsible_id != null) {
            stmt.bindLong(24, backup_responsible_id);
        }

        String backup_responsible_name = entity.getBackup_responsible_name();
        if (backup_responsible_name != null) {
            stmt.bindString(25, backup_responsible_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is NOT NULL, so the key is read without an isNull check and this always returns a
        // non-null Long.
        return cursor.getLong(offset + 0);
    }

    @Override
    public ScheduleTask readEntity(Cursor cursor, int offset) {
        // Every argument is positional, so the order must follow the column order and the
        // ScheduleTask constructor exactly; with offset 0, for example, STATUS is column 13 and
        // PLAN_TYPE column 22. Fields declared int in Properties are read with getInt and long
        // ones with getLong, and nullable columns go through isNull so that NULL becomes null.
        ScheduleTask entity = new ScheduleTask(
                cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1),
                cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3),
                cursor.getInt(offset + 4),
                cursor.getLong(offset + 5),
                cursor.getLong(offset + 6),
                cursor.getLong(offset + 7),
                cursor.getInt(offset + 8),
                cursor.getLong(offset + 9),
                cursor.getLong(offset + 10),
                cursor.getLong(offset + 11),
                cursor.getInt(offset + 12),
                cursor.getInt(offset + 13),
                cursor.isNull(offset + 14) ? null: cursor.getLong(offset + 14),
                cursor.isNull(offset + 15) ? null: cursor.getString(offset + 15),
                cursor.isNull(offset + 16) ? null: cursor.getString(offset + 16),
                cursor.isNull(offset + 17) ? null: cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null: cursor.getString(offset + 18),
                cursor.getInt(offset + 19),
                cursor.getLong(offset + 20),
                cursor.getLong(offset + 21),
                cursor.isNull(offset + 22) ? null: cursor.getInt(offset + 22),
                cursor.isNull(offset + 23) ? null: cursor.getLong(offset + 23),
                cursor.isNull(offset + 24) ? null: cursor.getString(offset + 24)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScheduleTask entity, int offset) {
        // Refills an existing instance in place, using the same mapping and null handling as the
        // constructor form.
        entity.setTask_id(cursor.getLong(offset + 0));
        entity.setTask_name(cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1));
        entity.setParent_task_id(cursor.getLong(offset + 2));
        entity.setTask_path(cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3));
        entity.setTask_type(cursor.getInt(offset + 4));
        entity.setProject_id(cursor.getLong(offset + 5));
        entity.setPlan_start_time(cursor.getLong(offset + 6));
        entity.setPlan_end_time(cursor.getLong(offset + 7));
        entity.setDuration(cursor.getInt(offset + 8));
        entity.setReal_start_time(cursor.getLong(offset + 9));
        entity.setReal_end_time(cursor.getLong(offset + 10));
        entity.setBase_time(cursor.getLong(offset + 11));
        entity.setProgress_value(cursor.getInt(offset + 12));
        entity.setStatus(cursor.getInt(offset + 13));
        entity.setResponsible_id(cursor.isNull(offset + 14) ? null: cursor.getLong(offset + 14));
        entity.setResponsible_name(cursor.isNull(offset + 15) ? null: cursor.getString(offset + 15));
        entity.setResponsible_department(cursor.isNull(offset + 16) ? null: cursor.getString(offset + 16));
        entity.setResponsible_company(cursor.isNull(offset + 17) ? null: cursor.getString(offset + 17));
        entity.setPredecessors(cursor.isNull(offset + 18) ? null: cursor.getString(offset + 18));
        entity.setUser_privileges(cursor.getInt(offset + 19));
        entity.setUpdate_at(cursor.getLong(offset + 20));
        entity.setDelete_at(cursor.getLong(offset + 21));
        // The isNull check keeps a missing PLAN_TYPE as null, distinct from any stored number,
        // which is why the field is an Integer rather than an int.
        entity.setPlan_type(cursor.isNull(offset + 22) ? null: cursor.getInt(offset + 22));
        entity.setBackup_responsible_id(cursor.isNull(offset + 23) ? null: cursor.getLong(offset + 23));
        entity.setBackup_responsible_name(cursor.isNull(offset + 24) ? null: cursor.getString(offset + 24));
    }

    @Override
    protected final Long updateKeyAfterInsert(ScheduleTask entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite's rowid is the _id itself, so rowId equals
        // the task_id that was bound; setting it again keeps the entity consistent with the row.
        entity.setTask_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ScheduleTask entity) {
        // Returns null for a null entity; for any non-null entity the primitive key is boxed and
        // never null.
        if (entity != null) {
            return entity.getTask_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScheduleTask entity) {
        // Throws for every entity: the key is a primitive long, so there is no null-id state to
        // test, and any caller of hasKey on this DAO gets UnsupportedOperationException. Use
        // getKey instead.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Query handles per column. The first argument is the column index: bindValues uses it plus
     * one, and readEntity reads offset plus it. The fourth argument marks the primary key
     * (task_id, stored as _id), and the last is the SQL column name. For example, Plan_type has
     * index 22, bind position 23 and cursor column offset + 22, and its Integer.class type
     * reflects that the column is nullable.
     */
    public static class Properties {
        public final static Property Task_id = new Property(0, long.class, "task_id", true, "_id");
        public final static Property Task_name = new Property(1, String.class, "task_name", false, "TASK_NAME");
        public final static Property Parent_task_id = new Property(2, long.class, "parent_task_id", false, "PARENT_TASK_ID");
        public final static Property Task_path = new Property(3, String.class, "task_path", false, "TASK_PATH");
        public final static Property Task_type = new Property(4, int.class, "task_type", false, "TASK_TYPE");
        public final static Property Project_id = new Property(5, long.class, "project_id", false, "PROJECT_ID");
        public final static Property Plan_start_time = new Property(6, long.class, "plan_start_time", false, "PLAN_START_TIME");
        public final static Property Plan_end_time = new Property(7, long.class, "plan_end_time", false, "PLAN_END_TIME");
        public final static Property Duration = new Property(8, int.class, "duration", false, "DURATION");
        public final static Property Real_start_time = new Property(9, long.class, "real_start_time", false, "REAL_START_TIME");
        public final static Property Real_end_time = new Property(10, long.class, "real_end_time", false, "REAL_END_TIME");
        public final static Property Base_time = new Property(11, long.class, "base_time", false, "BASE_TIME");
        public final static Property Progress_value = new Property(12, int.class, "progress_value", false, "PROGRESS_VALUE");
        public final static Property Status = new Property(13, int.class, "status", false, "STATUS");
        public final static Property Responsible_id = new Property(14, Long.class, "responsible_id", false, "RESPONSIBLE_ID");
        public final static Property Responsible_name = new Property(15, String.class, "responsible_name", false, "RESPONSIBLE_NAME");
        public final static Property Responsible_department = new Property(16, String.class, "responsible_department", false, "RESPONSIBLE_DEPARTMENT");
        public final static Property Responsible_company = new Property(17, String.class, "responsible_company", false, "RESPONSIBLE_COMPANY");
        public final static Property Predecessors = new Property(18, String.class, "predecessors", false, "PREDECESSORS");
        public final static Property User_privileges = new Property(19, int.class, "user_privileges", false, "USER_PRIVILEGES");
        public final static Property Update_at = new Property(20, long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(21, long.class, "delete_at", false, "DELETE_AT");
        public final static Property Plan_type = new Property(22, Integer.class, "plan_type", false, "PLAN_TYPE");
        public final static Property Backup_responsible_id = new Property(23, Long.class, "backup_responsible_id", false, "BACKUP_RESPONSIBLE_ID");
        public final static Property Backup_responsible_name = new Property(24, String.class, "backup_responsible_name", false, "BACKUP_RESPONSIBLE_NAME");
    }
}
