/*
 * Maps Project objects to rows of the PROJECT table, keyed by a numeric ID that SQLite can
 * generate. Columns 0 to 4 line up across Properties, createTable, both bindValues methods
 * (parameters 1 to 5) and both readEntity methods (offset plus 0 to 4). name and team_id are
 * required and handled without null checks, while id, update_at and delete_at may be null. After
 * an insert, the generated row id is written back into the entity.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "PROJECT".
*/
public class ProjectDao extends a_2<Project, Long> {

    public static final String TABLENAME = "PROJECT";

    /**
     * Properties of entity Project.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key property and maps to the ID column.
         */
        public final static f Id = new f(0, Long.class, "id", true, "ID");
        public final static f Name = new f(1, String.class, "name", false, "NAME");
        /**
         * Team_id is primitive long, so it is never null, matching its NOT NULL column.
         */
        public final static f Team_id = new f(2, long.class, "team_id", false, "TEAM_ID");
        public final static f Update_at = new f(3, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(4, Long.class, "delete_at", false, "DELETE_AT");
    }


    public ProjectDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public ProjectDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY, so SQLite treats it as the row id and fills it in when it is
        // NULL on insert. NAME and TEAM_ID reject NULL.
        db.a("CREATE TABLE " + constraint + "\"PROJECT\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"TEAM_ID\" INTEGER NOT NULL ," + // 2: team_id
                "\"UPDATE_AT\" INTEGER," + // 3: update_at
                "\"DELETE_AT\" INTEGER);"); // 4: delete_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJECT\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(c stmt, Project entity) {
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        // name and team_id are bound without null checks, as their columns are NOT NULL.
        stmt.a(2, entity.getName());
        stmt.a(3, entity.getTeam_id());
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(4, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(5, delete_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Project entity) {
        stmt.clearBindings();
 
        // When id is null it stays unbound and SQLite picks the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString throws on a null string, so name must be set before the project is
        // saved.
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getTeam_id());
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(4, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(5, delete_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Project readEntity(Cursor cursor, int offset) {
        // name and team_id are read without isNull because they cannot be NULL. id, update_at and
        // delete_at turn SQL NULL into null.
        Project entity = new Project(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // team_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // update_at
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // delete_at
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Project entity, int offset) {
        // Refreshes an existing Project from the same five columns, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setTeam_id(cursor.getLong(offset + 2));
        entity.setUpdate_at(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDelete_at(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Project entity, long rowId) {
        // Copies the row id SQLite assigned into the entity. A project inserted with a null id
        // then carries its new id, for example 15.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Project entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Project entity) {
        // entity must not be null. A null id marks a project without a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
