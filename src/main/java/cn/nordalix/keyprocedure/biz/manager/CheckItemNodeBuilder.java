/*
 * Builds the nodes of a lazily expanded tree over categories and check items. Type 1 nodes wrap
 * categories and type 2 nodes wrap check items, each holding only a key and a name, so every
 * expansion reloads the entity by key. loadRootNodes picks the level to start from, and
 * loadChildNodes is called for one node at a time to expand it a single level.
 */
package cn.nordalix.keyprocedure.biz.manager;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.domain.biz.CategoryCheckItemNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据大纲构建查询检查项节点的Builder
 */

public class CheckItemNodeBuilder {
    private static CheckItemNodeBuilder instance;

    public static CheckItemNodeBuilder getInstance() {
        if (instance == null) {
            instance = new CheckItemNodeBuilder();
        }
        return instance;
    }

    private CheckItemNodeBuilder() {
    }

    /**
     * Type 2 marks a check item node; loadChildNodes uses this value to expand it through
     * CheckItemRepository.
     */
    private CategoryCheckItemNode checkItemToNode(CheckItem checkItem) {
        CategoryCheckItemNode node = new CategoryCheckItemNode();
        node.setType(2);
        node.setKey(checkItem.getKey());
        node.setName(checkItem.getName());

        return node;
    }

    /**
     * Type 1 marks a category node, which loadChildNodes expands through CategoryRepository.
     */
    private CategoryCheckItemNode categoryToNode(Category category) {
        CategoryCheckItemNode node = new CategoryCheckItemNode();
        node.setType(1);
        node.setKey(category.getKey());
        node.setName(category.getName());

        return node;
    }

    public List<CategoryCheckItemNode> loadRootNodes(Long projectId, Long taskId) {
        List<CategoryCheckItemNode> rootNodes = new ArrayList<>();

        // Without a valid task, the tree starts at the project's visible root categories. With
        // one, it starts at the root check items of the task's own category and shows no
        // categories at all.
        if (taskId == null || taskId.equals(KeyProcedureConfig.invalidId)) {
            List<Category> categories = CategoryRepository.getInstance().queryRootCategoriesByTeam(projectId);
            List<Category> visibleCategories = CategoryRepository.getInstance().filterVisibleCategories(projectId, categories);
            for (Category category : visibleCategories) {
                CategoryCheckItemNode node = categoryToNode(category);
                rootNodes.add(node);
            }
            return rootNodes;
        }

        List<CheckItem> checkItems = CheckItemRepository.getInstance().getRootCheckItemsForTask(taskId);
        for (CheckItem checkItem : checkItems) {
            CategoryCheckItemNode node = checkItemToNode(checkItem);
            rootNodes.add(node);
        }

        return rootNodes;
    }

    public List<CategoryCheckItemNode> loadChildNodes(Long projectId, CategoryCheckItemNode categoryCheckItemNode) {
        List<CategoryCheckItemNode> childNodes = new ArrayList<>();
        if (categoryCheckItemNode.getType().equals(1)) {
            Category rootCategory = CategoryRepository.getInstance().getCategoryDao().load(categoryCheckItemNode.getKey());
            // Children are sorted and then filtered through the relation table, so a child with no
            // tasks in the project is hidden.
            List<Category> childCategoryList = CategoryRepository.getInstance().filterVisibleCategories(projectId, rootCategory.getSortedChildren());
            // Check items appear only when no visible child category remains: a category whose
            // children all lack tasks expands to its own root check items instead.
            if (childCategoryList.isEmpty()) {
                for (CheckItem checkItem : CheckItemRepository.getInstance().getRootCheckItemsByCategory(rootCategory)) {
                    CategoryCheckItemNode node = checkItemToNode(checkItem);
                    childNodes.add(node);
                }
            } else {
                for (Category category : childCategoryList) {
                    CategoryCheckItemNode node = categoryToNode(category);
                    childNodes.add(node);
                }
            }
        } else if (categoryCheckItemNode.getType().equals(2)) {
            // Check item nodes expand to their sorted children; a type other than 1 or 2 yields an
            // empty list.
            CheckItem checkItem = CheckItemRepository.getInstance().getCheckItemByKey(categoryCheckItemNode.getKey());
            for (CheckItem item : CheckItemRepository.getInstance().getChildCheckItems(checkItem)) {
                CategoryCheckItemNode node = checkItemToNode(item);
                childNodes.add(node);
            }
        }

        return childNodes;
    }

}
