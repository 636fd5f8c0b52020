/*
 * Maintains fixing presets in a greenDAO table. replaceFixingPresets wipes one project's rows and
 * inserts a new list. saveFixingPresets merges a sync batch without clearing anything first.
 * findFixingPresets is the shared query on which both getFixingPresetDays and
 * hasUserInFixingPreset rely, so all three narrow their lookups in the same way.
 */
package cn.nordalix.bizcore.service.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.FixingPresetDao;
import cn.nordalix.bizcore.db.dataobject.common.FixingPreset;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/bizcore/service/fixing_preset")
public class FixingPresetServiceImpl implements FixingPresetService {
    private FixingPresetDao getFixingPresetDao() {
        return DatabaseManager.getInstance().getDaoSession().getFixingPresetDao();
    }

    @Override
    public void replaceFixingPresets(Long projectId, List<FixingPreset> fixingPresetList) {
        // A null list leaves the stored rows untouched. An empty list still deletes every preset
        // of the project and inserts nothing.
        if (fixingPresetList == null) {
            return;
        }
        QueryBuilder<FixingPreset> qb = getFixingPresetDao().queryBuilder();
        qb.where(FixingPresetDao.Properties.Project_id.eq(projectId));
        // The bulk delete bypasses greenDAO's identity scope. detachAll then drops cached entities
        // so deleted presets are not served from memory.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
        getFixingPresetDao().detachAll();
        if (fixingPresetList.size() > 0) {
            getFixingPresetDao().insertOrReplaceInTx(fixingPresetList);
        }
    }

    /**
     * With incremental, a preset whose user_ids is exactly "" and whose days is 1 is deleted instead of
     * saved. A null user_ids does not count as empty. Without incremental, every preset is inserted or
     * replaced. Null input does nothing.
     */
    @Override
    public void saveFixingPresets(Long projectId, List<FixingPreset> fixingPresetList, boolean incremental) {
        if (fixingPresetList == null) {
            return;
        }
        if (incremental) { // 两种同步逻辑
            List<FixingPreset> needDeleteList = new ArrayList<>();
            List<FixingPreset> needSaveList = new ArrayList<>();
            for (FixingPreset fixingPreset : fixingPresetList) {
                // Example: user_ids "" with days 1 is deleted. user_ids "" with days 2, or
                // user_ids null with days 1, is saved.
                if ("".equals(fixingPreset.getUser_ids()) && fixingPreset.getDays() == 1) {
                    needDeleteList.add(fixingPreset);
                } else {
                    needSaveList.add(fixingPreset);
                }
            }
            if (needSaveList.size() > 0) {
                getFixingPresetDao().insertOrReplaceInTx(needSaveList);
            }
            if (needDeleteList.size() > 0) {
                // deleteInTx removes rows by each entity's key, so these presets must carry their
                // key.
                getFixingPresetDao().deleteInTx(needDeleteList);
            }
        } else {
            if (fixingPresetList.size() > 0) {
                getFixingPresetDao().insertOrReplaceInTx(fixingPresetList);
            }
        }
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public List<FixingPreset> findFixingPresets(Long areaId, @Nullable String categoryKey, @Nullable String checkItemKey) {
        QueryBuilder<FixingPreset> qb = getFixingPresetDao().queryBuilder();
        qb.where(FixingPresetDao.Properties.Area_id.eq(areaId));
        // Empty keys add no condition, so a null category key matches presets of every category in
        // the area.
        if (!TextUtils.isEmpty(categoryKey)) {
            qb.where(FixingPresetDao.Properties.Category_key.eq(categoryKey));
        }
        if (!TextUtils.isEmpty(checkItemKey)) {
            qb.where(FixingPresetDao.Properties.Check_item_key.eq(checkItemKey));
        }
        return qb.build().list();
    }

    @Override
    public int getFixingPresetDays(Long areaId, @Nullable String categoryKey, @Nullable String checkItemKey) {
        List<FixingPreset> fixingPresetList = findFixingPresets(areaId, categoryKey, checkItemKey);
        if (!CollectionUtils.isEmpty(fixingPresetList)) {
            // Only the first row's days value counts. The query sets no order, so when several
            // presets match, the result depends on the order in which rows are stored.
            return fixingPresetList.get(0).getDays();
        }
        return -1;
    }

    @Override
    public boolean hasUserInFixingPreset(Long areaId, @Nullable String categoryKey, @Nullable String checkItemKey, Long userId) {
        List<FixingPreset> fixingPresetList = findFixingPresets(areaId, categoryKey, checkItemKey);
        for (FixingPreset fixingPreset : fixingPresetList) {
            // Null user_ids is skipped. An empty string splits into one empty element, which
            // matches no user.
            if (fixingPreset.getUser_ids() == null) {
                continue;
            }
            // user_ids is read as a comma-separated list compared as strings. For user 42, "7,42"
            // matches, but "7, 42" does not, because the space stays part of the element.
            List<String> userIdList = Arrays.asList(fixingPreset.getUser_ids().split(","));
            for (int i = 0; i < userIdList.size(); i++) {
                // userId must be non-null once any preset with non-null user_ids is reached,
                // because toString() is called on it.
                if (userIdList.get(i).equals(userId.toString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
