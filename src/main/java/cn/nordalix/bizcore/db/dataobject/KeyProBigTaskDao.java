/*
 * Maps KeyProBigTask objects to the 13-column KEY_PRO_BIG_TASK table for greenDAO's AbstractDao,
 * keyed by a Long stored as the SQLite row id in "_id". Most fields are nullable Long, Integer or
 * String values and are written as SQL NULL when absent. The one boolean, is_active, is stored as
 * a required integer 1 or 0. The bindValues overloads and the readEntity and readKey readers all
 * depend on the column positions fixed by the Properties ordinals, with bind index always ordinal
 * + 1. updateKeyAfterInsert writes the assigned row id back onto the entity after an insert.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProBigTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KEY_PRO_BIG_TASK".
*/
public class KeyProBigTaskDao extends AbstractDao<KeyProBigTask, Long> {

    /**
     * Must equal the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "KEY_PRO_BIG_TASK";

    /**
     * Properties of entity KeyProBigTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary key. Its "_id" column aliases the SQLite rowid, so a null id is filled in on
         * insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Project_id = new Property(1, Long.class, "project_id", false, "PROJECT_ID");
        public final static Property Production_manager_id = new Property(2, Long.class, "production_manager_id", false, "PRODUCTION_MANAGER_ID");
        public final static Property Person_in_charge_id = new Property(3, Long.class, "person_in_charge_id", false, "PERSON_IN_CHARGE_ID");
        /**
         * Plain TEXT columns. Any structure inside the string is left to callers, and the DAO
         * stores and returns it unchanged.
         */
        public final static Property Category_keys = new Property(4, String.class, "category_keys", false, "CATEGORY_KEYS");
        public final static Property Area_ids = new Property(5, String.class, "area_ids", false, "AREA_IDS");
        public final static Property Plan_start_on = new Property(6, Long.class, "plan_start_on", false, "PLAN_START_ON");
        public final static Property Plan_end_on = new Property(7, Long.class, "plan_end_on", false, "PLAN_END_ON");
        /**
         * Nullable Integer in Java, stored in an INTEGER column and bound through bindLong by
         * widening.
         */
        public final static Property Status = new Property(8, Integer.class, "status", false, "STATUS");
        /**
         * Primitive boolean, so its column is NOT NULL and the DAO converts it to and from 1 or 0.
         */
        public final static Property Is_active = new Property(9, boolean.class, "is_active", false, "IS_ACTIVE");
        public final static Property Create_at = new Property(10, Long.class, "create_at", false, "CREATE_AT");
        public final static Property Update_at = new Property(11, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(12, Long.class, "delete_at", false, "DELETE_AT");
    }


    public KeyProBigTaskDao(DaoConfig config) {
        super(config);
    }
    
