package cn.nordalix.bizcore.comparator;

import cn.nordalix.bizcore.db.dataobject.common.Area;

import java.util.Comparator;

/**
 * This is a raw Comparator that casts both arguments to Area.
 */
public class AreaComparator implements Comparator {

    @Override
    public int compare(Object sourceObject, Object targetObject) {
        Area source = (Area) sourceObject;
        Area target = (Area) targetObject;
        return compareArea(source, target);
    }

    public int compareArea(Area source, Area target) {
        //优先排序order_by字段，没有这个字段或者两个值一样的时候，排序id
        Long sourceOrderBy = source.getOrder_by();
        Long targetOrderBy = target.getOrder_by();
        // Areas with order_by come before areas without it. order_by decides when both areas have it;
        // if both are null or the values tie, id decides. For example, order_by 2 vs 1 puts the second area first.
        if ((sourceOrderBy == null) != (targetOrderBy == null)) {
            return sourceOrderBy == null ? 1 : -1;
        }
        if (sourceOrderBy != null && targetOrderBy != null) {
            int result = sourceOrderBy.compareTo(targetOrderBy);
            if (result != 0) {
                return result;
            }
        }
        // getId must be non-null on both areas.
        return source.getId().compareTo(target.getId());
    }
}
