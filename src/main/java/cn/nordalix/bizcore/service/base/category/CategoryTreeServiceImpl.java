/*
 * Builds a category tree below one category. buildTree loads that category by key and queries
 * every category whose path contains the key. TreeModel then links them by father key, starting
 * from the category's children. categoryBaseService is set only in init or by
 * CategoryTreeServiceInjector, so one of them must run before buildTree.
 */
package cn.nordalix.bizcore.service.base.category;

import android.content.Context;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.entity.condition.CategoryFilterCondition;
import cn.nordalix.common.model.tree.TreeModel;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/bizcore/service/category_tree")
public class CategoryTreeServiceImpl implements CategoryTreeService {
    private Context context;

    CategoryBaseService categoryBaseService;

    @Override
    public void init(Context context) {
        this.context = context;
        categoryBaseService = ARouter.getInstance().navigation(CategoryBaseService.class);
    }

    @Override
    public TreeModel<Category, String> buildTree(String categoryKey) {
        Category category = categoryBaseService.getCategory(categoryKey);
        CategoryFilterCondition categoryFilterCondition = new CategoryFilterCondition();
        categoryFilterCondition.setCategoryKeyInPath(category.getKey());
        List<Category> categoryList = categoryBaseService.queryCategories(categoryFilterCondition);
        TreeModel<Category, String> tree = new TreeModel<Category, String>() {

            @Override
            public String getParentKey(Category item) {
                return item.getFather_key();
            }

            @Override
            public String getKey(Category item) {
                return item.getKey();
            }

            @Override
            public String getName(String key) {
                // Each name lookup loads the category from the database by key.
                return categoryBaseService.getCategory(key).getName();
            }
        };
        // The category itself is not passed as a root. Its children are the roots, and the path
        // query supplies the remaining nodes.
        tree.build(category.getChildren(), categoryList);
        return tree;
    }
}
