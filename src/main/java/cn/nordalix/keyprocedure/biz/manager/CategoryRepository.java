/*
 * Reads the category (大纲) tree from the greenDAO Category table and derives filtered, ordered
 * views of it. Roots are rows with an empty father key, and the team-based queries further limit
 * them to the root team that ProjectTeamHelper resolves for a project. A category counts as
 * visible either through KeyProTaskService.hasTaskInCategory against a cloned filter condition, or
 * through the per-project rows kept by CategoryTaskRelationRepository. A category's subtree prefix
 * is its stored path followed by its key and a slash. Full names and search results are rebuilt by
 * loading the path node keys.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import cn.nordalix.bizcore.comparator.CategoryOrderComparator;
import cn.nordalix.bizcore.db.dataobject.CategoryDao;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.manager.DaoUtils;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition;
import cn.nordalix.keyprocedure.domain.comparator.AllLevelCategoryComparator;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 大纲相关数据的容器和查询类
 */
public class CategoryRepository {
    /**
     * Single shared instance, created by the first getInstance call and kept in a static field
     * from then on.
     */
    private static CategoryRepository instance;

    private CategoryRepository() {
    }

    public static CategoryRepository getInstance() {
        if (null == instance) {
            instance = new CategoryRepository();
        }

        return instance;
    }

    /**
     * Fetches the DAO from the current DatabaseManager session on every call instead of holding it
     * in a field; every query in this class goes through here.
     */
    public CategoryDao getCategoryDao() {
        return DatabaseManager.getInstance().getDaoSession().getCategoryDao();
    }

    /**
     * Primary-key load; returns null when no row has this key, which getCategoryFullName checks
     * for.
     */
    public Category getCategoryByKey(String key) {
        return getCategoryDao().load(key);
    }

    /**
     * Single IN query with no ordering; keys with no row are simply absent, so the result can be
     * shorter than the input list.
     */
    public List<Category> queryCategoriesByKeys(List<String> categoryKeys) {
        QueryBuilder<Category> qb = getCategoryDao().queryBuilder();
        qb.where(CategoryDao.Properties.Key.in(categoryKeys));

        return qb.list();
    }

    /**
     * Sorting by path ascending puts ancestors first, because each ancestor's path is a prefix of
     * the paths below it and a string sorts before any longer string it prefixes.
     * getCategoryFullName relies on this root-to-parent order.
     */
    public List<Category> queryCategoriesByKeysOrderedByPath(List<String> categoryKeys) {
        QueryBuilder<Category> qb = getCategoryDao().queryBuilder();
        qb.where(CategoryDao.Properties.Key.in(categoryKeys));
        qb.orderAsc(CategoryDao.Properties.Path);

        return qb.list();
    }

    public List<Category> queryFilteredCategories(TaskFilterCondition taskFilterCondition) {
        // Works on a clone, so the caller's condition object is never the one handed to
        // hasTaskInCategory.
        taskFilterCondition = taskFilterCondition.clone();

        List<Category> categories = queryRootCategoriesByTeam(taskFilterCondition.getProjectId());

        Iterator<Category> itr = categories.iterator();

        // Hidden roots are removed through the iterator, which avoids a
        // ConcurrentModificationException during the walk.
        while (itr.hasNext()) {
            Category category = itr.next();
            boolean isVisible = KeyProTaskService.getInstance().hasTaskInCategory(taskFilterCondition, category.getKey());
            if (!isVisible) {
                itr.remove();
            }
        }

        Collections.sort(categories, new CategoryOrderComparator());
        return categories;
    }

    /**
     * 项目所属团队的所有根大纲
     */
    public List<Category> queryRootCategoriesByTeam(Long projectId) {
        // Categories are looked up by root team, so two projects with the same root team get the
        // same set of roots here.
        Long teamId = ProjectTeamHelper.getInstance().getRootTeamId(projectId);

        QueryBuilder<Category> qb = getCategoryDao().queryBuilder();
        qb.where(CategoryDao.Properties.Team_id.eq(teamId));
        // Successive where calls are combined with AND: same team and empty father key.
        qb.where(CategoryDao.Properties.Father_key.eq(""));
        List<Category> rootCategories = qb.list();

        Collections.sort(rootCategories, new CategoryOrderComparator());
        return rootCategories;
    }

