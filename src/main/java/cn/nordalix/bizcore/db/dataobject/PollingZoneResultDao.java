/*
 * Maps PollingZoneResult entities to and from rows of the POLLING_ZONE_RESULT SQLite table through
 * greenDAO's AbstractDao. Writes go through bindValues, which binds each field to a statement
 * parameter in column order, stores the data list as JSON text through the converter and stores
 * booleans as 1 or 0. Reads go through readKey and readEntity, which pull the same columns back by
 * cursor offset. The primary key is the entity's own string uuid, which SQLite never assigns. The
 * deep-load methods left-join POLLING_ZONE on ZONE_UUID, so they need the DaoSession given to the
 * two-argument constructor, which also supplies the session that attachEntity hands to loaded
 * entities.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.converter.polling.PollingZoneGroupResultListConverter;
import cn.nordalix.bizcore.db.dataobject.polling.PollingZoneGroupResult;
import cn.nordalix.bizcore.db.dataobject.polling.PollingZoneResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "POLLING_ZONE_RESULT".
 */
public class PollingZoneResultDao extends AbstractDao<PollingZoneResult, String> {

    /**
     * Same table name that createTable, dropTable and the deep-select SQL spell out literally.
     */
    public static final String TABLENAME = "POLLING_ZONE_RESULT";
    /**
     * One converter is shared by both bindValues overloads and both readEntity overloads, so the
     * JSON written to DATA is parsed back by the same code.
     */
    private final PollingZoneGroupResultListConverter dataConverter = new PollingZoneGroupResultListConverter();
    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then hands null to every entity while getSelectDeep and loadCurrentDeep
     * cannot reach the PollingZone DAO.
     */
    private DaoSession daoSession;
    /**
     * Cached SELECT ... LEFT JOIN prefix; getSelectDeep builds it on first use and each later call
     * reuses it for the life of this DAO.
     */
    private String selectDeep;

    public PollingZoneResultDao(DaoConfig config) {
        super(config);
    }

