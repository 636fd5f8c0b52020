/*
 * Maps KeyProCheckRecordLog objects to rows of the KEY_PRO_CHECK_RECORD_LOG table for greenDAO's
 * AbstractDao, keyed by the text column UUID rather than by a row id. Nineteen columns are
 * described in the same order by Properties, createTable, both bindValues and both readEntity.
 * Because these methods address columns by position, a column change must be made in all of them
 * together. Most columns are nullable: bindValues binds only the non-null fields, and readEntity
 * turns NULL back into null. Only the upload and sync flags are NOT NULL primitives, and the sync
 * flag is stored as 0 or 1. The key must already be in the entity before it is saved, since the
 * database does not assign it.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckRecordLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KEY_PRO_CHECK_RECORD_LOG".
 */
public class KeyProCheckRecordLogDao extends AbstractDao<KeyProCheckRecordLog, String> {

    /**
     * The same name is also written out inside the createTable and dropTable SQL strings.
     */
    public static final String TABLENAME = "KEY_PRO_CHECK_RECORD_LOG";

    /**
     * Properties of entity KeyProCheckRecordLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id comes first (ordinal 0) but is not the key; Uuid at ordinal 1 is the primary key,
         * which is why key reads use position 1. Boxed types mark nullable columns, and the
         * statement parameter for each column is its ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Uuid = new Property(1, String.class, "uuid", true, "UUID");
        public final static Property Project_id = new Property(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Big_task_id = new Property(3, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static Property Task_id = new Property(4, Long.class, "task_id", false, "TASK_ID");
        public final static Property Check_times = new Property(5, Integer.class, "check_times", false, "CHECK_TIMES");
        public final static Property Role_type = new Property(6, Integer.class, "role_type", false, "ROLE_TYPE");
        public final static Property Sender_id = new Property(7, Long.class, "sender_id", false, "SENDER_ID");
        public final static Property Log_type = new Property(8, Integer.class, "log_type", false, "LOG_TYPE");
        public final static Property Check_result = new Property(9, Integer.class, "check_result", false, "CHECK_RESULT");
        public final static Property Desc = new Property(10, String.class, "desc", false, "DESC");
        public final static Property Attachment_md5_list = new Property(11, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static Property Photo_info = new Property(12, String.class, "photo_info", false, "PHOTO_INFO");
        public final static Property Client_create_at = new Property(13, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static Property Create_at = new Property(14, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Update_at = new Property(15, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(16, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * These two use primitive types because their columns are NOT NULL; the boolean is stored
         * as an INTEGER holding 0 or 1.
         */
        public final static Property Upload_flag = new Property(17, int.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static Property Sync_flag = new Property(18, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }


    public KeyProCheckRecordLogDao(DaoConfig config) {
        super(config);
    }

    /**
     * The second form also passes the base class the session object it belongs to.
     */
    public KeyProCheckRecordLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Quoting every name lets the SQL keyword DESC be used as a column name. ID is a plain
        // nullable INTEGER, not a row-id alias, so the database never fills it in. UUID is TEXT
        // PRIMARY KEY NOT NULL, so every row needs a distinct, non-null uuid.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_CHECK_RECORD_LOG\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 1: uuid
                "\"PROJECT_ID\" INTEGER," + // 2: project_id
                "\"BIG_TASK_ID\" INTEGER," + // 3: big_task_id
                "\"TASK_ID\" INTEGER," + // 4: task_id
                "\"CHECK_TIMES\" INTEGER," + // 5: check_times
                "\"ROLE_TYPE\" INTEGER," + // 6: role_type
                "\"SENDER_ID\" INTEGER," + // 7: sender_id
                "\"LOG_TYPE\" INTEGER," + // 8: log_type
                "\"CHECK_RESULT\" INTEGER," + // 9: check_result
                "\"DESC\" TEXT," + // 10: desc
                "\"ATTACHMENT_MD5_LIST\" TEXT," + // 11: attachment_md5_list
                "\"PHOTO_INFO\" TEXT," + // 12: photo_info
                "\"CLIENT_CREATE_AT\" INTEGER," + // 13: client_create_at
                "\"CREATE_AT\" INTEGER," + // 14: create_at
                "\"UPDATE_AT\" INTEGER," + // 15: update_at
                "\"DELETE_AT\" INTEGER," + // 16: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," + // 17: upload_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL );"); // 18: sync_flag
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_CHECK_RECORD_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProCheckRecordLog entity) {
        // A statement can be reused across entities, so old values are cleared first. Otherwise
        // any field that is null now would keep the previous entity's value, because null fields
        // are skipped below rather than bound.
        stmt.clearBindings();

        // id is optional; when it is null, parameter 1 stays NULL and the ID column stays empty.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A null uuid leaves parameter 2 NULL, and the UUID column's NOT NULL constraint then
        // rejects the insert, so callers must set the uuid before saving.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(3, project_id);
        }

        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(4, big_task_id);
        }

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(5, task_id);
        }

        // Integer fields are widened and bound with bindLong; readEntity reads them back with
        // getInt into the same Integer fields.
        Integer check_times = entity.getCheck_times();
        if (check_times != null) {
            stmt.bindLong(6, check_times);
        }

        Integer role_type = entity.getRole_type();
        if (role_type != null) {
            stmt.bindLong(7, role_type);
        }

        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(8, sender_id);
        }

        Integer log_type = entity.getLog_type();
        if (log_type != null) {
            stmt.bindLong(9, log_type);
        }

        Integer check_result = entity.getCheck_result();
        if (check_result != null) {
            stmt.bindLong(10, check_result);
        }

        // Text columns use bindString. For example, a null desc leaves parameter 11 NULL, and
        // readEntity's isNull check turns that back into a null desc.
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(11, desc);
        }

        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(12, attachment_md5_list);
        }

        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(13, photo_info);
        }

        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(14, client_create_at);
        }

        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(15, create_at);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(16, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(17, delete_at);
        }
        // upload_flag is primitive and always bound; column 17 maps to parameter 18 by the
        // plus-one rule.
        stmt.bindLong(18, entity.getUpload_flag());
        // true is written as 1 and false as 0; readEntity turns any non-zero value back into true,
        // so the value survives a round trip.
        stmt.bindLong(19, entity.getSync_flag() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProCheckRecordLog entity) {
        // Same mapping as the DatabaseStatement overload, since the base class may use either
        // statement type; both must be changed together.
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

        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(4, big_task_id);
        }

        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(5, task_id);
        }

        Integer check_times = entity.getCheck_times();
        if (check_times != null) {
            stmt.bindLong(6, check_times);
        }

        Integer role_type = entity.getRole_type();
        if (role_type != null) {
            stmt.bindLong(7, role_type);
        }

        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(8, sender_id);
        }

        Integer log_type = entity.getLog_type();
        if (log_type != null) {
            stmt.bindLong(9, log_type);
        }

        Integer check_result = entity.getCheck_result();
        if (check_result != null) {
            stmt.bindLong(10, check_result);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(11, desc);
        }

        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(12, attachment_md5_list);
        }

        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(13, photo_info);
        }

        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(14, client_create_at);
        }

        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(15, create_at);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(16, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(17, delete_at);
        }
        stmt.bindLong(18, entity.getUpload_flag());
        stmt.bindLong(19, entity.getSync_flag() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the uuid, the second column, so it is read at offset + 1; with offset 0 that
        // is cursor index 1, not index 0.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    public KeyProCheckRecordLog readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so a NULL comes back as null rather
        // than a zero or empty value; only the two NOT NULL flag columns are read directly.
        KeyProCheckRecordLog entity = new KeyProCheckRecordLog( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // project_id
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // big_task_id
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // task_id
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // check_times
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // role_type
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // sender_id
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // log_type
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // check_result
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // desc
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // attachment_md5_list
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // photo_info
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // client_create_at
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // create_at
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // update_at
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // delete_at
                cursor.getInt(offset + 17), // upload_flag
                cursor.getShort(offset + 18) != 0 // sync_flag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KeyProCheckRecordLog entity, int offset) {
        // Refills an existing object from the same positions as the constructor form, overwriting
        // every field including uuid.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProject_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setBig_task_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTask_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCheck_times(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setRole_type(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSender_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLog_type(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCheck_result(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDesc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAttachment_md5_list(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPhoto_info(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setClient_create_at(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setCreate_at(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setUpdate_at(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setDelete_at(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setUpload_flag(cursor.getInt(offset + 17));
        entity.setSync_flag(cursor.getShort(offset + 18) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(KeyProCheckRecordLog entity, long rowId) {
        // The rowId from the insert is ignored: the key is the text uuid the entity already holds,
        // so it is returned unchanged and the entity is not modified.
        return entity.getUuid();
    }

    @Override
    public String getKey(KeyProCheckRecordLog entity) {
        // Null-safe: returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyProCheckRecordLog entity) {
        // There is no null guard, so a null entity throws. The result is true as soon as a uuid is
        // set, even if the row has not been stored yet.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
