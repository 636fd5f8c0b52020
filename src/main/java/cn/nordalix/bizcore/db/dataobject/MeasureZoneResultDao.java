/*
 * Persists MeasureZoneResult entities in a 23-column SQLite table keyed by a text UUID, through
 * greenDAO's AbstractDao. Each Properties entry's ordinal ties one column to its place in the
 * create SQL, to bind position ordinal + 1 in both bindValues overloads, and to cursor column
 * offset + ordinal in both readEntity methods, so adding or moving a column means editing all of
 * these together. The data column stores a list of MeasureZoneGroupResult entries as a single
 * string, produced by the shared dataConverter on write and parsed back on read. Entities are
 * attached to the DAO session through attachEntity. The database never generates the key:
 * updateKeyAfterInsert returns the UUID the entity already had.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.converter.measure.MeasureZoneGroupResultListConverter;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureZoneGroupResult;
import cn.nordalix.bizcore.db.dataobject.measure.MeasureZoneResult;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEASURE_ZONE_RESULT".
 */
public class MeasureZoneResultDao extends AbstractDao<MeasureZoneResult, String> {

    /**
     * The schema SQL below writes this name out literally, so the constant and the SQL must be
     * kept equal by hand.
     */
    public static final String TABLENAME = "MEASURE_ZONE_RESULT";

    /**
     * Properties of entity MeasureZoneResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The UUID string is the primary key. Since the schema also declares it NOT NULL, an
         * entity needs its uuid set before it is inserted.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        /**
         * Properties with boxed types (Long, Integer, Double, String) map to nullable columns.
         * Their values are bound only when non-null, and NULL cells are read back as null.
         */
        public final static Property Project_id = new Property(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Task_id = new Property(2, Long.class, "task_id", false, "TASK_ID");
        public final static Property Zone_uuid = new Property(3, String.class, "zone_uuid", false, "ZONE_UUID");
        public final static Property Region_uuid = new Property(4, String.class, "region_uuid", false, "REGION_UUID");
        public final static Property Area_id = new Property(5, Long.class, "area_id", false, "AREA_ID");
        public final static Property Area_path_and_id = new Property(6, String.class, "area_path_and_id", false, "AREA_PATH_AND_ID");
        public final static Property Category_key = new Property(7, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Category_path_and_key = new Property(8, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        public final static Property Squad_id = new Property(9, Long.class, "squad_id", false, "SQUAD_ID");
        public final static Property Rule_id = new Property(10, Long.class, "rule_id", false, "RULE_ID");
        /**
         * The data column holds the converted list as TEXT, not the String type of a plain field,
         * so queries on it compare against the converter's output.
         */
        public final static Property Data = new Property(11, String.class, "data", false, "DATA");
        public final static Property Ok_total = new Property(12, Integer.class, "ok_total", false, "OK_TOTAL");
        public final static Property Total = new Property(13, Integer.class, "total", false, "TOTAL");
        public final static Property Score = new Property(14, Double.class, "score", false, "SCORE");
        public final static Property Update_at = new Property(15, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(16, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * From here on, the int and boolean properties map to NOT NULL columns. They are always
         * bound and read without a null check.
         */
        public final static Property Upload_flag = new Property(17, int.class, "upload_flag", false, "UPLOAD_FLAG");
        /**
         * Boolean properties are stored as INTEGER 1 or 0.
         */
        public final static Property Is_data_completed = new Property(18, boolean.class, "is_data_completed", false, "IS_DATA_COMPLETED");
        public final static Property Conflict_flag = new Property(19, boolean.class, "conflict_flag", false, "CONFLICT_FLAG");
        public final static Property Conflict_type = new Property(20, int.class, "conflict_type", false, "CONFLICT_TYPE");
        public final static Property Conflict_reason = new Property(21, String.class, "conflict_reason", false, "CONFLICT_REASON");
        public final static Property Conflict_upload_flag = new Property(22, boolean.class, "conflict_upload_flag", false, "CONFLICT_UPLOAD_FLAG");
    }

    /**
     * Set only by the two-argument constructor. It stays null when the DAO is built from a config
     * alone, and it is passed to every entity in attachEntity.
     */
    private DaoSession daoSession;

    /**
     * A single converter instance serves both bindValues overloads and both readEntity methods for
     * the data column.
     */
    private final MeasureZoneGroupResultListConverter dataConverter = new MeasureZoneGroupResultListConverter();

    public MeasureZoneResultDao(DaoConfig config) {
        super(config);
    }

    public MeasureZoneResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are listed in ordinal order. Because UUID is a TEXT primary key rather than
        // INTEGER, SQLite keeps a separate hidden rowid and never fills the key itself.
        db.execSQL("CREATE TABLE " + constraint + "\"MEASURE_ZONE_RESULT\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL," + // 0: uuid
                "\"PROJECT_ID\" INTEGER," + // 1: project_id
                "\"TASK_ID\" INTEGER," + // 2: task_id
                "\"ZONE_UUID\" TEXT," + // 3: zone_uuid
                "\"REGION_UUID\" TEXT," + // 4: region_uuid
                "\"AREA_ID\" INTEGER," + // 5: area_id
                "\"AREA_PATH_AND_ID\" TEXT," + // 6: area_path_and_id
                "\"CATEGORY_KEY\" TEXT," + // 7: category_key
                "\"CATEGORY_PATH_AND_KEY\" TEXT," + // 8: category_path_and_key
                "\"SQUAD_ID\" INTEGER," + // 9: squad_id
                "\"RULE_ID\" INTEGER," + // 10: rule_id
                "\"DATA\" TEXT," + // 11: data
                "\"OK_TOTAL\" INTEGER," + // 12: ok_total
                "\"TOTAL\" INTEGER," + // 13: total
                "\"SCORE\" REAL," + // 14: score
                "\"UPDATE_AT\" INTEGER," + // 15: update_at
                "\"DELETE_AT\" INTEGER," + // 16: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL," + // 17: upload_flag
                "\"IS_DATA_COMPLETED\" INTEGER NOT NULL," + // 18: is_data_completed
                "\"CONFLICT_FLAG\" INTEGER NOT NULL," + // 19: conflict_flag
                "\"CONFLICT_TYPE\" INTEGER NOT NULL," + // 20: conflict_type
                "\"CONFLICT_REASON\" TEXT," + // 21: conflict_reason
                "\"CONFLICT_UPLOAD_FLAG\" INTEGER NOT NULL);"); // 22: conflict_upload_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURE_ZONE_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeasureZoneResult entity) {
        // Clearing is needed because the statement is reused: any nullable field left unbound
        // below is then written as NULL, not as the value bound for the previous entity.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            // Bind positions are 1-based, so position 1 carries ordinal 0. Every later position is
            // its Property ordinal plus one.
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

        String region_uuid = entity.getRegion_uuid();
        if (region_uuid != null) {
            stmt.bindString(5, region_uuid);
        }

        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(6, area_id);
        }

        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.bindString(7, area_path_and_id);
        }

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(8, category_key);
        }

        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(9, category_path_and_key);
        }

