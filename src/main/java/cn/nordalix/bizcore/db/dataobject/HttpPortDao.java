/*
 * Maps HttpPort objects to rows of the HTTP_PORT table for greenDAO's AbstractDao, with a Long key
 * stored in the "_id" column. Writing goes through the bindValues overloads and reading through
 * readKey and readEntity, all using the column positions fixed in Properties. Inserting an entity
 * without an id lets SQLite assign one, and updateKeyAfterInsert copies it back onto the entity.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.HttpPort;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by Long. The key is the SQLite row id itself, not a separate unique column.
 */
public class HttpPortDao extends AbstractDao<HttpPort, Long> {

    public static final String TABLENAME = "HTTP_PORT";


    public static class Properties {
        /**
         * Its column is named "_id" rather than "ID", matching the name in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Port_key = new Property(1, String.class, "port_key", false, "PORT_KEY");
        public final static Property Target1 = new Property(2, String.class, "target1", false, "TARGET1");
        public final static Property Target2 = new Property(3, String.class, "target2", false, "TARGET2");
        public final static Property Updated_second = new Property(4, Long.class, "updated_second", false, "UPDATED_SECOND");
    }


    public HttpPortDao(DaoConfig config) {
        super(config);
    }
    
    public HttpPortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "INTEGER PRIMARY KEY" makes "_id" an alias of SQLite's rowid, so inserting a NULL there
        // makes SQLite pick a new unique id.
        db.execSQL("CREATE TABLE " + constraint + "\"HTTP_PORT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PORT_KEY\" TEXT," + // 1: port_key
                "\"TARGET1\" TEXT," + // 2: target1
                "\"TARGET2\" TEXT," + // 3: target2
                "\"UPDATED_SECOND\" INTEGER);"); // 4: updated_second
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HTTP_PORT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HttpPort entity) {
        // Clearing stale bindings means every skipped null field below goes in as SQL NULL. For id
        // that triggers automatic id assignment.
        stmt.clearBindings();

        // When id is null the parameter stays unbound, so the insert gets a fresh row id. A set id
        // inserts or replaces at exactly that id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String port_key = entity.getPort_key();
        if (port_key != null) {
            stmt.bindString(2, port_key);
        }
 
        String target1 = entity.getTarget1();
        if (target1 != null) {
            stmt.bindString(3, target1);
        }
 
        String target2 = entity.getTarget2();
        if (target2 != null) {
            stmt.bindString(4, target2);
        }
 
        // Optional Long, so a missing value is stored as NULL, not 0.
        Long updated_second = entity.getUpdated_second();
        if (updated_second != null) {
            stmt.bindLong(5, updated_second);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HttpPort entity) {
        // Mirrors the DatabaseStatement overload with the same indices 1 to 5, for Android's
        // native SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String port_key = entity.getPort_key();
        if (port_key != null) {
            stmt.bindString(2, port_key);
        }
 
        String target1 = entity.getTarget1();
        if (target1 != null) {
            stmt.bindString(3, target1);
        }
 
        String target2 = entity.getTarget2();
        if (target2 != null) {
            stmt.bindString(4, target2);
        }
 
        Long updated_second = entity.getUpdated_second();
        if (updated_second != null) {
            stmt.bindLong(5, updated_second);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL "_id". Otherwise it returns the row id as a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HttpPort readEntity(Cursor cursor, int offset) {
        // All five fields are nullable objects, so each column is checked with isNull before its
        // getter. The argument order follows the Properties ordinals.
        HttpPort entity = new HttpPort(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // port_key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // target1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // target2
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // updated_second
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HttpPort entity, int offset) {
        // Refreshes an existing instance in place, in the same column order as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPort_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTarget1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTarget2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdated_second(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HttpPort entity, long rowId) {
        // Stores the row id SQLite just assigned on the entity and returns it as the key. Example:
        // inserting an entity with null id into a table whose largest id is 7 normally gets rowId
        // 8, after which getId() returns 8.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HttpPort entity) {
        // Null-tolerant, returning null for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
 
    /** @inheritdoc */
    @Override
    public boolean hasKey(HttpPort entity) {
        // False for an entity not yet inserted with an automatic id. The entity itself must be
        // non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always true here, as for the other DAOs.
        return true;
    }
    
}