    /**
     * Roots of every team, in query order; unlike queryRootCategoriesByTeam, no comparator is
     * applied.
     */
    public List<Category> queryAllRootCategories() {
        QueryBuilder<Category> qb = getCategoryDao().queryBuilder();
        qb.where(CategoryDao.Properties.Father_key.eq(""));
        List<Category> rootCategories = qb.list();

        return rootCategories;
    }

    public List<Category> filterChildCategories(Category category, TaskFilterCondition taskFilterCondition) {
        taskFilterCondition = taskFilterCondition.clone();
        // The children are copied into a new list, so removing hidden ones leaves the entity's own
        // child list untouched.
        List<Category> childCategoryList = new ArrayList<>(category.getChildren());

        Iterator<Category> itr = childCategoryList.iterator();
        while (itr.hasNext()) {
            Category categoryItem = itr.next();
            boolean isVisible = KeyProTaskService.getInstance().hasTaskInCategory(taskFilterCondition, categoryItem.getKey());
            if (!isVisible) {
                itr.remove();
            }
        }

        Collections.sort(childCategoryList, new CategoryOrderComparator());
        return childCategoryList;
    }

    /**
     * Computes counts only for keys not already in the map, so existing entries are kept and the
     * map can be reused as a cache across calls. For example, with the map holding A=3 and
     * categories [A, B], only B is counted, by one countTasksInCategory query.
     */
    public void fillCategoryTaskCounts(HashMap<String, Integer> categoryTaskCount, List<Category> categories,
                                             TaskFilterCondition oldConditionFilter) {
        for (Category category : categories) {
            if (!categoryTaskCount.containsKey(category.getKey())) {
                int taskCount = countTasksInCategory(category, oldConditionFilter);
                categoryTaskCount.put(category.getKey(), taskCount);
            }
        }
    }

    public int countTasksInCategory(Category category, TaskFilterCondition taskFilterCondition) {
        // The clone is narrowed to this category via setCategoryKeyInPath and switched to grouping
        // by category, leaving the caller's condition unchanged for the next category.
        taskFilterCondition = taskFilterCondition.clone();
        taskFilterCondition.setCategoryKeyInPath(category.getKey());
        taskFilterCondition.setGroupByCategory(true);

        return KeyProTaskService.getInstance().countTasksByCursor(taskFilterCondition);
    }

    /**
     * Builds the prefix shared by this category and everything under it: path "A/" and key "B"
     * give "A/B/". An unknown key gives an empty string.
     */
    public String getCategoryPathPrefix(String categoryKey) {
        Category category = CategoryRepository.getInstance().getCategoryDao().load(categoryKey);
        if (category != null) {
            return category.getPath() + category.getKey() + "/";
        } else {
            return "";
        }
    }

    /**
     * Keeps the input order and makes one relation query per category. The result therefore
     * reflects the relation rows as CategoryTaskRelationRepository last wrote them, not the live
     * task table.
     */
    public List<Category> filterVisibleCategories(Long projectId, List<Category> categories) {
        List<Category> visibleCategories = new ArrayList<>();

        for (Category category : categories) {
            boolean hasTasks = CategoryTaskRelationRepository.getInstance().hasTasksUnderCategory(projectId, category.getKey());
            if (hasTasks) {
                visibleCategories.add(category);
            }
        }

        return visibleCategories;
    }

