/*
 * Maps KeyProIssue objects to and from rows of the KEY_PRO_ISSUE SQLite table for greenDAO.
 * createTable and dropTable manage the schema. The two bindValues methods copy an entity's fields
 * into statement slots 1 to 37, and readKey and the two readEntity methods read them back from a
 * cursor starting at a given offset. Everything depends on one shared column order, which
 * Properties also lists. The UUID text column is the primary key, so every key method works with
 * uuid and never with the SQLite row id. When the session-taking constructor is used, attachEntity
 * hands that stored session to each entity it is called with.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KEY_PRO_ISSUE".
 */
public class KeyProIssueDao extends AbstractDao<KeyProIssue, String> {

    /**
     * The same table name is written out again inside the SQL strings of createTable and
     * dropTable, so a rename has to change all three places.
     */
    public static final String TABLENAME = "KEY_PRO_ISSUE";
    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes that null
     * on to entities.
     */
    private DaoSession daoSession;

    /**
     * Leaves daoSession unset, so entities attached through this instance receive a null session.
     */
    public KeyProIssueDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps its own reference to the session because attachEntity needs it later to give each
     * entity that session.
     */
    public KeyProIssueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, true turns the statement into CREATE TABLE IF NOT EXISTS "KEY_PRO_ISSUE"
        // (...), so calling it again on an existing table does nothing instead of raising an
        // SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here is the contract for the whole class: column n is read from the
        // cursor at offset + n and bound to slot n + 1. ID is an ordinary nullable INTEGER and not
        // the key; UUID is the TEXT primary key. Only UUID, UPLOAD_FLAG and SYNC_FLAG are NOT
        // NULL, and the last two match the primitive int and boolean fields. A new column must go
        // in the same position here, in both bindValues methods, in both readEntity methods and in
        // Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_ISSUE\" (" +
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

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no such table, SQLite rejects the DROP and execSQL fails. With
        // true, the call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_ISSUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProIssue entity) {
        // The statement object is reused across entities, and null fields below are skipped rather
        // than bound. Clearing first makes every skipped slot go in as SQL NULL, so a value left
        // over from a previous entity cannot leak into this row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // The slot is the column position plus one. id is column 0 in createTable, so it binds
            // to slot 1.
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            // If uuid is null, slot 2 stays unbound and the row carries NULL into the NOT NULL
            // primary key, which SQLite rejects. Callers must therefore set uuid before inserting.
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

