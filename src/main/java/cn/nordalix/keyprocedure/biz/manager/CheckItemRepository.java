/*
 * Reads check items (检查项) and the names built from their tree. Root items are those with an empty
 * father key within one category, sorted by CheckItemOrderComparator, and path names come from
 * walking the father chain. Methods that take a task id resolve its category through
 * KeyProTaskService.loadTask. getCheckItemsByAction also joins through the property and rule
 * tables to filter by rule action.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.nordalix.bizcore.comparator.CheckItemOrderComparator;
import cn.nordalix.bizcore.db.dataobject.CheckItemDao;
import cn.nordalix.bizcore.db.dataobject.KeyProCheckItemPropertyDao;
import cn.nordalix.bizcore.db.dataobject.KeyProCheckItemRuleDao;
import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckItemProperty;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProCheckItemRule;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.keyprocedure.KeyProcedureConfig;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 查询检查项的管理类
 */
public class CheckItemRepository {
    private static CheckItemRepository instance;

    private CheckItemRepository() {
    }

    public static CheckItemRepository getInstance() {
        if (instance == null) {
            instance = new CheckItemRepository();
        }
        return instance;
    }

    public CheckItemDao getCheckItemDao() {
        return DatabaseManager.getInstance().getDaoSession().getCheckItemDao();
    }

    public CheckItem getCheckItemByKey(String key) {
        return getCheckItemDao().load(key);
    }

    public List<CheckItem> getRootCheckItemsForTask(Long taskId) {
        // A missing or invalid task id gives a new empty list without any query.
        if (taskId == null || taskId.equals(KeyProcedureConfig.invalidId)) {
            return new ArrayList<>();
        }

        // The task is loaded and its category used directly, so the id must name an existing task
        // that has a category.
        return getRootCheckItemsByCategory(KeyProTaskService.getInstance().loadTask(taskId).getCategory());
    }

    public List<CheckItem> getRootCheckItemsByCategory(Category category) {
        QueryBuilder<CheckItem> qb = getCheckItemDao().queryBuilder();
        // Both conditions apply together: items of this category with an empty father key.
        qb.where(CheckItemDao.Properties.Category_key.eq(category.getKey()))
            .where(CheckItemDao.Properties.Father_key.eq(""));

        List<CheckItem> checkItems = qb.list();

        Collections.sort(checkItems, new CheckItemOrderComparator());
        return checkItems;
    }

    /**
     * Returns the sorted children of item and calls getChildren on each of them. The next level is
     * therefore loaded here, already resolved when the caller expands those children.
     */
    public List<CheckItem> getChildCheckItems(@NonNull CheckItem item) {
        List<CheckItem> children = item.getSortedChildren();
        for (CheckItem checkItem : children) {
            checkItem.getChildren();
        }

        return children;
    }

    /**
     * 从上级到下级的路径名（例如“墙-内墙-平整度”）
     */
    public String getCheckItemPathName(String checkItemKey) {
        CheckItem checkItem = getCheckItemByKey(checkItemKey);
        if (checkItem == null) {
            return "";
        }

        List<String> names = new ArrayList<>();
        // Walks from the item up through getFather until there is no father, then reverses the
        // names: 平整度, 内墙, 墙 becomes 墙-内墙-平整度. A root item gives just its own name.
        do {
            names.add(checkItem.getName());
            checkItem = checkItem.getFather();
        } while (checkItem != null);
        Collections.reverse(names);

        String pathName = TextUtils.join("-", names);
        return pathName;
    }

    /**
     * 生成形如“房间-墙-内墙-平整度”的路径，大纲名为空时只返回检查项路径名
     */
    public String getDisplayPath(String checkItemKey, Category category) {
        String pathName = CheckItemRepository.getInstance().getCheckItemPathName(checkItemKey);
        if (category == null || TextUtils.isEmpty(category.getName())) {
            return pathName;
        }

        return category.getName() + "-" + pathName;
    }

    public List<CheckItem> getCheckItemsInTaskCategory(Long taskId) {
        return getCheckItemsInCategory(KeyProTaskService.getInstance().loadTask(taskId).getCategory().getKey());
    }

    /**
     * Two queries run on the same builder. The first lists every item of the category; the added
     * where clause then makes the second keep only items whose father is not one of them. With A
     * (empty father) and B (father A), the keys are [A, B] and only A is returned.
     */
    public List<CheckItem> getCheckItemsInCategory(String categoryKey) {
        QueryBuilder<CheckItem> qb = getCheckItemDao().queryBuilder();
        qb.where(CheckItemDao.Properties.Category_key.eq(categoryKey));

        List<CheckItem> categoryCheckItems = qb.list();
        List<String> categoryCheckItemKeys = new ArrayList<>();
        for (CheckItem checkItem : categoryCheckItems) {
            categoryCheckItemKeys.add(checkItem.getKey());
        }

        qb.where(CheckItemDao.Properties.Father_key.notIn(categoryCheckItemKeys));

        List<CheckItem> rootCheckItems = qb.list();
        return rootCheckItems;
    }

    /**
     * 库里的path是根检查项到自己父节点的路径
     * 这里生成根检查项到自己节点的路径
     */
    public String getCheckItemPathPrefix(String checkItemKey) {
        // Path "X/" and key "Y" give "X/Y/"; an unknown key gives an empty string.
        CheckItem checkItem = CheckItemRepository.getInstance().getCheckItemByKey(checkItemKey);
        if (checkItem != null) {
            return checkItem.getPath() + checkItem.getKey() + "/";
        } else {
            return "";
        }
    }

    /**
     * 获取任务大纲下，检查项规则的action为指定值的CheckItem
     */
    public List<CheckItem> getCheckItemsByAction(Long taskId, Integer workspaceOperation) {
        Category category = KeyProTaskService.getInstance().loadTask(taskId).getCategory();
        // Joins the check item key to the property's check_item_key, then the property id to the
        // rule's check_item_property_id. Only items with a rule whose action equals
        // workspaceOperation are kept, and distinct makes an item with several matching rules
        // appear once.
        QueryBuilder<CheckItem> queryBuilder = getCheckItemDao().queryBuilder();
        queryBuilder.where(CheckItemDao.Properties.Category_key.eq(category.getKey()));
        queryBuilder.distinct();
        queryBuilder.join((Join) queryBuilder.join(CheckItemDao.Properties.Key, KeyProCheckItemProperty.class
                , KeyProCheckItemPropertyDao.Properties.Check_item_key), KeyProCheckItemPropertyDao.Properties.Id
                , KeyProCheckItemRule.class, KeyProCheckItemRuleDao.Properties.Check_item_property_id)
                .where(KeyProCheckItemRuleDao.Properties.Action.eq(workspaceOperation));

        return queryBuilder.list();
    }

}
