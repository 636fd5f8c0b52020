/*
 * Maps CheckItemRule objects to and from rows of the CHECK_ITEM_RULE table, using a Long _id as
 * the key. The Properties constants, the CREATE TABLE text, both bindValues overloads and both
 * readEntity methods share one column order. Property ordinal n is bound as statement parameter
 * n+1 and read from cursor position offset+n. updateKeyAfterInsert copies a row id into the
 * entity's id, which is the value getKey and hasKey then inspect. A column that is added or moved
 * must be changed in all of these places together.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/** 
 * DAO for table "CHECK_ITEM_RULE".
*/
public class CheckItemRuleDao extends a_2<CheckItemRule, Long> {

    public static final String TABLENAME = "CHECK_ITEM_RULE";

    /**
     * Properties of entity CheckItemRule.
     */
    public static class Properties {
        /**
         * The fourth argument is true only for Id, which matches the one column that createTable
         * declares PRIMARY KEY.
         */
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f Check_item_property_id = new f(1, long.class, "check_item_property_id", false, "CHECK_ITEM_PROPERTY_ID");
        public final static f Action = new f(2, int.class, "action", false, "ACTION");
        public final static f Typ = new f(3, int.class, "typ", false, "TYP");
        public final static f Requirement = new f(4, int.class, "requirement", false, "REQUIREMENT");
        public final static f Limit = new f(5, int.class, "limit", false, "LIMIT");
        public final static f Require_limit = new f(6, int.class, "require_limit", false, "REQUIRE_LIMIT");
    }


    public CheckItemRuleDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public CheckItemRuleDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // When ifNotExists is true the statement gains IF NOT EXISTS, so running it against an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column name is wrapped in double quotes, which is what lets the SQL keyword LIMIT
        // serve as a column name. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite treats it as
        // the row id and assigns a new value when NULL is inserted. The other six columns are NOT
        // NULL.
        db.a("CREATE TABLE " + constraint + "\"CHECK_ITEM_RULE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHECK_ITEM_PROPERTY_ID\" INTEGER NOT NULL ," + // 1: check_item_property_id
                "\"ACTION\" INTEGER NOT NULL ," + // 2: action
                "\"TYP\" INTEGER NOT NULL ," + // 3: typ
                "\"REQUIREMENT\" INTEGER NOT NULL ," + // 4: requirement
                "\"LIMIT\" INTEGER NOT NULL ," + // 5: limit
                "\"REQUIRE_LIMIT\" INTEGER NOT NULL );"); // 6: require_limit
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_ITEM_RULE\"";
        db.a(sql);
    }

    /**
     * Binds the same seven parameters at the same indices as the SQLiteStatement overload below,
     * so the two must change together.
     */
    @Override
    protected final void bindValues(c stmt, CheckItemRule entity) {
        stmt.d();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound. The six other values come from primitive getters
        // and so are always bound.
        if (id != null) {
            stmt.a(1, id);
        }
        stmt.a(2, entity.getCheck_item_property_id());
        stmt.a(3, entity.getAction());
        stmt.a(4, entity.getTyp());
        stmt.a(5, entity.getRequirement());
        stmt.a(6, entity.getLimit());
        stmt.a(7, entity.getRequire_limit());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckItemRule entity) {
        // Clearing first resets every parameter to NULL. A null id then leaves parameter 1 NULL
        // instead of keeping a value from an earlier bind, and SQLite picks a fresh _id.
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
        // Reads only the _id at position offset. A NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CheckItemRule readEntity(Cursor cursor, int offset) {
        // Only _id is null-checked, because the other columns are NOT NULL. check_item_property_id
        // is read with getLong and the rest with getInt, matching the entity's long and int
        // fields.
        CheckItemRule entity = new CheckItemRule( //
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
    public void readEntity(Cursor cursor, CheckItemRule entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCheck_item_property_id(cursor.getLong(offset + 1));
        entity.setAction(cursor.getInt(offset + 2));
        entity.setTyp(cursor.getInt(offset + 3));
        entity.setRequirement(cursor.getInt(offset + 4));
        entity.setLimit(cursor.getInt(offset + 5));
        entity.setRequire_limit(cursor.getInt(offset + 6));
     }
    
    /**
     * _id aliases SQLite's row id, so the rowId passed in is the entity's key. It is stored on the
     * entity and returned; for example, rowId 42 sets id to 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(CheckItemRule entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CheckItemRule entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed exactly when its id is non-null, so a rule built without an id
     * reports false.
     */
    @Override    
    public boolean hasKey(CheckItemRule entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
