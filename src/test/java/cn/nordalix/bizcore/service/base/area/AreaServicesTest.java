/*
 * Saves areas of project 11 into user 4's database through AreaBaseServiceImpl, re-saving one with
 * a delete mark. It checks that the marked area disappears, that a path filter finds the
 * descendants, and that AreaTreeServiceImpl builds a tree from the stored rows. The router is
 * started because the services look others up through it. The tree service gets the base service
 * assigned by hand.
 */
package cn.nordalix.bizcore.service.base.area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.bizcore.entity.condition.AreaFilterCondition;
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
public class AreaServicesTest {

    private static Area area(long id, long fatherId, String path, long deleteAt) {
        // Each area is named "A" plus its id, which the getName check relies on; the last argument
        // is the delete mark, 0 for a live area.
        return new Area(id, 11L, fatherId, "A" + id, path, 1, null, null, id, 1L, deleteAt);
    }

    /**
     * Sorted so the assertions do not depend on the order the service returns rows in.
     */
    private static List<Long> ids(List<Area> areas) {
        List<Long> ids = new ArrayList<>();
        for (Area area : areas) {
            ids.add(area.getId());
        }
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void treeIsBuiltFromStoredAreas() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestDatabases.openUser(app, 4L);
        TestDatabases.startRouter(app);
        AreaBaseServiceImpl baseService = new AreaBaseServiceImpl();
        baseService.saveAreas(Arrays.asList(area(1, 0, "/", 0), area(5, 1, "/1/", 0), area(9, 5, "/1/5/", 0),
                area(2, 0, "/", 0), area(7, 1, "/1/", 0)));
        // Saving area 7 again with delete mark 3 must hide it from getArea, so a save overwrites
        // by id.
        baseService.saveAreas(Arrays.asList(area(7, 1, "/1/", 3L)));
        assertNull(baseService.getArea(7L));

        AreaFilterCondition condition = new AreaFilterCondition();
        condition.setAreaIdInPath(1L);
        // Filtering on id 1 in the path matches 5 ("/1/") and 9 ("/1/5/"). Area 1 itself has path
        // "/", area 2 lies outside, and 7 is deleted.
        assertEquals(Arrays.asList(5L, 9L), ids(baseService.queryAreas(condition)));

        AreaTreeServiceImpl treeService = new AreaTreeServiceImpl();
        treeService.areaBaseService = baseService;
        // Built for area 9, the tree holds only its line of ancestors, so area 2 is not among the
        // roots.
        TreeModel<Area, Long> tree = treeService.buildTree("9", false);
        assertEquals(Arrays.asList(1L), ids(tree.getRootEntityList()));
        assertEquals(Arrays.asList(5L), ids(tree.getChildrenEntityByKey(1L)));
        assertEquals(Arrays.asList(9L), ids(tree.getChildrenEntityByKey(5L)));
        // Built from area 5 with the flag true, area 9 still hangs under 5.
        assertEquals(Arrays.asList(9L), ids(treeService.buildTree("5", true).getChildrenEntityByKey(5L)));
        assertEquals("A5", tree.getName(5L));
    }
}
