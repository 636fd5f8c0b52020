/*
 * Maps MeasureSquadUser entities to a single-column SQLite table keyed by an integer id, for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. Each bindValues overload
 * writes the id into a statement, and readKey and the readEntity methods read it back from cursor
 * rows. After an insert, updateKeyAfterInsert copies the SQLite-assigned row id into the entity,
 * so getKey and hasKey report it.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.measure.MeasureSquadUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEASURE_SQUAD_USER".
 */
public class MeasureSquadUserDao extends AbstractDao<MeasureSquadUser, Long> {

    /**
     * This constant is not used by the schema SQL below, which writes out the same name, so the
     * two must be kept equal by hand.
     */
    public static final String TABLENAME = "MEASURE_SQUAD_USER";

    /**
     * Properties of entity MeasureSquadUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 gives bind position 1 and cursor column offset + 0. The true flag makes it the
         * primary key, stored as "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public MeasureSquadUserDao(DaoConfig config) {
        super(config);
    }

    public MeasureSquadUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is true, creating an existing table is skipped instead of raising an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declared as INTEGER PRIMARY KEY, _id is the rowid, so SQLite fills it when an entity
        // arrives with a null id.
        db.execSQL("CREATE TABLE " + constraint + "\"MEASURE_SQUAD_USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURE_SQUAD_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeasureSquadUser entity) {
        // Clearing keeps a null id from reusing a value bound for an earlier entity; the id is
        // written as NULL instead.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Performs the same binding for Android's SQLiteStatement as the DatabaseStatement overload
     * does; the two must match.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasureSquadUser entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads column offset + 0, returning null for a NULL cell rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MeasureSquadUser readEntity(Cursor cursor, int offset) {
        MeasureSquadUser entity = new MeasureSquadUser(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    /**
     * Writes the id into an existing instance using the same rule as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, MeasureSquadUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(MeasureSquadUser entity, long rowId) {
        // For example, an entity with a null id inserted as row 9 ends up with id 9, and 9 is
        // returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MeasureSquadUser entity) {
        // Null entity in, null key out, with no exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MeasureSquadUser entity) {
        // Becomes true once the id is set or assigned on insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
