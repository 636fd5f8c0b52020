/*
 * Maps RecordLog objects to rows of the RECORD_LOG table and back, keyed by the text uuid column.
 * The sixteen column positions must line up in five places: the Properties ordinals, the CREATE
 * TABLE order, the cursor offsets in readEntity, and the 1-based indexes in both bindValues
 * overloads (ordinal plus one). A column change therefore has to be made in all of them together.
 * Nullable wrapper fields are written only when non-null and read back as null from NULL cells,
 * while upload_flag and sync_flag are primitive, NOT NULL and always written.
 * _queryRecord_RecordLogs builds one cached object on first use and reuses it, passing the
 * caller's record_uuid on each call.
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
 * DAO for table "RECORD_LOG".
*/
public class RecordLogDao extends a_2<RecordLog, String> {

    /**
     * createTable and dropTable spell the name out literally instead of using this constant, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "RECORD_LOG";

    /**
     * Properties of entity RecordLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only entry with true as its fourth argument, matching UUID being the
         * table's primary key, and it is the offset readKey reads.
         */
        public final static f Uuid = new f(0, String.class, "uuid", true, "UUID");
        public final static f Record_uuid = new f(1, String.class, "record_uuid", false, "RECORD_UUID");
        public final static f Big_task_id = new f(2, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static f Task_id = new f(3, Long.class, "task_id", false, "TASK_ID");
        public final static f Typ = new f(4, Integer.class, "typ", false, "TYP");
        public final static f Status = new f(5, Integer.class, "status", false, "STATUS");
        public final static f Sender_id = new f(6, Long.class, "sender_id", false, "SENDER_ID");
        public final static f Desc = new f(7, String.class, "desc", false, "DESC");
        public final static f Attachment_md5_list = new f(8, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static f Photo_info = new f(9, String.class, "photo_info", false, "PHOTO_INFO");
        public final static f Client_create_at = new f(10, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static f Create_at = new f(11, Long.class, "create_at", false, "CREATE_AT");
        public final static f Update_at = new f(12, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(13, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * Upload_flag and Sync_flag use primitive classes, matching their NOT NULL columns; they
         * are the only fields bound without a null check and read without isNull.
         */
        public final static f Upload_flag = new f(14, int.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static f Sync_flag = new f(15, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }

    /**
     * Null until the first _queryRecord_RecordLogs call, which sets it under this DAO's lock and
     * then keeps reusing it.
     */
    private g<RecordLog> record_RecordLogsQuery;

    public RecordLogDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public RecordLogDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is; with false, an existing table
        // makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Identifiers are double-quoted because DESC is an SQL keyword and could not appear as a
        // bare column name; the column order here must match the Properties ordinals.
        db.a("CREATE TABLE " + constraint + "\"RECORD_LOG\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"RECORD_UUID\" TEXT," + // 1: record_uuid
                "\"BIG_TASK_ID\" INTEGER," + // 2: big_task_id
                "\"TASK_ID\" INTEGER," + // 3: task_id
                "\"TYP\" INTEGER," + // 4: typ
                "\"STATUS\" INTEGER," + // 5: status
                "\"SENDER_ID\" INTEGER," + // 6: sender_id
                "\"DESC\" TEXT," + // 7: desc
                "\"ATTACHMENT_MD5_LIST\" TEXT," + // 8: attachment_md5_list
                "\"PHOTO_INFO\" TEXT," + // 9: photo_info
                "\"CLIENT_CREATE_AT\" INTEGER," + // 10: client_create_at
                "\"CREATE_AT\" INTEGER," + // 11: create_at
                "\"UPDATE_AT\" INTEGER," + // 12: update_at
                "\"DELETE_AT\" INTEGER," + // 13: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," + // 14: upload_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL );"); // 15: sync_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes the statement fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_LOG\"";
        db.a(sql);
    }

    /**
     * Fills the same 16 positions as the SQLiteStatement overload below, with the same
     * null-skipping rule and the same 1L/0L encoding of sync_flag, so the two must be changed
     * together.
     */
    @Override
    protected final void bindValues(c stmt, RecordLog entity) {
        stmt.d();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.a(1, uuid);
        }
 
        String record_uuid = entity.getRecord_uuid();
        if (record_uuid != null) {
            stmt.a(2, record_uuid);
        }
 
        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.a(3, big_task_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.a(4, task_id);
        }
 
        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.a(5, typ);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.a(6, status);
        }
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.a(7, sender_id);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.a(8, desc);
        }
 
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.a(9, attachment_md5_list);
        }
 
        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.a(10, photo_info);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.a(11, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.a(12, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(13, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(14, delete_at);
        }
        // upload_flag is always written, and sync_flag is stored as the integer 1 or 0.
        stmt.a(15, entity.getUpload_flag());
        stmt.a(16, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordLog entity) {
        // Resets every parameter to NULL first; a reused statement would otherwise keep the
        // previous entity's value in any slot skipped below, e.g. a desc of "x" from the last row
        // would be written again for an entity whose desc is null.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        // The entity needs a uuid before it is written, since this slot feeds the UUID column
        // declared NOT NULL.
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String record_uuid = entity.getRecord_uuid();
        if (record_uuid != null) {
            stmt.bindString(2, record_uuid);
        }
 
        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(3, big_task_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(4, task_id);
        }
 
        Integer typ = entity.getTyp();
        if (typ != null) {
            // Integer fields such as typ and status are widened to long for bindLong and land in
            // the INTEGER columns declared for them.
            stmt.bindLong(5, typ);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(7, sender_id);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }
 
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(9, attachment_md5_list);
        }
 
        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(10, photo_info);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(11, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(12, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(13, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(14, delete_at);
        }
        stmt.bindLong(15, entity.getUpload_flag());
        // sync_flag becomes 1 for true and 0 for false; readEntity turns any non-zero value back
        // into true.
        stmt.bindLong(16, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the uuid column, returning null for a NULL cell; offset lets the entity's
        // columns start later in a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public RecordLog readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset + ordinal, so with offset 3 uuid comes from column 3
        // and sync_flag from column 18; the argument order must match the RecordLog constructor's
        // parameter order.
        RecordLog entity = new RecordLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // record_uuid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // big_task_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // task_id
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // typ
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // sender_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // desc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // attachment_md5_list
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // photo_info
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // client_create_at
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // create_at
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // update_at
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // delete_at
            cursor.getInt(offset + 14), // upload_flag
            cursor.getShort(offset + 15) != 0 // sync_flag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecordLog entity, int offset) {
        // Overwrites every field of the given entity, setting nullable ones to null for NULL
        // cells, so nothing from its earlier state survives; the offsets follow the same layout as
        // the constructor-based readEntity.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRecord_uuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBig_task_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTask_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTyp(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSender_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAttachment_md5_list(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhoto_info(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setClient_create_at(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCreate_at(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setUpdate_at(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDelete_at(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        // These two have no isNull check because their columns are NOT NULL, and any non-zero
        // sync_flag reads as true.
        entity.setUpload_flag(cursor.getInt(offset + 14));
        entity.setSync_flag(cursor.getShort(offset + 15) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(RecordLog entity, long rowId) {
        // rowId is not used; the returned key is the uuid the entity already carries.
        return entity.getUuid();
    }
    
    @Override
    public String getKey(RecordLog entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecordLog entity) {
        // Unlike getKey, this expects a non-null entity; it returns false only when the uuid is
        // still null.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query returning the logs that belong to the record with the given uuid. */
    public List<RecordLog> _queryRecord_RecordLogs(String record_uuid) {
        // The lock covers only building the cached object, so two first callers cannot both build
        // and overwrite it; later callers take the lock just long enough to see it is already set.
        synchronized (this) {
            if (record_RecordLogsQuery == null) {
                h<RecordLog> queryBuilder = queryBuilder();
                // Built from Properties.Record_uuid with a null argument rather than the caller's
                // record_uuid; the caller's value is given at index 0 further down on every call,
                // including the first.
                queryBuilder.a(Properties.Record_uuid.a((Object)null));
                record_RecordLogsQuery = queryBuilder.b();
            }
        }
        // Each call works on the object returned by record_RecordLogsQuery.b(), not on the shared
        // field itself, then passes record_uuid at index 0 and returns the List from c().
        g<RecordLog> query = record_RecordLogsQuery.b();
        query.c(0, record_uuid);
        return query.c();
    }

}
