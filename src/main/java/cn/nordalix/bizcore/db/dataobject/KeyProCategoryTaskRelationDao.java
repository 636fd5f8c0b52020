/*
 * Maps KeyProCategoryTaskRelation objects to a four-column SQLite table through greenDAO's
 * AbstractDao. createTable builds the schema, bindValues writes fields to parameters 1 to 4,
 * readEntity and readKey read them back, and updateKeyAfterInsert stores the new row id in the
 * entity. Unlike the nullable fields, project_id and task_count are primitive long and int held in
 * NOT NULL columns, so they are always bound and are read without a null check. The key column is
 * declared with AUTOINCREMENT.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCategoryTaskRelation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class KeyProCategoryTaskRelationDao extends AbstractDao<KeyProCategoryTaskRelation, Long> {

    public static final String TABLENAME = "KEY_PRO_CATEGORY_TASK_RELATION";

    /**
     * Each ordinal, 0 to 3, gives both the cursor column (offset + ordinal) and the bound
     * parameter (ordinal + 1). Project_id and Task_count use primitive classes, matching their NOT
     * NULL columns.
     */
    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Category_path_and_key = new org.greenrobot.greendao.Property(1, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        public final static org.greenrobot.greendao.Property Project_id = new org.greenrobot.greendao.Property(2, long.class, "project_id", false, "PROJECT_ID");
        public final static org.greenrobot.greendao.Property Task_count = new org.greenrobot.greendao.Property(3, int.class, "task_count", false, "TASK_COUNT");
    }


    public KeyProCategoryTaskRelationDao(DaoConfig config) {
        super(config);
    }
    
    public KeyProCategoryTaskRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any ever used in this table, so the
        // id of a deleted row is never reused. The two NOT NULL constraints are met because
        // bindValues binds those parameters on every call.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_PRO_CATEGORY_TASK_RELATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATEGORY_PATH_AND_KEY\" TEXT," + // 1: category_path_and_key
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 2: project_id
                "\"TASK_COUNT\" INTEGER NOT NULL );"); // 3: task_count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_PRO_CATEGORY_TASK_RELATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyProCategoryTaskRelation entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(2, category_path_and_key);
        }
        // Primitive getters cannot return null, so parameters 3 and 4 are bound unconditionally. A
        // task_count of 0 is stored as 0, not NULL.
        stmt.bindLong(3, entity.getProject_id());
        stmt.bindLong(4, entity.getTask_count());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyProCategoryTaskRelation entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(2, category_path_and_key);
        }
        stmt.bindLong(3, entity.getProject_id());
        stmt.bindLong(4, entity.getTask_count());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KeyProCategoryTaskRelation readEntity(Cursor cursor, int offset) {
        // project_id and task_count are read without isNull because their columns are NOT NULL.
        // Only id and category_path_and_key can come back null; for example, with offset 0 a row
        // (5, NULL, 9, 2) gives id 5, a null key string, project 9 and count 2.
        KeyProCategoryTaskRelation entity = new KeyProCategoryTaskRelation(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category_path_and_key
            cursor.getLong(offset + 2), // project_id
            cursor.getInt(offset + 3) // task_count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeyProCategoryTaskRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory_path_and_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Same direct reads as the constructor path, so these two setters always receive a
        // concrete number.
        entity.setProject_id(cursor.getLong(offset + 2));
        entity.setTask_count(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(KeyProCategoryTaskRelation entity, long rowId) {
        // The row id returned by the insert is the _id value, so it is written into the entity and
        // returned as the key the base class uses.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KeyProCategoryTaskRelation entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(KeyProCategoryTaskRelation entity) {
        // Unlike getKey, this needs a non-null entity. A null id counts as no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares the entity mutable, which updateKeyAfterInsert and the in-place readEntity
        // depend on.
        return true;
    }
    
}
