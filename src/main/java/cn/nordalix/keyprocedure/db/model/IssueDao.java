/*
 * Maps Issue objects to and from rows of the SQLite table ISSUE. Rows are keyed by the text UUID
 * column rather than the numeric ID column. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity's 37 fields into statement parameters 1 to 37, and readKey
 * and the two readEntity methods read them back from cursor columns offset+0 to offset+36. All of
 * these paths rely on one shared column order, the same as the Properties ordinals, so a column
 * that is added or moved must change in every one of them. Entities attached through a DAO built
 * with a session receive that session in attachEntity.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/** DAO for table "ISSUE". */
public class IssueDao extends a_2<Issue, String> {

    /**
     * Matches the quoted table name written into the SQL of createTable and dropTable, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "ISSUE";

    /**
     * Properties of entity Issue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each entry is the column's zero-based position. It equals the
         * column's place in createTable and the offset readEntity adds, so Id is 0 even though it
         * is not the key. The fourth argument is true on only one entry, Uuid, which is the column
         * createTable declares as PRIMARY KEY.
         */
        public final static f Id = new f(0, Long.class, "id", false, "ID");
        /**
         * String-typed, like the String key type given to the superclass and the value that
         * readKey, getKey and updateKeyAfterInsert return.
         */
        public final static f Uuid = new f(1, String.class, "uuid", true, "UUID");
        public final static f Project_id = new f(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static f Category_key = new f(3, String.class, "category_key", false, "CATEGORY_KEY");
        public final static f Category_path_and_key = new f(4, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        public final static f Big_task_id = new f(5, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static f Task_id = new f(6, Long.class, "task_id", false, "TASK_ID");
        public final static f Sender_id = new f(7, Long.class, "sender_id", false, "SENDER_ID");
        public final static f Repairer_id = new f(8, Long.class, "repairer_id", false, "REPAIRER_ID");
        public final static f Area_id = new f(9, Long.class, "area_id", false, "AREA_ID");
        public final static f Area_path_and_id = new f(10, String.class, "area_path_and_id", false, "AREA_PATH_AND_ID");
        public final static f Inspection_lot_id = new f(11, Long.class, "inspection_lot_id", false, "INSPECTION_LOT_ID");
        /**
         * Typ, Status, Pos_x, Pos_y and Condition use Integer and are read with getInt, while the
         * other numeric entries use Long and getLong. Both kinds are stored in INTEGER columns.
         */
        public final static f Typ = new f(12, Integer.class, "typ", false, "TYP");
        public final static f Status = new f(13, Integer.class, "status", false, "STATUS");
        public final static f Plan_end_on = new f(14, Long.class, "plan_end_on", false, "PLAN_END_ON");
        public final static f End_on = new f(15, Long.class, "end_on", false, "END_ON");
        public final static f Check_item_code = new f(16, String.class, "check_item_code", false, "CHECK_ITEM_CODE");
        public final static f Check_item_path_and_code = new f(17, String.class, "check_item_path_and_code", false, "CHECK_ITEM_PATH_AND_CODE");
        public final static f Drawing_md5 = new f(18, String.class, "drawing_md5", false, "DRAWING_MD5");
        public final static f Pos_x = new f(19, Integer.class, "pos_x", false, "POS_X");
        public final static f Pos_y = new f(20, Integer.class, "pos_y", false, "POS_Y");
        public final static f Desc = new f(21, String.class, "desc", false, "DESC");
        public final static f Condition = new f(22, Integer.class, "condition", false, "CONDITION");
        public final static f Attachment_md5_list = new f(23, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static f Photo_info = new f(24, String.class, "photo_info", false, "PHOTO_INFO");
        public final static f Last_assigner = new f(25, Long.class, "last_assigner", false, "LAST_ASSIGNER");
        public final static f Last_assigner_at = new f(26, Long.class, "last_assigner_at", false, "LAST_ASSIGNER_AT");
        public final static f Destroy_user = new f(27, Long.class, "destroy_user", false, "DESTROY_USER");
        public final static f Destroy_at = new f(28, Long.class, "destroy_at", false, "DESTROY_AT");
        public final static f Delete_user = new f(29, Long.class, "delete_user", false, "DELETE_USER");
        public final static f Delete_time = new f(30, Long.class, "delete_time", false, "DELETE_TIME");
        public final static f Client_create_at = new f(31, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static f Create_at = new f(32, Long.class, "create_at", false, "CREATE_AT");
        public final static f Update_at = new f(33, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(34, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * Upload_flag and Sync_flag are the only primitive-typed entries, and they match the only
         * two NOT NULL columns besides UUID. bindValues binds them unconditionally and readEntity
         * reads them without a null check.
         */
        public final static f Upload_flag = new f(35, int.class, "upload_flag", false, "UPLOAD_FLAG");
        /**
         * Declared boolean but stored in an INTEGER column. bindValues writes it as 1 or 0, and
         * readEntity turns it back into a boolean by comparing with zero.
         */
        public final static f Sync_flag = new f(36, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }

    /**
     * Set only by the two-argument constructor and null after the one-argument one. attachEntity
     * passes it to each entity it attaches, so entities attached through a DAO built without a
     * session receive null.
     */
    private DaoSession daoSession;


    /**
     * Leaves daoSession null, and attachEntity then passes that null on to entities.
     */
    public IssueDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    /**
     * Passes the session to the superclass and also keeps its own reference, because attachEntity
     * reads the session from this field.
     */
    public IssueDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the quoted table name. With false the
        // statement is plain CREATE TABLE, which SQLite rejects if ISSUE already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every identifier is double-quoted, which lets DESC, an SQL keyword, serve as a column
        // name. UUID is the TEXT primary key, while ID is an ordinary nullable INTEGER and
        // therefore not an alias for the SQLite rowid. Only UUID, UPLOAD_FLAG and SYNC_FLAG are
        // NOT NULL. The column order here fixes the parameter positions in bindValues and the
        // cursor offsets in readEntity and readKey.
        db.a("CREATE TABLE " + constraint + "\"ISSUE\" (" +
                "\"ID\" INTEGER," + // 0: id
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 1: uuid
                "\"PROJECT_ID\" INTEGER," + // 2: project_id
                "\"CATEGORY_KEY\" TEXT," + // 3: category_key
                "\"CATEGORY_PATH_AND_KEY\" TEXT," + // 4: category_path_and_key
                "\"BIG_TASK_ID\" INTEGER," + // 5: big_task_id
                "\"TASK_ID\" INTEGER," + // 6: task_id
                "\"SENDER_ID\" INTEGER," + // 7: sender_id
                "\"REPAIRER_ID\" INTEGER," + // 8: repairer_id
                "\"AREA_ID\" INTEGER," + // 9: area_id
                "\"AREA_PATH_AND_ID\" TEXT," + // 10: area_path_and_id
                "\"INSPECTION_LOT_ID\" INTEGER," + // 11: inspection_lot_id
                "\"TYP\" INTEGER," + // 12: typ
                "\"STATUS\" INTEGER," + // 13: status
                "\"PLAN_END_ON\" INTEGER," + // 14: plan_end_on
                "\"END_ON\" INTEGER," + // 15: end_on
                "\"CHECK_ITEM_CODE\" TEXT," + // 16: check_item_code
                "\"CHECK_ITEM_PATH_AND_CODE\" TEXT," + // 17: check_item_path_and_code
                "\"DRAWING_MD5\" TEXT," + // 18: drawing_md5
                "\"POS_X\" INTEGER," + // 19: pos_x
                "\"POS_Y\" INTEGER," + // 20: pos_y
                "\"DESC\" TEXT," + // 21: desc
                "\"CONDITION\" INTEGER," + // 22: condition
                "\"ATTACHMENT_MD5_LIST\" TEXT," + // 23: attachment_md5_list
                "\"PHOTO_INFO\" TEXT," + // 24: photo_info
                "\"LAST_ASSIGNER\" INTEGER," + // 25: last_assigner
                "\"LAST_ASSIGNER_AT\" INTEGER," + // 26: last_assigner_at
                "\"DESTROY_USER\" INTEGER," + // 27: destroy_user
                "\"DESTROY_AT\" INTEGER," + // 28: destroy_at
                "\"DELETE_USER\" INTEGER," + // 29: delete_user
                "\"DELETE_TIME\" INTEGER," + // 30: delete_time
                "\"CLIENT_CREATE_AT\" INTEGER," + // 31: client_create_at
                "\"CREATE_AT\" INTEGER," + // 32: create_at
                "\"UPDATE_AT\" INTEGER," + // 33: update_at
                "\"DELETE_AT\" INTEGER," + // 34: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," + // 35: upload_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL );"); // 36: sync_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent; with true, dropping a
        // missing table does nothing. When the table exists, every stored Issue row is removed
        // with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ISSUE\"";
        db.a(sql);
    }

    /**
     * Fills a statement of type c and mirrors the SQLiteStatement overload below step by step:
     * same positions, same null skipping, same 1/0 encoding of sync_flag. Any column change made
     * in one overload must be repeated in the other.
     */
    @Override
    protected final void bindValues(c stmt, Issue entity) {
        // Called before any value is passed, at the same point where the SQLiteStatement overload
        // calls clearBindings.
        stmt.d();
 
        // Positions are the column index plus one. For example, id is column 0 and goes to
        // position 1, and the same shift holds down to sync_flag, which is column 36 at position
        // 37.
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        // uuid goes to position 2 because UUID is column 1; readKey reads the same column back at
        // offset + 1.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.a(2, uuid);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.a(3, project_id);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.a(4, category_key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.a(5, category_path_and_key);
        }
 
        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.a(6, big_task_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.a(7, task_id);
        }
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.a(8, sender_id);
        }
 
        Long repairer_id = entity.getRepairer_id();
        if (repairer_id != null) {
            stmt.a(9, repairer_id);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.a(10, area_id);
        }
 
        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.a(11, area_path_and_id);
        }
 
        Long inspection_lot_id = entity.getInspection_lot_id();
        if (inspection_lot_id != null) {
            stmt.a(12, inspection_lot_id);
        }
 
        // Integer fields such as typ follow the same position rule as the Long ones. Here they are
        // passed straight to a, while the other overload widens them to long for bindLong.
        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.a(13, typ);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.a(14, status);
        }
 
        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.a(15, plan_end_on);
        }
 
        Long end_on = entity.getEnd_on();
        if (end_on != null) {
            stmt.a(16, end_on);
        }
 
        String check_item_code = entity.getCheck_item_code();
        if (check_item_code != null) {
            stmt.a(17, check_item_code);
        }
 
        String check_item_path_and_code = entity.getCheck_item_path_and_code();
        if (check_item_path_and_code != null) {
            stmt.a(18, check_item_path_and_code);
        }
 
        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.a(19, drawing_md5);
        }
 
        Integer pos_x = entity.getPos_x();
        if (pos_x != null) {
            stmt.a(20, pos_x);
        }
 
        Integer pos_y = entity.getPos_y();
        if (pos_y != null) {
            stmt.a(21, pos_y);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.a(22, desc);
        }
 
        Integer condition = entity.getCondition();
        if (condition != null) {
            stmt.a(23, condition);
        }
 
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.a(24, attachment_md5_list);
        }
 
        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.a(25, photo_info);
        }
 
