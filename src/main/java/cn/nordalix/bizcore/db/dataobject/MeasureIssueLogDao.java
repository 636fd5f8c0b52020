/*
 * Maps MeasureIssueLog entities, each a uuid key plus an optional issue_uuid, to the two-column
 * MEASURE_ISSUE_LOG table through greenDAO's AbstractDao. Writes bind the two fields at indices 1
 * and 2, and reads take them from cursor offsets 0 and 1. The uuid doubles as the entity key, so
 * these positions must match the CREATE TABLE order.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.measure.MeasureIssueLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEASURE_ISSUE_LOG".
 */
public class MeasureIssueLogDao extends AbstractDao<MeasureIssueLog, String> {

    public static final String TABLENAME = "MEASURE_ISSUE_LOG";

    /**
     * Properties of entity MeasureIssueLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Issue_uuid = new Property(1, String.class, "issue_uuid", false, "ISSUE_UUID");
    }

    public MeasureIssueLogDao(DaoConfig config) {
        super(config);
    }

    public MeasureIssueLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ISSUE_UUID may be NULL; only UUID is required.
        db.execSQL("CREATE TABLE " + constraint + "\"MEASURE_ISSUE_LOG\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL," + // 0: uuid
                "\"ISSUE_UUID\" TEXT);"); // 1: issue_uuid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURE_ISSUE_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeasureIssueLog entity) {
        // Resetting to NULL first keeps a null issue_uuid from inheriting the value previously
        // bound on a reused statement.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        // A null issue_uuid is simply not bound and is stored as NULL.
        String issue_uuid = entity.getIssue_uuid();
        if (issue_uuid != null) {
            stmt.bindString(2, issue_uuid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasureIssueLog entity) {
        // Same mapping as above, for the platform statement type.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        String issue_uuid = entity.getIssue_uuid();
        if (issue_uuid != null) {
            stmt.bindString(2, issue_uuid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MeasureIssueLog readEntity(Cursor cursor, int offset) {
        // Reads offsets 0 and 1 relative to offset; a NULL ISSUE_UUID becomes a null field.
        MeasureIssueLog entity = new MeasureIssueLog(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // issue_uuid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MeasureIssueLog entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIssue_uuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final String updateKeyAfterInsert(MeasureIssueLog entity, long rowId) {
        // Returns the existing uuid key; the SQLite rowId is not used.
        return entity.getUuid();
    }

    @Override
    public String getKey(MeasureIssueLog entity) {
        if(entity != null) {
            // A null entity gives a null key.
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MeasureIssueLog entity) {
        // Requires a non-null entity; a log counts as keyed once its uuid is set.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
