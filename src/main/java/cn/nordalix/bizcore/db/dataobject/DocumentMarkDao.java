/*
 * Maps DocumentMark entities to rows of the DOCUMENT_MARK table, keyed by a text UUID that the
 * entity carries itself, and plugs into greenDAO's AbstractDao. The static createTable and
 * dropTable manage the schema. Both bindValues overloads write the entity's 26 fields into 1-based
 * statement parameters. Both readEntity overloads read the same fields back from 0-based cursor
 * columns, starting at a caller-given offset. The extend field travels through a single
 * JsonElementConverter instance in both directions, so the column order, the Properties ordinals,
 * the bind indexes and the cursor offsets must all stay in step.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.converter.common.JsonElementConverter;
import cn.nordalix.bizcore.db.dataobject.document.DocumentMark;

import com.google.gson.JsonObject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The String type argument is the primary-key type, the UUID column, so greenDAO identifies rows
 * by this text value rather than by SQLite's rowid.
 */
public class DocumentMarkDao extends AbstractDao<DocumentMark, String> {

    public static final String TABLENAME = "DOCUMENT_MARK";
    /**
     * Shared by both bindValues overloads and both readEntity overloads. It turns the entity's
     * JsonObject into the text stored in EXTEND and parses that text back on read.
     */
    private final JsonElementConverter extendConverter = new JsonElementConverter();

