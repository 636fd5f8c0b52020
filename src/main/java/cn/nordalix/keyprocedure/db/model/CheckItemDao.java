/*
 * Maps CheckItem objects to rows of the CHECK_ITEM table and back, keyed by the text column KEY.
 * createTable and dropTable issue the table's DDL. The two bindValues overloads write an entity's
 * fields into statement slots 1 to 12 in column order, and readKey and the readEntity pair read
 * them back from cursor columns offset+0 to offset+11. Items form a tree through FATHER_KEY:
 * _queryCheckItem_Children finds the rows whose FATHER_KEY equals a given key, and the deep-load
 * methods join each row to its father in a single query. The deep-load methods and attachEntity
 * rely on the daoSession handed to the second constructor.
 */
package cn.nordalix.keyprocedure.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.a.c;
import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.b.d;
import org.greenrobot.greendao.c.g;
import org.greenrobot.greendao.c.h;
import org.greenrobot.greendao.c.j;
import org.greenrobot.greendao.f;

/**
 * DAO for table "CHECK_ITEM".
*/
public class CheckItemDao extends a_2<CheckItem, String> {

    /**
     * The SQL strings below spell the table name out instead of reading this constant, so renaming
     * the table means changing both.
     */
    public static final String TABLENAME = "CHECK_ITEM";

    /**
     * Properties of entity CheckItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each entry is its column ordinal and the last is its column name;
         * ordinals 0 to 11 match the numbered comments in createTable and the offsets in
         * readEntity, so all three must move together. Only Key has true as its fourth argument,
         * in line with KEY being the sole primary key.
         */
        public final static f Father_key = new f(0, String.class, "father_key", false, "FATHER_KEY");
        public final static f Key = new f(1, String.class, "key", true, "KEY");
        public final static f Path = new f(2, String.class, "path", false, "PATH");
        /**
         * Team_id is the only entry with a primitive type, in line with TEAM_ID being NOT NULL; it
         * is bound and read without any null check.
         */
        public final static f Team_id = new f(3, long.class, "team_id", false, "TEAM_ID");
        public final static f Order = new f(4, String.class, "order", false, "ORDER");
        /**
         * Root_category_id is an Integer while the other numeric fields are Long, so readEntity
         * reads it with getInt rather than getLong.
         */
        public final static f Root_category_id = new f(5, Integer.class, "root_category_id", false, "ROOT_CATEGORY_ID");
        public final static f Category_key = new f(6, String.class, "category_key", false, "CATEGORY_KEY");
        public final static f Name = new f(7, String.class, "name", false, "NAME");
        public final static f Desc = new f(8, String.class, "desc", false, "DESC");
        public final static f Common_issues = new f(9, String.class, "common_issues", false, "COMMON_ISSUES");
        public final static f Update_at = new f(10, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(11, Long.class, "delete_at", false, "DELETE_AT");
    }

    /**
     * Set only by the two-argument constructor and null otherwise; getSelectDeep and
     * loadCurrentDeep dereference it, so a DAO built with the one-argument constructor cannot run
     * the deep queries.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryCheckItem_Children and reused by every later call.
     */
    private g<CheckItem> checkItem_ChildrenQuery;

