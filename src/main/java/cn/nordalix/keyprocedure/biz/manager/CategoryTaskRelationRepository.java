/*
 * Keeps a per-project summary of how many tasks fall under each category path, derived from the
 * KEY_PRO_TASK table. refreshRelations runs one grouped count query and then replaces every stored
 * row of the project with its result, in that order. hasTasks and hasTasksUnderCategory take their
 * task information only from this summary. They therefore answer for the state at the last
 * refresh, not for the live task table.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.database.Cursor;

import cn.nordalix.bizcore.db.dataobject.KeyProCategoryTaskRelationDao;
import cn.nordalix.bizcore.db.dataobject.KeyProTaskDao;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCategoryTaskRelation;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.common.log.LogUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class CategoryTaskRelationRepository {
    /**
     * SingleTon, lazy loaded, thread-safe.
     */
    private static class InstanceHolder {
        public static final CategoryTaskRelationRepository INSTANCE = new CategoryTaskRelationRepository();
    }

    private CategoryTaskRelationRepository() {
    }

    public static CategoryTaskRelationRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * DAO for the summary table, looked up from the current session on each call.
     */
    private KeyProCategoryTaskRelationDao getDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProCategoryTaskRelationDao();
    }

    /**
     * All rows of the project are deleted before the new rows are inserted, so an empty list
     * leaves the project with none. detachAll drops entities the DAO holds in memory, so later
     * loads read the replaced rows.
     */
    private void replaceRelations(Long projectId, List<KeyProCategoryTaskRelation> relations) {
        QueryBuilder<KeyProCategoryTaskRelation> qb = getDao().queryBuilder();
        qb.where(KeyProCategoryTaskRelationDao.Properties.Project_id.eq(projectId));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
        getDao().detachAll();

        getDao().insertInTx(relations);
    }

    /**
     * Returns one row per distinct category_path_and_key in the project, with its task count. Any
     * query error is printed and only the rows read so far are returned.
     */
    private List<KeyProCategoryTaskRelation> queryTaskCountsByCategory(Long projectId) {
        long startTime = System.currentTimeMillis();

        List<KeyProCategoryTaskRelation> relations = new ArrayList<>();

        // Groups the project's tasks by category_path_and_key. The three selected columns are read
        // by index 0, 1 and 2 below, so the SELECT list and the cursor reads must change together.
        String sql = "SELECT "
                + KeyProTaskDao.Properties.Category_path_and_key.columnName
                + ", "
                + KeyProTaskDao.Properties.Project_id.columnName
                + ", "
                + "COUNT(" + KeyProTaskDao.Properties.Category_path_and_key.columnName + ")"
                + " FROM KEY_PRO_TASK WHERE "
                + KeyProTaskDao.Properties.Project_id.columnName + " = " + projectId + " GROUP BY "
                + KeyProTaskDao.Properties.Category_path_and_key.columnName;
        Cursor cursor = null;
        try {
            // Runs directly on the underlying database rather than through a DAO; the cursor is
            // closed in finally even when reading fails.
            cursor = DatabaseManager.getInstance().getDaoMaster().getDatabase().rawQuery(sql, null);
            while (cursor.moveToNext()) {
                KeyProCategoryTaskRelation relation = new KeyProCategoryTaskRelation();
                relation.setCategory_path_and_key(cursor.getString(0));
                relation.setProject_id(cursor.getLong(1));
                relation.setTask_count(cursor.getInt(2));
                relations.add(relation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Elapsed time of the query and cursor walk; it is only logged.
        long useTime = System.currentTimeMillis() - startTime;
        LogUtils.debug("category task relation use time = " + useTime + "ms");

        return relations;
    }

    /**
     * Requires categoryKey to name an existing category, since that category's path and key build
     * the pattern. With path "A/" and key "B" the pattern is "A/B/%", which matches any stored
     * value starting with "A/B/".
     */
    public boolean hasTasksUnderCategory(Long projectId, String categoryKey) {
        Category category = CategoryRepository.getInstance().getCategoryByKey(categoryKey);

        QueryBuilder<KeyProCategoryTaskRelation> qb = getDao().queryBuilder();
        qb.where(KeyProCategoryTaskRelationDao.Properties.Project_id.eq(projectId));
        String categoryKeyPattern = category.getPath() + category.getKey() + "/" + "%";
        qb.where(KeyProCategoryTaskRelationDao.Properties.Category_path_and_key.like(categoryKeyPattern));

        return qb.list().size() > 0;
    }

    /**
     * Only existence matters, so a single row is fetched.
     */
    public boolean hasTasks(Long projectId) {
        QueryBuilder<KeyProCategoryTaskRelation> qb = getDao().queryBuilder();
        qb.where(KeyProCategoryTaskRelationDao.Properties.Project_id.eq(projectId));
        qb.limit(1);

        return qb.list().size() > 0;
    }

    /**
     * Reads the counts first and only then replaces the stored rows. If the read fails partway,
     * the project is left with whatever rows were read before the error.
     */
    public void refreshRelations(long projectId) {
        List<KeyProCategoryTaskRelation> relations = CategoryTaskRelationRepository.getInstance().queryTaskCountsByCategory(projectId);
        CategoryTaskRelationRepository.getInstance().replaceRelations(projectId, relations);
    }
}
