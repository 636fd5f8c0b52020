/*
 * Maps PollingZoneRule entities to and from rows of the POLLING_ZONE_RULE table through greenDAO's
 * AbstractDao. The key is a Long in the "_id" INTEGER PRIMARY KEY column, so SQLite assigns it on
 * insert when the entity has none, and updateKeyAfterInsert copies it back. bindValues writes 13
 * parameters in column order, storing the points list as JSON through the converter, and
 * readEntity reverses the mapping by cursor offset. No session is kept and no joined loading is
 * offered.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.converter.polling.PollingZonePointRuleListConverter;
import cn.nordalix.bizcore.db.dataobject.polling.PollingZonePointRule;
import cn.nordalix.bizcore.db.dataobject.polling.PollingZoneRule;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POLLING_ZONE_RULE".
 */
public class PollingZoneRuleDao extends AbstractDao<PollingZoneRule, Long> {

    /**
     * Same table name that createTable and dropTable spell out literally.
     */
    public static final String TABLENAME = "POLLING_ZONE_RULE";
    /**
     * Shared by both bindValues overloads and both readEntity overloads, so the POINTS JSON is
     * written and parsed by the same converter.
     */
    private final PollingZonePointRuleListConverter pointsConverter = new PollingZonePointRuleListConverter();

    public PollingZoneRuleDao(DaoConfig config) {
        super(config);
    }

