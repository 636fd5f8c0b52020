/*
 * Maps CombineNotice entities to rows of the COMBINE_NOTICE SQLite table for greenDAO's
 * AbstractDao, which drives every call here. The Properties ordinals, the column order in
 * createTable, the 1-based bind indexes and the cursor offsets all follow one layout: column n is
 * bound at index n+1 and read at offset+n. Writes go through bindValues, which clears old bindings
 * and leaves null fields as SQL NULL. Reads go through readKey and the two readEntity forms. After
 * an insert, updateKeyAfterInsert writes the generated row id back into the entity, and getKey and
 * hasKey report that id afterwards.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.combine.CombineNotice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMBINE_NOTICE".
 */
public class CombineNoticeDao extends AbstractDao<CombineNotice, Long> {

    /**
     * Table name used by the base DAO; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "COMBINE_NOTICE";

    /**
     * Properties of entity CombineNotice.
     */
    public static class Properties {
        /**
         * Each Property holds the column ordinal, Java type, entity field name, primary-key flag
         * and column name. Only Id is the key, and it maps to _id, which SQLite treats as the row
         * id alias because createTable declares it INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Team_id = new Property(1, Long.class, "team_id", false, "TEAM_ID");
        public final static Property Team_name = new Property(2, String.class, "team_name", false, "TEAM_NAME");
        public final static Property Project_id = new Property(3, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Project_name = new Property(4, String.class, "project_name", false, "PROJECT_NAME");
        public final static Property Src_user_id = new Property(5, Long.class, "src_user_id", false, "SRC_USER_ID");
        public final static Property Src_user_name = new Property(6, String.class, "src_user_name", false, "SRC_USER_NAME");
        public final static Property Des_user_id = new Property(7, Long.class, "des_user_id", false, "DES_USER_ID");
        public final static Property Des_user_name = new Property(8, String.class, "des_user_name", false, "DES_USER_NAME");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(10, String.class, "description", false, "DESCRIPTION");
        /**
         * Notice_type, Module_id and Read_status use boxed Integer, so a missing value round-trips
         * as NULL rather than as a number.
         */
        public final static Property Notice_type = new Property(11, Integer.class, "notice_type", false, "NOTICE_TYPE");
        public final static Property Module_id = new Property(12, Integer.class, "module_id", false, "MODULE_ID");
        public final static Property Module_name = new Property(13, String.class, "module_name", false, "MODULE_NAME");
        public final static Property Content = new Property(14, String.class, "content", false, "CONTENT");
        /**
         * Behavior_type alone is a primitive int, matching the NOT NULL column. It is bound and
         * read without a null check, so it is never absent.
         */
        public final static Property Behavior_type = new Property(15, int.class, "behavior_type", false, "BEHAVIOR_TYPE");
        public final static Property Behavior_name = new Property(16, String.class, "behavior_name", false, "BEHAVIOR_NAME");
        public final static Property Extra_info = new Property(17, String.class, "extra_info", false, "EXTRA_INFO");
        /**
         * Report_at is a nullable Long column; the code here stores whatever number the entity
         * holds and applies no conversion.
         */
        public final static Property Report_at = new Property(18, Long.class, "report_at", false, "REPORT_AT");
        public final static Property Read_status = new Property(19, Integer.class, "read_status", false, "READ_STATUS");
    }

