/*
 * Orders check items by ascending lastOrder. compare casts both arguments to CheckItem, so any
 * other type throws ClassCastException.
 */
package cn.nordalix.bizcore.comparator;

import cn.nordalix.bizcore.db.dataobject.common.CheckItem;

import java.util.Comparator;

public class CheckItemOrderComparator implements Comparator {

    @Override
    public int compare(Object sourceObject, Object targetObject) {
        CheckItem source = (CheckItem) sourceObject;
        CheckItem target = (CheckItem) targetObject;
        return compareByLastOrder(source, target);
    }

    public int compareByLastOrder(CheckItem source, CheckItem target) {
        // Returns the difference of the int values, e.g. 7 and 4 give 3. lastOrder must not be
        // null on either side.
        return source.getLastOrder().intValue() - target.getLastOrder().intValue();
    }
}
