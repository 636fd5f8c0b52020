/*
 * Keeps one user id per area, category key and check item key in a greenDAO table, and is
 * registered with ARouter. saveAssignUserLog first calls findAssignUserLog with the same keys. If
 * a row is found, only its user id is updated; otherwise a new row is inserted. Null or empty keys
 * are left out of the query and out of any new row.
 */
package cn.nordalix.bizcore.service.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.nordalix.common.log.LogUtils;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.AssignUserLogDao;
import cn.nordalix.bizcore.db.dataobject.common.AssignUserLog;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/bizcore/service/assign_user_log")
public class AssignUserLogServiceImpl implements AssignUserLogService {
    /**
     * Resolved from the shared DatabaseManager session on every call rather than held in a field.
     */
    public AssignUserLogDao getAssignUserLogDao() {
        return DatabaseManager.getInstance().getDaoSession().getAssignUserLogDao();
    }

    @Nullable
    @Override
    public AssignUserLog findAssignUserLog(Long areaId, @Nullable String categoryKey, @Nullable String checkItemKey) {
        QueryBuilder<AssignUserLog> qb = getAssignUserLogDao().queryBuilder();
        qb.where(AssignUserLogDao.Properties.Area_id.eq(areaId));
        // A null or empty key adds no condition, so the query matches rows of any category. A row
        // returned this way may carry a category key the caller never gave.
        if (!TextUtils.isEmpty(categoryKey)) {
            qb.where(AssignUserLogDao.Properties.Category_key.eq(categoryKey));
        }
        if (!TextUtils.isEmpty(checkItemKey)) {
            qb.where(AssignUserLogDao.Properties.Check_item_key.eq(checkItemKey));
        }
        // Only one row is read. The query has no ordering, so when several rows match, which one
        // comes back is not fixed.
        qb.limit(1);
        List<AssignUserLog> logList = qb.list();
        if (logList.size() > 0) {
            return logList.get(0);
        }
        return null;
    }

    @Override
    public void saveAssignUserLog(Long areaId, @Nullable String categoryKey, @Nullable String checkItemKey, Long userId) {
        LogUtils.info("tag insertAssignUserLog" + areaId + "|" + categoryKey + "|" + checkItemKey + "|" + userId);
        // Because the lookup ignores empty keys, saving with a null category key can update the
        // user of a row that was stored with a specific category key in the same area.
        AssignUserLog log = findAssignUserLog(areaId, categoryKey, checkItemKey);
        AssignUserLogDao logDao = getAssignUserLogDao();
        if (log != null) {
            log.setUser_id(userId);
            logDao.update(log);
        } else {
            log = new AssignUserLog();
            log.setArea_id(areaId);
            if (!TextUtils.isEmpty(categoryKey)) {
                log.setCategory_key(categoryKey);
            }
            if (!TextUtils.isEmpty(checkItemKey)) {
                log.setCheck_item_key(checkItemKey);
            }
            log.setUser_id(userId);
            logDao.insertOrReplace(log);
        }
    }

    @Override
    public void init(Context context) {

    }
}
