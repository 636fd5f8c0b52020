/*
 * Maps PollingCategoryScoreRuleDetail entities to and from the nine-column
 * POLLING_CATEGORY_SCORE_RULE_DETAIL SQLite table for greenDAO's AbstractDao, keyed by the Long
 * _id column. Properties fixes each column's ordinal. The same ordinals serve as cursor offsets
 * when reading and, plus one, as statement bind indices when writing, so all three must stay in
 * step with createTable. The base class calls bindValues before running insert or update
 * statements, readKey and readEntity to turn query rows into objects, and updateKeyAfterInsert to
 * copy a new row id back. One cached, lazily built query returns the details that share a rule
 * key.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.dataobject.polling.PollingCategoryScoreRuleDetail;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "POLLING_CATEGORY_SCORE_RULE_DETAIL".
*/
public class PollingCategoryScoreRuleDetailDao extends AbstractDao<PollingCategoryScoreRuleDetail, Long> {

    /**
     * The same name appears as quoted literals in createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "POLLING_CATEGORY_SCORE_RULE_DETAIL";

    /**
     * Properties of entity PollingCategoryScoreRuleDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true), stored in column _id; every ordinal
         * must match the column order in createTable, readEntity and bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Team_id = new Property(1, Long.class, "team_id", false, "TEAM_ID");
        public final static Property Rule_key = new Property(2, String.class, "rule_key", false, "RULE_KEY");
        public final static Property Category_path_and_key = new Property(3, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        public final static Property Condition_index = new Property(4, Integer.class, "condition_index", false, "CONDITION_INDEX");
        public final static Property Condition_text = new Property(5, String.class, "condition_text", false, "CONDITION_TEXT");
        public final static Property Min_issue_num = new Property(6, Integer.class, "min_issue_num", false, "MIN_ISSUE_NUM");
        public final static Property Max_issue_num = new Property(7, Integer.class, "max_issue_num", false, "MAX_ISSUE_NUM");
        /**
         * Score is stored as SQLite REAL and bound as a double, but it is read back with getFloat,
         * so values keep only float precision.
         */
        public final static Property Score = new Property(8, Float.class, "score", false, "SCORE");
    }

    /**
     * Built on the first call to _queryPollingCategoryScoreRule_Details and reused afterwards; its
     * creation is guarded by synchronizing on this DAO.
     */
    private Query<PollingCategoryScoreRuleDetail> pollingCategoryScoreRule_DetailsQuery;

    public PollingCategoryScoreRuleDetailDao(DaoConfig config) {
        super(config);
    }
    
    public PollingCategoryScoreRuleDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, CREATE TABLE IF NOT EXISTS makes the call a no-op on a database
        // that already holds the table, instead of an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats an INTEGER PRIMARY KEY column as the row id, so inserting with a null id
        // gets a fresh id, which updateKeyAfterInsert then copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"POLLING_CATEGORY_SCORE_RULE_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEAM_ID\" INTEGER," + // 1: team_id
                "\"RULE_KEY\" TEXT," + // 2: rule_key
                "\"CATEGORY_PATH_AND_KEY\" TEXT," + // 3: category_path_and_key
                "\"CONDITION_INDEX\" INTEGER," + // 4: condition_index
                "\"CONDITION_TEXT\" TEXT," + // 5: condition_text
                "\"MIN_ISSUE_NUM\" INTEGER," + // 6: min_issue_num
                "\"MAX_ISSUE_NUM\" INTEGER," + // 7: max_issue_num
                "\"SCORE\" REAL);"); // 8: score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLLING_CATEGORY_SCORE_RULE_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PollingCategoryScoreRuleDetail entity) {
        // The statement is reused across entities, so old bindings are cleared first; otherwise a
        // null field here would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are one-based: column ordinal n binds at n+1, so id (ordinal 0) binds
            // at 1 and score (ordinal 8) binds at 9.
            stmt.bindLong(1, id);
        }
 
        Long team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.bindLong(2, team_id);
        }
 
        String rule_key = entity.getRule_key();
        if (rule_key != null) {
            stmt.bindString(3, rule_key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(4, category_path_and_key);
        }
 
        Integer condition_index = entity.getCondition_index();
        if (condition_index != null) {
            // Integer fields are widened to long for bindLong and read back with getInt.
            stmt.bindLong(5, condition_index);
        }
 
        String condition_text = entity.getCondition_text();
        if (condition_text != null) {
            stmt.bindString(6, condition_text);
        }
 
        Integer min_issue_num = entity.getMin_issue_num();
        if (min_issue_num != null) {
            stmt.bindLong(7, min_issue_num);
        }
 
        Integer max_issue_num = entity.getMax_issue_num();
        if (max_issue_num != null) {
            stmt.bindLong(8, max_issue_num);
        }
 
        Float score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(9, score);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PollingCategoryScoreRuleDetail entity) {
        // Repeats the DatabaseStatement overload for a raw Android SQLiteStatement, so any column
        // change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.bindLong(2, team_id);
        }
 
        String rule_key = entity.getRule_key();
        if (rule_key != null) {
            stmt.bindString(3, rule_key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(4, category_path_and_key);
        }
 
        Integer condition_index = entity.getCondition_index();
        if (condition_index != null) {
            stmt.bindLong(5, condition_index);
        }
 
        String condition_text = entity.getCondition_text();
        if (condition_text != null) {
            stmt.bindString(6, condition_text);
        }
 
        Integer min_issue_num = entity.getMin_issue_num();
        if (min_issue_num != null) {
            stmt.bindLong(7, min_issue_num);
        }
 
        Integer max_issue_num = entity.getMax_issue_num();
        if (max_issue_num != null) {
            stmt.bindLong(8, max_issue_num);
        }
 
        Float score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(9, score);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset+0; a NULL _id gives null here rather than the 0 that getLong
        // would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PollingCategoryScoreRuleDetail readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row, so the mapping also works
        // when its columns follow another table's in a joined row; with offset 0, score is read
        // from column 8.
        PollingCategoryScoreRuleDetail entity = new PollingCategoryScoreRuleDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // team_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rule_key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category_path_and_key
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // condition_index
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // condition_text
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // min_issue_num
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // max_issue_num
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8) // score
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PollingCategoryScoreRuleDetail entity, int offset) {
        // Overwrites every field of an existing entity, setting a field to null wherever its
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeam_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRule_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategory_path_and_key(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCondition_index(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCondition_text(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMin_issue_num(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMax_issue_num(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setScore(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PollingCategoryScoreRuleDetail entity, long rowId) {
        // rowId is SQLite's row id, which equals _id because _id is INTEGER PRIMARY KEY; storing
        // it on the entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PollingCategoryScoreRuleDetail entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PollingCategoryScoreRuleDetail entity) {
        // Unlike getKey, this dereferences the entity, so the entity must be non-null; a null id
        // means no key is set yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for these entities.
        return true;
    }
    
    /** Internal query for the details of a PollingCategoryScoreRule, matched by rule key. */
    public List<PollingCategoryScoreRuleDetail> _queryPollingCategoryScoreRule_Details(String rule_key) {
        // Locking on this makes concurrent first calls build the shared query only once.
        synchronized (this) {
            if (pollingCategoryScoreRule_DetailsQuery == null) {
                QueryBuilder<PollingCategoryScoreRuleDetail> queryBuilder = queryBuilder();
                // eq(null) only reserves a placeholder at parameter index 0; the real rule key is
                // bound on each call below.
                queryBuilder.where(Properties.Rule_key.eq(null));
                pollingCategoryScoreRule_DetailsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not disturb other threads that use the shared query.
        Query<PollingCategoryScoreRuleDetail> query = pollingCategoryScoreRule_DetailsQuery.forCurrentThread();
        // A null rule_key binds NULL, and SQL equality with NULL is never true, so the call then
        // returns an empty list.
        query.setParameter(0, rule_key);
        // Runs the query and returns every matching row as an entity; no ordering is applied.
        return query.list();
    }

}
