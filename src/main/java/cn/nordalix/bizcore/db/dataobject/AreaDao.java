/*
 * Maps Area objects to rows of the AREA table through greenDAO. createTable and dropTable manage
 * the schema, the two bindValues overloads write an entity's eleven fields into statement
 * parameters 1 to 11, and the readEntity methods read them back from cursor columns offset to
 * offset + 10. The nullable _id is the key; when it is null on insert, SQLite assigns the row id
 * and updateKeyAfterInsert writes it back into the entity. Column order must match across
 * Properties, the CREATE statement, the bind indexes and the cursor offsets.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.Area;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AREA".
 */
public class AreaDao extends AbstractDao<Area, Long> {

    /**
     * Table name used by the SQL below; it must match the quoted name there.
     */
    public static final String TABLENAME = "AREA";

    /**
     * Properties of entity Area.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; its column is _id, not ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long type, so the column is NOT NULL and the field is always bound; an unset
         * value is stored as 0.
         */
        public final static Property Project_id = new Property(1, long.class, "project_id", false, "PROJECT_ID");
        public final static Property Father_id = new Property(2, long.class, "father_id", false, "FATHER_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Drawing_md5 = new Property(6, String.class, "drawing_md5", false, "DRAWING_MD5");
        public final static Property Location = new Property(7, String.class, "location", false, "LOCATION");
        /**
         * Boxed Long, so ORDER_BY may hold NULL and comes back as null.
         */
        public final static Property Order_by = new Property(8, Long.class, "order_by", false, "ORDER_BY");
        public final static Property Update_at = new Property(9, long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(10, long.class, "delete_at", false, "DELETE_AT");
    }

    public AreaDao(DaoConfig config) {
        super(config);
    }

    public AreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it is the table's row id, and a NULL inserted there gets
        // a fresh id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"AREA\" (" +
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PROJECT_ID\" INTEGER NOT NULL," + // 1: project_id
                "\"FATHER_ID\" INTEGER NOT NULL," + // 2: father_id
                "\"NAME\" TEXT," + // 3: name
                "\"PATH\" TEXT," + // 4: path
                "\"TYPE\" INTEGER NOT NULL," + // 5: type
                "\"DRAWING_MD5\" TEXT," + // 6: drawing_md5
                "\"LOCATION\" TEXT," + // 7: location
                "\"ORDER_BY\" INTEGER," + // 8: order_by
                "\"UPDATE_AT\" INTEGER NOT NULL," + // 9: update_at
                "\"DELETE_AT\" INTEGER NOT NULL);"); // 10: delete_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Area entity) {
        // The statement is reused for each entity. Clearing first resets every parameter to NULL,
        // so a null field skipped below is stored as NULL instead of the previous entity's value.
        stmt.clearBindings();

        // Bind index is the column ordinal plus one: id (ordinal 0) goes to parameter 1 and
        // delete_at (ordinal 10) to parameter 11.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // project_id and father_id are primitives and are bound with no null check.
        stmt.bindLong(2, entity.getProject_id());
        stmt.bindLong(3, entity.getFather_id());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        stmt.bindLong(6, entity.getType());

        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.bindString(7, drawing_md5);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(8, location);
        }

        Long order_by = entity.getOrder_by();
        if (order_by != null) {
            stmt.bindLong(9, order_by);
        }
        stmt.bindLong(10, entity.getUpdate_at());
        stmt.bindLong(11, entity.getDelete_at());
    }

    /**
     * Same binding as the overload above, but for Android's own SQLiteStatement; both must bind
     * the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Area entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProject_id());
        stmt.bindLong(3, entity.getFather_id());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        stmt.bindLong(6, entity.getType());

        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.bindString(7, drawing_md5);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(8, location);
        }

        Long order_by = entity.getOrder_by();
        if (order_by != null) {
            stmt.bindLong(9, order_by);
        }
        stmt.bindLong(10, entity.getUpdate_at());
        stmt.bindLong(11, entity.getDelete_at());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the row, at the cursor offset; a NULL reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Area readEntity(Cursor cursor, int offset) {
        // Arguments follow the Area constructor's parameter order, which must match column order.
        // Nullable columns are checked with isNull, while primitive ones are read directly.
        Area entity = new Area(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // project_id
            cursor.getLong(offset + 2), // father_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // drawing_md5
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // location
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // order_by
            cursor.getLong(offset + 9), // update_at
            cursor.getLong(offset + 10) // delete_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        // Refills an existing Area in place with the same column mapping as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProject_id(cursor.getLong(offset + 1));
        entity.setFather_id(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setDrawing_md5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLocation(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrder_by(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setUpdate_at(cursor.getLong(offset + 9));
        entity.setDelete_at(cursor.getLong(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(Area entity, long rowId) {
        // Writes the SQLite row id back so the entity carries the key it was stored under. For
        // example, an Area inserted with a null id and given row 42 leaves here with id 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Area entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Area entity) {
        // greenDAO's save() updates when this is true and inserts otherwise, so an Area with a
        // null id is inserted and one with an id set is updated. A null entity throws
        // NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh stored Area rows through this DAO.
        return true;
    }
}
