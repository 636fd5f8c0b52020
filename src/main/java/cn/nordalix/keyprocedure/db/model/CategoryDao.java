/*
 * Maps Category objects to rows of the CATEGORY table, whose primary key is the text KEY column
 * rather than the numeric ID, and adds a father link and a children lookup. Rows are written by
 * the bindValues overloads and read by readEntity, with Properties ordinal n at bind position n+1
 * and cursor column offset+n. The deep loaders run a self-join that pairs each row with the row
 * whose KEY equals its FATHER_KEY, read the child from the first half of the row and the father
 * from the second, and attach the father to the child. The DaoSession kept by the two-argument
 * constructor is handed to each attached entity and supplies the DAO for the father's columns, so
 * the deep methods need that constructor.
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
 * DAO for table "CATEGORY".
*/
public class CategoryDao extends a_2<Category, String> {

    /**
     * The table name is written as literal text in the SQL below, including the FROM and JOIN of
     * getSelectDeep, so a rename must reach each of them.
     */
    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Key is flagged as the primary key; Id is an ordinary nullable column here, and
         * readKey reads ordinal 2, not 0.
         */
        public final static f Id = new f(0, Long.class, "id", false, "ID");
        public final static f Father_key = new f(1, String.class, "father_key", false, "FATHER_KEY");
        public final static f Key = new f(2, String.class, "key", true, "KEY");
        public final static f Path = new f(3, String.class, "path", false, "PATH");
        public final static f Cls = new f(4, Integer.class, "cls", false, "CLS");
        public final static f Root_category_id = new f(5, Long.class, "root_category_id", false, "ROOT_CATEGORY_ID");
        /**
         * Team_id is declared with primitive long, matching its NOT NULL column; it is bound and
         * read without null checks.
         */
        public final static f Team_id = new f(6, long.class, "team_id", false, "TEAM_ID");
        public final static f Order = new f(7, String.class, "order", false, "ORDER");
        public final static f Name = new f(8, String.class, "name", false, "NAME");
        public final static f Desc = new f(9, String.class, "desc", false, "DESC");
        public final static f Update_at = new f(10, Long.class, "update_at", false, "UPDATE_AT");
        public final static f Delete_at = new f(11, Long.class, "delete_at", false, "DELETE_AT");
    }

    /**
     * Set only by the two-argument constructor and null after the one-argument one; attachEntity,
     * getSelectDeep and loadCurrentDeep all read it.
     */
    private DaoSession daoSession;

    /**
     * Cache for the deep SELECT text, built on the first call to getSelectDeep and reused by every
     * later call.
     */
    private String selectDeep;


    public CategoryDao(org.greenrobot.greendao.b.a_2 config) {
        super(config);
    }
    
    public CategoryDao(org.greenrobot.greendao.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEY is TEXT PRIMARY KEY NOT NULL, so it is not a rowid alias: SQLite keeps a separate
        // rowid, and each KEY value may appear only once in the table.
        db.a("CREATE TABLE " + constraint + "\"CATEGORY\" (" +
                "\"ID\" INTEGER," + // 0: id
                "\"FATHER_KEY\" TEXT," + // 1: father_key
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 2: key
                "\"PATH\" TEXT," + // 3: path
                "\"CLS\" INTEGER," + // 4: cls
                "\"ROOT_CATEGORY_ID\" INTEGER," + // 5: root_category_id
                "\"TEAM_ID\" INTEGER NOT NULL ," + // 6: team_id
                "\"ORDER\" TEXT," + // 7: order
                "\"NAME\" TEXT NOT NULL ," + // 8: name
                "\"DESC\" TEXT," + // 9: desc
                "\"UPDATE_AT\" INTEGER," + // 10: update_at
                "\"DELETE_AT\" INTEGER);"); // 11: delete_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY\"";
        db.a(sql);
    }

    /**
     * Same positions and null handling as the SQLiteStatement overload below; change both
     * together.
     */
    @Override
    protected final void bindValues(c stmt, Category entity) {
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String father_key = entity.getFather_key();
        if (father_key != null) {
            stmt.a(2, father_key);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.a(3, key);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.a(4, path);
        }
 
        Integer cls = entity.getCls();
        if (cls != null) {
            stmt.a(5, cls);
        }
 
        Long root_category_id = entity.getRoot_category_id();
        if (root_category_id != null) {
            stmt.a(6, root_category_id);
        }
        stmt.a(7, entity.getTeam_id());
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.a(8, order);
        }
        stmt.a(9, entity.getName());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.a(10, desc);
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
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        // Sets all parameters to NULL before binding, so each column skipped for a null field is
        // written as NULL instead of an earlier entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String father_key = entity.getFather_key();
        if (father_key != null) {
            stmt.bindString(2, father_key);
        }
 
        // A null key leaves position 3 NULL, which the NOT NULL primary key rejects, so an entity
        // needs its key before it is inserted.
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
 
        Integer cls = entity.getCls();
        if (cls != null) {
            stmt.bindLong(5, cls);
        }
 
        Long root_category_id = entity.getRoot_category_id();
        if (root_category_id != null) {
            stmt.bindLong(6, root_category_id);
        }
        // team_id and name are bound with no null check; bindString does not accept null, so name
        // must be set, as its NOT NULL column also demands.
        stmt.bindLong(7, entity.getTeam_id());
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(8, order);
        }
        stmt.bindString(9, entity.getName());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(10, desc);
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

    @Override
    protected final void attachEntity(Category entity) {
        // Runs the superclass step first, then gives the entity the session stored by the
        // constructor, which is null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the KEY column at ordinal 2, read as text.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // team_id and name are read without isNull checks because their columns are NOT NULL;
        // offset shifts all twelve columns, so the same method can read a Category that starts
        // later in a joined row.
        Category entity = new Category(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // father_key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // cls
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // root_category_id
            cursor.getLong(offset + 6), // team_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // order
            cursor.getString(offset + 8), // name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // desc
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // update_at
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // delete_at
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        // Overwrites all twelve fields from the row, resetting nullable ones to null where the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFather_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCls(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setRoot_category_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTeam_id(cursor.getLong(offset + 6));
        entity.setOrder(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setName(cursor.getString(offset + 8));
        entity.setDesc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdate_at(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setDelete_at(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Category entity, long rowId) {
        // rowId is ignored: the text KEY is the identity, and the entity already holds it because
        // the caller supplied it before the insert.
        return entity.getKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Category entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Category entity) {
        // True when the entity carries a KEY; unlike BigTaskDao there is no database-assigned key
        // to fill in later, so a keyless entity stays keyless after insert.
        return entity.getKey() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "children" to-many relationship of Category. */
    public List<Category> _queryCategory_Children(String father_key) {
        // The lock makes the shared query build at most once, even if several threads make their
        // first call together; later calls find it set and skip the build.
        synchronized (this) {
            if (category_ChildrenQuery == null) {
                h<Category> queryBuilder = queryBuilder();
                // The Father_key condition is built with a null placeholder; the real father_key
                // is supplied on each call at index 0, so the cached query is never tied to one
                // parent.
                queryBuilder.a(Properties.Father_key.a((Object) null), new j[0]);
                category_ChildrenQuery = queryBuilder.b();
            }
        }
        g<Category> query = category_ChildrenQuery.b();
        query.c(0, father_key);
        return query.c();
    }

    /** Internal query to resolve the "children" to-many relationship of Category. */
    private g<Category> category_ChildrenQuery;

    /** Note: Has a selectDeep method that is one level deep instead of full. */
    protected String getSelectDeep() {
        // Built lazily because it needs daoSession and the column lists of both sides. The result
        // has the form SELECT <T columns>,<T0 columns> FROM CATEGORY T LEFT JOIN CATEGORY T0 ON
        // T."FATHER_KEY"=T0."KEY" followed by one space.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            d.a(builder, "T", getAllColumns());
            builder.append(',');
            d.a(builder, "T0", daoSession.getCategoryDao().getAllColumns());
            builder.append(" FROM CATEGORY T");
            // LEFT JOIN keeps categories with no matching father, whether FATHER_KEY is NULL or
            // names a key with no row; for them every T0 column is NULL.
            builder.append(" LEFT JOIN CATEGORY T0 ON T.\"FATHER_KEY\"=T0.\"KEY\"");
            // The trailing space lets callers append a WHERE clause directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Category loadCurrentDeep(Cursor cursor, boolean lock) {
        // The child is read from the columns starting at 0 of the row the caller has positioned
        // the cursor on; lock is passed through unchanged.
        Category entity = loadCurrent(cursor, 0, lock);     
        // The father's columns start right after the child's: with the twelve columns declared in
        // Properties, offset is 12 and the father's KEY is column 14.
        int offset = getAllColumns().length;
 
        // The father is read through the session's CategoryDao, which covers this same table, and
        // whatever it returns is set on the child.
        Category father = loadCurrentOther(daoSession.getCategoryDao(), cursor, offset);
        entity.setFather(father);
        return entity;    
    }

    public Category loadDeep(String key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        // Copies the cached text, so appending to this builder leaves selectDeep unchanged for
        // later callers.
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // The alias passed is T, the child side of the join, so the key filter applies to the
        // child row, not the father.
        d.b(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The text key is passed as the only bound argument.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.a(sql, keyArray);
        
        try {
            // No row means no such key and returns null. Because KEY is unique, the join adds at
            // most one father per child and cannot itself produce a second row.
            if (!cursor.moveToFirst()) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true for this single load, while loadAllDeepFromCursor passes false for each
            // row.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including the two early exits and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Category objects. */
    public List<Category> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front; an empty cursor returns it empty without
        // touching identityScope.
        int count = cursor.getCount();
        List<Category> list = new ArrayList<Category>(count);
        
        if (cursor.moveToFirst()) {
            // identityScope may be null, so each call on it is guarded; the call in finally runs
            // even when reading a row throws, pairing with the two calls made before the loop.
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
     * Closes the cursor even when reading fails, so the caller hands over ownership of it.
     */
    protected List<Category> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Category> queryDeep(String where, String... selectionArg) {
        // where is appended right after the trailing space and must bring its own keyword, e.g.
        // queryDeep("WHERE T.NAME = ?", name); columns need the T or T0 alias, since both sides of
        // the self-join share column names and SQLite rejects an ambiguous one.
        Cursor cursor = db.a(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
