/*
 * Stores, loads and filters Area rows through greenDAO, and hands drawing keys to
 * FileDownloadService. queryAreas turns an AreaFilterCondition into query conditions via
 * applyFilter. saveAreas splits a batch into upserts and key deletions by delete_at.
 * downloadDrawings gathers the drawing keys of live areas and registers them for download.
 */
package cn.nordalix.bizcore.service.base.area;

import android.content.Context;
import android.text.TextUtils;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.bizbase.entity.bo.FileDownloadLogBO;
import cn.nordalix.bizbase.util.FilePaths;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.AreaDao;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.entity.condition.AreaFilterCondition;
import cn.nordalix.bizcore.service.file.FileDownloadService;
import cn.nordalix.common.util.CollectionUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/bizcore/service/area_base")
public class AreaBaseServiceImpl implements AreaBaseService {
    private Context context;

    /**
     * Resolved from the current DAO session on each call.
     */
    private AreaDao getAreaDao() {
        return DatabaseManager.getInstance().getDaoSession().getAreaDao();
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public Area getArea(Long areaId) {
        return getAreaDao().load(areaId);
    }

    @Override
    public List<Area> queryAreas(AreaFilterCondition filterCondition) {
        QueryBuilder<Area> queryBuilder = getAreaDao().queryBuilder();
        applyFilter(queryBuilder, filterCondition);
        return queryBuilder.list();
    }

    /**
     * Every field that is set adds one condition, and greenDAO ANDs them together. So combining
     * areaId 4 with fatherId 2 returns only area 4, and only if its father is 2. filterCondition
     * itself must be non-null.
     */
    private void applyFilter(QueryBuilder<Area> queryBuilder, AreaFilterCondition filterCondition) {
        if (filterCondition.getProjectId() != null) {
            queryBuilder.where(AreaDao.Properties.Project_id.eq(
                    filterCondition.getProjectId()));
        }
        if (filterCondition.getFatherId() != null) {
            queryBuilder.where(AreaDao.Properties.Father_id.eq(
                    filterCondition.getFatherId()));
        }
        if (!CollectionUtils.isEmpty(filterCondition.getFatherIdList())) {
            queryBuilder.where(AreaDao.Properties.Father_id.in(
                    filterCondition.getFatherIdList()));
        }
        if (filterCondition.getAreaId() != null) {
            queryBuilder.where(AreaDao.Properties.Id.eq(
                    filterCondition.getAreaId()));
        }
        if (!CollectionUtils.isEmpty(filterCondition.getAreaIdList())) {
            queryBuilder.where(AreaDao.Properties.Id.in(
                    filterCondition.getAreaIdList()));
        }
        if (filterCondition.getAreaIdInPath() != null) {
            // The slashes on both sides match a whole path segment: "%/5/%" matches the path
            // "/1/5/9/" but not "/1/15/".
            queryBuilder.where(AreaDao.Properties.Path.like(
                    "%/" + filterCondition.getAreaIdInPath() + "/%"));
        }
        if (!CollectionUtils.isEmpty(filterCondition.getAreaIdInPathList())) {
            // Each id yields one LIKE condition. greenDAO's whereOr takes two conditions plus
            // varargs, hence the split by size: for ids [3,7,9] the call is whereOr(c3, c7, [c9]).
            // The resulting OR group is ANDed with the other conditions.
            List<WhereCondition> conditions = new ArrayList<>();
            for (Long areaId : filterCondition.getAreaIdInPathList()) {
                conditions.add(AreaDao.Properties.Path.like("%/" + areaId + "/%"));
            }
            if (conditions.size() == 1) {
                queryBuilder.where(conditions.get(0));
            } else if (conditions.size() == 2) {
                queryBuilder.whereOr(conditions.get(0), conditions.get(1));
            } else {
                queryBuilder.whereOr(conditions.get(0), conditions.get(1),
                        Arrays.copyOfRange(conditions.toArray(new WhereCondition[0]), 2,
                                conditions.size()));
            }
        }
    }

    @Override
    public void saveAreas(List<Area> areaList) {
        if (CollectionUtils.isEmpty(areaList)) {
            return;
        }

        // Rows with delete_at above zero are removed by id, and everything else is inserted or
        // replaced. Upserts are written before deletions.
        List<Area> insertedAreas = new ArrayList<>();
        List<Long> deletedAreaIds = new ArrayList<>();
        for (Area area : areaList) {
            if (area.getDelete_at() > 0) {
                deletedAreaIds.add(area.getId());
            } else {
                insertedAreas.add(area);
            }
        }
        if (insertedAreas.size() > 0) {
            getAreaDao().insertOrReplaceInTx(insertedAreas);
        }
        if (deletedAreaIds.size() > 0) {
            getAreaDao().deleteByKeyInTx(deletedAreaIds);
        }
    }

    @Override
    public void downloadDrawings(List<Area> areaList) {
        if (CollectionUtils.isEmpty(areaList)) {
            return;
        }

        // The set merges keys across areas, so drawing fields "a,b" and "b,c" give three keys.
        // Deleted areas and empty drawing fields add none.
        Set<String> downloadKeys = new HashSet<>();
        for (Area area : areaList) {
            if (area.getDelete_at() > 0) {
                continue;
            }
            if (!TextUtils.isEmpty(area.getDrawing_md5())) {
                downloadKeys.addAll(Arrays.asList(area.getDrawing_md5().split(",")));
            }
        }

        // The download log targets the "common" file directory. The list handed over can be empty
        // when every area was deleted or had no drawings.
        String dir = FilePaths.getFileDir(BizApplication.getAppContext(), "common",
                1, 0);
        FileDownloadLogBO fileDownloadLogBO = new FileDownloadLogBO(dir,
                "common", 1, 0);
        fileDownloadLogBO.setExtension(1);

        ARouter.getInstance().navigation(FileDownloadService.class).saveDownloadLogs(new ArrayList<>(downloadKeys), fileDownloadLogBO);
    }
}
