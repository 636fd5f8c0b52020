/*
 * Stores ScheduleTaskLog entities in a thirteen-column SQLite table keyed by a text UUID, using
 * greenDAO's AbstractDao. Both bindValues overloads write the entity into statement placeholders 1
 * to 13 in column order. Both readEntity methods read the values back from a cursor at offset + 0
 * to offset + 12, so the two directions must keep the same order as Properties and createTable.
 * Nullable text columns are bound only when non-null and read as null when the cursor holds NULL.
 * The image list is kept as one JSON string, converted by the shared imageListConverter on every
 * write and read.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.converter.general.StringListConverter;
import cn.nordalix.bizcore.db.dataobject.schedule.ScheduleTaskLog;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCHEDULE_TASK_LOG".
 */
public class ScheduleTaskLogDao extends AbstractDao<ScheduleTaskLog, String> {

    public static final String TABLENAME = "SCHEDULE_TASK_LOG";

    /**
     * Properties of entity ScheduleTaskLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the zero-based cursor index and one less than the statement placeholder;
         * only Log_uuid is flagged as the primary key.
         */
        public final static Property Log_uuid = new Property(0, String.class, "log_uuid", true, "LOG_UUID");
        public final static Property Task_id = new Property(1, long.class, "task_id", false, "TASK_ID");
        public final static Property Progress_value = new Property(2, int.class, "progress_value", false, "PROGRESS_VALUE");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Attachment_md5_list = new Property(4, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static Property Log_time = new Property(5, long.class, "log_time", false, "LOG_TIME");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Delay_reason = new Property(7, String.class, "delay_reason", false, "DELAY_REASON");
        public final static Property Auditor_id = new Property(8, long.class, "auditor_id", false, "AUDITOR_ID");
        public final static Property Reporter_id = new Property(9, long.class, "reporter_id", false, "REPORTER_ID");
        public final static Property Delete_at = new Property(10, long.class, "delete_at", false, "DELETE_AT");
        public final static Property Audit_failure_reason = new Property(11, String.class, "audit_failure_reason", false, "AUDIT_FAILURE_REASON");
        /**
         * The entity holds this as a List, but it is declared String here because the column
         * stores the converter's JSON text.
         */
        public final static Property ImageList = new Property(12, String.class, "imageList", false, "IMAGELIST");
    }

    /**
     * One converter instance serves every bind and read done by this DAO.
     */
    private final StringListConverter imageListConverter = new StringListConverter();

    public ScheduleTaskLogDao(DaoConfig config) {
        super(config);
    }

