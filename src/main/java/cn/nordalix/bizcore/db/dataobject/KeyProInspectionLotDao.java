/*
 * Maps KeyProInspectionLot entities to the KEY_PRO_INSPECTION_LOT table for greenDAO. bindValues
 * binds eight fields into statements, and readKey and readEntity rebuild entities from cursor
 * rows. The key is a Long id that SQLite can generate: when an entity is inserted with a null id,
 * updateKeyAfterInsert writes the new rowid back into it. The column sequence in createTable, the
 * bind indexes, the cursor offsets and the Properties ordinals must stay in step.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProInspectionLot;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class KeyProInspectionLotDao extends AbstractDao<KeyProInspectionLot, Long> {

    public static final String TABLENAME = "KEY_PRO_INSPECTION_LOT";

    public KeyProInspectionLotDao(DaoConfig config) {
        super(config);
    }

    public KeyProInspectionLotDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ID is INTEGER PRIMARY KEY without NOT NULL, which makes it SQLite's rowid alias. Inserting a
     * row with ID left NULL therefore lets SQLite assign the next rowid instead of failing. Every
     * other column is nullable, so no field is required on insert.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_INSPECTION_LOT\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," +
                "\"PROJECT_ID\" INTEGER," +
                "\"NAME\" TEXT," +
                "\"DESC\" TEXT," +
                "\"AREA_IDS\" TEXT," +
                "\"AREA_PATH_AND_IDS\" TEXT," +
                "\"UPDATE_AT\" INTEGER," +
                "\"DELETE_AT\" INTEGER);");
    }

    /**
     * With ifExists false, dropping a missing table raises an error; with true it does nothing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_INSPECTION_LOT\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings matters because prepared statements are reused. Each null field is skipped,
     * and it reaches SQLite as NULL only because the previous entity's binding was cleared. A null
     * id therefore arrives as NULL and triggers rowid assignment.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProInspectionLot entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String area_ids = entity.getArea_ids();
        if (area_ids != null) {
            stmt.bindString(5, area_ids);
        }

        String area_path_and_ids = entity.getArea_path_and_ids();
        if (area_path_and_ids != null) {
            stmt.bindString(6, area_path_and_ids);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(7, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(8, delete_at);
        }
    }

    /**
     * Must mirror the DatabaseStatement overload exactly, with parameter n matching Properties
     * ordinal n-1.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProInspectionLot entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String area_ids = entity.getArea_ids();
        if (area_ids != null) {
            stmt.bindString(5, area_ids);
        }

        String area_path_and_ids = entity.getArea_path_and_ids();
        if (area_path_and_ids != null) {
            stmt.bindString(6, area_path_and_ids);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(7, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(8, delete_at);
        }
    }

    /**
     * A NULL id column reads back as a null key rather than 0.
     */
    @Override
    public Long readKey(android.database.Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Columns offset+0 to offset+7 feed the constructor in table order. All eight columns are
     * nullable, so each is checked with isNull first.
     */
    @Override
    public KeyProInspectionLot readEntity(android.database.Cursor cursor, int offset) {
        KeyProInspectionLot entity = new KeyProInspectionLot(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7)
        );
        return entity;
    }

    /**
     * Overwrites an entity already in memory. Its offsets must match the constructor form above so
     * that both produce equal entities.
     */
    @Override
    public void readEntity(android.database.Cursor cursor, KeyProInspectionLot entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProject_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArea_ids(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArea_path_and_ids(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdate_at(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDelete_at(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    /**
     * Because ID aliases the rowid, rowId is either the id that was bound or the one SQLite
     * assigned. For example, an entity inserted with a null id that receives rowid 42 has its id
     * set to 42, and 42 is returned as the key greenDAO tracks.
     */
    @Override
    protected final Long updateKeyAfterInsert(KeyProInspectionLot entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public Long getKey(KeyProInspectionLot entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Dereferences entity, so it needs a non-null one. hasKey stays false until an id is set,
     * either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(KeyProInspectionLot entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity KeyProInspectionLot.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal is the 0-based cursor column, and true marks Id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Project_id = new Property(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Area_ids = new Property(4, String.class, "area_ids", false, "AREA_IDS");
        public final static Property Area_path_and_ids = new Property(5, String.class, "area_path_and_ids", false, "AREA_PATH_AND_IDS");
        public final static Property Update_at = new Property(6, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(7, Long.class, "delete_at", false, "DELETE_AT");
    }

}
