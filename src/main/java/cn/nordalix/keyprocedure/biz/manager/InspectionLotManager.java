/*
 * Keeps the local greenDAO table of inspection lots and formats lots for display. replaceLots
 * swaps the whole set of lots stored for a project for a freshly received list. The other methods
 * read lots back, either directly or by joining them with tasks, and build text from a lot's
 * areas, name and description. All database access goes through the DAO that getInspectionLotDao
 * takes from the shared DatabaseManager session.
 */
package cn.nordalix.keyprocedure.biz.manager;

import android.text.TextUtils;

import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.KeyProInspectionLotDao;
import cn.nordalix.bizcore.db.dataobject.KeyProTaskDao;
import cn.nordalix.bizcore.db.dataobject.common.Area;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProInspectionLot;
import cn.nordalix.bizcore.db.dataobject.keyprocedure.KeyProTask;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * 检验批管理器类
 */
public class InspectionLotManager {
    private static InspectionLotManager instance=null;

    private InspectionLotManager() {
        super();
    }

    public static InspectionLotManager getInstance() {
        if (instance == null) {
            instance = new InspectionLotManager();
        }
        return instance;
    }

    /**
     *  获取检验批Dao
     */
    public KeyProInspectionLotDao getInspectionLotDao() {
        return DatabaseManager.getInstance().getDaoSession().getKeyProInspectionLotDao();
    }

    /**
     *  替换项目下的检验批
     */
    public void replaceLots(Long project_id, List<KeyProInspectionLot> lots) {
        // 1. 删除原来的检验批
        WhereCondition projectWhere = KeyProInspectionLotDao.Properties.Project_id.eq(project_id);

        QueryBuilder<KeyProInspectionLot> builder = InspectionLotManager.getInstance().getInspectionLotDao().queryBuilder();
        builder.where(projectWhere);
        // The bulk delete runs in SQL and does not touch entities already cached by the DAO, so
        // detachAll below is needed; without it, later loads could return lots that were just
        // deleted.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
        InspectionLotManager.getInstance().getInspectionLotDao().detachAll();

        // 2. 添加新的检验批
        if ((lots == null) || (lots.isEmpty()))
            return; // 没有新检验批，不需要处理

        List<KeyProInspectionLot> lots_without_delete = new ArrayList<>();
        for (KeyProInspectionLot l: lots) {
            // Lots whose delete_at is above zero are treated as deleted on the server side and are
            // not stored.
            if (l.getDelete_at() > 0) continue; // 过滤掉已删除的检验批
            lots_without_delete.add(l);
        }
        if (lots_without_delete.size() > 0) {
            // insertOrReplace inside one transaction, so a lot whose id already exists is
            // overwritten instead of failing.
            InspectionLotManager.getInstance().getInspectionLotDao().insertOrReplaceInTx(lots_without_delete);
        }
    }

    /**
     *  获取检验批中区域名称
     */
    public String getAreaNames(KeyProInspectionLot lot) {
        if (lot == null) return "";
        StringBuilder sb = new StringBuilder();
        List<Area> areas = AreaService.getInstance().queryAreasByIds(lot.getAreaIdsList());
        // Example: two areas whose full names are "Building 1/Floor 2" and "Building 1/Floor 3"
        // give "Building 1/Floor 2,Building 1/Floor 3"; no areas give "".
        for (Area area: areas) {
            if (sb.length() > 0) sb.append(",");
            sb.append(AreaService.getInstance().getAreaFullName(area));
        }
        return sb.toString();
    }

    /**
     *  获取检验批的显示名称
     */
    public String getLotDisplayName(KeyProInspectionLot lot) {
        if (lot == null) return "";
        StringBuilder sb = new StringBuilder();
        // Example: name "Lot A" with desc "east wing" gives "Lot A-east wing"; an empty desc gives
        // just "Lot A".
        sb.append(lot.getName());
        if (!TextUtils.isEmpty(lot.getDesc())) {
            sb.append("-");
            sb.append(lot.getDesc());
        }
        return sb.toString();
    }

    /**
     * 根据检验任务 id 获取检验批列表
     * @param taskIdList 检验任务id列表
     * @return List<KeyProInspectionLot>
     */

    public List<KeyProInspectionLot> getLotsByTaskIds(List<Long> taskIdList) {
        QueryBuilder<KeyProInspectionLot> qb = getInspectionLotDao().queryBuilder();
        // Several tasks can point at the same lot, so distinct keeps each lot only once in the
        // joined result.
        qb.distinct();
        qb.join(KeyProInspectionLotDao.Properties.Id, KeyProTask.class, KeyProTaskDao.Properties.Inspection_lot_id)
                .where(KeyProTaskDao.Properties.Id.in(taskIdList));
        return qb.list();
    }
}
