/*
 * Maps KeyProCheckItemRule objects to rows of the KEY_PRO_CHECK_ITEM_RULE table for greenDAO's
 * AbstractDao, keyed by a Long row id. The static createTable and dropTable build and remove the
 * schema, and Properties describes the same seven columns in the same order. When saving, the base
 * class calls bindValues to copy entity fields into statement parameters. When loading, it calls
 * readEntity or readKey to turn cursor columns back into fields. The column order in createTable,
 * Properties, both bindValues and both readEntity must stay in step, because each one addresses
 * columns by position.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckItemRule;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KEY_PRO_CHECK_ITEM_RULE".
 */
public class KeyProCheckItemRuleDao extends AbstractDao<KeyProCheckItemRule, Long> {

    /**
     * The same table name is also written out inside the SQL strings of createTable and dropTable,
     * so a rename must change all three.
     */
    public static final String TABLENAME = "KEY_PRO_CHECK_ITEM_RULE";

    /**
     * Properties of entity KeyProCheckItemRule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal equals the column's position in createTable and its cursor offset, and the
         * statement parameter is ordinal plus one. Only Id is the key, and it is a boxed Long so
         * it can be null before the first insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Check_item_property_id = new Property(1, long.class, "check_item_property_id", false, "CHECK_ITEM_PROPERTY_ID");
        public final static Property Action = new Property(2, int.class, "action", false, "ACTION");
        public final static Property Typ = new Property(3, int.class, "typ", false, "TYP");
        public final static Property Requirement = new Property(4, int.class, "requirement", false, "REQUIREMENT");
        public final static Property Limit = new Property(5, int.class, "limit", false, "LIMIT");
        public final static Property Require_limit = new Property(6, int.class, "require_limit", false, "REQUIRE_LIMIT");
    }


    public KeyProCheckItemRuleDao(DaoConfig config) {
        super(config);
    }

    public KeyProCheckItemRuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every name is quoted, which lets the SQL keyword LIMIT be used as a column name; with
        // ifNotExists true, a call on an existing table does nothing instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_CHECK_ITEM_RULE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHECK_ITEM_PROPERTY_ID\" INTEGER NOT NULL ," + // 1: check_item_property_id
                "\"ACTION\" INTEGER NOT NULL ," + // 2: action
                "\"TYP\" INTEGER NOT NULL ," + // 3: typ
                "\"REQUIREMENT\" INTEGER NOT NULL ," + // 4: requirement
                "\"LIMIT\" INTEGER NOT NULL ," + // 5: limit
                "\"REQUIRE_LIMIT\" INTEGER NOT NULL );"); // 6: require_limit
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_CHECK_ITEM_RULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProCheckItemRule entity) {
        // A statement can be reused across entities, so old values are cleared first; otherwise a
        // null id would keep the previous entity's id in parameter 1.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite picks the next row id for the INTEGER
        // PRIMARY KEY AUTOINCREMENT column; updateKeyAfterInsert then writes that id back into the
        // entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCheck_item_property_id());
        stmt.bindLong(3, entity.getAction());
        stmt.bindLong(4, entity.getTyp());
        stmt.bindLong(5, entity.getRequirement());
        stmt.bindLong(6, entity.getLimit());
        stmt.bindLong(7, entity.getRequire_limit());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProCheckItemRule entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCheck_item_property_id());
        stmt.bindLong(3, entity.getAction());
        stmt.bindLong(4, entity.getTyp());
        stmt.bindLong(5, entity.getRequirement());
        stmt.bindLong(6, entity.getLimit());
        stmt.bindLong(7, entity.getRequire_limit());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so column k is read at offset +
        // k; with offset 3, for example, limit is read at index 8.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public KeyProCheckItemRule readEntity(Cursor cursor, int offset) {
        // Only id can be NULL; the other six columns are NOT NULL in the schema, so they are read
        // straight into primitives without an isNull check.
        KeyProCheckItemRule entity = new KeyProCheckItemRule( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // check_item_property_id
                cursor.getInt(offset + 2), // action
                cursor.getInt(offset + 3), // typ
                cursor.getInt(offset + 4), // requirement
                cursor.getInt(offset + 5), // limit
                cursor.getInt(offset + 6) // require_limit
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KeyProCheckItemRule entity, int offset) {
        // Refills an existing object from the same positions as the constructor form, overwriting
        // every field including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCheck_item_property_id(cursor.getLong(offset + 1));
        entity.setAction(cursor.getInt(offset + 2));
        entity.setTyp(cursor.getInt(offset + 3));
        entity.setRequirement(cursor.getInt(offset + 4));
        entity.setLimit(cursor.getInt(offset + 5));
        entity.setRequire_limit(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(KeyProCheckItemRule entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the SQLite row id returned by the insert is the
        // key itself, so it is stored on the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(KeyProCheckItemRule entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyProCheckItemRule entity) {
        // Unlike getKey there is no null guard, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
