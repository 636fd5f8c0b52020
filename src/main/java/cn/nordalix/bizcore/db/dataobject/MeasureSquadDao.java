/*
 * Maps MeasureSquad entities to a SQLite table that has only an integer primary key, using
 * greenDAO's AbstractDao. Static methods create and drop the table. The bindValues overloads bind
 * the id into statements, and readKey and readEntity rebuild entities from cursor rows. When an
 * insert leaves the id to SQLite, updateKeyAfterInsert puts the new row id into the entity, so
 * getKey and hasKey see it afterwards.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.measure.MeasureSquad;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEASURE_SQUAD".
 */
public class MeasureSquadDao extends AbstractDao<MeasureSquad, Long> {

    /**
     * The create and drop SQL contain this name as literal text, so they must be updated together
     * with it.
     */
    public static final String TABLENAME = "MEASURE_SQUAD";

    /**
     * Properties of entity MeasureSquad.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties the id to bind position 1 and cursor column offset + 0. It is the primary
         * key, in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public MeasureSquadDao(DaoConfig config) {
        super(config);
    }

    public MeasureSquadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked for, so the call can be repeated on an existing
        // schema.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The INTEGER PRIMARY KEY column is the rowid itself, so SQLite numbers rows inserted with
        // a null id.
        db.execSQL("CREATE TABLE " + constraint + "\"MEASURE_SQUAD\" (" +
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURE_SQUAD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeasureSquad entity) {
        // Earlier bindings are cleared so that a null id is stored as NULL instead of a value left
        // behind on the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Matches the DatabaseStatement overload for Android's SQLiteStatement; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasureSquad entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; a NULL cell becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MeasureSquad readEntity(Cursor cursor, int offset) {
        MeasureSquad entity = new MeasureSquad(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    /**
     * Reuses the given instance and sets its id with the same rule as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, MeasureSquad entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(MeasureSquad entity, long rowId) {
        // For example, inserting an entity whose id is null as row 20 sets its id to 20.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MeasureSquad entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MeasureSquad entity) {
        // True once the id is present, whether set by hand or assigned on insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
