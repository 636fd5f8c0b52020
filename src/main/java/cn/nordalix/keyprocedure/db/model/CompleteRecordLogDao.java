/*
 * Maps CompleteRecordLog objects to rows of the COMPLETE_RECORD_LOG table and back, using the
 * string uuid as key. createTable and dropTable build the SQL for the table. The two bindValues
 * overloads write an entity's fields to statement parameters 1 to 18, and readKey and readEntity
 * read them back from cursor columns offset to offset plus 17. The Properties ordinals, the CREATE
 * TABLE column order, the bind indexes and the cursor offsets must therefore stay in step.
 * _queryCompleteRecord_CompleteRecordList builds and caches a parent_uuid query once, and
 * CompleteRecord.getCompleteRecordList calls it to load a record's logs.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.c.g;
import org.greenrobot.greendao.c.h;
import org.greenrobot.greendao.f;

/**
 * DAO for table "COMPLETE_RECORD_LOG".
*/
public class CompleteRecordLogDao extends a_2<CompleteRecordLog, String> {

    /**
     * Bare table name; createTable and dropTable spell it again, quoted, inside their SQL strings,
     * so a rename must change all three.
     */
    public static final String TABLENAME = "COMPLETE_RECORD_LOG";

    /**
     * Properties of entity CompleteRecordLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The leading numbers 0 to 17 follow the column order in createTable and the offsets in
         * readEntity, and each last argument equals the column name used there, so a new field
         * means extending all three in step.
         */
        public final static f Uuid = new f(0, String.class, "uuid", true, "UUID");
        public final static f Parent_uuid = new f(1, String.class, "parent_uuid", false, "PARENT_UUID");
        public final static f Project_id = new f(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static f Big_task_id = new f(3, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static f Task_id = new f(4, Long.class, "task_id", false, "TASK_ID");
        public final static f Category_key = new f(5, String.class, "category_key", false, "CATEGORY_KEY");
        public final static f Check_item_code = new f(6, String.class, "check_item_code", false, "CHECK_ITEM_CODE");
        public final static f Role_type = new f(7, Integer.class, "role_type", false, "ROLE_TYPE");
        public final static f Sender_id = new f(8, Long.class, "sender_id", false, "SENDER_ID");
        public final static f Desc = new f(9, String.class, "desc", false, "DESC");
        public final static f Attachment_md5_list = new f(10, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static f Photo_info = new f(11, String.class, "photo_info", false, "PHOTO_INFO");
        public final static f Client_create_at = new f(12, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static f Create_at = new f(13, Long.class, "create_at", false, "CREATE_AT");
        public final static f Update_at = new f(14, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(15, Long.class, "delete_at", false, "DELETE_AT");
        public final static f Upload_flag = new f(16, int.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static f Sync_flag = new f(17, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }

    /**
     * Cached query template for the to-many lookup: null until the first
     * _queryCompleteRecord_CompleteRecordList call, then set once under this DAO's lock.
     */
    private g<CompleteRecordLog> completeRecord_CompleteRecordListQuery;

    public CompleteRecordLogDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public CompleteRecordLogDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "COMPLETE_RECORD_LOG" and does nothing when the table already exists; with false, a
        // second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UUID is the TEXT primary key, and only UPLOAD_FLAG and SYNC_FLAG are NOT NULL, matching
        // the two primitive fields; Integer and Long fields both become nullable INTEGER columns.
        db.a("CREATE TABLE " + constraint + "\"COMPLETE_RECORD_LOG\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"PARENT_UUID\" TEXT," + // 1: parent_uuid
                "\"PROJECT_ID\" INTEGER," + // 2: project_id
                "\"BIG_TASK_ID\" INTEGER," + // 3: big_task_id
                "\"TASK_ID\" INTEGER," + // 4: task_id
                "\"CATEGORY_KEY\" TEXT," + // 5: category_key
                "\"CHECK_ITEM_CODE\" TEXT," + // 6: check_item_code
                "\"ROLE_TYPE\" INTEGER," + // 7: role_type
                "\"SENDER_ID\" INTEGER," + // 8: sender_id
                "\"DESC\" TEXT," + // 9: desc
                "\"ATTACHMENT_MD5_LIST\" TEXT," + // 10: attachment_md5_list
                "\"PHOTO_INFO\" TEXT," + // 11: photo_info
                "\"CLIENT_CREATE_AT\" INTEGER," + // 12: client_create_at
                "\"CREATE_AT\" INTEGER," + // 13: create_at
                "\"UPDATE_AT\" INTEGER," + // 14: update_at
                "\"DELETE_AT\" INTEGER," + // 15: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," + // 16: upload_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL );"); // 17: sync_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPLETE_RECORD_LOG\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(c stmt, CompleteRecordLog entity) {
        stmt.d();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.a(1, uuid);
        }
 
        String parent_uuid = entity.getParent_uuid();
        if (parent_uuid != null) {
            stmt.a(2, parent_uuid);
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
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.a(6, category_key);
        }
 
        String check_item_code = entity.getCheck_item_code();
        if (check_item_code != null) {
            stmt.a(7, check_item_code);
        }
 
        Integer role_type = entity.getRole_type();
        if (role_type != null) {
            stmt.a(8, role_type);
        }
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.a(9, sender_id);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.a(10, desc);
        }
 
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.a(11, attachment_md5_list);
        }
 
        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.a(12, photo_info);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.a(13, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.a(14, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(15, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(16, delete_at);
        }
        // Always bound, with sync_flag turned into 1L or 0L, as in the overload below.
        stmt.a(17, entity.getUpload_flag());
        stmt.a(18, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompleteRecordLog entity) {
        // A null field is skipped rather than bound, so on a reused statement it would keep the
        // previous entity's value; after clearBindings an unbound parameter is NULL.
        stmt.clearBindings();
 
        // Bind index is the property ordinal plus one, because SQLite parameters start at 1: uuid,
        // ordinal 0, goes to index 1 and sync_flag, ordinal 17, goes to index 18.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String parent_uuid = entity.getParent_uuid();
        if (parent_uuid != null) {
            stmt.bindString(2, parent_uuid);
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
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(6, category_key);
        }
 
        String check_item_code = entity.getCheck_item_code();
        if (check_item_code != null) {
            stmt.bindString(7, check_item_code);
        }
 
        // The Integer widens to long for bindLong; readEntity narrows it back with getInt.
        Integer role_type = entity.getRole_type();
        if (role_type != null) {
            stmt.bindLong(8, role_type);
        }
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(9, sender_id);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(10, desc);
        }
 
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(11, attachment_md5_list);
        }
 
        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(12, photo_info);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(13, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(14, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(15, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(16, delete_at);
        }
        // The two primitives are always bound, matching their NOT NULL columns; sync_flag true
        // becomes 1L and false becomes 0L.
        stmt.bindLong(17, entity.getUpload_flag());
        stmt.bindLong(18, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row slice that starts at offset; a NULL there yields
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CompleteRecordLog readEntity(Cursor cursor, int offset) {
        // Arguments follow the full constructor's order. Each boxed column is checked with isNull
        // first, so a stored NULL comes back as null rather than whatever getLong or getInt
        // returns for it. sync_flag is true for any non-zero value.
        CompleteRecordLog entity = new CompleteRecordLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parent_uuid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // project_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // big_task_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // task_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // category_key
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // check_item_code
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // role_type
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // sender_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // desc
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // attachment_md5_list
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // photo_info
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // client_create_at
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // create_at
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // update_at
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // delete_at
            cursor.getInt(offset + 16), // upload_flag
            cursor.getShort(offset + 17) != 0 // sync_flag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompleteRecordLog entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the method above,
        // overwriting every field and setting to null each field whose column is NULL.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParent_uuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProject_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setBig_task_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTask_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCategory_key(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCheck_item_code(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRole_type(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSender_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDesc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAttachment_md5_list(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhoto_info(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setClient_create_at(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCreate_at(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setUpdate_at(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setDelete_at(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setUpload_flag(cursor.getInt(offset + 16));
        // Any non-zero value reads as true, so the 1 and 0 written by bindValues come back as true
        // and false.
        entity.setSync_flag(cursor.getShort(offset + 17) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CompleteRecordLog entity, long rowId) {
        // Returns the entity's own uuid and ignores rowId, because the key is the TEXT uuid
        // column, not the SQLite row id; a log inserted with a null uuid returns null here.
        return entity.getUuid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CompleteRecordLog entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CompleteRecordLog entity) {
        // A log counts as keyed only once its uuid is set, for example through the
        // CompleteRecordLog(String) constructor.
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "CompleteRecordList" to-many relationship of CompleteRecord. */
    public List<CompleteRecordLog> _queryCompleteRecord_CompleteRecordList(String parent_uuid) {
        // Locks on this DAO so that concurrent first calls build the template only once.
        synchronized (this) {
            if (completeRecord_CompleteRecordListQuery == null) {
                h<CompleteRecordLog> queryBuilder = queryBuilder();
                // The condition is on Parent_uuid with a null placeholder; the real value is
                // filled in on each call below, so one template serves every parent.
                queryBuilder.a(Properties.Parent_uuid.a((Object)null));
                completeRecord_CompleteRecordListQuery = queryBuilder.b();
            }
        }
        // Each call takes completeRecord_CompleteRecordListQuery.b(), sets its parameter 0 to the
        // given parent_uuid and returns the list from c(); this part runs outside the lock.
        g<CompleteRecordLog> query = completeRecord_CompleteRecordListQuery.b();
        query.c(0, parent_uuid);
        return query.c();
    }

}