    public CheckItemDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public CheckItemDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every identifier is double-quoted because ORDER and DESC are SQL keywords and would not
        // parse as bare column names. KEY is the text primary key, and TEAM_ID is the only other
        // NOT NULL column.
        db.a("CREATE TABLE " + constraint + "\"CHECK_ITEM\" (" + //
                "\"FATHER_KEY\" TEXT," + // 0: father_key
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 1: key
                "\"PATH\" TEXT," + // 2: path
                "\"TEAM_ID\" INTEGER NOT NULL ," + // 3: team_id
                "\"ORDER\" TEXT," + // 4: order
                "\"ROOT_CATEGORY_ID\" INTEGER," + // 5: root_category_id
                "\"CATEGORY_KEY\" TEXT," + // 6: category_key
                "\"NAME\" TEXT," + // 7: name
                "\"DESC\" TEXT," + // 8: desc
                "\"COMMON_ISSUES\" TEXT," + // 9: common_issues
                "\"UPDATE_AT\" INTEGER," + // 10: update_at
                "\"DELETE_AT\" INTEGER);"); // 11: delete_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is missing; with true the
        // drop is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_ITEM\"";
        db.a(sql);
    }

    /**
     * Fills slot n with the property of ordinal n-1, so FATHER_KEY goes in slot 1 and DELETE_AT in
     * slot 12. This is the same layout as the SQLiteStatement overload below, and the two must be
     * changed together.
     */
    @Override
    protected final void bindValues(c stmt, CheckItem entity) {
        stmt.d();
 
        String father_key = entity.getFather_key();
        if (father_key != null) {
            stmt.a(1, father_key);
        }
 
        String key = entity.getKey();
        if (key != null) {
            // A null key leaves slot 2 unbound, and because KEY is declared NOT NULL the database
            // rejects such a row.
            stmt.a(2, key);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.a(3, path);
        }
        // No null branch here: team_id is a primitive long and is bound in every call.
        stmt.a(4, entity.getTeam_id());
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.a(5, order);
        }
 
        Integer root_category_id = entity.getRoot_category_id();
        if (root_category_id != null) {
            stmt.a(6, root_category_id);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.a(7, category_key);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.a(8, name);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.a(9, desc);
        }
 
        String common_issues = entity.getCommon_issues();
        if (common_issues != null) {
            stmt.a(10, common_issues);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.a(11, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.a(12, delete_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckItem entity) {
        // Clearing first matters because null fields are skipped rather than bound. Without it, a
        // slot this entity skips would keep the value bound for the previous entity; after
        // clearing, that slot is NULL.
        stmt.clearBindings();
 
        String father_key = entity.getFather_key();
        if (father_key != null) {
            stmt.bindString(1, father_key);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        stmt.bindLong(4, entity.getTeam_id());
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(5, order);
        }
 
        Integer root_category_id = entity.getRoot_category_id();
        if (root_category_id != null) {
            // The Integer widens to long for bindLong, and readEntity narrows it back with getInt.
            stmt.bindLong(6, root_category_id);
        }
 
        String category_key = entity.getCategory_key();
        if (category_key != null) {
            stmt.bindString(7, category_key);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(9, desc);
        }
 
        String common_issues = entity.getCommon_issues();
        if (common_issues != null) {
            stmt.bindString(10, common_issues);
        }
 
        Long update_at = entity.getUpdate_at();
        if (update_at != null) {
            stmt.bindLong(11, update_at);
        }
 
        Long delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindLong(12, delete_at);
        }
    }

    /**
     * Runs the base attach first, then hands the entity this DAO's session, which is null if the
     * one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(CheckItem entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    public CheckItem readEntity(Cursor cursor, int offset) {
        CheckItem entity = new CheckItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // father_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.getLong(offset + 3), // team_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // order
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // root_category_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // category_key
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // desc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // common_issues
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // update_at
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // delete_at
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckItem entity, int offset) {
        entity.setFather_key(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeam_id(cursor.getLong(offset + 3));
        entity.setOrder(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoot_category_id(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCategory_key(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDesc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCommon_issues(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdate_at(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setDelete_at(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CheckItem entity, long rowId) {
        return entity.getKey();
    }
    
    @Override
    public String getKey(CheckItem entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckItem entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

    /** Internal query to resolve the "children" to-many relationship of CheckItem. */
    public List<CheckItem> _queryCheckItem_Children(String father_key) {
        synchronized (this) {
            if (checkItem_ChildrenQuery == null) {
                h<CheckItem> queryBuilder = queryBuilder();
                queryBuilder.a(Properties.Father_key.a((Object) null), new j[0]);
                checkItem_ChildrenQuery = queryBuilder.b();
            }
        }
        g<CheckItem> query = checkItem_ChildrenQuery.b();
        query.c(0, father_key);
        return query.c();
    }

    /**
     * SELECT text for the deep queries, built once by getSelectDeep and reused on every later
     * call.
     */
    private String selectDeep;

    /**
     * Builds the SELECT list from the columns of T, the item, followed by the columns of T0, its
     * father, which is another row of the same table.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            d.a(builder, "T", getAllColumns());
            builder.append(',');
            // T0's column list comes from the session's CheckItem DAO, so the father's columns
            // follow directly after the item's own; loadCurrentDeep depends on that order.
            d.a(builder, "T0", daoSession.getCheckItemDao().getAllColumns());
            builder.append(" FROM CHECK_ITEM T");
            // The LEFT JOIN keeps items whose FATHER_KEY is null or matches no row; for those
            // items all T0 columns come back null.
            builder.append(" LEFT JOIN CHECK_ITEM T0 ON T.\"FATHER_KEY\"=T0.\"KEY\"");
            // The trailing space lets callers append a WHERE clause directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined row: the item from column 0, then the father starting at the first column
     * after the item's own, at offset getAllColumns().length. It then links the two with
     * setFather.
     */
    protected CheckItem loadCurrentDeep(Cursor cursor, boolean lock) {
        CheckItem entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        CheckItem father = loadCurrentOther(daoSession.getCheckItemDao(), cursor, offset);
        entity.setFather(father);

        return entity;    
    }

    /**
     * Loads one item with its father by primary key. A null key returns null before any query
     * runs; otherwise the key is passed as its decimal string, the single bind argument of the
     * appended WHERE clause.
     */
    public CheckItem loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        d.b(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.a(sql, keyArray);
        
        try {
            // No row gives null, and a second row raises IllegalStateException with the row count.
            // The finally block closes the cursor on all three paths.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // The second argument is true here, whereas loadAllDeepFromCursor passes false for
            // each row.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new CheckItem objects. */
    public List<CheckItem> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<CheckItem> list = new ArrayList<CheckItem>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.b();
                identityScope.a(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.c();
                }
            }
        }
        return list;
    }

    /**
     * Same as loadAllDeepFromCursor, but closes the cursor in finally, also when loading throws.
     */
    protected List<CheckItem> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CheckItem> queryDeep(String where, String... selectionArg) {
        Cursor cursor = db.a(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
