/*
 * Reads Area rows through greenDAO and works with the area hierarchy. An area with father_id 0 is
 * top level, and an area's path ids list its ancestors from the top down. Filter criteria from
 * AreaFilterCondition are combined into one query. The other methods build on that: finding
 * top-level or child areas that hold tasks or issues, building hyphen-joined full names, and
 * turning area location strings into drawing polygons. Task checks go through KeyProTaskService
 * and lot lookups through InspectionLotManager.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.graphics.Point;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.nordalix.bizbase.entity.SubAreaDrawBean;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.AreaDao;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProInspectionLot;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProIssue;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;
import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.common.util.CoordinateUtils;
import cn.nordalix.keyprocedure.KeyProcedureConfig;
import cn.nordalix.keyprocedure.domain.biz.AreaFilterCondition;
import cn.nordalix.keyprocedure.domain.biz.TaskFilterCondition;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AreaService {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AreaService instance;

    private AreaService() {
    }

    public static AreaService getInstance() {
        if (instance == null) {
            instance = new AreaService();
        }
        return instance;
    }

    public AreaDao getAreaDao() {
        // Fetches the DAO from the DatabaseManager session on every call instead of caching it.
        return DatabaseManager.getInstance().getDaoSession().getAreaDao();
    }

    public Area loadArea(Long id) {
        return getAreaDao().load(id);
    }

    public List<Area> queryAreasByIds(List<Long> ids) {
        QueryBuilder<Area> qb = getAreaDao().queryBuilder();
        qb.where(AreaDao.Properties.Id.in(ids));
        return qb.list();
    }

    public List<Area> queryAreas(AreaFilterCondition areaCondition) {
        QueryBuilder<Area> qb = getAreaDao().queryBuilder();
        applyConditions(qb, areaCondition);
        return qb.list();
    }

    /**
     * Each present criterion adds its own where clause, and greenDAO joins multiple where clauses
     * with AND. Null values and empty lists are skipped, so an empty condition matches every area.
     */
    private void applyConditions(QueryBuilder<Area> qb, AreaFilterCondition areaCondition) {
        if (areaCondition.getProjectId() != null) {
            qb.where(AreaDao.Properties.Project_id.eq(areaCondition.getProjectId()));
        }
        if (areaCondition.getFatherId() != null) {
            qb.where(AreaDao.Properties.Father_id.eq(areaCondition.getFatherId()));
        }
        if (!CollectionUtils.isEmpty(areaCondition.getFatherIdList())) {
            qb.where(AreaDao.Properties.Father_id.in(areaCondition.getFatherIdList()));
        }
        if (areaCondition.getAreaId() != null) {
            qb.where(AreaDao.Properties.Id.eq(areaCondition.getAreaId()));
        }
        if (!CollectionUtils.isEmpty(areaCondition.getAreaIdList())) {
            qb.where(AreaDao.Properties.Id.in(areaCondition.getAreaIdList()));
        }
        if (areaCondition.getAreaIdInPath() != null) {
            // Wrapping the id in slashes matches only a whole path segment. With id 12, the
            // pattern "%/12/%" does not match a path holding 123.
            qb.where(AreaDao.Properties.Path.like("%/" + areaCondition.getAreaIdInPath() + "/%"));
        }
        if (areaCondition.getAreaType() != null) {
            qb.where(AreaDao.Properties.Type.eq(areaCondition.getAreaType()));
        }
    }

    /**
     * 获取区域全称
     * @param area 当前区域
     * @return 区域全称（从顶级区域开始）
     */
    public String getAreaFullName(Area area){
        // A null area yields an empty string.
        StringBuilder fullName= new StringBuilder();
        if (area != null){
            // All ancestors are fetched in one query and then reordered by path with the nested
            // loop below. A path id with no matching row is left out of the name.
            List<Long> pathIds = area.getPathIdsList();
            List<Area> areaList = AreaService.getInstance().queryAreasByIds(pathIds);
            // Ancestor names come first, each followed by "-", and the area's own name comes last,
            // e.g. "A-B-C". The ancestors appear in the order of the area's path.
            for (Long pathId : pathIds) {
                for (Area parent : areaList) {
                    if (parent.getId().equals(pathId)) {
                        fullName.append(parent.getName() + "-");
                    }
                }
            }
            fullName.append(area.getName());
        }
        return  fullName.toString();
    }

    public String getAreaFullNameById(Long areaId) {
        // If no area has that id, loadArea returns null and the result is an empty string.
        return this.getAreaFullName(this.loadArea(areaId));
    }

    // 根据过滤条件，找到有任务的所有顶级区域
    @NonNull
    public List<Area> queryTopAreasWithTasks(TaskFilterCondition taskCondition) {
        // Starts from all top-level areas of the project and keeps those with a task. Each area
        // costs one task query, and a null project id gives an empty list.
        List<Area> areas = this.queryTopLevelAreas(taskCondition.getProjectId());
        Iterator<Area> iterator = areas.iterator();
        while (iterator.hasNext()) {
            Area area = iterator.next();
            if (!hasTaskInArea(area, taskCondition)) {
                // Removal works on the list returned by qb.list(), which is then returned to the
                // caller.
                iterator.remove();
            }
        }
        return areas;
    }

    /**
     * 根据指定的隐患列表找到这些隐患对应的所有顶级区域
     */
    @NonNull
    public List<Area> getAreasForIssues(List<KeyProIssue> issues) {
        // 获取有隐患的所有区域id
        if (CollectionUtils.isEmpty(issues)) {
            return new ArrayList<Area>();
        }
        // A set, so several issues in one area cause only one area load.
        Set<Long> areaIds = new HashSet<>();
        for (KeyProIssue keyProIssue : issues) {
            areaIds.add(keyProIssue.getArea_id());
        }

        // 获取有隐患的区域的所有顶级区域
        Set<Long> topAreaIds = new HashSet<>();
        for (Long areaId : areaIds) {
            Area area = AreaService.getInstance().loadArea(areaId);
            if (area == null) {
                continue;
            }
            List<Long> areaPath = area.getPathIdsList();
            // A top-level area stands for itself. Otherwise the first path id is taken as its top
            // ancestor. An area with a non-zero father and an empty path contributes nothing.
            if (area.getFather_id() == 0L) {
                topAreaIds.add(area.getId());
            } else if (!CollectionUtils.isEmpty(areaPath)) {
                topAreaIds.add(areaPath.get(0));
            }
        }

        // 查询这些顶级区域
        if (CollectionUtils.isEmpty(new ArrayList<>(topAreaIds))) {
            return new ArrayList<>();
        }
        AreaFilterCondition areaFilterCondition = new AreaFilterCondition();
        areaFilterCondition.setAreaIdList(new ArrayList<>(topAreaIds));
        // The returned areas come back in database order, not in the order of the issues.
        return AreaService.getInstance().queryAreas(areaFilterCondition);
    }

    /**
     * 根据指定的检查任务找到任务对应area
     */
    @NonNull
    public List<Area> getAreasForTask(KeyProTask keyProTask) {
        // 获取有任务的所有区域
        Set<Long> areaIds = new HashSet<>();
        // A task with no inspection lot leaves the id set empty.
        KeyProInspectionLot keyProInspectionLot = keyProTask.getInspectionLot();
        if (keyProInspectionLot != null) {
            areaIds.addAll(keyProInspectionLot.getAreaIdsList());
        }
        // 查询这些区域
        QueryBuilder<Area> qb = getAreaDao().queryBuilder();
        qb.where(AreaDao.Properties.Id.in(areaIds));
        return qb.list();
    }

    @NonNull
    public List<Area> queryChildAreasWithTasks(Area area, TaskFilterCondition taskCondition) {
        // The clone keeps the caller's condition unchanged. hasTaskInArea clones it again for each
        // child.
        taskCondition = taskCondition.clone();

        QueryBuilder<Area> qb = getAreaDao().queryBuilder();
        qb.where(AreaDao.Properties.Father_id.eq(area.getId()));
        List<Area> areas = qb.list();

        Iterator<Area> iterator = areas.iterator();
        while (iterator.hasNext()) {
            Area child = iterator.next();
            if (!hasTaskInArea(child, taskCondition)) {
                iterator.remove();
            }
        }

        return areas;
    }

    @NonNull
    public List<Area> queryChildAreasWithIssues(Area area, List<KeyProIssue> issues) {
        AreaFilterCondition areaFilterCondition = new AreaFilterCondition();
        areaFilterCondition.setFatherId(area.getId());
        // Only direct children of the area are candidates.
        List<Area> areas = AreaService.getInstance().queryAreas(areaFilterCondition);

        // 找出有隐患的区域
        Set<Long> areaIds = new HashSet<>();
        for (KeyProIssue keyProIssue : issues) {
            areaIds.add(keyProIssue.getArea_id());
        }
        List<Area> areasWithIssues = new ArrayList<>();
        for (Long areaId : areaIds) {
            Area areaWithIssue = AreaService.getInstance().loadArea(areaId);
            if (areaWithIssue != null) {
                areasWithIssues.add(areaWithIssue);
            }
        }

        // 找出包含有隐患区域的子区域
        Iterator<Area> iterator = areas.iterator();
        while (iterator.hasNext()) {
            Area child = iterator.next();
            boolean has = false;
            for (Area areaWithIssue : areasWithIssues) {
                List<Long> pathIds = areaWithIssue.getPathIdsList();
                // A child is kept when it is an issue area itself or appears in an issue area's
                // path as an ancestor. For example, an issue in area 7 with path [1, 4] keeps
                // child 4 of area 1.
                if (areaWithIssue.getId().equals(child.getId()) || pathIds.contains(child.getId())) {
                    has = true;
                    break;
                }
            }
            if (!has) {
                iterator.remove();
            }
        }

        return areas;
    }

    /**
     * Narrows a clone of the condition to this area through areaIdInPath, so the caller's
     * condition is not modified.
     */
    private boolean hasTaskInArea(Area area, TaskFilterCondition taskCondition) {
        taskCondition = taskCondition.clone();
        taskCondition.setAreaIdInPath(area.getId());
        return KeyProTaskService.getInstance().hasTask(taskCondition);
    }

    /**
     * Returns an empty string when the area does not exist.
     */
    public String getDrawingMd5(Long areaId) {
        Area area = AreaService.getInstance().getAreaDao().load(areaId);
        if (area != null) {
            return area.getDrawing_md5();
        }
        return "";
    }

    public List<Area> queryChildAreas(Long fatherId) {
        AreaFilterCondition areaFilterCondition = new AreaFilterCondition();
        areaFilterCondition.setFatherId(fatherId);
        return this.queryAreas(areaFilterCondition);
    }

    /**
     * location is read as "x,y|x,y|…". Areas with an empty location or name are skipped. A parse
     * failure, such as a point without a comma, is caught and drops only that area. For points
     * "0,0|10,4|6,8", the raw center is (5, 4) and the raw width is 10, and both are then
     * converted to drawing size.
     */
    public List<SubAreaDrawBean> toSubAreaDrawBeans(List<Area> areas, Point drawingSize) {
        List<SubAreaDrawBean> subAreaDrawBeans = new ArrayList<>();
        if (areas != null) {
            for (Area area : areas) {
                if (!TextUtils.isEmpty(area.getLocation()) && !TextUtils.isEmpty(area.getName())) {
                    String location = area.getLocation();
                    SubAreaDrawBean subAreaDrawBean = new SubAreaDrawBean();
                    subAreaDrawBean.setAreaId(area.getId());
                    String[] points = location.split("\\|");
                    // Sorted sets, so first() and last() give the minimum and maximum coordinates
                    // for the bounding box.
                    TreeSet<Float> xList = new TreeSet<>();
                    TreeSet<Float> yList = new TreeSet<>();
                    ArrayList<PointF> drawPointList = new ArrayList<>();
                    try {
                        for (String point : points) {
                            String[] pointArr = point.split(",");
                            xList.add(Float.valueOf(pointArr[0]));
                            yList.add(Float.valueOf(pointArr[1]));
                            PointF drawPoint = new PointF(Float.valueOf(pointArr[0]), Float.valueOf(pointArr[1]));
                            drawPoint = CoordinateUtils.convertPoint(drawPoint, drawingSize);
                            drawPointList.add(drawPoint);
                        }
                        subAreaDrawBean.setLocationPolygon(drawPointList);
                        Point centerPoint = new Point();
                        // The center is truncated to int in raw coordinates before it is
                        // converted.
                        centerPoint.x = (int) ((xList.first() + xList.last()) / 2);
                        centerPoint.y = (int) ((yList.first() + yList.last()) / 2);
                        centerPoint = CoordinateUtils.convertPoint(centerPoint, drawingSize);
                        subAreaDrawBean.setCenter(centerPoint);
                        // Minimum minus maximum is negative or zero, so Math.abs below gives the
                        // bounding-box width.
                        float width = xList.first() - xList.last();
                        subAreaDrawBean.setAreaWidth((int) CoordinateUtils.convertLength(Math.abs(width), drawingSize));
                        subAreaDrawBean.setName(area.getName());
                        subAreaDrawBeans.add(subAreaDrawBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return subAreaDrawBeans;
    }

    public List<Long> getAreaIds(List<Area> areas) {
        List<Long> areaIds = new ArrayList<>();
        for (Area area : areas) {
            // Ids keep the order of the input list.
            areaIds.add(area.getId());
        }
        return areaIds;
    }

    @NonNull
    public List<Area> queryTopLevelAreas(Long projectId) {
        List<Area> areas = new ArrayList<>();
        if (projectId == null) {
            return areas;
        }
        QueryBuilder<Area> qb = AreaService.getInstance().getAreaDao().queryBuilder();
        qb.where(AreaDao.Properties.Project_id.eq(projectId));
        // father_id 0 marks a top-level area.
        qb.where(AreaDao.Properties.Father_id.eq(0L));
        return qb.list();
    }

    @NonNull
    public List<Area> filterAreasWithTask(List<Area> areas, Long projectId, @Nullable String phaseId) {
        List<Area> filteredAreas = new ArrayList<>();
        for (Area area : areas) {
            if (KeyProTaskService.getInstance().hasTaskFor(projectId, area.getId(), phaseId)) {
                filteredAreas.add(area);
            }
        }
        return filteredAreas;
    }

    /**
     * 查找路径中包含指定区域的所有区域
     *
     * @param area 区域id
     * @return 区域列表
     */
    @NonNull
    public List<Area> queryAreasInPath(Long area) {
        AreaFilterCondition condition = new AreaFilterCondition();
        condition.setAreaIdInPath(area);
        return this.queryAreas(condition);
    }

    /**
     * 根据区域id查找全称
     *
     * @param areaIds 区域Id
     * @return 区域全称（从顶级区域开始）
     */
    public String getAreaFullNames(List<Long> areaIds) {
        // Null or empty input gives an empty string without a query.
        if (CollectionUtils.isEmpty(areaIds)) {
            return "";
        }
        AreaFilterCondition areaFilterCondition = new AreaFilterCondition();
        areaFilterCondition.setAreaIdList(areaIds);
        List<Area> areaList = AreaService.getInstance().queryAreas(areaFilterCondition);
        StringBuilder stringBuilder = new StringBuilder();
        // Full names are joined with "、" in the order the query returns the areas.
        for (Area areaItem : areaList) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("、");
            }
            stringBuilder.append(this.getAreaFullName(areaItem));
        }
        return stringBuilder.toString();
    }

    public List<Long> getAreaIdsByLots(List<Long> taskIds) {
        Set<Long> areaIdSet = new HashSet<>();
        // Merges the area ids of every lot of the given tasks. Duplicates are dropped, and the
        // order of the returned list is not defined.
        List<KeyProInspectionLot> lots = InspectionLotManager.getInstance().getLotsByTaskIds(taskIds);
        for (KeyProInspectionLot lot : lots) {
            areaIdSet.addAll(lot.getAreaIdsList());
        }
        return new ArrayList<>(areaIdSet);
    }

    @NonNull
    public List<Area> getAreasForProject(@NonNull Long projectId, @Nullable Long taskId) {
        List<Area> areas;
        // With no task, or the invalid id, the result is the project's top-level areas that have
        // tasks. Otherwise it is the areas of the task's inspection lot.
        if (taskId == null || taskId.equals(KeyProcedureConfig.invalidId)) {
            List<Area> topAreas = AreaService.getInstance().queryTopLevelAreas(projectId);
            areas = AreaService.getInstance().filterAreasWithTask(topAreas, projectId, null);
        } else {
            KeyProTask task = KeyProTaskService.getInstance().loadTask(taskId);
            areas = AreaService.getInstance().getAreasForTask(task);
        }
        return areas;
    }
}
