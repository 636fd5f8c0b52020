/*
 * Maps CombineModule entities to rows of the COMBINE_MODULE table through greenDAO's AbstractDao,
 * keyed by a Long stored in the _id column. bindValues writes the eight fields to 1-based
 * parameters in column order, and readEntity reads them back from 0-based cursor columns shifted
 * by an offset. After an insert, updateKeyAfterInsert copies the row id SQLite assigned back into
 * the entity. The session given to the two-argument constructor is passed only to the superclass,
 * and no relationship queries are defined.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.combine.CombineModule;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMBINE_MODULE".
*/
public class CombineModuleDao extends AbstractDao<CombineModule, Long> {

    /**
     * Same table name that createTable and dropTable write literally into their SQL.
     */
    public static final String TABLENAME = "COMBINE_MODULE";

    /**
     * Properties of entity CombineModule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * App_id is the primary key and maps to the column _id rather than APP_ID. Its ordinal 0
         * is both the cursor column index and, plus one, the statement parameter index.
         */
        public final static Property App_id = new Property(0, Long.class, "app_id", true, "_id");
        public final static Property App_name = new Property(1, String.class, "app_name", false, "APP_NAME");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(3, String.class, "logo", false, "LOGO");
        public final static Property App_type = new Property(4, String.class, "app_type", false, "APP_TYPE");
        public final static Property App_org_url = new Property(5, String.class, "app_org_url", false, "APP_ORG_URL");
        public final static Property App_company_url = new Property(6, String.class, "app_company_url", false, "APP_COMPANY_URL");
        public final static Property App_project_url = new Property(7, String.class, "app_project_url", false, "APP_PROJECT_URL");
    }


    public CombineModuleDao(DaoConfig config) {
        super(config);
    }
    
    public CombineModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so inserting a
        // row with a NULL _id gives it a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"COMBINE_MODULE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: app_id
                "\"APP_NAME\" TEXT," + // 1: app_name
                "\"NAME\" TEXT," + // 2: name
                "\"LOGO\" TEXT," + // 3: logo
                "\"APP_TYPE\" TEXT," + // 4: app_type
                "\"APP_ORG_URL\" TEXT," + // 5: app_org_url
                "\"APP_COMPANY_URL\" TEXT," + // 6: app_company_url
                "\"APP_PROJECT_URL\" TEXT);"); // 7: app_project_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMBINE_MODULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CombineModule entity) {
        // Clearing matters because skipped fields must bind as NULL. A null app_id in particular
        // must leave parameter 1 NULL so SQLite assigns the id.
        stmt.clearBindings();
 
        Long app_id = entity.getApp_id();
        if (app_id != null) {
            stmt.bindLong(1, app_id);
        }
 
        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(2, app_name);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }
 
        String app_type = entity.getApp_type();
        if (app_type != null) {
            stmt.bindString(5, app_type);
        }
 
        String app_org_url = entity.getApp_org_url();
        if (app_org_url != null) {
            stmt.bindString(6, app_org_url);
        }
 
        String app_company_url = entity.getApp_company_url();
        if (app_company_url != null) {
            stmt.bindString(7, app_company_url);
        }
 
        String app_project_url = entity.getApp_project_url();
        if (app_project_url != null) {
            stmt.bindString(8, app_project_url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CombineModule entity) {
        // Mirrors the DatabaseStatement overload, so any column change must be made in both.
        stmt.clearBindings();
 
        Long app_id = entity.getApp_id();
        if (app_id != null) {
            stmt.bindLong(1, app_id);
        }
 
        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(2, app_name);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(4, logo);
        }
 
        String app_type = entity.getApp_type();
        if (app_type != null) {
            stmt.bindString(5, app_type);
        }
 
        String app_org_url = entity.getApp_org_url();
        if (app_org_url != null) {
            stmt.bindString(6, app_org_url);
        }
 
        String app_company_url = entity.getApp_company_url();
        if (app_company_url != null) {
            stmt.bindString(7, app_company_url);
        }
 
        String app_project_url = entity.getApp_project_url();
        if (app_project_url != null) {
            stmt.bindString(8, app_project_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column, so it is read at offset + 0; a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CombineModule readEntity(Cursor cursor, int offset) {
        // Every column is nullable, so each read is guarded by isNull to turn SQL NULL into a Java
        // null.
        CombineModule entity = new CombineModule( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // app_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // app_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // app_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // app_org_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // app_company_url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // app_project_url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CombineModule entity, int offset) {
        // Overwrites every field of an existing object, in the same column order as the
        // constructor path above.
        entity.setApp_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApp_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setApp_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setApp_org_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setApp_company_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setApp_project_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CombineModule entity, long rowId) {
        // Writes the row id from the insert into the entity and returns it as the key. For
        // example, inserting an entity with a null app_id into an empty table gives rowId 1, so
        // app_id becomes 1.
        entity.setApp_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CombineModule entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getApp_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CombineModule entity) {
        // Reports false for an entity whose id has not yet been set by an insert; entity itself
        // must be non-null.
        return entity.getApp_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true declares CombineModule objects updatable, matching the in-place
        // readEntity overload.
        return true;
    }
    
}
