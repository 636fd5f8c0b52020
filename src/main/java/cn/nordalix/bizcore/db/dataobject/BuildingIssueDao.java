/*
 * Maps BuildingIssue objects to the 39-column BUILDING_ISSUE table through greenDAO. The key is
 * the text UUID column, which must be set before insert because the column is NOT NULL and
 * updateKeyAfterInsert ignores the row id; the numeric ID column is ordinary and nullable. Both
 * bindValues overloads write the fields to parameters 1 to 39 in column order, turning sync_flag
 * into 1 or 0 and detail into text through BuildingIssueDetailConverter. Both readEntity methods
 * reverse this from cursor offset to offset + 38, and entities this DAO attaches also get the
 * DaoSession it was built with.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.converter.BuildingIssueDetailConverter;
import cn.nordalix.bizcore.db.dataobject.building.BuildingIssue;
import cn.nordalix.bizcore.db.dataobject.building.BuildingIssueDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUILDING_ISSUE".
 */
public class BuildingIssueDao extends AbstractDao<BuildingIssue, String> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "BUILDING_ISSUE";

    /**
     * Properties of entity BuildingIssue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key, so this DAO's key type is String.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        /**
         * Plain nullable Long column. Unlike AreaDao's id it is not the key, so an issue can be
         * stored while ID is still null.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Project_id = new Property(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Task_id = new Property(3, Long.class, "task_id", false, "TASK_ID");
        public final static Property Sender_id = new Property(4, Long.class, "sender_id", false, "SENDER_ID");
        /**
         * plan_end_on and end_on are nullable Longs stored as SQLite INTEGER with no conversion.
         */
        public final static Property Plan_end_on = new Property(5, Long.class, "plan_end_on", false, "PLAN_END_ON");
        public final static Property End_on = new Property(6, Long.class, "end_on", false, "END_ON");
        public final static Property Area_id = new Property(7, Long.class, "area_id", false, "AREA_ID");
        /**
         * Stored as one text value, bound and read as given with no parsing in this DAO; the same
         * holds for the other path, list and ids text columns.
         */
        public final static Property Area_path_and_id = new Property(8, String.class, "area_path_and_id", false, "AREA_PATH_AND_ID");
        /**
         * Integer, not int, so category_cls may be NULL. It is bound with bindLong, which widens
         * the value; for example, 3 binds as 3L and reads back as 3 through getInt.
         */
        public final static Property Category_cls = new Property(9, Integer.class, "category_cls", false, "CATEGORY_CLS");
        public final static Property Category_key = new Property(10, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Category_path_and_key = new Property(11, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        public final static Property Check_item_key = new Property(12, String.class, "check_item_key", false, "CHECK_ITEM_KEY");
        public final static Property Check_item_path_and_key = new Property(13, String.class, "check_item_path_and_key", false, "CHECK_ITEM_PATH_AND_KEY");
        public final static Property Drawing_md5 = new Property(14, String.class, "drawing_md5", false, "DRAWING_MD5");
        /**
         * pos_x and pos_y are nullable Integers; a NULL comes back as null, not 0, because reads
         * check isNull first.
         */
        public final static Property Pos_x = new Property(15, Integer.class, "pos_x", false, "POS_X");
        public final static Property Pos_y = new Property(16, Integer.class, "pos_y", false, "POS_Y");
        public final static Property Title = new Property(17, String.class, "title", false, "TITLE");
        /**
         * Primitive int, so TYPE is NOT NULL and an unset type is stored as 0.
         */
        public final static Property Type = new Property(18, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(19, String.class, "content", false, "CONTENT");
        /**
         * condition and status are nullable Integers, read with getInt only after an isNull check.
         */
        public final static Property Condition = new Property(20, Integer.class, "condition", false, "CONDITION");
        public final static Property Status = new Property(21, Integer.class, "status", false, "STATUS");
        /**
         * Text stored exactly as the entity holds it; this DAO does not split or join the list.
         */
        public final static Property Attachment_md5_list = new Property(22, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        /**
         * Text column with no converter, unlike detail: the entity's string is written and read
         * back unchanged.
         */
        public final static Property Photo_info = new Property(23, String.class, "photo_info", false, "PHOTO_INFO");
        public final static Property Client_create_at = new Property(24, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        /**
         * last_assigner and last_repairer are nullable Longs, each followed by its own nullable
         * Long time column.
         */
        public final static Property Last_assigner = new Property(25, Long.class, "last_assigner", false, "LAST_ASSIGNER");
        public final static Property Last_assigner_at = new Property(26, Long.class, "last_assigner_at", false, "LAST_ASSIGNER_AT");
        public final static Property Last_repairer = new Property(27, Long.class, "last_repairer", false, "LAST_REPAIRER");
        public final static Property Last_repairer_at = new Property(28, Long.class, "last_repairer_at", false, "LAST_REPAIRER_AT");
        /**
         * destroy_at and destroy_user are nullable Longs stored with no conversion.
         */
        public final static Property Destroy_at = new Property(29, Long.class, "destroy_at", false, "DESTROY_AT");
        public final static Property Destroy_user = new Property(30, Long.class, "destroy_user", false, "DESTROY_USER");
        /**
         * delete_time is a column of its own, separate from DELETE_AT at ordinal 35; both are
         * nullable Longs.
         */
        public final static Property Delete_time = new Property(31, Long.class, "delete_time", false, "DELETE_TIME");
        public final static Property Repairer_id = new Property(32, Long.class, "repairer_id", false, "REPAIRER_ID");
        /**
         * Kept as one text value; this DAO does not split it.
         */
        public final static Property Repairer_follower_ids = new Property(33, String.class, "repairer_follower_ids", false, "REPAIRER_FOLLOWER_IDS");
        /**
         * update_at and delete_at are nullable here, unlike AreaDao's NOT NULL update_at and
         * delete_at columns.
         */
        public final static Property Update_at = new Property(34, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(35, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * Primitive int, so UPLOAD_FLAG is NOT NULL and is always bound at parameter 37.
         */
        public final static Property Upload_flag = new Property(36, int.class, "upload_flag", false, "UPLOAD_FLAG");
        /**
         * A boolean property stored in an INTEGER NOT NULL column as 1 for true and 0 for false.
         */
        public final static Property Sync_flag = new Property(37, boolean.class, "sync_flag", false, "SYNC_FLAG");
        /**
         * Typed as String here because the column holds text; the entity's field is a
         * BuildingIssueDetail, converted on each write and read.
         */
        public final static Property Detail = new Property(38, String.class, "detail", false, "DETAIL");
    }

    /**
     * Set only by the two-argument constructor and handed to every entity that attachEntity sees;
     * with the one-argument constructor it stays null.
     */
    private DaoSession daoSession;

    /**
     * One converter per DAO, shared by both bindValues overloads and both readEntity methods, so
     * writes and reads use the same text form.
     */
    private final BuildingIssueDetailConverter detailConverter = new BuildingIssueDetailConverter();

    /**
     * Leaves daoSession null, so entities attached by a DAO built this way get a null session.
     */
    public BuildingIssueDao(DaoConfig config) {
        super(config);
    }

    public BuildingIssueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so that attachEntity can pass the session on to each entity.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UUID is TEXT PRIMARY KEY NOT NULL, so inserting an issue whose uuid is null fails on the
        // constraint. A TEXT key does not alias SQLite's row id, which is why the row id is not
        // used as the key.
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_ISSUE\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL," + // 0: uuid
                "\"ID\" INTEGER," + // 1: id
                "\"PROJECT_ID\" INTEGER," + // 2: project_id
                "\"TASK_ID\" INTEGER," + // 3: task_id
                "\"SENDER_ID\" INTEGER," + // 4: sender_id
                "\"PLAN_END_ON\" INTEGER," + // 5: plan_end_on
                "\"END_ON\" INTEGER," + // 6: end_on
                "\"AREA_ID\" INTEGER," + // 7: area_id
                "\"AREA_PATH_AND_ID\" TEXT," + // 8: area_path_and_id
                "\"CATEGORY_CLS\" INTEGER," + // 9: category_cls
                "\"CATEGORY_KEY\" TEXT," + // 10: category_key
                "\"CATEGORY_PATH_AND_KEY\" TEXT," + // 11: category_path_and_key
                "\"CHECK_ITEM_KEY\" TEXT," + // 12: check_item_key
                "\"CHECK_ITEM_PATH_AND_KEY\" TEXT," + // 13: check_item_path_and_key
                "\"DRAWING_MD5\" TEXT," + // 14: drawing_md5
                "\"POS_X\" INTEGER," + // 15: pos_x
                "\"POS_Y\" INTEGER," + // 16: pos_y
                "\"TITLE\" TEXT," + // 17: title
                "\"TYPE\" INTEGER NOT NULL," + // 18: type
                "\"CONTENT\" TEXT," + // 19: content
                "\"CONDITION\" INTEGER," + // 20: condition
                "\"STATUS\" INTEGER," + // 21: status
                "\"ATTACHMENT_MD5_LIST\" TEXT," + // 22: attachment_md5_list
                "\"PHOTO_INFO\" TEXT," + // 23: photo_info
                "\"CLIENT_CREATE_AT\" INTEGER," + // 24: client_create_at
                "\"LAST_ASSIGNER\" INTEGER," + // 25: last_assigner
                "\"LAST_ASSIGNER_AT\" INTEGER," + // 26: last_assigner_at
                "\"LAST_REPAIRER\" INTEGER," + // 27: last_repairer
                "\"LAST_REPAIRER_AT\" INTEGER," + // 28: last_repairer_at
                "\"DESTROY_AT\" INTEGER," + // 29: destroy_at
                "\"DESTROY_USER\" INTEGER," + // 30: destroy_user
                "\"DELETE_TIME\" INTEGER," + // 31: delete_time
                "\"REPAIRER_ID\" INTEGER," + // 32: repairer_id
                "\"REPAIRER_FOLLOWER_IDS\" TEXT," + // 33: repairer_follower_ids
                "\"UPDATE_AT\" INTEGER," + // 34: update_at
                "\"DELETE_AT\" INTEGER," + // 35: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL," + // 36: upload_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL," + // 37: sync_flag
                "\"DETAIL\" TEXT);"); // 38: detail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the whole table and every stored issue with it; with ifExists false, a missing
        // table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_ISSUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingIssue entity) {
        // Reset first because the statement is reused; any field skipped for being null is then
        // bound as NULL instead of the last issue's value.
        stmt.clearBindings();

        // A null uuid is left unbound, so the insert then breaks the NOT NULL rule on UUID.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        // Parameter index is ordinal plus one: id at ordinal 1 goes to parameter 2, and every
        // later field follows the same shift.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        // Each nullable field follows the same pattern: read it once into a local, and bind it
        // only when it is non-null.
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(3, project_id);
        }

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(4, task_id);
        }

        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(5, sender_id);
        }

        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(6, plan_end_on);
        }

        Long end_on = entity.getEnd_on();
        if (end_on != null) {
            stmt.bindLong(7, end_on);
        }

        // area_id at ordinal 7 is parameter 8 here and cursor offset + 7 on read.
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(8, area_id);
        }

        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.bindString(9, area_path_and_id);
        }

        // The Integer is widened to long by bindLong, and the read side narrows it back with
        // getInt.
        Integer category_cls = entity.getCategory_cls();
        if (category_cls != null) {
            stmt.bindLong(10, category_cls);
        }

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(11, category_key);
        }

        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(12, category_path_and_key);
        }

        String check_item_key = entity.getCheck_item_key();
        if (check_item_key != null) {
            stmt.bindString(13, check_item_key);
        }

        String check_item_path_and_key = entity.getCheck_item_path_and_key();
        if (check_item_path_and_key != null) {
            stmt.bindString(14, check_item_path_and_key);
        }

        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.bindString(15, drawing_md5);
        }

        // pos_x and pos_y go to parameters 16 and 17, one past their ordinals 15 and 16.
        Integer pos_x = entity.getPos_x();
        if (pos_x != null) {
            stmt.bindLong(16, pos_x);
        }

        Integer pos_y = entity.getPos_y();
        if (pos_y != null) {
            stmt.bindLong(17, pos_y);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(18, title);
        }
        // type is primitive and bound with no null check, which keeps TYPE NOT NULL satisfied.
        stmt.bindLong(19, entity.getType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(20, content);
        }

        Integer condition = entity.getCondition();
        if (condition != null) {
            stmt.bindLong(21, condition);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(22, status);
        }

        // Bound as raw text with no conversion.
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(23, attachment_md5_list);
        }

        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(24, photo_info);
        }

        // client_create_at is parameter 25; a null value leaves it NULL, which reads back as null
        // rather than 0.
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(25, client_create_at);
        }

        Long last_assigner = entity.getLast_assigner();
        if (last_assigner != null) {
            stmt.bindLong(26, last_assigner);
        }

        Long last_assigner_at = entity.getLast_assigner_at();
        if (last_assigner_at != null) {
            stmt.bindLong(27, last_assigner_at);
        }

        Long last_repairer = entity.getLast_repairer();
        if (last_repairer != null) {
            stmt.bindLong(28, last_repairer);
        }

        Long last_repairer_at = entity.getLast_repairer_at();
        if (last_repairer_at != null) {
            stmt.bindLong(29, last_repairer_at);
        }

        Long destroy_at = entity.getDestroy_at();
        if (destroy_at != null) {
            stmt.bindLong(30, destroy_at);
        }

        Long destroy_user = entity.getDestroy_user();
        if (destroy_user != null) {
            stmt.bindLong(31, destroy_user);
        }

        Long delete_time = entity.getDelete_time();
        if (delete_time != null) {
            stmt.bindLong(32, delete_time);
        }

        Long repairer_id = entity.getRepairer_id();
        if (repairer_id != null) {
            stmt.bindLong(33, repairer_id);
        }

        String repairer_follower_ids = entity.getRepairer_follower_ids();
        if (repairer_follower_ids != null) {
            stmt.bindString(34, repairer_follower_ids);
        }

        // update_at and delete_at (ordinals 34 and 35) bind to parameters 35 and 36 only when set.
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(35, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(36, delete_at);
        }
        // upload_flag is primitive, so parameter 37 is always set.
        stmt.bindLong(37, entity.getUpload_flag());
        // SQLite has no boolean type, so the flag becomes 1L or 0L; sync_flag true stores 1 in
        // SYNC_FLAG.
        stmt.bindLong(38, entity.getSync_flag() ? 1L: 0L);

        // Only a non-null detail is converted; a null one leaves parameter 39 as NULL, and the
        // converter is not called.
        BuildingIssueDetail detail = entity.getDetail();
        if (detail != null) {
            // The converter's text output is what DETAIL stores; rows already stored must still
            // parse through fromJson on read if that output changes.
            stmt.bindString(39, detailConverter.toJson(detail));
        }
    }

    /**
     * Overload for Android's SQLiteStatement; it repeats the binding above index for index, and
     * the two must stay the same.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingIssue entity) {
        // Cleared for the same reason as in the first overload: parameters from the previous issue
        // must not carry into this one.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(3, project_id);
        }

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(4, task_id);
        }

        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(5, sender_id);
        }

        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(6, plan_end_on);
        }

        Long end_on = entity.getEnd_on();
        if (end_on != null) {
            stmt.bindLong(7, end_on);
        }

        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(8, area_id);
        }

        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.bindString(9, area_path_and_id);
        }

        Integer category_cls = entity.getCategory_cls();
        if (category_cls != null) {
            stmt.bindLong(10, category_cls);
        }

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(11, category_key);
        }

        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(12, category_path_and_key);
        }

        String check_item_key = entity.getCheck_item_key();
        if (check_item_key != null) {
            stmt.bindString(13, check_item_key);
        }

        String check_item_path_and_key = entity.getCheck_item_path_and_key();
        if (check_item_path_and_key != null) {
            stmt.bindString(14, check_item_path_and_key);
        }

        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.bindString(15, drawing_md5);
        }

        Integer pos_x = entity.getPos_x();
        if (pos_x != null) {
            stmt.bindLong(16, pos_x);
        }

        Integer pos_y = entity.getPos_y();
        if (pos_y != null) {
            stmt.bindLong(17, pos_y);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(18, title);
        }
        stmt.bindLong(19, entity.getType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(20, content);
        }

        Integer condition = entity.getCondition();
        if (condition != null) {
            stmt.bindLong(21, condition);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(22, status);
        }

        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(23, attachment_md5_list);
        }

        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(24, photo_info);
        }

        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(25, client_create_at);
        }

        Long last_assigner = entity.getLast_assigner();
        if (last_assigner != null) {
            stmt.bindLong(26, last_assigner);
        }

        Long last_assigner_at = entity.getLast_assigner_at();
        if (last_assigner_at != null) {
            stmt.bindLong(27, last_assigner_at);
        }

        Long last_repairer = entity.getLast_repairer();
        if (last_repairer != null) {
            stmt.bindLong(28, last_repairer);
        }

        Long last_repairer_at = entity.getLast_repairer_at();
        if (last_repairer_at != null) {
            stmt.bindLong(29, last_repairer_at);
        }

        Long destroy_at = entity.getDestroy_at();
        if (destroy_at != null) {
            stmt.bindLong(30, destroy_at);
        }

        Long destroy_user = entity.getDestroy_user();
        if (destroy_user != null) {
            stmt.bindLong(31, destroy_user);
        }

        Long delete_time = entity.getDelete_time();
        if (delete_time != null) {
            stmt.bindLong(32, delete_time);
        }

        Long repairer_id = entity.getRepairer_id();
        if (repairer_id != null) {
            stmt.bindLong(33, repairer_id);
        }

        String repairer_follower_ids = entity.getRepairer_follower_ids();
        if (repairer_follower_ids != null) {
            stmt.bindString(34, repairer_follower_ids);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(35, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(36, delete_at);
        }
        stmt.bindLong(37, entity.getUpload_flag());
        stmt.bindLong(38, entity.getSync_flag() ? 1L: 0L);

        // Same null guard and conversion for detail as in the other overload.
        BuildingIssueDetail detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(39, detailConverter.toJson(detail));
        }
    }

    /**
     * Runs when greenDAO attaches an issue to this DAO, such as after loading or inserting it.
     */
    @Override
    protected final void attachEntity(BuildingIssue entity) {
        // The base class attachment runs before the session is set on the entity.
        super.attachEntity(entity);
        // Gives the issue the DAO's session, which is null if the one-argument constructor was
        // used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the UUID text from the first column of the row; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BuildingIssue readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, from uuid at offset to detail at offset + 38.
        // Only type, upload_flag and sync_flag are read without an isNull check, because their
        // columns are NOT NULL.
        BuildingIssue entity = new BuildingIssue(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // project_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // task_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // sender_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // plan_end_on
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // end_on
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // area_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // area_path_and_id
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // category_cls
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // category_key
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // category_path_and_key
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // check_item_key
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // check_item_path_and_key
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // drawing_md5
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // pos_x
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // pos_y
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // title
            cursor.getInt(offset + 18), // type
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // content
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // condition
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // status
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // attachment_md5_list
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // photo_info
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // client_create_at
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // last_assigner
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // last_assigner_at
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // last_repairer
            cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // last_repairer_at
            cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // destroy_at
            cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30), // destroy_user
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // delete_time
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // repairer_id
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // repairer_follower_ids
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // update_at
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35), // delete_at
            cursor.getInt(offset + 36), // upload_flag
            cursor.getShort(offset + 37) != 0, // sync_flag
            cursor.isNull(offset + 38) ? null : detailConverter.fromJson(cursor.getString(offset + 38)) // detail
        );
        // The new issue is returned without a session; attachEntity adds it when greenDAO attaches
        // the entity.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BuildingIssue entity, int offset) {
        // Refreshes every field of an existing issue in place, its uuid included, with the same
        // mapping as the constructor path.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProject_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTask_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSender_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPlan_end_on(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setEnd_on(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setArea_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setArea_path_and_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCategory_cls(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCategory_key(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCategory_path_and_key(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCheck_item_key(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCheck_item_path_and_key(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDrawing_md5(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPos_x(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setPos_y(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setTitle(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Read with getInt directly, since TYPE is NOT NULL and cannot hold NULL.
        entity.setType(cursor.getInt(offset + 18));
        entity.setContent(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCondition(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setStatus(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setAttachment_md5_list(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPhoto_info(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setClient_create_at(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setLast_assigner(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setLast_assigner_at(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setLast_repairer(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setLast_repairer_at(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setDestroy_at(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setDestroy_user(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        entity.setDelete_time(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setRepairer_id(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setRepairer_follower_ids(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setUpdate_at(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setDelete_at(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
        // upload_flag and sync_flag are read without null checks because their columns are NOT
        // NULL.
        entity.setUpload_flag(cursor.getInt(offset + 36));
        // Any non-zero value reads as true, so the 1 written by bindValues gives true and 0 gives
        // false.
        entity.setSync_flag(cursor.getShort(offset + 37) != 0);
        // A NULL DETAIL skips the converter and leaves detail null; otherwise fromJson rebuilds
        // the object from the stored text.
        entity.setDetail(cursor.isNull(offset + 38) ? null : detailConverter.fromJson(cursor.getString(offset + 38)));
     }

    @Override
    protected final String updateKeyAfterInsert(BuildingIssue entity, long rowId) {
        // The row id is ignored, and the uuid the entity already holds is returned as its key,
        // since the key is not the row id.
        return entity.getUuid();
    }

    @Override
    public String getKey(BuildingIssue entity) {
        // A null entity gives null instead of throwing.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BuildingIssue entity) {
        // True once uuid is set. greenDAO's save() then updates rather than inserts, so an issue
        // whose uuid is assigned before it is first stored goes down the update path. A null
        // entity throws NullPointerException.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares issues updatable through this DAO.
        return true;
    }
}
