/*
 * Builds area trees from stored areas queried through AreaBaseService. buildTree loads the
 * requested areas and adds every ancestor named in their path ids. It can also add the areas under
 * them, then picks the root areas and lets TreeModel link the rest by father id. getChildAreas
 * returns the direct children of an area, optionally filtered by type.
 */
package cn.nordalix.bizcore.service.base.area;

import android.content.Context;

import cn.nordalix.bizcore.db.manager.DaoUtils;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.entity.condition.AreaFilterCondition;
import cn.nordalix.common.model.tree.TreeModel;
import cn.nordalix.common.util.CollectionUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/bizcore/service/area_tree")
public class AreaTreeServiceImpl implements AreaTreeService {
    private Context context;

    /**
     * Resolved through ARouter when the instance is constructed. It is package-private so that
     * AreaTreeServiceInjector can assign it again.
     */
    AreaBaseService areaBaseService = ARouter.getInstance().navigation(AreaBaseService.class);

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public TreeModel<Area, Long> buildTree(String areaIds, boolean includeDescendants) {
        AreaFilterCondition filterCondition = new AreaFilterCondition();
        filterCondition.setAreaIdList(DaoUtils.parseLongList(areaIds));
        List<Area> areaList = areaBaseService.queryAreas(filterCondition);
        // withPathAreas returns a fresh list, so the descendant query below can append to it.
        List<Area> allAreaList = withPathAreas(areaList);
        // With includeDescendants, areas whose Path contains any selected id are added as well, which pulls
        // in their subtrees.
        if (includeDescendants && !areaList.isEmpty()) {
            // The ids come from the loaded areas, so ids in areaIds that match no row do not widen
            // the descendant query.
            List<Long> selectedAreaIds = new ArrayList<>();
            for (Area area : areaList) {
                selectedAreaIds.add(area.getId());
            }
            filterCondition = new AreaFilterCondition();
            filterCondition.setAreaIdInPathList(selectedAreaIds);
            allAreaList.addAll(areaBaseService.queryAreas(filterCondition));
        }
        // Roots are picked from the whole collected list, which includes the ancestors added by
        // withPathAreas, not only from the selected areas.
        List<Area> rootAreaList = filterRootAreas(allAreaList);
        TreeModel<Area, Long> tree = new TreeModel<Area, Long>() {
            @Override
            public Long getParentKey(Area area) {
                return area.getFather_id();
            }

            @Override
            public Long getKey(Area area) {
                return area.getId();
            }

            @Override
            public String getName(Long id) {
                // Each name lookup loads the area from the database by id.
                return areaBaseService.getArea(id).getName();
            }
        };
        tree.build(rootAreaList, allAreaList);
        return tree;
    }

    @Override
    public List<Area> getChildAreas(Long fatherId, List<Integer> areaTypes) {
        return findChildAreas(fatherId, areaTypes);
    }

    public List<Area> findChildAreas(Long fatherId, List<Integer> areaTypes) {
        AreaFilterCondition filterCondition = new AreaFilterCondition();
        filterCondition.setFatherId(fatherId);
        List<Area> areaList = areaBaseService.queryAreas(filterCondition);

        // With no types given, every direct child is returned; an empty child list is returned as
        // is.
        if (CollectionUtils.isEmpty(areaTypes) || areaList.isEmpty()) {
            return areaList;
        }
        // Each child is kept only if its own type is one of the requested types.
        List<Area> typedAreaList = new ArrayList<>();
        for (Area area : areaList) {
            if (areaTypes.contains(area.getType())) {
                typedAreaList.add(area);
            }
        }
        return typedAreaList;
    }

    private List<Area> withPathAreas(List<Area> areaList) {
        // Seeding the set with the selected areas keeps them in the result. Repeats are dropped
        // according to Area's equals and hashCode, and ancestor ids that load nothing are skipped.
        // The returned order follows the HashSet, not the input.
        Set<Area> pathAreaSet = new HashSet<>(areaList);
        for (Area area : areaList) {
            List<Long> pathIdList = area.getPathIdsList();
            for (Long pathId : pathIdList) {
                Area pathArea = areaBaseService.getArea(pathId);
                if (pathArea != null) {
                    pathAreaSet.add(pathArea);
                }
            }
        }
        return new ArrayList<>(pathAreaSet);
    }

    private List<Area> filterRootAreas(List<Area> areas) {
        List<Area> rootAreas = new ArrayList<>();
        for (Area area : areas) {
            if (area.isRootArea()) {
                rootAreas.add(area);
            }
        }
        return rootAreas;
    }
}
