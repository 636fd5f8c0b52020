/*
 * Maps BuildingRepossessionMeterRecord objects to and from rows of a SQLite table through
 * greenDAO's AbstractDao, keyed by the record's text uuid rather than by the SQLite rowid.
 * createTable and dropTable manage the schema and its index on REPOSSESSION_ID. The two bindValues
 * methods write an entity into an insert or update statement, and the two readEntity methods
 * rebuild one from a cursor row. The column order in CREATE TABLE, the Properties ordinals, the
 * bind indexes and the cursor offsets must stay aligned, because changing one alone shifts every
 * later column.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.building.BuildingRepossessionMeterRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The String type argument is the key type, and every key method below takes it from getUuid.
 */
public class BuildingRepossessionMeterRecordDao extends AbstractDao<BuildingRepossessionMeterRecord, String> {

    public static final String TABLENAME = "BUILDING_REPOSSESSION_METER_RECORD";

    /**
     * Properties of entity BuildingRepossessionMeterRecord.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index in bindValues, so Uuid at ordinal 0 binds at index 1; the true flag marks it as
         * the primary key.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Task_id = new Property(1, long.class, "task_id", false, "TASK_ID");
        public final static Property Area_id = new Property(2, long.class, "area_id", false, "AREA_ID");
        public final static Property Repossession_id = new Property(3, long.class, "repossession_id", false, "REPOSSESSION_ID");
        public final static Property Item_id = new Property(4, int.class, "item_id", false, "ITEM_ID");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Drawing_md5_list = new Property(6, String.class, "drawing_md5_list", false, "DRAWING_MD5_LIST");
        /**
         * Boxed types such as Long and Boolean match nullable columns, while primitive long and
         * int match NOT NULL columns, which is why bindValues binds primitives unconditionally and
         * checks boxed ones for null.
         */
        public final static Property Client_write_at = new Property(7, Long.class, "client_write_at", false, "CLIENT_WRITE_AT");
        public final static Property Updated = new Property(8, Long.class, "updated", false, "UPDATED");
        public final static Property Deleted = new Property(9, Long.class, "deleted", false, "DELETED");
        public final static Property Upload_flag = new Property(10, int.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static Property Sync_flag = new Property(11, Boolean.class, "sync_flag", false, "SYNC_FLAG");
    }


    public BuildingRepossessionMeterRecordDao(DaoConfig config) {
        super(config);
    }
    
    public BuildingRepossessionMeterRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index, so with true a repeat call
        // on an existing database changes nothing, while with false a repeat call fails because
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_REPOSSESSION_METER_RECORD\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"TASK_ID\" INTEGER NOT NULL ," + // 1: task_id
                "\"AREA_ID\" INTEGER NOT NULL ," + // 2: area_id
                "\"REPOSSESSION_ID\" INTEGER NOT NULL ," + // 3: repossession_id
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 4: item_id
                "\"CONTENT\" TEXT," + // 5: content
                "\"DRAWING_MD5_LIST\" TEXT," + // 6: drawing_md5_list
                "\"CLIENT_WRITE_AT\" INTEGER," + // 7: client_write_at
                "\"UPDATED\" INTEGER," + // 8: updated
                "\"DELETED\" INTEGER," + // 9: deleted
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," + // 10: upload_flag
                "\"SYNC_FLAG\" INTEGER);"); // 11: sync_flag
        // The index is created after the table it references and speeds queries that filter
        // records by repossession id.
        db.execSQL("CREATE INDEX " + constraint + "IDX_BUILDING_REPOSSESSION_METER_RECORD_REPOSSESSION_ID" +
                " ON BUILDING_REPOSSESSION_METER_RECORD" +
                " (\"REPOSSESSION_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its REPOSSESSION_ID index, so no separate index
        // drop is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_REPOSSESSION_METER_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingRepossessionMeterRecord entity) {
        // Null fields are skipped rather than bound, so clearing first resets every parameter to
        // NULL; without it, a reused statement would keep the previous entity's value at a skipped
        // index and write it into this row.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        // A null uuid leaves parameter 1 as NULL, which the NOT NULL primary key column rejects,
        // so the uuid must be set before inserting.
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
        stmt.bindLong(2, entity.getTask_id());
        stmt.bindLong(3, entity.getArea_id());
        stmt.bindLong(4, entity.getRepossession_id());
        stmt.bindLong(5, entity.getItem_id());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String drawing_md5_list = entity.getDrawing_md5_list();
        if (drawing_md5_list != null) {
            stmt.bindString(7, drawing_md5_list);
        }
 
        Long client_write_at = entity.getClient_write_at();
        if (client_write_at != null) {
            stmt.bindLong(8, client_write_at);
        }
 
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(9, updated);
        }
 
        Long deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(10, deleted);
        }
        stmt.bindLong(11, entity.getUpload_flag());
 
        Boolean sync_flag = entity.getSync_flag();
        if (sync_flag != null) {
            // The Boolean becomes a three-state column: true is stored as 1, false as 0, and null
            // leaves the column NULL.
            stmt.bindLong(12, sync_flag ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingRepossessionMeterRecord entity) {
        // This overload binds the same indexes from the same getters as the DatabaseStatement
        // version above, so any column change must be made in both.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
        stmt.bindLong(2, entity.getTask_id());
        stmt.bindLong(3, entity.getArea_id());
        stmt.bindLong(4, entity.getRepossession_id());
        stmt.bindLong(5, entity.getItem_id());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String drawing_md5_list = entity.getDrawing_md5_list();
        if (drawing_md5_list != null) {
            stmt.bindString(7, drawing_md5_list);
        }
 
        Long client_write_at = entity.getClient_write_at();
        if (client_write_at != null) {
            stmt.bindLong(8, client_write_at);
        }
 
        Long updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindLong(9, updated);
        }
 
        Long deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(10, deleted);
        }
        stmt.bindLong(11, entity.getUpload_flag());
 
        Boolean sync_flag = entity.getSync_flag();
        if (sync_flag != null) {
            stmt.bindLong(12, sync_flag ? 1L: 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from offset + 0 because uuid has ordinal 0; the offset lets this work
        // when the entity's columns start partway through a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BuildingRepossessionMeterRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order 0 to 11; NOT NULL columns are read directly, and
        // nullable ones are checked with isNull first so that a NULL becomes null instead of 0.
        // For sync_flag, a stored 1 becomes true, 0 becomes false, and NULL stays null.
        BuildingRepossessionMeterRecord entity = new BuildingRepossessionMeterRecord(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.getLong(offset + 1), // task_id
            cursor.getLong(offset + 2), // area_id
            cursor.getLong(offset + 3), // repossession_id
            cursor.getInt(offset + 4), // item_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // drawing_md5_list
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // client_write_at
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // updated
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // deleted
            cursor.getInt(offset + 10), // upload_flag
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0 // sync_flag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BuildingRepossessionMeterRecord entity, int offset) {
        // This overload fills an existing instance instead of creating one, overwriting every
        // field, the uuid included, from the same offsets as the constructor form.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTask_id(cursor.getLong(offset + 1));
        entity.setArea_id(cursor.getLong(offset + 2));
        entity.setRepossession_id(cursor.getLong(offset + 3));
        entity.setItem_id(cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDrawing_md5_list(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClient_write_at(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUpdated(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDeleted(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setUpload_flag(cursor.getInt(offset + 10));
        entity.setSync_flag(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BuildingRepossessionMeterRecord entity, long rowId) {
        // rowId is ignored because the key is the uuid supplied with the entity, so after an
        // insert the key is unchanged and is returned as is.
        return entity.getUuid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BuildingRepossessionMeterRecord entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BuildingRepossessionMeterRecord entity) {
        // Unlike getKey, this does not check for a null entity, so passing null throws a
        // NullPointerException; an entity whose uuid is unset reports false.
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
