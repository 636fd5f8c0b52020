/*
 * Stores, loads and filters Category rows, keyed by string, through greenDAO. queryCategories runs
 * applyFilter over a CategoryFilterCondition and lists the matches. saveCategories splits a batch
 * into upserts and key deletions by delete_at, the same way the area and user services do.
 */
package cn.nordalix.bizcore.service.base.category;

import android.content.Context;
import android.text.TextUtils;

import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.manager.DaoUtils;
import cn.nordalix.bizcore.db.dataobject.CategoryDao;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.entity.condition.CategoryFilterCondition;
import cn.nordalix.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/bizcore/service/category_base")
public class CategoryBaseServiceImpl implements CategoryBaseService {
    private Context context;

    /**
     * Resolved from the current DAO session on each call.
     */
    private CategoryDao getCategoryDao() {
        return DatabaseManager.getInstance().getDaoSession().getCategoryDao();
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void saveCategories(List<Category> categoryList) {
        if (categoryList == null || categoryList.isEmpty()) {
            return;
        }
        // A category with delete_at above zero is removed by its key, and all others are inserted
        // or replaced. A null or empty list does nothing, and upserts run before deletions.
        List<Category> insertedCategories = new ArrayList<>();
        List<String> deletedCategoryKeys = new ArrayList<>();
        for (Category category : categoryList) {
            if (category.getDelete_at() > 0) {
                deletedCategoryKeys.add(category.getKey());
            } else {
                insertedCategories.add(category);
            }
        }
        if (insertedCategories.size() > 0) {
            getCategoryDao().insertOrReplaceInTx(insertedCategories);
        }
        if (deletedCategoryKeys.size() > 0) {
            getCategoryDao().deleteByKeyInTx(deletedCategoryKeys);
        }
    }

    @Override
    public Category getCategory(String key) {
        return getCategoryDao().load(key);
    }

    @Override
    public List<Category> queryCategories(CategoryFilterCondition filterCondition) {
        QueryBuilder<Category> queryBuilder = getCategoryDao().queryBuilder();
        applyFilter(queryBuilder, filterCondition);
        return queryBuilder.list();
    }

    private void applyFilter(QueryBuilder<Category> queryBuilder, CategoryFilterCondition filterCondition) {
        // String criteria are skipped when null or empty, so an empty father key never becomes a
        // match on an empty column. Each criterion that is applied is ANDed with the rest.
        if (!TextUtils.isEmpty(filterCondition.getFatherKey())) {
            queryBuilder.where(CategoryDao.Properties.Father_key.eq(
                    (Object) filterCondition.getFatherKey()));
        }

        if (!CollectionUtils.isEmpty(filterCondition.getFatherKeyList())) {
            queryBuilder.where(CategoryDao.Properties.Father_key.in(
                    filterCondition.getFatherKeyList()));
        }

        if (!TextUtils.isEmpty(filterCondition.getCategoryKey())) {
            queryBuilder.where(CategoryDao.Properties.Key.eq(
                    (Object) filterCondition.getCategoryKey()));
        }

        if (!CollectionUtils.isEmpty(filterCondition.getCategoryKeyList())) {
            queryBuilder.where(CategoryDao.Properties.Key.in(filterCondition.getCategoryKeyList()));
        }

        if (!TextUtils.isEmpty(filterCondition.getCategoryKeyInPath())) {
            queryBuilder.where(CategoryDao.Properties.Path.like(
                    DaoUtils.wrapLike(filterCondition.getCategoryKeyInPath(), "/")));
        }

        if (!CollectionUtils.isEmpty(filterCondition.getCategoryKeyInPathList())) {
            // Each key gets one LIKE condition, and the conditions are joined by OR. greenDAO's
            // whereOr needs two conditions plus varargs, so one key uses where, two keys use
            // whereOr directly, and keys [a,b,c] give whereOr(ca, cb, [cc]). The OR group is ANDed
            // with the other criteria.
            List<WhereCondition> conditions = new ArrayList<>();
            for (String categoryKey : filterCondition.getCategoryKeyInPathList()) {
                conditions.add(CategoryDao.Properties.Path.like(
                        DaoUtils.wrapLike(categoryKey, "/")));
            }
            if (conditions.size() == 1) {
                queryBuilder.where(conditions.get(0));
            } else if (conditions.size() == 2) {
                queryBuilder.whereOr(conditions.get(0), conditions.get(1));
            } else {
                queryBuilder.whereOr(conditions.get(0), conditions.get(1),
                        Arrays.copyOfRange(conditions.toArray(new WhereCondition[0]), 2,
                                conditions.size()));
            }
        }

        // A null leaf flag adds nothing. True requires Node_status 1 and false requires
        // Node_status 0, so one filter selects only one of the two sides.
        if (filterCondition.getLeaf() != null) {
            if (filterCondition.getLeaf()) {
                queryBuilder.where(CategoryDao.Properties.Node_status.eq(
                        1));
            } else {
                queryBuilder.where(CategoryDao.Properties.Node_status.eq(
                        0));
            }
        }
    }
}
