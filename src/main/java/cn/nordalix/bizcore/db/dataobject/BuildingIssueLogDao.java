/*
 * Stores BuildingIssueLog entities in a sixteen-column SQLite table keyed by a text uuid, and
 * loads the logs that belong to one BuildingIssue. The bindValues methods write each field to its
 * one-based statement index and skip nulls. The readEntity methods read the fields back by
 * zero-based column offset. The detail object travels as JSON text through
 * BuildingIssueLogDetailConverter in both directions. _queryBuildingIssue_IssueLogs builds one
 * query filtered on ISSUE_UUID, caches it, and runs a per-thread copy with the given issue uuid.
 * The column order in Properties, createTable, the bind indexes and the cursor reads must stay
 * identical.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.converter.BuildingIssueLogDetailConverter;
import cn.nordalix.bizcore.db.dataobject.building.BuildingIssueLog;
import cn.nordalix.bizcore.db.dataobject.building.BuildingIssueLogDetail;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "BUILDING_ISSUE_LOG".
 */
public class BuildingIssueLogDao extends AbstractDao<BuildingIssueLog, String> {

    public static final String TABLENAME = "BUILDING_ISSUE_LOG";

    /**
     * Properties of entity BuildingIssueLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 15 are the column positions the readEntity methods use relative to offset.
         * Moving one means changing createTable, both bindValues methods and both readEntity
         * methods in step.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Project_id = new Property(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Task_id = new Property(2, Long.class, "task_id", false, "TASK_ID");
        public final static Property Issue_uuid = new Property(3, String.class, "issue_uuid", false, "ISSUE_UUID");
        public final static Property Sender_id = new Property(4, Long.class, "sender_id", false, "SENDER_ID");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public final static Property Attachment_md5_list = new Property(7, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static Property Photo_info = new Property(8, String.class, "photo_info", false, "PHOTO_INFO");
        public final static Property Audio_md5_list = new Property(9, String.class, "audio_md5_list", false, "AUDIO_MD5_LIST");
        public final static Property Memo_audio_md5_list = new Property(10, String.class, "memo_audio_md5_list", false, "MEMO_AUDIO_MD5_LIST");
        public final static Property Client_create_at = new Property(11, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static Property Update_at = new Property(12, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(13, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * upload_flag is the only primitive property, which is why its column is NOT NULL and why
         * it is bound and read with no null check.
         */
        public final static Property Upload_flag = new Property(14, int.class, "upload_flag", false, "UPLOAD_FLAG");
        /**
         * Declared as String because the column holds JSON text, while the entity holds a
         * BuildingIssueLogDetail.
         */
        public final static Property Detail = new Property(15, String.class, "detail", false, "DETAIL");
    }

    /**
     * A single converter instance serves every bind and read this DAO performs.
     */
    private final BuildingIssueLogDetailConverter detailConverter = new BuildingIssueLogDetailConverter();

    /**
     * Built lazily on the first call to _queryBuildingIssue_IssueLogs and reused afterwards. Its
     * creation is guarded by synchronizing on this DAO.
     */
    private Query<BuildingIssueLog> buildingIssue_IssueLogsQuery;

    public BuildingIssueLogDao(DaoConfig config) {
        super(config);
    }

    public BuildingIssueLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column's comment gives its ordinal. UPLOAD_FLAG is NOT NULL to match the primitive
        // int field, and DETAIL holds the converter's JSON.
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_ISSUE_LOG\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL," + // 0: uuid
                "\"PROJECT_ID\" INTEGER," + // 1: project_id
                "\"TASK_ID\" INTEGER," + // 2: task_id
                "\"ISSUE_UUID\" TEXT," + // 3: issue_uuid
                "\"SENDER_ID\" INTEGER," + // 4: sender_id
                "\"DESC\" TEXT," + // 5: desc
                "\"STATUS\" INTEGER," + // 6: status
                "\"ATTACHMENT_MD5_LIST\" TEXT," + // 7: attachment_md5_list
                "\"PHOTO_INFO\" TEXT," + // 8: photo_info
                "\"AUDIO_MD5_LIST\" TEXT," + // 9: audio_md5_list
                "\"MEMO_AUDIO_MD5_LIST\" TEXT," + // 10: memo_audio_md5_list
                "\"CLIENT_CREATE_AT\" INTEGER," + // 11: client_create_at
                "\"UPDATE_AT\" INTEGER," + // 12: update_at
                "\"DELETE_AT\" INTEGER," + // 13: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL," + // 14: upload_flag
                "\"DETAIL\" TEXT);"); // 15: detail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_ISSUE_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingIssueLog entity) {
        // Clearing first means every skipped null field is written as NULL, not as a value left
        // bound on the statement by a previous entity.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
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

        Integer status = entity.getStatus();
        if (status != null) {
            // bindLong widens the Integer status to a long, and the readEntity methods narrow it
            // back with getInt.
            stmt.bindLong(7, status);
        }

        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(8, attachment_md5_list);
        }

        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(9, photo_info);
        }

        String audio_md5_list = entity.getAudio_md5_list();
        if (audio_md5_list != null) {
            stmt.bindString(10, audio_md5_list);
        }

        String memo_audio_md5_list = entity.getMemo_audio_md5_list();
        if (memo_audio_md5_list != null) {
            stmt.bindString(11, memo_audio_md5_list);
        }

        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(12, client_create_at);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(13, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(14, delete_at);
        }
        // Bound unconditionally because the getter returns a primitive int, which matches the NOT
        // NULL column.
        stmt.bindLong(15, entity.getUpload_flag());

        BuildingIssueLogDetail detail = entity.getDetail();
        if (detail != null) {
            // Only a non-null detail goes through toJson. A null detail leaves DETAIL as NULL,
            // which the readEntity methods map back to null without calling the converter.
            stmt.bindString(16, detailConverter.toJson(detail));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingIssueLog entity) {
        // Performs the same bindings as the DatabaseStatement overload, index for index, so any
        // edit must be made in both.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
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

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }

        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(8, attachment_md5_list);
        }

        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(9, photo_info);
        }

        String audio_md5_list = entity.getAudio_md5_list();
        if (audio_md5_list != null) {
            stmt.bindString(10, audio_md5_list);
        }

        String memo_audio_md5_list = entity.getMemo_audio_md5_list();
        if (memo_audio_md5_list != null) {
            stmt.bindString(11, memo_audio_md5_list);
        }

        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(12, client_create_at);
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

        BuildingIssueLogDetail detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(16, detailConverter.toJson(detail));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain select on this
        // table. The key is the uuid in column offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BuildingIssueLog readEntity(Cursor cursor, int offset) {
        // Each column maps NULL to null except upload_flag, which is read straight with getInt
        // because its column is NOT NULL. Worked example: with offset 3, uuid comes from column 3,
        // upload_flag from column 17 and detail from column 18.
        BuildingIssueLog entity = new BuildingIssueLog(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // project_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // task_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // issue_uuid
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // sender_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // attachment_md5_list
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // photo_info
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // audio_md5_list
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // memo_audio_md5_list
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // client_create_at
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // update_at
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // delete_at
            cursor.getInt(offset + 14), // upload_flag
            cursor.isNull(offset + 15) ? null : detailConverter.fromJson(cursor.getString(offset + 15)) // detail
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BuildingIssueLog entity, int offset) {
        // Overwrites every field of an existing instance in place, in the same column order as the
        // constructor call above, so callers keep the same object.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProject_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTask_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setIssue_uuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSender_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setAttachment_md5_list(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhoto_info(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAudio_md5_list(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMemo_audio_md5_list(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClient_create_at(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setUpdate_at(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDelete_at(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setUpload_flag(cursor.getInt(offset + 14));
        // The DETAIL JSON is parsed through the shared converter, and a NULL column skips parsing
        // and sets null.
        entity.setDetail(cursor.isNull(offset + 15) ? null : detailConverter.fromJson(cursor.getString(offset + 15)));
     }

    @Override
    protected final String updateKeyAfterInsert(BuildingIssueLog entity, long rowId) {
        // The rowid is ignored, and the uuid bound at insert remains the key.
        return entity.getUuid();
    }

    @Override
    public String getKey(BuildingIssueLog entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BuildingIssueLog entity) {
        // Unlike getKey, this reads the entity directly, so the argument must not be null.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "issueLogs" to-many relationship of BuildingIssue. */
    public List<BuildingIssueLog> _queryBuildingIssue_IssueLogs(String issue_uuid) {
        // The lock covers only the first construction, so concurrent first calls still build the
        // cached query once. Running the query happens outside the lock.
        synchronized (this) {
            if (buildingIssue_IssueLogsQuery == null) {
                QueryBuilder<BuildingIssueLog> queryBuilder = queryBuilder();
                // eq(null) reserves parameter slot 0 for the issue uuid, which setParameter fills
                // in on every call.
                queryBuilder.where(Properties.Issue_uuid.eq(null));
                buildingIssue_IssueLogsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a Query instance owned by this thread, so setting its parameter
        // does not disturb a call with another issue uuid running on a different thread.
        Query<BuildingIssueLog> query = buildingIssue_IssueLogsQuery.forCurrentThread();
        query.setParameter(0, issue_uuid);
        // Runs the filtered select and loads every log whose ISSUE_UUID equals the argument into
        // one list.
        return query.list();
    }
}