    public ScheduleTaskLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to NOT NULL INTEGER columns, while String and list fields map to
        // TEXT columns that accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE_TASK_LOG\" (" +
                "\"LOG_UUID\" TEXT PRIMARY KEY NOT NULL," + // 0: log_uuid
                "\"TASK_ID\" INTEGER NOT NULL," + // 1: task_id
                "\"PROGRESS_VALUE\" INTEGER NOT NULL," + // 2: progress_value
                "\"DESC\" TEXT," + // 3: desc
                "\"ATTACHMENT_MD5_LIST\" TEXT," + // 4: attachment_md5_list
                "\"LOG_TIME\" INTEGER NOT NULL," + // 5: log_time
                "\"STATUS\" INTEGER NOT NULL," + // 6: status
                "\"DELAY_REASON\" TEXT," + // 7: delay_reason
                "\"AUDITOR_ID\" INTEGER NOT NULL," + // 8: auditor_id
                "\"REPORTER_ID\" INTEGER NOT NULL," + // 9: reporter_id
                "\"DELETE_AT\" INTEGER NOT NULL," + // 10: delete_at
                "\"AUDIT_FAILURE_REASON\" TEXT," + // 11: audit_failure_reason
                "\"IMAGELIST\" TEXT);"); // 12: imageList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULE_TASK_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScheduleTaskLog entity) {
        // Null fields are skipped rather than bound, so clearing first is what turns their
        // placeholders into NULL instead of leaving a string bound for an earlier entity.
        stmt.clearBindings();

        // A null UUID leaves placeholder 1 NULL, which the NOT NULL primary key rejects, so the
        // insert fails.
        String log_uuid = entity.getLog_uuid();
        if (log_uuid != null) {
            stmt.bindString(1, log_uuid);
        }
        // Primitive fields are bound unconditionally; one that was never set is written as 0.
        stmt.bindLong(2, entity.getTask_id());
        stmt.bindLong(3, entity.getProgress_value());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(5, attachment_md5_list);
        }
        stmt.bindLong(6, entity.getLog_time());
        stmt.bindLong(7, entity.getStatus());

        String delay_reason = entity.getDelay_reason();
        if (delay_reason != null) {
            stmt.bindString(8, delay_reason);
        }
        stmt.bindLong(9, entity.getAuditor_id());
        stmt.bindLong(10, entity.getReporter_id());
        stmt.bindLong(11, entity.getDelete_at());

        String audit_failure_reason = entity.getAudit_failure_reason();
        if (audit_failure_reason != null) {
            stmt.bindString(12, audit_failure_reason);
        }

        // The list is serialized to JSON text; a null list leaves IMAGELIST NULL rather than
        // storing an empty list.
        List<String> imageList = entity.getImageList();
        if (imageList != null) {
            stmt.bindString(13, imageListConverter.toJson(imageList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ScheduleTaskLog entity) {
        // This overload makes the same bindings as the DatabaseStatement overload, against the
        // platform statement type; a change to one must be repeated in the other.
        stmt.clearBindings();

        String log_uuid = entity.getLog_uuid();
        if (log_uuid != null) {
            stmt.bindString(1, log_uuid);
        }
        stmt.bindLong(2, entity.getTask_id());
        stmt.bindLong(3, entity.getProgress_value());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(5, attachment_md5_list);
        }
        stmt.bindLong(6, entity.getLog_time());
        stmt.bindLong(7, entity.getStatus());

        String delay_reason = entity.getDelay_reason();
        if (delay_reason != null) {
            stmt.bindString(8, delay_reason);
        }
        stmt.bindLong(9, entity.getAuditor_id());
        stmt.bindLong(10, entity.getReporter_id());
        stmt.bindLong(11, entity.getDelete_at());

        String audit_failure_reason = entity.getAudit_failure_reason();
        if (audit_failure_reason != null) {
            stmt.bindString(12, audit_failure_reason);
        }

        List<String> imageList = entity.getImageList();
        if (imageList != null) {
            stmt.bindString(13, imageListConverter.toJson(imageList));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column is TEXT, so NULL is checked and returned as null instead of being read as
        // a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ScheduleTaskLog readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: with offset 3, log_uuid is read from index 3 and
        // imageList from index 15.
        ScheduleTaskLog entity = new ScheduleTaskLog(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // log_uuid
            cursor.getLong(offset + 1), // task_id
            cursor.getInt(offset + 2), // progress_value
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // attachment_md5_list
            cursor.getLong(offset + 5), // log_time
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // delay_reason
            cursor.getLong(offset + 8), // auditor_id
            cursor.getLong(offset + 9), // reporter_id
            cursor.getLong(offset + 10), // delete_at
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // audit_failure_reason
            cursor.isNull(offset + 12) ? null : imageListConverter.fromJson(cursor.getString(offset + 12)) // imageList
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScheduleTaskLog entity, int offset) {
        // Overwrites every field of an existing entity with the row, including setting nullable
        // ones back to null.
        entity.setLog_uuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTask_id(cursor.getLong(offset + 1));
        entity.setProgress_value(cursor.getInt(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAttachment_md5_list(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLog_time(cursor.getLong(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setDelay_reason(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAuditor_id(cursor.getLong(offset + 8));
        entity.setReporter_id(cursor.getLong(offset + 9));
        entity.setDelete_at(cursor.getLong(offset + 10));
        entity.setAudit_failure_reason(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A NULL column gives a null list, never an empty one, so the NULL or JSON distinction
        // made in bindValues survives a round trip.
        entity.setImageList(cursor.isNull(offset + 12) ? null : imageListConverter.fromJson(cursor.getString(offset + 12)));
     }

    @Override
    protected final String updateKeyAfterInsert(ScheduleTaskLog entity, long rowId) {
        // The UUID, not the SQLite rowid, is the key, so rowId is ignored and the entity is left
        // unchanged.
        return entity.getLog_uuid();
    }

    @Override
    public String getKey(ScheduleTaskLog entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getLog_uuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScheduleTaskLog entity) {
        // An entity counts as keyed once its UUID is set.
        return entity.getLog_uuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class pass inserted entities to updateKeyAfterInsert, which
        // here only returns the UUID.
        return true;
    }
}
