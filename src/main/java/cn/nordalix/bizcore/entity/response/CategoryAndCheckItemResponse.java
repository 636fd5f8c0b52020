/*
 * A response that adds a category list and a check item list to BaseBizResponse; neither has a
 * setter, and either one is null when it was not filled.
 */
package cn.nordalix.bizcore.entity.response;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;
import cn.nordalix.network.response.BaseBizResponse;

import java.util.List;

public class CategoryAndCheckItemResponse extends BaseBizResponse {
    private List<Category> category_list;
    private List<CheckItem> check_item_list;

    public List<Category> getCategory_list() {
        return category_list;
    }

    public List<CheckItem> getCheck_item_list() {
        return check_item_list;
    }
}
