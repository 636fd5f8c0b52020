/*
 * Persists KeyProIssueLog entities to a 26-column SQLite table through greenDAO's AbstractDao,
 * keyed by a String uuid stored as TEXT PRIMARY KEY NOT NULL. All other columns are nullable,
 * except upload_flag, an int, and sync_flag, a boolean stored as 0 or 1. One ordinal per column
 * ties together Properties, the CREATE TABLE order, the 1-based bind indexes and the cursor
 * offsets. The uuid must be set before insert, so updateKeyAfterInsert ignores the SQLite row id.
 * _queryKeyProIssue_IssueLogs lists the rows whose issue_uuid equals a given value, building its
 * query once and reusing it for later calls.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssueLog;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "KEY_PRO_ISSUE_LOG".
 */
public class KeyProIssueLogDao extends AbstractDao<KeyProIssueLog, String> {

    public static final String TABLENAME = "KEY_PRO_ISSUE_LOG";

    /**
     * Properties of entity KeyProIssueLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is a String, matching the AbstractDao<KeyProIssueLog, String> key type,
         * and lives in the TEXT column "UUID" rather than an "_id" row id.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Big_task_id = new Property(1, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static Property Task_id = new Property(2, Long.class, "task_id", false, "TASK_ID");
        /**
         * Issue_uuid is the column filtered by _queryKeyProIssue_IssueLogs, tying each log to the
         * issue that owns it.
         */
        public final static Property Issue_uuid = new Property(3, String.class, "issue_uuid", false, "ISSUE_UUID");
        public final static Property Sender_id = new Property(4, Long.class, "sender_id", false, "SENDER_ID");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        /**
         * Integer.class properties (typ, status, condition, pos_x, pos_y) are nullable; they are
         * read with getInt and written with bindLong.
         */
        public final static Property Typ = new Property(6, Integer.class, "typ", false, "TYP");
        public final static Property Status = new Property(7, Integer.class, "status", false, "STATUS");
        public final static Property Attachment_md5_list = new Property(8, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static Property Photo_info = new Property(9, String.class, "photo_info", false, "PHOTO_INFO");
        public final static Property Inspection_lot_id = new Property(10, Long.class, "inspection_lot_id", false, "INSPECTION_LOT_ID");
        public final static Property Plan_end_on = new Property(11, Long.class, "plan_end_on", false, "PLAN_END_ON");
        public final static Property End_on = new Property(12, Long.class, "end_on", false, "END_ON");
        public final static Property Repairer_id = new Property(13, Long.class, "repairer_id", false, "REPAIRER_ID");
        public final static Property Condition = new Property(14, Integer.class, "condition", false, "CONDITION");
        public final static Property Check_item_code = new Property(15, String.class, "check_item_code", false, "CHECK_ITEM_CODE");
        public final static Property Drawing_md5 = new Property(16, String.class, "drawing_md5", false, "DRAWING_MD5");
        public final static Property Pos_x = new Property(17, Integer.class, "pos_x", false, "POS_X");
        public final static Property Pos_y = new Property(18, Integer.class, "pos_y", false, "POS_Y");
        public final static Property Area_id = new Property(19, Long.class, "area_id", false, "AREA_ID");
        public final static Property Client_create_at = new Property(20, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static Property Create_at = new Property(21, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Update_at = new Property(22, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(23, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * upload_flag and sync_flag are primitives, so their columns are NOT NULL and bindValues
         * always binds them.
         */
        public final static Property Upload_flag = new Property(24, int.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static Property Sync_flag = new Property(25, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }

    /**
     * Cached relation query; it stays null until the first _queryKeyProIssue_IssueLogs call builds
     * it, and it is set only inside synchronized(this).
     */
    private Query<KeyProIssueLog> keyProIssue_IssueLogsQuery;

    public KeyProIssueLogDao(DaoConfig config) {
        super(config);
    }

    public KeyProIssueLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true prepends "IF NOT EXISTS " so calling this against an existing schema is harmless;
        // false makes the statement fail if the table is there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must stay equal to the Properties ordinals: the read methods use offset
        // plus ordinal and bindValues uses ordinal plus one, so DELETE_AT, ordinal 23, binds at
        // 24.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_ISSUE_LOG\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL," + // 0: uuid
                "\"BIG_TASK_ID\" INTEGER," + // 1: big_task_id
                "\"TASK_ID\" INTEGER," + // 2: task_id
                "\"ISSUE_UUID\" TEXT," + // 3: issue_uuid
                "\"SENDER_ID\" INTEGER," + // 4: sender_id
                "\"DESC\" TEXT," + // 5: desc
                "\"TYP\" INTEGER," + // 6: typ
                "\"STATUS\" INTEGER," + // 7: status
                "\"ATTACHMENT_MD5_LIST\" TEXT," + // 8: attachment_md5_list
                "\"PHOTO_INFO\" TEXT," + // 9: photo_info
                "\"INSPECTION_LOT_ID\" INTEGER," + // 10: inspection_lot_id
                "\"PLAN_END_ON\" INTEGER," + // 11: plan_end_on
                "\"END_ON\" INTEGER," + // 12: end_on
                "\"REPAIRER_ID\" INTEGER," + // 13: repairer_id
                "\"CONDITION\" INTEGER," + // 14: condition
                "\"CHECK_ITEM_CODE\" TEXT," + // 15: check_item_code
                "\"DRAWING_MD5\" TEXT," + // 16: drawing_md5
                "\"POS_X\" INTEGER," + // 17: pos_x
                "\"POS_Y\" INTEGER," + // 18: pos_y
                "\"AREA_ID\" INTEGER," + // 19: area_id
                "\"CLIENT_CREATE_AT\" INTEGER," + // 20: client_create_at
                "\"CREATE_AT\" INTEGER," + // 21: create_at
                "\"UPDATE_AT\" INTEGER," + // 22: update_at
                "\"DELETE_AT\" INTEGER," + // 23: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL," + // 24: upload_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL);"); // 25: sync_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_ISSUE_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProIssueLog entity) {
        // Clearing resets every parameter to NULL first; without it, a reused statement would keep
        // values from the previous entity wherever a field below is null and skipped.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        // A null uuid leaves parameter 1 NULL, which the NOT NULL primary key column rejects, so
        // callers must assign a uuid before inserting.
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        // Each nullable field follows the same rule: bind when non-null, otherwise leave the
        // cleared parameter NULL.
        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(2, big_task_id);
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

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }

        // Integer values are widened to long for bindLong, so typ 3 is stored as the INTEGER 3.
        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.bindLong(7, typ);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }

        // attachment_md5_list is one TEXT column; this DAO stores the string exactly as the entity
        // holds it.
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(9, attachment_md5_list);
        }

        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(10, photo_info);
        }

        Long inspection_lot_id = entity.getInspection_lot_id();
        if (inspection_lot_id != null) {
            stmt.bindLong(11, inspection_lot_id);
        }

        // plan_end_on and end_on are nullable Long values stored as INTEGER; a null one stays NULL
        // in the row.
        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(12, plan_end_on);
        }

        Long end_on = entity.getEnd_on();
        if (end_on != null) {
            stmt.bindLong(13, end_on);
        }

        Long repairer_id = entity.getRepairer_id();
        if (repairer_id != null) {
            stmt.bindLong(14, repairer_id);
        }

        Integer condition = entity.getCondition();
        if (condition != null) {
            stmt.bindLong(15, condition);
        }

        String check_item_code = entity.getCheck_item_code();
        if (check_item_code != null) {
            stmt.bindString(16, check_item_code);
        }

        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.bindString(17, drawing_md5);
        }

