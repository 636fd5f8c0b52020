/*
 * Saves a small category tree keyed by strings into user 3's database through
 * CategoryBaseServiceImpl. One child is re-saved with a delete mark. The test then checks
 * deletion, the children's order, a query by father key, and the tree CategoryTreeServiceImpl
 * builds below "r". The tree service is given the base service directly.
 */
package cn.nordalix.bizcore.service.base.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.bizcore.entity.condition.CategoryFilterCondition;
import cn.nordalix.common.model.tree.TreeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryServicesTest {

    private static Category category(String fatherKey, String key, String path, String order, long deleteAt) {
        // The name is the key upper-cased, which is why tree.getName("g") returns "G"; the last
        // argument is the delete mark.
        return new Category(null, fatherKey, key, path, 1, null, 3L, 0, order, key.toUpperCase(), null, 1L, deleteAt);
    }

    private static List<String> keys(List<Category> categories) {
        List<String> keys = new ArrayList<>();
        for (Category category : categories) {
            keys.add(category.getKey());
        }
        return keys;
    }

    @Test
    public void treeIsBuiltFromStoredCategories() throws Exception {
        TestDatabases.openUser(RuntimeEnvironment.getApplication(), 3L);
        CategoryBaseServiceImpl baseService = new CategoryBaseServiceImpl();
        // "b" is saved before "a", so the sorted-children check below can only pass if ordering
        // follows the order strings and not save order.
        baseService.saveCategories(Arrays.asList(
                category(null, "r", "/", "1", 0),
                category("r", "b", "/r/", "1.2", 0),
                category("r", "a", "/r/", "1.1", 0),
                category("a", "g", "/r/a/", "1.1.1", 0),
                category("r", "x", "/r/", "1.3", 0)));
        // Re-saving "x" with delete mark 9 replaces the stored row by key and hides it from
        // getCategory and queries.
        baseService.saveCategories(Arrays.asList(category("r", "x", "/r/", "1.3", 9L)));
        assertNull(baseService.getCategory("x"));

        CategoryFilterCondition condition = new CategoryFilterCondition();
        condition.setFatherKey("r");
        // Children of "r" come back as "a" then "b", by order "1.1" before "1.2", with the deleted
        // "x" gone.
        assertEquals(Arrays.asList("a", "b"), keys(baseService.getCategory("r").getSortedChildren()));
        // Father key "r" matches "a" and "b"; "x" is deleted, so the count is 2.
        assertEquals(2, baseService.queryCategories(condition).size());

        CategoryTreeServiceImpl treeService = new CategoryTreeServiceImpl();
        treeService.categoryBaseService = baseService;
        // Built from "r", the tree has r's children as its roots and "g" under "a".
        TreeModel<Category, String> tree = treeService.buildTree("r");
        // Root order is not asserted, so the keys are sorted first.
        assertEquals(Arrays.asList("a", "b"), sorted(keys(tree.getRootEntityList())));
        assertEquals(Arrays.asList("g"), keys(tree.getChildrenEntityByKey("a")));
        assertEquals("G", tree.getName("g"));
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }
}
