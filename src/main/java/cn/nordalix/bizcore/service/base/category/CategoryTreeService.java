/*
 * Router-exposed provider contract for building a TreeModel of the categories below a given
 * category key.
 */
package cn.nordalix.bizcore.service.base.category;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.common.model.tree.TreeModel;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CategoryTreeService extends IProvider {

    TreeModel<Category, String> buildTree(String categoryKey);
}
