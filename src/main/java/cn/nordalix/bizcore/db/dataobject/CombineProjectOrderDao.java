/*
 * Maps CombineProjectOrder entities to the COMBINE_PROJECT_ORDER table for greenDAO's AbstractDao,
 * with the same layout rule: column n is bound at index n+1 and read at offset+n. bindValues
 * writes the seven fields, skipping nulls after clearing old bindings. readEntity and readKey turn
 * a cursor row back into an entity, and updateKeyAfterInsert copies the generated row id into the
 * entity. The Boolean top field is stored as an integer 1 or 0 and is read back as true for any
 * non-zero value.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.combine.CombineProjectOrder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMBINE_PROJECT_ORDER".
 */
public class CombineProjectOrderDao extends AbstractDao<CombineProjectOrder, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "COMBINE_PROJECT_ORDER";

    /**
     * Properties of entity CombineProjectOrder.
     */
    public static class Properties {
        /**
         * Id maps to _id and is the only primary-key property; the other six use nullable boxed
         * types.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TeamId = new Property(1, Long.class, "teamId", false, "TEAM_ID");
        public final static Property TeamName = new Property(2, String.class, "teamName", false, "TEAM_NAME");
        public final static Property ProjectId = new Property(3, Long.class, "projectId", false, "PROJECT_ID");
        public final static Property ProjectName = new Property(4, String.class, "projectName", false, "PROJECT_NAME");
        /**
         * The column is named ORDER, which is an SQL keyword. createTable and dropTable quote
         * their names, and any hand-written SQL that uses this column needs the quotes as well.
         */
        public final static Property Order = new Property(5, Integer.class, "order", false, "ORDER");
        /**
         * Top is a Boolean, but its column is INTEGER; the bind and read code converts between the
         * two with 1 and 0.
         */
        public final static Property Top = new Property(6, Boolean.class, "top", false, "TOP");
    }

    /**
     * Builds the DAO from config alone, without a session.
     */
    public CombineProjectOrderDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands a session object to the base class.
     */
    public CombineProjectOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so a repeat call does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The double quotes around each name are what let the ORDER column be declared despite
        // being a keyword.
        db.execSQL("CREATE TABLE " + constraint + "\"COMBINE_PROJECT_ORDER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEAM_ID\" INTEGER," + // 1: teamId
                "\"TEAM_NAME\" TEXT," + // 2: teamName
                "\"PROJECT_ID\" INTEGER," + // 3: projectId
                "\"PROJECT_NAME\" TEXT," + // 4: projectName
                "\"ORDER\" INTEGER," + // 5: order
                "\"TOP\" INTEGER);"); // 6: top
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is ignored instead of making execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMBINE_PROJECT_ORDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CombineProjectOrder entity) {
        // Clears the previous entity's values so that each null field below ends up bound as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(2, teamId);
        }

        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(3, teamName);
        }

        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(4, projectId);
        }

        String projectName = entity.getProjectName();
        if (projectName != null) {
            stmt.bindString(5, projectName);
        }

        Integer order = entity.getOrder();
        if (order != null) {
            // order is widened to long for binding; for example, 5 becomes 5L.
            stmt.bindLong(6, order.intValue());
        }

        Boolean top = entity.getTop();
        if (top != null) {
            // true is stored as 1 and false as 0. A null top leaves the column NULL, so the field
            // keeps three states.
            stmt.bindLong(7, top ? 1L: 0L);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CombineProjectOrder entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(2, teamId);
        }

        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(3, teamName);
        }

        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(4, projectId);
        }

        String projectName = entity.getProjectName();
        if (projectName != null) {
            stmt.bindString(5, projectName);
        }

        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(6, order);
        }

        Boolean top = entity.getTop();
        if (top != null) {
            stmt.bindLong(7, top ? 1L: 0L);
        }
    }

    /**
     * Reads only _id at offset+0, returning null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CombineProjectOrder readEntity(Cursor cursor, int offset) {
        // Rebuilds an entity from positions offset+0 to offset+6. top becomes true for any
        // non-zero stored value, so a stored 2 reads as true and 0 reads as false.
        CombineProjectOrder entity = new CombineProjectOrder(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // teamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // teamName
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // projectId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // projectName
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // order
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // top
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CombineProjectOrder entity, int offset) {
        // Refreshes an existing entity in place, using the same conversions as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeamId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTeamName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProjectId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setProjectName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrder(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTop(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CombineProjectOrder entity, long rowId) {
        // Copies SQLite's new row id into the entity, so the entity now has a key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CombineProjectOrder entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CombineProjectOrder entity) {
        // Requires a non-null entity; it is false until an id is set, for example by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write generated keys back into entities.
        return true;
    }

}