    public KeyProBigTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the contract for every offset + n read below. Appending a column
        // needs a new ordinal 13 and index 14, not an insertion in the middle.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_BIG_TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROJECT_ID\" INTEGER," + // 1: project_id
                "\"PRODUCTION_MANAGER_ID\" INTEGER," + // 2: production_manager_id
                "\"PERSON_IN_CHARGE_ID\" INTEGER," + // 3: person_in_charge_id
                "\"CATEGORY_KEYS\" TEXT," + // 4: category_keys
                "\"AREA_IDS\" TEXT," + // 5: area_ids
                "\"PLAN_START_ON\" INTEGER," + // 6: plan_start_on
                "\"PLAN_END_ON\" INTEGER," + // 7: plan_end_on
                "\"STATUS\" INTEGER," + // 8: status
                "\"IS_ACTIVE\" INTEGER NOT NULL ," + // 9: is_active
                "\"CREATE_AT\" INTEGER," + // 10: create_at
                "\"UPDATE_AT\" INTEGER," + // 11: update_at
                "\"DELETE_AT\" INTEGER);"); // 12: delete_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_BIG_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProBigTask entity) {
        // Clears leftovers from the previous entity so that each null field skipped below becomes
        // SQL NULL, not the last row's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so SQLite assigns the next row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }
 
        Long production_manager_id = entity.getProduction_manager_id();
        if (production_manager_id != null) {
            stmt.bindLong(3, production_manager_id);
        }
 
        Long person_in_charge_id = entity.getPerson_in_charge_id();
        if (person_in_charge_id != null) {
            stmt.bindLong(4, person_in_charge_id);
        }
 
        String category_keys = entity.getCategory_keys();
        if (category_keys != null) {
            stmt.bindString(5, category_keys);
        }
 
        String area_ids = entity.getArea_ids();
        if (area_ids != null) {
            stmt.bindString(6, area_ids);
        }
 
        Long plan_start_on = entity.getPlan_start_on();
        if (plan_start_on != null) {
            stmt.bindLong(7, plan_start_on);
        }
 
        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(8, plan_end_on);
        }
 
        // An Integer has no bindInt here, so it is bound as a long. Example: status 2 is bound as
        // 2L and read back with getInt as 2.
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }
        // Always bound, since the field is primitive: true becomes 1L and false becomes 0L, which
        // satisfies the NOT NULL column.
        stmt.bindLong(10, entity.getIs_active() ? 1L: 0L);
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(11, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(12, update_at);
        }
 
        // Stored as NULL when absent, so a null value and 0 remain distinguishable on read.
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(13, delete_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProBigTask entity) {
        // Same binding sequence as the DatabaseStatement overload, used with Android's native
        // SQLiteStatement. Indices 1 to 13 must stay aligned across both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long project_id = entity.getProject_id();
        if (project_id != null) {
            stmt.bindLong(2, project_id);
        }
 
        Long production_manager_id = entity.getProduction_manager_id();
        if (production_manager_id != null) {
            stmt.bindLong(3, production_manager_id);
        }
 
        Long person_in_charge_id = entity.getPerson_in_charge_id();
        if (person_in_charge_id != null) {
            stmt.bindLong(4, person_in_charge_id);
        }
 
        String category_keys = entity.getCategory_keys();
        if (category_keys != null) {
            stmt.bindString(5, category_keys);
        }
 
        String area_ids = entity.getArea_ids();
        if (area_ids != null) {
            stmt.bindString(6, area_ids);
        }
 
        Long plan_start_on = entity.getPlan_start_on();
        if (plan_start_on != null) {
            stmt.bindLong(7, plan_start_on);
        }
 
        Long plan_end_on = entity.getPlan_end_on();
        if (plan_end_on != null) {
            stmt.bindLong(8, plan_end_on);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }
        // Same 1/0 encoding as the other overload. Changing one alone would make rows differ
        // depending on which statement type AbstractDao uses.
        stmt.bindLong(10, entity.getIs_active() ? 1L: 0L);
 
        Long create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindLong(11, create_at);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(12, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(13, delete_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns only the "_id" value at offset, or null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KeyProBigTask readEntity(Cursor cursor, int offset) {
        // One argument per column, in ordinal order. Nullable columns go through isNull first so
        // that NULL becomes a Java null, not 0. offset shifts all thirteen reads when this table's
        // columns do not start at index 0.
        KeyProBigTask entity = new KeyProBigTask(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // project_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // production_manager_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // person_in_charge_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // category_keys
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // area_ids
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // plan_start_on
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // plan_end_on
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // status
            cursor.getShort(offset + 9) != 0, // is_active
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // create_at
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // update_at
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // delete_at
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeyProBigTask entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProject_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProduction_manager_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPerson_in_charge_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCategory_keys(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArea_ids(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlan_start_on(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPlan_end_on(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // Any nonzero stored value reads as true. Example: 1 gives true, 0 gives false, and 2, if
        // ever written by other SQL, also gives true.
        entity.setIs_active(cursor.getShort(offset + 9) != 0);
        entity.setCreate_at(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setUpdate_at(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setDelete_at(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(KeyProBigTask entity, long rowId) {
        // Copies the newly assigned row id into the entity, so the object in memory carries its
        // database key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KeyProBigTask entity) {
        // Returns null for a null entity, and also for an entity whose id has not yet been
        // assigned.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
 
    /** @inheritdoc */
    @Override
    public boolean hasKey(KeyProBigTask entity) {
        // Requires a non-null entity. It returns false until an id is set manually or assigned by
        // an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Fixed at true, the same as the other DAOs here.
        return true;
    }
    
}
