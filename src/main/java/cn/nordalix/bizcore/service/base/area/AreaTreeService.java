/*
 * Router-exposed provider contract for building an area tree from given ids and listing an area's
 * direct children, optionally narrowed by area type.
 */
package cn.nordalix.bizcore.service.base.area;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.common.model.tree.TreeModel;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface AreaTreeService extends IProvider {

    TreeModel<Area, Long> buildTree(String areaIds, boolean includeDescendants);

    List<Area> getChildAreas(Long areaId, List<Integer> areaTypes);

}