        Integer typ = entity.getTyp();
        if (typ != null) {
            // The Integer fields such as typ are widened to long for binding; readEntity narrows
            // them back with getInt.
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
        // upload_flag is a primitive int, so it is always bound and needs no null check; this
        // matches its NOT NULL column.
        stmt.bindLong(36, entity.getUpload_flag());
        // The boolean is stored as 1 or 0, for example true binds 1L. readEntity turns any nonzero
        // value back into true.
        stmt.bindLong(37, entity.getSync_flag() ? 1L : 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot but targets a raw Android
     * SQLiteStatement. Any change to one method must be made to the other, or rows written by the
     * two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProIssue entity) {
        // As in the other overload, clearing is what turns skipped null fields into SQL NULL
        // instead of stale values.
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
        // Like the other overload, the two NOT NULL columns are bound unconditionally in slots 36
        // and 37, column positions 35 and 36.
        stmt.bindLong(36, entity.getUpload_flag());
        stmt.bindLong(37, entity.getSync_flag() ? 1L : 0L);
    }

    @Override
    protected final void attachEntity(KeyProIssue entity) {
        // The base implementation runs first; the entity then receives the session stored by the
        // two-argument constructor, or null if the one-argument constructor built this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is uuid, column 1 of this entity's block. The offset shifts the block when the
        // cursor row holds other columns first: with offset 0 it reads cursor column 1, and with
        // offset 37 it reads column 38.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    public KeyProIssue readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so their order must match the KeyProIssue constructor exactly.
        // Each nullable column is checked with isNull so that SQL NULL becomes a Java null instead
        // of the 0 or empty value a plain getter would return.
        KeyProIssue entity = new KeyProIssue(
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
        // Returns a new, unattached instance; this method itself does not call attachEntity.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KeyProIssue entity, int offset) {
        // Overwrites every field of an existing instance, uuid included, using the same offset + n
        // mapping as the constructor-based overload; a field whose column is NULL is set to null,
        // not left unchanged.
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
        // typ, status, pos_x, pos_y and condition are read with getInt because their fields are
        // Integer, the same fields bindValues widened to long.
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
        // No isNull check is needed because the column is NOT NULL; a NULL there would come back
        // as 0 from getInt.
        entity.setUpload_flag(cursor.getInt(offset + 35));
        // Converts the stored flag back to boolean: 1 gives true, 0 gives false, and any other
        // nonzero value also gives true.
        entity.setSync_flag(cursor.getShort(offset + 36) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(KeyProIssue entity, long rowId) {
        // Ignores rowId because the key is the uuid the caller set before inserting, so the same
        // value is returned unchanged.
        return entity.getUuid();
    }

    @Override
    public String getKey(KeyProIssue entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyProIssue entity) {
        // Unlike getKey, this dereferences entity directly, so it must not be null. An entity
        // whose id is set but whose uuid is null still counts as having no key.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to run updates for this entity type.
        return true;
    }

    /**
     * Each Property carries the column's ordinal, Java type, field name, primary-key flag and SQL
     * column name. The ordinal equals the cursor offset used by readEntity, so query conditions
     * built from these constants line up with the same columns.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        /**
         * The only Property with the primary-key flag set to true, matching UUID TEXT PRIMARY KEY
         * in createTable.
         */
        public final static Property Uuid = new Property(1, String.class, "uuid", true, "UUID");
        public final static Property Project_id = new Property(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Category_key = new Property(3, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Category_path_and_key = new Property(4, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        public final static Property Big_task_id = new Property(5, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static Property Task_id = new Property(6, Long.class, "task_id", false, "TASK_ID");
        public final static Property Sender_id = new Property(7, Long.class, "sender_id", false, "SENDER_ID");
        public final static Property Repairer_id = new Property(8, Long.class, "repairer_id", false, "REPAIRER_ID");
        public final static Property Area_id = new Property(9, Long.class, "area_id", false, "AREA_ID");
        public final static Property Area_path_and_id = new Property(10, String.class, "area_path_and_id", false, "AREA_PATH_AND_ID");
        public final static Property Inspection_lot_id = new Property(11, Long.class, "inspection_lot_id", false, "INSPECTION_LOT_ID");
        public final static Property Typ = new Property(12, Integer.class, "typ", false, "TYP");
        public final static Property Status = new Property(13, Integer.class, "status", false, "STATUS");
        public final static Property Plan_end_on = new Property(14, Long.class, "plan_end_on", false, "PLAN_END_ON");
        public final static Property End_on = new Property(15, Long.class, "end_on", false, "END_ON");
        public final static Property Check_item_code = new Property(16, String.class, "check_item_code", false, "CHECK_ITEM_CODE");
        public final static Property Check_item_path_and_code = new Property(17, String.class, "check_item_path_and_code", false, "CHECK_ITEM_PATH_AND_CODE");
        public final static Property Drawing_md5 = new Property(18, String.class, "drawing_md5", false, "DRAWING_MD5");
        public final static Property Pos_x = new Property(19, Integer.class, "pos_x", false, "POS_X");
        public final static Property Pos_y = new Property(20, Integer.class, "pos_y", false, "POS_Y");
        public final static Property Desc = new Property(21, String.class, "desc", false, "DESC");
        public final static Property Condition = new Property(22, Integer.class, "condition", false, "CONDITION");
        public final static Property Attachment_md5_list = new Property(23, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static Property Photo_info = new Property(24, String.class, "photo_info", false, "PHOTO_INFO");
        public final static Property Last_assigner = new Property(25, Long.class, "last_assigner", false, "LAST_ASSIGNER");
        public final static Property Last_assigner_at = new Property(26, Long.class, "last_assigner_at", false, "LAST_ASSIGNER_AT");
        public final static Property Destroy_user = new Property(27, Long.class, "destroy_user", false, "DESTROY_USER");
        public final static Property Destroy_at = new Property(28, Long.class, "destroy_at", false, "DESTROY_AT");
        public final static Property Delete_user = new Property(29, Long.class, "delete_user", false, "DELETE_USER");
        public final static Property Delete_time = new Property(30, Long.class, "delete_time", false, "DELETE_TIME");
        public final static Property Client_create_at = new Property(31, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static Property Create_at = new Property(32, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Update_at = new Property(33, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(34, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * These two use primitive int.class and boolean.class, unlike the wrapper classes above,
         * because their columns are NOT NULL and their fields can never hold null.
         */
        public final static Property Upload_flag = new Property(35, int.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static Property Sync_flag = new Property(36, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }

}
