/*
 * Maps WorkTask objects to the WORK_TASK table, keyed by the TEXT column UUID; the integer ID is
 * an ordinary nullable column. Thirteen columns share one order across the Properties entries, the
 * CREATE TABLE list, the 1-based bind indexes and the 0-based cursor reads, so a column change
 * must be made in all of them. UPLOAD_FLAG and SYNC_FLAG are NOT NULL and held in primitives, so
 * they are bound and read without null checks, and the boolean is stored as 1 or 0. The DAO keeps
 * the session it was built with and gives it to each entity passed to attachEntity.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

public class WorkTaskDao extends a_2<WorkTask, String> {

    public static final String TABLENAME = "WORK_TASK";

    /**
     * Only Uuid, at position 1, passes true as its fourth argument, matching the PRIMARY KEY in
     * createTable; Id passes false. Upload_flag and Sync_flag use the primitive int.class and
     * boolean.class, and the rest use boxed types or String.
     */
    public static class Properties {

        public final static f Id = new f(0, Long.class, "id", false, "ID");
        public final static f Uuid = new f(1, String.class, "uuid", true, "UUID");
        public final static f Project_id = new f(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static f Big_task_id = new f(3, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static f Task_id = new f(4, Long.class, "task_id", false, "TASK_ID");
        public final static f Sender_id = new f(5, Long.class, "sender_id", false, "SENDER_ID");
        public final static f Status = new f(6, Integer.class, "status", false, "STATUS");
        public final static f Client_create_at = new f(7, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static f Create_at = new f(8, Long.class, "create_at", false, "CREATE_AT");
        public final static f Update_at = new f(9, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(10, Long.class, "delete_at", false, "DELETE_AT");
        public final static f Upload_flag = new f(11, int.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static f Sync_flag = new f(12, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }

    /**
     * Set only by the two-argument constructor. After the one-argument constructor it stays null,
     * and attachEntity then hands null to entities.
     */
    private DaoSession daoSession;


    public WorkTaskDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public WorkTaskDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // True yields "CREATE TABLE IF NOT EXISTS", so creating a table that already exists does
        // not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UUID is TEXT PRIMARY KEY NOT NULL, so SQLite does not generate it. Each row must arrive
        // with its uuid set, and inserting a uuid that is already stored violates the key's
        // uniqueness.
        db.a("CREATE TABLE " + constraint + "\"WORK_TASK\" (" +
                "\"ID\" INTEGER," + // 0: id
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 1: uuid
                "\"PROJECT_ID\" INTEGER," + // 2: project_id
                "\"BIG_TASK_ID\" INTEGER," + // 3: big_task_id
                "\"TASK_ID\" INTEGER," + // 4: task_id
                "\"SENDER_ID\" INTEGER," + // 5: sender_id
                "\"STATUS\" INTEGER," + // 6: status
                "\"CLIENT_CREATE_AT\" INTEGER," + // 7: client_create_at
                "\"CREATE_AT\" INTEGER," + // 8: create_at
                "\"UPDATE_AT\" INTEGER," + // 9: update_at
                "\"DELETE_AT\" INTEGER," + // 10: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," + // 11: upload_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL );"); // 12: sync_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // True yields "DROP TABLE IF EXISTS", so dropping a table that is absent is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_TASK\"";
        db.a(sql);
    }

    /**
     * Binds the same thirteen values at the same indexes 1 to 13, with the same null skipping, as
     * the SQLiteStatement overload below; the two must change together.
     */
    @Override
    protected final void bindValues(c stmt, WorkTask entity) {
        stmt.d();
 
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
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.a(6, sender_id);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.a(7, status);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.a(8, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.a(9, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(10, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(11, delete_at);
        }
        stmt.a(12, entity.getUpload_flag());
        stmt.a(13, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkTask entity) {
        // Clearing first stops a reused statement from keeping the last entity's value in a
        // parameter that this entity leaves unbound because its field is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The key binds at index 2 because UUID is column position 1. A null uuid leaves the
        // parameter unbound, and the NOT NULL constraint then rejects the row.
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
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(6, sender_id);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(8, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(9, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(10, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(11, delete_at);
        }
        // The flags are primitives, so they are always bound with no null check; a fresh entity's
        // upload_flag goes in as its int value.
        stmt.bindLong(12, entity.getUpload_flag());
        // The boolean is stored as an integer, true as 1 and false as 0. readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(13, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(WorkTask entity) {
        // After the superclass step, the entity gets this DAO's stored session, which is null if
        // the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads column offset+1, not offset+0, because the key UUID is the second column and ID is
        // not the key; with offset 0 it reads column 1. A NULL there gives null.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public WorkTask readEntity(Cursor cursor, int offset) {
        // Reads positions offset+0 to offset+12 in constructor order. The last two skip isNull
        // because their columns are NOT NULL, and sync_flag is true for any non-zero short, e.g. 1
        // gives true and 0 gives false.
        WorkTask entity = new WorkTask(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // project_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // big_task_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // task_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // sender_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // client_create_at
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // create_at
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // update_at
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // delete_at
            cursor.getInt(offset + 11), // upload_flag
            cursor.getShort(offset + 12) != 0 // sync_flag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WorkTask entity, int offset) {
        // Fills an existing entity in place with the same positions and conversions as the
        // constructing overload, and overwrites every field including uuid and id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProject_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setBig_task_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTask_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSender_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setClient_create_at(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCreate_at(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setUpdate_at(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setDelete_at(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setUpload_flag(cursor.getInt(offset + 11));
        entity.setSync_flag(cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(WorkTask entity, long rowId) {
        // Ignores rowId and returns the uuid already on the entity, because the key is supplied by
        // the caller rather than generated. The ID field is not filled from the rowid.
        return entity.getUuid();
    }
    
    @Override
    public String getKey(WorkTask entity) {
        // A null entity gives null. hasKey below dereferences its argument and needs a non-null
        // entity.
        return entity != null ? entity.getUuid() : null;
    }

    @Override
    public boolean hasKey(WorkTask entity) {
        // True only when the uuid is non-null; the ID field plays no part in the key.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
