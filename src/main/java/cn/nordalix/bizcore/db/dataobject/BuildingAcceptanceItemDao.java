/*
 * Maps BuildingAcceptanceItem objects to the BUILDING_ACCEPTANCE_ITEM table through greenDAO, with
 * no primary key: the key type is Void, readKey and getKey give null, and updateKeyAfterInsert
 * ignores the row id. Rows are written by the two bindValues overloads and read back by the
 * readEntity methods in the same five-column order. Without a key, lookups by key have nothing to
 * work with.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.building.BuildingAcceptanceItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUILDING_ACCEPTANCE_ITEM".
 */
public class BuildingAcceptanceItemDao extends AbstractDao<BuildingAcceptanceItem, Void> {

    public static final String TABLENAME = "BUILDING_ACCEPTANCE_ITEM";

    /**
     * Properties of entity BuildingAcceptanceItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ITEM_ID is a plain NOT NULL column, not a key: the false flag marks it as ordinary, and
         * nothing in the schema stops two rows sharing an item id.
         */
        public final static Property Item_id = new Property(0, int.class, "item_id", false, "ITEM_ID");
        public final static Property Project_id = new Property(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Item_name = new Property(2, String.class, "item_name", false, "ITEM_NAME");
        public final static Property Input_type = new Property(3, int.class, "input_type", false, "INPUT_TYPE");
        public final static Property Sub_setting = new Property(4, String.class, "sub_setting", false, "SUB_SETTING");
    }

    public BuildingAcceptanceItemDao(DaoConfig config) {
        super(config);
    }

    public BuildingAcceptanceItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no PRIMARY KEY or UNIQUE clause, so rows are told apart only by SQLite's hidden
        // row id, which this DAO never reads.
        db.execSQL("CREATE TABLE " + constraint + "\"BUILDING_ACCEPTANCE_ITEM\" (" +
                "\"ITEM_ID\" INTEGER NOT NULL," + // 0: item_id
                "\"PROJECT_ID\" INTEGER," + // 1: project_id
                "\"ITEM_NAME\" TEXT," + // 2: item_name
                "\"INPUT_TYPE\" INTEGER NOT NULL," + // 3: input_type
                "\"SUB_SETTING\" TEXT);"); // 4: sub_setting
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILDING_ACCEPTANCE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingAcceptanceItem entity) {
        // Resets parameters so that nullable fields skipped below are bound as NULL instead of
        // carried over from the last item.
        stmt.clearBindings();
        // item_id and input_type are primitive ints and are always bound, so an unset one is
        // stored as 0.
        stmt.bindLong(1, entity.getItem_id());

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }

        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(3, item_name);
        }
        stmt.bindLong(4, entity.getInput_type());

        String sub_setting = entity.getSub_setting();
        if (sub_setting != null) {
            stmt.bindString(5, sub_setting);
        }
    }

    /**
     * Binds the same five parameters for Android's SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingAcceptanceItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getItem_id());

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }

        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(3, item_name);
        }
        stmt.bindLong(4, entity.getInput_type());

        String sub_setting = entity.getSub_setting();
        if (sub_setting != null) {
            stmt.bindString(5, sub_setting);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields null.
        return null;
    }

    @Override
    public BuildingAcceptanceItem readEntity(Cursor cursor, int offset) {
        // item_id and input_type come from getInt directly because their columns are NOT NULL; the
        // other fields are null-checked.
        BuildingAcceptanceItem entity = new BuildingAcceptanceItem(
            cursor.getInt(offset + 0), // item_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // project_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // item_name
            cursor.getInt(offset + 3), // input_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // sub_setting
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BuildingAcceptanceItem entity, int offset) {
        entity.setItem_id(cursor.getInt(offset + 0));
        entity.setProject_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setItem_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInput_type(cursor.getInt(offset + 3));
        entity.setSub_setting(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    /**
     * The row id SQLite assigns is discarded, and the entity is left as it was.
     */
    @Override
    protected final Void updateKeyAfterInsert(BuildingAcceptanceItem entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BuildingAcceptanceItem entity) {
        // Always null, even for an item that has been stored.
        return null;
    }

    @Override
    public boolean hasKey(BuildingAcceptanceItem entity) {
        // Throws on every call, so greenDAO's save(), which asks hasKey to choose between insert
        // and update, cannot be used for this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares these rows updatable to greenDAO.
        return true;
    }
}
