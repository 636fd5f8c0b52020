/*
 * Maps IssueLog objects to and from rows of the 26-column ISSUE_LOG SQLite table, keyed by a text
 * UUID. createTable and dropTable issue the table's SQL, the two bindValues overloads pass an
 * entity's fields by position, and readKey and readEntity read a row back from a cursor starting
 * at a given column offset. The column order must agree in four places: the Properties numbers,
 * the CREATE TABLE statement, the bind positions (ordinal plus one) and the cursor offsets (offset
 * plus ordinal). Nullable fields are left unbound when null, while the two primitive flags are
 * always written. A lock-guarded cached lookup returns the logs whose issue_uuid matches a given
 * value.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.c.g;
import org.greenrobot.greendao.c.h;
import org.greenrobot.greendao.c.j;
import org.greenrobot.greendao.f;

/** 
 * DAO for table "ISSUE_LOG".
*/
public class IssueLogDao extends a_2<IssueLog, String> {

    /**
     * Same name as the one quoted in the createTable and dropTable SQL, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "ISSUE_LOG";

    /**
     * Properties of entity IssueLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number of each entry is the column's ordinal. It matches the column order in
         * createTable and the cursor offset in readEntity, and it is one less than the bind
         * position in bindValues. Only Uuid has true as its fourth argument, matching UUID as the
         * sole PRIMARY KEY column.
         */
        public final static f Uuid = new f(0, String.class, "uuid", true, "UUID");
        public final static f Big_task_id = new f(1, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static f Task_id = new f(2, Long.class, "task_id", false, "TASK_ID");
        public final static f Issue_uuid = new f(3, String.class, "issue_uuid", false, "ISSUE_UUID");
        public final static f Sender_id = new f(4, Long.class, "sender_id", false, "SENDER_ID");
        public final static f Desc = new f(5, String.class, "desc", false, "DESC");
        public final static f Typ = new f(6, Integer.class, "typ", false, "TYP");
        public final static f Status = new f(7, Integer.class, "status", false, "STATUS");
        public final static f Attachment_md5_list = new f(8, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static f Photo_info = new f(9, String.class, "photo_info", false, "PHOTO_INFO");
        public final static f Inspection_lot_id = new f(10, Long.class, "inspection_lot_id", false, "INSPECTION_LOT_ID");
        public final static f Plan_end_on = new f(11, Long.class, "plan_end_on", false, "PLAN_END_ON");
        public final static f End_on = new f(12, Long.class, "end_on", false, "END_ON");
        public final static f Repairer_id = new f(13, Long.class, "repairer_id", false, "REPAIRER_ID");
        public final static f Condition = new f(14, Integer.class, "condition", false, "CONDITION");
        public final static f Check_item_code = new f(15, String.class, "check_item_code", false, "CHECK_ITEM_CODE");
        public final static f Drawing_md5 = new f(16, String.class, "drawing_md5", false, "DRAWING_MD5");
        public final static f Pos_x = new f(17, Integer.class, "pos_x", false, "POS_X");
        public final static f Pos_y = new f(18, Integer.class, "pos_y", false, "POS_Y");
        public final static f Area_id = new f(19, Long.class, "area_id", false, "AREA_ID");
        public final static f Client_create_at = new f(20, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static f Create_at = new f(21, Long.class, "create_at", false, "CREATE_AT");
        public final static f Update_at = new f(22, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(23, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * Upload_flag and Sync_flag use primitive types, matching the only two NOT NULL columns
         * besides UUID. Every other property is a wrapper type and may hold null.
         */
        public final static f Upload_flag = new f(24, int.class, "upload_flag", false, "UPLOAD_FLAG");
        /**
         * The Java type is boolean but the column is INTEGER: it is written as 1 or 0 and read
         * back with nonzero meaning true.
         */
        public final static f Sync_flag = new f(25, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }

    /**
     * Null until the first _queryIssue_IssueLogs call builds it. After that it is reused by every
     * call on this DAO and is only assigned while holding the DAO's own lock.
     */
    private g<IssueLog> issue_IssueLogsQuery;

    public IssueLogDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public IssueLogDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does not
        // fail when the table already exists. With false, SQLite reports an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column name is double-quoted, which lets the SQL keyword DESC serve as a column
        // name; removing the quotes would break this statement. Only UUID, UPLOAD_FLAG and
        // SYNC_FLAG are NOT NULL, and the order here fixes the ordinals used everywhere else in
        // this class.
        db.a("CREATE TABLE " + constraint + "\"ISSUE_LOG\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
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
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," + // 24: upload_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL );"); // 25: sync_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing when the table is absent, for example on a
        // database where createTable was never run.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ISSUE_LOG\"";
        db.a(sql);
    }

    /**
     * Uses the same positions and the same null checks as the SQLiteStatement overload below,
     * field by field, so adding or moving a column means changing both overloads together.
     */
    @Override
    protected final void bindValues(c stmt, IssueLog entity) {
        stmt.d();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.a(1, uuid);
        }
 
        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.a(2, big_task_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.a(3, task_id);
        }
 
        String issue_uuid = entity.getIssue_uuid();
        if (issue_uuid != null) {
            stmt.a(4, issue_uuid);
        }
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.a(5, sender_id);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.a(6, desc);
        }
 
        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.a(7, typ);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.a(8, status);
        }
 
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.a(9, attachment_md5_list);
        }
 
        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.a(10, photo_info);
        }
 