    /**
     * Builds the DAO without a session; config carries the table and column metadata the base
     * class uses.
     */
    public CombineNoticeDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument form, but also hands a session object to the base class.
     */
    public CombineNoticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must follow the Properties ordinals, because readEntity reads by
        // position; the trailing comments give each ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"COMBINE_NOTICE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEAM_ID\" INTEGER," + // 1: team_id
                "\"TEAM_NAME\" TEXT," + // 2: team_name
                "\"PROJECT_ID\" INTEGER," + // 3: project_id
                "\"PROJECT_NAME\" TEXT," + // 4: project_name
                "\"SRC_USER_ID\" INTEGER," + // 5: src_user_id
                "\"SRC_USER_NAME\" TEXT," + // 6: src_user_name
                "\"DES_USER_ID\" INTEGER," + // 7: des_user_id
                "\"DES_USER_NAME\" TEXT," + // 8: des_user_name
                "\"TITLE\" TEXT," + // 9: title
                "\"DESCRIPTION\" TEXT," + // 10: description
                "\"NOTICE_TYPE\" INTEGER," + // 11: notice_type
                "\"MODULE_ID\" INTEGER," + // 12: module_id
                "\"MODULE_NAME\" TEXT," + // 13: module_name
                "\"CONTENT\" TEXT," + // 14: content
                "\"BEHAVIOR_TYPE\" INTEGER NOT NULL ," + // 15: behavior_type
                "\"BEHAVIOR_NAME\" TEXT," + // 16: behavior_name
                "\"EXTRA_INFO\" TEXT," + // 17: extra_info
                "\"REPORT_AT\" INTEGER," + // 18: report_at
                "\"READ_STATUS\" INTEGER);"); // 19: read_status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMBINE_NOTICE\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's own statement
     * interface. The SQLiteStatement overload below does the same work for a raw Android
     * statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CombineNotice entity) {
        // Clearing first matters when a statement is reused: any parameter skipped below for a
        // null field must read as NULL, not as the value left from the previous entity.
        stmt.clearBindings();

        // Bind indexes are 1-based, so ordinal 0 (id) binds at 1. A null id leaves _id NULL on
        // insert, and SQLite then assigns a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.bindLong(2, team_id);
        }

        String team_name = entity.getTeam_name();
        if (team_name != null) {
            stmt.bindString(3, team_name);
        }

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(4, project_id);
        }

        String project_name = entity.getProject_name();
        if (project_name != null) {
            stmt.bindString(5, project_name);
        }

        Long src_user_id = entity.getSrc_user_id();
        if (src_user_id != null) {
            stmt.bindLong(6, src_user_id);
        }

        String src_user_name = entity.getSrc_user_name();
        if (src_user_name != null) {
            stmt.bindString(7, src_user_name);
        }

        Long des_user_id = entity.getDes_user_id();
        if (des_user_id != null) {
            stmt.bindLong(8, des_user_id);
        }

        String des_user_name = entity.getDes_user_name();
        if (des_user_name != null) {
            stmt.bindString(9, des_user_name);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }

        Integer notice_type = entity.getNotice_type();
        if (notice_type != null) {
            // Integer values are bound through bindLong, so they are widened to long; for example,
            // a notice_type of 3 binds as 3L.
            stmt.bindLong(12, notice_type.intValue());
        }

        Integer module_id = entity.getModule_id();
        if (module_id != null) {
            stmt.bindLong(13, module_id.intValue());
        }

        String module_name = entity.getModule_name();
        if (module_name != null) {
            stmt.bindString(14, module_name);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(15, content);
        }
        // No null check here, because getBehavior_type returns a primitive. This slot is therefore
        // always bound, as the NOT NULL column requires.
        stmt.bindLong(16, entity.getBehavior_type());

        String behavior_name = entity.getBehavior_name();
        if (behavior_name != null) {
            stmt.bindString(17, behavior_name);
        }

        String extra_info = entity.getExtra_info();
        if (extra_info != null) {
            stmt.bindString(18, extra_info);
        }

        Long report_at = entity.getReport_at();
        if (report_at != null) {
            stmt.bindLong(19, report_at);
        }

        Integer read_status = entity.getRead_status();
        if (read_status != null) {
            // Index 20 is the last parameter, matching the 20 columns from ordinal 0 to 19.
            stmt.bindLong(20, read_status.intValue());
        }
    }

    /**
     * Mirror of the overload above for Android's SQLiteStatement. Any change to one must be made
     * to the other, or the two statement paths will write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CombineNotice entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.bindLong(2, team_id);
        }

        String team_name = entity.getTeam_name();
        if (team_name != null) {
            stmt.bindString(3, team_name);
        }

        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(4, project_id);
        }

        String project_name = entity.getProject_name();
        if (project_name != null) {
            stmt.bindString(5, project_name);
        }

        Long src_user_id = entity.getSrc_user_id();
        if (src_user_id != null) {
            stmt.bindLong(6, src_user_id);
        }

        String src_user_name = entity.getSrc_user_name();
        if (src_user_name != null) {
            stmt.bindString(7, src_user_name);
        }

        Long des_user_id = entity.getDes_user_id();
        if (des_user_id != null) {
            stmt.bindLong(8, des_user_id);
        }

        String des_user_name = entity.getDes_user_name();
        if (des_user_name != null) {
            stmt.bindString(9, des_user_name);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }

        Integer notice_type = entity.getNotice_type();
        if (notice_type != null) {
            // Auto-unboxing followed by widening to long gives the same value as the intValue()
            // call in the other overload.
            stmt.bindLong(12, notice_type);
        }

        Integer module_id = entity.getModule_id();
        if (module_id != null) {
            stmt.bindLong(13, module_id);
        }

        String module_name = entity.getModule_name();
        if (module_name != null) {
            stmt.bindString(14, module_name);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(15, content);
        }
        stmt.bindLong(16, entity.getBehavior_type());

        String behavior_name = entity.getBehavior_name();
        if (behavior_name != null) {
            stmt.bindString(17, behavior_name);
        }

        String extra_info = entity.getExtra_info();
        if (extra_info != null) {
            stmt.bindString(18, extra_info);
        }

        Long report_at = entity.getReport_at();
        if (report_at != null) {
            stmt.bindLong(19, report_at);
        }

        Integer read_status = entity.getRead_status();
        if (read_status != null) {
            stmt.bindLong(20, read_status);
        }
    }

    /**
     * Reads only the key column at offset+0 and returns null when _id is NULL. The offset lets
     * this row's columns start after other columns in a joined cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CombineNotice readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor row, reading column offset+n for ordinal n. Every
        // nullable column is checked with isNull first, so NULL stays null instead of being read
        // as a number. Only behavior_type skips this check, because its column is NOT NULL.
        CombineNotice entity = new CombineNotice(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // team_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // team_name
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // project_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // project_name
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // src_user_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // src_user_name
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // des_user_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // des_user_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // title
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // description
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // notice_type
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // module_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // module_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // content
            cursor.getInt(offset + 15), // behavior_type
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // behavior_name
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // extra_info
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // report_at
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19) // read_status
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CombineNotice entity, int offset) {
        // Overwrites every field of an existing entity from the row, so an entity already held in
        // memory is refreshed in place rather than replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeam_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTeam_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProject_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setProject_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSrc_user_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSrc_user_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDes_user_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDes_user_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNotice_type(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setModule_id(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setModule_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setContent(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Read without isNull, as in the constructor path, because the column is NOT NULL and the
        // field is primitive.
        entity.setBehavior_type(cursor.getInt(offset + 15));
        entity.setBehavior_name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExtra_info(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReport_at(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setRead_status(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CombineNotice entity, long rowId) {
        // rowId is the value SQLite assigned to _id for the new row. Storing it in the entity lets
        // later updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CombineNotice entity) {
        // Returns null for a null entity rather than dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CombineNotice entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity. An entity that has not yet been inserted has a null id and reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write keys back into entities, as
        // updateKeyAfterInsert does.
        return true;
    }

}
