/*
 * Router-exposed provider contract for saving Area rows, queueing their drawing downloads, loading
 * one area by id and querying areas with a filter.
 */
package cn.nordalix.bizcore.service.base.area;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.entity.condition.AreaFilterCondition;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface AreaBaseService extends IProvider {

    void saveAreas(List<Area> areaList);

    void downloadDrawings(List<Area> areaList);

    Area getArea(Long areaId);

    List<Area> queryAreas(AreaFilterCondition filterCondition);
}