    /**
     * 按顺序输出路径和自己的名字。如房屋-毛坯-天花
     */
    public String getCategoryFullName(String categoryKey) {
        Category category = getCategoryByKey(categoryKey);
        if (category == null) {
            return "";
        }

        // Ancestors arrive root first because of the path ordering; a path key without a row is
        // left out of the name.
        List<Category> pathCategories = queryCategoriesByKeysOrderedByPath(category.getPathNodeKeys());
        StringBuilder fullName = new StringBuilder();
        for (Category pathNode : pathCategories) {
            if (fullName.length() > 0) {
                fullName.append("-");
            }
            fullName.append(pathNode.getName());
        }
        // The separator before the category's own name is added only when there is an ancestor
        // name, so a root category yields just its own name.
        if (fullName.length() > 0) {
            fullName.append("-");
        }
        fullName.append(category.getName());
        return fullName.toString();
    }

    /**
     * Matches are looked up by name within the project's root team, then expanded with their
     * ancestors so each hit appears in its tree context.
     */
    public List<Category> searchCategories(Long projectId, String queryString) {
        List<Category> matchCategories = queryCategoriesByName(projectId, queryString);
        return sortByTreeOrder(matchCategories);
    }

    private List<Category> queryCategoriesByName(Long projectId, String name) {
        Long teamId = ProjectTeamHelper.getInstance().getRootTeamId(projectId);

        QueryBuilder<Category> qb = getCategoryDao().queryBuilder();
        qb.where(CategoryDao.Properties.Team_id.eq(teamId));
        qb.where(CategoryDao.Properties.Name.like(DaoUtils.wrapLike(name, "")));
        qb.distinct();

        return qb.list();
    }

    /**
     * Each match and all of its path ancestors go into one set, which is then grouped by root. A
     * root category keys its group by its own id; any other category keys it by its
     * root_category_id. LongSparseArray keeps keys in ascending order, so groups come out by
     * ascending root id, each sorted with AllLevelCategoryComparator.
     */
    private List<Category> sortByTreeOrder(List<Category> matchCategories) {
        Set<Category> treeCategorySet = new HashSet<>();
        for (Category category : matchCategories) {
            treeCategorySet.add(category);
            List<Category> pathCategories = queryCategoriesByKeys(category.getPathNodeKeys());
            treeCategorySet.addAll(pathCategories);
        }

        LongSparseArray<List<Category>> rootIdCategoryListMap = new LongSparseArray<>();
        for (Category category : treeCategorySet) {
            Long itemId = TextUtils.isEmpty(category.getFather_key()) ? category.getId() : category.getRoot_category_id();

            List<Category> group = rootIdCategoryListMap.get(itemId);
            if (group == null) {
                group = new ArrayList<>();
                if (TextUtils.isEmpty(category.getFather_key())) {
                    rootIdCategoryListMap.put(category.getId(), group);
                } else {
                    rootIdCategoryListMap.put(category.getRoot_category_id(), group);
                }
            }

            group.add(category);
        }

        List<Category> orderedCategories = new ArrayList<>();
        for (int i = 0; i < rootIdCategoryListMap.size(); i++ ) {
            List<Category> group = rootIdCategoryListMap.valueAt(i);
            Collections.sort(group, new AllLevelCategoryComparator());
            orderedCategories.addAll(group);
        }

        return orderedCategories;
    }

    /**
     * 不包含子节点时，则为叶子节点
     */
    public boolean isLeafCategory(String categoryKey) {
        // limit(1) is enough because only whether any child row exists matters; a key that no row
        // uses as its father key counts as a leaf.
        QueryBuilder<Category> qb = getCategoryDao().queryBuilder();
        qb.where(CategoryDao.Properties.Father_key.eq(categoryKey));
        qb.limit(1);

        return qb.list().isEmpty();
    }

    /**
     * 指定项目有任务的大纲
     */
    public List<Category> getVisibleCategories(@NonNull Long projectId) {
        // Takes the team roots in comparator order and keeps those under which the relation table
        // shows tasks for the project.
        List<Category> categories = getInstance().queryRootCategoriesByTeam(projectId);
        return getInstance().filterVisibleCategories(projectId, categories);
    }
}
