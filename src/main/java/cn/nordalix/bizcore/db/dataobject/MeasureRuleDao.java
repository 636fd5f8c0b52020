/*
 * Maps MeasureRule entities to a one-column SQLite table keyed by an integer id, through
 * greenDAO's AbstractDao. createTable and dropTable handle the schema. The bindValues overloads
 * put the id into statements, and readKey and readEntity read rows back. When an entity is
 * inserted with a null id, SQLite assigns the rowid and updateKeyAfterInsert writes it into the
 * entity, which getKey and hasKey then read.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.measure.MeasureRule;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEASURE_RULE".
 */
public class MeasureRuleDao extends AbstractDao<MeasureRule, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name literally, so both must be changed
     * with it.
     */
    public static final String TABLENAME = "MEASURE_RULE";

    /**
     * Properties of entity MeasureRule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 means bind position 1 and cursor column offset + 0. It is flagged as the
         * primary key and lives in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public MeasureRuleDao(DaoConfig config) {
        super(config);
    }

    public MeasureRuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so repeated creation is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The INTEGER PRIMARY KEY column doubles as the rowid, which is why a null id gets a
        // number from SQLite on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"MEASURE_RULE\" (" +
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURE_RULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeasureRule entity) {
        // After bindings are cleared, a null id stays unbound and is stored as NULL instead of
        // keeping an older value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; a change to one must
     * go into the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasureRule entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the column at offset + 0; a NULL cell returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MeasureRule readEntity(Cursor cursor, int offset) {
        MeasureRule entity = new MeasureRule(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    /**
     * Updates a given instance in place with the same column rule as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, MeasureRule entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(MeasureRule entity, long rowId) {
        // For example, an entity with id null saved as row 3 gets id 3, and 3 becomes its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MeasureRule entity) {
        // Null in, null out, with no exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MeasureRule entity) {
        // True after the id has been set or filled in on insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
