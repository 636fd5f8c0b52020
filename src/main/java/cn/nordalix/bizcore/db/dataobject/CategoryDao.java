/*
 * Maps the Category entity to the CATEGORY table, whose text KEY is the primary key and whose
 * FATHER_KEY points at another row's KEY, so the rows form a tree. Besides the usual greenDAO
 * binding and reading, it loads a node's children through a cached, parameterized query on
 * FATHER_KEY. It also does deep loads: a self LEFT JOIN fetches each row together with its
 * father's columns, and the father is attached to the entity. The instance keeps three pieces of
 * state, all lazily set up and then reused: the session, the join SQL prefix, and the compiled
 * children query. The deep and relation paths need the session constructor.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.common.Category;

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
 * The key type is String because KEY, not the integer ID, is the primary key.
 */
public class CategoryDao extends AbstractDao<Category, String> {

    public static final String TABLENAME = "CATEGORY";
    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is an ordinary column here, not the key. The ordinals again equal cursor offsets,
         * with bind index equal to ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Father_key = new Property(1, String.class, "father_key", false, "FATHER_KEY");
        public final static Property Key = new Property(2, String.class, "key", true, "KEY");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property Cls = new Property(4, Integer.class, "cls", false, "CLS");
        public final static Property Root_category_id = new Property(5, Long.class, "root_category_id", false, "ROOT_CATEGORY_ID");
        /**
         * long.class marks a primitive, NOT NULL column. It is bound and read without null checks,
         * and an unset value is stored as 0.
         */
        public final static Property Team_id = new Property(6, long.class, "team_id", false, "TEAM_ID");
        public final static Property Node_status = new Property(7, Integer.class, "node_status", false, "NODE_STATUS");
        public final static Property Order = new Property(8, String.class, "order", false, "ORDER");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property Desc = new Property(10, String.class, "desc", false, "DESC");
        public final static Property Update_at = new Property(11, Long.class, "update_at", false, "UPDATE_AT");
        public final static Property Delete_at = new Property(12, Long.class, "delete_at", false, "DELETE_AT");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity, getSelectDeep and
     * loadCurrentDeep all rely on it.
     */
    private DaoSession daoSession;

    /**
     * SELECT … FROM … LEFT JOIN prefix, built on first use and reused by every deep query.
     */
    private String selectDeep;

    /**
     * Compiled children query, built once and then copied per thread in _queryCategory_Children.
     */
    private Query<Category> category_ChildrenQuery;


    public CategoryDao(DaoConfig config) {
        super(config);
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // KEY is TEXT PRIMARY KEY NOT NULL, so ID here is a plain column and not a rowid alias;
        // TEAM_ID and NAME are also NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" +
                "\"ID\" INTEGER," + // 0: id
                "\"FATHER_KEY\" TEXT," + // 1: father_key
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 2: key
                "\"PATH\" TEXT," + // 3: path
                "\"CLS\" INTEGER," + // 4: cls
                "\"ROOT_CATEGORY_ID\" INTEGER," + // 5: root_category_id
                "\"TEAM_ID\" INTEGER NOT NULL ," + // 6: team_id
                "\"NODE_STATUS\" INTEGER," + // 7: node_status
                "\"ORDER\" TEXT," + // 8: order
                "\"NAME\" TEXT NOT NULL ," + // 9: name
                "\"DESC\" TEXT," + // 10: desc
                "\"UPDATE_AT\" INTEGER," + // 11: update_at
                "\"DELETE_AT\" INTEGER);"); // 12: delete_at
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATEGORY_FATHER_KEY" +
                " ON CATEGORY" +
                " (\"FATHER_KEY\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes IDX_CATEGORY_FATHER_KEY.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        // Clearing resets all 13 parameters to NULL; nullable fields are skipped below when null,
        // and those parameters stay NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String father_key = entity.getFather_key();
        if (father_key != null) {
            stmt.bindString(2, father_key);
        }

        String key = entity.getKey();
        if (key != null) {
            // A null key leaves parameter 3 NULL, which the NOT NULL primary key column rejects,
            // so callers must set the key before inserting.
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
        // Bound unconditionally because team_id is a primitive long.
        stmt.bindLong(7, entity.getTeam_id());

        Integer node_status = entity.getNode_status();
        if (node_status != null) {
            stmt.bindLong(8, node_status);
        }

        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(9, order);
        }
        // Bound without a null check; NAME is NOT NULL, so callers must set a name.
        stmt.bindString(10, entity.getName());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(11, desc);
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
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        // Same binding as the DatabaseStatement overload; both must keep bind indexes 1 to 13
        // aligned with the column order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String father_key = entity.getFather_key();
        if (father_key != null) {
            stmt.bindString(2, father_key);
        }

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
        stmt.bindLong(7, entity.getTeam_id());

