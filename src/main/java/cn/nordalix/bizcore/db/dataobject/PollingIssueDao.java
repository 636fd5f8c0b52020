/*
 * Maps PollingIssue entities to and from the POLLING_ISSUE SQLite table through greenDAO's
 * AbstractDao, keyed by the text UUID column rather than by a row id. createTable builds the table
 * and its indexes on CATEGORY_KEY and TASK_ID, and dropTable removes it. For writes, the base
 * class calls bindValues, which copies each entity field into a prepared statement in column
 * order. For reads, it calls readEntity or readKey on a cursor positioned at a row. Properties,
 * the CREATE TABLE text, both bindValues methods and both readEntity methods share one column
 * order, so adding or moving a column means changing all of them together.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.polling.PollingIssue;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Declares String as the key type, so load and delete by key, and the base class's key handling,
 * go through the uuid value. The nullable ID column is stored as an ordinary field and plays no
 * part in keying.
 */
public class PollingIssueDao extends AbstractDao<PollingIssue, String> {

    /**
     * createTable and dropTable write the same name as a quoted literal, so renaming the table
     * means changing it in those methods as well.
     */
    public static final String TABLENAME = "POLLING_ISSUE";

    /**
     * Properties of entity PollingIssue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its 0-based column ordinal. That ordinal equals the
         * cursor offset used in readEntity and is one less than the 1-based bind index in
         * bindValues. For example, Status is ordinal 8, bound at index 9 and read at offset + 8.
         * The boolean argument marks the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        /**
         * The only property marked as the primary key, matching UUID TEXT PRIMARY KEY NOT NULL in
         * createTable. getKey, hasKey, readKey and updateKeyAfterInsert all work with this value.
         */
        public final static Property Uuid = new Property(1, String.class, "uuid", true, "UUID");
        public final static Property Project_id = new Property(2, Long.class, "project_id", false, "PROJECT_ID");
        /**
         * One of the two indexed columns, together with Task_id, so queries filtering on it can
         * use IDX_POLLING_ISSUE_CATEGORY_KEY.
         */
        public final static Property Category_key = new Property(3, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Category_path_and_key = new Property(4, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        public final static Property Task_id = new Property(5, Long.class, "task_id", false, "TASK_ID");
        public final static Property Area_id = new Property(6, Long.class, "area_id", false, "AREA_ID");
        public final static Property Area_path_and_id = new Property(7, String.class, "area_path_and_id", false, "AREA_PATH_AND_ID");
        public final static Property Status = new Property(8, Integer.class, "status", false, "STATUS");
        public final static Property Zone_uuid = new Property(9, String.class, "zone_uuid", false, "ZONE_UUID");
        public final static Property Zone_result_uuid = new Property(10, String.class, "zone_result_uuid", false, "ZONE_RESULT_UUID");
        public final static Property Plan_end_on = new Property(11, Long.class, "plan_end_on", false, "PLAN_END_ON");
        public final static Property End_on = new Property(12, Long.class, "end_on", false, "END_ON");
        public final static Property Drawing_md5 = new Property(13, String.class, "drawing_md5", false, "DRAWING_MD5");
        public final static Property Pos_x = new Property(14, Integer.class, "pos_x", false, "POS_X");
        public final static Property Pos_y = new Property(15, Integer.class, "pos_y", false, "POS_Y");
        public final static Property Sender_id = new Property(16, Long.class, "sender_id", false, "SENDER_ID");
        public final static Property Repairer_id = new Property(17, Long.class, "repairer_id", false, "REPAIRER_ID");
        public final static Property Repairer_follower_ids = new Property(18, String.class, "repairer_follower_ids", false, "REPAIRER_FOLLOWER_IDS");
        public final static Property Condition = new Property(19, Integer.class, "condition", false, "CONDITION");
        /**
         * Lists are held as a single TEXT value. This DAO writes and reads the string as it is,
         * with no parsing or splitting.
         */
        public final static Property Attachment_md5_list = new Property(20, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static Property Audio_md5_list = new Property(21, String.class, "audio_md5_list", false, "AUDIO_MD5_LIST");
        public final static Property Desc = new Property(22, String.class, "desc", false, "DESC");
        public final static Property Create_time = new Property(23, Long.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_at = new Property(24, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(25, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * The two flags use primitive boolean.class, unlike the boxed types above, matching their
         * NOT NULL columns and the unconditional binds in bindValues.
         */
        public final static Property Upload_flag = new Property(26, boolean.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static Property Sync_flag = new Property(27, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then passes null on to each entity.
     */
    private DaoSession daoSession;

    public PollingIssueDao(DaoConfig config) {
        super(config);
    }

    /**
     * The constructor to use when entities need their session, since attachEntity hands out the
     * field stored here.
     */
    public PollingIssueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the same prefix guards the table and both indexes, so createTable
        // can be rerun against an existing schema. With false, an already existing table or index
        // makes the statement fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only UUID and the two flag columns are NOT NULL. Every other column accepts NULL, which
        // is how bindValues stores a null field.
        db.execSQL("CREATE TABLE " + constraint + "\"POLLING_ISSUE\" (" +
                "\"ID\" INTEGER," + // 0: id
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 1: uuid
                "\"PROJECT_ID\" INTEGER," + // 2: project_id
                "\"CATEGORY_KEY\" TEXT," + // 3: category_key
                "\"CATEGORY_PATH_AND_KEY\" TEXT," + // 4: category_path_and_key
                "\"TASK_ID\" INTEGER," + // 5: task_id
                "\"AREA_ID\" INTEGER," + // 6: area_id
                "\"AREA_PATH_AND_ID\" TEXT," + // 7: area_path_and_id
                "\"STATUS\" INTEGER," + // 8: status
                "\"ZONE_UUID\" TEXT," + // 9: zone_uuid
                "\"ZONE_RESULT_UUID\" TEXT," + // 10: zone_result_uuid
                "\"PLAN_END_ON\" INTEGER," + // 11: plan_end_on
                "\"END_ON\" INTEGER," + // 12: end_on
                "\"DRAWING_MD5\" TEXT," + // 13: drawing_md5
                "\"POS_X\" INTEGER," + // 14: pos_x
                "\"POS_Y\" INTEGER," + // 15: pos_y
                "\"SENDER_ID\" INTEGER," + // 16: sender_id
                "\"REPAIRER_ID\" INTEGER," + // 17: repairer_id
                "\"REPAIRER_FOLLOWER_IDS\" TEXT," + // 18: repairer_follower_ids
                "\"CONDITION\" INTEGER," + // 19: condition
                "\"ATTACHMENT_MD5_LIST\" TEXT," + // 20: attachment_md5_list
                "\"AUDIO_MD5_LIST\" TEXT," + // 21: audio_md5_list
                "\"DESC\" TEXT," + // 22: desc
                "\"CREATE_TIME\" INTEGER," + // 23: create_time
                "\"UPDATE_AT\" INTEGER," + // 24: update_at
                "\"DELETE_AT\" INTEGER," + // 25: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," + // 26: upload_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL );"); // 27: sync_flag
        // 创建索引
        db.execSQL("CREATE INDEX " + constraint + "IDX_POLLING_ISSUE_CATEGORY_KEY " + "ON POLLING_ISSUE" + " (" +
                "\"CATEGORY_KEY\" ASC);");
        // Both indexes are created right after the table in the same call, so a table made by
        // createTable always has them. SQLite drops a table's indexes along with the table, so
        // dropTable needs no separate index statements.
        db.execSQL("CREATE INDEX " + constraint + "IDX_POLLING_ISSUE_TASK_ID ON POLLING_ISSUE (\"TASK_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table together with all stored issues. With ifExists false, a missing table
        // makes the statement fail.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLLING_ISSUE\"");
    }

    /**
     * Binding for statements wrapped in greenDAO's DatabaseStatement. The SQLiteStatement overload
     * below must keep exactly the same index order, because the base class may use either one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PollingIssue entity) {
        // Clearing first matters because statements are reused between entities. A null field is
        // skipped rather than bound, so without this step a previous entity's value would stay at
        // that index instead of becoming NULL.
        stmt.clearBindings();

        // Bind indexes are 1-based and run in column order, so each one is its Properties ordinal
        // plus one. Here id, ordinal 0, goes to index 1.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The uuid is the primary key. If it is null it stays unbound, and the write runs with
        // NULL in a NOT NULL column, which SQLite rejects.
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

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(6, task_id);
        }

        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(7, area_id);
        }

        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.bindString(8, area_path_and_id);
        }

        // Integer fields are widened to long for bindLong, and readEntity reads them back with
        // getInt.
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }

        String zone_uuid = entity.getZone_uuid();
        if (zone_uuid != null) {
            stmt.bindString(10, zone_uuid);
        }

        String zone_result_uuid = entity.getZone_result_uuid();
        if (zone_result_uuid != null) {
            stmt.bindString(11, zone_result_uuid);
        }

        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(12, plan_end_on);
        }

        Long end_on = entity.getEnd_on();
        if (end_on != null) {
            stmt.bindLong(13, end_on);
        }

        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.bindString(14, drawing_md5);
        }

        Integer pos_x = entity.getPos_x();
        if (pos_x != null) {
            stmt.bindLong(15, pos_x);
        }

        Integer pos_y = entity.getPos_y();
        if (pos_y != null) {
            stmt.bindLong(16, pos_y);
        }

        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(17, sender_id);
        }

        Long repairer_id = entity.getRepairer_id();
        if (repairer_id != null) {
            stmt.bindLong(18, repairer_id);
        }

        String repairer_follower_ids = entity.getRepairer_follower_ids();
        if (repairer_follower_ids != null) {
            stmt.bindString(19, repairer_follower_ids);
        }

        Integer condition = entity.getCondition();
        if (condition != null) {
            stmt.bindLong(20, condition);
        }

        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(21, attachment_md5_list);
        }

        String audio_md5_list = entity.getAudio_md5_list();
        if (audio_md5_list != null) {
            stmt.bindString(22, audio_md5_list);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(23, desc);
        }

        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(24, create_time);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(25, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(26, delete_at);
        }
        // The flags are primitives in NOT NULL columns, so they are always bound, as 1 for true
        // and 0 for false. readEntity turns any non-zero value back into true.
        stmt.bindLong(27, entity.getUpload_flag() ? 1L : 0L);
        stmt.bindLong(28, entity.getSync_flag() ? 1L : 0L);
    }

    /**
     * The same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. Any
     * change to one method must be copied to the other, or the two write paths will store
     * different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PollingIssue entity) {
        stmt.clearBindings();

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

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(6, task_id);
        }

        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(7, area_id);
        }

        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.bindString(8, area_path_and_id);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }

        String zone_uuid = entity.getZone_uuid();
        if (zone_uuid != null) {
            stmt.bindString(10, zone_uuid);
        }

        String zone_result_uuid = entity.getZone_result_uuid();
        if (zone_result_uuid != null) {
            stmt.bindString(11, zone_result_uuid);
        }

        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(12, plan_end_on);
        }

        Long end_on = entity.getEnd_on();
        if (end_on != null) {
            stmt.bindLong(13, end_on);
        }

        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.bindString(14, drawing_md5);
        }

        Integer pos_x = entity.getPos_x();
        if (pos_x != null) {
            stmt.bindLong(15, pos_x);
        }

        Integer pos_y = entity.getPos_y();
        if (pos_y != null) {
            stmt.bindLong(16, pos_y);
        }

        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(17, sender_id);
        }

        Long repairer_id = entity.getRepairer_id();
        if (repairer_id != null) {
            stmt.bindLong(18, repairer_id);
        }

        String repairer_follower_ids = entity.getRepairer_follower_ids();
        if (repairer_follower_ids != null) {
            stmt.bindString(19, repairer_follower_ids);
        }

        Integer condition = entity.getCondition();
        if (condition != null) {
            stmt.bindLong(20, condition);
        }

        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(21, attachment_md5_list);
        }

        String audio_md5_list = entity.getAudio_md5_list();
        if (audio_md5_list != null) {
            stmt.bindString(22, audio_md5_list);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(23, desc);
        }

        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(24, create_time);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(25, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(26, delete_at);
        }
        stmt.bindLong(27, entity.getUpload_flag() ? 1L : 0L);
        stmt.bindLong(28, entity.getSync_flag() ? 1L : 0L);
    }

    /**
     * Runs when the base class attaches an entity. After the base bookkeeping, the entity is given
     * this DAO's session, which is null if the one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(PollingIssue entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the key, without building an entity. offset + 1 is the UUID column because UUID
     * is ordinal 1; for a row starting at offset 0 that is cursor column 1. A NULL value yields a
     * null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    /**
     * Builds a new entity from the cursor's current row. offset is the index of the row's first
     * column, so this table's columns can start after other columns in the same cursor. Each
     * nullable column is checked with isNull first, since getLong, getInt and getString are not
     * relied on to signal NULL. The constructor arguments follow column order.
     */
    @Override
    public PollingIssue readEntity(Cursor cursor, int offset) {
        // The two flags are read without an isNull check because their columns are NOT NULL. Any
        // non-zero short becomes true, matching the 1/0 written by bindValues.
        PollingIssue entity = new PollingIssue( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // project_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category_key
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // category_path_and_key
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // task_id
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // area_id
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // area_path_and_id
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // status
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zone_uuid
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zone_result_uuid
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // plan_end_on
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // end_on
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // drawing_md5
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // pos_x
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // pos_y
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // sender_id
                cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // repairer_id
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // repairer_follower_ids
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // condition
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // attachment_md5_list
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // audio_md5_list
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // desc
                cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // create_time
                cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // update_at
                cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // delete_at
                cursor.getShort(offset + 26) != 0, // upload_flag
                cursor.getShort(offset + 27) != 0 // sync_flag
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the cursor row, using the same offsets and
     * null handling as the constructor-based readEntity. A column that is NULL in the row sets its
     * field to null rather than keeping the old value.
     */
    @Override
    public void readEntity(Cursor cursor, PollingIssue entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProject_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCategory_key(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategory_path_and_key(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTask_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setArea_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setArea_path_and_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setZone_uuid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZone_result_uuid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPlan_end_on(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setEnd_on(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDrawing_md5(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPos_x(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setPos_y(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setSender_id(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setRepairer_id(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setRepairer_follower_ids(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCondition(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setAttachment_md5_list(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAudio_md5_list(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDesc(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCreate_time(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setUpdate_at(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setDelete_at(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        // As in the constructor path, the flags use getShort with a non-zero test, so a stored 0
        // maps to false and 1 maps to true.
        entity.setUpload_flag(cursor.getShort(offset + 26) != 0);
        entity.setSync_flag(cursor.getShort(offset + 27) != 0);
    }

    /**
     * Returns the uuid unchanged and ignores rowId. The key is the UUID text column, not SQLite's
     * row id, so an insert never assigns or changes the key.
     */
    @Override
    protected final String updateKeyAfterInsert(PollingIssue entity, long rowId) {
        return entity.getUuid();
    }

    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public String getKey(PollingIssue entity) {
        if (entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the uuid is set. Unlike getKey, it calls the entity directly, so it expects
     * a non-null entity.
     */
    @Override
    public boolean hasKey(PollingIssue entity) {
        return entity.getUuid() != null;
    }

    /**
     * Returning true tells the base class that existing entities of this type may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
