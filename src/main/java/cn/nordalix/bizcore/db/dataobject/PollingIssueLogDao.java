/*
 * Maps PollingIssueLog objects to rows of the POLLING_ISSUE_LOG SQLite table through greenDAO's
 * AbstractDao, keyed by the string uuid. Several places must stay aligned: the Properties
 * ordinals, the column order in createTable, the 1-based bind positions in both bindValues
 * overloads, and the cursor offsets in readEntity. Property n is column n, bind slot n+1, and
 * cursor index offset+n. Writes go from entity to statement via bindValues, reads go from cursor
 * to entity via readEntity, and the base class tracks identity through getKey, hasKey and
 * updateKeyAfterInsert. A lazily built, shared query lists the logs of one issue uuid, backed by
 * the ISSUE_UUID index.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.polling.PollingIssueLog;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "POLLING_ISSUE_LOG".
*/
public class PollingIssueLogDao extends AbstractDao<PollingIssueLog, String> {

    /**
     * Must match the quoted table name in createTable, dropTable and the index DDL. Renaming one
     * without the others breaks the mapping.
     */
    public static final String TABLENAME = "POLLING_ISSUE_LOG";

    /**
     * Properties of entity PollingIssueLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the ordinal that fixes column position. Only Uuid
         * passes true as the primary-key flag, which is why the DAO's key type is String.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Project_id = new Property(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Task_id = new Property(2, Long.class, "task_id", false, "TASK_ID");
        public final static Property Issue_uuid = new Property(3, String.class, "issue_uuid", false, "ISSUE_UUID");
        public final static Property Sender_id = new Property(4, Long.class, "sender_id", false, "SENDER_ID");
        public final static Property Status = new Property(5, Integer.class, "status", false, "STATUS");
        public final static Property Desc = new Property(6, String.class, "desc", false, "DESC");
        public final static Property Area_id = new Property(7, Long.class, "area_id", false, "AREA_ID");
        public final static Property Attachment_md5_list = new Property(8, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static Property Audio_md5_list = new Property(9, String.class, "audio_md5_list", false, "AUDIO_MD5_LIST");
        public final static Property Plan_end_on = new Property(10, Long.class, "plan_end_on", false, "PLAN_END_ON");
        public final static Property End_on = new Property(11, Long.class, "end_on", false, "END_ON");
        public final static Property Drawing_md5 = new Property(12, String.class, "drawing_md5", false, "DRAWING_MD5");
        public final static Property Pos_x = new Property(13, Integer.class, "pos_x", false, "POS_X");
        public final static Property Pos_y = new Property(14, Integer.class, "pos_y", false, "POS_Y");
        public final static Property Repairer_id = new Property(15, Long.class, "repairer_id", false, "REPAIRER_ID");
        public final static Property Repairer_follower_ids = new Property(16, String.class, "repairer_follower_ids", false, "REPAIRER_FOLLOWER_IDS");
        public final static Property Condition = new Property(17, Integer.class, "condition", false, "CONDITION");
        public final static Property Create_time = new Property(18, Long.class, "create_time", false, "CREATE_TIME");
        /**
         * Delete_at and Upload_flag use primitive types, matching their NOT NULL columns. They are
         * always bound and read without null checks, so an absent value becomes 0 or false rather
         * than null.
         */
        public final static Property Delete_at = new Property(19, long.class, "delete_at", false, "DELETE_AT");
        public final static Property Upload_flag = new Property(20, boolean.class, "upload_flag", false, "UPLOAD_FLAG");
    }

    /**
     * Built on the first call to _queryPollingIssue_IssueLogs and reused by every later call; it
     * is assigned only while holding this DAO's monitor.
     */
    private Query<PollingIssueLog> pollingIssue_IssueLogsQuery;

    /**
     * Both constructors only forward to AbstractDao; the second also hands over the DaoSession.
     */
    public PollingIssueLogDao(DaoConfig config) {
        super(config);
    }
    
    public PollingIssueLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index DDL get IF NOT EXISTS, so a repeated
        // call on an existing schema does nothing. With false, a second call fails because the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. Only UUID, DELETE_AT and
        // UPLOAD_FLAG are NOT NULL, so every other column accepts SQL NULL for a null Java field.
        db.execSQL("CREATE TABLE " + constraint + "\"POLLING_ISSUE_LOG\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"PROJECT_ID\" INTEGER," + // 1: project_id
                "\"TASK_ID\" INTEGER," + // 2: task_id
                "\"ISSUE_UUID\" TEXT," + // 3: issue_uuid
                "\"SENDER_ID\" INTEGER," + // 4: sender_id
                "\"STATUS\" INTEGER," + // 5: status
                "\"DESC\" TEXT," + // 6: desc
                "\"AREA_ID\" INTEGER," + // 7: area_id
                "\"ATTACHMENT_MD5_LIST\" TEXT," + // 8: attachment_md5_list
                "\"AUDIO_MD5_LIST\" TEXT," + // 9: audio_md5_list
                "\"PLAN_END_ON\" INTEGER," + // 10: plan_end_on
                "\"END_ON\" INTEGER," + // 11: end_on
                "\"DRAWING_MD5\" TEXT," + // 12: drawing_md5
                "\"POS_X\" INTEGER," + // 13: pos_x
                "\"POS_Y\" INTEGER," + // 14: pos_y
                "\"REPAIRER_ID\" INTEGER," + // 15: repairer_id
                "\"REPAIRER_FOLLOWER_IDS\" TEXT," + // 16: repairer_follower_ids
                "\"CONDITION\" INTEGER," + // 17: condition
                "\"CREATE_TIME\" INTEGER," + // 18: create_time
                "\"DELETE_AT\" INTEGER NOT NULL ," + // 19: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL );"); // 20: upload_flag
        // Indexes ISSUE_UUID so the per-issue lookup in _queryPollingIssue_IssueLogs can filter
        // through the index instead of scanning the whole table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_POLLING_ISSUE_LOG_ISSUE_UUID" +
                " ON POLLING_ISSUE_LOG" +
                " (\"ISSUE_UUID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named; SQLite removes a table's indexes along with it, so
        // IDX_POLLING_ISSUE_LOG_ISSUE_UUID goes too.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLLING_ISSUE_LOG\"";
        db.execSQL(sql);
    }
    
    @Override
    protected final void bindValues(DatabaseStatement stmt, PollingIssueLog entity) {
        // Clearing first matters because a null field skips its bind call. Without the clear, a
        // reused statement would keep the previous entity's value in that slot instead of writing
        // NULL.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            // Bind positions are 1-based, one above the Properties ordinal: uuid is ordinal 0, so
            // it goes to slot 1, and create_time (ordinal 18) goes to slot 19.
            stmt.bindString(1, uuid);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(3, task_id);
        }
 
        String issue_uuid = entity.getIssue_uuid();
        if (issue_uuid != null) {
            stmt.bindString(4, issue_uuid);
        }
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(5, sender_id);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // Integer values widen to long for bindLong and are stored in the INTEGER column;
            // readEntity narrows them back with getInt.
            stmt.bindLong(6, status);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(8, area_id);
        }
 
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(9, attachment_md5_list);
        }
 
        String audio_md5_list = entity.getAudio_md5_list();
        if (audio_md5_list != null) {
            stmt.bindString(10, audio_md5_list);
        }
 
        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(11, plan_end_on);
        }
 
        Long end_on = entity.getEnd_on();
        if (end_on != null) {
            stmt.bindLong(12, end_on);
        }
 
        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.bindString(13, drawing_md5);
        }
 
        Integer pos_x = entity.getPos_x();
        if (pos_x != null) {
            stmt.bindLong(14, pos_x);
        }
 
        Integer pos_y = entity.getPos_y();
        if (pos_y != null) {
            stmt.bindLong(15, pos_y);
        }
 
        Long repairer_id = entity.getRepairer_id();
        if (repairer_id != null) {
            stmt.bindLong(16, repairer_id);
        }
 
        String repairer_follower_ids = entity.getRepairer_follower_ids();
        if (repairer_follower_ids != null) {
            stmt.bindString(17, repairer_follower_ids);
        }
 
        Integer condition = entity.getCondition();
        if (condition != null) {
            stmt.bindLong(18, condition);
        }
 
        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(19, create_time);
        }
        // No null check is needed because getDelete_at yields a primitive long, matching the NOT
        // NULL column.
        stmt.bindLong(20, entity.getDelete_at());
        // Booleans are stored as 1 or 0 because SQLite has no boolean type; readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(21, entity.getUpload_flag() ? 1L: 0L);
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement. A
     * change to one overload must be copied to the other, or the two write paths will store
     * different rows for the same entity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PollingIssueLog entity) {
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(3, task_id);
        }
 
        String issue_uuid = entity.getIssue_uuid();
        if (issue_uuid != null) {
            stmt.bindString(4, issue_uuid);
        }
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(5, sender_id);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(8, area_id);
        }
 
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(9, attachment_md5_list);
        }
 
        String audio_md5_list = entity.getAudio_md5_list();
        if (audio_md5_list != null) {
            stmt.bindString(10, audio_md5_list);
        }
 
        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(11, plan_end_on);
        }
 
        Long end_on = entity.getEnd_on();
        if (end_on != null) {
            stmt.bindLong(12, end_on);
        }
 
        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.bindString(13, drawing_md5);
        }
 
        Integer pos_x = entity.getPos_x();
        if (pos_x != null) {
            stmt.bindLong(14, pos_x);
        }
 
        Integer pos_y = entity.getPos_y();
        if (pos_y != null) {
            stmt.bindLong(15, pos_y);
        }
 
        Long repairer_id = entity.getRepairer_id();
        if (repairer_id != null) {
            stmt.bindLong(16, repairer_id);
        }
 
        String repairer_follower_ids = entity.getRepairer_follower_ids();
        if (repairer_follower_ids != null) {
            stmt.bindString(17, repairer_follower_ids);
        }
 
        Integer condition = entity.getCondition();
        if (condition != null) {
            stmt.bindLong(18, condition);
        }
 
        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(19, create_time);
        }
        stmt.bindLong(20, entity.getDelete_at());
        stmt.bindLong(21, entity.getUpload_flag() ? 1L: 0L);
    }

    /**
     * The key is column 0 counted from offset, so it can be read from a joined row where this
     * table's columns start after index 0.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    
    @Override
    public PollingIssueLog readEntity(Cursor cursor, int offset) {
        // Offsets follow the same ordinals as Properties; for example, with offset 5 the desc
        // column (ordinal 6) is read at cursor index 11. Each nullable column is tested with
        // isNull first, because getLong or getInt on NULL return 0 and the Java field would lose
        // the difference between zero and absent.
        PollingIssueLog entity = new PollingIssueLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // project_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // task_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // issue_uuid
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // sender_id
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // area_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // attachment_md5_list
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // audio_md5_list
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // plan_end_on
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // end_on
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // drawing_md5
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // pos_x
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // pos_y
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // repairer_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // repairer_follower_ids
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // condition
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // create_time
            cursor.getLong(offset + 19), // delete_at
            cursor.getShort(offset + 20) != 0 // upload_flag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PollingIssueLog entity, int offset) {
        // Refreshes an existing instance in place using the same offset mapping. Every field is
        // overwritten, including uuid, so none of the instance's previous state survives.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProject_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTask_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setIssue_uuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSender_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArea_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setAttachment_md5_list(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAudio_md5_list(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPlan_end_on(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setEnd_on(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setDrawing_md5(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPos_x(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setPos_y(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setRepairer_id(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setRepairer_follower_ids(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCondition(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCreate_time(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setDelete_at(cursor.getLong(offset + 19));
        // getShort followed by != 0 maps the stored 1 or 0 back to true or false; any other
        // nonzero value also reads as true.
        entity.setUpload_flag(cursor.getShort(offset + 20) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(PollingIssueLog entity, long rowId) {
        // The key is the uuid the caller set before inserting, so the SQLite rowId is ignored and
        // the entity is left unchanged.
        return entity.getUuid();
    }
    
    @Override
    public String getKey(PollingIssueLog entity) {
        // Returns null for a null entity instead of throwing, so callers may pass an absent
        // entity.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PollingIssueLog entity) {
        // Unlike getKey, this dereferences the entity directly, so the entity must be non-null. A
        // log whose uuid is null counts as having no key.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class issue UPDATE statements for existing rows of this
        // entity.
        return true;
    }
    
    /** Internal query to resolve the "issueLogs" to-many relationship of PollingIssue. */
    public List<PollingIssueLog> _queryPollingIssue_IssueLogs(String issue_uuid) {
        // The check and assignment are synchronized so two threads arriving together cannot both
        // build the query and overwrite each other's field.
        synchronized (this) {
            if (pollingIssue_IssueLogsQuery == null) {
                QueryBuilder<PollingIssueLog> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 as a placeholder; the real issue uuid is
                // filled in on each call below.
                queryBuilder.where(Properties.Issue_uuid.eq(null));
                pollingIssue_IssueLogsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns the query instance bound to the calling thread. Setting
        // parameter 0 on it therefore does not disturb another thread running the same cached
        // query.
        Query<PollingIssueLog> query = pollingIssue_IssueLogsQuery.forCurrentThread();
        query.setParameter(0, issue_uuid);
        // Returns every log whose ISSUE_UUID equals the argument; an issue with no logs gives an
        // empty list.
        return query.list();
    }

}