        // pos_x and pos_y are nullable Integer values at bind indexes 18 and 19, one more than
        // their ordinals 17 and 18.
        Integer pos_x = entity.getPos_x();
        if (pos_x != null) {
            stmt.bindLong(18, pos_x);
        }

        Integer pos_y = entity.getPos_y();
        if (pos_y != null) {
            stmt.bindLong(19, pos_y);
        }

        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(20, area_id);
        }

        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(21, client_create_at);
        }

        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(22, create_at);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(23, update_at);
        }

        // delete_at, ordinal 23, is the last nullable column; a null value leaves parameter 24
        // NULL.
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(24, delete_at);
        }
        // upload_flag is a primitive int, so it is always bound at index 25 and satisfies its NOT
        // NULL column.
        stmt.bindLong(25, entity.getUpload_flag());
        // sync_flag is stored as 1 for true and 0 for false at index 26, the final parameter.
        stmt.bindLong(26, entity.getSync_flag() ? 1L: 0L);
    }

    /**
     * Same 26 bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement;
     * change both together so indexes and null rules stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProIssueLog entity) {
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(2, big_task_id);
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

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }

        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.bindLong(7, typ);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }

        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(9, attachment_md5_list);
        }

        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(10, photo_info);
        }

        Long inspection_lot_id = entity.getInspection_lot_id();
        if (inspection_lot_id != null) {
            stmt.bindLong(11, inspection_lot_id);
        }

        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(12, plan_end_on);
        }

        Long end_on = entity.getEnd_on();
        if (end_on != null) {
            stmt.bindLong(13, end_on);
        }

        Long repairer_id = entity.getRepairer_id();
        if (repairer_id != null) {
            stmt.bindLong(14, repairer_id);
        }

        Integer condition = entity.getCondition();
        if (condition != null) {
            stmt.bindLong(15, condition);
        }

        String check_item_code = entity.getCheck_item_code();
        if (check_item_code != null) {
            stmt.bindString(16, check_item_code);
        }

        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.bindString(17, drawing_md5);
        }

        Integer pos_x = entity.getPos_x();
        if (pos_x != null) {
            stmt.bindLong(18, pos_x);
        }

        Integer pos_y = entity.getPos_y();
        if (pos_y != null) {
            stmt.bindLong(19, pos_y);
        }

        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(20, area_id);
        }

        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(21, client_create_at);
        }

        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(22, create_at);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(23, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(24, delete_at);
        }
        stmt.bindLong(25, entity.getUpload_flag());
        stmt.bindLong(26, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the uuid key from column offset + 0 with getString; a NULL column gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KeyProIssueLog readEntity(Cursor cursor, int offset) {
        // Passes all 26 columns positionally in ordinal order, offset + 0 through offset + 25,
        // each NULL becoming null except the two primitive flags; with offset 3, for example, uuid
        // comes from column 3 and sync_flag from column 28.
        KeyProIssueLog entity = new KeyProIssueLog(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // big_task_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // task_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // issue_uuid
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // sender_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // typ
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // attachment_md5_list
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // photo_info
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // inspection_lot_id
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // plan_end_on
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // end_on
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // repairer_id
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // condition
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // check_item_code
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // drawing_md5
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // pos_x
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // pos_y
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // area_id
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // client_create_at
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // create_at
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // update_at
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // delete_at
            cursor.getInt(offset + 24), // upload_flag
            cursor.getShort(offset + 25) != 0 // sync_flag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KeyProIssueLog entity, int offset) {
        // Refills an existing instance in place, as greenDAO does when refreshing, using the same
        // column mapping as the constructing readEntity; the two methods must stay in step.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBig_task_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTask_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setIssue_uuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSender_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Integer setters receive null for NULL columns rather than 0, so a missing typ stays
        // distinguishable from typ 0.
        entity.setTyp(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAttachment_md5_list(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhoto_info(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInspection_lot_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setPlan_end_on(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setEnd_on(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setRepairer_id(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setCondition(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setCheck_item_code(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDrawing_md5(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPos_x(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setPos_y(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setArea_id(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setClient_create_at(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setCreate_at(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setUpdate_at(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setDelete_at(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        // upload_flag is read with getInt and no null check, relying on its NOT NULL column.
        entity.setUpload_flag(cursor.getInt(offset + 24));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setSync_flag(cursor.getShort(offset + 25) != 0);
     }

    /**
     * The key is the caller-supplied uuid, not the SQLite row id, so rowId is ignored and the
     * existing uuid is returned as the inserted entity's key.
     */
    @Override
    protected final String updateKeyAfterInsert(KeyProIssueLog entity, long rowId) {
        return entity.getUuid();
    }

    @Override
    public String getKey(KeyProIssueLog entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyProIssueLog entity) {
        // True only when a uuid has been set; an entity without one has no key and cannot be found
        // by key.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write keys and refreshed column values back into existing
        // KeyProIssueLog instances.
        return true;
    }

    /** Internal query to resolve the "issueLogs" to-many relationship of KeyProIssue. */
    public List<KeyProIssueLog> _queryKeyProIssue_IssueLogs(String issue_uuid) {
        // The null check and the build both sit inside the lock, so threads racing on the first
        // call build and store only one query.
        synchronized (this) {
            if (keyProIssue_IssueLogsQuery == null) {
                QueryBuilder<KeyProIssueLog> queryBuilder = queryBuilder();
                // The null passed to eq is a placeholder for parameter 0; the real issue_uuid is
                // supplied on each call below.
                queryBuilder.where(Properties.Issue_uuid.eq(null));
                // Building compiles the WHERE ISSUE_UUID = ? query once; later calls skip straight
                // to forCurrentThread.
                keyProIssue_IssueLogsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting its
        // parameter cannot change the value another thread running the same query sees.
        Query<KeyProIssueLog> query = keyProIssue_IssueLogsQuery.forCurrentThread();
        // Parameter 0 is the only value in the where clause, so each call returns the logs for
        // exactly the issue_uuid it passes.
        query.setParameter(0, issue_uuid);
        // Runs the query and loads every matching row through readEntity into a list, which is
        // empty when no log matches.
        return query.list();
    }
}
