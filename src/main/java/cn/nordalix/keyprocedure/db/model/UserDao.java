/*
 * Maps User objects to the USER table, which holds required user_name and real_name texts,
 * optional email and mobile texts, and two optional INTEGER fields. The bindValues overloads write
 * the fields to parameters 1 to 7, and readKey and both readEntity methods read them from a cursor
 * starting at an offset, all in the column order given by Properties. updateKeyAfterInsert copies
 * the inserted row's id back into the entity.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.f;

/**
 * DAO for table "USER".
 */
public class UserDao extends a_2<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.
     */
    public static class Properties {
        /**
         * Only Id has true as its fourth argument, and its last argument, ID, is the key column
         * name used in the CREATE TABLE below.
         */
        public final static f Id = new f(0, Long.class, "id", true, "ID");
        public final static f User_name = new f(1, String.class, "user_name", false, "USER_NAME");
        public final static f Real_name = new f(2, String.class, "real_name", false, "REAL_NAME");
        public final static f Email = new f(3, String.class, "email", false, "EMAIL");
        public final static f Mobile = new f(4, String.class, "mobile", false, "MOBILE");
        public final static f Update_at = new f(5, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(6, Long.class, "delete_at", false, "DELETE_AT");
    }


    public UserDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }

    public UserDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is an INTEGER PRIMARY KEY, so a row inserted with a NULL id receives a fresh id from
        // SQLite. USER_NAME and REAL_NAME are the only NOT NULL columns.
        db.a("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_NAME\" TEXT NOT NULL ," + // 1: user_name
                "\"REAL_NAME\" TEXT NOT NULL ," + // 2: real_name
                "\"EMAIL\" TEXT," + // 3: email
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"UPDATE_AT\" INTEGER," + // 5: update_at
                "\"DELETE_AT\" INTEGER);"); // 6: delete_at
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent is an error rather than a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(c stmt, User entity) {
        stmt.d();

        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        // user_name and real_name are written without a guard, while the optional fields below are
        // skipped when null. Positions match the SQLiteStatement overload.
        stmt.a(2, entity.getUser_name());
        stmt.a(3, entity.getReal_name());

        String email = entity.getEmail();
        if (email != null) {
            stmt.a(4, email);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.a(5, mobile);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(6, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(7, delete_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Clearing before binding matters for a reused statement, because an email or mobile left
        // null here would otherwise keep the previous user's text.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // bindString throws IllegalArgumentException for null, so both names must be set before an
        // insert or update.
        stmt.bindString(2, entity.getUser_name());
        stmt.bindString(3, entity.getReal_name());

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }

        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(6, update_at);
        }

        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(7, delete_at);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // user_name and real_name are read without isNull because the schema forbids NULL there.
        // Email and mobile go through isNull, so a missing value reads as null.
        User entity = new User(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // user_name
                cursor.getString(offset + 2), // real_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // update_at
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // delete_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills the given User in place, overwriting every field; an optional field becomes null
        // when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_name(cursor.getString(offset + 1));
        entity.setReal_name(cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdate_at(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDelete_at(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Writes the row id SQLite assigned into the entity, so after an insert getKey returns it
        // and hasKey is true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Unlike getKey, this does not tolerate a null entity. A User whose id is null counts as
        // having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
