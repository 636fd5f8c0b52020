/*
 * Maps CheckRecordLog objects to and from rows of CHECK_RECORD_LOG, keyed by the String uuid
 * rather than a numeric id. Properties, createTable, both bindValues overloads and both readEntity
 * methods share one column order: property ordinal n is bound as parameter n+1 and read at cursor
 * position offset+n. Seventeen of the nineteen values, uuid included, are bound only when non-null
 * and read back as null from a NULL column, while upload_flag and sync_flag are always bound.
 * Because the caller supplies the key, updateKeyAfterInsert ignores SQLite's row id and leaves the
 * id field as it was.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/** 
 * DAO for table "CHECK_RECORD_LOG".
*/
public class CheckRecordLogDao extends a_2<CheckRecordLog, String> {

    public static final String TABLENAME = "CHECK_RECORD_LOG";

    /**
     * Properties of entity CheckRecordLog.
     */
    public static class Properties {
        /**
         * The fourth argument is true only for Uuid, the column declared PRIMARY KEY. Id is an
         * ordinary nullable column despite its name.
         */
        public final static f Id = new f(0, Long.class, "id", false, "ID");
        public final static f Uuid = new f(1, String.class, "uuid", true, "UUID");
        public final static f Project_id = new f(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static f Big_task_id = new f(3, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static f Task_id = new f(4, Long.class, "task_id", false, "TASK_ID");
        public final static f Check_times = new f(5, Integer.class, "check_times", false, "CHECK_TIMES");
        public final static f Role_type = new f(6, Integer.class, "role_type", false, "ROLE_TYPE");
        public final static f Sender_id = new f(7, Long.class, "sender_id", false, "SENDER_ID");
        public final static f Log_type = new f(8, Integer.class, "log_type", false, "LOG_TYPE");
        public final static f Check_result = new f(9, Integer.class, "check_result", false, "CHECK_RESULT");
        /**
         * Desc maps to DESC, an SQL keyword, which works as a column name because createTable
         * quotes every name.
         */
        public final static f Desc = new f(10, String.class, "desc", false, "DESC");
        public final static f Attachment_md5_list = new f(11, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static f Photo_info = new f(12, String.class, "photo_info", false, "PHOTO_INFO");
        public final static f Client_create_at = new f(13, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static f Create_at = new f(14, Long.class, "create_at", false, "CREATE_AT");
        public final static f Update_at = new f(15, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(16, Long.class, "delete_at", false, "DELETE_AT");
        public final static f Upload_flag = new f(17, int.class, "upload_flag", false, "UPLOAD_FLAG");
        /**
         * A boolean property backed by an INTEGER column: it is bound as 1 or 0 and read back as
         * true when non-zero.
         */
        public final static f Sync_flag = new f(18, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }


    public CheckRecordLogDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public CheckRecordLogDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, so a repeated call on an existing
        // table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UUID is TEXT PRIMARY KEY NOT NULL, so it is not SQLite's row id, and an insert with a
        // NULL uuid breaks the NOT NULL constraint. ID is a plain nullable INTEGER with no
        // autoincrement. Apart from UUID, only UPLOAD_FLAG and SYNC_FLAG are NOT NULL.
        db.a("CREATE TABLE " + constraint + "\"CHECK_RECORD_LOG\" (" + //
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

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of raising
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_RECORD_LOG\"";
        db.a(sql);
    }

    /**
     * Binds the same nineteen parameters at the same indices as the SQLiteStatement overload
     * below, so the two must be changed together.
     */
    @Override
    protected final void bindValues(c stmt, CheckRecordLog entity) {
        stmt.d();
 
        // Each nullable value is bound only when present; a null one leaves its parameter unbound.
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.a(2, uuid);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.a(3, project_id);
        }
 
        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.a(4, big_task_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.a(5, task_id);
        }
 
        Integer check_times = entity.getCheck_times();
        if (check_times != null) {
            stmt.a(6, check_times);
        }
 
        Integer role_type = entity.getRole_type();
        if (role_type != null) {
            stmt.a(7, role_type);
        }
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.a(8, sender_id);
        }
 
        Integer log_type = entity.getLog_type();
        if (log_type != null) {
            stmt.a(9, log_type);
        }
 
        Integer check_result = entity.getCheck_result();
        if (check_result != null) {
            stmt.a(10, check_result);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.a(11, desc);
        }
 
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.a(12, attachment_md5_list);
        }
 
        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.a(13, photo_info);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.a(14, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.a(15, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(16, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(17, delete_at);
        }
        // Both flags are primitives and are always bound. sync_flag becomes 1L for true and 0L for
        // false to fit its INTEGER column.
        stmt.a(18, entity.getUpload_flag());
        stmt.a(19, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckRecordLog entity) {
        // Clearing first sets every parameter to NULL, so each null field below ends up NULL in
        // the row instead of keeping a value bound for an earlier log.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null uuid leaves parameter 2 NULL, which the NOT NULL primary key rejects on insert.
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
        // For example, sync_flag true binds 1, and readEntity turns that back into true because 1
        // is non-zero.
        stmt.bindLong(19, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads position offset+1 because uuid is the second column. A NULL there yields a null
        // key.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    @Override
    public CheckRecordLog readEntity(Cursor cursor, int offset) {
        // The arguments follow the CheckRecordLog constructor's parameter order, which equals the
        // column order. Each nullable column is tested with isNull first, so NULL comes back as
        // null instead of a number. sync_flag is read as a short and is true for any non-zero
        // value, so a stored 2 would also read true.
        CheckRecordLog entity = new CheckRecordLog( //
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
    public void readEntity(Cursor cursor, CheckRecordLog entity, int offset) {
        // Overwrites every field of the given log from the row at offset, uuid included, so
        // nothing set on the entity before the call survives.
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
        // The two flags are read without an isNull check because their columns are NOT NULL.
        entity.setUpload_flag(cursor.getInt(offset + 17));
        entity.setSync_flag(cursor.getShort(offset + 18) != 0);
     }
    
    /**
     * UUID is not a row-id alias, so rowId is ignored and the key the caller already set is
     * returned. For a log with uuid "a" and rowId 7, this returns "a" and leaves id unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(CheckRecordLog entity, long rowId) {
        return entity.getUuid();
    }
    
    /**
     * Returns null for a null entity, and otherwise the uuid, which may itself be null.
     */
    @Override
    public String getKey(CheckRecordLog entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /**
     * A log counts as keyed exactly when its uuid is non-null; the id field plays no part.
     */
    @Override    
    public boolean hasKey(CheckRecordLog entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
