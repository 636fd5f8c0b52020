/*
 * Maps Record entities to and from the RECORD table for greenDAO's AbstractDao, using the uuid
 * string as the key. Column order must be identical everywhere: the Properties ordinals, the
 * CREATE TABLE column list, the 1-based statement parameters in both bindValues overloads (ordinal
 * + 1), and the cursor positions read by readKey and both readEntity overloads (offset + ordinal).
 * createTable and dropTable are static and work on a Database without needing a DAO instance. The
 * other methods are callbacks that the base class invokes while it inserts, updates, loads and
 * caches entities, so adding or moving a column means changing all of them together.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.a.Database;
import org.greenrobot.greendao.a.DatabaseStatement;
import org.greenrobot.greendao.b.DaoConfig;

/**
 * DAO for table "RECORD".
 */
public class RecordDao extends AbstractDao<Record, String> {

    /**
     * Table name; it must match the quoted "RECORD" literal in createTable and dropTable.
     */
    public static final String TABLENAME = "RECORD";

    /**
     * Properties of entity Record.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, the entity field name, a primary-key flag
         * and a column name. The ordinal is the column's position in the table and in the cursor.
         * Only Uuid is marked as the primary key, so Id is an ordinary nullable column, not the
         * row key.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Uuid = new Property(1, String.class, "uuid", true, "UUID");
        public final static Property Project_id = new Property(2, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Big_task_id = new Property(3, Long.class, "big_task_id", false, "BIG_TASK_ID");
        public final static Property Task_id = new Property(4, Long.class, "task_id", false, "TASK_ID");
        public final static Property Typ = new Property(5, Integer.class, "typ", false, "TYP");
        public final static Property Drawing_md5 = new Property(6, String.class, "drawing_md5", false, "DRAWING_MD5");
        public final static Property Pos_x = new Property(7, Integer.class, "pos_x", false, "POS_X");
        public final static Property Pos_y = new Property(8, Integer.class, "pos_y", false, "POS_Y");
        public final static Property Close_at = new Property(9, Long.class, "close_at", false, "CLOSE_AT");
        public final static Property Close_user = new Property(10, Long.class, "close_user", false, "CLOSE_USER");
        public final static Property Area_id = new Property(11, Long.class, "area_id", false, "AREA_ID");
        public final static Property Area_path_and_id = new Property(12, String.class, "area_path_and_id", false, "AREA_PATH_AND_ID");
        public final static Property Check_item_code = new Property(13, String.class, "check_item_code", false, "CHECK_ITEM_CODE");
        public final static Property Check_item_path_and_code = new Property(14, String.class, "check_item_path_and_code", false, "CHECK_ITEM_PATH_AND_CODE");
        public final static Property Sender_id = new Property(15, Long.class, "sender_id", false, "SENDER_ID");
        public final static Property Category_key = new Property(16, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Category_path_and_key = new Property(17, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        public final static Property Attachment_md5_list = new Property(18, String.class, "attachment_md5_list", false, "ATTACHMENT_MD5_LIST");
        public final static Property Photo_info = new Property(19, String.class, "photo_info", false, "PHOTO_INFO");
        public final static Property Desc = new Property(20, String.class, "desc", false, "DESC");
        public final static Property Client_create_at = new Property(21, Long.class, "client_create_at", false, "CLIENT_CREATE_AT");
        public final static Property Create_at = new Property(22, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Update_at = new Property(23, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(24, Long.class, "delete_at", false, "DELETE_AT");
        /**
         * upload_flag and sync_flag use primitive types, matching their NOT NULL columns, so they
         * are bound and read without null checks.
         */
        public final static Property Upload_flag = new Property(25, int.class, "upload_flag", false, "UPLOAD_FLAG");
        /**
         * Stored as INTEGER 1 or 0, as bindValues writes it.
         */
        public final static Property Sync_flag = new Property(26, boolean.class, "sync_flag", false, "SYNC_FLAG");
    }

    /**
     * Handed to each entity in attachEntity. It stays null when the one-argument constructor is
     * used, so entities attached by such a DAO receive a null session.
     */
    private DaoSession daoSession;


    public RecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session because attachEntity passes it to every entity the
     * base class attaches.
     */
    public RecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "RECORD", so an
        // existing table is left as it is. With false, an existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here defines the ordinals. UUID is TEXT PRIMARY KEY NOT NULL, so an
        // insert that leaves uuid unbound stores NULL and is rejected. UPLOAD_FLAG and SYNC_FLAG
        // are also NOT NULL.
        db.a("CREATE TABLE " + constraint + "\"RECORD\" (" +
                "\"ID\" INTEGER," + // 0: id
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 1: uuid
                "\"PROJECT_ID\" INTEGER," + // 2: project_id
                "\"BIG_TASK_ID\" INTEGER," + // 3: big_task_id
                "\"TASK_ID\" INTEGER," + // 4: task_id
                "\"TYP\" INTEGER," + // 5: typ
                "\"DRAWING_MD5\" TEXT," + // 6: drawing_md5
                "\"POS_X\" INTEGER," + // 7: pos_x
                "\"POS_Y\" INTEGER," + // 8: pos_y
                "\"CLOSE_AT\" INTEGER," + // 9: close_at
                "\"CLOSE_USER\" INTEGER," + // 10: close_user
                "\"AREA_ID\" INTEGER," + // 11: area_id
                "\"AREA_PATH_AND_ID\" TEXT," + // 12: area_path_and_id
                "\"CHECK_ITEM_CODE\" TEXT," + // 13: check_item_code
                "\"CHECK_ITEM_PATH_AND_CODE\" TEXT," + // 14: check_item_path_and_code
                "\"SENDER_ID\" INTEGER," + // 15: sender_id
                "\"CATEGORY_KEY\" TEXT," + // 16: category_key
                "\"CATEGORY_PATH_AND_KEY\" TEXT," + // 17: category_path_and_key
                "\"ATTACHMENT_MD5_LIST\" TEXT," + // 18: attachment_md5_list
                "\"PHOTO_INFO\" TEXT," + // 19: photo_info
                "\"DESC\" TEXT," + // 20: desc
                "\"CLIENT_CREATE_AT\" INTEGER," + // 21: client_create_at
                "\"CREATE_AT\" INTEGER," + // 22: create_at
                "\"UPDATE_AT\" INTEGER," + // 23: update_at
                "\"DELETE_AT\" INTEGER," + // 24: delete_at
                "\"UPLOAD_FLAG\" INTEGER NOT NULL ," + // 25: upload_flag
                "\"SYNC_FLAG\" INTEGER NOT NULL );"); // 26: sync_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false, dropping a missing table
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD\"";
        db.a(sql);
    }

    /**
     * Mirrors the SQLiteStatement overload below, parameter for parameter, through the Database
     * abstraction's statement type. Each parameter index is the Property ordinal plus one; for
     * example uuid (ordinal 1) goes to parameter 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Record entity) {
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.a(2, uuid);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.a(3, project_id);
        }
 
        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.a(4, big_task_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.a(5, task_id);
        }
 
        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.a(6, typ);
        }
 
        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.a(7, drawing_md5);
        }
 
        Integer pos_x = entity.getPos_x();
        if (pos_x != null) {
            stmt.a(8, pos_x);
        }
 
        Integer pos_y = entity.getPos_y();
        if (pos_y != null) {
            stmt.a(9, pos_y);
        }
 
        Long close_at = entity.getClose_at();
        if (close_at != null) {
            stmt.a(10, close_at);
        }
 
        Long close_user = entity.getClose_user();
        if (close_user != null) {
            stmt.a(11, close_user);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.a(12, area_id);
        }
 
        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.a(13, area_path_and_id);
        }
 
        String check_item_code = entity.getCheck_item_code();
        if (check_item_code != null) {
            stmt.a(14, check_item_code);
        }
 
        String check_item_path_and_code = entity.getCheck_item_path_and_code();
        if (check_item_path_and_code != null) {
            stmt.a(15, check_item_path_and_code);
        }
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.a(16, sender_id);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.a(17, category_key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.a(18, category_path_and_key);
        }
 
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.a(19, attachment_md5_list);
        }
 
        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.a(20, photo_info);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.a(21, desc);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.a(22, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.a(23, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(24, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(25, delete_at);
        }
        // Both primitives are bound unconditionally, and sync_flag becomes 1 for true and 0 for
        // false.
        stmt.a(26, entity.getUpload_flag());
        stmt.a(27, entity.getSync_flag() ? 1L: 0L);
    }

    /**
     * Same mapping for a raw SQLiteStatement. Each nullable field is bound only when it is
     * non-null, so its parameter otherwise stays unbound and SQLite stores NULL in that column.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Record entity) {
        // Bindings persist on a reused statement, so without clearing, a null field in this entity
        // would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // Id goes to parameter 1 even though it is not the key; a null Id leaves the ID column
        // NULL.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null uuid leaves parameter 2 unbound, and the UUID NOT NULL constraint then rejects
        // the insert.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(3, project_id);
        }
 
        Long big_task_id = entity.getBig_task_id();
        if (big_task_id != null) {
            stmt.bindLong(4, big_task_id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(5, task_id);
        }
 
        // Integer fields such as typ, pos_x and pos_y are widened to long for bindLong; readEntity
        // narrows them back with getInt.
        Integer typ = entity.getTyp();
        if (typ != null) {
            stmt.bindLong(6, typ);
        }
 
        String drawing_md5 = entity.getDrawing_md5();
        if (drawing_md5 != null) {
            stmt.bindString(7, drawing_md5);
        }
 
        Integer pos_x = entity.getPos_x();
        if (pos_x != null) {
            stmt.bindLong(8, pos_x);
        }
 
        Integer pos_y = entity.getPos_y();
        if (pos_y != null) {
            stmt.bindLong(9, pos_y);
        }
 
        Long close_at = entity.getClose_at();
        if (close_at != null) {
            stmt.bindLong(10, close_at);
        }
 
        Long close_user = entity.getClose_user();
        if (close_user != null) {
            stmt.bindLong(11, close_user);
        }
 
        Long area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindLong(12, area_id);
        }
 
        String area_path_and_id = entity.getArea_path_and_id();
        if (area_path_and_id != null) {
            stmt.bindString(13, area_path_and_id);
        }
 
        String check_item_code = entity.getCheck_item_code();
        if (check_item_code != null) {
            stmt.bindString(14, check_item_code);
        }
 
        String check_item_path_and_code = entity.getCheck_item_path_and_code();
        if (check_item_path_and_code != null) {
            stmt.bindString(15, check_item_path_and_code);
        }
 
        Long sender_id = entity.getSender_id();
        if (sender_id != null) {
            stmt.bindLong(16, sender_id);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(17, category_key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(18, category_path_and_key);
        }
 
        String attachment_md5_list = entity.getAttachment_md5_list();
        if (attachment_md5_list != null) {
            stmt.bindString(19, attachment_md5_list);
        }
 
        String photo_info = entity.getPhoto_info();
        if (photo_info != null) {
            stmt.bindString(20, photo_info);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(21, desc);
        }
 
        Long client_create_at = entity.getClient_create_at();
        if (client_create_at != null) {
            stmt.bindLong(22, client_create_at);
        }
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(23, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(24, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(25, delete_at);
        }
        stmt.bindLong(26, entity.getUpload_flag());
        // Example: sync_flag true binds 1 and false binds 0; readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(27, entity.getSync_flag() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(Record entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the key column. uuid is at ordinal 1, so with offset 0 it is cursor column 1, and
     * when RECORD's columns start at position 5 it is column 6. A NULL column yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    @Override
    public Record readEntity(Cursor cursor, int offset) {
        Record entity = new Record(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // project_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // big_task_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // task_id
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // typ
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // drawing_md5
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // pos_x
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // pos_y
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // close_at
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // close_user
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // area_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // area_path_and_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // check_item_code
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // check_item_path_and_code
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // sender_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // category_key
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // category_path_and_key
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // attachment_md5_list
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // photo_info
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // desc
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // client_create_at
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // create_at
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // update_at
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // delete_at
            cursor.getInt(offset + 25), // upload_flag
            cursor.getShort(offset + 26) != 0 // sync_flag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Record entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProject_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setBig_task_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTask_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTyp(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDrawing_md5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPos_x(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPos_y(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setClose_at(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setClose_user(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setArea_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setArea_path_and_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCheck_item_code(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCheck_item_path_and_code(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSender_id(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setCategory_key(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCategory_path_and_key(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAttachment_md5_list(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPhoto_info(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDesc(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setClient_create_at(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setCreate_at(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setUpdate_at(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setDelete_at(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        // No isNull check is needed because the column is NOT NULL and always holds a value.
        entity.setUpload_flag(cursor.getInt(offset + 25));
        // Any nonzero stored value reads as true; for example 1 becomes true and 0 becomes false.
        entity.setSync_flag(cursor.getShort(offset + 26) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(Record entity, long rowId) {
        return entity.getUuid();
    }
    
    @Override
    public String getKey(Record entity) {
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Record entity) {
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