    /**
     * Each Property's first argument is its column ordinal: the cursor column is offset plus
     * ordinal, and the bind parameter is ordinal plus one. For example, Font_size has ordinal 5,
     * so it binds at parameter 6. Only Uuid passes true for the primary-key flag.
     */
    public static class Properties {
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property File_uuid = new Property(2, String.class, "file_uuid", false, "FILE_UUID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Background_alpha = new Property(4, Float.class, "background_alpha", false, "BACKGROUND_ALPHA");
        public final static Property Font_size = new Property(5, Integer.class, "font_size", false, "FONT_SIZE");
        public final static Property Font_color = new Property(6, String.class, "font_color", false, "FONT_COLOR");
        public final static Property Line_color = new Property(7, String.class, "line_color", false, "LINE_COLOR");
        public final static Property Line_size = new Property(8, Integer.class, "line_size", false, "LINE_SIZE");
        public final static Property Background_color = new Property(9, String.class, "background_color", false, "BACKGROUND_COLOR");
        public final static Property Coordinate = new Property(10, String.class, "coordinate", false, "COORDINATE");
        public final static Property Text = new Property(11, String.class, "text", false, "TEXT");
        /**
         * The primitive boolean type matches the NOT NULL IS_LINK column; the value is stored as
         * the integer 1 or 0.
         */
        public final static Property Is_link = new Property(12, boolean.class, "is_link", false, "IS_LINK");
        /**
         * Declared as String because the column holds text. The entity itself holds a JsonObject,
         * and extendConverter converts between the two.
         */
        public final static Property Extend = new Property(13, String.class, "extend", false, "EXTEND");
        public final static Property Link_type = new Property(14, String.class, "link_type", false, "LINK_TYPE");
        public final static Property Link_remark = new Property(15, String.class, "link_remark", false, "LINK_REMARK");
        public final static Property Link_file_uuid = new Property(16, String.class, "link_file_uuid", false, "LINK_FILE_UUID");
        public final static Property Link_url = new Property(17, String.class, "link_url", false, "LINK_URL");
        public final static Property External_id = new Property(18, Long.class, "external_id", false, "EXTERNAL_ID");
        public final static Property External_type = new Property(19, Integer.class, "external_type", false, "EXTERNAL_TYPE");
        public final static Property Project_id = new Property(20, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Created_by = new Property(21, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Updated_by = new Property(22, Long.class, "updated_by", false, "UPDATED_BY");
        public final static Property Create_at = new Property(23, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Update_at = new Property(24, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(25, Long.class, "delete_at", false, "DELETE_AT");
    }


    public DocumentMarkDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao as well, unlike the config-only constructor.
     */
    public DocumentMarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists succeeds without doing
        // anything instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the ordinals used everywhere else. Inserting or reordering a
        // column means updating Properties, every bind index and every cursor offset together.
        // UUID and IS_LINK are the only NOT NULL columns.
        db.execSQL("CREATE TABLE " + constraint + "\"DOCUMENT_MARK\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"ID\" INTEGER," + // 1: id
                "\"FILE_UUID\" TEXT," + // 2: file_uuid
                "\"TYPE\" TEXT," + // 3: type
                "\"BACKGROUND_ALPHA\" REAL," + // 4: background_alpha
                "\"FONT_SIZE\" INTEGER," + // 5: font_size
                "\"FONT_COLOR\" TEXT," + // 6: font_color
                "\"LINE_COLOR\" TEXT," + // 7: line_color
                "\"LINE_SIZE\" INTEGER," + // 8: line_size
                "\"BACKGROUND_COLOR\" TEXT," + // 9: background_color
                "\"COORDINATE\" TEXT," + // 10: coordinate
                "\"TEXT\" TEXT," + // 11: text
                "\"IS_LINK\" INTEGER NOT NULL ," + // 12: is_link
                "\"EXTEND\" TEXT," + // 13: extend
                "\"LINK_TYPE\" TEXT," + // 14: link_type
                "\"LINK_REMARK\" TEXT," + // 15: link_remark
                "\"LINK_FILE_UUID\" TEXT," + // 16: link_file_uuid
                "\"LINK_URL\" TEXT," + // 17: link_url
                "\"EXTERNAL_ID\" INTEGER," + // 18: external_id
                "\"EXTERNAL_TYPE\" INTEGER," + // 19: external_type
                "\"PROJECT_ID\" INTEGER," + // 20: project_id
                "\"CREATED_BY\" INTEGER," + // 21: created_by
                "\"UPDATED_BY\" INTEGER," + // 22: updated_by
                "\"CREATE_AT\" INTEGER," + // 23: create_at
                "\"UPDATE_AT\" INTEGER," + // 24: update_at
                "\"DELETE_AT\" INTEGER);"); // 25: delete_at
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCUMENT_MARK\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DocumentMark entity) {
        // Null fields below are skipped rather than bound. Clearing first resets every parameter
        // to NULL, so a statement reused for several entities cannot keep a value left over from
        // the previous entity.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            // A null uuid leaves parameter 1 as NULL, which the NOT NULL primary key on UUID
            // rejects.
            stmt.bindString(1, uuid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String file_uuid = entity.getFile_uuid();
        if (file_uuid != null) {
            stmt.bindString(3, file_uuid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        Float background_alpha = entity.getBackground_alpha();
        if (background_alpha != null) {
            // The Float is widened to a double for binding. It is read back with getFloat, so it
            // returns at float precision.
            stmt.bindDouble(5, background_alpha);
        }
 
        Integer font_size = entity.getFont_size();
        if (font_size != null) {
            // Integer fields bind through bindLong. On read, getInt narrows them back.
            stmt.bindLong(6, font_size);
        }
 
        String font_color = entity.getFont_color();
        if (font_color != null) {
            stmt.bindString(7, font_color);
        }
 
        String line_color = entity.getLine_color();
        if (line_color != null) {
            stmt.bindString(8, line_color);
        }
 
        Integer line_size = entity.getLine_size();
        if (line_size != null) {
            stmt.bindLong(9, line_size);
        }
 
        String background_color = entity.getBackground_color();
        if (background_color != null) {
            stmt.bindString(10, background_color);
        }
 
        String coordinate = entity.getCoordinate();
        if (coordinate != null) {
            stmt.bindString(11, coordinate);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(12, text);
        }
        // Always bound, never skipped, because the column is NOT NULL: true binds 1 and false
        // binds 0.
        stmt.bindLong(13, entity.getIs_link() ? 1L: 0L);
 
        JsonObject extend = entity.getExtend();
        if (extend != null) {
            // A null extend leaves EXTEND as NULL; otherwise the converter's JSON text is stored.
            stmt.bindString(14, extendConverter.toJson(extend));
        }
 
        String link_type = entity.getLink_type();
        if (link_type != null) {
            stmt.bindString(15, link_type);
        }
 
        String link_remark = entity.getLink_remark();
        if (link_remark != null) {
            stmt.bindString(16, link_remark);
        }
 
        String link_file_uuid = entity.getLink_file_uuid();
        if (link_file_uuid != null) {
            stmt.bindString(17, link_file_uuid);
        }
 
        String link_url = entity.getLink_url();
        if (link_url != null) {
            stmt.bindString(18, link_url);
        }
 
        Long external_id = entity.getExternal_id();
        if (external_id != null) {
            stmt.bindLong(19, external_id);
        }
 
        Integer external_type = entity.getExternal_type();
        if (external_type != null) {
            stmt.bindLong(20, external_type);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(21, project_id);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(22, created_by);
        }
 
        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(23, updated_by);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(24, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(25, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            // The last parameter, 26, holds delete_at, ordinal 25, which closes the
            // ordinal-plus-one mapping.
            stmt.bindLong(26, delete_at);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DocumentMark entity) {
        // Same binding as the DatabaseStatement overload, for the Android SQLiteStatement type.
        // The two must be kept identical, index for index.
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String file_uuid = entity.getFile_uuid();
        if (file_uuid != null) {
            stmt.bindString(3, file_uuid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        Float background_alpha = entity.getBackground_alpha();
        if (background_alpha != null) {
            stmt.bindDouble(5, background_alpha);
        }
 
        Integer font_size = entity.getFont_size();
        if (font_size != null) {
            stmt.bindLong(6, font_size);
        }
 
        String font_color = entity.getFont_color();
        if (font_color != null) {
            stmt.bindString(7, font_color);
        }
 
        String line_color = entity.getLine_color();
        if (line_color != null) {
            stmt.bindString(8, line_color);
        }
 
        Integer line_size = entity.getLine_size();
        if (line_size != null) {
            stmt.bindLong(9, line_size);
        }
 
        String background_color = entity.getBackground_color();
        if (background_color != null) {
            stmt.bindString(10, background_color);
        }
 
        String coordinate = entity.getCoordinate();
        if (coordinate != null) {
            stmt.bindString(11, coordinate);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(12, text);
        }
        // Same 1-or-0 encoding as the other overload, so either path writes IS_LINK the same way.
        stmt.bindLong(13, entity.getIs_link() ? 1L: 0L);
 
        JsonObject extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(14, extendConverter.toJson(extend));
        }
 
        String link_type = entity.getLink_type();
        if (link_type != null) {
            stmt.bindString(15, link_type);
        }
 
        String link_remark = entity.getLink_remark();
        if (link_remark != null) {
            stmt.bindString(16, link_remark);
        }
 
        String link_file_uuid = entity.getLink_file_uuid();
        if (link_file_uuid != null) {
            stmt.bindString(17, link_file_uuid);
        }
 
        String link_url = entity.getLink_url();
        if (link_url != null) {
            stmt.bindString(18, link_url);
        }
 
        Long external_id = entity.getExternal_id();
        if (external_id != null) {
            stmt.bindLong(19, external_id);
        }
 
        Integer external_type = entity.getExternal_type();
        if (external_type != null) {
            stmt.bindLong(20, external_type);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(21, project_id);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(22, created_by);
        }
 
        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(23, updated_by);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(24, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(25, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(26, delete_at);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the UUID at ordinal 0, so it is read from column offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * @inheritdoc
     */
    @Override
    public DocumentMark readEntity(Cursor cursor, int offset) {
        // Every column index is offset plus ordinal, which lets the entity be read from a row
        // where its columns do not start at 0. For example, with offset 4, uuid is read from
        // column 4 and is_link from column 16. Each nullable column gives null when SQL NULL.
        // is_link is true for any nonzero value, and extend is parsed by the converter.
        DocumentMark entity = new DocumentMark(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // file_uuid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // background_alpha
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // font_size
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // font_color
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // line_color
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // line_size
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // background_color
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // coordinate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // text
            cursor.getShort(offset + 12) != 0, // is_link
            cursor.isNull(offset + 13) ? null : extendConverter.fromJson(cursor.getString(offset + 13)), // extend
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // link_type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // link_remark
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // link_file_uuid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // link_url
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // external_id
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // external_type
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // project_id
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // created_by
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // updated_by
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // create_at
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // update_at
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25) // delete_at
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DocumentMark entity, int offset) {
        // Overwrites every field of an existing entity, including setting fields to null when
        // their columns are NULL, using the same offset arithmetic as the constructing overload.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFile_uuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBackground_alpha(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setFont_size(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setFont_color(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLine_color(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLine_size(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setBackground_color(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCoordinate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setText(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // There is no isNull check because IS_LINK is NOT NULL; any nonzero stored value reads as
        // true.
        entity.setIs_link(cursor.getShort(offset + 12) != 0);
        // A NULL EXTEND gives a null JsonObject rather than an empty one.
        entity.setExtend(cursor.isNull(offset + 13) ? null : extendConverter.fromJson(cursor.getString(offset + 13)));
        entity.setLink_type(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLink_remark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLink_file_uuid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLink_url(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExternal_id(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setExternal_type(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setProject_id(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setCreated_by(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setUpdated_by(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setCreate_at(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setUpdate_at(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setDelete_at(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
     }
    
    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(DocumentMark entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied UUID, not SQLite's generated row
        // number.
        return entity.getUuid();
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public String getKey(DocumentMark entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override    
    public boolean hasKey(DocumentMark entity) {
        // A key counts as present only when the uuid is non-null; the entity itself is not checked
        // for null here.
        return entity.getUuid() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that existing entity objects may be refreshed in place, as
        // the setter-based readEntity overload does.
        return true;
    }
    
}
