/*
 * Orders categories by ascending lastOrder. compare casts both arguments to Category, so any other
 * type throws ClassCastException.
 */
package cn.nordalix.bizcore.comparator;

import cn.nordalix.bizcore.db.dataobject.common.Category;

import java.util.Comparator;

public class CategoryOrderComparator implements Comparator {

    @Override
    public int compare(Object sourceObject, Object targetObject) {
        Category source = (Category) sourceObject;
        Category target = (Category) targetObject;
        return compareByLastOrder(source, target);
    }

    public int compareByLastOrder(Category source, Category target) {
        // Returns the difference of the int values, e.g. 3 and 5 give -2. lastOrder must not be
        // null on either side.
        return source.getLastOrder().intValue() - target.getLastOrder().intValue();
    }
}
