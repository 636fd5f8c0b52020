/*
 * Builds grouped area lists for one chosen area and the working big tasks, then maps each listed
 * area to a status code. The chosen area forms its own group when a task covers it, and each child
 * area that passes the task path check forms a group listing itself and its covered children.
 * buildAreaStatusMap takes those groups and reads each area's code from the first task that
 * includes it. The shared instance uses double-checked locking.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.log.LogUtils;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.keyprocedure.domain.biz.RequestCheckAreaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RequestCheckManager {
    private static RequestCheckManager instance;

    public static RequestCheckManager getInstance() {
        if (instance == null) {
            synchronized (RequestCheckManager.class) {
                if (instance == null) {
                    instance = new RequestCheckManager();
                }
            }
        }
        return instance;
    }

    private RequestCheckManager() {
    }

    /**
     * An empty projectId or a null area id returns an immutable empty list. The time the method
     * takes is logged at debug level.
     */
    public List<RequestCheckAreaItem> queryRequestCheckAreaItemList(String projectId, Long checkAreaId, List<KeyProTask> workingBigTasks) {
        long startTs = System.currentTimeMillis();
        if (TextUtils.isEmpty(projectId) || checkAreaId == null) {
            return Collections.emptyList();
        }
        List<RequestCheckAreaItem> requestCheckAreaItemList = new ArrayList<>();

        Area area = AreaService.getInstance().loadArea(checkAreaId);
        // The chosen area's own group lists only that area, and its id list holds the direct
        // children that containsArea accepts.
        if (KeyProTaskService.getInstance().containsArea(checkAreaId, workingBigTasks)) {
            RequestCheckAreaItem requestCheckAreaItem = new RequestCheckAreaItem();
            requestCheckAreaItem.setTitleArea(area);
            requestCheckAreaItem.setHasTaskSubAreaIdList(getHasTaskSubAreaIds(area, workingBigTasks));
            List<Area> areaList = new ArrayList<>();
            areaList.add(area);
            requestCheckAreaItem.setAreaList(areaList);
            requestCheckAreaItemList.add(requestCheckAreaItem);
        }
        List<Area> subAreaList = AreaService.getInstance().queryChildAreas(checkAreaId);
        for (Area subArea : subAreaList) {
            // A child forms a group when containsAreaPath accepts it. Its list starts with the
            // child if containsArea accepts it, then its own children that containsArea accepts;
            // with child A not accepted and its children B and C where only C is accepted, the
            // list is [C].
            if (KeyProTaskService.getInstance().containsAreaPath(subArea.getId(), workingBigTasks)) {
                List<Area> areaList = new ArrayList<>();
                if (KeyProTaskService.getInstance().containsArea(subArea.getId(), workingBigTasks)) {
                    areaList.add(subArea);
                }
                List<Area> subSubAreaList = AreaService.getInstance().queryChildAreas(subArea.getId());
                Iterator<Area> it = subSubAreaList.iterator();
                while (it.hasNext()) {
                    Area subSubArea = it.next();
                    if (!KeyProTaskService.getInstance().containsArea(subSubArea.getId(), workingBigTasks)) {
                        it.remove();
                    }
                }
                areaList.addAll(subSubAreaList);
                RequestCheckAreaItem requestCheckAreaItem = new RequestCheckAreaItem();
                requestCheckAreaItem.setTitleArea(subArea);
                requestCheckAreaItem.setHasTaskSubAreaIdList(getHasTaskSubAreaIds(subArea, workingBigTasks));
                requestCheckAreaItem.setAreaList(areaList);
                requestCheckAreaItemList.add(requestCheckAreaItem);
            }
        }
        long spanMs = System.currentTimeMillis() - startTs;
        LogUtils.debug("queryRequestCheckAreaItemList()= " + spanMs + "ms");
        return requestCheckAreaItemList;
    }

    /**
     * 获取有任务的子项id
     */
    private List<Long> getHasTaskSubAreaIds(Area titleArea, List<KeyProTask> workingBigTasks) {
        // Gathers the ids of the direct children of the title area that containsArea accepts for
        // the working tasks.
        List<Long> hasTaskIds = new ArrayList<>();
        List<Area> subAreaList = AreaService.getInstance().queryChildAreas(titleArea.getId());
        for (Area subArea : subAreaList) {
            if (KeyProTaskService.getInstance().containsArea(subArea.getId(), workingBigTasks)) {
                hasTaskIds.add(subArea.getId());
            }
        }
        return hasTaskIds;
    }


    /**
     * Every area in every group gets an entry, and groups with a null or empty list are skipped.
     * An area found in several groups is written more than once with the same value, since its
     * status depends only on its id.
     */
    public LongSparseArray<Integer> buildAreaStatusMap(List<RequestCheckAreaItem> requestCheckAreaItemList, List<KeyProTask> bigTaskList) {
        LongSparseArray<Integer> areaStatusMap = new LongSparseArray<>();
        for (RequestCheckAreaItem item : requestCheckAreaItemList) {
            List<Area> areaList = item.getAreaList();
            if (CollectionUtils.isEmpty(areaList)) {
                continue;
            }
            for (Area area : areaList) {
                int areaWorkStatus = getAreaWorkStatus(area.getId(), bigTaskList);
                areaStatusMap.put(area.getId(), areaWorkStatus);
            }
        }

        return areaStatusMap;
    }

    // Uses the work status of the first task covering the area
    private int getAreaWorkStatus(Long areaId, List<KeyProTask> bigTaskList) {
        // With no task covering the area the status stays 1, which maps to 0. Task order decides
        // which task counts. Work status 1 or 2 maps to 0, 3 to 1, 4 to 2, and any other value to
        // 0, so a first covering task with status 3 yields 1.
        int status = 1;
        for (KeyProTask bigTask : bigTaskList) {
            if (!bigTask.getInspectionLot().getAreaIdsList().contains(areaId)) {
                continue;
            }
            status = bigTask.getWork_status();
            break;
        }

        switch (status) {
            case 1:
            case 2:
                return 0;
            case 3:
                return 1;
            case 4:
                return 2;
            default:
                return 0;

        }
    }

}
