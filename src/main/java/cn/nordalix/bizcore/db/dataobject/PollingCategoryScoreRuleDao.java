/*
 * Maps PollingCategoryScoreRule entities to a nine-column SQLite table for greenDAO, keyed by the
 * text KEY column, which sits at ordinal 1 rather than 0. The three list fields are stored as TEXT
 * through converter instances owned by this DAO. bindValues turns each list into a string with
 * toJson, and readEntity rebuilds it with fromJson. Float scores are bound as doubles and read
 * back with getFloat. The DaoSession passed to the constructor is kept and handed to every entity
 * the base class attaches.
 */
package cn.nordalix.bizcore.db.dataobject;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.nordalix.bizcore.db.converter.polling.FloatListConverter;
import cn.nordalix.bizcore.db.converter.polling.StringListJsonConverter;
import cn.nordalix.bizcore.db.converter.polling.StringListTypeConverter;
import cn.nordalix.bizcore.db.dataobject.polling.PollingCategoryScoreRule;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "POLLING_CATEGORY_SCORE_RULE".
 */
public class PollingCategoryScoreRuleDao extends AbstractDao<PollingCategoryScoreRule, String> {

    /**
     * Must match the quoted table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "POLLING_CATEGORY_SCORE_RULE";

    /**
     * Properties of entity PollingCategoryScoreRule.
     */
    public static class Properties {
        public final static Property Team_id = new Property(0, Long.class, "team_id", false, "TEAM_ID");
        /**
         * Key is the only property flagged as primary key. Its ordinal 1 is why readKey reads
         * offset + 1 and why key binds at statement index 2.
         */
        public final static Property Key = new Property(1, String.class, "key", true, "KEY");
        public final static Property Category_path_and_key = new Property(2, String.class, "category_path_and_key", false, "CATEGORY_PATH_AND_KEY");
        public final static Property Base_score = new Property(3, Float.class, "base_score", false, "BASE_SCORE");
        public final static Property Min_score = new Property(4, Float.class, "min_score", false, "MIN_SCORE");
        public final static Property Max_score = new Property(5, Float.class, "max_score", false, "MAX_SCORE");
        /**
         * The three list columns are declared as String because they are stored as converted text,
         * not as lists.
         */
        public final static Property Condition_array = new Property(6, String.class, "condition_array", false, "CONDITION_ARRAY");
        public final static Property Issue_number_array = new Property(7, String.class, "issue_number_array", false, "ISSUE_NUMBER_ARRAY");
        public final static Property Score_array = new Property(8, String.class, "score_array", false, "SCORE_ARRAY");
    }

    /**
     * One converter per list column, shared by both bindValues overloads and both readEntity
     * overloads. A converter change must keep its toJson and fromJson compatible with text already
     * stored in the table.
     */
    private final StringListJsonConverter condition_arrayConverter = new StringListJsonConverter();
    private final StringListTypeConverter issue_number_arrayConverter = new StringListTypeConverter();
    private final FloatListConverter score_arrayConverter = new FloatListConverter();
    /**
     * Stays null when the single-argument constructor is used, and attachEntity then passes that
     * null to entities.
     */
    private DaoSession daoSession;


    public PollingCategoryScoreRuleDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public PollingCategoryScoreRuleDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so that attachEntity can give entities this session.
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call finds the table and does nothing; with false,
        // execSQL fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TEAM_ID comes first, but KEY is the NOT NULL primary key. An entity with a null key
        // leaves index 2 unbound and the insert fails.
        db.execSQL("CREATE TABLE " + constraint + "\"POLLING_CATEGORY_SCORE_RULE\" (" +
            "\"TEAM_ID\" INTEGER," + // 0: team_id
            "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 1: key
            "\"CATEGORY_PATH_AND_KEY\" TEXT," + // 2: category_path_and_key
            "\"BASE_SCORE\" REAL," + // 3: base_score
            "\"MIN_SCORE\" REAL," + // 4: min_score
            "\"MAX_SCORE\" REAL," + // 5: max_score
            "\"CONDITION_ARRAY\" TEXT," + // 6: condition_array
            "\"ISSUE_NUMBER_ARRAY\" TEXT," + // 7: issue_number_array
            "\"SCORE_ARRAY\" TEXT);"); // 8: score_array
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLLING_CATEGORY_SCORE_RULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, PollingCategoryScoreRule entity) {
        // Null fields are skipped rather than bound, so clearing first keeps a reused statement
        // from carrying the previous entity's values.
        stmt.clearBindings();
 
        Long team_id = entity.getTeam_id();
        if (team_id != null) {
            // The statement index is the ordinal plus one: team_id (ordinal 0) binds at 1, and key
            // (ordinal 1) binds at 2.
            stmt.bindLong(1, team_id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(3, category_path_and_key);
        }
 
        Float base_score = entity.getBase_score();
        if (base_score != null) {
            // The Float is widened to double. For example, 0.1f is stored as 0.10000000149011612,
            // and getFloat narrows it back to 0.1f.
            stmt.bindDouble(4, base_score);
        }
 
        Float min_score = entity.getMin_score();
        if (min_score != null) {
            stmt.bindDouble(5, min_score);
        }
 
        Float max_score = entity.getMax_score();
        if (max_score != null) {
            stmt.bindDouble(6, max_score);
        }
 
        List<String> condition_array = entity.getCondition_array();
        if (condition_array != null) {
            // Only a null list leaves the column NULL. An empty list is still passed to toJson and
            // stored as whatever text that returns.
            stmt.bindString(7, condition_arrayConverter.toJson(condition_array));
        }
 
        List<String> issue_number_array = entity.getIssue_number_array();
        if (issue_number_array != null) {
            stmt.bindString(8, issue_number_arrayConverter.toJson(issue_number_array));
        }
 
        List<Float> score_array = entity.getScore_array();
        if (score_array != null) {
            stmt.bindString(9, score_arrayConverter.toJson(score_array));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PollingCategoryScoreRule entity) {
        // Same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement. Both
        // overloads must change together.
        stmt.clearBindings();
 
        Long team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.bindLong(1, team_id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String category_path_and_key = entity.getCategory_path_and_key();
        if (category_path_and_key != null) {
            stmt.bindString(3, category_path_and_key);
        }
 
        Float base_score = entity.getBase_score();
        if (base_score != null) {
            stmt.bindDouble(4, base_score);
        }
 
        Float min_score = entity.getMin_score();
        if (min_score != null) {
            stmt.bindDouble(5, min_score);
        }
 
        Float max_score = entity.getMax_score();
        if (max_score != null) {
            stmt.bindDouble(6, max_score);
        }
 
        List<String> condition_array = entity.getCondition_array();
        if (condition_array != null) {
            stmt.bindString(7, condition_arrayConverter.toJson(condition_array));
        }
 
        List<String> issue_number_array = entity.getIssue_number_array();
        if (issue_number_array != null) {
            stmt.bindString(8, issue_number_arrayConverter.toJson(issue_number_array));
        }
 
        List<Float> score_array = entity.getScore_array();
        if (score_array != null) {
            stmt.bindString(9, score_arrayConverter.toJson(score_array));
        }
    }

    @Override
    protected final void attachEntity(PollingCategoryScoreRule entity) {
        super.attachEntity(entity);
        // Runs after the base class's own attach step and gives the entity the stored session,
        // which may be null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from offset + 1 because KEY is the second column.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public PollingCategoryScoreRule readEntity(Cursor cursor, int offset) {
        // fromJson is called only when a column is not NULL, so a null list written by bindValues
        // reads back as null rather than being parsed.
        PollingCategoryScoreRule entity = new PollingCategoryScoreRule(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // team_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category_path_and_key
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // base_score
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // min_score
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // max_score
            cursor.isNull(offset + 6) ? null : condition_arrayConverter.fromJson(cursor.getString(offset + 6)), // condition_array
            cursor.isNull(offset + 7) ? null : issue_number_arrayConverter.fromJson(cursor.getString(offset + 7)), // issue_number_array
            cursor.isNull(offset + 8) ? null : score_arrayConverter.fromJson(cursor.getString(offset + 8)) // score_array
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PollingCategoryScoreRule entity, int offset) {
        // Refills an existing entity in place, using the same offsets, converters and null checks
        // as the constructing overload.
        entity.setTeam_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategory_path_and_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBase_score(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setMin_score(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setMax_score(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setCondition_array(cursor.isNull(offset + 6) ? null : condition_arrayConverter.fromJson(cursor.getString(offset + 6)));
        entity.setIssue_number_array(cursor.isNull(offset + 7) ? null : issue_number_arrayConverter.fromJson(cursor.getString(offset + 7)));
        entity.setScore_array(cursor.isNull(offset + 8) ? null : score_arrayConverter.fromJson(cursor.getString(offset + 8)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PollingCategoryScoreRule entity, long rowId) {
        // The key is the entity's text key, so the SQLite rowId is ignored and the existing key is
        // returned unchanged.
        return entity.getKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PollingCategoryScoreRule entity) {
        // A null entity yields a null key instead of a dereference.
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PollingCategoryScoreRule entity) {
        // An entity whose key is null counts as having no key.
        return entity.getKey() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type may be updated.
        return true;
    }
    
}
