/*
 * Stores project and team settings in two greenDAO tables. Both save methods split a batch by the
 * deleted field: positive values are deleted by id, and the others are inserted or replaced.
 * getSettingValue reads the most recently updated project setting for a given project and key.
 */
package cn.nordalix.bizcore.service.base;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.nordalix.common.util.CollectionUtils;
import cn.nordalix.bizcore.db.manager.DatabaseManager;
import cn.nordalix.bizcore.db.dataobject.ProjSettingDao;
import cn.nordalix.bizcore.db.dataobject.TeamSettingDao;
import cn.nordalix.bizcore.db.dataobject.common.ProjSetting;
import cn.nordalix.bizcore.db.dataobject.common.TeamSetting;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/bizcore/service/setting")
public class SettingServiceImpl implements SettingService {

    private ProjSettingDao getProjSettingDao() {
        return DatabaseManager.getInstance().getDaoSession().getProjSettingDao();
    }

    private TeamSettingDao getTeamSettingDao() {
        return DatabaseManager.getInstance().getDaoSession().getTeamSettingDao();
    }

    @Override
    public void saveProjSettings(List<ProjSetting> projSettingList) {
        List<ProjSetting> toInsertList = new ArrayList<>();
        List<Long> toDeleteList = new ArrayList<>();

        // A null or empty list fills neither list, so the call writes nothing.
        if (!CollectionUtils.isEmpty(projSettingList)) {
            for (ProjSetting projSetting : projSettingList) {
                if (projSetting.getDeleted() > 0) {
                    toDeleteList.add(projSetting.getId());
                } else {
                    toInsertList.add(projSetting);
                }
            }
        }
        // Here deletes run before inserts, the reverse of the attachment and check item services.
        // An id that appears both deleted and saved in one batch therefore ends up saved.
        if (toDeleteList.size() > 0) {
            getProjSettingDao().deleteByKeyInTx(toDeleteList);
        }
        if (toInsertList.size() > 0) {
            getProjSettingDao().insertOrReplaceInTx(toInsertList);
        }
    }


    @Override
    public void saveTeamSettings(List<TeamSetting> teamSettingList) {
        List<TeamSetting> toInsertList = new ArrayList<>();
        List<Long> toDeleteList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(teamSettingList)) {
            for (TeamSetting teamSetting : teamSettingList) {
                if (teamSetting.getDeleted() > 0) {
                    toDeleteList.add(teamSetting.getId());
                } else {
                    toInsertList.add(teamSetting);
                }
            }
        }
        // Same delete-then-insert order as saveProjSettings.
        if (toDeleteList.size() > 0) {
            getTeamSettingDao().deleteByKeyInTx(toDeleteList);
        }
        if (toInsertList.size() > 0) {
            getTeamSettingDao().insertOrReplaceInTx(toInsertList);
        }
    }

    @Override
    @Nullable
    public String getSettingValue(Long projectId, String key) {
        // Several rows can share a project id and key, and ordering by updated descending lets the
        // newest one win. Example: rows updated at 100 and at 200 yield the value of the row
        // updated at 200.
        List<ProjSetting> projSettingList = getProjSettingDao().queryBuilder()
                .where(ProjSettingDao.Properties.Project_id.eq(projectId))
                .where(ProjSettingDao.Properties.Key.eq(key))
                .orderDesc(ProjSettingDao.Properties.Updated)
                .build()
                .list();

        // Returns null when no row matches the project and key.
        return projSettingList.isEmpty() ? null : projSettingList.get(0).getValue();
    }

    @Override
    public void init(Context context) {

    }
}
