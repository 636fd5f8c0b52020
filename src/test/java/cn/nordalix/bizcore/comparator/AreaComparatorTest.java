/*
 * Sorts areas with AreaComparator and pins three rules. Areas go by ascending order_by when both
 * have one. They fall back to ascending id when order_by ties or both are null. An area with
 * order_by goes before one without.
 */
package cn.nordalix.bizcore.comparator;

import static org.junit.Assert.assertEquals;

import cn.nordalix.bizcore.db.dataobject.common.Area;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AreaComparatorTest {

    private static Area area(long id, Long orderBy) {
        Area area = new Area();
        area.setId(id);
        area.setOrder_by(orderBy);
        return area;
    }

    /**
     * Copies into an ArrayList, sorts the copy, and reduces it to ids so each assertion compares
     * plain numbers.
     */
    private static List<Long> sortedIds(Area... areas) {
        List<Area> list = new ArrayList<>(Arrays.asList(areas));
        Collections.sort(list, new AreaComparator());
        List<Long> ids = new ArrayList<>();
        for (Area area : list) {
            ids.add(area.getId());
        }
        return ids;
    }

    @Test
    public void orderByDecidesWhenBothHaveIt() {
        // order_by 1 beats order_by 5, so area 2 comes first although its id is larger.
        assertEquals(Arrays.asList(2L, 1L), sortedIds(area(1, 5L), area(2, 1L)));
    }

    @Test
    public void idDecidesWhenOrderByTiesOrBothAreMissing() {
        assertEquals(Arrays.asList(1L, 3L), sortedIds(area(3, 4L), area(1, 4L)));
        // Equal order_by (4 and 4) and two nulls both end in id order.
        assertEquals(Arrays.asList(1L, 2L), sortedIds(area(2, null), area(1, null)));
    }

    @Test
    public void anAreaWithOrderByComesBeforeOneWithout() {
        // Area 2 has order_by and area 1 has none, so area 2 leads despite the larger id.
        assertEquals(Arrays.asList(2L, 1L), sortedIds(area(2, 1L), area(1, null)));
    }
}
