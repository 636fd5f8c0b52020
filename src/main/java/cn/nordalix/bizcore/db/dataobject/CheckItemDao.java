/*
 * Maps CheckItem entities to rows of the CHECK_ITEM table through greenDAO's AbstractDao, keyed by
 * the text KEY column. Writes go through bindValues, which binds fields to 1-based statement
 * parameters in column order. Reads go through readEntity, which reads the same columns as 0-based
 * cursor indices shifted by an offset. Rows form a tree in which FATHER_KEY points at another
 * row's KEY: _queryCheckItem_Children walks it downward, and the deep-load methods walk it upward
 * by self-joining the table and filling each entity's father. The DaoSession kept by the
 * two-argument constructor is read by attachEntity and by every deep-load path.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.CheckItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "CHECK_ITEM".
*/
public class CheckItemDao extends AbstractDao<CheckItem, String> {

    /**
     * Same table name that createTable, dropTable and getSelectDeep write literally into their
     * SQL.
     */
    public static final String TABLENAME = "CHECK_ITEM";

    /**
     * Properties of entity CheckItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor column index used by readEntity, and the ordinal plus one is
         * the parameter index used by bindValues. For example, Key has ordinal 1, is read at
         * offset + 1 and is bound at parameter 2, so reordering columns means changing all three
         * places together.
         */
        public final static Property Father_key = new Property(0, String.class, "father_key", false, "FATHER_KEY");
        /**
         * Key is the only property flagged as primary key, and it is a String, so the key never
         * comes from the SQLite row id.
         */
        public final static Property Key = new Property(1, String.class, "key", true, "KEY");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        /**
         * Team_id is a primitive long, unlike the boxed types around it, so it has no null case:
         * it is always bound and read without an isNull check, matching its NOT NULL column.
         */
        public final static Property Team_id = new Property(3, long.class, "team_id", false, "TEAM_ID");
        public final static Property Order = new Property(4, String.class, "order", false, "ORDER");
        public final static Property Root_category_id = new Property(5, Integer.class, "root_category_id", false, "ROOT_CATEGORY_ID");
        public final static Property Category_key = new Property(6, String.class, "category_key", false, "CATEGORY_KEY");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Desc = new Property(8, String.class, "desc", false, "DESC");
        public final static Property Common_issues = new Property(9, String.class, "common_issues", false, "COMMON_ISSUES");
        public final static Property Update_at = new Property(10, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(11, Long.class, "delete_at", false, "DELETE_AT");
    }

    /**
     * Stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first child lookup and reused afterwards; creation is guarded by
     * synchronizing on this DAO.
     */
    private Query<CheckItem> checkItem_ChildrenQuery;

    /**
     * Cached text of the self-join SELECT, built on the first call to getSelectDeep.
     */
    private String selectDeep;


    public CheckItemDao(DaoConfig config) {
        super(config);
    }
    
    public CheckItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every table and column name is double-quoted, which lets SQL keywords such as ORDER and
        // DESC serve as column names.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_ITEM\" (" + //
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
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckItem entity) {
        // The statement is reused across entities and null fields skip their bind, so clearing
        // first makes each skipped parameter NULL instead of the previous entity's value.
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
        // Bound without a null check because getTeam_id returns a primitive.
        stmt.bindLong(4, entity.getTeam_id());
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(5, order);
        }
 
        Integer root_category_id = entity.getRoot_category_id();
        if (root_category_id != null) {
            // The Integer is unboxed and widened to a long, because statements bind integers only
            // as longs.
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

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckItem entity) {
        // Mirrors the DatabaseStatement overload parameter for parameter, so any column change
        // must be made in both.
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

    @Override
    protected final void attachEntity(CheckItem entity) {
        super.attachEntity(entity);
        // After the superclass attaches the entity, the entity is handed this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // KEY is the second column, so the key sits at offset + 1; with offset 0 it is cursor
        // column 1.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public CheckItem readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull before it is read, so SQL NULL becomes a Java
        // null rather than an empty string or zero.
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
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CheckItem entity, int offset) {
        // Overwrites every field of an existing object from the row, following the same column
        // order as the constructor path above.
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
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CheckItem entity, long rowId) {
        // The rowId is ignored because the primary key is the entity's own string, which is
        // already set before insert.
        return entity.getKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CheckItem entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckItem entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getKey() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true declares CheckItem objects updatable, which pairs with the in-place
        // readEntity overload.
        return true;
    }

    /** Internal query to resolve the "checkItem_Children" to-many relationship of CheckItem. */
    public List<CheckItem> _queryCheckItem_Children(String father_key) {
        // The null check and the assignment share one lock, so concurrent first callers build the
        // query only once.
        synchronized (this) {
            if (checkItem_ChildrenQuery == null) {
                QueryBuilder<CheckItem> queryBuilder = queryBuilder();
                // The equality value given here is replaced on every call by setParameter at index
                // 0.
                queryBuilder.where(Properties.Father_key.eq(null));
                checkItem_ChildrenQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so one thread's setParameter
        // cannot change another's arguments.
        Query<CheckItem> query = checkItem_ChildrenQuery.forCurrentThread();
        query.setParameter(0, father_key);
        return query.list();
    }

    /** Builds the SELECT that joins each check item with its father row. */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The child row's columns come first under alias T, then the father's under T0.
            // CHECK_ITEM has 12 columns, so the child fills result columns 0 to 11 and the father
            // fills 12 to 23, the layout loadCurrentDeep relies on.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCheckItemDao().getAllColumns());
            builder.append(" FROM CHECK_ITEM T");
            // A LEFT JOIN keeps rows whose FATHER_KEY is null or matches no KEY; their T0 columns
            // come back NULL.
            builder.append(" LEFT JOIN CHECK_ITEM T0 ON T.\"FATHER_KEY\"=T0.\"KEY\"");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
                    
    protected CheckItem loadCurrentDeep(Cursor cursor, boolean lock) {
        CheckItem entity = loadCurrent(cursor, 0, lock);
        // The father's columns start right after the child's, at index 12 for this table.
        int offset = getAllColumns().length;

        CheckItem father = loadCurrentOther(daoSession.getCheckItemDao(), cursor, offset);
        entity.setFather(father);
                
        return entity;    
    }
    
    public CheckItem loadDeep(Long key) {
        // Requires exactly one primary-key column before building a single-column equality clause.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality on T's KEY column with one bound argument. The Long is passed as its
        // decimal text, so 42 is compared as "42" against the text KEY column.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // An empty result returns null rather than throwing.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // A second row means the key was not unique, which is rejected instead of silently
            // taking the first row.
            if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes true because no identity-scope lock is held on this single-row path.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
        
    /** Reads all available rows from the given cursor and returns a list of new CheckItem objects. */
    public List<CheckItem> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<CheckItem> list = new ArrayList<CheckItem>(count);
        
        // An empty cursor returns the empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // One lock covers the whole loop, and room is reserved for every row up front.
                // This is why loadCurrentDeep is called with lock set to false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps the scope usable even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<CheckItem> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed whether loading succeeds or throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CheckItem> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after the trailing space of the join, so it must begin
        // with WHERE or another clause. It must also qualify columns as T or T0, because both
        // aliases share the same column names; for example, "WHERE T.\"TEAM_ID\"=?" with argument
        // "7".
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