        Long last_assigner = entity.getLast_assigner();
        if (last_assigner != null) {
            stmt.a(26, last_assigner);
        }
 
        Long last_assigner_at = entity.getLast_assigner_at();
        if (last_assigner_at != null) {
            stmt.a(27, last_assigner_at);
        }
 
        Long destroy_user = entity.getDestroy_user();
        if (destroy_user != null) {
            stmt.a(28, destroy_user);
        }
 
        Long destroy_at = entity.getDestroy_at();
        if (destroy_at != null) {
            stmt.a(29, destroy_at);
        }
 
        Long delete_user = entity.getDelete_user();
        if (delete_user != null) {
            stmt.a(30, delete_user);
        }
 
        Long delete_time = entity.getDelete_time();
        if (delete_time != null) {
            stmt.a(31, delete_time);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.a(32, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.a(33, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(34, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(35, delete_at);
        }
        // upload_flag is a primitive, so it is passed with no null check, which fits its NOT NULL
        // column.
        stmt.a(36, entity.getUpload_flag());
        // The boolean becomes 1L for true and 0L for false, the same encoding the SQLiteStatement
        // overload uses.
        stmt.a(37, entity.getSync_flag() ? 1L: 0L);
    }

    /**
     * Binds one Issue into an Android SQLiteStatement whose 37 parameters follow createTable's
     * column order, with position equal to column index + 1. Nullable fields are bound only when
     * set. Parameters left unbound after clearBindings act as NULL in SQLite.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Issue entity) {
        // If this statement was bound before, a parameter skipped below because its field is null
        // would otherwise keep its earlier value. Clearing first makes every skipped parameter
        // NULL.
        stmt.clearBindings();
 
        // Example: an entity with id 42 and a null project_id binds 42 at position 1 and leaves
        // position 3 unbound, so the row gets ID 42 and PROJECT_ID NULL.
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
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(4, category_key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(5, category_path_and_key);
        }
 
        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(6, big_task_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(7, task_id);
        }
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(8, sender_id);
        }
 
        Long repairer_id = entity.getRepairer_id();
        if (repairer_id != null) {
            stmt.bindLong(9, repairer_id);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(10, area_id);
        }
 
        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.bindString(11, area_path_and_id);
        }
 
        Long inspection_lot_id = entity.getInspection_lot_id();
        if (inspection_lot_id != null) {
            stmt.bindLong(12, inspection_lot_id);
        }
 
        // The Integer is unboxed and widened to long for bindLong. readEntity narrows it back with
        // getInt, and since the value began as an int it fits on the way back.
        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.bindLong(13, typ);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(14, status);
        }
 
        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(15, plan_end_on);
        }
 
        Long end_on = entity.getEnd_on();
        if (end_on != null) {
            stmt.bindLong(16, end_on);
        }
 
        String check_item_code = entity.getCheck_item_code();
        if (check_item_code != null) {
            stmt.bindString(17, check_item_code);
        }
 
        String check_item_path_and_code = entity.getCheck_item_path_and_code();
        if (check_item_path_and_code != null) {
            stmt.bindString(18, check_item_path_and_code);
        }
 
        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.bindString(19, drawing_md5);
        }
 
        Integer pos_x = entity.getPos_x();
        if (pos_x != null) {
            stmt.bindLong(20, pos_x);
        }
 
        Integer pos_y = entity.getPos_y();
        if (pos_y != null) {
            stmt.bindLong(21, pos_y);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(22, desc);
        }
 
        Integer condition = entity.getCondition();
        if (condition != null) {
            stmt.bindLong(23, condition);
        }
 
        // Text columns such as attachment_md5_list and photo_info are bound as the strings the
        // entity holds, with no conversion or parsing here.
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(24, attachment_md5_list);
        }
 
        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(25, photo_info);
        }
 
        Long last_assigner = entity.getLast_assigner();
        if (last_assigner != null) {
            stmt.bindLong(26, last_assigner);
        }
 
        Long last_assigner_at = entity.getLast_assigner_at();
        if (last_assigner_at != null) {
            stmt.bindLong(27, last_assigner_at);
        }
 
        Long destroy_user = entity.getDestroy_user();
        if (destroy_user != null) {
            stmt.bindLong(28, destroy_user);
        }
 
        Long destroy_at = entity.getDestroy_at();
        if (destroy_at != null) {
            stmt.bindLong(29, destroy_at);
        }
 
        Long delete_user = entity.getDelete_user();
        if (delete_user != null) {
            stmt.bindLong(30, delete_user);
        }
 
        Long delete_time = entity.getDelete_time();
        if (delete_time != null) {
            stmt.bindLong(31, delete_time);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(32, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(33, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(34, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(35, delete_at);
        }
        // Bound unconditionally because the primitive int cannot be null and the UPLOAD_FLAG
        // column is NOT NULL.
        stmt.bindLong(36, entity.getUpload_flag());
        // true is stored as 1 and false as 0. readEntity maps any nonzero value back to true, so a
        // stored 1 reads back as true and 0 as false.
        stmt.bindLong(37, entity.getSync_flag() ? 1L: 0L);
    }

    /**
     * Overrides the superclass hook. The superclass work runs first, and only then does the entity
     * receive this DAO's session.
     */
    @Override
    protected final void attachEntity(Issue entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, which is null if the DAO was built with the
        // one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column. UUID is column 1 in createTable, so it sits at offset + 1,
        // and a NULL there yields a null key rather than a string.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public Issue readEntity(Cursor cursor, int offset) {
        // Builds a new Issue from 37 consecutive columns starting at offset, passed to the
        // constructor in column order. Each nullable column is checked with isNull first, so a
        // NULL becomes null instead of whatever value the getter would produce. upload_flag and
        // sync_flag skip that check because their columns are NOT NULL.
        Issue entity = new Issue(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // project_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category_key
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // category_path_and_key
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // big_task_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // task_id
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // sender_id
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // repairer_id
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // area_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // area_path_and_id
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // inspection_lot_id
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // typ
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // status
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // plan_end_on
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // end_on
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // check_item_code
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // check_item_path_and_code
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // drawing_md5
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // pos_x
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // pos_y
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // desc
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // condition
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // attachment_md5_list
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // photo_info
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // last_assigner
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // last_assigner_at
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // destroy_user
            cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // destroy_at
            cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // delete_user
            cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30), // delete_time
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // client_create_at
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // create_at
            cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33), // update_at
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // delete_at
            cursor.getInt(offset + 35), // upload_flag
            cursor.getShort(offset + 36) != 0 // sync_flag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Issue entity, int offset) {
        // Refills an existing Issue in place from the same columns and offsets as the
        // constructor-based readEntity. Every field is overwritten, and a field is set to null
        // where its column is NULL, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProject_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCategory_key(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategory_path_and_key(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBig_task_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTask_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setSender_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setRepairer_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setArea_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setArea_path_and_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setInspection_lot_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTyp(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setPlan_end_on(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setEnd_on(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setCheck_item_code(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCheck_item_path_and_code(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDrawing_md5(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPos_x(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setPos_y(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setDesc(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCondition(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setAttachment_md5_list(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPhoto_info(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLast_assigner(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setLast_assigner_at(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setDestroy_user(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setDestroy_at(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setDelete_user(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setDelete_time(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        entity.setClient_create_at(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setCreate_at(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setUpdate_at(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setDelete_at(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        // No isNull check here: UPLOAD_FLAG is NOT NULL in createTable, so rows created with that
        // schema always hold a value.
        entity.setUpload_flag(cursor.getInt(offset + 35));
        // Any nonzero stored value becomes true. Because bindValues writes only 1 or 0, this
        // restores the boolean that was saved.
        entity.setSync_flag(cursor.getShort(offset + 36) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Issue entity, long rowId) {
        // The key is the UUID the entity already carries. The rowId from the insert is ignored,
        // and the entity's id field is not filled from it.
        return entity.getUuid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Issue entity) {
        // Returns null for a null entity instead of dereferencing it; otherwise returns the uuid,
        // which may itself be null.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Issue entity) {
        // An entity counts as keyed only when its uuid is set; the numeric id plays no part in
        // this test.
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true for every Issue, so the answer never depends on the entity's state or the
        // session.
        return true;
    }
    
}
