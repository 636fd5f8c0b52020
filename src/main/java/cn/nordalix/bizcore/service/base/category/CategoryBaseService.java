/*
 * Router-exposed provider contract for saving Category rows, loading one by its string key and
 * querying categories with a CategoryFilterCondition.
 */
package cn.nordalix.bizcore.service.base.category;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.entity.condition.CategoryFilterCondition;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface CategoryBaseService extends IProvider {

    void saveCategories(List<Category> categoryList);

    Category getCategory(String key);

    List<Category> queryCategories(CategoryFilterCondition categoryFilterCondition);
}