        Long squad_id = entity.getSquad_id();
        if (squad_id != null) {
            stmt.bindLong(10, squad_id);
        }

        Long rule_id = entity.getRule_id();
        if (rule_id != null) {
            stmt.bindLong(11, rule_id);
        }

        // A null list leaves position 12 unbound (NULL). An empty list is still passed to the
        // converter and stored as whatever text it produces.
        List<MeasureZoneGroupResult> data = entity.getData();
        if (data != null) {
            stmt.bindString(12, dataConverter.toJson(data));
        }

        Integer ok_total = entity.getOk_total();
        if (ok_total != null) {
            // The Integer is unboxed and widened to long, because the statement only binds
            // integers as long.
            stmt.bindLong(13, ok_total);
        }

        Integer total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(14, total);
        }

        Double score = entity.getScore();
        if (score != null) {
            // Score goes to the REAL column as a double.
            stmt.bindDouble(15, score);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(16, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(17, delete_at);
        }
        // upload_flag and conflict_type are primitive ints, so their columns never receive NULL.
        stmt.bindLong(18, entity.getUpload_flag());
        // For example, a completed entity writes 1 into IS_DATA_COMPLETED, and an incomplete one
        // writes 0.
        stmt.bindLong(19, entity.getIs_data_completed() ? 1L: 0L);
        stmt.bindLong(20, entity.getConflict_flag() ? 1L: 0L);
        stmt.bindLong(21, entity.getConflict_type());

        String conflict_reason = entity.getConflict_reason();
        if (conflict_reason != null) {
            stmt.bindString(22, conflict_reason);
        }
        // Position 23 is ordinal 22, the last column in the create SQL.
        stmt.bindLong(23, entity.getConflict_upload_flag() ? 1L: 0L);
    }

    /**
     * Repeats the DatabaseStatement overload for Android's SQLiteStatement. Any change to the
     * column mapping must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasureZoneResult entity) {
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

        String region_uuid = entity.getRegion_uuid();
        if (region_uuid != null) {
            stmt.bindString(5, region_uuid);
        }

        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(6, area_id);
        }

        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.bindString(7, area_path_and_id);
        }

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(8, category_key);
        }

        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(9, category_path_and_key);
        }

        Long squad_id = entity.getSquad_id();
        if (squad_id != null) {
            stmt.bindLong(10, squad_id);
        }

        Long rule_id = entity.getRule_id();
        if (rule_id != null) {
            stmt.bindLong(11, rule_id);
        }

        List<MeasureZoneGroupResult> data = entity.getData();
        if (data != null) {
            stmt.bindString(12, dataConverter.toJson(data));
        }

        Integer ok_total = entity.getOk_total();
        if (ok_total != null) {
            stmt.bindLong(13, ok_total);
        }

        Integer total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(14, total);
        }

        Double score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(15, score);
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
        stmt.bindLong(19, entity.getIs_data_completed() ? 1L: 0L);
        stmt.bindLong(20, entity.getConflict_flag() ? 1L: 0L);
        stmt.bindLong(21, entity.getConflict_type());

        String conflict_reason = entity.getConflict_reason();
        if (conflict_reason != null) {
            stmt.bindString(22, conflict_reason);
        }
        stmt.bindLong(23, entity.getConflict_upload_flag() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(MeasureZoneResult entity) {
        // Runs the base class's attach step first, then stores the DAO's session in the entity.
        // That session is null if the config-only constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the first column of this entity's slice of the row; a NULL cell
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MeasureZoneResult readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which is the column ordinal order;
        // with offset 0, for example, score is read from cursor column 14. The data cell is passed
        // to the converter only when it is not NULL. Boolean cells are read as short, and any
        // nonzero value counts as true.
        MeasureZoneResult entity = new MeasureZoneResult(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // project_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // task_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zone_uuid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // region_uuid
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // area_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // area_path_and_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // category_key
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // category_path_and_key
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // squad_id
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // rule_id
            cursor.isNull(offset + 11) ? null : dataConverter.fromJson(cursor.getString(offset + 11)), // data
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // ok_total
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // total
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // score
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // update_at
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // delete_at
            cursor.getInt(offset + 17), // upload_flag
            cursor.getShort(offset + 18) != 0, // is_data_completed
            cursor.getShort(offset + 19) != 0, // conflict_flag
            cursor.getInt(offset + 20), // conflict_type
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // conflict_reason
            cursor.getShort(offset + 22) != 0 // conflict_upload_flag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MeasureZoneResult entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the constructor
        // path. Every field is overwritten, so fields whose cells are NULL become null.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProject_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTask_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setZone_uuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRegion_uuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArea_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setArea_path_and_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategory_key(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategory_path_and_key(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSquad_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setRule_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        // A NULL cell sets the list to null; any other value is parsed by the converter into the
        // list that is stored on the entity.
        entity.setData(cursor.isNull(offset + 11) ? null : dataConverter.fromJson(cursor.getString(offset + 11)));
        entity.setOk_total(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTotal(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setScore(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setUpdate_at(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setDelete_at(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        // Read without an isNull check because the schema declares these columns NOT NULL.
        entity.setUpload_flag(cursor.getInt(offset + 17));
        // Nonzero cells become true and 0 becomes false, matching the 1 and 0 written by
        // bindValues.
        entity.setIs_data_completed(cursor.getShort(offset + 18) != 0);
        entity.setConflict_flag(cursor.getShort(offset + 19) != 0);
        entity.setConflict_type(cursor.getInt(offset + 20));
        entity.setConflict_reason(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setConflict_upload_flag(cursor.getShort(offset + 22) != 0);
     }

    @Override
    protected final String updateKeyAfterInsert(MeasureZoneResult entity, long rowId) {
        // rowId is ignored because it is SQLite's separate rowid, not the key. The key is the UUID
        // the entity carried before the insert, so the entity is not changed.
        return entity.getUuid();
    }

    @Override
    public String getKey(MeasureZoneResult entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MeasureZoneResult entity) {
        // Unlike the integer-keyed DAOs, a missing key is never filled in by an insert, so this
        // stays false until the caller sets a uuid.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
