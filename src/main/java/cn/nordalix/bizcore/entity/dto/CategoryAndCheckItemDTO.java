/*
 * Holds a list of categories and a list of check items side by side; the setters keep the list
 * they are given, not a copy.
 */
package cn.nordalix.bizcore.entity.dto;

import cn.nordalix.bizcore.db.dataobject.common.Category;
import cn.nordalix.bizcore.db.dataobject.common.CheckItem;

import java.util.List;

/**
 * The categories and check items of one team and category class, pulled together.
 */
public class CategoryAndCheckItemDTO {
    /**
     * Both lists are null until their setters run, and nothing here ties an entry in one list to
     * the other.
     */
    private List<Category> categories;
    private List<CheckItem> checkItems;

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<CheckItem> getCheckItems() {
        return checkItems;
    }

    public void setCheckItems(List<CheckItem> checkItems) {
        this.checkItems = checkItems;
    }
}