        Integer node_status = entity.getNode_status();
        if (node_status != null) {
            stmt.bindLong(8, node_status);
        }

        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(9, order);
        }
        stmt.bindString(10, entity.getName());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(11, desc);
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
    protected final void attachEntity(Category entity) {
        // After the base class registers the entity, it is handed the session this DAO was built
        // with, which is null under the one-argument constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // KEY is the third column, so the key is read at offset + 2 rather than + 0.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // team_id and name are read without isNull checks because their columns are NOT NULL;
        // every other column maps SQL NULL to Java null.
        Category entity = new Category(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // father_key
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // cls
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // root_category_id
                cursor.getLong(offset + 6), // team_id
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // node_status
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // order
                cursor.getString(offset + 9), // name
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // desc
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // update_at
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // delete_at
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        // In-place refresh with the same offsets and NOT NULL handling as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFather_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCls(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setRoot_category_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTeam_id(cursor.getLong(offset + 6));
        entity.setNode_status(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setOrder(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setName(cursor.getString(offset + 9));
        entity.setDesc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdate_at(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setDelete_at(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
    }

    @Override
    protected final String updateKeyAfterInsert(Category entity, long rowId) {
        // The rowid is ignored because the key is the text KEY that the caller set before the
        // insert; the entity's key is returned unchanged.
        return entity.getKey();
    }

    @Override
    public String getKey(Category entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Category entity) {
        // entity must not be null; false means no KEY has been set.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class refresh existing Category instances through the in-place
        // readEntity.
        return true;
    }

    /**
     * Internal query to resolve the "children" to-many relationship of Category.
     */

    public List<Category> _queryCategory_Children(String fatherKey) {
        // Locking on this instance lets only one thread build the shared query; after that the
        // field is only read.
        synchronized (this) {
            if (category_ChildrenQuery == null) {
                QueryBuilder<Category> queryBuilder = queryBuilder();
                // eq(null) only creates a placeholder parameter 0, which is filled on each call by
                // setParameter below.
                queryBuilder.where(Properties.Father_key.eq(null));
                category_ChildrenQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not disturb other threads running the same query.
        Query<Category> query = category_ChildrenQuery.forCurrentThread();
        query.setParameter(0, fatherKey);
        // Lists every row whose FATHER_KEY equals fatherKey; for fatherKey "a", that is each
        // category whose father is the row with KEY "a".
        return query.list();
    }

    protected String getSelectDeep() {
        // Built once; it dereferences daoSession, so it needs the session constructor.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // T's 13 columns come first and the father alias T0's 13 columns follow, which is the
            // layout loadCurrentDeep expects.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCategoryDao().getAllColumns());
            builder.append(" FROM CATEGORY T");
            // LEFT JOIN keeps rows with no matching father, such as a root with a null FATHER_KEY;
            // their T0 columns are all NULL.
            builder.append(" LEFT JOIN CATEGORY T0 ON T.\"FATHER_KEY\"=T0.\"KEY\"");
            // The trailing space lets callers append a clause such as "WHERE …" directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected Category loadCurrentDeep(Cursor cursor, boolean lock) {
        // The row's own entity is read from offset 0, through the identity scope when lock is
        // true.
        Category entity = loadCurrent(cursor, 0, lock);
        // With 13 columns per table, the father's columns start at offset 13, and its KEY sits at
        // 15.
        int offset = getAllColumns().length;

        Category father = loadCurrentOther(daoSession.getCategoryDao(), cursor, offset);
        // The father comes from the T0 columns; when the join found no father, those columns are
        // NULL.
        entity.setFather(father);

        return entity;    
    }

    public Category loadDeep(String key) {
        // The base check requires exactly one primary key column, which is KEY here.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."KEY"=? so the key is matched on the row itself, not on its father alias.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a selection argument and bound to the ? rather than spliced into
        // the SQL.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null, and more than one row throws; since KEY is the primary key, at
            // most one row is expected.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because no outer identity-scope lock is held on this single-row path.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The finally block closes the cursor on every exit: the null return, the exception
            // and the normal return.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Category objects. */
    public List<Category> loadAllDeepFromCursor(Cursor cursor) {
        // The count presizes the list and the identity scope's reserved room.
        int count = cursor.getCount();
        List<Category> list = new ArrayList<Category>(count);
        
        // An empty cursor returns an empty list and never touches the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // One lock is held for the whole loop, so each row is loaded with lock set to
                // false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            
            boolean moveToNext;
            do {
                try {
                    list.add(loadCurrentDeep(cursor, false));
                    moveToNext = cursor.moveToNext();
                } catch (Throwable e) {
                    // identityScope.unlock() runs both after the loop and here before the rethrow, so a
                    // failing row still reaches it after lock() and reserveRoom() were called.
                    if (identityScope != null) {
                        identityScope.unlock();
                    }
                    throw e;
                }
            } while (moveToNext);
            
            // Normal-path unlock, after the last row has been read.
            if (identityScope != null) {
                identityScope.unlock();
            }
        }
        return list;
    }
    
    protected List<Category> loadDeepAllAndCloseCursor(Cursor cursor) {
        // The cursor is closed even if reading a row throws.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Category> queryDeep(String where, String... selectionArg) {
        // where is appended directly after the prefix, so it must start with a keyword such as
        // WHERE, and its ? placeholders are filled from selectionArg in order. Columns must be
        // qualified with T or T0, since both aliases share every column name; for example, "WHERE
        // T.\"TEAM_ID\"=?" with "5" selects categories of team 5 along with their fathers.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
}
