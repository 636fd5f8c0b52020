/*
 * Groups a title area with its list of areas and the ids of sub-areas that have a task. areaList
 * starts null, while the id list starts as Collections.emptyList(), which is immutable, so adding
 * ids needs a list set through the setter first.
 */
package cn.nordalix.keyprocedure.domain.biz;

import cn.nordalix.bizcore.db.dataobject.common.Area;

import java.util.Collections;
import java.util.List;

public class RequestCheckAreaItem {
    private Area titleArea;
    private List<Area> areaList;
    private List<Long> hasTaskSubAreaIdList = Collections.emptyList();

    public Area getTitleArea() {
        return titleArea;
    }

    public void setTitleArea(Area titleArea) {
        this.titleArea = titleArea;
    }

    public List<Area> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<Area> areaList) {
        this.areaList = areaList;
    }

    public List<Long> getHasTaskSubAreaIdList() {
        return hasTaskSubAreaIdList;
    }

    public void setHasTaskSubAreaIdList(List<Long> hasTaskSubAreaIdList) {
        this.hasTaskSubAreaIdList = hasTaskSubAreaIdList;
    }
}