        Long inspection_lot_id = entity.getInspection_lot_id();
        if (inspection_lot_id != null) {
            stmt.a(11, inspection_lot_id);
        }
 
        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.a(12, plan_end_on);
        }
 
        Long end_on = entity.getEnd_on();
        if (end_on != null) {
            stmt.a(13, end_on);
        }
 
        Long repairer_id = entity.getRepairer_id();
        if (repairer_id != null) {
            stmt.a(14, repairer_id);
        }
 
        Integer condition = entity.getCondition();
        if (condition != null) {
            stmt.a(15, condition);
        }
 
        String check_item_code = entity.getCheck_item_code();
        if (check_item_code != null) {
            stmt.a(16, check_item_code);
        }
 
        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.a(17, drawing_md5);
        }
 
        Integer pos_x = entity.getPos_x();
        if (pos_x != null) {
            stmt.a(18, pos_x);
        }
 
        Integer pos_y = entity.getPos_y();
        if (pos_y != null) {
            stmt.a(19, pos_y);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.a(20, area_id);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.a(21, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.a(22, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(23, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(24, delete_at);
        }
        // upload_flag is a primitive int, so it has no null check and is passed every time.
        stmt.a(25, entity.getUpload_flag());
        // sync_flag is turned into 1L or 0L before being passed, matching the INTEGER column.
        stmt.a(26, entity.getSync_flag() ? 1L: 0L);
    }

    /**
     * Binds each field at its column ordinal plus one, because SQLite statement positions start at
     * 1. For example, uuid (ordinal 0) goes to position 1 and delete_at (ordinal 23) to position
     * 24.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IssueLog entity) {
        // Clearing first matters because a statement can be reused across entities. A null field
        // is skipped rather than bound, so without this step it would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        // A null uuid leaves position 1 unbound, which is NULL, and the NOT NULL primary key
        // column rejects that row.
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
            // Integer fields go through bindLong, which widens them to long; for example, typ 3 is
            // bound as 3L into the INTEGER column. status, condition, pos_x and pos_y work the
            // same way.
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
        // The two NOT NULL columns are bound on every call, with no null checks, because their
        // getters return primitives.
        stmt.bindLong(25, entity.getUpload_flag());
        // true is stored as 1 and false as 0, and readEntity reverses this with a nonzero test.
        stmt.bindLong(26, entity.getSync_flag() ? 1L: 0L);
    }

    /**
     * Reads only the UUID column, the first column of this table's block in the cursor. The offset
     * is added to the index, so with offset 5 the key comes from cursor column 5.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new IssueLog from cursor columns offset+0 through offset+25, in
     * constructor-argument order. Each nullable column is tested with isNull first, so SQL NULL
     * becomes a Java null rather than whatever default the typed getter would return. upload_flag
     * and sync_flag are read directly because their columns are NOT NULL.
     */
    @Override
    public IssueLog readEntity(Cursor cursor, int offset) {
        IssueLog entity = new IssueLog( //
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
     
    /**
     * Overwrites every field of an existing entity using the same column layout as the other
     * readEntity, so the two must list columns in the same order. A NULL column sets the field to
     * null, clearing any old value.
     */
    @Override
    public void readEntity(Cursor cursor, IssueLog entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBig_task_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTask_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setIssue_uuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSender_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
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
        entity.setUpload_flag(cursor.getInt(offset + 24));
        // getShort(...) != 0 makes any nonzero stored value true; for example, 2 reads as true,
        // the same as 1.
        entity.setSync_flag(cursor.getShort(offset + 25) != 0);
     }
    
    /**
     * The key is the entity's own text UUID, so the SQLite row id passed in is not used and the
     * key does not change on insert.
     */
    @Override
    protected final String updateKeyAfterInsert(IssueLog entity, long rowId) {
        return entity.getUuid();
    }
    
    @Override
    public String getKey(IssueLog entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the entity without a null check, so callers must pass a non-null
     * entity. It returns false when the UUID is null.
     */
    @Override
    public boolean hasKey(IssueLog entity) {
        return entity.getUuid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Queries the logs whose issue_uuid equals the given uuid. */
    public List<IssueLog> _queryIssue_IssueLogs(String uuid) {
        // The lock only guards building the cached field, so two threads calling for the first
        // time do not both build and assign it. Later calls pass straight through once the field
        // is non-null.
        synchronized (this) {
            if (issue_IssueLogsQuery == null) {
                h<IssueLog> queryBuilder = queryBuilder();
                // Null is passed as the comparison value here, and the caller's uuid is supplied
                // at index 0 on each call below, so the cached object never holds a particular
                // uuid.
                queryBuilder.a(Properties.Issue_uuid.a((Object)null), new j[0]);
                issue_IssueLogsQuery = queryBuilder.b();
            }
        }
        // Works on the object returned by b() from the cached field, outside the lock. The
        // caller's uuid is set on that result, not on issue_IssueLogsQuery itself.
        g<IssueLog> query = issue_IssueLogsQuery.b();
        query.c(0, uuid);
        return query.c();
    }

}