    public PollingZoneResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into the table and all four index statements, so a repeated call
        // with ifNotExists true skips every one of them instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes both the bind index in bindValues (position plus one) and the
        // cursor offset in readEntity, and it matches the Properties ordinals; moving a column
        // means changing all four places. UPLOAD_FLAG and IS_DATA_COMPLETED are NOT NULL because
        // bindValues always binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"POLLING_ZONE_RESULT\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"PROJECT_ID\" INTEGER," + // 1: project_id
                "\"TASK_ID\" INTEGER," + // 2: task_id
                "\"ZONE_UUID\" TEXT," + // 3: zone_uuid
                "\"AREA_ID\" INTEGER," + // 4: area_id
                "\"AREA_PATH_AND_ID\" TEXT," + // 5: area_path_and_id
                "\"CATEGORY_KEY\" TEXT," + // 6: category_key
                "\"CATEGORY_PATH_AND_KEY\" TEXT," + // 7: category_path_and_key
                "\"DATA\" TEXT," + // 8: data
                "\"SENDER_ID\" INTEGER," + // 9: sender_id
                "\"CLIENT_CREATE_AT\" INTEGER," + // 10: client_create_at
                "\"DELETE_AT\" INTEGER," + // 11: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," + // 12: upload_flag
                "\"IS_DATA_COMPLETED\" INTEGER NOT NULL );"); // 13: is_data_completed
        // Indexes on the four lookup columns TASK_ID, ZONE_UUID, AREA_ID and CATEGORY_KEY, each
        // ascending.
        db.execSQL("CREATE INDEX " + constraint + "IDX_POLLING_ZONE_RESULT_TASK_ID ON POLLING_ZONE_RESULT" +
                " (\"TASK_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_POLLING_ZONE_RESULT_ZONE_UUID ON POLLING_ZONE_RESULT" +
                " (\"ZONE_UUID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_POLLING_ZONE_RESULT_AREA_ID ON POLLING_ZONE_RESULT" +
                " (\"AREA_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_POLLING_ZONE_RESULT_CATEGORY_KEY ON POLLING_ZONE_RESULT" +
                " (\"CATEGORY_KEY\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLLING_ZONE_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PollingZoneResult entity) {
        // A prepared statement can be reused across entities, and a null field below skips its
        // bind; clearing first makes that skipped parameter NULL instead of the previous entity's
        // value.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            // Parameter 1 is UUID; every index below is the column position plus one, for example
            // AREA_ID at position 4 binds at index 5.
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

        String zone_uuid = entity.getZone_uuid();
        if (zone_uuid != null) {
            stmt.bindString(4, zone_uuid);
        }

        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(5, area_id);
        }

        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.bindString(6, area_path_and_id);
        }

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(7, category_key);
        }

        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(8, category_path_and_key);
        }

        // The whole list becomes one JSON string in DATA; a null list leaves the column NULL,
        // while an empty list still goes through the converter.
        List<PollingZoneGroupResult> data = entity.getData();
        if (data != null) {
            stmt.bindString(9, dataConverter.toJson(data));
        }

        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(10, sender_id);
        }

        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(11, client_create_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(12, delete_at);
        }
        // Both flags are bound on every call, 1 for true and 0 for false, which satisfies their
        // NOT NULL columns.
        stmt.bindLong(13, entity.getUpload_flag() ? 1L : 0L);
        stmt.bindLong(14, entity.getIs_data_completed() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PollingZoneResult entity) {
        // Same bindings as the DatabaseStatement overload, for the Android SQLiteStatement type; a
        // column change must be made in both.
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

        String zone_uuid = entity.getZone_uuid();
        if (zone_uuid != null) {
            stmt.bindString(4, zone_uuid);
        }

        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(5, area_id);
        }

        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.bindString(6, area_path_and_id);
        }

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(7, category_key);
        }

        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(8, category_path_and_key);
        }

        List<PollingZoneGroupResult> data = entity.getData();
        if (data != null) {
            stmt.bindString(9, dataConverter.toJson(data));
        }

        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(10, sender_id);
        }

        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(11, client_create_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(12, delete_at);
        }
        stmt.bindLong(13, entity.getUpload_flag() ? 1L : 0L);
        stmt.bindLong(14, entity.getIs_data_completed() ? 1L : 0L);
    }

    @Override
    protected final void attachEntity(PollingZoneResult entity) {
        super.attachEntity(entity);
        // The base class registers the entity first, then the session is injected so the entity
        // can use it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 (UUID); adding offset lets the same read work on a cursor whose
        // columns for this table start later than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PollingZoneResult readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which is the column order. Each
        // nullable column is checked with isNull so SQL NULL becomes Java null; the two flags are
        // read as shorts and any nonzero value gives true.
        PollingZoneResult entity = new PollingZoneResult(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // project_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // task_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zone_uuid
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // area_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // area_path_and_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // category_key
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // category_path_and_key
                cursor.isNull(offset + 8) ? null : dataConverter.fromJson(cursor.getString(offset + 8)), // data
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // sender_id
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // client_create_at
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // delete_at
                cursor.getShort(offset + 12) != 0, // upload_flag
                cursor.getShort(offset + 13) != 0 // is_data_completed
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PollingZoneResult entity, int offset) {
        // Refreshes an existing instance in place with the same column-to-field mapping that the
        // constructor form uses.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProject_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTask_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setZone_uuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArea_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setArea_path_and_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategory_key(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategory_path_and_key(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // DATA is parsed back into a list only when the column holds text; a NULL column sets the
        // field to null.
        entity.setData(cursor.isNull(offset + 8) ? null : dataConverter.fromJson(cursor.getString(offset + 8)));
        entity.setSender_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setClient_create_at(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setDelete_at(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setUpload_flag(cursor.getShort(offset + 12) != 0);
        entity.setIs_data_completed(cursor.getShort(offset + 13) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(PollingZoneResult entity, long rowId) {
        // The key is the entity's own uuid, so the SQLite rowId is ignored and nothing is written
        // back to the entity.
        return entity.getUuid();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(PollingZoneResult entity) {
        // A null entity gives a null key rather than an exception; hasKey, by contrast,
        // dereferences its argument.
        if (entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PollingZoneResult entity) {
        // The entity must be non-null; a null uuid counts as having no key.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh existing rows of this type.
        return true;
    }

    /**
     * Builds SELECT with this table's columns under alias T followed by the zone table's columns
     * under T0, then the LEFT JOIN on T.ZONE_UUID = T0.UUID. The result order, this table's 14
     * columns first, is what loadCurrentDeep relies on.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getPollingZoneDao().getAllColumns());
            builder.append(" FROM POLLING_ZONE_RESULT T");
            builder.append(" LEFT JOIN POLLING_ZONE T0 ON T.\"ZONE_UUID\"=T0.\"UUID\"");
            // The trailing space lets callers append "WHERE ..." directly without it running into
            // the join clause.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected PollingZoneResult loadCurrentDeep(Cursor cursor, boolean lock) {
        // This table's columns are read starting at offset 0 of the joined row.
        PollingZoneResult entity = loadCurrent(cursor, 0, lock);
        // The zone's columns begin right after this table's own, so the offset here is 14.
        int offset = getAllColumns().length;

        // The zone is read from offset 14 onward with the PollingZone DAO and set on the entity.
        entity.setZone(loadCurrentOther(daoSession.getPollingZoneDao(), cursor, offset));

        return entity;
    }

    public PollingZoneResult loadDeep(Long key) {
        // Throws unless the entity has exactly one primary-key column, which holds here because
        // only Uuid is marked as key.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the equality test for the key column, qualified with alias T, with a ?
        // placeholder.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key's string form becomes the one bind argument for that placeholder.
        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            // No row gives null, more than one row throws IllegalStateException with the row
            // count, and exactly one row is loaded with locking on.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including the early null return and the exception.
            cursor.close();
        }
    }

    /**
     * Reads all available rows from the given cursor and returns a list of new PollingZoneResult objects.
     */
    public List<PollingZoneResult> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front; an empty cursor returns an empty list
        // without touching the identity scope.
        int count = cursor.getCount();
        List<PollingZoneResult> list = new ArrayList<PollingZoneResult>(count);

        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch with room reserved for count
            // entries, so each row below loads with lock false; the finally block unlocks it even
            // if a row fails.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }

            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    /**
     * Closes the cursor after reading, whether the read succeeds or throws.
     */
    protected List<PollingZoneResult> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /**
     * A raw-style query where you can pass any WHERE clause and arguments.
     */
    public List<PollingZoneResult> queryDeep(String where, String... selectionArg) {
        // The where text is appended directly after the select prefix and selectionArg fills its ?
        // placeholders. For example queryDeep("WHERE T.\"TASK_ID\"=?", "7") returns the results
        // for task 7 with their zones. Both tables have a UUID column, so column names need the T
        // or T0 alias.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

    /**
     * Properties of entity PollingZoneResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column position and cursor offset; only Uuid is marked as the
         * primary key, and Data is typed String because the column stores the JSON text.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Project_id = new Property(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Task_id = new Property(2, Long.class, "task_id", false, "TASK_ID");
        public final static Property Zone_uuid = new Property(3, String.class, "zone_uuid", false, "ZONE_UUID");
        public final static Property Area_id = new Property(4, Long.class, "area_id", false, "AREA_ID");
        public final static Property Area_path_and_id = new Property(5, String.class, "area_path_and_id", false, "AREA_PATH_AND_ID");
        public final static Property Category_key = new Property(6, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Category_path_and_key = new Property(7, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        public final static Property Data = new Property(8, String.class, "data", false, "DATA");
        public final static Property Sender_id = new Property(9, Long.class, "sender_id", false, "SENDER_ID");
        public final static Property Client_create_at = new Property(10, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static Property Delete_at = new Property(11, Long.class, "delete_at", false, "DELETE_AT");
        public final static Property Upload_flag = new Property(12, boolean.class, "upload_flag", false, "UPLOAD_FLAG");
        public final static Property Is_data_completed = new Property(13, boolean.class, "is_data_completed", false, "IS_DATA_COMPLETED");
    }

}