    public PollingZoneRuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix makes a repeated call with ifNotExists true a no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes the column an alias for SQLite's rowid, so a NULL id on
        // insert receives the next rowid. Column order fixes the bind indexes and cursor offsets
        // used below and matches the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"POLLING_ZONE_RULE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROOT_CATEGORY_KEY\" TEXT," + // 1: root_category_key
                "\"CATEGORY_KEY\" TEXT," + // 2: category_key
                "\"DESC\" TEXT," + // 3: desc
                "\"RULE_TYPE\" INTEGER NOT NULL ," + // 4: rule_type
                "\"FORMULA\" TEXT," + // 5: formula
                "\"GROUP_COUNT_MIN\" INTEGER NOT NULL ," + // 6: group_count_min
                "\"GROUP_COUNT_MAX\" INTEGER NOT NULL ," + // 7: group_count_max
                "\"GROUP_COUNT_INIT\" INTEGER NOT NULL ," + // 8: group_count_init
                "\"TEXTURES\" TEXT," + // 9: textures
                "\"POINTS\" TEXT," + // 10: points
                "\"UPDATE_AT\" INTEGER NOT NULL ," + // 11: update_at
                "\"DELETE_AT\" INTEGER NOT NULL );"); // 12: delete_at
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLLING_ZONE_RULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PollingZoneRule entity) {
        // Clearing first turns any skipped nullable bind into NULL instead of leaving the previous
        // entity's value on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which lets SQLite assign the rowid.
            stmt.bindLong(1, id);
        }

        String root_category_key = entity.getRoot_category_key();
        if (root_category_key != null) {
            stmt.bindString(2, root_category_key);
        }

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(3, category_key);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        // rule_type is bound on every call, widened from int to long.
        stmt.bindLong(5, entity.getRule_type());

        String formula = entity.getFormula();
        if (formula != null) {
            stmt.bindString(6, formula);
        }
        // The three group counts are bound as given, without being compared with one another.
        stmt.bindLong(7, entity.getGroup_count_min());
        stmt.bindLong(8, entity.getGroup_count_max());
        stmt.bindLong(9, entity.getGroup_count_init());

        String textures = entity.getTextures();
        if (textures != null) {
            stmt.bindString(10, textures);
        }

        List<PollingZonePointRule> points = entity.getPoints();
        if (points != null) {
            // The point list is stored as one JSON string; a null list leaves POINTS NULL.
            stmt.bindString(11, pointsConverter.toJson(points));
        }
        // Both timestamps are bound on every call, matching their NOT NULL columns.
        stmt.bindLong(12, entity.getUpdate_at());
        stmt.bindLong(13, entity.getDelete_at());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PollingZoneRule entity) {
        // Same bindings as the DatabaseStatement overload, for the Android SQLiteStatement type; a
        // column change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String root_category_key = entity.getRoot_category_key();
        if (root_category_key != null) {
            stmt.bindString(2, root_category_key);
        }

        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(3, category_key);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        stmt.bindLong(5, entity.getRule_type());

        String formula = entity.getFormula();
        if (formula != null) {
            stmt.bindString(6, formula);
        }
        stmt.bindLong(7, entity.getGroup_count_min());
        stmt.bindLong(8, entity.getGroup_count_max());
        stmt.bindLong(9, entity.getGroup_count_init());

        String textures = entity.getTextures();
        if (textures != null) {
            stmt.bindString(10, textures);
        }

        List<PollingZonePointRule> points = entity.getPoints();
        if (points != null) {
            stmt.bindString(11, pointsConverter.toJson(points));
        }
        stmt.bindLong(12, entity.getUpdate_at());
        stmt.bindLong(13, entity.getDelete_at());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at column 0 plus offset, null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PollingZoneRule readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so NULL becomes Java null; the int and long fields
        // are read directly, since their columns are NOT NULL.
        PollingZoneRule entity = new PollingZoneRule(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // root_category_key
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category_key
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
                cursor.getInt(offset + 4), // rule_type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // formula
                cursor.getInt(offset + 6), // group_count_min
                cursor.getInt(offset + 7), // group_count_max
                cursor.getInt(offset + 8), // group_count_init
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // textures
                cursor.isNull(offset + 10) ? null : pointsConverter.fromJson(cursor.getString(offset + 10)), // points
                cursor.getLong(offset + 11), // update_at
                cursor.getLong(offset + 12) // delete_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PollingZoneRule entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoot_category_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategory_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRule_type(cursor.getInt(offset + 4));
        entity.setFormula(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroup_count_min(cursor.getInt(offset + 6));
        entity.setGroup_count_max(cursor.getInt(offset + 7));
        entity.setGroup_count_init(cursor.getInt(offset + 8));
        entity.setTextures(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // POINTS is parsed back into a list only when the column holds text.
        entity.setPoints(cursor.isNull(offset + 10) ? null : pointsConverter.fromJson(cursor.getString(offset + 10)));
        entity.setUpdate_at(cursor.getLong(offset + 11));
        entity.setDelete_at(cursor.getLong(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(PollingZoneRule entity, long rowId) {
        // The rowId from the insert becomes the entity's id, so later update or delete calls find
        // the row; for example, an entity with a null id inserted as the table's first row gets id
        // 1.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(PollingZoneRule entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PollingZoneRule entity) {
        // The entity must be non-null; a null id means it has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh existing rows of this type.
        return true;
    }

    /**
     * Properties of entity PollingZoneRule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column position and cursor offset; only Id is marked as the
         * primary key, and Points is typed String because the column stores the JSON text.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Root_category_key = new Property(1, String.class, "root_category_key", false, "ROOT_CATEGORY_KEY");
        public final static Property Category_key = new Property(2, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Rule_type = new Property(4, int.class, "rule_type", false, "RULE_TYPE");
        public final static Property Formula = new Property(5, String.class, "formula", false, "FORMULA");
        public final static Property Group_count_min = new Property(6, int.class, "group_count_min", false, "GROUP_COUNT_MIN");
        public final static Property Group_count_max = new Property(7, int.class, "group_count_max", false, "GROUP_COUNT_MAX");
        public final static Property Group_count_init = new Property(8, int.class, "group_count_init", false, "GROUP_COUNT_INIT");
        public final static Property Textures = new Property(9, String.class, "textures", false, "TEXTURES");
        public final static Property Points = new Property(10, String.class, "points", false, "POINTS");
        public final static Property Update_at = new Property(11, long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(12, long.class, "delete_at", false, "DELETE_AT");
    }

}
